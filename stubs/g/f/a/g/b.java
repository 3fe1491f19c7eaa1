// Stand-in for the unidentifiable picker library's picked item (g.f.a.g.b), under the names the app calls.
package g.f.a.g;

import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.Locale;

public class b implements Parcelable {
    private final String path;
    private final int width;
    private final int height;
    private final long size;

    /** Reads the size on disk and, for a picture, its width and height. */
    public b(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        this.path = path;
        this.width = Math.max(options.outWidth, 0);
        this.height = Math.max(options.outHeight, 0);
        this.size = new File(path).length();
    }

    private b(Parcel in) {
        path = in.readString();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
    }

    /** The file path. */
    public String o() {
        return path;
    }

    /** Width. */
    public int s() {
        return width;
    }

    /** Height. */
    public int l() {
        return height;
    }

    /** The size for display, e.g. "1.5 MB". */
    public String p() {
        if (size < 1024) {
            return size + " B";
        }
        int unit = (int) (Math.log(size) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB", size / Math.pow(1024, unit), "KMGT".charAt(unit - 1));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
    }

    public static final Creator<b> CREATOR = new Creator<b>() {
        @Override
        public b createFromParcel(Parcel in) {
            return new b(in);
        }

        @Override
        public b[] newArray(int n) {
            return new b[n];
        }
    };
}

// Stand-in for the unidentifiable library's media helper (g.f.a.i.a), under the name the app calls.
package g.f.a.i;

import android.content.Context;
import android.media.MediaScannerConnection;

public class a {

    /** Hands the file to the media scanner. */
    public static void t(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}

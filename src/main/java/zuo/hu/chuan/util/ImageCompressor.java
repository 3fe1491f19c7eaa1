/*
 * Rescales a picture file by a single ratio and saves it in a given format and quality, reporting
 * failure with false instead of throwing.
 */
package zuo.hu.chuan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageCompressor {

    /**
     * Decodes the picture, scales both sides by ratio and writes it in the given format and
     * quality to saveFile. Returns false when the picture can't be read or written.
     */
    public static boolean compress(String path, float ratio, Bitmap.CompressFormat format, int quality, String saveFile) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return false;
        }
        // Both sides are rounded and kept at no less than 1: 200x100 at 0.5 gives 100x50, and 1x1
        // at 0.3 rounds to 0 and becomes 1.
        int width = Math.max(1, Math.round(source.getWidth() * ratio));
        int height = Math.max(1, Math.round(source.getHeight() * ratio));
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        // An output file that can't be opened or written lands in the catch and yields false.
        try (FileOutputStream out = new FileOutputStream(saveFile)) {
            return scaled.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}

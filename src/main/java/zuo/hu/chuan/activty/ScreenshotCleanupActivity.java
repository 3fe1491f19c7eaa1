/*
 * Lists the png, jpg, jpeg and webp files under Pictures/Screenshots and DCIM/Screenshots on
 * external storage, newest last-modified first.
 */
package zuo.hu.chuan.activty;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pictures in Pictures/Screenshots and DCIM/Screenshots, newest first.
 */
public class ScreenshotCleanupActivity extends FileCleanupActivity {

    @Override
    protected String title() {
        return "截屏清理";
    }

    @Override
    protected List<File> scan() {
        List<File> files = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        for (String folder : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            // The name is lower-cased first, so IMG.PNG matches too. matches() needs the whole
            // name to fit, so a.png.bak is left out. A missing folder adds nothing.
            collect(new File(new File(root, folder), "Screenshots"), f -> f.getName().toLowerCase().matches(".*\\.(png|jpe?g|webp)"), files);
        }
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }
}

/*
 * Lists every file on external storage of at least THRESHOLD bytes, sorted by length so the
 * largest comes first.
 */
package zuo.hu.chuan.activty;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The files on external storage of THRESHOLD bytes or more, largest first.
 */
public class LargeFileCleanupActivity extends FileCleanupActivity {
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes; a file of exactly this length is included.
     */
    public static final long THRESHOLD = 10L * 1024 * 1024;

    @Override
    protected String title() {
        return "大文件清理";
    }

    @Override
    protected List<File> scan() {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), f -> f.length() >= THRESHOLD, files);
        Collections.sort(files, (a, b) -> Long.compare(b.length(), a.length()));
        return files;
    }
}

/*
 * Robolectric tests of the two cleanup screens reached from the cleanup tab: the large-file list
 * and the screenshot list. Files are made on the emulated external storage with a set length. The
 * screen is opened with the write permission granted, the test waits until scanning ends, and then
 * it lays the list out so its rows exist. Each test checks the rows, deletes the first row and
 * checks the files on disk.
 */
package zuo.hu.chuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zuo.hu.chuan.Robo.*;

import android.app.Activity;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.huchuan.yi.huanji.R;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zuo.hu.chuan.activty.LargeFileCleanupActivity;
import zuo.hu.chuan.activty.MainActivity;
import zuo.hu.chuan.activty.ScreenshotCleanupActivity;

@RunWith(RobolectricTestRunner.class)
public class CleanupTest {

    static File make(String path, long size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file its size without writing data, so large sizes cost no time.
            out.setLength(size);
        }
        return file;
    }

    /** Opens the entry from the cleanup tab, the permission granted, and waits for the list. */
    static RecyclerView open(int entry, Class<? extends Activity> screen) throws Exception {
        shadowOf(App.getContext()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.tab2));
        click(main.findViewById(entry));
        Activity activity = Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
        // The empty-state text reads 扫描中 while the scan runs; the list is read once it changes.
        waitFor(() -> !texts(activity.findViewById(R.id.tv_empty)).startsWith("扫描中"));
        RecyclerView list = activity.findViewById(R.id.list);
        // RecyclerView binds rows only on layout. Without this measure and a 1000 by 1000 layout,
        // getChildAt returns null and texts finds no rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    static void deleteFirstAndExpect(RecyclerView list, String rest) throws Exception {
        Activity activity = (Activity) list.getContext();
        click(activity.findViewById(R.id.btn_delete));
        // Deleting with nothing checked must only warn; the row tap after it checks the first
        // file.
        assertEquals("请先勾选要删除的文件", ShadowToast.getTextOfLatestToast());
        click(list.getChildAt(0));
        click(activity.findViewById(R.id.btn_delete));
        assertEquals("已删除1个文件", ShadowToast.getTextOfLatestToast());
        waitFor(() -> list.getAdapter().getItemCount() == (rest.isEmpty() ? 0 : 1));
        // Laying out again binds the rows of the changed adapter before their texts are read.
        list.layout(0, 0, 1000, 1000);
        assertEquals(rest, texts(list));
    }

    @Test
    public void largeFilesAreListedLargestFirstAndDeleted() throws Exception {
        File big = make("Movies/big.mp4", 20L << 20), bigger = make("Download/x/bigger.zip", 30L << 20), small = make("small.txt", 5L << 20);
        RecyclerView list = open(R.id.i1, LargeFileCleanupActivity.class);
        // Sizes show in units of 10^6 bytes with two decimals: 30 << 20 is 31,457,280 bytes, shown
        // as 31.46 MB, and 20 << 20 is 20,971,520, shown as 20.97 MB. The 5 << 20 file is left out
        // of the list.
        assertEquals("bigger.zip  31.46 MB\nbig.mp4  20.97 MB\n", texts(list));
        deleteFirstAndExpect(list, "big.mp4  20.97 MB\n");
        assertFalse(bigger.exists());
        assertTrue(big.exists() && small.exists());
    }

    @Test
    public void screenshotsAreListedNewestFirstAndDeleted() throws Exception {
        File old = make("Pictures/Screenshots/old.png", 10), elsewhere = make("Pictures/photo.jpg", 10);
        // The old screenshot is dated a minute back so it sorts after new.jpg. photo.jpg lies
        // outside a Screenshots folder and must not be listed.
        old.setLastModified(System.currentTimeMillis() - 60000);
        File recent = make("DCIM/Screenshots/new.jpg", 10);
        RecyclerView list = open(R.id.i2, ScreenshotCleanupActivity.class);
        assertEquals("new.jpg  10 B\nold.png  10 B\n", texts(list));
        deleteFirstAndExpect(list, "old.png  10 B\n");
        assertFalse(recent.exists());
        assertTrue(old.exists() && elsewhere.exists());
    }
}

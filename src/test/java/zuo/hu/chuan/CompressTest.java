/*
 * Robolectric tests for picture and video compression started from the home tab, plus checks of
 * FileNames and RxFFmpegMediaInfo. pickFromHome taps an entry, answers the picker it opened with
 * file URIs in ClipData, and builds the screen the home tab then starts. saved lists what landed
 * in the app's save path. Videos are made on the fly from the ffmpeg lavfi test source through
 * RxFFmpegInvoke, so the video tests need that ffmpeg run to return 0.
 */
package zuo.hu.chuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zuo.hu.chuan.Robo.*;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.TextView;

import com.huchuan.yi.huanji.R;

import g.f.a.g.b;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import zuo.hu.chuan.activty.CompressPicActivity;
import zuo.hu.chuan.activty.CompressVidActivity;
import zuo.hu.chuan.activty.MainActivity;
import zuo.hu.chuan.entity.event.RxFFmpegMediaInfo;
import zuo.hu.chuan.util.FileNames;

@RunWith(RobolectricTestRunner.class)
public class CompressTest {

    /** Taps the home tab's entry, answers the picker with the files, opens the screen it starts. */
    static <T extends Activity> T pickFromHome(int entry, Class<T> screen, File... files) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(entry));
        ShadowActivity shadow = shadowOf(main);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        // The first URI starts the ClipData and the rest are added as items, so one file or many
        // travel in the same shape.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        // Returning RESULT_OK with the clip makes the home tab start the compress screen, which is
        // read back on the next line.
        shadow.receiveResult(picker, Activity.RESULT_OK, answer);
        Intent start = shadow.getNextStartedActivity();
        assertEquals(screen.getName(), start.getComponent().getClassName());
        // The permission is granted before setup so the screen already has it when it is created.
        shadowOf(App.getContext()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        return Robolectric.buildActivity(screen, start).setup().get();
    }

    static File picture(String name, int width, int height) throws Exception {
        File file = new File(App.getContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static File[] saved() {
        File[] files = new File(App.getContext().getSavePath()).listFiles();
        // listFiles gives no fixed order. Sorting by name gives a stable one, and the size checks
        // below expect name order to follow the order the pictures were passed in.
        Arrays.sort(files);
        return files;
    }

    @Test
    public void picturesAreScaledAndSavedInTheChosenFormat() throws Exception {
        // Two pictures go in, 200x100 and 60x40, and the index reads 1/2 for the first.
        CompressPicActivity screen = pickFromHome(R.id.tuya, CompressPicActivity.class, picture("a.png", 200, 100), picture("b.png", 60, 40));
        assertEquals("1/2", ((TextView) screen.findViewById(R.id.tv_compress_pic_index)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tv_compress_pic_info)).getText().toString().startsWith("200x100  "));
        // rb_format2 selects WebP, which is checked below both by file extension and by the
        // decoded MIME type.
        click(screen.findViewById(R.id.rb_format2));
        click(screen.findViewById(R.id.qib_save));
        waitFor(screen::isFinishing);
        assertEquals("压缩完成~", ShadowToast.getTextOfLatestToast());
        File[] out = saved();
        assertEquals(2, out.length);
        // Both sides are halved with the screen's ratio left as it opened: 200x100 becomes 100x50,
        // and 60x40 becomes 30x20.
        int[][] sizes = {{100, 50}, {30, 20}};
        for (int i = 0; i < 2; i++) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the size and MIME type, without decoding any pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(out[i].getPath(), options);
            assertTrue(out[i].getName().endsWith(".webp"));
            assertEquals("image/webp", options.outMimeType);
            assertEquals(sizes[i][0] + "x" + sizes[i][1], options.outWidth + "x" + options.outHeight);
        }
    }

    @Test
    public void anEmptyListClosesTheScreen() {
        // An empty PICS list must close the screen at once and show the picture-error toast.
        Intent intent = new Intent(App.getContext(), CompressPicActivity.class).putParcelableArrayListExtra("PICS", new ArrayList<>());
        assertTrue(Robolectric.buildActivity(CompressPicActivity.class, intent).setup().get().isFinishing());
        assertEquals("图片错误！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewsSurviveRecreation() throws Exception {
        ArrayList<b> pics = new ArrayList<>(Arrays.asList(new b(picture("c.png", 20, 10).getPath())));
        Intent intent = new Intent(App.getContext(), CompressPicActivity.class).putParcelableArrayListExtra("PICS", pics);
        // recreate() sends the screen through destroy and re-creation; the index must still read
        // 1/1 afterwards.
        CompressPicActivity screen = Robolectric.buildActivity(CompressPicActivity.class, intent).setup().recreate().get();
        assertEquals("1/1", ((TextView) screen.findViewById(R.id.tv_compress_pic_index)).getText().toString());
    }

    @Test
    public void fileNamesDifferOnQuickCalls() {
        Set<String> names = new HashSet<>();
        // A thousand calls finish within a few milliseconds, so only the counter keeps the names
        // apart; a set size of 1000 means no repeats.
        for (int i = 0; i < 1000; i++) {
            names.add(FileNames.createFileName());
        }
        assertEquals(1000, names.size());
    }

    @Test
    public void aVideoIsSavedAtALowerBitRate() throws Exception {
        File video = new File(App.getContext().getCacheDir(), "v.mp4");
        // Makes a 2 s, 320x240 clip at 2000k from ffmpeg's test source, to be compressed through
        // the home tab.
        String[] make = {"ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=2", "-b:v", "2000k", "-pix_fmt", "yuv420p", video.getPath()};
        assertEquals(0, RxFFmpegInvoke.getInstance().runCommand(make));
        CompressVidActivity screen = pickFromHome(R.id.shiya, CompressVidActivity.class, video);
        click(screen.findViewById(R.id.qib_save));
        waitFor(screen::isFinishing);
        File[] out = saved();
        assertEquals(1, out.length);
        float before = new RxFFmpegMediaInfo(video.getPath()).getBitRate();
        float after = new RxFFmpegMediaInfo(out[0].getPath()).getBitRate();
        // The saved clip must fall below 80% of the source rate. It must also differ from 400, the
        // default that RxFFmpegMediaInfo keeps when it reads nothing, as the next test shows.
        assertTrue(before + " -> " + after, after > 0 && after < before * 0.8f && after != 400);
    }

    @Test
    public void mediaInfoReadsBothRatesOrKeepsItsDefaults() throws Exception {
        File video = new File(App.getContext().getCacheDir(), "w.mp4");
        String[] make = {"ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=30:duration=1", "-b:v", "300k", video.getPath()};
        assertEquals(0, RxFFmpegInvoke.getInstance().runCommand(make));
        RxFFmpegMediaInfo info = new RxFFmpegMediaInfo(video.getPath());
        assertEquals(30f, info.getFrameRate(), 0.01f);
        // A 300k encode may land anywhere between 50 and 1000, but not on the 400 default.
        assertTrue(String.valueOf(info.getBitRate()), info.getBitRate() > 50 && info.getBitRate() < 1000 && info.getBitRate() != 400);
        // A path with .missing appended names no file, so both defaults stay: 400 for the bit rate
        // and 50 for the frame rate.
        RxFFmpegMediaInfo none = new RxFFmpegMediaInfo(picture("p.png", 4, 4).getPath() + ".missing");
        assertEquals(400f, none.getBitRate(), 0);
        assertEquals(50f, none.getFrameRate(), 0);
    }
}

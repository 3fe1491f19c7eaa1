/*
 * Runs under Robolectric as a test method so that it can build the launcher activity with the
 * backend in place. It points ApiConfig.baseUrl at a local BackendServer before the activity
 * starts, since screens read the url from there. It then draws the laid-out decor view into a
 * bitmap the size of the window and saves it as a PNG. Finally it stops the server.
 */
package zuo.hu.chuan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import backend.BackendServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zuo.hu.chuan.activty.MainActivity;
import zuo.hu.chuan.entity.ApiConfig;

/**
 * Starts the app (not a test): the stand-in backend on this machine, then the launcher activity;
 * writes a picture of its window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer("stubs/backend/policies.properties", 0);
        ApiConfig.baseUrl = backend.baseUrl();
        View window = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("App started; backend at " + backend.baseUrl() + "; window in target/start.png");
        backend.stop();
    }
}

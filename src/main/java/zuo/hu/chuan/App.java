/*
 * Keeps the running Application in a static field and gives out the HuanJi folder on external
 * storage as the save path.
 */
package zuo.hu.chuan;

import android.app.Application;
import android.os.Environment;

import java.io.File;

public class App extends Application {
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here, so getContext() returns null until the platform has created the Application.
        context = this;
    }

    /**
     * The folder on external storage where compressed and received files go; made when missing.
     */
    public String getSavePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "HuanJi");
        dir.mkdirs();
        return dir.getPath();
    }
}

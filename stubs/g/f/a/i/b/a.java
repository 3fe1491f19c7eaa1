// Stand-in for the unidentifiable library's permission helper (g.f.a.i.b.a), under the names the app calls.
package g.f.a.i.b;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;

public class a {

    /** The answer to a request. */
    public interface a_2 {
        /** Refused. */
        void a();

        /** Granted. */
        void b();

        final class a_3 {
            /** The default a(): does nothing. */
            public static void a(a_2 callback) {
            }
        }
    }

    /**
     * All granted: b() at once. Else the reason in a dialog, then the system's request; b() when
     * all are granted, a() when one is refused.
     */
    public static void a(Activity activity, String reason, a_2 callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.b();
            return;
        }
        new AlertDialog.Builder(activity).setMessage(reason)
                .setNegativeButton(android.R.string.cancel, (d, w) -> callback.a())
                .setPositiveButton(android.R.string.ok, (d, w) -> request((ComponentActivity) activity, callback, permissions))
                .show();
    }

    private static void request(ComponentActivity activity, a_2 callback, String[] permissions) {
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permission_" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    if (result.containsValue(false) || result.isEmpty()) {
                        callback.a();
                    } else {
                        callback.b();
                    }
                });
        launcher[0].launch(permissions);
    }
}

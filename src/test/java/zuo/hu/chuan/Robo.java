/*
 * Shared Robolectric helpers. waitFor and click run the main looper so posted work finishes, and
 * title reads a QMUI top bar's title. texts and dialogText flatten view text into one string for
 * comparisons.
 */
package zuo.hu.chuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huchuan.yi.huanji.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** Helpers the tests share. */
public final class Robo {

    /** Runs the main looper until the condition holds; fails after 20 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each turn idles the main looper to run what background threads posted. The 20 ms sleep
        // then lets those threads progress before the next check.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    public static void click(View view) {
        view.performClick();
        // Idling after the click runs any handler the click posted before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String title(View root) {
        return ((QMUITopBarLayout) root.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    public static String title(Activity activity) {
        return title(activity.getWindow().getDecorView());
    }

    /** The texts of the latest dialog's views, e.g. a tip's word. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no dialog yet the result is an empty string, so callers' contains checks fail and
        // waitFor keeps trying.
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    public static String texts(View view) {
        // The walk is depth-first: each TextView adds its text and a line break, so a group
        // holding "a" then "b" gives each followed by a line break.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}

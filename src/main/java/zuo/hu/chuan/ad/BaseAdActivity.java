/*
 * Gives the screens a titled top bar with a back button, one loading dialog at a time and a short
 * fail tip, all built as QMUITipDialogs through tip().
 */
package zuo.hu.chuan.ad;

import android.view.View;

import com.huchuan.yi.huanji.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import zuo.hu.chuan.base.BaseActivity;

/**
 * Adds the loading dialog and the error tip that the screens show.
 */
public abstract class BaseAdActivity extends BaseActivity {
    /**
     * The only loading dialog; showLoading closes any earlier one first, so repeated calls never
     * stack dialogs.
     */
    private QMUITipDialog loadingDialog;

    /** Titles the top bar and gives it a back button that closes the screen. */
    protected QMUITopBarLayout initTopBar(String title) {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        return topBar;
    }

    protected void showLoading(String message) {
        dismissLoading();
        loadingDialog = tip(QMUITipDialog.Builder.ICON_TYPE_LOADING, message);
    }

    protected void showLoadingDialog(String message) {
        showLoading(message);
    }

    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so that a second dismissLoading does nothing.
            loadingDialog = null;
        }
    }

    /**
     * Shows the message for a moment; the view only times its closing.
     */
    protected void showErrorTip(View view, String message) {
        QMUITipDialog dialog = tip(QMUITipDialog.Builder.ICON_TYPE_FAIL, message);
        // A runnable posted to the view closes it 1500 ms later. The dialog is not stored, so
        // dismissLoading does not touch it.
        view.postDelayed(dialog::dismiss, 1500);
    }

    private QMUITipDialog tip(int iconType, String message) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(message).create();
        dialog.show();
        return dialog;
    }
}

/*
 * Shows a fixed about screen whose layout comes from getLayoutId; initView titles the top bar,
 * writes a hard-coded version label and adds a right-side image button that finishes the activity.
 */
package zuo.hu.chuan.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.huchuan.yi.huanji.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zuo.hu.chuan.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        // closeActivity takes a View so it can serve as the click listener through a method
        // reference.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::closeActivity);
        version.setText("V1.7");
    }

    private void closeActivity(View view) {
        finish();
    }
}

/*
 * Cleanup-tools tab showing a feed ad and two entries, i1 and i2, which open
 * LargeFileCleanupActivity and ScreenshotCleanupActivity. A tap stores the view and calls
 * requestClickHandling. handleClickedView posts a Runnable to the top bar that starts the matching
 * activity and then clears the stored view. Unlike SettingFragment, this class does not call the
 * base handleClickedView.
 */
package zuo.hu.chuan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.huchuan.yi.huanji.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zuo.hu.chuan.activty.LargeFileCleanupActivity;
import zuo.hu.chuan.activty.ScreenshotCleanupActivity;
import zuo.hu.chuan.ad.AdFragment;

public class Tab2Frament extends AdFragment {

    @OnClick({R.id.i1, R.id.i2})
    public void OnClick(View v) {
        clickedView = v;
        requestClickHandling();
    }

    @BindView(R.id.fl_feed)
    FrameLayout fl;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Set by OnClick and read by the posted Runnable; a later tap replaces one that has not been
     * handled yet.
     */
    private View clickedView = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        showFeedAd(fl);
        topbar.setTitle("清理工具");
    }

    @Override
    protected void handleClickedView() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    int id = clickedView.getId();
                    Intent intent;
                    switch (id) {
                        case R.id.i1://大文件
                            intent = new Intent(getContext(), LargeFileCleanupActivity.class);
                            startActivity(intent);
                            break;
                        case R.id.i2://截屏
                            intent = new Intent(getContext(), ScreenshotCleanupActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
                // Reset on every run, including when no view was stored.
                clickedView = null;
            }
        });
    }

}

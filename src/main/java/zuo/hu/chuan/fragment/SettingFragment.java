/*
 * Personal-center tab with a feed ad and three tappable rows: feedback, policy and privacy.
 * viewClick records the tapped view and calls requestClickHandling. handleClickedView first runs
 * the AdFragment version, then posts a Runnable to the top bar that opens the screen for the
 * recorded id and clears the record.
 */
package zuo.hu.chuan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.huchuan.yi.huanji.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zuo.hu.chuan.activty.FeedbackActivity;
import zuo.hu.chuan.activty.PrivacyActivity;
import zuo.hu.chuan.ad.AdFragment;

public class SettingFragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout fl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("个人中心");
        showFeedAd(fl);
    }

    /**
     * The latest tapped view, waiting for the posted Runnable; a newer tap before it runs
     * overwrites it.
     */
    private View clickedView = null;

    @Override
    protected void handleClickedView() {
        super.handleClickedView();

        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (null != clickedView) {
                    int id = clickedView.getId();
                    Intent intent;
                    switch (id) {
                        case R.id.feedback:
                            intent = new Intent(getActivity(), FeedbackActivity.class);
                            startActivity(intent);
                            break;
                        // PrivacyActivity gets 1 for the policy row and 0 for the layoutPrivacy
                        // row.
                        case R.id.policy:
                            PrivacyActivity.start(getContext(),1);
                            break;
                        case R.id.layoutPrivacy:
                            PrivacyActivity.start(getContext(),0);
                            break;
                        default:
                            break;
                    }
                }
                // Cleared on every run, even when nothing was recorded.
                clickedView = null;
            }
        });
    }

    @OnClick({
            R.id.feedback,
            R.id.policy,
            R.id.layoutPrivacy,
    })
    public void viewClick(View view) {
        clickedView = view;
        requestClickHandling();
    }


}

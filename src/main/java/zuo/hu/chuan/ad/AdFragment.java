/*
 * Turns BaseFragment's post-view hook into initViews() and lets subclasses route clicks through
 * requestClickHandling() to handleClickedView(), which does nothing by default. It also shows a
 * feed ad in a given container through FeedAd.
 */
package zuo.hu.chuan.ad;

import android.view.ViewGroup;

import com.ad.stub.FeedAd;

import zuo.hu.chuan.base.BaseFragment;

/**
 * A tab: after binding it calls initViews(); clicks are handed on to handleClickedView().
 */
public abstract class AdFragment extends BaseFragment {

    protected abstract void initViews();

    @Override
    protected void loadImage() {
        initViews();
    }

    protected void requestClickHandling() {
        handleClickedView();
    }

    protected void handleClickedView() {
    }

    protected void showFeedAd(ViewGroup container) {
        FeedAd.show(container);
    }
}

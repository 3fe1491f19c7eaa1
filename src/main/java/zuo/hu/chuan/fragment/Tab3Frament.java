/*
 * Wallpaper tab that only sets its top-bar title. handleClickedView is overridden with an empty
 * body, and no click handler is bound.
 */
package zuo.hu.chuan.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.huchuan.yi.huanji.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zuo.hu.chuan.ad.AdFragment;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("壁纸");
    }

    /**
     * The empty body means the base version is not run.
     */
    @Override
    protected void handleClickedView() {
    }
}

/*
 * Serves the given fragments as ViewPager2 pages, page i being fragments.get(i); the caller's list
 * is kept by reference, and its size is the page count.
 */
package zuo.hu.chuan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import zuo.hu.chuan.base.BaseFragment;

/**
 * One page per given fragment, in list order.
 */
public class PicPagerAdapter extends FragmentStateAdapter {
    private final List<BaseFragment> fragments;

    public PicPagerAdapter(FragmentActivity activity, List<BaseFragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}

/*
 * Displays one picture in a fragment: the one-argument constructor stores the path in the argument
 * bundle under "picPath", and loadImage reads it back and hands it to Glide along with the
 * ImageView found through findCachedView. Views that have been looked up are kept in a map keyed
 * by id. onDestroyView empties that map so no view from a torn-down hierarchy is returned later.
 */
package zuo.hu.chuan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huchuan.yi.huanji.R;

import java.util.HashMap;

import zuo.hu.chuan.base.BaseFragment;

/**
 * Shows one picture, loaded from the path given to the constructor and kept in the arguments, in
 * the item_compress_pic layout.
 */
public final class CompressPicFragment extends BaseFragment {

    /**
     * Created lazily by findCachedView; stays null until the first lookup.
     */
    private HashMap<Integer, View> cachedViews;

    @Override
    protected int getLayoutId() {
        return R.layout.item_compress_pic;
    }

    @Override
    protected void loadImage() {
        Glide.with(this)
                .load(requireArguments().getString("picPath"))
                .into((ImageView) findCachedView(R.id.image));

    }

    public void clearViewCache() {
        if (cachedViews != null) {
            cachedViews.clear();
        }

    }

    // Looks up a view of the fragment by id and caches it
    public View findCachedView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap<>();
        }

        View view = this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            // Before the view is created, or after it is destroyed, there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * The framework uses this public no-argument constructor to re-create the fragment, and the
     * saved arguments, including picPath, are restored then.
     */
    public CompressPicFragment() {
        super();
    }

    public CompressPicFragment(String pic) {
        super();
        Bundle args = new Bundle();
        args.putString("picPath", pic);
        setArguments(args);
    }
}

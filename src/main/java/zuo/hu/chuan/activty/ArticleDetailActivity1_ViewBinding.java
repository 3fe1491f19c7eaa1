/*
 * Fills ArticleDetailActivity1's four view fields by id from the given root view. Each lookup
 * fails with the quoted field name when its view is missing or has another type, so the layout
 * must contain topbar, img, content and bannerView with matching types.
 */
package zuo.hu.chuan.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huchuan.yi.huanji.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity1_ViewBinding implements Unbinder {

    public ArticleDetailActivity1_ViewBinding(ArticleDetailActivity1 activity, View view) {
        activity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        activity.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        activity.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        activity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Shows an ArticleModel1 passed as the serializable "model" extra: its name titles the top bar,
 * its url field is written as the body text, and Glide loads its img into the image view. A
 * right-side image button finishes the activity.
 */
package zuo.hu.chuan.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.huchuan.yi.huanji.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zuo.hu.chuan.ad.BaseAdActivity;
import zuo.hu.chuan.entity.ArticleModel1;

public class ArticleDetailActivity1 extends BaseAdActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab2_ui;
    }

    @Override
    protected void initView() {
        // Without the extra the cast yields null, and reading name on the next line throws.
        ArticleModel1 articleModel1 = (ArticleModel1) getIntent().getSerializableExtra("model");
        topbar.setTitle(articleModel1.name);
        content.setText(articleModel1.url);
        Glide.with(this).load(articleModel1.img).into(img);
        topbar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::closeActivity);
    }

    private void closeActivity(View view) {
        finish();
    }
}

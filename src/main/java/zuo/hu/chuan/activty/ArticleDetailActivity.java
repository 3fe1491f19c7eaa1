/*
 * Fetches an article page on a background thread, strips its images' inline styles and its links'
 * targets, and shows only the elements of class single-content in a web view. The article arrives
 * as a serializable ArticleModel under the intent extra "model", and its url field drives
 * loadArticle. Both success and failure return to the main thread through topBar.post, which also
 * dismisses the loading indicator shown before the fetch.
 */
package zuo.hu.chuan.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.huchuan.yi.huanji.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import zuo.hu.chuan.ad.BaseAdActivity;
import zuo.hu.chuan.entity.ArticleModel;
import zuo.hu.chuan.view.ProgressWebView;

public class ArticleDetailActivity extends BaseAdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without a "model" extra the cast yields null, and reading model.url below throws.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");

        topBar.setTitle("详情");
        loadArticle(model.url);
    }

    private void loadArticle(final String url) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Jsoup.connect(...).get() performs the network request on this worker thread
                    // and throws IOException on connection or HTTP errors, which the catch below
                    // reports.
                    final Document document = Jsoup.connect(url).get();
                    final Elements contentEl = document.getElementsByClass("single-content");
                    Elements imgElements = document.getElementsByTag("img");
                    // The edits run on the whole document, but contentEl holds elements of that
                    // same tree, so the changes appear in its html.
                    for (Element img : imgElements) {
                        img.removeAttr("style");
                        // Width 100% with height auto scales each picture to the web view's width
                        // while keeping its aspect ratio.
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    Elements aElements = document.getElementsByTag("a");
                    for (final Element a : aElements) {
                        a.removeAttr("href");
                    }
                    Elements replyElement = document.getElementsByClass("reply-read");
                    if (replyElement != null) {
                        replyElement.remove();
                    }
                    final String content = contentEl.html();
                    // Views may only be touched on the main thread, so the finished HTML is handed
                    // back through post.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();

                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }
}

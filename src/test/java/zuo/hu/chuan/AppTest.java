/*
 * Robolectric UI tests for the main screen's tabs, the about screen and the two article screens.
 * Each test builds activities through Robolectric, drives them with the shared click and waitFor
 * helpers, and reads titles and texts back from the views. The article test serves a page from a
 * local HTTP server, so the fetch and the cleanup of its HTML run over real sockets. It then stops
 * the server to reach the failure path.
 */
package zuo.hu.chuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zuo.hu.chuan.Robo.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huchuan.yi.huanji.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import zuo.hu.chuan.activty.AboutActivity;
import zuo.hu.chuan.activty.ArticleDetailActivity;
import zuo.hu.chuan.activty.ArticleDetailActivity1;
import zuo.hu.chuan.activty.MainActivity;
import zuo.hu.chuan.entity.ArticleModel;
import zuo.hu.chuan.entity.ArticleModel1;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startShowsFiveTabsWithTitlesAndFeedAds() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The three arrays line up by index: each tab, its top bar title, and whether its fl_feed
        // holds exactly one child.
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};
        String[] titles = {"首页", "清理工具", "壁纸", "语录", "个人中心"};
        boolean[] ads = {true, true, false, false, true};
        // Walking from the last tab back means the first tab is checked after a switch to it, not
        // only in the state the screen starts in.
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(main.findViewById(tabs[i]));
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(titles[i], title(shown.requireView()));
            ViewGroup feed = shown.requireView().findViewById(R.id.fl_feed);
            // A tab without fl_feed, or one whose fl_feed holds none or several children, counts
            // as having no ad; tabs 3 and 4 expect that.
            assertEquals(ads[i], feed != null && feed.getChildCount() == 1);
        }
    }

    @Test
    public void aboutShowsVersionAndCloses() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("关于我们", title(about));
        assertEquals("V1.7", ((TextView) about.findViewById(R.id.version)).getText().toString());
        click(about.findViewById(R.id.topbar_right_btn));
        assertTrue(about.isFinishing());
    }

    @Test
    public void articleShowsTheCleanedContentOrATip() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the url.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] page = ("<html><body><div class='single-content'><p>正文</p><a href='http://x/'>链接</a>"
                + "<img style='w' src='a.png'><div class='reply-read'>回复</div></div></body></html>").getBytes(StandardCharsets.UTF_8);
        server.createContext("/a", exchange -> {
            // The length sent is the exact byte count of the UTF-8 page, so the client reads the
            // whole body.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a";
        try {
            ArticleDetailActivity detail = open(ArticleDetailActivity.class, new ArticleModel("t", "", url)).get();
            ShadowWebView web = shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView));
            waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
            String html = web.getLastLoadDataWithBaseURL().data;
            // The paragraph must survive with the image set to full width. Links, the reply block
            // and inline styles must be stripped.
            assertTrue(html, html.contains("正文") && html.contains("width=\"100%\""));
            assertFalse(html, html.contains("href") || html.contains("回复") || html.contains("style"));
        } finally {
            server.stop(0);
        }
        // The server is stopped by now, so this second load fails and must show the retry tip
        // instead of a page.
        open(ArticleDetailActivity.class, new ArticleModel("t", "", url));
        waitFor(() -> dialogText().contains("加载失败，请重试！"));
    }

    @Test
    public void articleOneShowsNameUrlAndImage() throws Exception {
        File png = new File(App.getContext().getCacheDir(), "a.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image loads apart from the text, so the test waits for the drawable before checking
        // it.
        ArticleDetailActivity1 detail = open(ArticleDetailActivity1.class, new ArticleModel1("名字", "地址", png.getPath())).get();
        assertEquals("名字", title(detail));
        assertEquals("地址", ((TextView) detail.findViewById(R.id.content)).getText().toString());
        ImageView img = detail.findViewById(R.id.img);
        waitFor(() -> img.getDrawable() != null);
        assertNotNull(img.getDrawable());
    }

    /**
     * Puts the model under the "model" extra and runs the activity through setup to resumed, which
     * is where the article screens read it from.
     */
    private static <T extends android.app.Activity> ActivityController<T> open(Class<T> type, java.io.Serializable model) {
        Intent intent = new Intent(App.getContext(), type).putExtra("model", model);
        return Robolectric.buildActivity(type, intent).setup();
    }
}

/*
 * Robolectric tests for the screens that talk to the backend: the two policy pages and feedback.
 * Before each test a BackendServer starts on a free port from a properties file, and
 * ApiConfig.baseUrl is pointed at it. After each test the old url is restored and the server
 * stopped, so the static url never leaks into other tests. Screens are reached through the
 * personal centre tab, and their HTTP work is waited out on the main looper.
 */
package zuo.hu.chuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zuo.hu.chuan.Robo.*;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;

import backend.BackendServer;

import com.huchuan.yi.huanji.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zuo.hu.chuan.activty.FeedbackActivity;
import zuo.hu.chuan.activty.MainActivity;
import zuo.hu.chuan.activty.PrivacyActivity;
import zuo.hu.chuan.entity.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private BackendServer backend;
    private String defaultUrl;

    @Before
    public void start() throws Exception {
        // Port 0 picks a free port; baseUrl reports the one chosen.
        backend = new BackendServer("stubs/backend/policies.properties", 0);
        defaultUrl = ApiConfig.baseUrl;
        ApiConfig.baseUrl = backend.baseUrl();
    }

    @After
    public void stop() {
        ApiConfig.baseUrl = defaultUrl;
        backend.stop();
    }

    /** Taps the entry on the personal centre tab and opens the screen it starts. */
    static <T extends Activity> T open(int entry, Class<T> screen) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.tab5));
        click(main.findViewById(entry));
        // The intent the tap started is used to build and set up the real screen, since
        // Robolectric only records the start.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static String policy(int entry, String title) throws Exception {
        PrivacyActivity screen = open(entry, PrivacyActivity.class);
        assertEquals(title, title(screen));
        WebView web = screen.findViewById(R.id.webView);
        // The page arrives from a background fetch, so this waits until the web view has been
        // given data.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void bothPoliciesComeFromTheDataFile() throws Exception {
        assertTrue(policy(R.id.policy, "用户协议").contains("使用本应用即表示同意本协议"));
        assertTrue(policy(R.id.layoutPrivacy, "隐私政策").contains("本应用只在本机处理您的文件"));
    }

    @Test
    public void aPairTheFileLacksShowsAnError() throws Exception {
        // The file holds a single entry, so one of the pair of policies is missing and the privacy
        // page can't be served.
        File onlyAgreement = File.createTempFile("policies", ".properties");
        Files.write(onlyAgreement.toPath(), "8.1=<p>协议</p>".getBytes(StandardCharsets.UTF_8));
        // The field is replaced by the new server, so the After method stops this one rather than
        // the old one.
        backend.stop();
        backend = new BackendServer(onlyAgreement.getPath(), 0);
        ApiConfig.baseUrl = backend.baseUrl();
        PrivacyActivity screen = open(R.id.layoutPrivacy, PrivacyActivity.class);
        waitFor(() -> dialogText().contains("加载失败，请重试！"));
        assertEquals(null, shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL());
    }

    @Test
    public void aFeedbackReachesTheServerAndAnEmptyOneDoesNot() throws Exception {
        FeedbackActivity screen = open(R.id.feedback, FeedbackActivity.class);
        click(screen.findViewById(R.id.btn_submit));
        assertTrue(dialogText().contains("请输入反馈内容"));
        assertFalse(screen.isFinishing());
        ((EditText) screen.findViewById(R.id.et_content)).setText("很好用 & 快");
        click(screen.findViewById(R.id.btn_submit));
        waitFor(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.feedbacks.size());
        assertEquals("很好用 & 快", backend.feedbacks.get(0).get("content"));
        // The channelId goes with every feedback; here it must be 8.
        assertEquals("8", backend.feedbacks.get(0).get("channelId"));
    }
}

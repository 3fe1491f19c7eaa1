/*
 * Sends the trimmed text and the channel id as a URL-encoded form on a worker thread and parses
 * the reply with Gson. The screen closes only when the reply code equals
 * AdConfigModel.SUCCESSCODE.
 */
package zuo.hu.chuan.activty;

import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.huchuan.yi.huanji.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.net.URLEncoder;

import zuo.hu.chuan.ad.BaseAdActivity;
import zuo.hu.chuan.entity.AdConfigModel;
import zuo.hu.chuan.entity.ApiConfig;
import zuo.hu.chuan.entity.ChannelIdConfig;
import zuo.hu.chuan.util.Http;

/**
 * A text box and 提交, which posts the text to the backend.
 */
public class FeedbackActivity extends BaseAdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        final QMUITopBarLayout topBar = initTopBar("意见反馈");
        final EditText content = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            final String text = content.getText().toString().trim();
            // Blank or spaces-only input never reaches the network, because trim leaves it empty.
            if (text.isEmpty()) {
                showErrorTip(topBar, "请输入反馈内容");
                return;
            }
            showLoading("提交中...");
            new Thread(() -> {
                AdConfigModel answer = null;
                try {
                    // Only the content is URL-encoded with UTF-8, so an & or = in the text cannot
                    // split the form.
                    String form = "channelId=" + ChannelIdConfig.getValue() + "&content=" + URLEncoder.encode(text, "UTF-8");
                    answer = new Gson().fromJson(Http.request(ApiConfig.baseUrl + ApiConfig.addFeedback, form), AdConfigModel.class);
                } catch (Exception e) {
                    // shown as a failed submit below
                }
                // A thrown exception, a null parse and any other code all lead to the same failure
                // tip, and the text stays in place for another try.
                final boolean ok = answer != null && answer.getCode() == AdConfigModel.SUCCESSCODE;
                runOnUiThread(() -> {
                    dismissLoading();
                    if (ok) {
                        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        showErrorTip(topBar, "提交失败，请重试！");
                    }
                });
            }).start();
        });
    }
}

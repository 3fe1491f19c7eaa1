/*
 * Fetches the policy for the given type and this build's channel from the backend on a worker
 * thread, then shows its HTML in a ProgressWebView or shows an error tip. start() puts the type
 * into the intent, and any value other than 1 is titled 隐私政策.
 */
package zuo.hu.chuan.activty;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.huchuan.yi.huanji.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zuo.hu.chuan.ad.BaseAdActivity;
import zuo.hu.chuan.entity.ApiConfig;
import zuo.hu.chuan.entity.ChannelIdConfig;
import zuo.hu.chuan.entity.PolicyInfoModel;
import zuo.hu.chuan.entity.PolicyModel;
import zuo.hu.chuan.util.Http;
import zuo.hu.chuan.view.ProgressWebView;

/**
 * Shows the backend's 用户协议 (type 1) or 隐私政策 (type 0) for this build's channel.
 */
public class PrivacyActivity extends BaseAdActivity {

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0; the type reaches the server as given, including values other
        // than 0 and 1.
        final int type = getIntent().getIntExtra("type", 0);
        final QMUITopBarLayout topBar = initTopBar(type == 1 ? "用户协议" : "隐私政策");
        final ProgressWebView webView = findViewById(R.id.webView);
        final String url = ApiConfig.baseUrl + ApiConfig.getPolicyInfo + "?channelId=" + ChannelIdConfig.getValue() + "&type=" + type;
        showLoading("加载中...");
        new Thread(() -> {
            PolicyInfoModel model = null;
            try {
                model = new Gson().fromJson(Http.request(url, null), PolicyInfoModel.class);
            } catch (Exception e) {
                // shown as a failed load below
            }
            final PolicyInfoModel answer = model;
            runOnUiThread(() -> {
                dismissLoading();
                // Only a reply whose code equals PolicyModel.SUCCESSCODE is shown; a failed
                // request, a bad parse and any other code all give the same tip.
                if (answer != null && answer.getCode() == PolicyModel.SUCCESSCODE) {
                    // With a null base URL the HTML is loaded as data, using utf-8 as its
                    // encoding.
                    webView.loadDataWithBaseURL(null, answer.getObj().getPrivContent(), "text/html", "utf-8", null);
                } else {
                    showErrorTip(topBar, "加载失败，请重试！");
                }
            });
        }).start();
    }
}

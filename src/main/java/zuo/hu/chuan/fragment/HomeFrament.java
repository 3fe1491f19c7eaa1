/*
 * Home tab with four image buttons: two open a media picker through an activity-result launcher,
 * one starts receiving and one starts sending. A click only records the view and calls
 * requestClickHandling. handleClickedView later reads that recorded view inside a Runnable posted
 * to the top bar, acts on its id and clears it. The send and receive branches consult the shared
 * TransferState: a send counts as running only when both sendFiles and sendTasks are non-empty,
 * and a receiveState of 1 blocks a new send. Picker results come back to handleResult, which opens
 * a compression screen.
 */
package zuo.hu.chuan.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.huchuan.yi.huanji.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import g.d.a.j0;
import g.f.a.h.a;

import zuo.hu.chuan.activty.CompressPicActivity;
import zuo.hu.chuan.activty.CompressVidActivity;
import zuo.hu.chuan.activty.SendMiddleActivity;
import zuo.hu.chuan.activty.TransmissionActivity;
import zuo.hu.chuan.activty.WaitingConnectionActivity;
import zuo.hu.chuan.ad.AdFragment;
import zuo.hu.chuan.transfer.TransferState;

public class HomeFrament extends AdFragment {

    //返回值传递
    //结果处理
    private ActivityResultLauncher<g.f.a.g.c> resultLauncher;
    @BindView(R.id.fasong)
    ImageView fasong;
    @BindView(R.id.jieshou)
    ImageView jieshou;
    @BindView(R.id.tuya)
    ImageView tuya;
    @BindView(R.id.shiya)
    ImageView shiya;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.fl_feed)
    FrameLayout fl;


    /**
     * Holds the view from the latest click until the posted Runnable handles it. Null means
     * nothing is pending, and a second click before the Runnable runs replaces the first.
     */
    private View clickedView = null;

    @OnClick({R.id.fasong, R.id.jieshou, R.id.tuya, R.id.shiya})
    public void OnClick(View v) {
        clickedView = v;
        requestClickHandling();
    }

    private void handleResult(final a result) {
        // Nothing happens unless d() is true. c() then picks the screen: 1 opens
        // CompressPicActivity, 2 opens CompressVidActivity, and any other value is ignored. b() is
        // passed to the started activity.
        if (result.d()) {
            switch (result.c()) {
                case 1:
                    CompressPicActivity.Companion.start(mContext, result.b());
                    break;
                case 2:
                    CompressVidActivity.Companion.start(mContext, result.b());
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        // The feed ad container fl goes to the AdFragment helper before the title is set.
        showFeedAd(fl);
        topbar.setTitle("首页");
    }

    @Override
    protected void handleClickedView() {
        // Posting to the top bar defers the work to the UI thread's queue, so it runs after the
        // current click dispatch has finished.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    int id = clickedView.getId();

                    Intent intent;
                    g.f.a.g.c pickerParams;
                    switch (id) {
                        case R.id.tuya:
                            // The 1 passed to S here and the 2 passed in the next case are the
                            // same numbers that handleResult switches on.
                            pickerParams = new g.f.a.g.c();
                            pickerParams.P();
                            pickerParams.R(20);
                            pickerParams.S(1);
                            // The launcher was registered in onAttach, so it exists by the time a
                            // click can arrive.
                            resultLauncher.launch(pickerParams);
                            break;
                        case R.id.shiya:
                            pickerParams = new g.f.a.g.c();
                            pickerParams.V();
                            pickerParams.S(2);
                            resultLauncher.launch(pickerParams);
                            break;
                        case R.id.jieshou:
                            //先检查权限
                            boolean hasPermission = j0.f(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)//外部存储的读写权限
                                    || j0.f(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            // The check passes when j0.f is true for either
                            // MANAGE_EXTERNAL_STORAGE or WRITE_EXTERNAL_STORAGE. Receiving is then
                            // refused with a toast while a send is running, meaning both sendFiles
                            // and sendTasks are non-empty; otherwise WaitingConnectionActivity
                            // opens.
                            if (hasPermission) {
                                if (!TransferState.sendFiles.isEmpty() && !TransferState.sendTasks.isEmpty()) {
                                    Toast.makeText(mContext, "正在发送中，请稍后...", Toast.LENGTH_SHORT).show();
                                } else {
                                    intent = new Intent(mContext, WaitingConnectionActivity.class);
                                    startActivity(intent);
                                }
                            } else {//直接申请动态权限
                                // Without the permission, g.f.a.i.b.a.a is called with the
                                // activity, a message explaining the storage use, and
                                // WRITE_EXTERNAL_STORAGE. Its b() callback repeats the same busy
                                // check before opening WaitingConnectionActivity, and a() does
                                // nothing.
                                g.f.a.i.b.a.a(mActivity, "用于应用获取/写入/下载/保存/缓存图片、音视频等信息，实现应用的基本功能。", new g.f.a.i.b.a.a_2() {
                                    @Override
                                    public void a() {
                                    }

                                    @Override
                                    public void b() {
                                        if (!TransferState.sendFiles.isEmpty() && !TransferState.sendTasks.isEmpty()) {
                                            Toast.makeText(mContext, "正在发送中，请稍后...", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Intent intent = new Intent(mContext, WaitingConnectionActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                            break;
                        case R.id.fasong:
                            // When a send is already running, this button reopens
                            // TransmissionActivity instead of starting a new send.
                            if (!TransferState.sendFiles.isEmpty() && !TransferState.sendTasks.isEmpty()) {
                                intent = new Intent(mContext, TransmissionActivity.class);
                                startActivity(intent);
                            } else {
                                // A receiveState of 1 blocks a new send; any other value lets
                                // SendMiddleActivity open.
                                if (TransferState.receiveState == 1) {//正在接收中
                                    Toast.makeText(mContext, "正在接收中，请稍后...", Toast.LENGTH_SHORT).show();
                                } else {
                                    intent = new Intent(mContext, SendMiddleActivity.class);
                                    startActivity(intent);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // Cleared only after a non-null view has been handled, so the next click
                    // starts fresh.
                    clickedView = null;
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // registerForActivityResult has to run before the fragment reaches the created state,
        // which is why it sits in onAttach. Results are delivered to handleResult.
        resultLauncher = registerForActivityResult(new g.f.a.h.b.a(), this::handleResult);
    }
}

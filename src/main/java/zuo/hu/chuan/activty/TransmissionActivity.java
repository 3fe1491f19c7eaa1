/*
 * Shows one TextView per entry of TransferState.sendRows. When a SendFileEvent or
 * TransmissionStatusModel arrives on the main thread, the row at its position is rewritten from
 * the shared text in sendRows; the event's own contents are not read.
 */
package zuo.hu.chuan.activty;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.huchuan.yi.huanji.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zuo.hu.chuan.entity.TransmissionStatusModel;
import zuo.hu.chuan.entity.event.SendFileEvent;
import zuo.hu.chuan.ad.BaseAdActivity;
import zuo.hu.chuan.transfer.TransferState;

/**
 * One row per file of the latest send, with its name and its state or percent.
 */
public class TransmissionActivity extends BaseAdActivity {
    private LinearLayout rows;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transmission;
    }

    @Override
    protected void initView() {
        initTopBar("传输");
        rows = findViewById(R.id.rows);
        // Registered before the rows are built; showRow's bounds check skips an event for a row
        // that does not exist yet.
        EventBus.getDefault().register(this);
        for (int i = 0; i < TransferState.sendRows.size(); i++) {
            rows.addView(new TextView(this));
            showRow(i);
        }
    }

    private void showRow(int position) {
        if (position < rows.getChildCount()) {
            ((TextView) rows.getChildAt(position)).setText(TransferState.sendRows.get(position));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendFile(SendFileEvent event) {
        showRow(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgress(TransmissionStatusModel status) {
        showRow(status.getPosition());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

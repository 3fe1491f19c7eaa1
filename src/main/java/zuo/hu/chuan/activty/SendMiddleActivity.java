/*
 * Gathers the picked files into a list shown by name. On 发送 it fills TransferState's rows and
 * files, starts a FileSender thread to the typed host on FileReceiver.PORT, and hands over to
 * TransmissionActivity. The rows are filled before the thread starts because FileSender's report()
 * overwrites sendRows by index.
 */
package zuo.hu.chuan.activty;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.huchuan.yi.huanji.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;

import g.f.a.g.b;
import g.f.a.g.c;

import zuo.hu.chuan.ad.BaseAdActivity;
import zuo.hu.chuan.transfer.FileReceiver;
import zuo.hu.chuan.transfer.FileSender;
import zuo.hu.chuan.transfer.TransferState;

/**
 * The sender: the user picks files and types the receiver's address, then 发送 starts the send.
 */
public class SendMiddleActivity extends BaseAdActivity {
    /**
     * Grows with each pick and is never cleared here, so picking twice keeps both batches,
     * duplicates included.
     */
    private final ArrayList<File> files = new ArrayList<>();
    private ActivityResultLauncher<c> picker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_middle;
    }

    @Override
    protected void initView() {
        final QMUITopBarLayout topBar = initTopBar("发送");
        final TextView chosen = findViewById(R.id.tv_files);
        // The launcher is registered in initView, during onCreate, because it has to be registered
        // before the activity is started.
        picker = registerForActivityResult(new g.f.a.h.b.a(), result -> {
            for (b item : result.b()) {
                File file = new File(item.o());
                files.add(file);
                chosen.append(file.getName() + "\n");
            }
        });
        findViewById(R.id.btn_pick).setOnClickListener(v -> {
            c request = new c();
            request.R(20);
            picker.launch(request);
        });
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String host = ((EditText) findViewById(R.id.et_address)).getText().toString().trim();
            if (files.isEmpty() || host.isEmpty()) {
                // Missing files are reported before a missing address.
                showErrorTip(topBar, files.isEmpty() ? "请选择文件" : "请输入对方地址");
                return;
            }
            TransferState.sendRows.clear();
            for (File file : files) {
                TransferState.sendRows.add(file.getName() + "  等待");
            }
            // sendFiles is cleared by FileSender when its run ends.
            TransferState.sendFiles.addAll(files);
            Thread task = new Thread(new FileSender(host, FileReceiver.PORT));
            TransferState.sendTasks.add(task);
            task.start();
            startActivity(new Intent(this, TransmissionActivity.class));
            finish();
        });
    }
}

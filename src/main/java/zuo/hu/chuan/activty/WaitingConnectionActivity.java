/*
 * Opens a FileReceiver on FileReceiver.PORT that writes into App's save folder, shows this
 * device's address and port, and appends one line per ReceiveFileEvent. TransferState.receiveState
 * is 1 while the receiver is open and goes back to 0 when the screen is destroyed and the server
 * closed.
 */
package zuo.hu.chuan.activty;

import android.widget.TextView;

import com.huchuan.yi.huanji.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import zuo.hu.chuan.App;
import zuo.hu.chuan.ad.BaseAdActivity;
import zuo.hu.chuan.entity.event.ReceiveFileEvent;
import zuo.hu.chuan.transfer.FileReceiver;
import zuo.hu.chuan.transfer.TransferState;

/**
 * The receiver: listens while open and lists each file that arrives.
 */
public class WaitingConnectionActivity extends BaseAdActivity {
    private FileReceiver receiver;
    private TextView received;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waiting_connection;
    }

    @Override
    protected void initView() {
        initTopBar("接收");
        received = findViewById(R.id.tv_received);
        TextView address = findViewById(R.id.tv_address);
        EventBus.getDefault().register(this);
        try {
            // The ServerSocket is opened in the FileReceiver constructor, so a port already in use
            // throws here and the receiver is never started.
            receiver = new FileReceiver(new File(App.getContext().getSavePath()), FileReceiver.PORT);
            receiver.start();
            TransferState.receiveState = 1;
            address.setText("本机地址 " + localAddress() + "  端口 " + FileReceiver.PORT);
        } catch (IOException e) {
            address.setText("端口 " + FileReceiver.PORT + " 无法监听");
        }
    }

    private static String localAddress() throws IOException {
        for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(face.getInetAddresses())) {
                if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                    return address.getHostAddress();
                }
            }
        }
        return "127.0.0.1";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(ReceiveFileEvent event) {
        received.append(event.getInfo() + "\n");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // receiver stays null when the port could not be opened, so closing is skipped; close()
        // ends the accept loop in FileReceiver.
        if (receiver != null) {
            receiver.close();
            TransferState.receiveState = 0;
        }
        super.onDestroy();
    }
}

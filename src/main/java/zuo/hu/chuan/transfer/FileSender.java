/*
 * Connects once to host and port. For each file in TransferState.sendFiles it writes the name with
 * writeUTF, the length as a long and then the bytes, the framing that FileReceiver reads back.
 * Every state change updates sendRows at the file's index and posts an event, which
 * TransmissionActivity turns into a redraw. However the run ends, sendFiles and sendTasks are
 * emptied.
 */
package zuo.hu.chuan.transfer;

import org.greenrobot.eventbus.EventBus;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

import zuo.hu.chuan.entity.TransmissionStatusModel;
import zuo.hu.chuan.entity.event.SendFileEvent;
import zuo.hu.chuan.entity.event.TransmissionType;

/**
 * Sends TransferState.sendFiles over one connection: per file its name, length and bytes.
 */
public class FileSender implements Runnable {
    private final String host;
    private final int port;

    public FileSender(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public void run() {
        // Index of the current file, shared by the row, the events and the failure sweep.
        int sent = 0;
        try (Socket socket = new Socket(host, port);
             DataOutputStream out = new DataOutputStream(socket.getOutputStream())) {
            for (File file : TransferState.sendFiles) {
                report(sent, "发送中", new SendFileEvent(sent, TransmissionType.SENDING));
                out.writeUTF(file.getName());
                long length = file.length();
                out.writeLong(length);
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[64 * 1024];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Percent of the bytes done: 32768 of 65536 gives 50.
                        int percent = (int) (done * 100 / length);
                        report(sent, percent + "%", new TransmissionStatusModel(sent, TransmissionType.PROGRESS, percent));
                    }
                }
                out.flush();
                report(sent, "成功", new SendFileEvent(sent, TransmissionType.SUCCESS));
                sent++;
            }
        } catch (IOException e) {
            // Marks the failed file and every file after it as 失败; files already sent keep 成功.
            for (int i = sent; i < TransferState.sendFiles.size(); i++) {
                report(i, "失败", new SendFileEvent(i, TransmissionType.FAIL));
            }
        } finally {
            TransferState.sendFiles.clear();
            TransferState.sendTasks.clear();
        }
    }

    private void report(int position, String state, Object event) {
        // sendRows and sendFiles must share indexes, so sendRows needs an entry at every index
        // before the run starts.
        TransferState.sendRows.set(position, TransferState.sendFiles.get(position).getName() + "  " + state);
        EventBus.getDefault().post(event);
    }
}

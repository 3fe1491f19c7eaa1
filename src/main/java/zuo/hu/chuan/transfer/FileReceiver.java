/*
 * Accepts one connection at a time and reads repeated records, each a UTF name, a long length and
 * that many bytes. Each file is written into the folder and a ReceiveFileEvent is posted. A
 * connection ends when a read throws, such as at end of stream, and the loop goes back to accept
 * until close() shuts the server.
 */
package zuo.hu.chuan.transfer;

import org.greenrobot.eventbus.EventBus;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import zuo.hu.chuan.entity.event.ReceiveFileEvent;

/**
 * Listens on PORT and writes each file that arrives into the folder under its own name.
 */
public class FileReceiver extends Thread {
    public static final int PORT = 18686;
    private final File folder;
    private final ServerSocket server;

    public FileReceiver(File folder, int port) throws IOException {
        this.folder = folder;
        this.server = new ServerSocket(port);
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept();
                 DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (true) {
                    // getName strips any folders from the sent name, so a/b/c.txt is saved as
                    // c.txt directly in folder; a file of the same name is overwritten.
                    File file = new File(folder, new File(in.readUTF()).getName());
                    long left = in.readLong();
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[64 * 1024];
                        // Reads at most what is left, so the next record's header is not consumed.
                        // If left is above 0 after the loop, the stream ended early and the line
                        // is marked 失败.
                        for (int n; left > 0 && (n = in.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0; left -= n) {
                            out.write(buffer, 0, n);
                        }
                    }
                    EventBus.getDefault().post(new ReceiveFileEvent(file.getName() + (left == 0 ? "" : "  失败")));
                }
            } catch (IOException e) {
                // the sender closed its connection, or the server was closed
            }
        }
    }

    public void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }
}

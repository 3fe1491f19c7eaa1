package zuo.hu.chuan.transfer;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the home tab checks before a send or a receive starts.
 */
public final class TransferState {
    /** The files of the send under way; emptied when it ends. */
    public static final List<File> sendFiles = new CopyOnWriteArrayList<>();
    /** The running send; emptied when it ends. */
    public static final List<Thread> sendTasks = new CopyOnWriteArrayList<>();
    /** One row per file of the latest send: its name and its state; kept after the send ends. */
    public static final List<String> sendRows = new CopyOnWriteArrayList<>();
    /** 1 while the receive screen listens, else 0. */
    public static volatile int receiveState = 0;
}

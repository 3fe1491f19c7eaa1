package zuo.hu.chuan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zuo.hu.chuan.Robo.*;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.huchuan.yi.huanji.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import zuo.hu.chuan.activty.MainActivity;
import zuo.hu.chuan.activty.SendMiddleActivity;
import zuo.hu.chuan.activty.TransmissionActivity;
import zuo.hu.chuan.activty.WaitingConnectionActivity;
import zuo.hu.chuan.transfer.TransferState;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    static File file(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        // Seeding with the size makes the content repeatable: the same size always gives the same
        // bytes.
        new Random(size).nextBytes(bytes);
        File file = new File(App.getContext().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** Picks the files on the send screen, types the address, taps 发送; returns the screen. */
    static SendMiddleActivity send(String address, File... files) {
        SendMiddleActivity send = Robolectric.setupActivity(SendMiddleActivity.class);
        for (File file : files) {
            click(send.findViewById(R.id.btn_pick));
            Intent picker = shadowOf(send).getNextStartedActivityForResult().intent;
            // Each picker answer carries one file as the intent's data URI.
            shadowOf(send).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        ((EditText) send.findViewById(R.id.et_address)).setText(address);
        click(send.findViewById(R.id.btn_send));
        return send;
    }

    static String rowsAfterSend(SendMiddleActivity send) throws Exception {
        Intent next = shadowOf(send).getNextStartedActivity();
        assertEquals(TransmissionActivity.class.getName(), next.getComponent().getClassName());
        TransmissionActivity rows = Robolectric.buildActivity(TransmissionActivity.class, next).setup().get();
        // The send runs on its own thread and sendTasks empties when it ends. Idling afterwards
        // lets the rows' last updates reach the screen.
        waitFor(TransferState.sendTasks::isEmpty);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(TransferState.sendFiles.isEmpty());
        return texts(rows.findViewById(R.id.rows));
    }

    @Test
    public void onePhoneSendsTwoFilesToTheOther() throws Exception {
        ActivityController<WaitingConnectionActivity> receiver = Robolectric.buildActivity(WaitingConnectionActivity.class).setup();
        try {
            // Setting up the waiting screen alone must set receiveState to 1 while it listens.
            assertEquals(1, TransferState.receiveState);
            File a = file("a.bin", 300000), b = file("b.txt", 10);
            String rows = rowsAfterSend(send("127.0.0.1", a, b));
            assertEquals("a.bin  成功\nb.txt  成功\n", rows);
            for (File sent : new File[]{a, b}) {
                // Each received file under the save path must match the sent bytes exactly, the
                // 300000-byte one included.
                assertArrayEquals(Files.readAllBytes(sent.toPath()), Files.readAllBytes(new File(App.getContext().getSavePath(), sent.getName()).toPath()));
            }
            // The view's own text ends each name with a line break, and texts adds one more, hence
            // the trailing pair.
            waitFor(() -> texts(receiver.get().findViewById(R.id.tv_received)).equals("a.bin\nb.txt\n\n"));
        } finally {
            // Destroying the receiver must bring receiveState back to 0, which is checked after
            // the finally.
            receiver.destroy();
        }
        assertEquals(0, TransferState.receiveState);
    }

    @Test
    public void aSendWhereNothingListensFails() throws Exception {
        // With no receiver listening, the row reads 失败 instead of 成功.
        assertEquals("a.bin  失败\n", rowsAfterSend(send("127.0.0.1", file("a.bin", 100))));
    }

    @Test
    public void noAddressSendsNothing() throws Exception {
        // An address of a single space counts as no address: the screen stays open, nothing is
        // queued and a tip is shown.
        SendMiddleActivity send = send(" ", file("a.bin", 100));
        assertFalse(send.isFinishing());
        assertTrue(TransferState.sendTasks.isEmpty() && TransferState.sendFiles.isEmpty());
        assertTrue(dialogText().contains("请输入对方地址"));
    }

    @Test
    public void homeTabGuardsASendAndAReceive() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(App.getContext()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // A file and an unstarted thread in the lists make the home tab act as though a send is
        // running.
        TransferState.sendFiles.add(file("a.bin", 1));
        TransferState.sendTasks.add(new Thread());
        try {
            // During a send, 发送 reopens the transmission screen and 接收 is refused with a toast.
            click(main.findViewById(R.id.fasong));
            assertEquals(TransmissionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            click(main.findViewById(R.id.jieshou));
            assertEquals("正在发送中，请稍后...", ShadowToast.getTextOfLatestToast());
        } finally {
            // Clearing in the finally keeps the shared lists empty for later tests, even if an
            // assertion fails.
            TransferState.sendFiles.clear();
            TransferState.sendTasks.clear();
        }
        click(main.findViewById(R.id.jieshou));
        assertEquals(WaitingConnectionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TransferState.receiveState = 1;
        click(main.findViewById(R.id.fasong));
        // receiveState is reset straight after the click, before any assertion can throw and leave
        // it at 1.
        TransferState.receiveState = 0;
        assertEquals("正在接收中，请稍后...", ShadowToast.getTextOfLatestToast());
        // While a receive is running, 发送 must start nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

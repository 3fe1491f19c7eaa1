/*
 * Turns the picked videos into RxFFmpegMediaInfo entries and lets a slider choose what share of
 * each one's bit rate to keep. Once g.f.a.i.b.a.a, given MANAGE_EXTERNAL_STORAGE, calls b(), every
 * video is re-encoded with ffmpeg on a worker thread. The slider writes share on the main thread,
 * and the value is copied into keep once before the thread starts. The screen closes on full
 * success; on any failure the controls come back for another try.
 */
package zuo.hu.chuan.activty;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.huchuan.yi.huanji.R;

import g.f.a.g.b;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import zuo.hu.chuan.App;
import zuo.hu.chuan.ad.BaseAdActivity;
import zuo.hu.chuan.entity.event.RxFFmpegMediaInfo;
import zuo.hu.chuan.util.FileNames;

/**
 * Compresses the videos passed under "VIDS" to the chosen share of each one's bit rate.
 */
public final class CompressVidActivity extends BaseAdActivity {
    /**
     * Filled once in initView from the intent; the first entry supplies the bit rate and frame
     * rate shown at the top.
     */
    private final ArrayList<RxFFmpegMediaInfo> videos = new ArrayList<>();
    /**
     * Fraction of the source bit rate to keep: 0.5 until the slider moves, which matches progress
     * 40, then (progress + 10) / 100.
     */
    private float share = 0.5f;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compress_vid;
    }

    @Override
    protected void initView() {
        initTopBar("视频压缩");
        ArrayList<b> picked = getIntent().getParcelableArrayListExtra("VIDS");
        // A missing extra gives null; either way there is nothing to compress, so the screen
        // closes.
        if (picked == null || picked.isEmpty()) {
            Toast.makeText(this, "视频错误！", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        for (b item : picked) {
            videos.add(new RxFFmpegMediaInfo(item.o()));
        }
        RxFFmpegMediaInfo first = videos.get(0);
        ((TextView) findViewById(R.id.tv_vid_info)).setText(first.getBitRate() + " kb/s  " + first.getFrameRate() + " fps");
        final TextView label = findViewById(R.id.tv_bitrate);
        ((SeekBar) findViewById(R.id.sb_bitrate)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The same +10 offset as the picture sliders: progress 40 gives 50 %.
                share = (progress + 10) / 100f;
                label.setText((progress + 10) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // compressAll runs only from the callback's b(), never straight from the tap.
        findViewById(R.id.qib_save).setOnClickListener(v -> g.f.a.i.b.a.a(this, "用于保存视频", new g.f.a.i.b.a.a_2() {
            @Override
            public void a() {
                g.f.a.i.b.a.a_2.a_3.a(this);
            }

            @Override
            public void b() {
                compressAll();
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE"));
    }

    private void compressAll() {
        // Both controls are disabled first, so a second tap cannot start another run and the
        // slider cannot change the share mid-run.
        findViewById(R.id.sb_bitrate).setEnabled(false);
        findViewById(R.id.qib_save).setEnabled(false);
        showLoading("压缩中...");
        final float keep = share;
        new Thread(() -> {
            boolean ok = true;
            for (RxFFmpegMediaInfo video : videos) {
                String saveFile = App.getContext().getSavePath() + "/" + FileNames.createFileName() + ".mp4";
                // Target rate in kb/s: a 2000 kb/s source at share 0.5 gives 1000k. Math.max keeps
                // it at 1k or more, so a tiny rate never rounds down to 0k. The frame rate is
                // passed through unchanged.
                String[] command = {"ffmpeg", "-y", "-i", video.getPath(), "-b:v", Math.max(1, Math.round(video.getBitRate() * keep)) + "k",
                        "-r", String.valueOf(video.getFrameRate()), saveFile};
                // A return of 0 from runCommand counts as success; one failure makes ok false, but
                // the loop still tries the remaining videos.
                ok &= RxFFmpegInvoke.getInstance().runCommand(command) == 0;
                g.f.a.i.a.t(this, saveFile);
            }
            final boolean done = ok;
            runOnUiThread(() -> {
                dismissLoading();
                if (done) {
                    Toast.makeText(this, "压缩完成~", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    findViewById(R.id.sb_bitrate).setEnabled(true);
                    findViewById(R.id.qib_save).setEnabled(true);
                    showErrorTip(findViewById(R.id.topbar), "压缩失败，请重试！");
                }
            });
        }).start();
    }

    /**
     * start() does nothing for a null context; the list goes into the intent under VIDS, which
     * initView reads back.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {

        public final void start(Context context, ArrayList<b> videos) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, CompressVidActivity.class, new Pair[]{TuplesKt.to("VIDS", videos)});
            }
        }
    }
}

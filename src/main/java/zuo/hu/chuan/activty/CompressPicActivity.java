/*
 * Lets the user preview a list of pictures in a pager, choose a scale ratio, a quality and a JPEG
 * or WebP format, and then compress every picture to a new file. Companion.start passes the list
 * under "PICS"; initView reads it, builds one CompressPicFragment per picture and keeps the index
 * and info labels in step with the pager through pageListener. The seek bars and radio group write
 * the compressRatio, quality, format and suffix fields. compressAll reads those fields on a worker
 * thread once the save button's callback fires. Views are fetched through findCachedView, which
 * memoizes findViewById results by id.
 */
package zuo.hu.chuan.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.huchuan.yi.huanji.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import g.f.a.g.b;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

import zuo.hu.chuan.App;
import zuo.hu.chuan.ad.BaseAdActivity;
import zuo.hu.chuan.adapter.PicPagerAdapter;
import zuo.hu.chuan.base.BaseFragment;
import zuo.hu.chuan.fragment.CompressPicFragment;
import zuo.hu.chuan.util.FileNames;
import zuo.hu.chuan.util.ImageCompressor;

public final class CompressPicActivity extends BaseAdActivity {
    /**
     * Ratio and quality start at 0.5 and 50, the same values the seek bars produce at progress 40;
     * format and suffix must always change together.
     */
    private float compressRatio = 0.5f;// 压缩比例
    private int quality = 50;          // 压缩质量
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;// 图片格式
    private String suffix = ".jpg";                                   // 图片后缀名
    /**
     * Assigned only in initView from the intent, and only when non-empty; the worker thread
     * iterates it.
     */
    private ArrayList<b> pictures;

    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    private final ViewPager2.OnPageChangeCallback pageListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            CompressPicActivity.this.updatePageInfo(position);
        }
    };

    @SuppressLint("SetTextI18n")
    private void setupListeners() {
        ((SeekBar) findCachedView(R.id.sb_pixel)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is shifted by 10, so progress 0 gives a ratio of 0.10 rather than zero;
                // progress 40 gives 50 / 100 = 0.5 and the label "50%".
                compressRatio = (progress + 10) / 100f;
                TextView tv_pixel = (TextView) findCachedView(R.id.tv_pixel);
                Intrinsics.checkNotNullExpressionValue(tv_pixel, "tv_pixel");
                tv_pixel.setText((progress + 10) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((SeekBar) findCachedView(R.id.sb_quality)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same shift as the pixel bar: progress 40 stores quality 50 and shows "50%", and
                // that value goes straight to the compressor.
                quality = progress + 10;
                TextView tv_quality = (TextView) findCachedView(R.id.tv_quality);
                Intrinsics.checkNotNullExpressionValue(tv_quality, "tv_quality");
                tv_quality.setText(quality + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((RadioGroup) findCachedView(R.id.rg_format)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case sets format and suffix together so the saved file's extension matches
                // its encoding; any other id leaves both unchanged.
                switch (checkedId) {
                    case R.id.rb_format1:
                        format = Bitmap.CompressFormat.JPEG;
                        suffix = ".jpg";
                        break;
                    case R.id.rb_format2:
                        format = Bitmap.CompressFormat.WEBP;
                        suffix = ".webp";
                        break;
                }
            }
        });

        ((TextView) findCachedView(R.id.qib_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The click passes a reason text, this callback and the permission name to
                // g.f.a.i.b.a.a; compression starts only from the callback's b() method.
                g.f.a.i.b.a.a(CompressPicActivity.this, "用于保存图片", new g.f.a.i.b.a.a_2() {
                    @Override
                    public void a() {
                        g.f.a.i.b.a.a_2.a_3.a(this);
                    }

                    @Override
                    public void b() {
                        CompressPicActivity.this.compressAll();
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
            }
        });
    }

    /**
     * Disabling both seek bars and the save button first keeps the fields the worker reads fixed
     * for the whole run and blocks a second tap from starting another run.
     */
    private void compressAll() {
        SeekBar sb_pixel = (SeekBar) findCachedView(R.id.sb_pixel);
        Intrinsics.checkNotNullExpressionValue(sb_pixel, "sb_pixel");
        sb_pixel.setEnabled(false);
        sb_pixel.setAlpha(0.5f);
        SeekBar sb_quality = (SeekBar) findCachedView(R.id.sb_quality);
        Intrinsics.checkNotNullExpressionValue(sb_quality, "sb_quality");
        sb_quality.setEnabled(false);
        sb_quality.setAlpha(0.5f);
        TextView qib_save = (TextView) findCachedView(R.id.qib_save);
        Intrinsics.checkNotNullExpressionValue(qib_save, "qib_save");
        qib_save.setEnabled(false);
        showLoadingDialog("压缩中...");
        new Thread(new Runnable() {
            @Override
            public final void run() {
                // Each picture gets a fresh name from FileNames.createFileName plus the chosen
                // suffix under the app's save path, e.g. ending in .webp when WebP is selected.
                for (b item : pictures) {
                    App app = App.getContext();
                    Intrinsics.checkNotNullExpressionValue(app, "App.getContext()");
                    String saveFile = app.getSavePath() + "/" + FileNames.createFileName() + suffix;
                    ImageCompressor.compress(item.o(), compressRatio, format, quality, saveFile);// 压缩后保存
                    g.f.a.i.a.t(CompressPicActivity.this, saveFile);
                }
                // This code runs on the worker thread, so UI work is posted back with
                // runOnUiThread; the screen closes only after every picture in the loop has been
                // processed.
                CompressPicActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        dismissLoading();
                        Toast.makeText(CompressPicActivity.this, "压缩完成~", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }
        }).start();
    }

    @SuppressLint("SetTextI18n")
    private void updatePageInfo(int position) {
        // Position must index into pictures; the label is one-based, so position 0 of 3 pictures
        // reads "1/3".
        b picture = pictures.get(position);
        TextView tv_compress_pic_index = (TextView) findCachedView(R.id.tv_compress_pic_index);
        Intrinsics.checkNotNullExpressionValue(tv_compress_pic_index, "tv_compress_pic_index");
        StringBuilder sb = new StringBuilder();
        sb.append(position + 1);
        sb.append('/');
        sb.append(pictures.size());
        tv_compress_pic_index.setText(sb.toString());
        TextView tv_compress_pic_info = (TextView) findCachedView(R.id.tv_compress_pic_info);
        Intrinsics.checkNotNullExpressionValue(tv_compress_pic_info, "tv_compress_pic_info");
        tv_compress_pic_info.setText(picture.s() + "x" + picture.l() + "  " + picture.p());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compress_pic;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle("图片压缩");
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CompressPicActivity.this.finish();
            }
        });
        // The key must match the one Companion.start writes; a null or empty list shows an error
        // toast and finishes before any view setup.
        ArrayList<b> pics = getIntent().getParcelableArrayListExtra("PICS");
        if (pics != null && !pics.isEmpty()) {
            pictures = pics;
        } else {
            Toast.makeText(this, "图片错误！", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        ArrayList<BaseFragment> list = new ArrayList<>();
        for (b item : pictures) {
            list.add(new CompressPicFragment(item.o()));
        }
        PicPagerAdapter adapter = new PicPagerAdapter(this, list);
        ViewPager2 viewPager2 = (ViewPager2) findCachedView(R.id.vp2_compress_pic);
        Intrinsics.checkNotNullExpressionValue(viewPager2, "vp2_compress_pic");
        viewPager2.setAdapter(adapter);
        viewPager2.registerOnPageChangeCallback(pageListener);
        // A limit equal to the number of pictures keeps every page's fragment alive while paging.
        viewPager2.setOffscreenPageLimit(adapter.getItemCount());
        // The list has at least one entry here, so index 0 exists and the labels show the first
        // page immediately.
        updatePageInfo(0);
        setupListeners();
    }

    /**
     * Maps a view id to its looked-up view and is created lazily on first use.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * A null findViewById result is stored too, but get then returns null again, so the lookup
     * simply repeats on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        ((ViewPager2) findCachedView(R.id.vp2_compress_pic)).unregisterOnPageChangeCallback(pageListener);
        super.onDestroy();
    }


    /**
     * These static forwarders expose the private methods and fields of the activity to callers
     * holding an activity reference.
     */
    public static final void onPageSelected(CompressPicActivity activity, int position) {
        activity.updatePageInfo(position);
    }

    public static final void hideLoading(CompressPicActivity activity) {
        activity.dismissLoading();
    }

    public static final void onPermissionGranted(CompressPicActivity activity) {
        activity.compressAll();
    }

    public static final Bitmap.CompressFormat getFormat(CompressPicActivity activity) {
        return activity.format;
    }

    public static final void setFormat(CompressPicActivity activity, Bitmap.CompressFormat format) {
        activity.format = format;
    }

    /**
     * When initView never assigned the list, this throws an uninitialized-property exception
     * instead of returning null.
     */
    public static final ArrayList getPictures(CompressPicActivity activity) {
        if (activity.pictures == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pictures");
            throw null;
        }
        return activity.pictures;
    }

    public static final float getCompressRatio(CompressPicActivity activity) {
        return activity.compressRatio;
    }

    public static final void setCompressRatio(CompressPicActivity activity, float compressRatio) {
        activity.compressRatio = compressRatio;
    }

    public static final int getQuality(CompressPicActivity activity) {
        return activity.quality;
    }

    public static final void setQuality(CompressPicActivity activity, int quality) {
        activity.quality = quality;
    }

    public static final String getSuffix(CompressPicActivity activity) {
        return activity.suffix;
    }

    public static final void setSuffix(CompressPicActivity activity, String suffix) {
        activity.suffix = suffix;
    }

    /**
     * A single shared instance through which callers start this screen.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        /**
         * A null context starts nothing, while a null list throws from the parameter check; the
         * list travels as the "PICS" extra that initView reads.
         */
        public final void start(Context context, ArrayList<b> pics) {
            Intrinsics.checkNotNullParameter(pics, "pics");
            if (context != null) {
                AnkoInternals.internalStartActivity(context, CompressPicActivity.class, new Pair[]{TuplesKt.to("PICS", pics)});
            }
        }

        private Companion() {
        }

        /**
         * This constructor ignores its marker argument and delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}

package zuo.hu.chuan;

import com.huchuan.yi.huanji.R;

/**
 * The view ids that CompressPicActivity and CompressPicFragment look up.
 */
public final class ViewIds {
    public static final int topBar = R.id.topbar;
    public static final int vp2_compress_pic = R.id.vp2_compress_pic;
    public static final int tv_compress_pic_index = R.id.tv_compress_pic_index;
    public static final int tv_compress_pic_info = R.id.tv_compress_pic_info;
    public static final int sb_pixel = R.id.sb_pixel;
    public static final int tv_pixel = R.id.tv_pixel;
    public static final int sb_quality = R.id.sb_quality;
    public static final int tv_quality = R.id.tv_quality;
    public static final int rg_format = R.id.rg_format;
    public static final int qib_save = R.id.qib_save;
    public static final int image = R.id.image;
}

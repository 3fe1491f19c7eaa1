/*
 * Reads a media file's bit rate and frame rate from RxFFmpeg when it is built.
 */
package zuo.hu.chuan.entity.event;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public class RxFFmpegMediaInfo {

    private static final String BIT_RATE_TITLE = "videostream_codecpar_bit_rate";
    private static final String FRAME_RATE_TITLE = "videostream_r_frame_rate";

    /**
     * Fallback values, kept when the matching key is absent from the media info.
     */
    private float bitRate = 400;
    private float frameRate = 50;

    private final String path;


    public RxFFmpegMediaInfo(String path) {
        this.path = path;
        // The native call runs right here in the constructor. Its result must be non-null, or
        // split throws.
        String mediaInfo = RxFFmpegInvoke.getInstance().getMediaInfo(path);
        System.out.println(mediaInfo);
        // The info text is split on ';' into entries and each entry on '='. Only pair[1] is read,
        // so text after a second '=' is dropped. Each value keeps the text before its last space:
        // "25 fps" gives "25", parsed as 25.0.
        String[] entries = mediaInfo.split(";");
        for (String entry : entries) {
            String[] pair = entry.split("=");
            if (pair.length > 1) {
                if (pair[0].equals(BIT_RATE_TITLE)) {
                    // A value with no space gives lastIndexOf -1, and substring then throws
                    // StringIndexOutOfBoundsException. Non-numeric text makes parseFloat throw
                    // NumberFormatException.
                    bitRate = Float.parseFloat(pair[1].substring(0, pair[1].lastIndexOf(" ")));
                }
                if (pair[0].equals(FRAME_RATE_TITLE)) {
                    frameRate = Float.parseFloat(pair[1].substring(0, pair[1].lastIndexOf(" ")));
                }
            }
        }
    }

    public float getBitRate() {
        return bitRate;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public String getPath() {
        return path;
    }

    /**
     * Prints to stdout, not Android's log.
     */
    public void print() {
        System.out.println("RxFFmpegMediaInfo{" +
                "bitRate=" + bitRate +
                ", frameRate=" + frameRate +
                '\'' +
                '}');
    }
}

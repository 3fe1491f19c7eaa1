// Stand-in for RxFFmpeg's RxFFmpegInvoke (not served): hands on to Debian's ffprobe and ffmpeg.
package io.microshow.rxffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Unlike RxFFmpeg, which runs FFmpeg in-process through its native library, each call here starts
 * ffprobe or ffmpeg as a separate process and waits for it.
 */
public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke instance = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return instance;
    }

    /**
     * The first video stream's bit rate (kb/s) and frame rate (fps) as "key=value unit;" pairs;
     * a value that ffprobe can't tell is left out.
     */
    public String getMediaInfo(String path) {
        // Only bit rate and frame rate are given, where RxFFmpeg reports more of the file's
        // properties.
        StringBuilder info = new StringBuilder();
        String out = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=bit_rate,r_frame_rate", "-of", "default=noprint_wrappers=1", path);
        for (String line : out.split("\n")) {
            String[] pair = line.trim().split("=");
            try {
                if (pair[0].equals("bit_rate")) {
                    info.append("videostream_codecpar_bit_rate=").append(Long.parseLong(pair[1]) / 1000f).append(" kb/s;");
                } else if (pair[0].equals("r_frame_rate")) {
                    String[] rate = pair[1].split("/");
                    info.append("videostream_r_frame_rate=").append(Float.parseFloat(rate[0]) / Float.parseFloat(rate[1])).append(" fps;");
                }
            } catch (RuntimeException e) {
                // "N/A" or a missing value: the key is left out
            }
        }
        return info.toString();
    }

    /**
     * Runs an ffmpeg command line, its first word "ffmpeg". Returns 0 on success, else the exit
     * code (-1 when ffmpeg could not run).
     */
    public int runCommand(String[] command) {
        try {
            Process process = new ProcessBuilder(Arrays.asList(command)).redirectErrorStream(true).start();
            read(process.getInputStream());
            return process.waitFor();
        } catch (IOException | InterruptedException e) {
            return -1;
        }
    }

    private static String run(String... command) {
        try {
            Process process = new ProcessBuilder(command).start();
            String out = read(process.getInputStream());
            process.waitFor();
            return out;
        } catch (IOException | InterruptedException e) {
            return "";
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}

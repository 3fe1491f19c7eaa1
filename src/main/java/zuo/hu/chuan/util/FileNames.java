/*
 * Makes distinct file names: a US-locale time stamp down to the millisecond, then an underscore
 * and a counter shared across threads, so calls in the same millisecond still differ.
 */
package zuo.hu.chuan.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class FileNames {
    private static final AtomicInteger counter = new AtomicInteger();

    /**
     * A time stamp and a running number, so two calls in one millisecond still differ.
     */
    public static String createFileName() {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return time + "_" + counter.incrementAndGet();
    }
}

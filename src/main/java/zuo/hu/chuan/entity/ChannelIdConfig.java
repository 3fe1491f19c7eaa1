/*
 * Maps the build's channel name to a numeric channel id through a fixed table.
 */
package zuo.hu.chuan.entity;

import com.huchuan.yi.huanji.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import zuo.hu.chuan.App;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    /**
     * A mutable HashMap built with Kotlin helpers; the nine keys are matched exactly, so case
     * matters.
     */
    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo",9),
            TuplesKt.to("xiaomi", 11),

            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent",13),
            TuplesKt.to("wandoujia", 14),
            TuplesKt.to("three",15),
            TuplesKt.to("baidu", 16),

            TuplesKt.to("meizu", 17)
    );

    private ChannelIdConfig() {
    }

    /**
     * Reads R.string.channel through App.getContext(), so App must have its context before this
     * call; a name missing from the table returns null.
     */
    public static final Integer getValue() {
        String channel = App.getContext().getString(R.string.channel);
        return values.get(channel);
    }
}

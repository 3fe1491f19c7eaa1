package zuo.hu.chuan.entity;

import com.huchuan.yi.huanji.R;

import i.m;
import i.r.z;

import java.util.HashMap;

import zuo.hu.chuan.App;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    /**
     * Keys must match the channel string resource exactly, and case matters.
     */
    private static final HashMap<String, Integer> values = z.e(
            m.a("huawei", 8),
            m.a("vivo",9),
            m.a("xiaomi", 11),

            m.a("oppo", 12),
            m.a("tecent",13),
            m.a("wandoujia", 14),
            m.a("three",15),
            m.a("baidu", 16),

            m.a("meizu", 17)
    );

    private ChannelIdConfig() {
    }

    /**
     * Returns null for any channel name not in the table, so callers must handle null.
     */
    public static final Integer getValue() {
        String channel = App.a().getString(R.string.channel);
        return values.get(channel);
    }
}

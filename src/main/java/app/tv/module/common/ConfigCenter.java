package app.tv.module.common;

import com.youku.android.mws.provider.config.ConfigProxy;

/**
 * The detail page's switches from the remote configuration, read once when first asked: the
 * marquees of the head's title, notice and episodes and the "see only him" feature.
 */
public class ConfigCenter {
    /**
     * Built by the first getInstance call and kept, so the five switches are read from ConfigProxy
     * once per instance and never refreshed.
     */
    private static ConfigCenter sInstance;
    public final boolean marqueeEnabled;
    public final boolean noticeEnabled;
    public final boolean noticeMarqueeEnabled;
    public final boolean sequenceMarqueeEnabled;
    public final boolean seeTaEnabled;

    public ConfigCenter() {
        ConfigProxy config = ConfigProxy.getProxy();
        // Each read passes true as its second argument except the see-ta switch, which passes
        // false.
        marqueeEnabled = config.getBoolValue("detail_title_marquee", true);
        noticeEnabled = config.getBoolValue("detail_notice_enable", true);
        noticeMarqueeEnabled = config.getBoolValue("detail_notice_marquee", true);
        sequenceMarqueeEnabled = config.getBoolValue("detail_sequence_marquee", true);
        seeTaEnabled = config.getBoolValue("detail_seeta", false);
    }

    /**
     * Synchronized so that two first callers racing here cannot build two instances with
     * separately read values.
     */
    public static synchronized ConfigCenter getInstance() {
        if (sInstance == null) {
            sInstance = new ConfigCenter();
        }
        return sInstance;
    }

    public boolean isMarqueeEnabled() {
        return marqueeEnabled;
    }

    public boolean isNoticeEnabled() {
        return noticeEnabled;
    }

    public boolean isNoticeMarqueeEnabled() {
        return noticeMarqueeEnabled;
    }

    public boolean isSequenceMarqueeEnabled() {
        return sequenceMarqueeEnabled;
    }

    public boolean isSeeTaEnabled() {
        return seeTaEnabled;
    }
}

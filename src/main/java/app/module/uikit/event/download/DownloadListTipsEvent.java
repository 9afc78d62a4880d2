package app.module.uikit.event.download;

import com.youku.raptor.foundation.eventBus.interfaces.Event;

/**
 * Tells the top bar whether the top bar's download button shows its tips.
 */
public class DownloadListTipsEvent extends Event {
    public DownloadListTipsEvent(Boolean showTips) {
        super(getEventType(), showTips);
    }

    public static String getEventType() {
        return "tabBar_download_list_tips";
    }
}

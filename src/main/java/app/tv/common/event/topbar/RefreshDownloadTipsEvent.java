package app.tv.common.event.topbar;

import com.youku.raptor.foundation.eventBus.interfaces.Event;

/**
 * Tells the top bar's download button whether to show its tips.
 */
public class RefreshDownloadTipsEvent extends Event {
    public RefreshDownloadTipsEvent(boolean showTips) {
        super(getEventType(), showTips);
    }

    public static String getEventType() {
        return "tabBar_download_list_tips";
    }
}

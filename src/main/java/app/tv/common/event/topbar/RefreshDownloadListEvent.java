package app.tv.common.event.topbar;

import com.youku.raptor.foundation.eventBus.interfaces.Event;

/**
 * Tells the top bar's download button its count label; a null label hides the badge.
 */
public class RefreshDownloadListEvent extends Event {
    public RefreshDownloadListEvent(String label) {
        super(getEventType(), label);
    }

    public static String getEventType() {
        return "tabBar_download_list";
    }
}

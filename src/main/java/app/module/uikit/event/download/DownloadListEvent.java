package app.module.uikit.event.download;

import com.youku.raptor.foundation.eventBus.interfaces.Event;

/**
 * Tells the top bar the number of running downloads shown on the top bar's download button (null hides it).
 */
public class DownloadListEvent extends Event {
    public DownloadListEvent(String count) {
        super(getEventType(), count);
    }

    public static String getEventType() {
        return "tabBar_download_list";
    }
}

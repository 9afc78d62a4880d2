package app.tv.uikit.event.topbar;

import com.youku.raptor.foundation.eventBus.interfaces.Event;

/**
 * Tells the page which regions of the top bar its buttons now take.
 */
public class TopBarRegionChangedEvent extends Event {
    public TopBarRegionChangedEvent(Object usedRegions) {
        super(getEventType(), usedRegions);
    }

    public static String getEventType() {
        return "tabBar_regionChange";
    }
}

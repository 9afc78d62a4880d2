/*
 * Event-bus event marking that the home page is shown, tagged with the fixed type "home_page_show"
 * so subscribers can match it.
 */
package home.event;

import com.youku.raptor.foundation.eventBus.interfaces.Event;

public class HomePageShowEvent extends Event {

    public HomePageShowEvent() {
        super();
        this.eventType = getEventType();
    }

    public static String getEventType() {
        return "home_page_show";
    }
}

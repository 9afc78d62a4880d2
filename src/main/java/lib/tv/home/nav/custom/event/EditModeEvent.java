package lib.tv.home.nav.custom.event;

import com.youku.raptor.foundation.eventBus.interfaces.Event;

/** The navigation's order or its mode changed: the home reloads its tabs. */
public class EditModeEvent extends Event {
    public static final String EVENT_TYPE = "event_custom_nav_edit_mode";

    public EditModeEvent() {
        super(EVENT_TYPE);
    }

    public static String getEventType() {
        return EVENT_TYPE;
    }
}

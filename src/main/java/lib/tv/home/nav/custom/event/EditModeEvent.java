package lib.tv.home.nav.custom.event;

import com.youku.raptor.foundation.eventBus.interfaces.Event;

/** The navigation's order or its mode changed (the home module's own home page, which would reload its tabs on it, is not in the tree). */
public class EditModeEvent extends Event {
    public static final String EVENT_TYPE = "event_custom_nav_edit_mode";

    public EditModeEvent() {
        super(EVENT_TYPE);
    }
}

package app.bluray.module.event.model;

import com.youku.raptor.foundation.eventBus.interfaces.Event;

/**
 * Asks the page to paint its background in the given colour, such as "#00000000".
 */
public class BackgroundColorEvent extends Event {
    public BackgroundColorEvent(String color) {
        super(getEventType(), color);
    }

    public static String getEventType() {
        return "detail_background_color";
    }
}

package core.tv.app.event.key;

import com.youku.raptor.foundation.eventBus.interfaces.Event;

/**
 * A key pressed while a message popup shows, handed on to the popup (param: the key code).
 */
public class KeyCodeEvent extends Event {
    public static final String EVENT_TYPE = "event_msg_popup_key_code";

    public KeyCodeEvent(int keyCode) {
        super(EVENT_TYPE, keyCode);
    }
}

/*
 * Event-bus event whose static getEventType returns "full_reset_play".
 */
package app.bluray.detail.full;

import com.youku.raptor.foundation.eventBus.interfaces.Event;

public class ResetPlayEvent extends Event{

    public static String getEventType() {
        return "full_reset_play";
    }
}

/*
 * Event-bus event whose static getEventType returns "full_play_set_ratio".
 */
package app.bluray.detail.full;

import com.youku.raptor.foundation.eventBus.interfaces.Event;

public class SetRatioEvent extends Event {
    public static String getEventType (){
        return "full_play_set_ratio";
    }
}

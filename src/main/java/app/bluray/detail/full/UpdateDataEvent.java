/*
 * Parameterless event whose constructor sets the instance type to "full_update_data".
 */
package app.bluray.detail.full;

import com.youku.raptor.foundation.eventBus.interfaces.Event;

public class UpdateDataEvent extends Event{
    public UpdateDataEvent(){
        eventType = getEventType();
    }

    public static String getEventType(){
        return "full_update_data";
    }
}

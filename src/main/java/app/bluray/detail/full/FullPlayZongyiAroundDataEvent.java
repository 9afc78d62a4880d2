/*
 * Event bus event with no payload, identified by the type string full_play_zongyi_around_data.
 */
package app.bluray.detail.full;

import com.youku.raptor.foundation.eventBus.interfaces.Event;

public class FullPlayZongyiAroundDataEvent extends Event {
    /**
     * 标识事件类型
     */
    public static String getEventType() {
        return "full_play_zongyi_around_data";
    }

}

/*
 * Event bus event with no payload, identified by the type string full_play_xuanji_show.
 */
package app.bluray.detail.full;

import com.youku.raptor.foundation.eventBus.interfaces.Event;

public class FullPlayXuanjiShowEvent extends Event {

    /**
     * 标识事件类型
     */
    public static String getEventType() {
        return "full_play_xuanji_show";
    }

}

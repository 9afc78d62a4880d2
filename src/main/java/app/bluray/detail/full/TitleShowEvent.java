/*
 * Event carrying a VideoList as its parameter; the constructor sets both param and the type
 * "full_play_title_show", so each instance holds its own type string.
 */
package app.bluray.detail.full;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.uikit.item.impl.video.entity.VideoList;

public class TitleShowEvent extends Event{

    public TitleShowEvent(VideoList videoList){
        param = videoList;
        eventType = getEventType();
    }

    public static String getEventType(){
        return "full_play_title_show";
    }
}

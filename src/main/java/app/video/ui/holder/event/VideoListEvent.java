package app.video.ui.holder.event;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.uikit.item.impl.video.entity.VideoList;

/**
 * The video list of a holder after it switched videos.
 */
public class VideoListEvent extends Event {
    public VideoListEvent(VideoList videoList) {
        super(getEventType(), videoList);
    }

    public static String getEventType() {
        return "video_list_changed";
    }
}

package app.playfull.callback;

import com.youku.raptor.foundation.eventBus.interfaces.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * "原盘下载" chosen in the player: the detail page's download view downloads the show's video.
 */
public class FullPlayDownloadEvent extends Event {
    public static final String EVENT_TYPE = "full_play_download_movie";

    public FullPlayDownloadEvent(String showId, String vid, int index) {
        super(EVENT_TYPE);
        Map<String, Object> params = new HashMap<>();
        params.put("showid", showId);
        params.put("vid", vid);
        params.put("index", index);
        param = params;
    }
}

package core.media.player.track.vip;

import com.youku.raptor.foundation.reporter.UTReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * The player's VIP guide reports: a custom event of a page with its message.
 */
public class Tracker {
    public static void trackCstm(String pageName, String eventId, String message) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("event_id", eventId);
        params.put("message", message);
        UTReporter.getGlobalInstance().reportCustomizedEvent("vip_guide", params, pageName, null);
    }
}

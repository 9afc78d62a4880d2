package app.stats.ut;

import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.HashMap;
import java.util.Map;

/**
 * The analytics bridge that the host hands to AliPlayerStatsSender: each stats event goes to the
 * analytics tracker as a custom event of its page, with its id, type and SDK name among its
 * properties.
 */
public class UtAnalyticsSender implements AliPlayerStatsSender.AliPlayerUtSender {

    /** Hands the bridge to the first sender StatsManager asks and turns that sender on. */
    public static void install() {
        AliPlayerStatsSender.getInstance().utSender = new UtAnalyticsSender();
        AliPlayerStatsSender.getInstance().enabled = true;
    }

    @Override
    public void send(String sdkName, int eventId, String eventName, String pageName, String eventType,
                     Map<String, String> params) {
        Map<String, String> properties = new HashMap<>(params);
        properties.put("sdkName", sdkName);
        properties.put("eventId", String.valueOf(eventId));
        properties.put("eventType", eventType);
        UTAnalytics.getInstance().getDefaultTracker().send(new UTHitBuilders.UTCustomHitBuilder(eventName)
                .setEventPage(pageName).setProperties(properties).build());
    }
}

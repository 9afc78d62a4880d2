/*
 * Fallback sender that discards every event; used when no real sender is enabled.
 */
package app.stats;

import java.util.Map;

public class NoOpStatsSender implements StatsSender {
    @Override
    public void send(int eventId, String eventName, String pageName, String eventType,
                     Map<String, String> params) {

    }
}

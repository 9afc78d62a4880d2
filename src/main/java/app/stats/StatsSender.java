/*
 * Contract for stats backends: deliver one event with its id, names and string parameters.
 */
package app.stats;

import java.util.Map;

public interface StatsSender {
    void send(int eventId, String eventName, String pageName, String eventType, Map<String, String> params);
}

/*
 * Times how long a tab stays shown and reports it as a custom event named after the tracker,
 * carrying its properties plus the elapsed milliseconds.
 */
package app.page.stat;

import android.os.SystemClock;

import com.youku.raptor.foundation.reporter.UTReporter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks how long one tab is shown: between start and stop, reported with the tab's values when it
 * stops.
 */
public class TabTracker {
    public final String name;
    public final Map<String, String> properties;
    public long startTime;

    public TabTracker(String name, Map<String, String> properties) {
        this.name = name;
        this.properties = properties != null ? properties : new ConcurrentHashMap<String, String>();
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        // Zero means no pending start, so stopping twice or before start sends nothing.
        if (startTime == 0) {
            return;
        }
        // Copies the properties so duration stays out of the shared map; start at 5000 ms, stop at
        // 8200 ms reports 3200.
        Map<String, String> params = new ConcurrentHashMap<>(properties);
        params.put("duration", String.valueOf(SystemClock.elapsedRealtime() - startTime));
        startTime = 0;
        UTReporter.getGlobalInstance().reportCustomizedEvent(name, params, name, null);
    }
}

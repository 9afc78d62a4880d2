/*
 * Checks that the stats manager writes error and timed events to the analytics log tag, and that a
 * timed event is sent only when its end follows a matching start.
 */
package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.youku.ups.moduletype.UpsModuleType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.errorcode.ModuleInfo;
import app.errorcode.ModuleProvider;

@RunWith(RobolectricTestRunner.class)
public class StatsManagerTest {
    /**
     * A provider whose module is the UPS module type, passed as the source module of each event
     * sent here.
     */
    private final ModuleProvider ups = new ModuleProvider() {
        @Override
        public ModuleInfo getModule() {
            return UpsModuleType.ModuleType_Ups;
        }
    };

    /**
     * Events are read back from the log lines under the analytics tag, where the tracker installed
     * at start writes them.
     */
    private static List<ShadowLog.LogItem> events() {
        return ShadowLog.getLogsForTag("UTAnalytics");
    }

    @Test
    public void eventsReachTheAnalyticsTrackerThatTheStartInstalls() {
        StatsManager.getInstance().sendErrorEvent(ups, "AliPlayer_Ups_Error", 31004008, StatsManager.createEventParams());
        String event = events().get(0).msg;
        assertTrue(event.contains("event=AliPlayer_Ups_Error"));
        assertTrue(event.contains("errorCode=31004008"));
        // Module and event ids are not passed in this call, so the manager adds them to the
        // message itself.
        assertTrue(event.contains("moduleId=3"));
        assertTrue(event.contains("eventId=12010"));
    }

    @Test
    public void anEndWithoutItsStartIsNotSent() {
        StatsManager.getInstance().endEvent(ups, "AliPlayer_Ups_Cost", StatsManager.createEventParams());
        assertTrue(events().isEmpty());

        StatsManager.getInstance().startEvent("AliPlayer_Ups_Cost");
        StatsManager.getInstance().endEvent(ups, "AliPlayer_Ups_Cost", StatsManager.createEventParams());
        assertEquals(1, events().size());
        assertTrue(events().get(0).msg.contains("eventDuration="));
    }
}

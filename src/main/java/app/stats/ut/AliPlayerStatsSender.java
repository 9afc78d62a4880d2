/*
 * Forwards events to a pluggable UT sender and adds the base SDK name in front of the event
 * fields. StatsManager prefers this sender whenever it is enabled.
 */
package app.stats.ut;

import java.util.Map;

import app.stats.AbstractStatsBase;
import app.util.LogHelper;

public class AliPlayerStatsSender extends AbstractStatsBase {
    public final String logTag = "Ap_Common_" + com.calbetra.agileplugin.redirect.Class.getSimpleName(AliPlayerStatsSender.class);

    /**
     * Must be assigned before events arrive; while it is null, send logs an error and the event is
     * dropped.
     */
    public AliPlayerUtSender utSender;
    public static AliPlayerStatsSender instance;

    public interface AliPlayerUtSender {
        void send(String sdkName, int eventId, String eventName, String pageName, String eventType,
                  Map<String, String> params);
    }

    public static AliPlayerStatsSender getInstance() {
        if (instance == null) {
            instance = new AliPlayerStatsSender();
        }
        return instance;
    }

    @Override
    public void send(int eventId, String eventName, String pageName, String eventType,
                     Map<String, String> params) {
        if (utSender == null) {
            LogHelper.error(logTag, "sendEvent, uTSender is null");
            return;
        }
        // sdkName comes from the base class, so every event carries the same SDK label.
        utSender.send(sdkName, eventId, eventName, pageName, eventType, params);
    }
}

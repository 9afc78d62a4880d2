/*
 * Forwards events to a pluggable common UT sender, adding an app key and the base SDK name in
 * front of the event fields. StatsManager uses it only when the AliPlayer sender is disabled and
 * this one is enabled.
 */
package app.stats.ut;

import java.util.Map;

import app.stats.AbstractStatsBase;
import app.util.LogHelper;

public class CommonStatsSender extends AbstractStatsBase {
    public final String logTag = "Ap_Common_" + com.calbetra.agileplugin.redirect.Class.getSimpleName(CommonStatsSender.class);

    public interface CommonUtSender {
        void send(String key, String sdkName, int eventId, String eventName, String pageName, String eventType,
                  Map<String, String> params);
    }

    public CommonUtSender utSender;
    public static CommonStatsSender instance;

    public static CommonStatsSender getInstance() {
        if (instance == null) {
            instance = new CommonStatsSender();
        }
        return instance;
    }

    @Override
    public void send(int eventId, String eventName, String pageName, String eventType,
                     Map<String, String> params) {
        // Without an injected utSender, the event is logged as an error and dropped.
        if (utSender == null) {
            LogHelper.error(logTag, "sendEvent, uTSender is null");
            return;
        }
        final String appKey = "YOUR_APP_KEY";
        utSender.send(appKey, sdkName, eventId, eventName, pageName, eventType, params);
    }
}

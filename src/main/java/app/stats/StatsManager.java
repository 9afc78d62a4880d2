/*
 * Sends stats events through the first enabled sender: the AliPlayer sender, then the common one,
 * otherwise a discarding one. startEvent records a time and endEvent adds the elapsed seconds
 * before sending, while plain and error events go out at once with fixed event ids. Each send adds
 * the module id and reads the page name and event type from ParamsHolder.
 */
package app.stats;

import java.util.HashMap;
import java.util.Map;

import app.errorcode.ModuleProvider;
import app.stats.params.CommonParams;
import app.stats.params.EventParams;
import app.stats.params.ParamsHolder;
import app.stats.ut.AliPlayerStatsSender;
import app.stats.ut.CommonStatsSender;
import app.util.LogHelper;

public class StatsManager {
    public final String tag = "Ap_Common_" + com.calbetra.agileplugin.redirect.Class.getSimpleName(StatsManager.class);

    public static StatsManager instance;

    /**
     * Start times in milliseconds keyed by event name. Starting the same name again overwrites the
     * earlier time.
     */
    public Map<String, Long> eventStartTimes = new HashMap<>();

    /**
     * The choice is made again on every send, so enabling a sender takes effect immediately; when
     * none is enabled, a new discarding sender is created each time.
     */
    public final StatsSender getSender() {
        if (AliPlayerStatsSender.getInstance().isEnabled()) {
            return AliPlayerStatsSender.getInstance();
        } else if (CommonStatsSender.getInstance().isEnabled()) {
            return CommonStatsSender.getInstance();
        } else {
            LogHelper.info(tag, "getDefaultUtHelper is DefaultUtHelper");
            return new NoOpStatsSender();
        }
    }

    public static StatsManager getInstance() {
        if (instance == null) {
            instance = new StatsManager();
        }
        return instance;
    }

    public void startEvent(String eventName) {
        synchronized (StatsManager.class) {
            eventStartTimes.put(eventName, System.currentTimeMillis());
        }
    }

    public void endEvent(ModuleProvider moduleProvider, String eventName, EventParams eventParams) {
        synchronized (StatsManager.class) {
            // An end with no recorded start, including a second end for the same name, is logged
            // and nothing is sent.
            if (eventStartTimes.get(eventName) == null) {
                LogHelper.error(tag, "sendEventEnd eventName " + eventName + " is null");
                return;
            }

            // For a start at 1000 ms and an end at 3500 ms, the value is 2.5, stored as "2.5s".
            final float elapsedSec = (System.currentTimeMillis() - eventStartTimes.get(eventName)) / 1000f;
            eventParams.putParam("eventDuration", String.valueOf(elapsedSec) + "s");

            sendEvent(moduleProvider, eventName, eventParams);

            eventStartTimes.remove(eventName);
        }
    }

    public void sendEvent(ModuleProvider moduleProvider, String eventName, EventParams eventParams) {
        // The provider and its module must be non-null. The id overwrites any moduleId key already
        // in the params.
        eventParams.putParam("moduleId", String.valueOf(moduleProvider.getModule().getModuleId()));

        final StatsSender sender = getSender();
        sender.send(12009, eventName, ParamsHolder.getInstance().getPageName(),
                ParamsHolder.getInstance().getEventType(), eventParams.getParams());
    }

    public void sendErrorEvent(ModuleProvider moduleProvider, String eventName, int errorCode, EventParams eventParams) {
        eventParams.putParam("errorCode", String.valueOf(errorCode));

        eventParams.putParam("moduleId", String.valueOf(moduleProvider.getModule().getModuleId()));

        final StatsSender sender = getSender();
        sender.send(12010, eventName, ParamsHolder.getInstance().getPageName(),
                ParamsHolder.getInstance().getEventType(), eventParams.getParams());
    }

    /**
     * Starts from a copy of the common params taken now, so later changes to CommonParams do not
     * reach this object, and keys added afterwards override or extend the copy.
     */
    public static EventParams createEventParams() {
        final EventParams eventParams = new EventParams();
        final CommonParams commonParams = ParamsHolder.getInstance().getCommonParams();
        eventParams.setParams(commonParams.mergeParams(eventParams.getParams()));
        return eventParams;
    }
}

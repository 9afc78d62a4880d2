/*
 * Event-bus subscriber that acts on a single event type, "full_play_set_hdr", passing that event's
 * parameter to the holder's onAccountChanged.
 */
package app.fullscreen;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.tv.uiutils.log.Log;

public class HdrEventSubscriber implements ISubscriber {
    public final FullVideoHolder holder;

    public HdrEventSubscriber(FullVideoHolder videoHolder) {
        this.holder = videoHolder;
    }

    @Override
    public void onEvent(Event event) {
        // Null or invalid events are dropped, and every other event type falls through to the
        // empty default.
        if (event != null && event.isValid()) {
            Log.d("FullVideoHolder", "eventType===");
            switch (event.eventType) {
                case "full_play_set_hdr":
                    // A missing parameter skips the call, and a parameter that is not a String
                    // makes the cast throw ClassCastException.
                    if (event.param != null) {
                        this.holder.onAccountChanged((String) event.param);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}

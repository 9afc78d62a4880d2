/*
 * Event-bus subscriber that forwards just one event type to the holder and ignores every other
 * event.
 */
package app.player.api;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;

/**
 * Applies a language chosen in the player menu ("full_play_set_language") to the holder.
 */
public class EventSubscriber implements ISubscriber {
    public final VideoHolderFrame holder;

    public EventSubscriber(VideoHolderFrame holder) {
        this.holder = holder;
    }

    @Override
    public void onEvent(Event event) {
        // A null event, another event type or a param that is not a String is dropped; the
        // language code goes to the holder with the flag set.
        if (event != null && "full_play_set_language".equals(event.eventType) && event.param instanceof String) {
            holder.setLanguageCode((String) event.param, true);
        }
    }
}

package demo.support.jstest.helper;

import android.widget.Toast;

import com.youku.ott.uikit.ItemShowActivity_;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;

/**
 * The local event that a template's script posts reaches the demo page, which shows it.
 */
public class LocalEventListener implements ISubscriber {
    public final ItemShowActivity_ activity;

    public LocalEventListener(ItemShowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Event event) {
        Toast.makeText(activity, "local event: " + event.eventType, Toast.LENGTH_SHORT).show();
    }
}

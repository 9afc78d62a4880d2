package app.tv.ui.playmenu;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.tv.playmenu.PlayMenuDialog;

/**
 * Voice clicks an entry of the shown page by its name (the event's param).
 */
public class AsrSubscriber implements ISubscriber {
    public final PlayMenuDialog dialog;

    public AsrSubscriber(PlayMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onEvent(Event event) {
        if (event != null && event.param instanceof String && dialog.isShowing() && dialog.mViewPager != null) {
            dialog.asrClick(dialog.mViewPager.getCurrentItem(), (String) event.param);
        }
    }
}

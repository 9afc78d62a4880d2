package app.media.page.widget.touch;

import android.view.MotionEvent;

/**
 * A form that takes the page's touches first.
 */
public interface TouchHandlerForm {
    boolean dispatchTouch(MotionEvent event);
}

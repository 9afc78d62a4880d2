/*
 * Base for floating views, holding the context, the root layout that is returned as the root view,
 * and a visible flag.
 */
package home.intercept.view;

import android.support.annotation.NonNull;
import android.view.View;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.tv.home.floatIntercept.interfaces.IFloatingView;

public abstract class AbstractFloatingView implements IFloatingView {
    public RaptorContext context;
    public FocusRootLayout rootLayout;
    public boolean visible;

    public AbstractFloatingView(@NonNull RaptorContext context) {
        // setContext is overridable, so a subclass override runs here, before that subclass's own
        // field initializers.
        setContext(context);
    }

    public void setContext(RaptorContext context) {
        this.context = context;
    }

    public View getRootView() {
        return rootLayout;
    }
}

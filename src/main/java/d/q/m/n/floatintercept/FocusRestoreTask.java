/*
 * Moves focus from the page container to the floating view once the show has settled. It is posted
 * by showWithoutAnimation with a 100 ms delay.
 */
package d.q.m.n.floatintercept;

import android.view.View;
import android.view.ViewGroup;

import com.youku.raptor.framework.focus.interfaces.IFocusRoot;

public class FocusRestoreTask implements Runnable {
    public final FloatInterceptImpl host;

    public FocusRestoreTask(FloatInterceptImpl floatInterceptImpl) {
        this.host = floatInterceptImpl;
    }

    @Override // java.lang.Runnable
    public void run() {
        // This check also guarantees floatingView is non-null for the calls below; if the view was
        // dismissed in the meantime, the task does nothing.
        if (this.host.isFloatingViewAttached()) {
            View focusedChild = FloatInterceptImpl.getContainer(this.host).getPageContainer().getFocusedChild();
            // When the page's focused child is a ViewGroup with this resource id, its own focused
            // child is stored as the host's hostView.
            if (focusedChild instanceof ViewGroup && focusedChild.getId() == 2131296585) {
                FloatInterceptImpl.setHostView(this.host, ((ViewGroup) focusedChild).getFocusedChild());
            }
            // Starts the floating view's focus render and clears its current focus before
            // requestFocus, then stops the page's render so only one of them draws focus.
            if (FloatInterceptImpl.getFloatingView(this.host).getMainView() instanceof IFocusRoot) {
                ((IFocusRoot) FloatInterceptImpl.getFloatingView(this.host).getMainView()).getFocusRender().start();
                ((IFocusRoot) FloatInterceptImpl.getFloatingView(this.host).getMainView()).getFocusRender().clearCurrentFocus();
            }
            FloatInterceptImpl.getFloatingView(this.host).getMainView().requestFocus();
            FloatInterceptImpl.getContainer(this.host).getPageContainer().getFocusRender().stop();
        }
    }
}

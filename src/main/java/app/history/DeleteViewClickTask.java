/*
 * Wraps a single DeleteView.changeDeleteViewSize call, with the flag fixed at construction, so the
 * resize can be handed to anything that runs a Runnable.
 */
package app.history;

import com.youku.bluray.downloadui.history.DeleteView;

public class DeleteViewClickTask implements Runnable {

    public final DeleteView view;
    public final boolean expanded;

    public DeleteViewClickTask(DeleteView view, boolean expanded) {
        this.view = view;
        this.expanded = expanded;
    }

    @Override
    public void run() {
        view.changeDeleteViewSize(expanded);
    }
}

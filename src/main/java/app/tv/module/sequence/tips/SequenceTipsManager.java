/*
 * Places a single text tip just below a given item view, inflating it from the stub on first use
 * and keeping that view for later calls. Titles and messages both go through the same placement,
 * which moves the tip by the item's window offset from the tip's parent, plus the item's height
 * and the configured offset. dismiss hides the tip without removing it. After release drops the
 * stub and the view, show does nothing.
 */
package app.tv.module.sequence.tips;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

/**
 * The tip over the episode in focus: its title, or a message (an episode that cannot play), lined
 * up with the episode, the offset under it; it goes when dismissed.
 */
public class SequenceTipsManager {
    public ViewStub stub;
    public TextView tipView;
    public int offset;

    public SequenceTipsManager(ViewStub stub, int offset) {
        this.stub = stub;
        this.offset = offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void showTitle(String title, View item) {
        show(title, item);
    }

    public void showMessage(String message, View item) {
        show(message, item);
    }

    private void show(String text, View item) {
        // A stub loses its parent once it has been inflated, so this check inflates at most once
        // for each stub.
        if (tipView == null && stub != null && stub.getParent() != null) {
            tipView = (TextView) stub.inflate();
        }
        if (tipView == null || text == null || item == null) {
            return;
        }
        tipView.setText(text);
        int[] itemLocation = new int[2];
        int[] parentLocation = new int[2];
        item.getLocationInWindow(itemLocation);
        ((View) tipView.getParent()).getLocationInWindow(parentLocation);
        // Translation is measured from the tip's parent. An item at window (300, 200) and a parent
        // at (0, 50), with item height 80 and offset 10, give a translation of (300, 240).
        tipView.setTranslationX(itemLocation[0] - parentLocation[0]);
        tipView.setTranslationY(itemLocation[1] - parentLocation[1] + item.getHeight() + offset);
        tipView.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
    }

    public void release() {
        tipView = null;
        stub = null;
    }
}

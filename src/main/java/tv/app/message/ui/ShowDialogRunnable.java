package tv.app.message.ui;

import com.youku.message.ui.LottieTestActivity_;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.dialog.ItemContainerDialog;

/**
 * Shows the node's item in a dialog over the test page, unless the page is already closing.
 */
public class ShowDialogRunnable implements Runnable {
    public final LottieTestActivity_ activity;
    public final ENode node;

    public ShowDialogRunnable(LottieTestActivity_ activity, ENode node) {
        this.activity = activity;
        this.node = node;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        ItemContainerDialog dialog = LottieTestActivity_.setDialog(activity, new ItemContainerDialog(activity, node));
        dialog.show();
    }
}

/*
 * Applies stored toolbar info and a label to the activity's top bar and then calls hideLogo(2),
 * but only once the activity has a root view.
 */
package app.home.activity;

import com.youku.bluray.downloadui.home.activity.HomeActivity_;
import com.youku.tv.common.entity.EToolBarInfo;

public class ToolbarInfoRunnable implements Runnable {
    private final HomeActivity_ activity;
    private final EToolBarInfo toolbarInfo;
    private final String label;

    public ToolbarInfoRunnable(HomeActivity_ activity, EToolBarInfo toolbarInfo, String label) {
        this.activity = activity;
        this.toolbarInfo = toolbarInfo;
        this.label = label;
    }

    @Override
    public void run() {
        // A null root view drops this update entirely; it is not retried or queued.
        if (HomeActivity_.getRootView(activity) == null) {
            return;
        }

        HomeActivity_.applyTopBarInfo(activity, toolbarInfo, label);
        HomeActivity_.getTopBarForm(activity).hideLogo(2);
    }
}

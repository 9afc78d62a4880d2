/*
 * Runnable that requests focus for the activity's list, skipping the request while the empty view
 * is shown.
 */
package app.bluray.download.local;

import com.youku.bluray.downloadui.download.BlurayLocalActivity_;

public class FocusRequestTask implements Runnable {

    public final BlurayLocalActivity_ activity;

    public FocusRequestTask(BlurayLocalActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!BlurayLocalActivity_.getEmptyView(activity).isShown()) {
            BlurayLocalActivity_.getRecyclerView(activity).requestFocus();
        }
    }
}

/*
 * A Runnable that clears the activity's needs-refresh flag through the static
 * MyHistoryActivity_.setNeedsRefresh when it runs.
 */
package app.history;

import com.youku.bluray.downloadui.history.MyHistoryActivity_;

public class TabPageLayoutTask implements Runnable {

    public final MyHistoryActivity_ activity;

    public TabPageLayoutTask(MyHistoryActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyHistoryActivity_.setNeedsRefresh(activity, false);
    }
}

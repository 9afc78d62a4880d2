/*
 * A Runnable that shows the activity's loading indicator with an empty string and 200L when
 * loading is true, and hides it otherwise.
 */
package app.history;

import com.youku.bluray.downloadui.history.MyHistoryActivity_;

public class ShowLoadingTask implements Runnable {

    public final MyHistoryActivity_ activity;
    public final boolean loading;

    public ShowLoadingTask(MyHistoryActivity_ activity, boolean loading) {
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public void run() {
        if (loading) {
            activity.showLoading("", 200L);
        } else {
            activity.hideLoading();
        }
    }
}

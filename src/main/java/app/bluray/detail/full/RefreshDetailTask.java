/*
 * Runs the activity's callRequestFocusOnInitFinish step when executed, so that step can be posted
 * to run later.
 */
package app.bluray.detail.full;

import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;

public class RefreshDetailTask implements Runnable {
    public final BlurayDetailFullActivity_ activity;

    public RefreshDetailTask(BlurayDetailFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BlurayDetailFullActivity_.callRequestFocusOnInitFinish(activity);
    }
}

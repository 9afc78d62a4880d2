package app.tv.lib.home.task;

import com.youku.tv.home.activity.TabActivity_;

/** Prepares the channel page's data once its tab page is shown, unless the page is over. */
public class TriggerPrepareTask implements Runnable {
    public final TabActivity_ activity;

    public TriggerPrepareTask(TabActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!TabActivity_.checkActivityOver(activity)) {
            TabActivity_.triggerPrepare(activity);
        }
    }
}

/*
 * A Runnable that shows one toast with the stored message in the given activity, built through
 * YKToast's builder with duration value 1. Building happens inside run, so the toast is created on
 * whichever thread runs the task.
 */
package app.history;

import com.youku.bluray.downloadui.history.MyHistoryActivity_;
import com.youku.tv.resource.widget.YKToast;

public class ShowToastTask implements Runnable{

    public final MyHistoryActivity_ activity;
    public final String message;

    public ShowToastTask(MyHistoryActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        YKToast.YKToastBuilder builder = new YKToast.YKToastBuilder();
        builder.setContext(activity)
                .setDuration(1)
                .addText(message);
        builder.build().show();
    }
}

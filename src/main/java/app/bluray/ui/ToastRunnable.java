/*
 * Shows a status string as a YKToast when run, taking the Context from the RaptorContext of the
 * download test activity, so status updates can be posted to the UI thread as a Runnable.
 */
package app.bluray.ui;

import com.youku.bluray.downloadui.test.DownLoadTestActivity_;
import com.youku.tv.resource.widget.YKToast;

public class ToastRunnable implements Runnable {

    public final DownLoadTestActivity_ activity;
    public final String status;

    public ToastRunnable(DownLoadTestActivity_ activity, String status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void run() {
        new YKToast.YKToastBuilder().setContext(DownLoadTestActivity_.getRaptorContext(this.activity).getContext())
                .addText(this.status).build().show();
    }
}

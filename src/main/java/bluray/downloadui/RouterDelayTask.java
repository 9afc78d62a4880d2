/*
 * A Runnable that, when run, asks BlurayRouterActivity_ to open the detail page for the activity
 * it was built with. It holds a strong reference to that activity until then.
 */
package bluray.downloadui;

import com.youku.bluray.downloadui.BlurayRouterActivity_;

public class RouterDelayTask implements Runnable {
    public final BlurayRouterActivity_ activity;

    public RouterDelayTask(BlurayRouterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BlurayRouterActivity_.callOpenDetailPage(activity);
    }
}

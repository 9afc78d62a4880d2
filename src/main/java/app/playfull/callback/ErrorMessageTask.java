/*
 * Runnable that shows an error toast on the activity, choosing the template by error type. Type 2
 * uses the cache error tip, 0 the online error tip, and any other value the forced-cache error
 * tip; the message is substituted into the chosen template with String.format.
 */
package app.playfull.callback;

import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.playfull.PlayFullActivity_;
import com.youku.tv.playfull.R;

public class ErrorMessageTask implements Runnable {
    public final PlayFullActivity_ activity;
    public final int errorType;
    public final String message;

    public ErrorMessageTask(PlayFullActivity_ activity, int errorType, String message) {

        this.activity = activity;
        this.errorType = errorType;
        this.message = message;
    }

    @Override
    public void run() {
        if (errorType == 2) {
            // The message appears only if the template holds a format specifier for it, since
            // String.format ignores extra arguments.
            String tip = String.format(ResourceKit.getGlobalInstance().getString(R.string.playFull_tips_cache_errortip), message);
            PlayFullActivity_.showToastFor(activity, tip);
        } else if (errorType == 0) {
            String tip = String.format(ResourceKit.getGlobalInstance().getString(R.string.playFull_tips_online_errortip), message);
            PlayFullActivity_.showToastFor(activity, tip);
        } else {
            String tip = String.format(ResourceKit.getGlobalInstance().getString(R.string.playFull_tips_force_cache_errortip), message);
            PlayFullActivity_.showToastFor(activity, tip);
        }

    }
}

/*
 * Runs the update check for the held activity once player initialization finishes; the
 * hasNeedTransform flag is ignored.
 */
package app.bluray.startup;

import android.app.Activity;

import com.yunos.tv.player.listener.InitListener;

public final class InitCompleteListener implements InitListener {
    public final Activity activity;

    public InitCompleteListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitComplete(boolean hasNeedTransform) {
        UpdateHelper.checkUpdate(activity);
    }
}

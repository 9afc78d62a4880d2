/*
 * Runnable that, when run, calls callInitMediaController on the activity, so that media controller
 * setup can be posted or delayed instead of run inline.
 */
package app.bluray.detail.full;

import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;

public class InitMediaControllerTask implements Runnable {
    public final BlurayDetailFullActivity_ activity;

    public InitMediaControllerTask(BlurayDetailFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BlurayDetailFullActivity_.callInitMediaController(activity);
    }
}

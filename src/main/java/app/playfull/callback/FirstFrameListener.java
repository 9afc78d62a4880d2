/*
 * Hooks the player's first-frame callback so that the activity shows its format badge once the
 * first video frame arrives.
 */
package app.playfull.callback;

import com.youku.tv.playfull.PlayFullActivity_;
import com.yunos.tv.player.media.IBaseVideo;

public class FirstFrameListener implements IBaseVideo.OnFirstFrameListener {

    public final PlayFullActivity_ activity;

    public FirstFrameListener(PlayFullActivity_ activity) {
        this.activity = activity;
    }

    /**
     * 首帧回调
     */
    @Override
    public void onFirstFrame() {
        PlayFullActivity_.triggerShowFormatBadge(activity);
    }
}

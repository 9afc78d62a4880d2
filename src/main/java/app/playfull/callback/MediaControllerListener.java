package app.playfull.callback;

import com.youku.tv.common.video.VideoMediaController;
import com.youku.tv.playfull.PlayFullActivity_;

/**
 * While the controller shows, up, down and menu keys are its own; once it is gone they open the
 * menu again.
 */
public class MediaControllerListener implements VideoMediaController.VisibilityListener {
    public final PlayFullActivity_ activity;

    public MediaControllerListener(PlayFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void show() {
        activity.isShowMenu = false;
    }

    @Override
    public void onDismiss() {
        activity.isShowMenu = true;
    }
}

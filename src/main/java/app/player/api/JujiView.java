package app.player.api;

import android.view.KeyEvent;

import com.youku.uikit.item.impl.video.entity.VideoList;
import com.yunos.tv.media.view.IMediaCenterView;
import com.yunos.tv.media.view.TVBoxVideoView;

/**
 * A float view over a playing video (menu, controller, download window): it follows the holder's
 * video view, list, center view and state, shows on a key and takes keys while shown.
 */
public interface JujiView {
    void show(KeyEvent event);

    void dismiss();

    void destroy();

    boolean isShowing();

    boolean handleKeyEvent(KeyEvent event);

    void onVideoStateChanged(int state);

    void updateVideoList(VideoList videoList);

    void updateMediaCenterView(IMediaCenterView mediaCenterView);

    void updateVideoView(TVBoxVideoView videoView);
}

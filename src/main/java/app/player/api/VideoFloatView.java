/*
 * Contract for a floating view tied to playback. It handles key events, receives the media-center
 * view, video view and video list, reacts to player state codes, and is shown, dismissed and
 * destroyed.
 */
package app.player.api;

import android.view.KeyEvent;

import com.youku.uikit.item.impl.video.entity.VideoList;
import com.yunos.tv.media.view.IMediaCenterView;
import com.yunos.tv.media.view.TVBoxVideoView;

public interface VideoFloatView {

    boolean handleKeyEvent(KeyEvent event);

    void updateMediaCenterView(IMediaCenterView mTVboxMediaCenterView);

    void onVideoStateChanged(int eventWhat);

    void updateVideoList(VideoList videoList);

    void show(KeyEvent lastHandledEvent);

    boolean isShowing();

    void dismiss();

    void destroy();

    void updateVideoView(TVBoxVideoView tvBoxVideoView);
}

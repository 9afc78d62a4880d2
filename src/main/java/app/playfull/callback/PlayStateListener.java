/*
 * Maps each video state reported by the video holder onto actions in the full-screen activity.
 * Every change notifies the control connection. State 3 hides the error view, refreshes ratio,
 * video id, progress and the episode menu, and marks playing. State 2 starts the activity's task.
 * States 2 and 3 clear the fast preload for the current request. State 4 saves progress and sets
 * the ready flag. States 1, 2, 4 and 5 ask the activity to seek.
 */
package app.playfull.callback;

import app.player.common.video.config.RatioHelper;
import app.player.api.VideoHolderFrame;
import com.youku.tv.playfull.PlayFullActivity_;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.player.proxy.MediaPreloadProxy;

public class PlayStateListener implements VideoHolderFrame.VideoStateListener {

    public final PlayFullActivity_ activity;

    public PlayStateListener(PlayFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoStateChanged(int state) {

        if (DebugConfig.DEBUG) Log.d("PlayFullActivity", "onVideoStateChanged=" + state);
        // This runs before any state filtering, so the connection hears of every change, including
        // states this listener otherwise ignores, such as 0.
        activity.controlConnection.notifyStateChanged();
        if (3 == state || 2 == state || -1 == state) {
            if (3 == state) activity.hideErrorView();
        }
        if (3 == state || 2 == state) {
            if (2 == state) {
                PlayFullActivity_.triggerStartTask(activity);
            }
            MediaPreloadProxy.getInstance().clearFastMediaPreload(PlayFullActivity_.getRequestId(activity));
        }
        if (3 == state) {
            PlayFullActivity_.setUseSavedPosition(activity, false);
            if(PlayFullActivity_.getVideoHolder(activity) != null) {
                PlayFullActivity_.getVideoHolder(activity).setRatio(RatioHelper.getRatio());
                PlayFullActivity_.getVideoHolder(activity).updateVideoId(PlayFullActivity_.getResolvedVideoId(activity));
            }
            PlayFullActivity_.triggerSaveProgress(activity);
            // Queues message 6397953 to the activity with a 60000 ms delay, one minute after
            // reaching state 3.
            activity.sendMessage(6397953, null, 60000L);
            try {
                // The empty branch skips the menu update when the menu, holder, active video or
                // its extra is missing. Any exception from the update is printed and swallowed so
                // that the remaining state-3 steps still run.
                if (PlayFullActivity_.getVideoMenu(activity)==null || PlayFullActivity_.getVideoHolder(activity) == null
                        || PlayFullActivity_.getVideoHolder(activity).getActiveVideo() == null
                        || PlayFullActivity_.getVideoHolder(activity).getActiveVideo().extra == null) {
                }else {
                    PlayFullActivity_.getVideoMenu(activity).updateVideoList((PlayFullActivity_.getVideoHolder(activity).getVideoList()));
                    if (PlayFullActivity_.getVideoMenu(activity).isShowing()) {
                        PlayFullActivity_.getVideoMenu(activity).dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            PlayFullActivity_.triggerPlayingState(activity);
            // Within this listener, state 3 clears the ready flag and state 4 sets it, so the flag
            // is true only after a state-4 change that no state 3 has followed.
            PlayFullActivity_.setVideoReady(activity, false);
        }
        if (4 == state) {
            PlayFullActivity_.triggerSaveProgress(activity);
            PlayFullActivity_.setVideoReady(activity,true);
        }
        // State 2 reaches both the start-task call above and this seek; the raw state value is
        // passed through to the activity.
        if (1 == state || 2 == state || 4 == state || 5 == state) {

            PlayFullActivity_.triggerSeekToPosition(activity,state);
        }
    }
}

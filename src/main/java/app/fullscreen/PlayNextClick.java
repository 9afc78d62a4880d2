/*
 * Click listener that leaves playback: it posts a FullPlayDownloadEvent describing the active
 * video to the global event bus with a 1000 ms delay, then finishes the hosting Activity. Nothing
 * happens when the video layout's context is not an Activity.
 */
package app.fullscreen;

import android.app.Activity;
import android.view.View;

import com.youku.raptor.framework.event.EventKit;

import app.playfull.callback.FullPlayDownloadEvent;

public class PlayNextClick implements View.OnClickListener {
    public final FullVideoHolder holder;

    public PlayNextClick(FullVideoHolder videoHolder) {
        this.holder = videoHolder;
    }

    @Override
    public void onClick(View v) {
        if (this.holder.mVideoLayout.getContext() instanceof Activity) {
            Activity activity = (Activity) this.holder.mVideoLayout.getContext();
            // With no active video, no event is posted and the Activity still finishes.
            if (this.holder.getActiveVideo() != null) {
                String oldVid = this.holder.getActiveVideo().programId;
                String oldPlayUrl = this.holder.getActiveVideo().videoId;
                // The index comes from the video's extra object; a missing extra or a missing
                // "index" key both give -1.
                int oldPlayItem = this.holder.getActiveVideo().extra != null ? this.holder.getActiveVideo().extra.optInt("index", -1) : -1;
                EventKit.getGlobalInstance().postDelay(new FullPlayDownloadEvent(oldVid, oldPlayUrl, oldPlayItem), 1000L, false);
            }
            activity.finish();
        }
    }
}

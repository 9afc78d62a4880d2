/*
 * Sends a system-wide broadcast carrying one player state code with the page's video id and show
 * request id, both read when the runnable runs rather than when it is built.
 */
package app.playfull.callback;

import android.content.Intent;

import com.youku.tv.playfull.PlayFullActivity_;

import app.media.player.record.ActionConstants;

/**
 * Tells the bluray device the player's state (1 preparing, 2 prepared, 4 paused, 5 completed) with
 * the video it is about.
 */
public class VideoStatusBroadcastRunnable implements Runnable {
    public final PlayFullActivity_ activity;
    public final int state;

    public VideoStatusBroadcastRunnable(PlayFullActivity_ activity, int state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void run() {
        Intent intent = new Intent(ActionConstants.VIDEO_STATUS_ACTION);
        intent.putExtra("state", state);
        intent.putExtra("videoId", PlayFullActivity_.getVideoId(activity));
        intent.putExtra("showId", PlayFullActivity_.getRequestId(activity));
        // Sent with the application context's sendBroadcast, so receivers outside the process can
        // get it, unlike the local play-record broadcast.
        activity.getApplicationContext().sendBroadcast(intent);
    }
}

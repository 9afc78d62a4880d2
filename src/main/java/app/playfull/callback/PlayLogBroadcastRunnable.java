/*
 * Builds a play record from the active video's extra JSON, adds position, duration and index, and
 * sends it in-process through LocalBroadcastManager with the current audio language.
 */
package app.playfull.callback;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.youku.tv.playfull.PlayFullActivity_;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.item.impl.video.entity.EVideo;

import org.json.JSONObject;

import app.fullscreen.FullVideoHolder;
import app.media.player.record.ActionConstants;

/**
 * Saves the progress of the playing video: its record, with the position as a percentage of the
 * duration, goes out as a play-record broadcast, which the record store saves.
 */
public class PlayLogBroadcastRunnable implements Runnable {
    public final PlayFullActivity_ activity;

    public PlayLogBroadcastRunnable(PlayFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FullVideoHolder holder = PlayFullActivity_.getVideoHolder(activity);
        EVideo video = holder == null ? null : holder.getActiveVideo();
        int duration = holder == null ? 0 : holder.getRealDuration();
        // Without a holder, a video, its extra data or a positive duration there is nothing to
        // save; the duration check also keeps the percentage from dividing by zero.
        if (video == null || video.extra == null || duration <= 0) {
            return;
        }
        try {
            // The extra is copied through its text, so the puts below do not change the video's
            // own object.
            JSONObject record = new JSONObject(video.extra.toString());
            // Float division: 30000 ms played of 120000 ms gives 25.0 rather than a truncated
            // integer.
            record.put("lastplayPosition", holder.getRealPlayPosition() * 100f / duration);
            record.put("duration", duration);
            // lastPlayIndex repeats the record's index, or 0 when it has none.
            record.put("lastPlayIndex", record.optInt("index"));
            Intent intent = new Intent(ActionConstants.PLAY_RECORD_ACTION);
            intent.putExtra("videoHistory", record.toString());
            intent.putExtra("lastLangCode", holder.getVideoView().getCurrentLanguage());
            LocalBroadcastManager.getInstance(activity.getApplicationContext()).sendBroadcast(intent);
        } catch (Exception e) {
            Log.w("PlayFullActivity", "save progress failed", e);
        }
    }
}

/*
 * Starts playback once the media player is prepared and seeks to the saved position. It then shows
 * the total duration, sizes the seek bar, stores a ProgressUpdateTask as the activity's hide
 * runnable, and posts that task after one second to begin progress polling.
 */
package app.bluray.play;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.youku.bluray.downloadui.play.PlayActivity_;

import app.bluray.playability.TimeUtils;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final SeekBar progressBar;
    public final PlayActivity_ activity;

    public PreparedListener(PlayActivity_ activity, SeekBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.videoView.start();//开始播放视频
        int duration = activity.videoView.getDuration();//获取播放时长
        // The record keeps the last position as a percentage, so it is scaled by the duration:
        // 25.0 of a 7,200,000 ms video gives 1,800,000 ms.
        int progress = (int) (activity.movieRecord.getLastplayPosition() * duration / 100.0F);

        activity.videoView.seekTo(progress);
        PlayActivity_.getTvTitle(activity).setText(TimeUtils.formatMinutesSeconds(duration));
        progressBar.setMax(duration);
        PlayActivity_.setHideRunnable(activity, new ProgressUpdateTask(this, duration));
        PlayActivity_.getUiHandler(activity).postDelayed(PlayActivity_.getHideRunnable(activity), 1000);
    }
}

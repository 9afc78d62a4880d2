/*
 * Polls playback progress about once a second. Each run reads the current position, updates the
 * seek bar and the elapsed-time text, saves the position on the movie record as a percentage, and
 * re-posts the activity's stored runnable.
 */
package app.bluray.play;

import com.youku.bluray.downloadui.play.PlayActivity_;

import app.bluray.playability.BlurayLog;
import app.bluray.playability.TimeUtils;

//监听播放进度
public class ProgressUpdateTask implements Runnable {
    public final PreparedListener owner;
    public final int duration;

    public ProgressUpdateTask(PreparedListener owner, int duration) {
        this.owner = owner;
        this.duration = duration;
    }

    @Override
    public void run() {
        int currentPosition = owner.activity.videoView.getCurrentPosition();//获取当前播放位置
        owner.progressBar.setProgress(currentPosition);//设置进度条
        // Gives the percentage of the duration: 1,800,000 ms of 7,200,000 ms yields 25.0, the form
        // PreparedListener scales back to milliseconds. A zero duration yields NaN or Infinity
        // instead of throwing.
        float progress = (float) (currentPosition * 100) / duration;
        PlayActivity_.getTvDuration(owner.activity).setText(TimeUtils.formatMinutesSeconds(currentPosition));
        //更新播放到百分之几
        owner.activity.movieRecord.setLastplayPosition(progress);
        BlurayLog.logError("PlayActivity", "" + progress);

        // PreparedListener stored this task as the hide runnable, so this re-post keeps the loop
        // going for as long as that runnable stays in place.
        PlayActivity_.getUiHandler(owner.activity).postDelayed(PlayActivity_.getHideRunnable(owner.activity), 1000); // 1秒轮询一次
    }
}

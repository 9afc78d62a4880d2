/*
 * The seek bar listener records the drag start time and position on touch start, the latest user
 * progress while moving, and adds the elapsed time on release; getDragTime and getDragDetail read
 * the totals, and reset clears them.
 */
package app.player.common.video.tracking;

import android.widget.SeekBar;

import com.yunos.tv.media.view.TVBoxVideoView;

/**
 * Follows the viewer's drags of the seek bar: how long they dragged and from where to where, for
 * the analytics of a seek.
 */
public class ProgressTracker {
    public final TVBoxVideoView videoView;
    public long dragStartTime;
    public long dragTime;
    public int dragFrom;
    public int dragTo;

    public final SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                dragTo = progress;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            dragStartTime = System.currentTimeMillis();
            // The start point is the video's current position when a video view is set, otherwise
            // the bar's own progress.
            dragFrom = videoView == null ? seekBar.getProgress() : videoView.getCurrentPosition();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Time adds up across drags until reset, e.g. drags of 300 ms and 500 ms give 800.
            dragTime += System.currentTimeMillis() - dragStartTime;
            dragTo = seekBar.getProgress();
        }
    };

    public ProgressTracker(TVBoxVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * dragStartTime is left as it is; the next touch start sets it again.
     */
    public void reset() {
        dragTime = 0;
        dragFrom = 0;
        dragTo = 0;
    }

    public long getDragTime() {
        return dragTime;
    }

    public String getDragDetail() {
        // Formatted as from-to, e.g. 1200-5400.
        return dragFrom + "-" + dragTo;
    }
}

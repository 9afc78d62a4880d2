package internal.plugin.common.playrecommend.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.youku.tv.playrecommend.activity.PlayRecommendActivity_;

/** The row comes in with its first item in front, in the middle of its loop, and scales into place. */
public class RecyclerAnimRunnable implements Runnable {
    public final PlayRecommendActivity_ activity;

    public RecyclerAnimRunnable(PlayRecommendActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int start = activity.adapter.getLoopStart();
        ((LinearLayoutManager) activity.recyclerView.getLayoutManager()).scrollToPositionWithOffset(start, 0);
        activity.recyclerView.setSelectedPosition(start);
        activity.recyclerView.setAlpha(1f);
        activity.startScaleAnimation();
    }
}

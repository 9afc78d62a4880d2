/*
 * Reports the episodes in sight only when scrolling settles, so they are reported once per stop
 * rather than on every frame of a drag or fling.
 */
package app.tv.module.detail.head;

import com.youku.raptor.framework.layout.RecyclerView;

/**
 * The episode list stopped scrolling: its entries in sight are reported.
 */
public class SequenceScrollListener extends RecyclerView.OnScrollListener {
    public final SequencePlaybackCallback head;

    public SequenceScrollListener(SequencePlaybackCallback head) {
        this.head = head;
    }

    @Override
    public void onScrollStateChanged(android.support.v7.widget.RecyclerView recyclerView, int newState) {
        if (newState == android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE) {
            head.handleSequenceExp();
        }
    }
}

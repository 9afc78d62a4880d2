/*
 * Turns a click on a list position into the playing episode: the adapter maps the position to an
 * episode index, the index is stored in DetailDataHolder and passed to the head, the list is
 * rebound, and the play event goes on the page bus.
 */
package app.tv.module.detail.head;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.yunos.tv.entity.SequenceRBO;

import app.plugin.detail.data.DetailDataHolder;
import app.tv.module.sequence.list.adapter.BaseSequenceAdapter;

/**
 * An episode was clicked: it is the playing one now, and the page is asked to play it full screen
 * (event "event.detail.sequence.play" with the episode's index).
 */
public class SequenceItemClickListener implements com.youku.raptor.leanback.BaseGridView.OnItemClickListener {
    public static final String EVENT_PLAY = "event.detail.sequence.play";
    public final SequencePlaybackCallback head;
    public final BaseSequenceAdapter adapter;

    public SequenceItemClickListener(SequencePlaybackCallback head, BaseSequenceAdapter adapter) {
        this.head = head;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        SequenceRBO sequence = adapter.getItem(position);
        // Positions with no episode, such as those past the end, do nothing.
        if (sequence == null) {
            return;
        }
        // In a numbered list showing group 2, position 4 gives index 2 × 30 + 4 = 64.
        int index = adapter.getSequenceIndex(position);
        DetailDataHolder.setPlayingPosition(index);
        head.notifySequencePlayingPosition(index);
        adapter.notifyDataSetChanged();
        if (adapter.mRaptorContext != null) {
            adapter.mRaptorContext.getEventKit().post(new Event(EVENT_PLAY, index), false);
        }
    }
}

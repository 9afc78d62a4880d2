package app.tv.module.detail.head;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.tv.module.sequence.list.adapter.SequenceGroupAdapter;

/**
 * An entry of the group row was clicked: the episode list shows that group's episodes.
 */
public class GroupItemClickListener implements com.youku.raptor.leanback.BaseGridView.OnItemClickListener {
    public final SequencePlaybackCallback head;
    public final SequenceGroupAdapter adapter;

    public GroupItemClickListener(SequencePlaybackCallback head, SequenceGroupAdapter adapter) {
        this.head = head;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        head.switchGroup(adapter.resolveGroup(position));
    }
}

package app.tv.module.detail.head;

import app.tv.module.sequence.list.adapter.SequenceGroupAdapter;

/**
 * A group of the group row was clicked: the episode list shows its episodes.
 */
public class GroupClickListener implements SequenceGroupAdapter.GroupClickListener {
    public final SequencePlaybackCallback head;

    public GroupClickListener(SequencePlaybackCallback head) {
        this.head = head;
    }

    @Override
    public void onGroupClick(int groupId) {
        head.switchGroup(groupId);
    }
}

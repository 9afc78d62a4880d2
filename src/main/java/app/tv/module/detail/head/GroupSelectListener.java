package app.tv.module.detail.head;

import app.tv.module.sequence.list.adapter.SequenceGroupAdapter;

/**
 * A group of the group row took the focus: the episode list shows its episodes.
 */
public class GroupSelectListener implements SequenceGroupAdapter.SelectListener {
    public final SequencePlaybackCallback head;

    public GroupSelectListener(SequencePlaybackCallback head) {
        this.head = head;
    }

    @Override
    public void onGroupSelected(int groupId, boolean selected) {
        if (selected) {
            head.switchGroup(groupId);
        }
    }
}

package app.tv.module.detail.head;

import app.tv.module.sequence.list.adapter.GroupStyleSequenceAdapter;

/**
 * The group-style episode list showed another group: the group row selects it too.
 */
public class GroupStyleListener implements GroupStyleSequenceAdapter.OnGroupStyleListener {
    public final SequencePlaybackCallback head;

    public GroupStyleListener(SequencePlaybackCallback head) {
        this.head = head;
    }

    @Override
    public void onGroupStyleChanged(int groupId) {
        head.switchGroup(groupId);
    }
}

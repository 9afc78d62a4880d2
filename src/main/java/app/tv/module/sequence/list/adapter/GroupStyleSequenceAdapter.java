package app.tv.module.sequence.list.adapter;

import com.youku.raptor.framework.RaptorContext;
import com.yunos.tv.entity.SequenceRBO;

/**
 * The episode list of the group style (1): the numbered entries of one group, each with its title;
 * a switch of group is told to the group-style listener.
 */
public class GroupStyleSequenceAdapter extends JujiSequenceAdapter {
    /** The shown group changed. */
    public interface OnGroupStyleListener {
        void onGroupStyleChanged(int groupId);
    }

    public OnGroupStyleListener mGroupStyleListener;

    public GroupStyleSequenceAdapter(RaptorContext raptorContext) {
        super(raptorContext);
    }

    public void setGroupStyleListener(OnGroupStyleListener listener) {
        mGroupStyleListener = listener;
    }

    @Override
    public CharSequence getItemText(SequenceRBO sequence, int index) {
        return (index + 1) + " " + (sequence.title == null ? "" : sequence.title);
    }

    @Override
    public int getItemWidthDp() {
        return 0;
    }

    @Override
    public boolean switchToGroup(int groupId) {
        int oldGroup = mGroup;
        boolean switched = super.switchToGroup(groupId);
        if (switched && oldGroup != groupId && mGroupStyleListener != null) {
            mGroupStyleListener.onGroupStyleChanged(groupId);
        }
        return switched;
    }
}

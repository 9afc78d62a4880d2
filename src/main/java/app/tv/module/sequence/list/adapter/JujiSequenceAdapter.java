/*
 * Pages the episode list into groups of GROUP_SIZE: mGroup picks one, and getSequenceIndex and
 * getItemCount map its positions to episode indices, so the base class's getItem, binding and
 * playing colour see only that group.
 */
package app.tv.module.sequence.list.adapter;

import com.youku.raptor.framework.RaptorContext;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;

/**
 * The episode list of the numbered style (2): square entries with the episode's number, one group
 * of SequenceGroupAdapter.GROUP_SIZE episodes at a time (the group of the playing one first).
 */
public class JujiSequenceAdapter extends BaseSequenceAdapter implements GroupSwitchableAdapter {
    public int mGroup;

    public JujiSequenceAdapter(RaptorContext raptorContext) {
        super(raptorContext);
    }

    @Override
    public CharSequence getItemText(SequenceRBO sequence, int index) {
        return String.valueOf(index + 1);
    }

    @Override
    public int getItemWidthDp() {
        return 60;
    }

    @Override
    public void bindData(ProgramRBO program, boolean notify) {
        // Set before the base rebinds so the playing episode's group shows: index 45 gives group
        // 45 / 30 = 1.
        mGroup = mPlayingPosition > 0 ? mPlayingPosition / SequenceGroupAdapter.GROUP_SIZE : 0;
        super.bindData(program, notify);
    }

    @Override
    public boolean switchToGroup(int groupId) {
        // With 65 episodes groups 0 to 2 exist; group 3 would start at index 90.
        if (groupId < 0 || groupId * SequenceGroupAdapter.GROUP_SIZE >= mSequences.size()) {
            return false;
        }
        mGroup = groupId;
        notifyDataSetChanged();
        return true;
    }

    @Override
    public int getSelectedPosition() {
        int position = mPlayingPosition - mGroup * SequenceGroupAdapter.GROUP_SIZE;
        return position >= 0 && position < getItemCount() ? position : 0;
    }

    @Override
    public int getSequenceIndex(int position) {
        return mGroup * SequenceGroupAdapter.GROUP_SIZE + position;
    }

    @Override
    public int getItemCount() {
        // The last group may be short: 65 episodes in group 2 give min(30, 5) = 5 entries.
        return Math.max(0, Math.min(SequenceGroupAdapter.GROUP_SIZE, mSequences.size() - mGroup * SequenceGroupAdapter.GROUP_SIZE));
    }
}

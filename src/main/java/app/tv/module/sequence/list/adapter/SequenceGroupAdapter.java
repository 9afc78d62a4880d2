package app.tv.module.sequence.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.uikit.theme.DetailStyleProvider;
import com.yunos.tv.entity.ProgramRBO;

import app.tv.module.common.util.FocusTextItem;

/**
 * The row of episode groups under a numbered episode list: "1-30", "31-60", ..., a window of
 * WINDOW_SIZE of them in sight. The selected group is the playing episode's until another is
 * picked; a group's focus and click are told to their listeners, a change of the selected group or
 * window to the group-changed listener.
 */
public class SequenceGroupAdapter extends RecyclerView.Adapter<SequenceGroupAdapter.Holder> {
    public static final int GROUP_SIZE = 30;
    public static final int WINDOW_SIZE = 6;

    /** A group's entry took or lost the focus. */
    public interface SelectListener {
        void onGroupSelected(int groupId, boolean selected);
    }

    /** A group's entry was clicked. */
    public interface GroupClickListener {
        void onGroupClick(int groupId);
    }

    public RaptorContext mRaptorContext;
    public int mSequenceCount;
    public int mPlayingPosition = -1;
    public int mSelectedGroup;
    public SelectListener mSelectListener;
    public GroupChangedListener mGroupChangedListener;
    public GroupClickListener mGroupClickListener;

    public SequenceGroupAdapter(RaptorContext raptorContext) {
        mRaptorContext = raptorContext;
    }

    public void setContext(RaptorContext raptorContext) {
        mRaptorContext = raptorContext;
    }

    public void setSelectListener(SelectListener listener) {
        mSelectListener = listener;
    }

    public void setGroupChangedListener(GroupChangedListener listener) {
        mGroupChangedListener = listener;
    }

    public void setGroupClickListener(GroupClickListener listener) {
        mGroupClickListener = listener;
    }

    public void setPlayingPosition(int position) {
        mPlayingPosition = position;
    }

    /** The program's groups; the playing episode's group is selected. */
    public void bindData(ProgramRBO program, boolean notify) {
        mSequenceCount = program == null || program.getVideoSequenceRBO_ALL() == null ? 0 : program.getVideoSequenceRBO_ALL().size();
        mSelectedGroup = mPlayingPosition > 0 ? Math.min(mPlayingPosition / GROUP_SIZE, getRealCount() - 1) : 0;
        notifyDataSetChanged();
        notifyGroupChanged();
    }

    /** How many groups the program's episodes make. */
    public int getRealCount() {
        return (mSequenceCount + GROUP_SIZE - 1) / GROUP_SIZE;
    }

    /** Groups whose episodes are all hidden; no episode of this app's programs is hidden. */
    public int getHiddenGroupCount() {
        return 0;
    }

    public int getWindowSize() {
        return WINDOW_SIZE;
    }

    /** The first group in sight: the window follows the selected group. */
    public int getScrollOffset() {
        return Math.max(0, Math.min(mSelectedGroup - WINDOW_SIZE + 1, getRealCount() - WINDOW_SIZE));
    }

    public int getSelectedGroup() {
        return mSelectedGroup;
    }

    /** The group of an entry of the row: its position. */
    public int resolveGroup(int position) {
        return position;
    }

    /** The group before the selected one; the episode list and the row move alike. */
    public int getPrevGroup(int from) {
        return mSelectedGroup - 1;
    }

    public int getNextGroup(int from) {
        return mSelectedGroup + 1;
    }

    /** Selects the group; false when there is no such group. */
    public boolean trySelectGroup(int groupId) {
        if (groupId < 0 || groupId >= getRealCount()) {
            return false;
        }
        if (groupId != mSelectedGroup) {
            mSelectedGroup = groupId;
            notifyDataSetChanged();
            notifyGroupChanged();
        }
        return true;
    }

    private void notifyGroupChanged() {
        if (mGroupChangedListener != null) {
            mGroupChangedListener.onGroupChanged(this);
        }
    }

    @Override
    public int getItemCount() {
        return getRealCount();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(FocusTextItem.create(parent.getContext(), 16, 14, ResUtil.dp2px(32), 4, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        int first = position * GROUP_SIZE + 1;
        int last = Math.min(mSequenceCount, (position + 1) * GROUP_SIZE);
        TextView view = (TextView) holder.itemView;
        view.setText(first + "-" + last);
        view.setTextColor(position == mSelectedGroup ? DetailStyleProvider.COLOR_FOCUS : DetailStyleProvider.COLOR_DEFAULT);
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mSelectListener != null) {
                    mSelectListener.onGroupSelected(holder.getAdapterPosition(), hasFocus);
                }
            }
        });
        if (mGroupClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGroupClickListener.onGroupClick(holder.getAdapterPosition());
                }
            });
        }
    }

    public void release() {
        mSelectListener = null;
        mGroupChangedListener = null;
        mGroupClickListener = null;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}

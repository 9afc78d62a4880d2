package app.tv.module.sequence.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.uikit.theme.DetailStyleProvider;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;

import java.util.ArrayList;
import java.util.List;

import app.tv.module.common.util.FocusTextItem;

/**
 * The detail head's episode list: one focusable entry an episode of the program (general videos,
 * then extra ones), the playing one marked; the entry that takes the focus is told to the select
 * listener. Subclasses say what an entry shows and how wide it is.
 */
public abstract class BaseSequenceAdapter extends RecyclerView.Adapter<BaseSequenceAdapter.Holder> {
    /** An entry took or lost the focus. */
    public interface SelectListener {
        void onSequenceSelected(SequenceRBO sequence, View view, int position, boolean selected);
    }

    public RaptorContext mRaptorContext;
    public ProgramRBO mProgram;
    public final List<SequenceRBO> mSequences = new ArrayList<SequenceRBO>();
    public SelectListener mSelectListener;
    public int mStyle;
    public String mFrom;
    public int mPlayingPosition = -1;

    public BaseSequenceAdapter(RaptorContext raptorContext) {
        mRaptorContext = raptorContext;
    }

    /** What the entry of the episode at the index shows. */
    public abstract CharSequence getItemText(SequenceRBO sequence, int index);

    /** The entry's width in dp; 0 wraps its text. */
    public int getItemWidthDp() {
        return 0;
    }

    public void setContext(RaptorContext raptorContext) {
        mRaptorContext = raptorContext;
    }

    public void setSelectListener(SelectListener listener) {
        mSelectListener = listener;
    }

    public void setStyle(int style) {
        mStyle = style;
    }

    public int getStyle() {
        return mStyle;
    }

    /** Where the list shows ("head"). */
    public void setFrom(String from) {
        mFrom = from;
    }

    public void setPlayingPosition(int position) {
        mPlayingPosition = position;
    }

    public int getPlayingPosition() {
        return mPlayingPosition;
    }

    /** An entry's height in pixels: the given dp, with its text padding when asked. */
    public int getItemHeight(int heightDp, boolean withPadding) {
        return ResUtil.dp2px(heightDp) + (withPadding ? ResUtil.dp2px(8) : 0);
    }

    /** Shows the program's episodes; changes are told to the list when asked or at once otherwise. */
    public void bindData(ProgramRBO program, boolean notify) {
        mProgram = program;
        mSequences.clear();
        List<SequenceRBO> all = program == null ? null : program.getVideoSequenceRBO_ALL();
        if (all != null) {
            mSequences.addAll(all);
        }
        notifyDataSetChanged();
    }

    /** The episode index of a list position. */
    public int getSequenceIndex(int position) {
        return position;
    }

    public SequenceRBO getItem(int position) {
        int index = getSequenceIndex(position);
        return index >= 0 && index < mSequences.size() ? mSequences.get(index) : null;
    }

    @Override
    public int getItemCount() {
        return mSequences.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = FocusTextItem.create(parent.getContext(), 18, 16, getItemHeight(41, false), 4, true);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.getLayoutParams().width = getItemWidthDp() > 0 ? ResUtil.dp2px(getItemWidthDp()) : ViewGroup.LayoutParams.WRAP_CONTENT;
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final int index = getSequenceIndex(position);
        final SequenceRBO sequence = getItem(position);
        TextView view = (TextView) holder.itemView;
        view.setText(sequence == null ? "" : getItemText(sequence, index));
        view.setTextColor(index == mPlayingPosition ? DetailStyleProvider.COLOR_VIP : DetailStyleProvider.COLOR_DEFAULT);
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mSelectListener != null && sequence != null) {
                    mSelectListener.onSequenceSelected(sequence, v, holder.getAdapterPosition(), hasFocus);
                }
            }
        });
    }

    public void release() {
        mSequences.clear();
        mProgram = null;
        mSelectListener = null;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}

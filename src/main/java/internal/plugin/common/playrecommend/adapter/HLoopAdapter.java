/*
 * Stretches a list of items to Integer.MAX_VALUE positions and binds each position to the item at
 * its index modulo the list size. RecyclerAnimRunnable scrolls to getLoopStart to begin there.
 * getSelectedView reads the activity's recycler view to find the laid-out view at the selected
 * position.
 */
package internal.plugin.common.playrecommend.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.arch.beast.R;
import com.youku.raptor.framework.focus.FocusRender;
import com.youku.tv.playrecommend.activity.PlayRecommendActivity_;
import com.youku.tv.playrecommend.entity.PlayRecommendInfo;
import com.youku.tv.resource.widget.urlimage.UrlImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommendation row's items, repeated without end: position p shows item p modulo the count,
 * and the row starts at a position in the middle that shows the first item, so it scrolls round
 * both ways.
 */
public class HLoopAdapter extends RecyclerView.Adapter<HLoopAdapter.Holder> {
    public final PlayRecommendActivity_ activity;
    public List<PlayRecommendInfo> data = new ArrayList<PlayRecommendInfo>();

    public HLoopAdapter(PlayRecommendActivity_ activity) {
        this.activity = activity;
    }

    public void setData(List<PlayRecommendInfo> data) {
        // A null list becomes an empty one, so getItemCount, getLoopStart and onBindViewHolder
        // never meet null.
        this.data = data == null ? new ArrayList<PlayRecommendInfo>() : data;
    }

    /** The middle position that shows the first item. */
    public int getLoopStart() {
        int half = Integer.MAX_VALUE / 2;
        // Rounding half down to a multiple of the size makes start % size equal 0, so the row
        // starts on item 0. With 4 items, 1073741823 - 3 = 1073741820. An empty list gives 0.
        return data.isEmpty() ? 0 : half - half % data.size();
    }

    /** The view of the row's selected position, while it is laid out. */
    public View getSelectedView() {
        // Null when there is no recycler view or no selection; the holder lookup also gives null
        // when the selected position is not laid out.
        if (activity.recyclerView == null || activity.recyclerView.getSelectedPosition() < 0) {
            return null;
        }
        RecyclerView.ViewHolder holder = activity.recyclerView.findViewHolderForAdapterPosition(
                activity.recyclerView.getSelectedPosition());
        return holder == null ? null : holder.itemView;
    }

    @Override
    public int getItemCount() {
        // An empty list must report 0, since onBindViewHolder divides by the size.
        return data.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so each repeated copy of an item gets its own id.
        return position;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_recommend_item, parent, false);
        FocusRender.setSelector(view, activity.getSelector());
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Position 7 with 3 items shows item 7 % 3 = 1. Alpha is set back to full on every bind,
        // so a reused view whose alpha was changed shows fully.
        PlayRecommendInfo info = data.get(position % data.size());
        holder.itemView.setAlpha(1);
        holder.poster.bind(info.picUrl);
        holder.title.setText(info.programName);
        holder.desc.setText(info.desc);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final UrlImageView poster;
        public final TextView title;
        public final TextView desc;

        public Holder(View view) {
            super(view);
            poster = (UrlImageView) view.findViewById(R.id.item_poster);
            title = (TextView) view.findViewById(R.id.item_title);
            desc = (TextView) view.findViewById(R.id.item_subtitle);
        }
    }
}

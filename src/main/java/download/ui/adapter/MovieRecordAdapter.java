/*
 * RecyclerView adapter that shows MovieRecord entries, one row per record, each with a title text
 * and a styled play button. onCreateViewHolder inflates a row and attaches a MovieClickListener to
 * its button once per holder, and onBindViewHolder fills only the title. Clicks reach outside code
 * through the callback set with setItemClickListener.
 */
package download.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.tv.resource.utils.ColorTokenUtil;
import com.youku.tv.resource.widget.YKButton;
import com.youku.tv.resource.widget.YKTextView;

import java.util.List;

public class MovieRecordAdapter extends RecyclerView.Adapter<MovieRecordAdapter.ViewHolder> {

    /**
     * Holds a row's button and title. The button's style, colors and fixed title are applied once
     * here, so rebinding never restyles them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public YKButton playButton;
        public YKTextView titleText;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            playButton = itemView.findViewById(2131296382);
            playButton.setViewStyle("button_vip_middle_alpha10");
            playButton.setTitleColor(ColorTokenUtil.getColorIntWithAlpha("color_primaryInfo_white", 102), ColorTokenUtil.getColorInt("color_vipBrown_pure"));
            playButton.setTitle("播放");
            titleText = itemView.findViewById(2131298326);
        }
    }

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null and every bound
     * position must lie within its size.
     */
    public List<MovieRecord> records;
    public Context context;
    public MovieRecordAdapter.OnItemClickCallback itemClickListener;

    public MovieRecordAdapter(List<MovieRecord> records, Context context) {
        this.records = records;
        this.context = context;
    }

    public interface OnItemClickCallback {
        void onItemClick(RecyclerView.Adapter adapter, View view, int position);
    }

    /**
     * MovieClickListener fetches the callback through this at click time, so a callback set after
     * rows exist still takes effect.
     */
    public static MovieRecordAdapter.OnItemClickCallback getItemClickListener(MovieRecordAdapter adapter) {
        return adapter.itemClickListener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Null is accepted and makes clicks do nothing.
     */
    public void setItemClickListener(@Nullable MovieRecordAdapter.OnItemClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MovieRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(parent.getContext()), 2131427834, parent, false);
        MovieRecordAdapter.ViewHolder viewHolder = new MovieRecordAdapter.ViewHolder(view);
        viewHolder.playButton.setOnClickListener(new MovieClickListener(this, viewHolder));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MovieRecordAdapter.ViewHolder holder, int position) {
        MovieRecord record = records.get(position);
        holder.titleText.setText(record.getM3u8Local());
    }

}

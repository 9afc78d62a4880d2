/*
 * Shows each download as a focusable tile with a title and a progress arc. The arc's state is
 * chosen from the item's status, and playability overrides that choice.
 */
package app.bluray.download.local;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.arch.beast.R;
import com.youku.bluray.downloadui.base.widget.GradientArcView;
import com.youku.tv.resource.utils.ResUtil;

import java.util.List;

import app.bluray.playability.FocusUtil;
import app.episode.dialog.EpisodeItem;

public class DownloadProgressAdapter extends RecyclerView.Adapter<DownloadProgressAdapter.DownloadProgressViewHolder> {
    public List<EpisodeItem> items;

    public DownloadProgressAdapter(List<EpisodeItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadProgressViewHolder holder, int position) {
        EpisodeItem item = items.get(position);
        // An empty title falls back to the episode index, so index 3 shows "3".
        String title = TextUtils.isEmpty(item.title) ? String.valueOf(item.index) : item.title;
        holder.title.setText(title);
        // Every bind first resets the icons and the arc, so a recycled holder never keeps the
        // previous row's visibility.
        holder.actionIcon.setVisibility(View.GONE);
        holder.statusIcon.setVisibility(View.GONE);
        holder.progressArc.setVisibility(View.VISIBLE);
        holder.progressArc.setProgress((int) item.progress);
        int state = 0;
        // Status -2 and 4 give arc state 3, status 3 gives 2, status 2 hides the arc and shows the
        // action icon, and any other status leaves state 0.
        switch (item.status) {
            case -2:
                state = 3;
                break;
            case 2:
                holder.actionIcon.setVisibility(View.VISIBLE);
                holder.progressArc.setVisibility(View.GONE);
                break;
            case 3:
                state = 2;
                break;
            case 4:
                state = 3;
                break;
        }
        // A playable item always ends in state 1, whatever the switch chose.
        if (item.isPlayable()) {
            state = 1;
        }
        holder.progressArc.setState(state);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public DownloadProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(parent.getContext()), R.layout.download_episode_progress_item, parent, false);
        return new DownloadProgressViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it follows the slot rather than the item when rows move.
        return position;
    }

    static class DownloadProgressViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;
        public TextView title;
        public ImageView statusIcon;
        public ImageView actionIcon;
        public GradientArcView progressArc;

        public DownloadProgressViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.frame_item);
            // Each tile gets a background from FocusUtil with 4dp corners, plus the scale-on-focus
            // effect.
            container.setBackgroundDrawable(FocusUtil.createTabStateDrawable(ResUtil.dp2px(4)));

            title = itemView.findViewById(R.id.title);
            statusIcon = itemView.findViewById(R.id.status_icon);
            actionIcon = itemView.findViewById(R.id.action_icon);
            progressArc = itemView.findViewById(R.id.progress_arc);
            FocusUtil.applyScaleFocus(itemView);
        }
    }
}

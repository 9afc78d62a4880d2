/*
 * Renders up to ten group cells, each a checkbox labelled with the range of ten episodes it
 * covers. A group item's index is its 1-based group number, and episodeInfos supplies episode
 * titles by 1-based position. totalCount clamps the end of the last group. Edge events from each
 * cell reach the adapter's OnGroupKeyListener through EpisodeChooseEdgeListener.
 */
package app.episode.dialog;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import app.bluray.playability.FocusUtil;
import com.youku.raptor.framework.focus.managers.EdgeAnimManager;
import com.youku.tv.resource.utils.ResUtil;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ChooseViewHolder> {
    public List<EpisodeItem> episodes;
    public List<EpisodeItem> episodeInfos;
    /**
     * Must be set before binding; at its default 0, every range end clamps to 0.
     */
    public int totalCount = 0;
    public OnGroupKeyListener edgeListener;

    public GroupAdapter(List<EpisodeItem> episodes, List<EpisodeItem> episodeInfos) {
        this.episodes = episodes;
        this.episodeInfos = episodeInfos;
    }

    @Override
    public int getItemCount() {
        return Math.min(episodes.size(), 10);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @NonNull
    @Override
    public ChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_choose_group, parent, false);
        EdgeAnimManager.setOnReachEdgeListener(view, new EpisodeChooseEdgeListener(this));
        return new ChooseViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ChooseViewHolder holder, int position) {
        EpisodeItem item = episodes.get(position);
        // Group n covers episodes 10n-9 to 10n; e.g. group 3 with totalCount 25 covers 21 to 25.
        int start = (item.index - 1) * 10 + 1;
        int end = item.index * 10;
        if (end > totalCount) {
            end = totalCount;
        }
        String startTitle = "" + start;
        // A title from episodeInfos is used only when the list reaches that episode and the title
        // is non-empty; otherwise the number is shown, e.g. "21-25".
        if (episodeInfos.size() >= start) {
            if (!TextUtils.isEmpty(episodeInfos.get(start - 1).title)) {
                startTitle = episodeInfos.get(start - 1).title;
            }
        }
        // A group holding a single episode, e.g. group 3 with totalCount 21, shows just that
        // episode's label.
        if (start == end) {
            holder.checkBox.setText(startTitle);
        } else {
            String endTitle = "" + end;
            if (episodeInfos.size() >= end) {
                if (!TextUtils.isEmpty(episodeInfos.get(end - 1).title)) {
                    endTitle = episodeInfos.get(end - 1).title;
                }
            }
            holder.checkBox.setText(startTitle + "-" + endTitle);
        }
        // The checked state is read from the item's chosen flag on every bind.
        holder.checkBox.setChecked(item.chosen);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setEdgeListener(OnGroupKeyListener edgeListener) {
        this.edgeListener = edgeListener;
    }

    OnGroupKeyListener getEdgeListener() {
        return edgeListener;
    }

    public interface OnGroupKeyListener {
        boolean onEdgeReached(int keyCode);
    }

    static class ChooseViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public ChooseViewHolder(@NonNull View itemView) {
            super(itemView);
            this.checkBox = itemView.findViewById(R.id.check_box);
            this.checkBox.setBackgroundDrawable(FocusUtil.createTabStateDrawable(
                    ResUtil.dp2px(4.0F)
            ));
            FocusUtil.applyScaleFocus(itemView);
            itemView.setNextFocusUpId(R.id.season_view);
        }
    }
}

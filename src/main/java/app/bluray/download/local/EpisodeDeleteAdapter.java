/*
 * Adapter for the episode grid in the local movie dialog. It shows each record's episode label and
 * hides the badge, overlay and progress views. It holds the records list by reference, so the
 * dialog changes the list and then sends notify calls itself. Clicks go through
 * EpisodeClickListener, which reads and writes lastClickTime and listener through the static
 * accessors here.
 */
package app.bluray.download.local;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.widget.GradientArcView;
import com.youku.tv.resource.utils.ResUtil;

import java.util.List;

import app.bluray.playability.FocusUtil;

public class EpisodeDeleteAdapter extends RecyclerView.Adapter<EpisodeDeleteAdapter.EpisodeViewHolder> {
    public OnEpisodeClickListener listener;
    public List<MovieRecord> records;
    /**
     * One timestamp for all cells, so the 200 ms debounce also blocks a quick click on a different
     * episode.
     */
    public long lastClickTime;

    /**
     * The list is not copied. LocalMovieDialog passes its own movies list and updates it in place.
     */
    public EpisodeDeleteAdapter(List<MovieRecord> records) {
        this.records = records;
    }

    public static long getLastClickTime(EpisodeDeleteAdapter adapter) {
        return adapter.lastClickTime;
    }

    public static OnEpisodeClickListener getListener(EpisodeDeleteAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return this.records.size();
    }

    /**
     * Returns the stored value so the caller can use it in an expression.
     */
    public static long setLastClickTime(EpisodeDeleteAdapter adapter, long lastClickTime) {
        adapter.lastClickTime = lastClickTime;
        return lastClickTime;
    }

    @Override
    @NonNull
    public EpisodeDeleteAdapter.EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(parent.getContext()),
                2131427809, parent, false);
        return new EpisodeDeleteAdapter.EpisodeViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows the slot rather than the record.
        return (long) position;
    }

    public void setListener(@Nullable OnEpisodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeDeleteAdapter.EpisodeViewHolder holder, int position) {
        MovieRecord record = this.records.get(position);
        // Uses epStr when it is not empty, otherwise the numeric index. Example: empty epStr and
        // index 3 give "3".
        String title = TextUtils.isEmpty(record.epStr) ? String.valueOf(record.getIndex()) : record.epStr;
        holder.episodeText.setText(title);
        // These views are hidden on every bind so a recycled holder shows only the episode label.
        holder.overlayIcon.setVisibility(View.GONE);
        holder.badgeIcon.setVisibility(View.GONE);
        holder.progressArc.setVisibility(View.GONE);
        // With no listener set, no click handler is attached during this bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new EpisodeClickListener(this, record));
        }
    }

    public interface OnEpisodeClickListener {
        void onEpisodeClick(MovieRecord record);
    }

    static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public TextView episodeText;
        public ImageView badgeIcon;
        public ImageView overlayIcon;
        public GradientArcView progressArc;
        public FrameLayout container;

        /**
         * Looks up all child views once and sets the container's focus state background with a 4
         * dp radius.
         */
        public EpisodeViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(2131296888);
            container.setBackgroundDrawable(FocusUtil.createTabStateDrawable(ResUtil.dp2px(4.0F)));
            episodeText = itemView.findViewById(2131298324);
            badgeIcon = itemView.findViewById(2131297123);
            overlayIcon = itemView.findViewById(2131297113);
            progressArc = itemView.findViewById(2131297752);
            FocusUtil.applyScaleFocus(itemView);
        }
    }
}

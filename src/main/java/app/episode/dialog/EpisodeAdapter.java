/*
 * Renders up to ten episode cells, each showing a title plus a progress arc, a lock or an animated
 * wave chosen from the episode's status and playability. When highlighting is on, the arcs are
 * hidden and a wave marks the episode whose index equals currentIndex. Each cell registers an edge
 * listener that forwards focus-edge events to the OnEpisodeKeyListener set on the adapter.
 */
package app.episode.dialog;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.bluray.playability.FocusUtil;
import com.youku.bluray.downloadui.base.widget.GradientArcView;
import com.youku.raptor.framework.focus.managers.EdgeAnimManager;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.utils.WaveTokenUtil;

import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {
    public List<EpisodeItem> episodes;
    public boolean highlightCurrent;
    public int currentIndex;
    public OnEpisodeKeyListener edgeListener;

    public EpisodeAdapter(List<EpisodeItem> episodes) {
        this.episodes = episodes;
    }

    @Override
    public int getItemCount() {
        // Caps the cells at ten; with 25 episodes only positions 0 to 9 are bound.
        return Math.min(episodes.size(), 10);
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_choose_episode, parent, false);
        // One listener is created per view, and it reads the adapter's edge listener when the
        // event fires, so setEdgeListener can be called after the views exist.
        EdgeAnimManager.setOnReachEdgeListener(view, new EpisodeDialogEdgeListener(this));
        return new EpisodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        EpisodeItem episode = episodes.get(position);
        String title = TextUtils.isEmpty(episode.title) ?
                String.valueOf(episode.index) : episode.title;
        holder.titleView.setText(title);
        // Every marker is reset on each bind because holders are recycled; the status switch then
        // turns on what this episode needs.
        holder.lockView.setVisibility(View.GONE);
        holder.waveView.setVisibility(View.GONE);
        holder.progressView.setVisibility(View.VISIBLE);
        holder.progressView.setProgress((int) episode.progress);
        // The arc state stays 0 unless the status below sets it.
        int state = 0;
        // Status 2 shows a lock instead of the arc; -2 and 4 give arc state 3; 3 gives arc state
        // 2; 6 replaces the arc with a wave drawable animated for both its focused and default
        // states.
        switch (episode.status) {
            case 2: {
                holder.progressView.setVisibility(View.GONE);
                holder.lockView.setVisibility(View.VISIBLE);
                break;
            }
            case -2:
            case 4: {
                state = 3;
                break;
            }
            case 3: {
                state = 2;
                break;
            }
            case 6: {
                holder.progressView.setVisibility(View.GONE);
                final Drawable defWave = WaveTokenUtil.getWave(0);
                final Drawable focusWave = WaveTokenUtil.getWave(4);
                StateListDrawable drawable = new StateListDrawable();
                drawable.addState(new int[]{android.R.attr.state_focused}, defWave);
                drawable.addState(new int[]{}, focusWave);
                holder.waveView.setImageDrawable(drawable);
                holder.waveView.setVisibility(View.VISIBLE);
                WaveTokenUtil.startWaveAnim(focusWave);
                WaveTokenUtil.startWaveAnim(defWave);
                break;
            }
            default: {
                break;
            }
        }
        // Playability overrides the status; e.g. a status 4 episode gets state 3, or 1 if
        // isPlayable() is true.
        state = episode.isPlayable() ? 1 : state;
        holder.progressView.setState(state);
        // Highlighting hides every arc and adds a wave only to the current episode; a status 6
        // wave set above stays visible.
        if (highlightCurrent) {
            holder.progressView.setVisibility(View.GONE);
            if (episode.index == currentIndex) {
                final Drawable defWave = WaveTokenUtil.getWave(0);
                final Drawable focusWave = WaveTokenUtil.getWave(4);
                StateListDrawable drawable = new StateListDrawable();
                drawable.addState(new int[]{android.R.attr.state_focused}, defWave);
                drawable.addState(new int[]{}, focusWave);
                holder.waveView.setImageDrawable(drawable);
                holder.waveView.setVisibility(View.VISIBLE);
                WaveTokenUtil.startWaveAnim(focusWave);
                WaveTokenUtil.startWaveAnim(defWave);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Takes effect on the next bind; this setter does not rebind existing cells.
     */
    public void setHighlightCurrent(boolean value) {
        highlightCurrent = value;
    }

    public void setEdgeListener(OnEpisodeKeyListener edgeListener) {
        this.edgeListener = edgeListener;
    }

    OnEpisodeKeyListener getEdgeListener() {
        return edgeListener;
    }

    /**
     * Receives the direction from EpisodeDialogEdgeListener, and its return value goes back to the
     * edge manager.
     */
    public interface OnEpisodeKeyListener {
        boolean onEdgeReached(int keycode);
    }

    static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;
        // 剧集标题
        public TextView titleView;
        // 波纹标记
        public ImageView waveView;
        // 渐变扇形进度标记
        public GradientArcView progressView;
        // 锁标记
        public ImageView lockView;

        public EpisodeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.container);
            this.container.setBackgroundDrawable(FocusUtil.createTabStateDrawable(
                    ResUtil.dp2px(4.0F)
            ));
            this.titleView = itemView.findViewById(R.id.title_view);
            this.waveView = itemView.findViewById(R.id.wave_view);
            this.lockView = itemView.findViewById(R.id.lock_view);
            this.progressView = itemView.findViewById(R.id.progress_view);
            itemView.setNextFocusUpId(R.id.select_view);
            itemView.setNextFocusDownId(R.id.group_view);
            FocusUtil.applyScaleFocus(itemView);
        }
    }
}

/*
 * Supplies the rows of the play-mode list: the online-play entry always, and the episode-download
 * entry only when DownloadFlags.enableDownload is set at construction. Each row is a
 * CheckedTextView whose checked state EpOnlineSelectedListener sets from focus. That listener
 * reads row 0 as online mode, so the order of the entries matters.
 */
package app.bluray.download.listeners;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import app.bluray.playability.FocusUtil;
import app.cache.activity.DownloadFlags;

import java.util.ArrayList;
import java.util.List;

public class PlayModeAdapter extends RecyclerView.Adapter<PlayModeAdapter.ModeViewHolder> {

    public List<String> items = new ArrayList<>();

    public PlayModeAdapter() {
        items.add("在线播放");
        // The flag is read once, when the adapter is built, so changing it later does not add or
        // remove the entry.
        if(DownloadFlags.enableDownload) {
            items.add("选集下载");
        }
    }

    @Override
    public void onBindViewHolder(ModeViewHolder holder, int position) {
        String title = items.get(position);
        holder.text.setText(title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(parent.getContext()),
                2131427815, parent, false);
        return new ModeViewHolder(view);
    }

    static class ModeViewHolder extends RecyclerView.ViewHolder {

        public CheckedTextView text;

        public ModeViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            // Pressing down from any mode row moves focus to rb_title.
            itemView.setNextFocusDownId(R.id.rb_title);
            FocusUtil.applyScaleFocus(itemView);
        }
    }

}

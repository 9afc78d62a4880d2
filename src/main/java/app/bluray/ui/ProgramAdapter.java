/*
 * RecyclerView adapter that shows Program entries as cards with a title and a thumbnail.
 * onCreateViewHolder inflates view_program, builds a ProgramViewHolder with scale focus, and gives
 * its root an ItemClickListener. That listener forwards clicks to the adapter's
 * OnItemClickListener through the static getter. onBindViewHolder fills the holder from the
 * program at its position.
 */
package app.bluray.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.bluray.downloadui.base.mtop.bean.Program;
import com.youku.tv.resource.widget.urlimage.UrlImageView;

import app.bluray.playability.FocusUtil;

import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0 and no binding happens.
     */
    public List<Program> programs;

    public OnItemClickListener itemClickListener;

    public ProgramAdapter(@Nullable List<Program> list) {
        this.programs = list;
    }
    
    @Override
    public int getItemCount() {
        return programs == null ? 0 : programs.size();
    }

    @Override
    public void onBindViewHolder(ProgramViewHolder holder, int position) {
        Program p = programs.get(position);
        holder.title.setText(p.showName);
        holder.thumbnail.bind(p.showThumbUrl, R.drawable.usb_sdk_video_1280_bg_v);
    }
    
    @Override
    public ProgramAdapter.ProgramViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent drops the layout's root layout parameters, so RecyclerView
        // supplies its defaults.
        View v = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.view_program, null);
        ProgramViewHolder holder = new ProgramViewHolder(v);
        // Each holder gets one listener, created once. The listener reads the position at click
        // time, so a recycled holder reports its current row.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        return holder;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static OnItemClickListener getItemClickListener(ProgramAdapter adapter) {
        return adapter.itemClickListener;
    }

    /**
     * Keeps the title and thumbnail views found once at creation, so binding needs no repeated
     * lookups.
     */
    static class ProgramViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public UrlImageView thumbnail;

        public ProgramViewHolder(@NonNull View v) {
            super(v);
            title = v.findViewById(R.id.title);
            thumbnail = v.findViewById(R.id.thumbnail);
            FocusUtil.applyScaleFocus(v);
        }
    }

    /**
     * The position passed is the holder's layout position at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}

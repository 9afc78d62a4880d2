/*
 * RecyclerView adapter that shows a list of generated placeholder titles and forwards each title
 * view's focus changes, with the bound position, to an OnItemFocusChangeListener. The list is
 * filled in the constructor. onBindViewHolder sets the text and attaches a fresh
 * BlurayHeadAdapterFocusListener, which looks up the listener through getListener when focus
 * changes.
 */
package bluray.head.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.widget.BlurayHeadScrollContentAdapter;

import java.util.ArrayList;
import java.util.List;

public class BlurayHeadAdapter extends RecyclerView.Adapter<BlurayHeadAdapter.BlurayHeadViewHolder> {
    public BlurayHeadScrollContentAdapter.OnItemFocusChangeListener listener;
    public List<String> items = new ArrayList<>();

    public BlurayHeadAdapter(BlurayHeadScrollContentAdapter.OnItemFocusChangeListener listener) {
        this.listener = listener;
        populateItems();
    }

    public static BlurayHeadScrollContentAdapter.OnItemFocusChangeListener getListener(BlurayHeadAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void populateItems() {
        // The count comes from system property debug.bluray.itemcount, default 15, which gives
        // titles HeadItem-0 through HeadItem-14. A value of 0 or less adds nothing, and each call
        // appends without clearing, so a second call duplicates titles.
        int debugItemCount = SystemProperties.getInt("debug.bluray.itemcount",15);
        for ( int i = 0 ; i < debugItemCount ; i++) {
            items.add("HeadItem-" + i);
        }
    }

    @NonNull
    @Override
    public BlurayHeadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflated through the redirect helper with the parent and false, the usual arguments for
        // a RecyclerView row.
        View view = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(context), R.layout.blury_head_item_test, parent, false);
        return new BlurayHeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BlurayHeadViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.titleView.setText(items.get(position));
        // A new listener is set on every bind because recycled holders are reused for other
        // positions; keeping the old one would report a stale position.
        holder.titleView.setOnFocusChangeListener(new BlurayHeadAdapterFocusListener(this,position));
    }

    public static class BlurayHeadViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public BlurayHeadViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row layout must contain a TextView with id title; otherwise the cast or the
            // later setText fails.
            titleView = (TextView) itemView.findViewById(R.id.title);
        }
    }
}

/*
 * RecyclerView adapter that shows one row per FileDiskItem, labelled with a storage name and its
 * formatted available size. Each row gets scale-on-focus when its holder is built. A row click
 * goes through ItemClickListener to the OnItemClickListener with the row's layout position. The
 * adapter keeps the list it was given rather than a copy, so later changes to that list show only
 * after the caller notifies the adapter.
 */
package app.bluray.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bluray.playability.FileUtils;
import app.bluray.playability.FocusUtil;
import com.youku.bluray.cache.disk.FileDiskItem;

import java.util.List;

public class DiskAdapter extends RecyclerView.Adapter<DiskAdapter.ItemViewHolder> {

    private Context context;
    private List<FileDiskItem> items;
    private OnItemClickListener itemClickListener;

    public DiskAdapter(Context context, List<FileDiskItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        FileDiskItem diskItem = items.get(position);
        String diskName;
        // Type 0 gets a fixed local-storage label; every other type is shown as USB with its name.
        if (diskItem.getType() == 0) {
            diskName = "本地内存";
        } else {
            // Shorten long USB names to four characters
            String name = diskItem.getName();
            // For example the name "ABCDEFG" gives "USB(ABCD…)", while "ABCD" stays "USB(ABCD)".
            diskName = "USB(" + (name.length() > 4 ? (name.substring(0, 4) + "…") : name) + ")";
        }
        holder.label.setText(diskName + "：剩余" + FileUtils.formatSize(diskItem.getAvailableSize()));
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not follow its item when the list order
        // changes.
        return position;
    }

    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(parent.getContext()), 2131427806, parent, false);

        ItemViewHolder holder = new ItemViewHolder(view);

        // The listener is checked only when a holder is created, so setItemClickListener must be
        // called before rows are laid out; rows created earlier get no click handler.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        }
        return holder;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.disk_label);
            FocusUtil.applyScaleFocus(itemView);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Package-level accessor that lets ItemClickListener read the listener current at click time.
     */
    static OnItemClickListener getItemClickListener(DiskAdapter adapter) {
        return adapter.itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}

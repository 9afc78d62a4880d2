/*
 * RecyclerView adapter for settings rows. Each row is a SetItemContainer created for view type 1
 * and filled from one SetItemContainerInfo. setValidList replaces the backing entries, and every
 * bind attaches the click and focus listeners given at construction before setting the row's data.
 * While binding, the adapter remembers the most recent Dolby DDP item it finds, and getDolbyItem
 * returns it.
 */
package app.setting.ability;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.youku.bluray.usersettings.SetBaseItem;
import com.youku.bluray.usersettings.SetItemContainer;
import com.youku.bluray.usersettings.SetItemContainerInfo;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;

import java.util.ArrayList;
import java.util.List;

public class SettingItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The list is created here and its contents are replaced in place; the list object itself is
     * not swapped.
     */
    public List<SetItemContainerInfo> itemList = new ArrayList<>();
    public SetBaseItem.OnItemClickListener itemClickListener = null;
    public SetBaseItem.OnItemFocusListener itemFocusListener = null;
    /**
     * This is null until a bound container exposes a Dolby DDP item. Each later bind that finds
     * one overwrites it, and binds that find none leave it unchanged.
     */
    public SetBaseItem dolbyItem;

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public SettingItemAdapter(Context context, SetBaseItem.OnItemClickListener itemClickListener, SetBaseItem.OnItemFocusListener itemFocusListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.itemFocusListener = itemFocusListener;
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list. It does
     * not notify the RecyclerView, so the caller has to trigger a refresh for the rows to change.
     */
    public void setValidList(List<SetItemContainerInfo> listItem) {
        this.itemList.clear();
        this.itemList.addAll(listItem);
        if (DebugConfig.DEBUG) {
            Log.d("SetItemAdapter", "setValidList size=" + (listItem != null ? Integer.valueOf(listItem.size()) : "null"));
        }
    }

    @Override
    public int getItemCount() {
        return this.itemList != null ? this.itemList.size() : 0;
    }

    @Override
    public int getItemViewType(int pos) {
        // The list is never set to null in this class, so every position reports type 1, which
        // onCreateViewHolder maps to a container.
        if (this.itemList != null) {
            return 1;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder defaultHolder, int pos) {
        if (DebugConfig.DEBUG) {
            Log.d("SetItemAdapter", "onBindViewHolder:" + defaultHolder);
        }
        // Binding is skipped when the holder or its view is missing or the list is empty; pos is
        // expected to fall within the list.
        if (defaultHolder != null && defaultHolder.itemView != null && this.itemList != null && this.itemList.size() > 0) {
            SetItemContainerInfo itemInfo = this.itemList.get(pos);
            if (defaultHolder.itemView instanceof SetItemContainer) {
                SetItemContainer itemContainer = (SetItemContainer) defaultHolder.itemView;
                // Listeners are attached again on every bind because RecyclerView reuses
                // containers across positions.
                itemContainer.setOnItemClickListener(this.itemClickListener);
                itemContainer.setOnItemFocusListener(this.itemFocusListener);
                itemContainer.setData(itemInfo);
                // Only a container that holds a Dolby DDP item updates the remembered item.
                if (itemContainer.getDolbyDDPItem() != null) {
                    this.dolbyItem = itemContainer.getDolbyDDPItem();
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent there is nothing to attach to, so no holder is created.
        if (parent == null) {
            return null;
        }
        RecyclerView.ViewHolder viewHolder = null;
        SetItemContainer itemContainer = null;
        // Any view type other than 1 creates no container, and the method then returns null.
        if (viewType == 1) {
            itemContainer = new SetItemContainer(this.context);
        }
        if (itemContainer != null) {
            viewHolder = new ItemViewHolder(itemContainer);
        }
        return viewHolder;
    }

    public SetBaseItem getDolbyItem() {
        return this.dolbyItem;
    }
}

/*
 * Shows a list of episode rows built from MovieRecord data, all of one view type (1002), inflated
 * from item_episode. A full bind sets the episode title, cover, the deleted-state widgets and then
 * the status line. A bind with a non-empty payload reruns only the status line. Each new holder
 * gets focus and click listener objects built from this adapter. Those objects reach the
 * registered callbacks and the shared last-click time only through the static accessors below.
 */
package app.download.list;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;

import java.util.List;

public class DownloadRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemCount calls size() on this list directly, so it has to hold a list whenever the view
     * asks for a count.
     */
    public List<MovieRecord> records ;
    public ItemFocusListener focusListener;
    public ItemClickListener clickListener;
    /**
     * Shared by every row; it is read and written only through getLastClickTime and
     * setLastClickTime.
     */
    public long lastClickTime; //last_click_time

    public DownloadRecordAdapter(@Nullable List<MovieRecord> records) {
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType always returns 1002, so every row takes the single case below.
        int viewType = getItemViewType(position);
        switch (viewType){
            case 1002:
                EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
                MovieRecord record = records.get(position);
                // epStr wins when it is non-empty. Otherwise a positive index builds the episode
                // label, e.g. index 3 gives "第3集". Else the title is set to empty, which clears
                // text left by a recycled holder.
                String indexTitle = "";
                if(!TextUtils.isEmpty(record.epStr)){
                    indexTitle = record.epStr;
                }else if(record.getIndex() > 0){
                    indexTitle = "第"+record.getIndex()+"集";
                }
                viewHolder.titleView.setText(indexTitle);
                viewHolder.coverImage.bind(record.getPicUrlH(), R.drawable.yp_detail_miao);

                // Both branches set visibility so a recycled holder never keeps the divider or VIP
                // button from a deleted record.
                if(record.isDelete()){
                    viewHolder.dividerView.setVisibility(View.VISIBLE);
                    viewHolder.vipButton.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.dividerView.setVisibility(View.GONE);
                    viewHolder.vipButton.setVisibility(View.GONE);
                }
                bindStatus(viewHolder, record);
                break;
        }
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public final void bindStatus(EpisodeViewHolder viewHolder, MovieRecord record) {
        // A record on a USB disk shows the duration view and hides the status view; any other
        // record does the reverse.
        if (FileDiskItem.isUsb(record.getDiskId())) {
            viewHolder.durationView.setVisibility(View.VISIBLE);
            viewHolder.statusView.setVisibility(View.GONE);
        } else {
            viewHolder.statusView.setVisibility(View.VISIBLE);
            viewHolder.durationView.setVisibility(View.GONE);
        }
        viewHolder.speedView.setVisibility(View.GONE);//初始化时设为不可见
        int status = record.getStatus();
        String status_info = "";
        // Status codes map to text: 0 downloading (with an old-cache wording when isOldCache is
        // set), 1 finished, 2 failed, 3 paused, and any other value waiting. The download cases
        // print getProgress() with two decimals, e.g. 42.5 becomes "42.50%". The decimal mark
        // follows the device's default locale.
        switch (status) {
            case 3:
                float lastplayPosition = record.getProgress();
                status_info = String.format("暂停中 已下载%.2f", lastplayPosition) + "%";
                viewHolder.indexView.setText(status_info);
                break;
            case 0:
                if (record.isOldCache) {
                    status_info = String.format("正在更新旧缓存 %.2f", record.getProgress()) + "%";
                } else {
                    status_info = String.format("正在下载 %.2f", record.getProgress()) + "%";
                }
                viewHolder.indexView.setText(status_info);
                break;
            case 1:
                float progress = record.getLastplayPosition();
                // A finished item reports watch progress instead. The test is strictly above
                // 99.60, so 99.7 reads as fully watched while 99.6 gives "观看至 100%". A value like
                // 37.4 gives "观看至 37%", and 0 or less gives the download-complete text.
                if (progress > 99.60) {
                    status_info = "已看完";
                } else if (progress > 0) {
                    status_info = String.format("观看至 %.0f", progress) + "%";
                } else {
                    status_info = "下载完成";
                }
                viewHolder.indexView.setText(status_info);
                break;
            case 2:
                status_info = String.format("下载失败 已下载%.2f", record.getProgress()) + "%";
                viewHolder.indexView.setText(status_info);
                break;
            default:
                status_info = String.format("等待下载 已下载%.2f", record.getProgress()) + "%";
                viewHolder.indexView.setText(status_info);
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The payload contents are never inspected. Any non-empty payload list refreshes only the
        // status views, and an empty list falls back to a full bind.
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }else {
            MovieRecord record = records.get(position);
            bindStatus((EpisodeViewHolder) holder, record);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_episode, parent, false);
        RecyclerView.ViewHolder itemHolder = new EpisodeViewHolder(v);
        // Both listeners receive the adapter and holder rather than copies of the callbacks, so
        // callbacks set later through the setters are still seen.
        itemHolder.itemView.setOnFocusChangeListener(new ItemFocusChangeListener(this, itemHolder));
        itemHolder.itemView.setOnClickListener(new HolderClickListener(this, itemHolder));
        return itemHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return 1002;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, View itemView);
    }

    // Accessors used by the item listeners
    public static ItemFocusListener getFocusListener(DownloadRecordAdapter adapter) {
        return adapter.focusListener;
    }

    public static long getLastClickTime(DownloadRecordAdapter adapter) {
        return adapter.lastClickTime;
    }

    public static ItemClickListener getClickListener(DownloadRecordAdapter adapter) {
        return adapter.clickListener;
    }

    /**
     * Returns the value it just stored, so a caller can record and use the time in one expression.
     */
    public static long setLastClickTime(DownloadRecordAdapter adapter, long lastClickTime) {
        adapter.lastClickTime = lastClickTime;
        return lastClickTime;
    }

    public interface ItemFocusListener {
        /**
         * ItemFocus Callback
         *
         * @param view     The item view
         * @param hasFocus Whether the itemView get focus.
         * @param position The item position.
         */
        void onItemFocusChange(View view, boolean hasFocus, int position);
    }

    public void setFocusListener(ItemFocusListener focusListener) {
        this.focusListener = focusListener;
    }
}

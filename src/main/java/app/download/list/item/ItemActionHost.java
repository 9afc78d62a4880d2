/*
 * Adapter for the recent download grid inside a vLayout DelegateAdapter. It lays out MovieRecords
 * four per row in GridItemHolder tiles and fills in poster, title, disk tags, action button and
 * watch progress. It also sets click and focus listeners on each row. A bind with a payload
 * refreshes only the progress. Clicks go through LocalItemClickListener to the ItemClickCallback,
 * and static accessors expose the callback and a last click time to other classes.
 */
package app.download.list.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.tv.R;
import com.youku.raptor.vLayout.DelegateAdapter;
import com.youku.raptor.vLayout.LayoutHelper;
import com.youku.raptor.vLayout.layout.GridLayoutHelper;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.view.ViewUtils;

import java.util.List;

public class ItemActionHost extends DelegateAdapter.Adapter<GridItemHolder> {

    /**
     * The list is held by reference, not copied, so changes to it appear after the matching notify
     * call; getItemCount reads its size directly.
     */
    public List<MovieRecord> records;

    public Context            context;
    public ItemClickCallback  listener;
    /**
     * Last click time, read and written through the static accessors below.
     */
    public long               timestamp;

    public ItemActionHost(@Nullable List<MovieRecord> records, Context context) {

        this.records = records;
        this.context = context;
    }

    @Override public GridItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // inflate through the plugin framework's layout redirect
        View itemView = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(
                        LayoutInflater.from(viewGroup.getContext()), R.layout.item_recent_download, viewGroup, false);
        return new GridItemHolder(itemView);
    }

    @Override public void onBindViewHolder(GridItemHolder holder, int position) {

        MovieRecord movieRecord = records.get(position);
        Log.d("LocalItemAdapter",
                        "onBindViewHolder itemHolder=" + holder + " position=" + position + " " + movieRecord.toString());

        holder.posterView.bind(movieRecord.getPicUrlH(), R.drawable.default_hero_poster);
        holder.titleView.setText(movieRecord.getName());
        // Disk tags: an id on both disk kinds shows both tags, and a USB id shows only the USB
        // tag. Every other id, unknown ones included, shows only the inner disk tag.
        if (FileDiskItem.bothUsbAndInner(movieRecord.getDiskId())) {
            holder.usbTag.setVisibility(View.VISIBLE);
            holder.innerDiskTag.setVisibility(View.VISIBLE);
        } else if (FileDiskItem.isUsb(movieRecord.getDiskId())) {
            holder.usbTag.setVisibility(View.VISIBLE);
            holder.innerDiskTag.setVisibility(View.GONE);
        } else {
            holder.innerDiskTag.setVisibility(View.VISIBLE);
            holder.usbTag.setVisibility(View.GONE);
        }
        // A multi-episode record gets one button title and a single title gets another; either
        // replaces the default set in GridItemHolder.
        if (movieRecord.isMulti()) {

            holder.actionButton.setTitle("管理剧集");
        } else {

            holder.actionButton.setTitle("删除单片");
        }
        // The delete overlay and the action button are shown only while the record is flagged for
        // deletion.
        if (movieRecord.isDelete()) {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.actionButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
            holder.actionButton.setVisibility(View.GONE);
        }
        bindProgress(holder, movieRecord);
        // The click listener is attached only if a callback is set at bind time; a callback set
        // later reaches a row only after that row is bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new LocalItemClickListener(this, movieRecord, position));
        }

        holder.itemView.setOnFocusChangeListener(new LocalItemFocusListener(this, holder));
        ViewUtils.setVisibility(holder.badgeText, View.GONE);
    }

    @Override public void onBindViewHolder(GridItemHolder holder, int position, List<Object> payloads) {

        // a payload only refreshes the progress part
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindProgress(holder, records.get(position));
        }
    }

    @SuppressLint ({"DefaultLocale", "SetTextI18n"})
    public final void bindProgress(GridItemHolder holder, MovieRecord movieRecord) {

        String progressText;
        // Both views are reset first because holders are recycled; each branch below then hides
        // what it does not need.
        ViewUtils.setVisibility(holder.watchedLabel, View.GONE);
        ViewUtils.setVisibility(holder.progressBar, View.VISIBLE);
        if (!movieRecord.isMulti()) {

            // Example: a position of 45.7 shows 46 percent with the bar at 45, because the text
            // rounds and the cast truncates. Anything above 99.6 counts as finished and hides the
            // bar, and 0 or less counts as unwatched.
            if (movieRecord.getLastplayPosition() > 0 && movieRecord.getLastplayPosition() <= 99.6f) {
                progressText = String.format("观看至 %.0f", movieRecord.getLastplayPosition()) + "%";
                holder.progressBar.setProgress((int) movieRecord.getLastplayPosition());
            } else if (movieRecord.getLastplayPosition() > 99.6f) {
                holder.progressBar.setProgress(100);
                ViewUtils.setVisibility(holder.progressBar, View.GONE);
                progressText = "已看完";
            } else {
                progressText = "未观看";
                ViewUtils.setVisibility(holder.watchedLabel, View.VISIBLE);
                holder.progressBar.setProgress(0);
                ViewUtils.setVisibility(holder.progressBar, View.GONE);
            }
            holder.progressText.setText(progressText);
        } else {
            // Multi-episode records show progress only once an episode index above 0 is set, using
            // epStr when present and the numeric index otherwise. The bar stays visible from the
            // reset above.
            if (movieRecord.getLastPlayIndex() > 0) {
                if (!TextUtils.isEmpty(movieRecord.epStr)) {
                    holder.progressText.setText("观看至 " + movieRecord.epStr + String.format(" %.0f",
                                    movieRecord.getLastplayPosition()) + "%");
                } else {
                    holder.progressText.setText(
                                    "观看至第" + movieRecord.getLastPlayIndex() + "集 " + String.format("%.0f",
                                                    movieRecord.getLastplayPosition()) + "%");
                }
                holder.progressBar.setProgress((int) movieRecord.getLastplayPosition());
            } else {
                progressText = "未观看";
                holder.progressText.setText(progressText);
                ViewUtils.setVisibility(holder.watchedLabel, View.VISIBLE);
                holder.progressBar.setProgress(0);
                ViewUtils.setVisibility(holder.progressBar, View.GONE);
            }
        }
    }

    @Override public LayoutHelper onCreateLayoutHelper() {

        // Four tiles per row. With autoExpand off, a short final row keeps normal cell widths and
        // is not stretched to fill the row.
        GridLayoutHelper helper = new GridLayoutHelper(4);
        helper.setAutoExpand(false);
        return helper;
    }

    @Override public int getItemViewType(int position) {

        // Every row reports view type 2002, so all tiles share a single view type.
        return 2002;
    }

    @Override public int getItemCount() {

        return records.size();

    }

    public static long getLastClickTime(ItemActionHost adapter) {
        return adapter.timestamp;
    }

    public static void setLastClickTime(ItemActionHost adapter, long timestamp) {
        adapter.timestamp = timestamp;
    }

    public static ItemClickCallback getItemClickListener(ItemActionHost adapter) {
        return adapter.listener;
    }

    public void setItemClickCallback(@Nullable ItemClickCallback listener) {

        this.listener = listener;
    }

    public interface ItemClickCallback {

        void onItemClick(MovieRecord localItem, int position);
    }

}

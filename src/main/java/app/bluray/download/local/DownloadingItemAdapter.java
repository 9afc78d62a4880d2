/*
 * Binds grouped download tasks to cards in the downloading list. Each row is one show id from
 * mMovieId, its records come from mMovies, and the first record decides whether the card is a
 * single video or a collection. onBindViewHolder sets the poster, title, button labels and click
 * listeners, then bindItemDetails fills the status text, size, progress and task count, summing
 * over all records for a collection. The Record*ClickListener classes reach back into the adapter
 * through the static accessors, and the isVip flag changes how speed is shown.
 */
package app.bluray.download.local;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbetra.agileplugin.redirect.Resources;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.arch.beast.R;
import com.youku.bluray.base.BaseActivity;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.widget.SimpleProgressbar;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.round.RoundFrameLayout;
import com.youku.tv.resource.widget.urlimage.UrlImageView;
import com.youku.tv.resource.widget.utils.ResourceUtil;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.android.mws.provider.ut.TBSInfo;

import app.bluray.account.AccountLoginHelper;
import app.bluray.playability.FileUtils;
import app.bluray.playability.FocusUtil;
import app.bluray.playability.UTUtils;
import app.cache.activity.error.ErrorMessages;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadingItemAdapter extends RecyclerView.Adapter<DownloadingItemAdapter.DownloadingItemHolder> {

    public Context mContext;
    /**
     * Row order: position i shows the records stored under mMovieId.get(i), so every id here must
     * have a non-empty list in mMovies or binding throws.
     */
    public ArrayList<String> mMovieId;
    /**
     * Maps each show id to its records; a single video has one record, a collection has one per
     * task, and get(0) of each list stands for the whole row.
     */
    public LinkedHashMap<String, List<MovieRecord>> mMovies;
    public DownloadActionListener mListener;
    /**
     * Set through setVip; when true, the speed text is split into a base part and a boosted part,
     * and the progress bar shows its thumb while downloading.
     */
    public boolean isVip = false;

    public DownloadingItemAdapter(ArrayList<String> movieId, LinkedHashMap<String, List<MovieRecord>> movies, Context context) {
        mMovieId = movieId;
        mMovies = movies;
        mContext = context;
    }

    /**
     * These static accessors give the click listener classes in this package access to the
     * adapter's state and helpers.
     */
    public static void reportClickOf(DownloadingItemAdapter adapter, MovieRecord movieRecord, String buttonName, int position, int clickType) {
        adapter.reportButtonClick(movieRecord, buttonName, position, clickType);
    }

    public static boolean isLoggedIn(DownloadingItemAdapter adapter) {
        return adapter.checkLogin();
    }

    public static LinkedHashMap<String, List<MovieRecord>> getRecords(DownloadingItemAdapter adapter) {
        return adapter.mMovies;
    }

    public static DownloadActionListener getActionListener(DownloadingItemAdapter adapter) {
        return adapter.mListener;
    }

    public static boolean isPausedOrFailedOf(DownloadingItemAdapter adapter, MovieRecord movieRecord) {
        return adapter.isPausedOrFailed(movieRecord);
    }

    public static boolean allPausedOrFailedOf(DownloadingItemAdapter adapter, List<MovieRecord> records) {
        return adapter.allPausedOrFailed(records);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same view type, so all rows share one layout and one holder
        // class.
        return 1216;
    }

    @Override
    public DownloadingItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.movies_downloading_adapter_item_pre, parent, false);
        return new DownloadingItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DownloadingItemHolder holder, final int position) {

        // Only the first record is read here; for a collection, the whole list is read again below
        // to choose the group button labels.
        final MovieRecord movieRecord = mMovies.get(mMovieId.get(position)).get(0);
        Log.d("DownloadingItemAdapter", "onBindViewHolder itemHolder=" + holder + " position=" + position + " " + movieRecord.toString());

        holder.mBitmap.bind(movieRecord.getPicUrlH(), R.drawable.local_download_poster_bg_shape);
        holder.mTitle.setText(movieRecord.getName());

        //Collection
        if (movieRecord.isMulti()) {
            holder.mItemBg.setBackgroundResource(R.drawable.local_focus_group);
            holder.mActionText.setText("展开合集");
            // The group shows the start icon and label only when every record is paused or failed;
            // a single record that is still downloading or waiting switches the button to
            // pause-all.
            if (allPausedOrFailed(mMovies.get(mMovieId.get(position)))) {
                holder.mPlayView.setBackgroundResource(R.drawable.local_downloading_item_play_bg_shape);
                holder.mPendingDownloadText.setText("全部开始");
            } else {
                holder.mPlayView.setBackgroundResource(R.drawable.local_downloading_item_pause_bg_shape);
                holder.mPendingDownloadText.setText("全部暂停");
            }
            holder.mDeleteText.setText("全部删除");
        } else {//Video
            // For a single video, the card background and the action text color follow canPlay,
            // which marks whether play-while-downloading is open.
            holder.mItemBg.setBackgroundResource(movieRecord.canPlay() ? R.drawable.local_focus_ance : R.drawable.local_focus_finish_video);
            // If the color state list fails to load, the exception is swallowed and the text keeps
            // its previous color.
            try {
                final int normalColorId = movieRecord.canPlay()
                        ? R.drawable.bluray_item_e_focused_text_color_white
                        : R.drawable.bluray_item_f_normal_text_color_white;
                final ColorStateList stateList = Resources.getColorStateList(mContext.getResources(), normalColorId);
                holder.mActionText.setTextColor(stateList);
            } catch (final Exception e) {
            }
            holder.mActionText.setText("边下边播");
            if (isPausedOrFailed(movieRecord)) {//Failed or Pause
                holder.mPlayView.setBackgroundResource(R.drawable.local_downloading_item_play_bg_shape);
                holder.mPendingDownloadText.setText("继续下载");
            } else {
                holder.mPlayView.setBackgroundResource(R.drawable.local_downloading_item_pause_bg_shape);
                holder.mPendingDownloadText.setText("暂停");
            }
            holder.mDeleteText.setText("删除");
        }

        // bindItemDetails sets the background and action color for single videos again, with the
        // same result as above, and then fills the status line.
        bindItemDetails(holder, position);

        // New listeners are made on every bind so that each one captures the current record,
        // holder and position; a recycled holder never keeps a stale record.
        holder.mPendingDownload.setOnClickListener(new RecordPlayClickListener(this, movieRecord, holder, position));
        holder.mDelete.setOnClickListener(new RecordPauseClickListener(this, movieRecord, holder, position));
        holder.mDelete2.setOnClickListener(new RecordDeleteClickListener(this, movieRecord, holder, position));
        holder.mItemCard.setOnClickListener(new RecordDetailClickListener(this, movieRecord, position));

        // The holder listens to focus on all four clickable views so its hint can follow focus
        // inside the card.
        holder.mPendingDownload.setOnFocusChangeListener(holder);
        holder.mDelete.setOnFocusChangeListener(holder);
        holder.mDelete2.setOnFocusChangeListener(holder);
        holder.mItemCard.setOnFocusChangeListener(holder);
    }

    @Override
    public int getItemCount() {
        // One row per show id, not one per task.
        return mMovieId.size();
    }

    public void setActionListener(@Nullable final DownloadActionListener actionListener) {
        mListener = actionListener;
    }

    /**
     * Fills the status line, size and progress for the row at position, reading its records again
     * from the maps. A single video uses its own status, speed and progress; a collection
     * aggregates all of its records.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public final void bindItemDetails(final DownloadingItemHolder itemHolder, final int position) {

        MovieRecord movieRecord = mMovies.get(mMovieId.get(position)).get(0);
        if (!movieRecord.isMulti()) {
            //Below Image
            String fileSize = FileUtils.formatSize(movieRecord.totalSize);
            // A zero size formats as "0.00B", so the size text is left empty and only the progress
            // shows.
            if ("0.00B".equals(fileSize)) {
                fileSize = "";
            }
            // getProgress is shown as a percentage with two decimals; for example, 37.456 is shown
            // as 37.46%.
            itemHolder.mDownloadInfo.setText(String.format("%s (已下载%.2f%%)", fileSize, movieRecord.getProgress()));

            itemHolder.mItemBg.setBackgroundResource(movieRecord.canPlay() ? R.drawable.local_focus_ance : R.drawable.local_focus_finish_video);
            try {
                final int normalColorId = movieRecord.canPlay()
                        ? R.drawable.bluray_item_e_focused_text_color_white
                        : R.drawable.bluray_item_f_normal_text_color_white;
                final ColorStateList stateList = Resources.getColorStateList(mContext.getResources(), normalColorId);
                itemHolder.mActionText.setTextColor(stateList);
            } catch (final Exception e) {
            }

            // The thumb is hidden first and shown again only for a downloading record when isVip
            // is set.
            itemHolder.mDownloadSeekBar.enableThumb(false);
            switch (movieRecord.getStatus()) {
                case 0://Downloading
                    long speed = movieRecord.getSpeed();
                    // A negative speed reads as unknown, values from 0 to 99 show a fixed
                    // below-1KB/s text, and anything larger is formatted.
                    if (speed < 0) {
                        itemHolder.mDownloadStatus.setText(ResUtil.getString(R.string.res_download_speed_unknown));
                    } else {
                        if (speed < 100) {
                            itemHolder.mDownloadStatus.setText("< 1KB/s");
                        } else {
                            String str;
                            if (!isVip) {
                                str = String.format("%s/s", FileUtils.formatSize(speed));
                            } else {
                                // In VIP mode the measured speed is split: a quarter is shown as
                                // the base rate and three quarters as the boost. For example, 4000
                                // becomes 1000 base and 3000 boost. Integer division drops the
                                // remainder, so 4001 still shows 1000 and 3000.
                                speed /= 4;
                                str = String.format("%s/s VIP加速%s/s", FileUtils.formatSize(speed), FileUtils.formatSize(speed * 3));
                            }
                            itemHolder.mDownloadStatus.setText(str);
                        }
                    }
                    itemHolder.mDownloadSeekBar.setThumbOffset(ResUtil.dp2px(10.67F));
                    itemHolder.mDownloadSeekBar.enableThumb(isVip);
                    break;
                case 2://Failed
                    // The failure text comes from ErrorMessages, using the record's cache error
                    // code and disk id.
                    itemHolder.mDownloadStatus.setText(String.format("下载失败 - %s", ErrorMessages.getErrorMessage(movieRecord.getCacheErrorCode(), movieRecord.getDiskId())));
                    break;
                case 3://Pause
                    itemHolder.mDownloadStatus.setText("下载已暂停");
                    break;
                default:// Waiting
                    itemHolder.mDownloadStatus.setText("等待下载中");
                    break;
            }

            // Progress is multiplied by 100 before the int cast so that two decimal places
            // survive; for example, 37.46 becomes 3746.
            itemHolder.mDownloadSeekBar.setProgress((int) (movieRecord.getProgress() * 100));
            // The group label and the task count are for collections only, so they are hidden here
            // in case a recycled holder showed them.
            itemHolder.mDownloadGroup.setVisibility(View.GONE);
            itemHolder.mTaskCount.setVisibility(View.GONE);
        } //Collection
        else {
            // The flags start so that isWaiting holds only if every record is waiting (status 5),
            // while isDownloading and isFailed become true as soon as any record matches.
            boolean isDownloading = false, isWaiting = true, isFailed = false;
            // starts at -1 so that a collection without any positive speed reads as unknown
            long speed = -1;
            long totalSize = 0, totalDownloadedSize = 0;
            float progress;
            List<MovieRecord> records = mMovies.get(mMovieId.get(position));
            for (MovieRecord record : records) {
                totalSize += record.totalSize;
                totalDownloadedSize += record.downloadSize;
                isDownloading = isDownloading || (record.getStatus() == 0);
                isWaiting = isWaiting && (record.getStatus() == 5);
                isFailed = isFailed || (record.getStatus() == 2);
                long recordSpeed = record.getSpeed();
                // Only positive speeds are summed. For example, speeds of -1, 0 and 300 give 300,
                // while a group whose speeds are all non-positive keeps -1 and shows as unknown.
                if (recordSpeed > 0) {
                    speed = (speed < 0 ? 0 : speed) + recordSpeed;
                }
            }
            itemHolder.mDownloadSeekBar.enableThumb(false);

            // The status follows this priority: all waiting, then any downloading, then any
            // failed, otherwise paused. For example, one downloading record and one failed record
            // show the speed, not the failure. An empty list counts as all waiting.
            if (isWaiting) {
                itemHolder.mDownloadStatus.setText("等待下载中");
            } else if (isDownloading) {
                if (speed < 0) {
                    itemHolder.mDownloadStatus.setText(ResUtil.getString(R.string.res_download_speed_unknown));
                } else {
                    if (speed < 100) {
                        itemHolder.mDownloadStatus.setText("< 1KB/s");
                    } else {
                        String str;
                        if (!isVip) {
                            str = String.format("%s/s", FileUtils.formatSize(speed));
                        } else {
                            // This is the same VIP split as for a single video, applied to the
                            // summed speed.
                            speed /= 4;
                            str = String.format("%s/s VIP加速%s/s", FileUtils.formatSize(speed), FileUtils.formatSize(speed * 3));
                        }
                        itemHolder.mDownloadStatus.setText(str);
                    }
                }
                itemHolder.mDownloadSeekBar.setThumbOffset(ResUtil.dp2px(10.67F));
                itemHolder.mDownloadSeekBar.enableThumb(isVip);
            } else if (isFailed) {
                itemHolder.mDownloadStatus.setText("下载失败 - 展开后查看错误");
            } else {
                itemHolder.mDownloadStatus.setText("下载已暂停");
            }

            // Total progress is downloaded bytes over total bytes across all records; for example,
            // 300 of 1200 gives 25.00. A zero total gives 0 instead of dividing by zero.
            progress = (totalSize > 0) ? (100F * totalDownloadedSize) / totalSize : 0;
            // The collection total is capped at 99.99, so it never reads 100%; the single-video
            // path shows getProgress without a cap.
            if (progress > 99.99F) {
                progress = 99.99F;
            }

            String fileSize = FileUtils.formatSize(totalSize);
            if ("0.00B".equals(fileSize)) {
                fileSize = "";
            }
            itemHolder.mDownloadInfo.setText(String.format("%s (总进度%.2f%%)", fileSize, progress));
            itemHolder.mDownloadSeekBar.setProgress((int) (progress * 100));
            itemHolder.mDownloadGroup.setVisibility(View.VISIBLE);
            itemHolder.mTaskCount.setVisibility(View.VISIBLE);
            // The count is the number of records in the group, one per task.
            itemHolder.mTaskCount.setText(String.format("（共%d个任务）", records.size()));
        }
    }

    public void setVip(final boolean vip) {
        isVip = vip;
    }

    /**
     * Status 3 is paused and status 2 is failed, matching the labels used in bindItemDetails.
     */
    public final boolean isPausedOrFailed(final MovieRecord movieRecord) {
        return (movieRecord.getStatus() == 3
                || movieRecord.getStatus() == 2);
    }

    /**
     * Stops at the first record that is neither paused nor failed; an empty list returns true.
     */
    public final boolean allPausedOrFailed(final List<MovieRecord> records) {
        boolean result = true;
        for (final MovieRecord record : records) {
            result = isPausedOrFailed(record);
            if (!result) {
                break;
            }
        }

        return result;
    }

    /**
     * When the user is not logged in, this starts the login flow but still returns false, so the
     * caller sees the state from before the login flow even if the user then logs in.
     */
    public final boolean checkLogin() {
        boolean login = AccountProxy.getProxy().isLogin();
        if (!login) {
            AccountLoginHelper.login(mContext, "");
        }
        return login;
    }

    /**
     * Reports a button click only when the context is a BaseActivity. Any exception while building
     * or sending the report is printed and swallowed, so reporting never makes the click fail.
     */
    public final void reportButtonClick(MovieRecord movieRecord, String buttonName, int position, int clickType) {
        try {
            if (mContext instanceof BaseActivity) {
                ConcurrentHashMap<String, String> properties = new ConcurrentHashMap<>();
                MapUtils.putValue(properties, "button_name", buttonName);
                MapUtils.putValue(properties, "video_name", movieRecord.getName());
                MapUtils.putValue(properties, "show_id", movieRecord.getShowId());
                MapUtils.putValue(properties, "status", "" + movieRecord.getStatus());
                // The activity's TBSInfo gets an spm suffix built from the 1-based position and
                // the click type; for example, position 0 and clickType 2 give ".2_1.2".
                // Locale.ENGLISH keeps the digits ASCII.
                TBSInfo tbsInfo = ((BaseActivity) mContext).getTBSInfo();
                String eventName = "click_4kblueray_dm";
                // clickType 1 to 4 pick the detail, play, pause and delete events; any other value
                // keeps the default event name.
                switch (clickType) {
                    case 1:
                        eventName = "click_4KBlueray_dmdetail";
                        break;
                    case 2:
                        eventName = "click_4KBlueray_dmplay";
                        break;
                    case 3:
                        eventName = "click_4KBlueray_dmpause";
                        break;
                    case 4:
                        eventName = "click_4KBlueray_dmdelete";
                        break;
                    default:
                        break;
                }
                ((BaseActivity) mContext).applySpm(tbsInfo,
                        String.format(Locale.ENGLISH, ".2_%d.%d", position + 1, clickType));
                UTUtils.reportClickEvent(eventName, properties, ((BaseActivity) mContext).getPageName(), tbsInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pause-all and delete-all take a group's whole record list; the other callbacks take a single
     * record.
     */
    public interface DownloadActionListener {
        void onPauseAllClick(List<MovieRecord> records);

        void onDeleteAllClick(List<MovieRecord> records);

        void onPlayClick(MovieRecord movie);

        void onDetailClick(MovieRecord movie);

        void onPauseClick(MovieRecord movie);

        void onStartClick(MovieRecord movie);

        void onDeleteClick(MovieRecord movie);
    }

    /**
     * Holds the card's views and also acts as the focus listener for its clickable children.
     */
    static class DownloadingItemHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener {
        public RoundFrameLayout mContainer;
        public RoundFrameLayout mItemCard;
        public UrlImageView mBitmap;
        public ImageView mItemBg;
        public TextView mTitle;
        public TextView mActionText;
        public TextView mPendingDownloadText;
        public TextView mDownloadStatus;
        public TextView mDownloadInfo;
        public TextView mTaskCount;
        public TextView mDeleteText;
        public SimpleProgressbar mDownloadSeekBar;
        public View mPendingDownload;
        public View mDelete;
        public View mDelete2;
        public ImageView mPlayView;
        public TextView mHint;

        public TextView mDownloadGroup;

        public DownloadingItemHolder(@NonNull View itemView) {
            super(itemView);
            mContainer = itemView.findViewById(R.id.container);
            mContainer.setCornerRadius(ResUtil.dp2px(8.0F));
            mTitle = itemView.findViewById(R.id.title);
            mTaskCount = itemView.findViewById(R.id.task_count);
            mPendingDownload = itemView.findViewById(R.id.first_button);
            mDelete = itemView.findViewById(R.id.second_button);
            mDelete2 = itemView.findViewById(R.id.third_button);
            // Each button gets its own state drawable with a 4dp radius, plus the scale-on-focus
            // effect applied below.
            mPendingDownload.setBackgroundDrawable(FocusUtil.createTabStateDrawable(ResUtil.dp2px(4.0F)));
            mDelete.setBackgroundDrawable(FocusUtil.createTabStateDrawable(ResUtil.dp2px(4.0F)));
            mDelete2.setBackgroundDrawable(FocusUtil.createTabStateDrawable(ResUtil.dp2px(4.0F)));
            mItemBg = itemView.findViewById(R.id.item_background);
            mPlayView = itemView.findViewById(R.id.play_icon);
            mDelete = itemView.findViewById(R.id.second_button);
            mDelete2 = itemView.findViewById(R.id.third_button);
            mActionText = itemView.findViewById(R.id.action_text);
            mPendingDownloadText = itemView.findViewById(R.id.play_text);
            mDeleteText = itemView.findViewById(R.id.delete);
            mDownloadStatus = itemView.findViewById(R.id.download_status);
            mDownloadInfo = itemView.findViewById(R.id.download_info);
            int space = ResUtil.dp2px(10.0F);
            int color = ResUtil.getColor(R.color.bluray_download_ui_base_color);
            ResourceUtil.getDrawable(color, color, GradientDrawable.Orientation.TL_BR, space, space, space, 0);
            mItemCard = itemView.findViewById(R.id.item_card);
            mItemCard.setCornerRadius(ResUtil.dp2px(5.33F));
            mBitmap = itemView.findViewById(R.id.image);
            mDownloadSeekBar = itemView.findViewById(R.id.seek_bar);
            mDownloadGroup = itemView.findViewById(R.id.download_group);
            mHint = itemView.findViewById(R.id.hint);

            FocusUtil.applyScaleFocus(mPendingDownload);
            FocusUtil.applyScaleFocus(mDelete);
            FocusUtil.applyScaleFocus(mDelete2);
            FocusUtil.applyScaleFocus(mItemCard);
        }

        @Override
        public void onFocusChange(final View v, final boolean hasFocus) {
            // The hint is visible while any view inside the container holds focus and hidden
            // otherwise; this is checked again on each focus change of the four watched views.
            mHint.setVisibility(mContainer.findFocus() != null ? View.VISIBLE : View.GONE);
        }
    }
}

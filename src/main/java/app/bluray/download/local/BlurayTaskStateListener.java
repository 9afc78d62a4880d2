/*
 * Keeps the downloading screen in step with download task events by matching each CacheTaskItem to
 * a show key and that show's records in the activity's download data. That data is a pair. The
 * first part is an ordered list of show keys whose positions are the adapter rows. The second is a
 * map from each key to its MovieRecord list. Progress events only refresh the matching record's
 * task and speed. State events can also remove records or whole shows, show a toast or a
 * disk-clean dialog, and swap the VIP button for the empty tips once no show is left.
 */
package app.bluray.download.local;

import android.text.TextUtils;
import android.view.View;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.mtop.bean.VideoInfo;
import com.youku.bluray.downloadui.download.BlurayDownloadingActivity_;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.view.ViewUtils;

import app.bluray.dialog.DialogHelper;
import app.bluray.playability.ShowDataUtils;
import app.cache.activity.disk.DiskManager;
import app.cache.activity.error.ErrorMessages;
import app.cache.task.TaskListener;

import java.util.List;

public class BlurayTaskStateListener implements TaskListener {
    /**
     * Activity whose download data, adapter, flags and views every callback reads and changes.
     */
    public final BlurayDownloadingActivity_ activity;

    public BlurayTaskStateListener(BlurayDownloadingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskProgress(final CacheTaskItem item) {
        // The show key serves both as the lookup in the ordered key list, where a missing key
        // gives -1, and as the map key for the show's records.
        String key = ShowDataUtils.getTaskShowId(item);
        int index = BlurayDownloadingActivity_.getDownloadData(activity).first.indexOf(key);
        List<MovieRecord> recordList = BlurayDownloadingActivity_.getDownloadData(activity).second.get(key);

        // A show with no records has nothing on screen to update, so the event is dropped.
        if (null == recordList || recordList.size() <= 0) {
            return;
        }

        // Only the record whose video id equals the task's vid is touched, so other episodes of
        // the same show keep their state.
        for (int i = 0; i < recordList.size(); i++) {
            MovieRecord record = recordList.get(i);
            if (!TextUtils.equals(record.getVideoId(), item.vid)) {
                continue;
            }

            // The new task is stored with false as the second argument, and updateSpeed is then
            // called on the refreshed record.
            record.setCacheTaskItem(item, false);
            record.updateSpeed();

            // One adapter row stands for a whole show, so the show's row at index is redrawn
            // rather than a per-episode row. The loop stops at the first match.
            BlurayDownloadingActivity_.getAdapterOf(activity).notifyItemChanged(index);
            break;
        }
    }

    @Override
    public void onTaskStateChange(final CacheTaskItem item) {
        Log.d("BlurayDownloadingActivity", "onTaskStateChange VID:" + item.vid
                + ", state:" + item.state + " errorCode:" + item.errorCode);
        // Key, index and records are read the same way as for progress events.
        String key = ShowDataUtils.getTaskShowId(item);
        int index = BlurayDownloadingActivity_.getDownloadData(activity).first.indexOf(key);
        List<MovieRecord> recordList = BlurayDownloadingActivity_.getDownloadData(activity).second.get(key);

        // A show that is still listed but has no records left is dropped from both the list and
        // the map. The range refresh uses the count taken before removal, so every row that was on
        // screen is redrawn, including the ones that shift up. Example: with three shows and the
        // middle one empty, count is 3 and rows 0 to 2 are refreshed.
        if (index != -1 && (null == recordList || recordList.isEmpty())) {
            int count = BlurayDownloadingActivity_.getDownloadData(activity).first.size();

            BlurayDownloadingActivity_.getDownloadData(activity).first.remove(key);
            BlurayDownloadingActivity_.getDownloadData(activity).second.remove(key);

            BlurayDownloadingActivity_.getAdapterOf(activity).notifyItemRangeChanged(0, count);
            Log.d("BlurayDownloadingActivity", "onTaskStateChange empty recordList remove index=" + index);
            return;
        }

        // The first record decides whether the show is multi-episode. When there is none, only the
        // final state-1 step below runs.
        MovieRecord movieRecord = null;
        if (recordList != null && recordList.size() > 0) {
            movieRecord = recordList.get(0);
        }

        if (null != movieRecord) {
            // Any state event for a show with records closes the loading dialog before the record
            // is handled.
            activity.dismissLoadingDialog();

            // States 4 and 1 take the task's record off the screen, and every other state updates
            // the record in place.
            if (item.state == 4 || item.state == 1) {
                if (movieRecord.isMulti()) {
                    // Only the episode matching the vid is removed. The loop breaks right after
                    // the removal, so the shifted positions are never read.
                    for (int i = 0; i < recordList.size(); i++) {
                        MovieRecord record = recordList.get(i);
                        if (!TextUtils.equals(record.getVideoId(), item.vid)) {
                            continue;
                        }

                        recordList.remove(i);

                        // When the last episode is gone the show itself goes, as in the empty-list
                        // case above. Otherwise only the show's row is redrawn.
                        if (recordList.isEmpty()) {
                            int count = BlurayDownloadingActivity_.getDownloadData(activity).first.size();

                            BlurayDownloadingActivity_.getDownloadData(activity).first.remove(key);
                            BlurayDownloadingActivity_.getDownloadData(activity).second.remove(key);

                            BlurayDownloadingActivity_.getAdapterOf(activity).notifyItemRangeChanged(0, count);
                            Log.d("BlurayDownloadingActivity", "onTaskStateChange remove index=" + index);
                        } else {
                            BlurayDownloadingActivity_.getAdapterOf(activity).notifyItemChanged(index);
                            Log.d("BlurayDownloadingActivity", "onTaskStateChange notifyItemChanged index:" + index);
                        }

                        break;
                    }
                } else {
                    // A single-episode show is removed whole, and the range refresh again uses the
                    // count taken before removal.
                    int count = BlurayDownloadingActivity_.getDownloadData(activity).first.size();

                    BlurayDownloadingActivity_.getDownloadData(activity).first.remove(key);
                    BlurayDownloadingActivity_.getDownloadData(activity).second.remove(key);

                    BlurayDownloadingActivity_.getAdapterOf(activity).notifyItemRangeChanged(0, count);
                    Log.d("BlurayDownloadingActivity", "onTaskStateChange remove index=" + index);
                }

                // Once no show is left, the VIP button is hidden and the empty tips are shown.
                if (BlurayDownloadingActivity_.getDownloadData(activity).first.isEmpty()) {
                    ViewUtils.setVisibility(BlurayDownloadingActivity_.getVipButtonOf(activity), View.GONE);
                    ViewUtils.setVisibility(BlurayDownloadingActivity_.getEmptyTipsOf(activity), View.VISIBLE);
                }

            } else {
                // Other states refresh the matching episode of a multi-episode show, or the single
                // record, then redraw the show's row.
                boolean isMulti = movieRecord.isMulti();
                if (isMulti) {
                    for (int i = 0; i < recordList.size(); i++) {
                        MovieRecord record = recordList.get(i);
                        if (!TextUtils.equals(record.getVideoId(), item.vid)) {
                            continue;
                        }

                        record.setCacheTaskItem(item, false);
                        // State 2 with error 340001 opens the disk-clean dialog only while the
                        // activity is in front, not in batch mode and still flagged as first load.
                        // The flag is then cleared, so the dialog appears at most once per first
                        // load. Any other state-2 case shows a toast built from the error code and
                        // the record's disk.
                        if (item.state == 2) {
                            if (item.errorCode == 340001
                                    && activity.isOnForeground() && !BlurayDownloadingActivity_.isBatchModeOf(activity)
                                    && BlurayDownloadingActivity_.isFirstLoadOf(activity)) {
                                VideoInfo videoInfo = new VideoInfo();
                                videoInfo.showName = item.showName;
                                videoInfo.vid = item.vid;
                                // The disk id for the save path picks the dialog title: id "0"
                                // gives the first title, and any other id gives the second.
                                String diskId = DiskManager.getInstance().findDiskIdForPath(item.savePath);
                                boolean local = "0".equals(diskId);
                                DialogHelper.showCleanDialog(activity.getRaptorContext(), local ?
                                                "\u672c\u5730\u7a7a\u95f4\u4e0d\u8db3" : "usb\u7a7a\u95f4\u4e0d\u8db3",
                                        "\u8bf7\u6e05\u7406\u4e0b\u8f7d\u91ca\u653e\u7a7a\u95f4", videoInfo);
                                BlurayDownloadingActivity_.setFirstLoad(activity, false);

                            } else {
                                String message = ErrorMessages.getErrorMessage(item.errorCode, record.getDiskId());
                                activity.showToast(message);
                            }
                        }

                        // States 3 and 2 call resetSpeed on the record, and other states leave the
                        // speed as it was.
                        if (item.state == 3 ||
                                item.state == 2) {
                            record.resetSpeed();
                        }

                        BlurayDownloadingActivity_.getAdapterOf(activity).notifyItemChanged(index);
                        Log.d("BlurayDownloadingActivity", "onTaskStateChange notifyItemChanged index:" + index);
                        break;
                    }
                } else {
                    // Same steps as the multi branch, applied to the first record without matching
                    // on vid.
                    movieRecord.setCacheTaskItem(item, false);
                    if (item.state == 2) {
                        if (item.errorCode == 340001
                                && activity.isOnForeground() && !BlurayDownloadingActivity_.isBatchModeOf(activity)
                                && BlurayDownloadingActivity_.isFirstLoadOf(activity)) {
                            VideoInfo videoInfo = new VideoInfo();
                            videoInfo.showName = item.showName;
                            videoInfo.vid = item.vid;
                            String diskId = DiskManager.getInstance().findDiskIdForPath(item.savePath);
                            boolean local = "0".equals(diskId);
                            DialogHelper.showCleanDialog(activity.getRaptorContext(), local ?
                                    "\u672c\u5730\u7a7a\u95f4\u4e0d\u8db3" : "usb\u7a7a\u95f4\u4e0d\u8db3",
                                    "\u8bf7\u6e05\u7406\u4e0b\u8f7d\u91ca\u653e\u7a7a\u95f4", videoInfo);
                            BlurayDownloadingActivity_.setFirstLoad(activity, false);

                        } else {
                            String message = ErrorMessages.getErrorMessage(item.errorCode, movieRecord.getDiskId());
                            activity.showToast(message);
                        }
                    }

                    if (item.state == 3 ||
                            item.state == 2) {
                        movieRecord.resetSpeed();
                    }

                    BlurayDownloadingActivity_.getAdapterOf(activity).notifyItemChanged(index);
                    Log.d("BlurayDownloadingActivity", "onTaskStateChange notifyItemChanged index:" + index);
                }
            }
        }

        // State 1 also refreshes the download tips, whether or not the show was found above.
        if (item.state == 1) {
            BlurayDownloadingActivity_.updateDownloadTipsOf(activity);
        }
    }

    /**
     * m3u8 responses and task errors get no handling on this screen.
     */
    @Override
    public void onM3u8Response(CacheTaskItem item, String fromUrl, String rspJson) {

    }

    @Override
    public void onTaskError(String extra) {

    }
}

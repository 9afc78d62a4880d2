/*
 * Keeps the activity's episode rows in step with cache task callbacks. A callback is dropped
 * unless its showId matches the activity's show. Otherwise the row whose video id equals the
 * item's vid is either updated in place or removed, and the adapter is told which position
 * changed. When the last row goes, the presenter deletes the show's database record. The error and
 * m3u8 callbacks do nothing.
 */
package app.download.list;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.mine.MyBlurayMultiActivity_;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.log.Log;

import app.cache.activity.error.ErrorMessages;
import app.cache.task.TaskListener;

public class CacheTaskListener implements TaskListener {
    public final MyBlurayMultiActivity_ activity;

    public CacheTaskListener(MyBlurayMultiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskProgress(CacheTaskItem item) {
        if (!item.showId.equals(MyBlurayMultiActivity_.getShowId(activity))) {
            return;
        }
        String vid = item.vid;
        final int last = MyBlurayMultiActivity_.getMovieRecords(activity).size() - 1;
        // Scans from the last row down and stops at the first match, so if two rows shared a vid
        // only the one nearest the end would be updated.
        for (int i = last; i >= 0; i--) {
            MovieRecord movieRecord = MyBlurayMultiActivity_.getMovieRecords(activity).get(i);
            if (vid.equals(movieRecord.getVideoId())) {
                movieRecord.setCacheTaskItem(item);
                // Passes the "update progress" payload to notifyItemChanged, marking a partial
                // change for row i rather than a plain full change.
                MyBlurayMultiActivity_.getAdapter(activity)
                                      .notifyItemChanged(i, "update progress");
                break;
            }
        }
    }

    @Override
    public void onTaskStateChange(CacheTaskItem item) {
        Log.d(
            "MyBlurayMultiActivity",
            "onTaskStateChange showId = " + item.showId
                + " vid=" + item.vid
                + " state=" + item.state
        );
        if (!item.showId.equals(MyBlurayMultiActivity_.getShowId(activity))) {
            return;
        }
        String vid = item.vid;
        final int last = MyBlurayMultiActivity_.getMovieRecords(activity).size() - 1;
        for (int i = last; i >= 0; i--) {
            MovieRecord record = MyBlurayMultiActivity_.getMovieRecords(activity).get(i);
            if (!vid.equals(record.getVideoId())) continue;
            // The loading dialog is dismissed as soon as a matching row is found, whatever the new
            // state is.
            activity.dismissLoadingDialog();
            if (item.state == 4) {
                // The record is removed from the list and notifyItemRemoved is called with the
                // same index i, which keeps adapter positions in line with the list.
                MyBlurayMultiActivity_.getMovieRecords(activity).remove(i);
                MyBlurayMultiActivity_.getAdapter(activity).notifyItemRemoved(i);
                // If this removal emptied the list, removeAllRecords deletes the show's database
                // record through ShowStateSubscriber.
                if (MyBlurayMultiActivity_.getMovieRecords(activity).size() <= 0) {
                    MyBlurayMultiPresenter presenter
                        = MyBlurayMultiActivity_.getPresenter(activity);
                    presenter.removeAllRecords();
                }
            } else {
                record.setCacheTaskItem(item);
                // State 2 also shows a toast built from the item's error code and the record's
                // disk id; the row is then refreshed as for any other state.
                if (item.state == 2) {
                    activity.showToast(ErrorMessages.getErrorMessage(item.errorCode, record.getDiskId()));
                }
                MyBlurayMultiActivity_.getAdapter(activity)
                                      .notifyItemChanged(i, "update progress");
            }
            break;
        }
    }

    @Override
    public void onTaskError(String message) {

    }

    @Override
    public void onM3u8Response(CacheTaskItem item, String sessionId, String enkey) {

    }
}

/*
 * Keeps the episode dialog's list in step with download-task events for a single show. Progress
 * events update a matching row, state events update, remove or add rows, and errors become toasts.
 * It changes dialog.records directly, which is the same list the dialog's adapter displays, so
 * each change is followed by an adapter notification. Once the list is empty, the dialog closes
 * itself.
 */
package app.bluray.download.local;

import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.log.Log;

import app.bluray.playability.ToastUtil;
import app.cache.task.TaskListener;
import app.download.trial.CacheTaskConverter;

public class CacheTaskCallback implements TaskListener {
    public final EpisodeListDialog dialog;

    public CacheTaskCallback(EpisodeListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTaskError(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void onTaskProgress(CacheTaskItem cacheTaskItem) {
        // Events for other shows, or events with no show id, are ignored; the show is taken from
        // the dialog's own record.
        if (cacheTaskItem.showId == null || !cacheTaskItem.showId.equals(this.dialog.record.getShowId())) {
            return;
        }
        String vid = cacheTaskItem.vid;
        // Scans from the last row backwards and stops at the first row with a matching video id;
        // if no row matches, the progress event is dropped.
        int i = this.dialog.records.size() - 1;
        while (true) {
            if (i >= 0) {
                if (vid.equals(this.dialog.records.get(i).getVideoId())) {
                    this.dialog.records.get(i).setCacheTaskItem(cacheTaskItem, false);
                    this.dialog.adapter.notifyItemChanged(i);
                    break;
                }
                i--;
            } else {
                break;
            }
        }
    }

    @Override
    public void onTaskStateChange(CacheTaskItem cacheTaskItem) {
        if (cacheTaskItem.showId == null || !cacheTaskItem.showId.equals(this.dialog.record.getShowId())) {
            return;
        }
        Log.d("EpisodeListDialog", "onTaskStateChange item:" + cacheTaskItem);
        boolean isFound = false;
        String vid = cacheTaskItem.vid;
        int i = this.dialog.records.size() - 1;
        while (true) {
            if (i < 0) {
                break;
            } else if (vid.equals(this.dialog.records.get(i).getVideoId())) {
                int state = cacheTaskItem.state;
                // States 4 and 1 remove the row and any other state updates it in place; only the
                // not-found path below re-sorts the list.
                if (state == 4 || state == 1) {
                    this.dialog.records.remove(i);
                    this.dialog.adapter.notifyItemRemoved(i);
                    Log.d("EpisodeListDialog", "onTaskStateChange notifyItemRemoved:" + i);
                } else {
                    this.dialog.records.get(i).setCacheTaskItem(cacheTaskItem, false);
                    this.dialog.adapter.notifyItemChanged(i);
                    Log.d("EpisodeListDialog", "onTaskStateChange notifyItemChanged:" + i);
                }
                isFound = true;
                break;
            } else {
                i--;
            }
        }
        // An unknown task is appended only if it is not in state 4 or 1. The list is re-sorted
        // either way.
        if (!isFound) {
            int state = cacheTaskItem.state;
            if (!(state == 4 || state == 1)) {
                this.dialog.records.add(CacheTaskConverter.createRecord(cacheTaskItem));
                Log.d("EpisodeListDialog", "onTaskStateChange add task:" + cacheTaskItem);
            }
            EpisodeListDialog.sortRecordsOf(this.dialog, this.dialog.records);
            // The list may have grown here, or shrunk under the page's own listener (it shares this
            // list), so the whole set is refreshed.
            this.dialog.adapter.notifyDataSetChanged();
        }
        // Runs after both paths: when the last row has been removed, it first closes the panel
        // opened by the more button and then closes this dialog.
        if (this.dialog.records.isEmpty()) {
            EpisodeListDialog.dismissPopupOf(this.dialog);
            this.dialog.dismiss();
        }
    }

    @Override
    public void onM3u8Response(CacheTaskItem cacheTaskItem, String m3u8, String drmKeyStr) {
    }
}

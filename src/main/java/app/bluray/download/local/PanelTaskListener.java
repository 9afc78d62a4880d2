/*
 * Applies download task events for the panel's show to the panel; events for other shows are
 * dropped. The grid item matching the task gets the task and the disk id found from its save path.
 * The record with the same video id is then updated. On a state change, a state-4 record is
 * removed and its grid item reset, while other states refresh the record in place. Task errors are
 * shown as toasts.
 */
package app.bluray.download.local;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;

import app.bluray.playability.ToastUtil;
import app.cache.task.TaskListener;
import app.episode.dialog.EpisodeItem;

public class PanelTaskListener implements TaskListener {
    public final DownloadingPanel panel;

    public PanelTaskListener(DownloadingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onTaskProgress(final CacheTaskItem item) {
        // 判断是否同一部剧的记录
        if (null == item.showId || !item.showId.equals(panel.parentRecord.getShowId())) {
            return;
        }

        String vid = item.vid;

        // 更新下载中列表对应记录的状态
        updateItem(item);

        // The scan runs from the end, so if video ids repeat, the last matching record is the one
        // updated.
        for (int i = DownloadingPanel.getRecords(panel).size() - 1; i >= 0; i--) {
            String recordVid = DownloadingPanel.getRecords(panel).get(i).getVideoId();
            if (vid.equals(recordVid)) {
                DownloadingPanel.getRecords(panel).get(i).setCacheTaskItem(item);
                break;
            }
        }
    }

    @Override
    public void onTaskStateChange(final CacheTaskItem item) {
        // Same show filter as for progress; a task with a null showId is ignored.
        if (null == item.showId || !item.showId.equals(panel.parentRecord.getShowId())) {
            return;
        }

        String vid = item.vid;

        // 更新下载中列表对应记录的状态
        updateItem(item);

        for (int i = DownloadingPanel.getRecords(panel).size() - 1; i >= 0; i--) {
            String recordVid = DownloadingPanel.getRecords(panel).get(i).getVideoId();
            if (vid.equals(recordVid)) {
                // The episode index is read before any removal, so the grid item can still be
                // found afterwards.
                int index = DownloadingPanel.getRecords(panel).get(i).getIndex();

                // A changed state, or state -1, schedules LoadingDismissRunnable 400 ms later on
                // the panel's handler. An unchanged state posts nothing.
                if (item.state != DownloadingPanel.getRecords(panel).get(i).getStatus() || item.state == -1) {

                    DownloadingPanel.getHandler(panel).postDelayed(new LoadingDismissRunnable(this), 400);
                }

                // 状态4: 下载完成
                if (item.state == 4) {
                    DownloadingPanel.getRecords(panel).remove(i);

                    // Reached when one record or none is left after the removal.
                    if (DownloadingPanel.getRecords(panel).size() <= 1) {
                        // Drops the show's stored record.
                        panel.downloadManager.loadProgram();
                    }

                    // Episode indexes start at 1, so index - 1 is the grid position. The size
                    // check skips the reset when the grid has fewer items; for example, index 5
                    // with only 4 items does nothing.
                    if (null != DownloadingPanel.getDownloadItems(panel) && DownloadingPanel.getDownloadItems(panel).size() >= index) {
                        DownloadingPanel.getDownloadItems(panel).get(index - 1).reset();
                    }
                } else {
                    DownloadingPanel.getRecords(panel).get(i).setCacheTaskItem(item);
                }

                break;
            }
        }
    }

    @Override
    public void onM3u8Response(CacheTaskItem item, String oriUrl, String response) {

    }

    @Override
    public void onTaskError(String errMsg) {
        // Any error text from the task layer is shown directly as a toast.
        ToastUtil.showToast(errMsg);
    }

    public void updateItem(final CacheTaskItem item) {
        // 更新DownloadItems中的对应CacheTaskItem
        int index = -1;
        for (int i = 0; i < DownloadingPanel.getDownloadItems(panel).size(); i++) {
            EpisodeItem episodeItem = DownloadingPanel.getDownloadItems(panel).get(i);
            if (episodeItem.extVideoStrId != null && episodeItem.extVideoStrId.equals(item.vid)) {
                index = i;
                episodeItem.applyTask(item);
                episodeItem.diskId = findDiskId(item.savePath);
                break;
            }
        }

        if (index > -1) DownloadingPanel.getAdapter(panel).notifyItemChanged(index);
    }

    public final String findDiskId(String path) {
        for (FileDiskItem fileDiskItem : DownloadingPanel.getDiskItems(panel)) {
            // Returns the id of the first disk whose root path occurs in the save path. It returns
            // "0" when none matches, which includes the case where no disks have loaded yet.
            if (path.contains(fileDiskItem.getRootPath())) {
                return fileDiskItem.getId();
            }
        }

        return "0";
    }
}

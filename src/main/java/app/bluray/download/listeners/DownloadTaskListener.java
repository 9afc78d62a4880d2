/*
 * Applies download task callbacks to the download view and drops tasks whose showId differs from
 * the view's. Progress callbacks copy the task into the matching record and refresh the progress.
 * State callbacks also dismiss the loading dialog. In episode mode they drop deleted records and
 * check whether every download is done. In movie mode they switch the action button state and
 * report errors. Both state paths end by scheduling BlurayConfig.sendDelayedDialog with a 2000
 * delay.
 */
package app.bluray.download.listeners;

import android.view.View;

import app.cache.activity.disk.DiskManager;
import app.cache.activity.error.ErrorMessages;
import app.cache.task.TaskListener;
import app.bluray.dialog.DialogHelper;
import app.bluray.playability.BlurayConfig;
import app.bluray.playability.ToastUtil;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.mtop.bean.VideoInfo;
import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;
import com.youku.bluray.downloadui.detail.download.BlurayDownloadView;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.log.Log;

public class DownloadTaskListener implements TaskListener {

    public final BlurayDownloadView view;

    public DownloadTaskListener(BlurayDownloadView view) {
        this.view = view;
    }

    @Override
    public void onTaskProgress(CacheTaskItem cacheTaskItem) {
        Log.d("BlurayDownloadView", "onTaskProgress showId " + cacheTaskItem.progress);
        if (!cacheTaskItem.showId.equals(view.mShowId))
            return;
        if (view.isEpisode) {
            view.isEpisodeDownload = true;
            // Scans from the end and stops at the first video id match, so when ids repeat the
            // later record gets the update.
            for (int i = view.mRecordList.size() - 1; i >= 0; i--) {
                MovieRecord movieRecord = view.mRecordList.get(i);
                if (movieRecord.getVideoId().equals(cacheTaskItem.vid)) {
                    movieRecord.setCacheTaskItem(cacheTaskItem);
                    break;
                }
            }
            view.updateProgress();
        } else {
            view.mMovieRecord.setCacheTaskItem(cacheTaskItem);
            view.mMovieRecord.updateSpeed();
            view.updateProgress();
        }
    }

    @Override
    public void onTaskStateChange(CacheTaskItem cacheTaskItem) {
        Log.d("BlurayDownloadView", "onTaskStateChange showId" + cacheTaskItem.showId + "state=" + cacheTaskItem.state);
        if (!cacheTaskItem.showId.equals(view.mShowId))
            return;
        int state = cacheTaskItem.state;
        view.dismissLoadingDialog();
        if (view.isEpisode) {
            view.isEpisodeDownload = false;
            // This loop does not break, so every record with the vid is updated. Removing at i is
            // harmless because the loop walks backwards.
            for (int i = view.mRecordList.size() - 1; i >= 0; i--) {
                MovieRecord movieRecord = view.mRecordList.get(i);
                if (movieRecord.getVideoId().equals(cacheTaskItem.vid)) {
                    movieRecord.setCacheTaskItem(cacheTaskItem);
                    if (state == 4) {
                        // Record indexes count from 1: a record with index 3 resets episodeData
                        // element 2.
                        int index = movieRecord.getIndex();
                        if (view.episodeData != null && view.episodeData.size() >= index) {
                            view.episodeData.get(index - 1).reset();
                        }
                        view.mRecordList.remove(i);
                    } else if (state == 2) {
                        view.showToast(ErrorMessages.getErrorMessage(cacheTaskItem.errorCode, movieRecord.getDiskId()));
                    }
                }
            }
            // Done when every remaining record has status 1 or 4, so an empty list counts as
            // finished. Any record with status 0 sets isEpisodeDownload back to true.
            boolean finished = true;
            for (MovieRecord record : view.mRecordList) {
                if (record.getStatus() == 0)
                    view.isEpisodeDownload = true;
                if (record.getStatus() != 1 && record.getStatus() != 4) {
                    finished = false;
                }
            }
            if (finished) {
                view.finishDownload();
            } else {
                view.updateProgress();
            }
            // True while any records remain.
            BlurayConfig.sendDelayedDialog(view.mRaptorContext, view.mRecordList.isEmpty() == true ? false : true, 2000);
        } else {
            view.mMovieRecord.setCacheTaskItem(cacheTaskItem);
            // Only a new state rewrites the button. When the same state repeats, the branches
            // below apply: 2 toasts again, 0 refreshes and 4 finishes.
            if (view.getActionButtonState() != state) {
                view.showOnlinePlayBtn(View.GONE);
                view.setActionButtonState(state);
                if (state == 1 || state == 4) {
                    view.mBtnAction.requestFocus();
                    view.finishDownload();
                } else {
                    if (cacheTaskItem.state == 2) {
                        // Error code 340001 opens the clean-space dialog only when the full detail
                        // activity is in the foreground with no description dialog showing. Any
                        // other failure shows a toast instead. A save path on disk id "0" picks
                        // the local-space title, and any other id picks the USB title.
                        if (cacheTaskItem.errorCode == 340001
                                && view.mActivity instanceof BlurayDetailFullActivity_
                                && view.mActivity.isOnForeground()
                                && !((BlurayDetailFullActivity_) view.mActivity).isDescDialogShowing()) {
                            VideoInfo videoInfo = new VideoInfo();
                            videoInfo.showName = cacheTaskItem.showName;
                            videoInfo.vid = cacheTaskItem.vid;
                            boolean notEnough = "0".equals(DiskManager.getInstance().findDiskIdForPath(cacheTaskItem.savePath));
                            DialogHelper.showCleanDialog(
                                    view.mActivity.getRaptorContext(),
                                    notEnough ? "本地空间不足" : "usb空间不足",
                                    "请清理下载释放空间",
                                    videoInfo
                            );
                        } else {
                            view.showToast(ErrorMessages.getErrorMessage(cacheTaskItem.errorCode, view.mMovieRecord.getDiskId()));
                        }
                    }
                    view.updateProgress();
                }
            } else if (state == 2) {
                view.showToast(ErrorMessages.getErrorMessage(cacheTaskItem.errorCode, view.mMovieRecord.getDiskId()));
            } else if (state == 0) {
                view.updateProgress();
            } else if (state == 4) {
                view.finishDownload();
                Log.d("BlurayDownloadView", "onUpdate Status finishDownload ");
            }
            // False only when the state is 4.
            BlurayConfig.sendDelayedDialog(view.mRaptorContext, state != 4 ? true : false, 2000);
        }
    }

    @Override
    public void onTaskError(String tip) {
        // Shows the tip as a toast and leaves the view's state unchanged.
        ToastUtil.showToast(tip);
    }

    @Override
    public void onM3u8Response(CacheTaskItem cacheTaskItem, String upsResult, String m3u8Result) {
        // Only logs the responses and changes no state.
        Log.v("BlurayDownloadView", "onM3u8Response VID: " + cacheTaskItem.vid + ", upsResult:" + upsResult
                + ", m3u8Result:" + m3u8Result);
    }
}

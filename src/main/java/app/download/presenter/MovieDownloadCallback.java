/*
 * Receives the disk-space check result from VideoTypeCallback and chooses how the download record
 * is created. It reads the presenter, the VideoInfo and the result item through the
 * VideoTypeCallback it wraps.
 */
package app.download.presenter;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.tv.uiutils.log.Log;

import app.bluray.dialog.DialogHelper;
import app.common.util.ProgramUtils;

public class MovieDownloadCallback implements DialogHelper.DiskCheckCallback {
    public final VideoTypeCallback request;

    public MovieDownloadCallback(VideoTypeCallback videoTypeCallback) {
        this.request = videoTypeCallback;
    }

    @Override
    public void onError(String message) {
        // A toast is shown only while a view is attached; otherwise the message is dropped.
        if (DownloadPresenter.viewOfC(this.request.presenter) != null) {
            ((DownloadView) DownloadPresenter.viewOfD(this.request.presenter)).showToast(message);
        }
    }

    @Override
    public void onSpaceSelected(FileDiskItem fileDiskItem) {
        // Trial items always become a single record with the flag set. A non-single program
        // becomes an episode at the item's index. Otherwise a single record is made with the flag
        // cleared.
        if (this.request.upsItem.isTrial) {
            this.request.presenter.recordDownloadedItem(this.request.presenter.program, this.request.videoInfo, fileDiskItem, true);
        } else if (!ProgramUtils.isSingleVideo(this.request.presenter.program)) {
            this.request.presenter.recordDownloadedEpisode(this.request.presenter.program, this.request.videoInfo, this.request.upsItem.index, fileDiskItem);
        } else {
            Log.d("IDownloadPresenter", "addMovieDownloadByUrl");
            this.request.presenter.recordDownloadedItem(this.request.presenter.program, this.request.videoInfo, fileDiskItem, false);
        }
    }
}

/*
 * Handles the quality choice made in the dialog from startSingleDownload, then starts the
 * disk-space check, whose result goes to MovieDownloadCallback.
 */
package app.download.presenter;

import android.text.TextUtils;

import com.youku.bluray.downloadui.base.mtop.bean.VideoInfo;
import com.youku.bluray.ups.bean.UpsItem;

import app.bluray.dialog.DialogHelper;

public class VideoTypeCallback implements DialogHelper.QualityCallback {
    public final DownloadPresenter presenter;
    public final UpsItem upsItem;
    public final VideoInfo videoInfo;

    public VideoTypeCallback(DownloadPresenter downloadPresenter, VideoInfo videoInfo, UpsItem upsItem) {
        this.presenter = downloadPresenter;
        this.videoInfo = videoInfo;
        this.upsItem = upsItem;
    }

    @Override
    public void onQualitySelected(String videoType) {
        // An empty or null choice keeps whatever videoType the VideoInfo already had.
        if (!TextUtils.isEmpty(videoType)) {
            this.videoInfo.videoType = videoType;
        }
        // Uses the presenter's cachedItems as the disks to check, so that list must be filled
        // before the user picks a quality.
        DialogHelper.checkDownloadSpace(DownloadPresenter.getRaptorContext(this.presenter), this.presenter.cachedItems, this.videoInfo, new MovieDownloadCallback(this));
    }
}

/*
 * Builds the parameter map for a download request and reports it to the request manager under the
 * presenter's showId. It runs as the Observable source created by
 * DownloadPresenter.startDownloadTask on an io thread. Before reporting, it stores the chosen
 * defTry and, for trials, the trial flag in UpsApiLoader keyed by video id.
 */
package app.download.presenter;

import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.entity.SequenceRBO;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.List;

import app.cache.net.UpsApiLoader;
import app.ups.api.UpsDefTryUtils;

public class DownloadTaskSubscriber implements ObservableOnSubscribe<Object> {
    public final DownloadPresenter presenter;
    public final int episodeIndex;
    public final boolean isOnline;
    public final boolean isTrial;
    public final String videoId;

    public DownloadTaskSubscriber(DownloadPresenter downloadPresenter, int episodeIndex, String videoId, boolean isTrial, boolean isOnline) {
        this.presenter = downloadPresenter;
        this.episodeIndex = episodeIndex;
        this.videoId = videoId;
        this.isTrial = isTrial;
        this.isOnline = isOnline;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter<Object> observableEmitter) throws Exception {
        boolean hasEpisode;
        // Indices below 1 mean no episode: the request sends index -1, and defTry comes from the
        // first sequence entry.
        if (this.episodeIndex >= 1) {
            hasEpisode = true;
        } else {
            hasEpisode = false;
        }
        int episodeNumber = hasEpisode ? this.episodeIndex : 1;
        HashMap hashMap = new HashMap();
        hashMap.put("vid", this.videoId);
        hashMap.put("index", hasEpisode ? String.valueOf(this.episodeIndex) : String.valueOf(-1));
        hashMap.put("drm_type", "3");
        List<SequenceRBO> videoSequenceRBO_GENERAL = this.presenter.program.getVideoSequenceRBO_GENERAL();
        // When the sequence is too short for the episode, neither defTry nor its cache entry is
        // written.
        if (videoSequenceRBO_GENERAL != null && videoSequenceRBO_GENERAL.size() >= episodeNumber) {
            Log.d("IDownloadPresenter", "support stream =" + videoSequenceRBO_GENERAL.get(episodeNumber - 1).stream);
            String videoDefTry = UpsDefTryUtils.chooseDefTry(videoSequenceRBO_GENERAL.get(episodeNumber - 1).stream, this.presenter.defaultStream);
            hashMap.put("defTry", videoDefTry);
            UpsApiLoader.getInstance().cacheDefTry(this.videoId, videoDefTry);
        }
        // Both flags are sent as the strings "true" or "false".
        hashMap.put("isTrial", String.valueOf(this.isTrial));
        hashMap.put("isOnline", String.valueOf(this.isOnline));
        // Only trials are cached; a non-trial request leaves any earlier cached trial flag for
        // this video in place.
        if (this.isTrial) {
            UpsApiLoader.getInstance().cacheTrial(this.videoId, String.valueOf(true));
        }
        this.presenter.downloadManager.reportParams(this.presenter.showId, hashMap);
    }
}

package app.download.presenter;

import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.entity.SequenceRBO;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.List;

import app.bluray.data.RequestManager;
import app.cache.net.UpsApiLoader;
import app.ups.api.UpsDefTryUtils;

/**
 * Runs on the io scheduler and reports the download parameters for one video to the request
 * manager under the presenter's show id. Trial downloads also cache a trial flag for this video
 * id.
 */
public class DownloadTaskSubscriber implements ObservableOnSubscribe<Object> {
    public final DownloadPresenter presenter;
    public final int episodeIndex;
    public final boolean isOnline;
    public final boolean isTrial;
    public final String videoId;

    public DownloadTaskSubscriber(DownloadPresenter downloadPresenter, int i, String str, boolean z, boolean z2) {
        this.presenter = downloadPresenter;
        this.episodeIndex = i;
        this.videoId = str;
        this.isTrial = z;
        this.isOnline = z2;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter<Object> observableEmitter) throws Exception {
        int i;
        RequestManager requestManager;
        // An episode index of 1 or more selects that episode. Anything lower is sent as index
        // "-1", and the first sequence entry is used to pick the definition.
        if (this.episodeIndex >= 1) {
            i = 1;
        } else {
            i = 0;
        }
        int i2 = i != 0 ? this.episodeIndex : 1;
        HashMap hashMap = new HashMap();
        hashMap.put("vid", this.videoId);
        String str = i != 0 ? String.valueOf(this.episodeIndex) : String.valueOf(-1);
        hashMap.put("index", str);
        hashMap.put("drm_type", "3");
        List<SequenceRBO> videoSequenceRBO_GENERAL = this.presenter.program.getVideoSequenceRBO_GENERAL();
        // The definition is chosen only when the sequence list has that many entries. For example,
        // episodeIndex 3 needs at least 3 entries and reads get(2). Otherwise "defTry" is left out
        // and nothing is cached.
        if (videoSequenceRBO_GENERAL != null && videoSequenceRBO_GENERAL.size() >= i2) {
            Log.d("IDownloadPresenter", "support stream =" + videoSequenceRBO_GENERAL.get(i2 - 1).stream);
            String videoDefTry = UpsDefTryUtils.chooseDefTry(videoSequenceRBO_GENERAL.get(i2 - 1).stream, this.presenter.defaultStream);
            hashMap.put("defTry", videoDefTry);
            // Caches the chosen definition per video id so it can be reused for this vid.
            UpsApiLoader.getInstance().cacheDefTry(this.videoId, videoDefTry);
        }
        hashMap.put("isTrial", String.valueOf(this.isTrial));
        hashMap.put("isOnline", String.valueOf(this.isOnline));
        if (this.isTrial) {
            UpsApiLoader.getInstance().cacheTrial(this.videoId, String.valueOf(true));
        }
        requestManager = this.presenter.downloadManager;
        requestManager.reportParams(this.presenter.showId, hashMap);
    }
}

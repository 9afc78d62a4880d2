/*
 * Fetches the recommendation list synchronously on the subscribing thread with request argument 4.
 * It emits the list only when it is non-null and then completes, so a null result reaches
 * observers as a bare completion.
 */
package app.bluray.startup;

import app.bluray.data.RequestManager;
import com.youku.bluray.downloadui.base.mtop.bean.RecommendList;
import com.youku.bluray.ykdownload.HomeMediaDataImpl;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RecommendSource implements ObservableOnSubscribe<RecommendList> {
    public final HomeMediaDataImpl mediaData;

    public RecommendSource(HomeMediaDataImpl mediaData) {
        this.mediaData = mediaData;
    }

    @Override
    public void subscribe(ObservableEmitter<RecommendList> emitter) throws Exception {
        RecommendList recommend = RequestManager.getInstance().getRecommendList(4);
        if (recommend != null) {
            emitter.onNext(recommend);
        }
        emitter.onComplete();
    }
}

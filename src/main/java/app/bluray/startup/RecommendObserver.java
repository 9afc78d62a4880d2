/*
 * Turns a fetched recommendation list into strings held by the shared HomeMediaDataImpl. Each
 * item, paired with the list title, is converted by getSmartDataRecommend and appended to
 * listAAppSmartData. Errors are only logged.
 */
package app.bluray.startup;

import com.youku.bluray.downloadui.base.mtop.bean.RecommendList;
import com.youku.bluray.ykdownload.HomeMediaDataImpl;
import com.youku.tv.uiutils.log.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RecommendObserver implements Observer<RecommendList> {
    public final HomeMediaDataImpl mediaData;

    public RecommendObserver(HomeMediaDataImpl mediaData) {
        this.mediaData = mediaData;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(RecommendList recommendList) {
        for (RecommendList.ItemListBean recommend : recommendList.getItemList()) {
            String recommendStr = mediaData.getSmartDataRecommend(recommend.getItem(), recommendList.getTitle());
            mediaData.listAAppSmartData.add(recommendStr);
        }
        // Called once per list, after all items are appended, including for a list with no items.
        mediaData.responseRecommend();
    }

    @Override
    public void onError(Throwable e) {
        Log.e(HomeMediaDataImpl.TAG, "onError " + e.toString());
    }

    @Override
    public void onComplete() {
    }
}

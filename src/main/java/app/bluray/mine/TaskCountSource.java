/*
 * Observable source that emits the cache manager's current task count once and then completes, so
 * each subscription yields one freshly read count.
 */
package app.bluray.mine;

import app.cache.CacheManager;

import com.youku.bluray.downloadui.mine.module.ItemBlurayMineDownload;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class TaskCountSource implements ObservableOnSubscribe<Integer> {
    public final ItemBlurayMineDownload download;

    public TaskCountSource(ItemBlurayMineDownload download) {
        this.download = download;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

        emitter.onNext(CacheManager.getInstance().getTaskCount());

        emitter.onComplete();
    }
}

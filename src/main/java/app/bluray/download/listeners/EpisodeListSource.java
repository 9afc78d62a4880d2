/*
 * Loads the episode records for the current show. It reads the show's cached download tasks and
 * its stored multi-episode records, merges them through the presenter, and emits the merged list
 * once without completing.
 */
package app.bluray.download.listeners;

import app.bluray.cache.BlurayDbUtils;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class EpisodeListSource implements ObservableOnSubscribe<List<MovieRecord>> {

    public final BlurayDownloadPresenter owner;

    public EpisodeListSource(BlurayDownloadPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(ObservableEmitter<List<MovieRecord>> emitter) throws Exception {
        List<CacheTaskItem> cacheTaskItemList = owner.getTaskManager().getTasksByPath(owner.getShowKey());
        List<MovieRecord> episodeList = BlurayDbUtils.getInstance().getMultiRecordsByShowId(owner.getShowKey());
        episodeList = owner.mergeCacheTasks(episodeList, cacheTaskItemList);
        // The show title comes from the first merged record's getDefTry value; when the list is
        // empty, the title is left unchanged.
        if (!episodeList.isEmpty()) {
            owner.setShowTitle(episodeList.get(0).getDefTry());
        }
        emitter.onNext(episodeList);
    }

}

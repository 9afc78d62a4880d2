/*
 * Deletes a show's trial download by building the key showId plus "_trial", the same id
 * CacheTaskConverter gives trial records. If that record exists, it is removed from the database
 * and its cache task is stopped.
 */
package app.download.trial;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;

import app.bluray.cache.BlurayDbUtils;
import app.cache.CacheService;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class TrialDeleteTask implements ObservableOnSubscribe<Boolean> {

    public final TrialDeleteHelper helper;
    public final CacheTaskItem item;

    public TrialDeleteTask(TrialDeleteHelper helper, CacheTaskItem item) {
        this.helper = helper;
        this.item = item;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        String trialId = item.showId + "_trial";
        MovieRecord trialRecord = BlurayDbUtils.getInstance().getRecordByMovieId(trialId);
        if (trialRecord != null) {
            // The record is read before it is deleted so its video id is still available for
            // stopTask.
            BlurayDbUtils.getInstance().deleteRecord(trialId);
            CacheService cacheTaskManager = TrialDeleteHelper.getManager(helper);
            cacheTaskManager.stopTask(trialRecord.getVideoId());
        }

        // Completes without emitting any value, whether or not a record was found.
        emitter.onComplete();
    }

}

/*
 * Builds the single-movie download record for the current show and emits it once, wrapped in a
 * ValueHolder so that a missing record can still be sent as a null value. It takes the first
 * cached task under the show key whose vid differs from the preview vid, looks up the stored
 * record by the same key, and attaches the task to that record. Failing that, it builds a record
 * from the program's first general sequence.
 */
package app.bluray.download.listeners;

import app.bluray.cache.BlurayDbUtils;
import app.download.speed.ValueHolder;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class CacheTaskSource implements ObservableOnSubscribe<ValueHolder<MovieRecord>> {

    public final BlurayDownloadPresenter owner;

    public CacheTaskSource(BlurayDownloadPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(ObservableEmitter<ValueHolder<MovieRecord>> emitter) throws Exception {
        // first cached task that is not the preview video
        CacheTaskItem item = null;
        for (CacheTaskItem task : owner.getTaskManager().getTasksByPath(owner.getShowKey())) {
            if (!task.vid.equals(owner.getPreviewVid())) {
                item = task;
                break;
            }
        }
        Log.d("BlurayDownloadView", "item = " + item);
        MovieRecord movieRecord = BlurayDbUtils.getInstance().getRecordByMovieId(owner.getShowKey());
        Log.d("BlurayDownloadView", "movieRecord = " + movieRecord);
        if (item != null && movieRecord != null) {
            movieRecord.setCacheTaskItem(item);
        } else if (movieRecord != null && !movieRecord.isOldResource) {
            movieRecord = null;
        }
        // A task with no stored record gets a new record built from the first general sequence.
        // With no program or no sequences, the emitted value stays null.
        if (item != null && movieRecord == null) {
            ProgramRBO program = owner.getProgram();
            if (program != null) {
                List<SequenceRBO> sequences = program.getVideoSequenceRBO_GENERAL();
                if (sequences != null && sequences.size() > 0) {
                    SequenceRBO sequence = sequences.get(0);
                    movieRecord = new MovieRecord(program.show, program.isTrial);
                    movieRecord.setVideoId(sequence.extVideoStrId);
                    movieRecord.setDuration(sequence.seconds);
                    movieRecord.setCacheTaskItem(item);
                }
            }
        }
        Log.d("BlurayDownloadView", "movieRecord=" + movieRecord);
        emitter.onNext(new ValueHolder<>(movieRecord));
   }
}

/*
 * RxJava source that saves one movie record. It stamps the play time, writes the record to the
 * database and emits the write result. For non-trial records it then forwards the record to the
 * plugin loader, and finally completes.
 */
package app.bluray.play;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import app.bluray.cache.BlurayDbUtils;
import app.plugin.PluginLoader;
import app.bluray.playability.ShowDataUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RecordSaveTask implements ObservableOnSubscribe<Boolean> {
    public final ShiftGuidManager manager;
    public final MovieRecord record;

    public RecordSaveTask(ShiftGuidManager manager, MovieRecord record) {
        this.manager = manager;
        this.record = record;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        record.updateLastPlayTimestamp();
        // Records with several parts go through saveShowRecord and single ones through
        // updateRecord. The emitted Boolean decides whether RecordSavedConsumer notifies
        // listeners.
        emitter.onNext(record.isMulti() ? BlurayDbUtils.getInstance().saveShowRecord(record) :
                BlurayDbUtils.getInstance().updateRecord(record));
        // Trial content, or a missing plugin loader, skips the forward. The database write has
        // already happened either way.
        if (!ShowDataUtils.isTrial(record.getExtra()) && PluginLoader.getInstance() != null) {
            PluginLoader.getInstance().responseRecord(record);
        }
        emitter.onComplete();
    }
}

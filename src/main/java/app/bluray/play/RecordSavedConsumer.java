/*
 * Handles the result of a record save. When the save reported true, it tells every listener
 * registered on ShiftGuidManager that the record changed; on false it does nothing.
 */
package app.bluray.play;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import io.reactivex.functions.Consumer;

import java.util.HashSet;

public class RecordSavedConsumer implements Consumer<Boolean> {
    public final ShiftGuidManager manager;
    public final MovieRecord record;

    public RecordSavedConsumer(ShiftGuidManager manager, MovieRecord record) {
        this.manager = manager;
        this.record = record;
    }

    @Override
    public void accept(Boolean ret) throws Exception {
        if(ret) {
            // Iterates the manager's live listener set. ShiftGuidManager observes results on the
            // main thread, so these callbacks run there.
            for (ShiftGuidManager.RecordUpdateListener listener : (HashSet<ShiftGuidManager.RecordUpdateListener>) ShiftGuidManager.getListeners(manager)) {
                listener.onRecordChanged(record);
            }
        }
    }
}

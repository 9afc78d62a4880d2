/*
 * Source of the chooser's disk list. On each subscription it reads all disks from the chooser's
 * list source, sets each disk's available size from CacheService and emits the list once.
 */
package app.bluray.dialog;

import app.bluray.playability.BlurayLog;
import app.cache.CacheManager;
import app.cache.CacheService;
import com.youku.bluray.cache.disk.FileDiskItem;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

class DiskListSource implements ObservableOnSubscribe<List<FileDiskItem>> {

    private final DiskChooseDialog chooser;

    DiskListSource(DiskChooseDialog chooser) {
        this.chooser = chooser;
    }

    @Override
    public void subscribe(ObservableEmitter<List<FileDiskItem>> e) throws Exception {
        CacheService manager = CacheManager.getInstance();
        List<FileDiskItem> tasks = DiskChooseDialog.getListSource(chooser).getAllDisks();
        for (FileDiskItem task : tasks) {
            // The value comes from getTaskSize for the disk's root path and overwrites the item's
            // available size, so the items are changed in place before emission.
            long taskSize = manager.getTaskSize(task.getRootPath());
            task.setAvailableSize(taskSize);
        }
        BlurayLog.logDebug("DiskChooseDialog", tasks.toString());
        // Emits the same item objects that were updated above.
        e.onNext(tasks);
    }
}

/*
 * Loads the mounted disks on subscription and fills in each disk's available size from the cache
 * task manager before emitting the list.
 */
package app.download.presenter;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.tv.uiutils.log.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class DiskLoader implements ObservableOnSubscribe<List<FileDiskItem>> {
    public final DownloadPresenter presenter;

    public DiskLoader(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(ObservableEmitter<List<FileDiskItem>> emitter) throws Exception {
        // Disks come from the presenter's mountMonitor.
        List<FileDiskItem> disks = presenter.mountMonitor.getAllDisks();
        for (FileDiskItem disk : disks) {
            // Each disk stores, as its available size, whatever getTaskSize returns for its root
            // path.
            disk.setAvailableSize(presenter.cacheTaskManager.getTaskSize(disk.getRootPath()));
        }
        Log.d("IDownloadPresenter", disks.toString());
        // The list is emitted once, and onComplete is not called.
        emitter.onNext(disks);
    }
}

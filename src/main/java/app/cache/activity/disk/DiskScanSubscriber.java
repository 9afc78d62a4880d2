/*
 * Source for a disk scan: on subscription it asks UsbHelper for the current USB disks, emits that
 * one list and completes. scanDisks subscribes it on an io thread, so the lookup stays off the
 * main thread.
 */
package app.cache.activity.disk;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.raptor.framework.Raptor;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class DiskScanSubscriber implements ObservableOnSubscribe<List<FileDiskItem>> {
    public final DiskManager manager;

    public DiskScanSubscriber(DiskManager manager) {
        this.manager = manager;
    }

    @Override
    public void subscribe(ObservableEmitter<List<FileDiskItem>> emitter) throws Exception {
        List<FileDiskItem> fcs = UsbHelper.getAllUsbPathList(Raptor.getAppCxt());
        emitter.onNext(fcs);
        emitter.onComplete();
    }
}

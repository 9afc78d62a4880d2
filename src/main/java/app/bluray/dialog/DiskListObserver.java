/*
 * Receives disk lists for the chooser: it gives the subscription's Disposable to the chooser and
 * replaces the chooser's cached disk list with each emitted list.
 */
package app.bluray.dialog;

import com.youku.bluray.cache.disk.FileDiskItem;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class DiskListObserver implements Observer<List<FileDiskItem>> {

    private final DiskChooseDialog chooser;

    DiskListObserver(DiskChooseDialog chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DiskChooseDialog.setDisposable(chooser, d);
    }

    @Override
    public void onNext(List<FileDiskItem> fileDiskItems) {
        // Cleared and refilled in place, so the list object that DiskItemClickListener reads
        // through the chooser stays the same one.
        DiskChooseDialog.getCachedDiskItems(chooser).clear();
        DiskChooseDialog.getCachedDiskItems(chooser).addAll(fileDiskItems);
    }

    /**
     * Errors are dropped, and the cache keeps its previous contents.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}

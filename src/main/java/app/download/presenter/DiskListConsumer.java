/*
 * Receives the loaded disk list, keeps it on the presenter and passes it to the view when a view
 * is attached.
 */
package app.download.presenter;

import com.youku.bluray.cache.disk.FileDiskItem;

import io.reactivex.functions.Consumer;

import java.util.List;

public class DiskListConsumer implements Consumer<List<FileDiskItem>> {
    public final DownloadPresenter<?> presenter;

    public DiskListConsumer(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<FileDiskItem> disks) throws Exception {
        // The list is stored first, so the presenter keeps it even when no view is attached.
        presenter.cachedItems = disks;
        if (presenter.view != null) {
            presenter.view.onLoadAvailableSize(disks);
        }
    }
}

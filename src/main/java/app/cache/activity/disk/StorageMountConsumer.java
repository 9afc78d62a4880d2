/*
 * Applies a finished disk scan. It replaces the manager's USB list with the result, starts auth
 * checks, then tells listeners about the mount that caused the scan.
 */
package app.cache.activity.disk;

import com.youku.bluray.cache.disk.FileDiskItem;

import io.reactivex.functions.Consumer;

import java.util.List;

public class StorageMountConsumer implements Consumer<List<FileDiskItem>> {

    public final String storagePath;
    public final int mountType;
    public final DiskManager manager;

    public StorageMountConsumer(DiskManager manager, String storagePath, int mountType) {
        this.manager = manager;
        this.storagePath = storagePath;
        this.mountType = mountType;
    }

    @Override
    public void accept(List<FileDiskItem> usbs) throws Exception {
        // Clearing and refilling keeps the object that getUsbDisks returns the same instance.
        manager.getUsbDisks().clear();
        manager.getUsbDisks().addAll(usbs);

        manager.checkAuthForDisks(usbs);
        // The initial scan passes a null path, so it updates the list without notifying anyone.
        if (storagePath == null) {
            return;
        }

        // Any other mountType, such as -1, notifies nobody.
        if (mountType == 1 || mountType == 2) {
            for (StorageMountListener listener : manager.getListeners()) {
                listener.onStorageMount(mountType, storagePath);
            }
        }
    }
}

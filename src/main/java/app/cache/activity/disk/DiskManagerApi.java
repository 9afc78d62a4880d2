/*
 * Declares the storage operations DiskManager offers: listing disks, classifying and sizing paths,
 * and managing mount listeners.
 */
package app.cache.activity.disk;

import com.youku.bluray.cache.disk.FileDiskItem;

import java.util.List;

public interface DiskManagerApi {

    List<FileDiskItem> getAllDisks();

    boolean isUsbPath(String path);

    long getAvailableSize(String path);

    void notifyStorageRefresh();

    void addListener(StorageMountListener listener);

    void removeListener(StorageMountListener listener);
}

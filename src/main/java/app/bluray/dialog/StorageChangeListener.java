/*
 * Reloads the disk chooser's list on every storage mount event, whatever its type or path.
 */
package app.bluray.dialog;

import app.cache.activity.disk.StorageMountListener;

class StorageChangeListener implements StorageMountListener {

    private final DiskChooseDialog chooser;

    StorageChangeListener(DiskChooseDialog chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onStorageMount(int eventType, String path) {
        chooser.loadDisks();
    }
}

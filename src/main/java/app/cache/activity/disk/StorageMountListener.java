package app.cache.activity.disk;

public interface StorageMountListener {

    /**
     * @param mountType = 1 (mount) ; mountType = 2 (unmount)
     */
    public void onStorageMount(int mountType, String mountPath);
}

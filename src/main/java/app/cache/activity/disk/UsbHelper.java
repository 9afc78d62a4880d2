/*
 * Finds mounted, non-emulated external volumes and builds a FileDiskItem for each, with a root
 * directory it tries to create under the app's files folder on that volume. getAllUsbPathList uses
 * getExternalFilesDirs on API 19 and above. It falls back to the hidden StorageManager volume
 * list, read through RefStorageVolume reflection, when that route yields nothing or on older
 * releases. The root is a common folder, or a device-UUID folder when
 * DownloadFlags.isUsbPathEnabled() is set; otherwise an existing UUID folder is recorded as the
 * old root. Failed directory creation and unparseable paths are reported as custom UT events.
 */
package app.cache.activity.disk;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.support.annotation.RequiresApi;

import com.youku.android.mws.provider.env.DeviceEnvProxy;
import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.tv.uiutils.log.Log;

import app.cache.activity.DownloadFlags;
import app.cache.disk.settings.FileUtils;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class UsbHelper {

    /**
     * Never returns null: a null context gives an empty list, and both discovery routes add into
     * the same list.
     */
    public static List<FileDiskItem> getAllUsbPathList(Context context) {
        Log.d("UsbHelper", "getAllUsbPathList start");
        List<FileDiskItem> usbDevices = new ArrayList<>();

        if (context == null) {
            Log.d("UsbHelper", "getAllUsbPathList skip context is null");
            return usbDevices;
        }

        // API 19 is KitKat, the first level with the Context.getExternalFilesDirs call used by
        // addExternalUsbPaths.
        if (Build.VERSION.SDK_INT >= 19) {
            addExternalUsbPaths(context, /*out*/usbDevices);
            // The reflective StorageManager route runs only when the external-files route found no
            // volume, so the two results are never mixed.
            if (usbDevices.isEmpty()) {
                usbDevices.addAll(getUsbByStorageManager(context));
            }
        } else {
            usbDevices.addAll(getUsbByStorageManager(context));
        }

        Log.d("UsbHelper", "getAllUsbPathList: " + usbDevices );
        return usbDevices;
    }


    public static StorageManager getStorageManager(Context context) {
        return (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
    }

    /**
     * For each volume it reads the state through the hidden getVolumeState method and skips
     * unmounted or emulated volumes. It then builds the item and tries to create its root. An
     * exception on one volume is logged and the loop moves on to the next.
     */
    public static List<FileDiskItem> getUsbByStorageManager(Context context) {
        Log.d("UsbHelper", "get usb from StorageManager");
        StorageManager sm = getStorageManager(context);
        RefStorageVolume[] volumes = getVolumeArray(context);
        List<FileDiskItem> usbDiskInfos = new ArrayList<FileDiskItem>();

        // The device UUID is fetched once and reused for every volume's UUID folder paths.
        final String uuid = DeviceEnvProxy.getProxy().getUUID();
        // Null when StorageManager is unavailable or reflection failed; the result is then an
        // empty list.
        if (volumes == null)
            return usbDiskInfos;

        for (RefStorageVolume volume : volumes) {
            try {
                String state = (String) StorageManager.class.getMethod("getVolumeState", new Class[]{String.class})
                        .invoke(sm, volume.getPath());
                // A null state throws NullPointerException here, which the catch below turns into
                // skipping the volume.
                if (!state.equals(Environment.MEDIA_MOUNTED) || volume.getPath().contains("emulated")) continue;

                FileDiskItem info = new FileDiskItem();

                // the primary volume is type 0, any other volume type 1
                int type = 1;
                if (volume.isPrimary()) {
                    type = 0;
                }
                info.setType(type);

                String path = volume.getPath();
                Log.d("UsbHelper", path);

                final String pkg = context.getPackageName();
                // For a volume at /storage/sda1 and package p this is
                // /storage/sda1/Android/data/p/files/common; the UUID variant ends in /files/
                // followed by the device UUID.
                String rootPath = path + "/Android/data/" + pkg + "/files/common";
                String oldUUIDPath = path + "/Android/data/" + pkg + "/files" + "/" + uuid;
                // With the flag on, the UUID folder becomes the root and the old-root lookup below
                // is skipped.
                if (DownloadFlags.isUsbPathEnabled()) {
                    rootPath = oldUUIDPath;
                }
                boolean createDir = false;
                Log.d("UsbHelper", "rootPath=" + rootPath);
                // The item is still added when creation fails; the failure only triggers a
                // disk_event report below.
                createDir = FileUtils.createDirectory(rootPath);
                Log.d("UsbHelper", "createDir =" + createDir);

                info.setRootPath(rootPath);
                if (!DownloadFlags.isUsbPathEnabled()) {
                    // The old-root lookup prefers the folder named by the current UUID, then the
                    // fixed-name folder. That folder is checked only when the UUID differs from
                    // its name, since otherwise it is the same folder just tested.
                    if (pathExists(oldUUIDPath)) {
                        info.setOldUUIDRootPath(oldUUIDPath);
                    } else if (!"32CF0BD8B69435E2FAADECD2CCD0D3FC".equals(uuid)) {
                        String oldOldUUIDPath = path + "/Android/data/" + pkg + "/files" + "/" + "32CF0BD8B69435E2FAADECD2CCD0D3FC";
                        if (pathExists(oldOldUUIDPath)) {
                            info.setOldUUIDRootPath(oldOldUUIDPath);
                        }
                    }
                }
                // Name and id are the last path segment, so /storage/sda1 gives sda1; a path
                // ending in a slash would give an empty name.
                String name = path.substring(path.lastIndexOf("/") + 1);

                info.setName(name);
                info.setId(name);

                usbDiskInfos.add(info);
                if (!createDir) {
                    ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
                    map.put("path", rootPath);
                    map.put("way", "getUsbByStorageManager");
                    UTReporter.getGlobalInstance().reportCustomizedEvent("disk_event", map, "Z_REAL_DISK", new TBSInfo());
                }
            } catch (Exception e) {
                Log.e("UsbHelper", "getAllUsbPathList: ", e);
            }
        }
        return usbDiskInfos;
    }


    /**
     * Reflectively calls the hidden StorageManager.getVolumeList and wraps each element. Any
     * exception, including a non-StorageVolume element rejected by the wrapper, discards the whole
     * array and returns null.
     */
    static public RefStorageVolume[] getVolumeArray(Context context) {
        final StorageManager sm = getStorageManager(context);
        if (sm == null) {
            return null;
        }

        try {
            Object retValues = StorageManager.class.getMethod("getVolumeList").invoke(sm);
            // Array.getLength and Array.get read the returned array whatever its component type,
            // so no compile-time StorageVolume reference is needed.
            int len = Array.getLength(retValues);
            RefStorageVolume[] vols = new RefStorageVolume[len];

            for (int i = 0; i < len; i++) {
                vols[i] = new RefStorageVolume(Array.get(retValues, i));
            }
            return vols;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Appends to the caller's list instead of returning one; null entries from
     * getExternalFilesDirs, for storage that is not available, are skipped.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void addExternalUsbPaths(Context context, List<FileDiskItem> usbDiskInfos) {
        File[] files = context.getExternalFilesDirs(null);


        final String uuid = DeviceEnvProxy.getProxy().getUUID();
        if (files == null) {
            Log.e("UsbHelper", "all files is null");
            return;
        }
        for (File file : files) {
            if (file == null) {
                Log.d("UsbHelper", "getAllUsbPathList file is null");
                continue;
            }
            String path = file.getAbsolutePath();

            Log.d("UsbHelper", "getAllUsbPathList path = " + path);
            // Emulated paths belong to built-in shared storage, not a removable disk.
            if (file.getAbsolutePath().contains("emulated")) {
                Log.d("UsbHelper", "file is emulated path:" + path);
                continue;
            }
            // Here path is already the app's files directory on the volume, e.g.
            // /storage/sda1/Android/data/p/files, so the root becomes .../files/common without
            // re-adding the package part.
            String rootPath = path + "/common";
            String oldUUIDPath = path + "/" + uuid;
            if (DownloadFlags.isUsbPathEnabled()) {
                rootPath = oldUUIDPath;
            }

            // A failed creation is reported as usb_event, but unlike a parse failure the item is
            // still built and may be added.
            boolean createDir = FileUtils.createDirectory(rootPath);
            if (!createDir) {
                Log.d("UsbHelper", "createDir false rootPath:" + rootPath);
                ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
                map.put("path", rootPath);
                map.put("way", "getUsbByExternal");

                UTReporter.getGlobalInstance().reportCustomizedEvent("usb_event", map, "Z_REAL_DISK", new TBSInfo());
            }
            // This log line runs whether or not creation succeeded.
            Log.d("UsbHelper", "createDir = true rootPath = " + rootPath);
            FileDiskItem info = new FileDiskItem();
            info.setType(1);
            info.setRootPath(rootPath);

            if (!DownloadFlags.isUsbPathEnabled()) {
                if (pathExists(oldUUIDPath)) { // check old uuid path
                    info.setOldUUIDRootPath(oldUUIDPath);
                } else if (!"32CF0BD8B69435E2FAADECD2CCD0D3FC".equals(uuid)) {  // check old old uuid path.
                    String oldOldUUIDPath = path + "/" + "32CF0BD8B69435E2FAADECD2CCD0D3FC";
                    if (pathExists(oldOldUUIDPath)) {
                        info.setOldUUIDRootPath(oldOldUUIDPath);
                    }
                }
            }

            // The disk name is the segment before /Android: /storage/sda1/Android/data/p/files
            // gives midPath /storage/sda1 and name sda1. A path without /Android is reported and
            // dropped; a midPath with no slash is dropped without a report.
            if (path.contains("/Android")) {
                String midPath = path.substring(0, path.indexOf("/Android"));
                if (midPath.contains("/")) {
                    String name = midPath.substring(midPath.lastIndexOf("/") + 1);
                    Log.d("UsbHelper", "name = " + name + " midPath = " + midPath + " path = " + path);
                    info.setName(name);
                    info.setId(name);

                    usbDiskInfos.add(info);
                }
            } else {
                Log.e("UsbHelper", "add disk error");
                ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
                map.put("path", rootPath);
                map.put("way", "getUsbByExternal");

                UTReporter.getGlobalInstance().reportCustomizedEvent("usb_event", map, "Z_REAL_DISK", new TBSInfo());
            }
        }
    }

    /**
     * Logs every check at warning level along with its result.
     */
    static public boolean pathExists(String folder) {
        File file = new File(folder);
        boolean isExist = file.exists();
        Log.w("UsbHelper", "hasUUIDRootPath [ " + folder + " ] is exists=" + isExist);
        return isExist;
    }

    /**
     * Wrapper over a hidden android.os.storage.StorageVolume instance. Each getter looks up the
     * method of the same name with getDeclaredMethod, invokes it on the wrapped object and stores
     * the result in the matching field before returning it.
     */
    public static class RefStorageVolume {

        public Class<?> volumeClass;
        public Object volume;

        public int storageId;
        public int descriptionId;
        public File pathFile;
        public boolean primary;
        public boolean removable;
        public boolean emulated;
        public int mtpReserveSpace;
        public boolean allowMassStorage;
        public long maxFileSize;

        /**
         * Each getter tests its own bit here and reflects whenever that bit is clear.
         */
        public int cacheFlags = 0;

        /**
         * Throws ClassNotFoundException when StorageVolume cannot be loaded and
         * IllegalArgumentException for any other object; getVolumeArray's catch absorbs both.
         */
        @SuppressWarnings("unused")
        public RefStorageVolume(Object vol) throws ClassNotFoundException {
            this.volumeClass = Class.forName("android.os.storage.StorageVolume");
            if (!volumeClass.isInstance(vol)) {
                throw new IllegalArgumentException("obj not instance of StorageVolume");
            }
            this.volume = vol;
        }

        @SuppressWarnings("unused")
        public boolean getAllowMassStorage() throws Exception {
            if ((cacheFlags & 0x40) == 0) {
                Method method = volumeClass.getDeclaredMethod("allowMassStorage", new Class[]{});
                allowMassStorage = (Boolean) method.invoke(volume, new Object[]{});
                cacheFlags &= 0x40;
            }
            return allowMassStorage;
        }

        @SuppressWarnings("unused")
        public int getDescriptionId() throws Exception {
            if ((cacheFlags & 0x02) == 0) {
                Method method = volumeClass.getDeclaredMethod("getDescriptionId", new Class[]{});

                descriptionId = (java.lang.Integer) method.invoke(volume, new Object[]{});
                cacheFlags &= 0x02;
            }
            return descriptionId;
        }

        @SuppressWarnings("unused")
        public long getMaxFileSize() throws Exception {
            if ((cacheFlags & 0x100) == 0) {
                Method method = volumeClass.getDeclaredMethod("getMaxFileSize", new Class[]{});

                maxFileSize = (Long) method.invoke(volume, new Object[]{});
                cacheFlags &= 0x100;
            }
            return maxFileSize;
        }

        @SuppressWarnings("unused")
        public int getMtpReserveSpace() throws Exception {
            if ((cacheFlags & 0x80) == 0) {
                Method method = volumeClass.getDeclaredMethod("getMtpReserveSpace", new Class[]{});

                mtpReserveSpace = (java.lang.Integer) method.invoke(volume, new Object[]{});
                cacheFlags &= 0x80;
            }
            return mtpReserveSpace;
        }

        /**
         * Returns null when the volume reports no path file; reflection failures propagate as the
         * declared Exception.
         */
        public String getPath() throws Exception {
            File pathFile = getPathFile();
            return pathFile != null ? pathFile.toString() : null;
        }

        public File getPathFile() throws Exception {
            if ((cacheFlags & 0x04) == 0) {
                Method method = volumeClass.getDeclaredMethod("getPathFile", new Class[]{});

                pathFile = (File) method.invoke(volume, new Object[]{});
                cacheFlags &= 0x04;
            }
            return pathFile;
        }

        /**
         * Unlike the other getters, this swallows reflection errors and returns the field's
         * current value, which is 0 if it was never set.
         */
        public int getStorageId() {
            try {
                if ((cacheFlags & 0x01) == 0) {
                    Method method = volumeClass.getDeclaredMethod("getStorageId", new Class[]{});

                    storageId = (Integer) method.invoke(volume, new Object[]{});
                    cacheFlags &= 0x01;
                }
            } catch (Exception e) {
                Log.d("error", "getStorageId: ", e);
            }
            return storageId;
        }

        @SuppressWarnings("unused")
        public boolean isEmulated() throws Exception {
            if ((cacheFlags & 0x20) == 0) {
                Method method = volumeClass.getDeclaredMethod("isEmulated", new Class[]{});

                emulated = (java.lang.Boolean) method.invoke(volume, new Object[]{});
                cacheFlags &= 0x20;
            }
            return emulated;
        }

        @SuppressWarnings("unused")
        public boolean isPrimary() throws Exception {
            if ((cacheFlags & 0x08) == 0) {
                Method method = volumeClass.getDeclaredMethod("isPrimary", new Class[]{});
                primary = (java.lang.Boolean) method.invoke(volume, new Object[]{});
                cacheFlags &= 0x08;
            }
            return primary;
        }

        @SuppressWarnings("unused")
        public boolean isRemovable() throws Exception {
            if ((cacheFlags & 0x10) == 0) {
                Method method = volumeClass.getDeclaredMethod("isRemovable", new Class[]{});
                removable = (java.lang.Boolean) method.invoke(volume, new Object[]{});
                cacheFlags &= 0x10;
            }
            return removable;
        }

        /**
         * Builds the description from every getter, so one failing reflective call makes the whole
         * method return null after printing the stack trace.
         */
        @SuppressWarnings("unused")
        @Override
        public String toString() {

            try {
                return "RefStorageVolume [mStorageId=" + getStorageId() + " mPath=" + getPath()
                        + " mDescriptionId=" + getDescriptionId() + " mPrimary=" + isPrimary()
                        + " mRemovable=" + isRemovable() + " mEmulated=" + isEmulated()
                        + " mMtpReserveSpace=" + getMtpReserveSpace() + " mAllowMassStorage="
                        + getAllowMassStorage() + " mMaxFileSize=" + getMaxFileSize() + "]";

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


    }
}

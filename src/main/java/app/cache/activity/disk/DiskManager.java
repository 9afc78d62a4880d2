/*
 * Tracks mounted USB disks and the fixed local directory blueRayDir, and answers which disk a path
 * belongs to and how much space is free. The single instance, created lazily by getInstance,
 * registers a StorageReceiver and runs a first scan. Scans run on an io thread in
 * DiskScanSubscriber and are applied on the main thread by StorageMountConsumer, which replaces
 * usbDisks and starts auth checks. Mount intents rescan and then notify listeners with type 1.
 * Eject intents drop the disk at once and notify with type 2. notifyStorageRefresh sends type 3.
 */
package app.cache.activity.disk;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextUtils;

import app.cache.disk.settings.PermissionUtils;
import app.cache.disk.settings.PlatformUtil;
import app.cache.usb.ServiceLocator;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.string.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class DiskManager implements DiskManagerApi {
    /**
     * Fixed once at class load. Any path containing it maps to disk id "0".
     */
    public static final String blueRayDir = Environment.getExternalStorageDirectory() + "/YunOSBlueRay2";

    /**
     * Read once at class load. When false, getAllDisks, and therefore isUsbPath, leaves out every
     * USB disk.
     */
    public static boolean usbAuthEnabled = PlatformUtil.isZrealUsbEnabled();
    /**
     * The reserve kept free, in KiB. getAvailableSize subtracts minFreeSize * 1024 bytes, so the
     * default 819200 reserves 838,860,800 bytes. init overwrites this shared static with the
     * config value.
     */
    public static long minFreeSize = 819200L;
    
    public BroadcastReceiver mountReceiver;
    public LinkedHashSet<StorageMountListener> listeners = new LinkedHashSet<StorageMountListener>();
    /**
     * Refilled by StorageMountConsumer after each scan and trimmed by eject intents. getUsbDisks
     * hands out this same list.
     */
    public List<FileDiskItem> usbDisks = new ArrayList<FileDiskItem>();


    public static DiskManager getInstance() {
        return InstanceHolder.get();
    }

    public DiskManager() {
        init();
    }

    public List<FileDiskItem> getUsbDisks() {
        return usbDisks;
    }

    public LinkedHashSet<StorageMountListener> getListeners() {
        return listeners;
    }

    /**
     * Returns free bytes at path minus the reserve. A path that does not exist is measured at its
     * parent, cut at the last slash. An empty path or any exception gives 0. Example: 1,000,000
     * free blocks of 4096 bytes with the default reserve give 4,096,000,000 − 838,860,800 =
     * 3,257,139,200. The result is negative when free space is below the reserve.
     */
    public long getAvailableSize(String path) {

        Log.d("DiskManager", "getDirAvailableSize, path=" + path);

        try {
            if (StringUtils.isEmpty(path)) {
                return 0L;
            }

            long availableSize = 0L;
            try {
                StatFs stat;
                if (new File(path).exists()) {
                    stat = new StatFs(path);
                } else {
                    stat = new StatFs(path.substring(0, path.lastIndexOf("/")));
                }
                Log.d("DiskManager", "getDirAvailableSize available blocks=" + stat.getAvailableBlocks());
                Log.d("DiskManager", "getDirAvailableSize block size=" + stat.getBlockSize());
                long blockSize = stat.getBlockSize();
                availableSize = (long) stat.getAvailableBlocks() * blockSize - this.minFreeSize * 1024;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return availableSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Runs from the constructor, so each new DiskManager registers its own receiver with the
     * application context. The config read here overrides the static default before the first scan
     * starts.
     */
    public void init() {
        mountReceiver = new StorageReceiver(this);

        minFreeSize = ConfigProxy.getProxy().getLongValue("zreal_min_disk_free", minFreeSize);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        intentFilter.addAction(Intent.ACTION_MEDIA_EJECT);

        // Media broadcasts carry a file: URI, and a filter with actions but no data scheme would
        // not match them.
        intentFilter.addDataScheme("file");

        Raptor.getAppCxt().registerReceiver(mountReceiver, intentFilter);
        Log.d("DiskManager", "register usb receiver");

        PermissionUtils.requestSdcardPermission(Raptor.getAppCxt());

        // Initial scan with mountType -1 and a null path: it refreshes usbDisks and checks auth
        // but notifies no listener.
        scanDisks(-1, null);
    }


    /**
     * @return disk id for the path, "0" for local storage
     */
    public String findDiskIdForPath(String path) {
        // Paths under blueRayDir win first. Otherwise it returns the id of the first USB disk
        // whose root path occurs in path, and null for empty input or no match. Example:
        // "/mnt/usb/sda1/a.ts" with a disk rooted at "/mnt/usb/sda1" yields that disk's id.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        if (path.contains(blueRayDir)) {
            return "0";
        }

        for (FileDiskItem item : usbDisks) {
            if (!path.contains(item.getRootPath()) && !path.equals(item.getRootPath())) {
                continue;
            }
            return item.getId();
        }

        return null;
    }

    /**
     * 从挂在的路径中分离出设备id
     */
    public String extractDiskId(String path) {
        // Takes the last path segment as the id, so "/storage/1A2B-3C4D" gives "1A2B-3C4D". Any
        // path containing "emulated" gives "0". A trailing "/" gives an empty string, and a path
        // with no slash gives null.
        if (path == null) {
            return null;
        }

        if (path.contains("emulated")) {
            return "0";
        }

        if (path.lastIndexOf("/") != -1) {
            return path.substring(path.lastIndexOf("/") + 1);
        }

        return null;
    }

    public static long getMinFreeSize() {
        return minFreeSize;
    }

    /**
     * Builds a fresh list on each call. The local entry comes first, followed by the current USB
     * disks only when usbAuthEnabled. Changing the returned list leaves usbDisks untouched.
     */
    @Override
    public synchronized List<FileDiskItem> getAllDisks() {
        List<FileDiskItem> fileDisks = new ArrayList<>();

        try {
            if (usbAuthEnabled) {
                fileDisks.addAll(usbDisks);
            }
            fileDisks.add(0, new FileDiskItem("0", 0, blueRayDir));
        } catch (Exception e) {
            Log.w("DiskManager", "getAllFileDisk error", e);
        }
        Log.d("DiskManager", "FileDiskItem=" + fileDisks);
        return fileDisks;
    }


    /**
     * @param mountType 1: mount ; 2: unmount
     */
    @SuppressLint("CheckResult")
    public void scanDisks(final int mountType, final String storagePath) {

        // No error consumer is passed and nothing is kept to cancel the scan. Listener callbacks
        // and usbDisks updates happen on the main thread.
        Observable.create(new DiskScanSubscriber(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StorageMountConsumer(this, storagePath, mountType));
    }

    @Override
    public void notifyStorageRefresh() {
        // Type 3 with path "-1" asks listeners to refresh instead of reporting a specific mount.
        for (StorageMountListener listener : listeners) {
            // 3 refresh status
            listener.onStorageMount(3, "-1");
        }
    }


    /**
     * Acts only where PlatformUtil.isPid1615Device is true. Each disk failing checkUsbAuth gets
     * one retry after 3000 ms through AuthCheckRunnable. The Handler binds to the calling thread's
     * looper, which is the main thread when StorageMountConsumer calls this.
     */
    public final void checkAuthForDisks(List<FileDiskItem> fcs) {
        boolean isPid1615 = PlatformUtil.isPid1615Device();
        if (!isPid1615) {
            return;
        }

        Log.d("DiskManager", "check Auth");

        for (FileDiskItem item : fcs) {
            if (ServiceLocator.getInstance() != null) {
                boolean usbAuth = ServiceLocator.getInstance().checkUsbAuth(item);
                // if usb auth is ok, nothing need to do
                if (usbAuth) {
                    continue;
                }
                // if usb auth is not ok, wait 3 seconds, then check again
                Handler handler = new Handler();
                handler.postDelayed(new AuthCheckRunnable(this, item), 3000L);
            }
        }
    }


    @Override
    public void removeListener(StorageMountListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addListener(StorageMountListener listener) {
        listeners.add(listener);
    }

    /**
     * Mount intents start an asynchronous rescan whose consumer later notifies type 1. Eject
     * intents remove the disk and notify type 2 at once. Unmounted intents only log and report.
     * Every intent that passes the null checks is reported.
     */
    public final synchronized void handleIntent(Intent intent) {

        if (intent == null || intent.getAction() == null || intent.getData() == null) {
            return;
        }

        Log.d("DiskManager", "begin parseIntent");

        String action = intent.getAction();

        String path = intent.getData().getPath();

        Log.d("DiskManager", "path =" + path);


        if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
            Log.d("DiskManager", "ACTION_MEDIA usb:" + usbDisks);
            scanDisks(1, path);
        } else if (action.equals(Intent.ACTION_MEDIA_EJECT)) {

            String deviceId = extractDiskId(path);

            for (FileDiskItem item : usbDisks) {
                if (item.getId().equals(deviceId)) {
                    // Breaking right after the removal stops the for-each before its iterator sees
                    // the change, and only the first disk with that id is removed.
                    usbDisks.remove(item);
                    break;
                }
            }
            Log.d("DiskManager", "ACTION_MEDIA usb:" + usbDisks);
            for (StorageMountListener listener : listeners) {
                listener.onStorageMount(2, path);
            }
        }

        Log.d("DiskManager", "end parseIntent");

        // Runs later on the UT thread and reads usbDisks at that time.
        UTReporter.getGlobalInstance().runOnUTThread(new UsbEventReporter(this, action));
    }

    /**
     * True if path contains the root path or old UUID path of any entry from getAllDisks. That
     * list includes the local entry, so a path under blueRayDir also gives true.
     */
    @Override
    public boolean isUsbPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        List<FileDiskItem> paths = getAllDisks();
        boolean result = false;
        int size = paths.size();
        for (int i = 0; i < size; i++) {
            FileDiskItem cp = paths.get(i);
            if (!TextUtils.isEmpty(cp.getRootPath()) && path.contains(cp.getRootPath())) {
                result = true;
                break;
            }

            if (!TextUtils.isEmpty(cp.getOldUUIDPath()) && path.contains(cp.getOldUUIDPath())) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * The JVM creates INSTANCE once, thread-safely, on the first call to getInstance.
     */
    private static class InstanceHolder {
        public static final DiskManager INSTANCE = new DiskManager();

        public static DiskManager get() {
            return INSTANCE;
        }
    }


}

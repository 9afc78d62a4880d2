/*
 * Diagnostic screen for USB storage, document-tree access and offline download playback. onCreate
 * binds the buttons and logs the storage volumes, which it finds by calling StorageManager methods
 * through reflection. It then requests write permission and creates a Bluray folder on the USB
 * volume, both through DocumentsUtils and with plain File calls. onClick routes each button to a
 * file probe, a background MovieLoader run, folder and database creation, the auth screen, or
 * playback of a chosen item from mMovieItems. getUsbPath resolves the volume root used by folder
 * creation and by onActivityResult, which stores a returned Uri under that root.
 */
package com.youku.bluray.downloadui.test;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.youku.alixplayer.R;
import com.youku.bluray.downloadui.auth.DownLoadAuthActivity_;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.offline_downloader.model.MovieItem;

import app.bluray.ui.MovieLoader;
import app.bluray.ui.ToastRunnable;
import app.cache.disk.settings.DocumentsUtils;
import app.ups.dao.UpsDao;
import app.bluray.playability.ActivityJumper;
import app.bluray.playability.FocusUtil;
import app.bluray.playability.TimeUtils;
import app.media.core.debug.helper.TestFileHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * onClick tells buttons apart first by identity against the three stored TextView fields, then by
 * resource id for the buttons that onCreate wires without keeping a field.
 */
@SuppressLint("NewApi")
public class DownLoadTestActivity_ extends BaseActivity implements View.OnClickListener {

    public TextView mAsyncTestButton;
    public TextView mCheckFileButton;
    public TextView mPlayButton;
    public FocusRootLayout mFocusRoot;
    /**
     * Static cache of volume roots filled by getExternalStoragePaths and shared by every instance;
     * once non-empty it is returned as is, so it is not refreshed when volumes change.
     */
    public static List<String> storagePaths = new ArrayList<String>();

    /**
     * Fixed file probed by the check-file button; only its existence and readability are logged,
     * it is never opened.
     */
    public String testFilePath = "/mnt/media_rw/662C9B2F2C9AF96F/YunOSBlueRay2/eabb4bdb00c7486e3ae5646e013608d7/B7923B_usb_219317/05008800006135DC638BB780000000892A8333-0BBC-441B-89AE-832F3739DBE3-00001.ts";
    /**
     * Returns the live list itself, so a caller that adds items changes what the play button
     * walks.
     */
    public static List getMovieItems(DownLoadTestActivity_ activity) {
        return activity.mMovieItems;
    }
    public List<MovieItem> mMovieItems = new ArrayList<MovieItem>();

    public static RaptorContext getRaptorContext(DownLoadTestActivity_ activity) {
        return activity.mRaptorContext;
    }

    /**
     * Creates every directory along a path one level at a time and stops at the first level that
     * cannot be created. For "/mnt/usb/Bluray" the split gives "", "mnt", "usb", "Bluray", so
     * /mnt, /mnt/usb and /mnt/usb/Bluray are checked in turn, and levels that already exist count
     * as success. The built path is always rooted at "/", even when the argument has no leading
     * slash.
     */
    public static boolean mkdirsRecursive(String path) {
        String[] parts = path.split("/");
        int count = parts.length;
        String currentPath = "/";
        int i = 0;
        while (i < count) {
            String part = parts[i];
            // Empty segments come from the leading slash and from doubled slashes; skipping them
            // keeps "//" out of the built path.
            if (!TextUtils.isEmpty(part)) {
                String dirPath = currentPath + part;
                currentPath = currentPath + part + "/";
                // makeDirIfAbsent uses File.mkdir, which needs the parent to exist, so the parents
                // must be handled first.
                boolean created = DownLoadTestActivity_.makeDirIfAbsent(new File(dirPath), dirPath);
                if (!created) {
                    return false;
                }
            }

            ++i;
        }

        return true;
    }

    /**
     * Returns the total capacity of the filesystem holding the path, not its free space and not
     * the size of the files under it. A path that TimeUtils.isNullOrEmpty reports as empty, or any
     * StatFs failure, yields 0 instead of an exception.
     */
    public long getDirTotalSize(String path) {
        Log.d("DownLoadTestActivity", "getDirTotalSize, path=" + path);

        long totalSize;

        try {
            if (TimeUtils.isNullOrEmpty(path)) {
                totalSize = 0;
            }
            else
            {
                long size = 0;

                try
                {
                    StatFs statFs = new StatFs(path);
                    Log.d("DownLoadTestActivity", "total blocks=" + statFs.getBlockCount());
                    Log.d("DownLoadTestActivity", "block size=" + statFs.getBlockSize());
                    // Both factors are widened to long before multiplying: 1,000,000 blocks of
                    // 4096 bytes is 4,096,000,000, past the int limit of 2,147,483,647.
                    size = ((long) statFs.getBlockCount()) * ((long) statFs.getBlockSize());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                totalSize = size;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            totalSize = 0;
        }

        return totalSize;
    }

    /**
     * Only request code 8000 carrying a data Uri is persisted, passed to
     * DocumentsUtils.saveTreeUri together with the current getUsbPath result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("DownLoadTestActivity", "onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode);
        if (requestCode == 8000 && data != null && data.getData() != null) {
            Uri uri = data.getData();
            Log.i("DownLoadTestActivity", "onActivityResult uri = " + uri);
            DocumentsUtils.saveTreeUri(this, this.getUsbPath(), uri);
        }

        // The activity finishes after every result, including those with other request codes or
        // null data.
        this.finish();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view == this.mCheckFileButton) {
            TestFileHelper.prepare();
            File testFile = new File(testFilePath);
            if (testFile.exists()) {
                Log.d("DownLoadTestActivity", "file exists can read" + testFile.canRead());
            }
            else {
                Log.d("DownLoadTestActivity", "file not exist");
            }
        }
        else if (view == this.mAsyncTestButton) {
            // MovieLoader receives this activity and runs on the io scheduler; the subscription
            // has no consumer, so nothing it emits is handled here.
            Observable observable = Observable.create(new MovieLoader(this));
            observable.subscribeOn(Schedulers.io()).subscribe();
            return;
        }
        else {
            if (view != mPlayButton) {
                // These three buttons only get focus scaling; clicking them does nothing.
                if ((view.getId() == R.id.btn_sdcard_device1) || (view.getId() == R.id.btn_sdcard_device2) || (view.getId() == R.id.btn_user_select)) {
                    return;
                }

                if (view.getId() == R.id.btn_create_file) {
                    String usbPath = getUsbPath();
                    // The parent folder is created before db because the database file goes inside
                    // db; each step shows its own success or failure toast.
                    File dir = new File(usbPath + "/YunOSBlueRay2");
                    Log.i("DownLoadTestActivity", "DocumentsUtils.mkdirs==>file = " + dir);
                    boolean result = DocumentsUtils.mkdirs(getApplicationContext(), dir);
                    String message = result ? "创建成功" : "创建失败";

                    showToast(message);
                    Log.i("DownLoadTestActivity", "DocumentsUtils.mkdirs==>ret = " + result);

                    File file = new File(usbPath + "/YunOSBlueRay2/db");
                    Log.i("DownLoadTestActivity", "DocumentsUtils.mkdirs==>file = " + file);
                    result = DocumentsUtils.mkdirs(getApplicationContext(), file);

                    String dbDirMessage = !result ? "创建失败" : "创建成功";

                    this.showToast(dbDirMessage);
                    file = new File(usbPath + "/YunOSBlueRay2/db/offline_downloader.db");
                    // The database file is created only when missing, so repeated presses keep an
                    // existing database; an IOException is printed and the handler goes on.
                    if (!file.exists()) {
                        try {
                            Log.d("DownLoadTestActivity", "DBUtils create db file" + DocumentsUtils.createFile(this.getApplicationContext(), file));
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    Log.i("DownLoadTestActivity", "DocumentsUtils.mkdirs==>ret = " + result);
                }
                else if (view.getId() == R.id.btn_auth_request) {
                    Intent intent = new Intent();
                    intent.setPackage(this.getPackageName());
                    intent.setClass(this, DownLoadAuthActivity_.class);
                    try {
                        // Failures to start the auth screen are printed instead of ending the
                        // click handler with an exception.
                        this.startActivity(intent);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else if (view.getId() == R.id.btn_random_create_file) {
                    // Math.random() is in [0, 1), so the suffix runs from 0 to 99: 0.4273 gives 42
                    // and the folder <usb>/random42. Two presses can draw the same number and
                    // target the same folder.
                    int randomNumber = (int) (Math.random() * 100);
                    String usbPath = getUsbPath();
                    File randomDir = new File(usbPath + "/random" + randomNumber);
                    Log.i("DownLoadTestActivity", "DocumentsUtils.mkdirs==>file = " + randomDir);
                    boolean result = DocumentsUtils.mkdirs(getApplicationContext(), randomDir);

                    String message = !result ? "创建失败" : "创建成功";

                    this.showToast(message);
                    Log.i("DownLoadTestActivity", "DocumentsUtils.mkdirs==>ret = " + result);
                }

                return;
            }

            try {
                // Logs whether a fixed file exists and is readable before the play lookup; the
                // outcome does not change what is played.
                File file = new File("/storage/208212038211DDDA/YunOSBlueRay2/0a1373ea14e5c69e7db6c82c957e54b0/A4A70C_usb_174213/05008800005FF360B28BB78000000026828288-1FE8-4D2C-8D38-7F612E8CC006-00001.ts");
                if (file.exists()) {
                    Log.d("DownLoadTestActivity", "file exists can read" + file.canRead());
                }
                else {
                    Log.d("DownLoadTestActivity", "file not exist");
                }

                Iterator<MovieItem> iterator = this.mMovieItems.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    MovieItem item = iterator.next();
                    // Plays only the first finished item that is selected
                    if (item.getStatus() == 5 && item.getIsChoice()) {
                        MovieRecord record = new MovieRecord();
                        // UpsDao parses the DRM key and video id out of the item's extra string.
                        // The DRM type is fixed, and the local m3u8 serves as both the play URL
                        // and the m3u8 field.
                        record.setDrmKey(UpsDao.parseDrmKey(item.getExtra()));
                        record.setDrmType("copyrightDRM");
                        record.setShowId(item.getShowId());
                        record.setVideoId(UpsDao.parseVid(item.getExtra()));
                        record.setLocalPlayUrl(item.getM3u8Local());
                        record.setM3u8Local(item.getM3u8Local());
                        record.setName(item.getName());
                        List<MovieRecord> records = new ArrayList<>();
                        records.add(record);
                        ActivityJumper.openPlayer(records, -1);
                        break;
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_download_test);
        this.mFocusRoot = (FocusRootLayout) this.findViewById(R.id.focus_root);
        this.mCheckFileButton = (TextView) this.findViewById(R.id.check_file_button);
        this.mCheckFileButton.setOnClickListener(this);
        this.mAsyncTestButton = (TextView) this.findViewById(R.id.async_test_button);
        this.mAsyncTestButton.setOnClickListener(this);
        mPlayButton = (TextView) this.findViewById(R.id.play_button);
        mPlayButton.setOnClickListener(this);

        TextView button = (TextView) this.findViewById(R.id.btn_sdcard_device1);
        button.setOnClickListener(this);
        FocusUtil.applyScaleFocus(button);
        button = (TextView) this.findViewById(R.id.btn_sdcard_device2);
        button.setOnClickListener(this);
        FocusUtil.applyScaleFocus(button);
        button = (TextView) this.findViewById(R.id.btn_user_select);
        button.setOnClickListener(this);
        FocusUtil.applyScaleFocus(button);
        button = (TextView) this.findViewById(R.id.btn_create_file);
        button.setOnClickListener(this);
        FocusUtil.applyScaleFocus(button);
        button = (TextView) this.findViewById(R.id.btn_random_create_file);
        button.setOnClickListener(this);
        FocusUtil.applyScaleFocus(button);
        button = (TextView) this.findViewById(R.id.btn_auth_request);
        button.setOnClickListener(this);
        FocusUtil.applyScaleFocus(button);
        Log.v("DownLoadTestActivity", "Environment.getExternalStorageDirectory = " + Environment.getExternalStorageDirectory());
        String[] volumePaths = this.getStorageVolumePaths();
        Log.v("DownLoadTestActivity", "getExtSDCardPath 1");
        // Capacity is logged only when exactly one volume is reported, and only the paths when
        // there are two; a null array from getStorageVolumePaths skips both.
        if (volumePaths != null && volumePaths.length == 1) {
            Log.v("DownLoadTestActivity", "path[0] = " + volumePaths[0]);
            Log.v("DownLoadTestActivity", "path[0] size = " + this.getDirTotalSize(volumePaths[0]));
        }

        Log.v("DownLoadTestActivity", "getExtSDCardPath 2");
        if (volumePaths != null && volumePaths.length == 2) {
            Log.v("DownLoadTestActivity", "path[0] = " + volumePaths[0]);
            Log.v("DownLoadTestActivity", "path[1] = " + volumePaths[1]);
        }

        Log.v("DownLoadTestActivity", "getExtSDCardPath 3");
        this.logMountedUsbVolumes();
        Log.v("DownLoadTestActivity", "getExtSDCardPath 4");
        String usbPath = this.getUsbPath();
        Log.v("DownLoadTestActivity", "requestPermissions start");

        // requestPermissions returns at once with request code 1, so the folder creation below
        // runs before the user answers.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        Log.v("DownLoadTestActivity", "requestPermissions end");
        Log.v("DownLoadTestActivity", "DocumentsUtils mkdirs start");
        // The Bluray folder is attempted twice, first through DocumentsUtils and then with
        // File.mkdir per level. If no USB volume is found, both target /Bluray.
        DocumentsUtils.mkdirs(this, new File(usbPath + "/Bluray"));

        Log.v("DownLoadTestActivity", "DocumentsUtils mkdirs end");
        Log.v("DownLoadTestActivity", "mkdirsX start");
        mkdirsRecursive(usbPath + "/Bluray");
        Log.v("DownLoadTestActivity", "mkdirsX end");
        // Fills the static storagePaths cache; the returned array is not used here.
        getExternalStoragePaths(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The focus render runs only while the screen is started; mFocusRoot must already have
        // been set by onCreate.
        this.mFocusRoot.getFocusRender().start();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.mFocusRoot.getFocusRender().stop();
    }

    /**
     * Logs the capacity of each mounted volume whose path does not contain "emulated".
     * getVolumePaths and getVolumeState are reached by reflection on StorageManager, and any
     * failure ends the scan and is only printed.
     */
    public final String logMountedUsbVolumes() {
        StorageManager storageManager = (StorageManager) this.getSystemService("storage");
        String result = "";
        try {
            Method getVolumePaths = StorageManager.class.getMethod("getVolumePaths");
            Method getVolumeState = StorageManager.class.getMethod("getVolumeState", String.class);
            String[] paths = (String[]) getVolumePaths.invoke(storageManager);
            int count = paths.length;
            int i;
            for (i = 0; i < count; ++i) {
                String path = paths[i];
                String state = (String) getVolumeState.invoke(storageManager, path);

                if (state.equals("mounted")) {
                    if (path.contains("emulated")) {
                        continue;
                    }

                    Log.i("DownLoadTestActivity", "mUsbPath==>" + path);
                    long size = this.getDirTotalSize(path);
                    Log.i("DownLoadTestActivity", "mUsbPath==>" + path + " size:" + "volu" + " = " + size);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns every volume path reported by the reflected getVolumePaths, mounted or not. It
     * returns null when reflection fails, so callers must check for null as onCreate does.
     */
    public String[] getStorageVolumePaths() {
        StorageManager storageManager = (StorageManager) this.getSystemService("storage");
        try {
            Method getVolumePaths = StorageManager.class.getMethod("getVolumePaths");
            getVolumePaths.setAccessible(true);
            return (String[]) getVolumePaths.invoke(storageManager);
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the first mounted volume, in getVolumePaths order, whose path does not contain
     * "emulated". For ["/storage/emulated/0", "/storage/usb1"] with both mounted, the first is
     * skipped and "/storage/usb1" is returned. With no match, or on any exception, it returns an
     * empty string, which callers concatenate without checking.
     */
    public final String getUsbPath() {
        StorageManager storageManager = (StorageManager) this.getSystemService("storage");
        try {
            Method getVolumePaths = StorageManager.class.getMethod("getVolumePaths");
            Method getVolumeState = StorageManager.class.getMethod("getVolumeState", String.class);
            String[] paths = (String[]) getVolumePaths.invoke(storageManager);
            int count = paths.length;
            int i;
            for (i = 0; i < count; ++i) {
                String path = paths[i];
                String state = (String) (getVolumeState.invoke(storageManager, path));

                if (state.equals("mounted")) {
                    if (path.contains("emulated")) {
                        continue;
                    }

                    Log.i("DownLoadTestActivity", "mUsbPath==>" + path);
                    return path;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Empty messages are dropped. The toast is posted to the UI thread, so this may be called from
     * a worker thread.
     */
    public final void showToast(@NonNull String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        this.runOnUiThread(new ToastRunnable(this, message));
    }

    /**
     * Returns the root of each secondary external volume, found by trimming app-specific external
     * file directories back to their volume root. The first call computes and caches the list, and
     * later calls return the cache.
     */
    public static String[] getExternalStoragePaths(Context context) {
        if (storagePaths.size() > 0) {
            return storagePaths.toArray(new String[0]);
        }

        // getExternalFilesDirs holds null for volumes that are not available, and the entry equal
        // to getExternalFilesDir belongs to the primary volume, so both are skipped.
        for (File file : context.getExternalFilesDirs("external")) {
            if (file != null) {
                if (!file.equals(context.getExternalFilesDir("external"))) {
                    // Cutting at the last "/Android/data" turns
                    // "/storage/usb1/Android/data/<package>/files/external" into "/storage/usb1";
                    // a directory without that segment is only logged.
                    int index = file.getAbsolutePath().lastIndexOf("/Android/data");
                    if (index < 0) {
                        Log.w("DownLoadTestActivity", "Unexpected external file dir: " + file.getAbsolutePath());
                    }
                    else {
                        String path = file.getAbsolutePath().substring(0, index);

                        try {
                            path = new File(path).getCanonicalPath();
                        }
                        catch (IOException e) {
                        }

                        storagePaths.add(path);
                    }
                }
            }
        }

        // The fallback is stored in the cache as well, so later calls keep returning it even after
        // a volume appears.
        if (storagePaths.isEmpty()) {
            storagePaths.add("/storage/sdcard");
        }

        return storagePaths.toArray(new String[0]);
    }

    /**
     * Creates a single directory level and returns false only when File.mkdir fails; a null file
     * or an entry that already exists yields true. The path argument is used only in log messages.
     */
    public static boolean makeDirIfAbsent(File file_dir, String path) {
        if (file_dir != null &&
                !file_dir.exists()) {
            boolean file_result = file_dir.mkdir();
            if (!file_result) {
                Log.d("DownLoadTestActivity", "mkdir fail for " + path);

                return false;
            }

            Log.d("DownLoadTestActivity", "mkdir file succeed for " + path);
            // Marks the new directory executable for all users (ownerOnly false) so others can
            // traverse it; the call's result is ignored.
            file_dir.setExecutable(true, false);
            Log.e("DownLoadTestActivity", "SystemUtils " + file_dir.getAbsolutePath());
        }
        else {
            Log.d("DownLoadTestActivity", "mkdir exist " + path);
        }

        return true;
    }

    @Override
    public String getPageName() {
        return "name";
    }

    @Override
    public String getSpm() {
        return "spn";
    }
}

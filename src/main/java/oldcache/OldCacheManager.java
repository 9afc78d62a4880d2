/*
 * Manages movies cached in the older download layout. Records come from a MovieRecordStore, which
 * is the OldMovieDatabase singleton, and a global SharedPreferences flag records whether the old
 * data has been migrated. deleteMovie removes the database record first, then deletes the movie's
 * directory on the thread pool, then posts a state notification to the registered TaskListeners on
 * the main thread. The constructor registers a mount receiver, so the singleton must exist before
 * mount broadcasts can trigger the old-cache transformation.
 */
package oldcache;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.youku.android.mws.provider.sp.SPProxy;
import com.youku.android.mws.provider.threadpool.ThreadProviderProxy;
import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.offline_downloader.model.MovieItem;

import app.cache.task.TaskListener;
import app.cache.disk.settings.Md5Utils;
import app.storage.dir.FileOperator;
import app.storage.dir.FileOperatorProvider;
import app.update.OldDownloadHelper;

import java.io.File;
import java.util.HashSet;
import java.util.List;

public class OldCacheManager implements CacheComponent {
    /**
     * Assigned in register, which the constructor calls, so it is set before any public method can
     * run.
     */
    public MovieRecordStore store;
    /**
     * The listener set that NotifyTaskStateTask walks through getListeners. Adding the same
     * listener twice keeps one entry, so it is notified once.
     */
    public HashSet<TaskListener> listeners = new HashSet<>();

    /**
     * Field initializers run before the constructor body, so this receiver already exists when the
     * constructor calls register.
     */
    public BroadcastReceiver receiver = new MediaMountTransformReceiver(this);

    public OldCacheManager() {
        register();
    }


    public static OldCacheManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Deletes depth-first through deleteRecursive; DeleteFileTask calls it with the flag derived
     * from the disk id.
     */
    public static void deleteFile(File file, boolean isUsb) {
        deleteRecursive(file, isUsb);
    }

    /**
     * Returns the live set itself, not a copy, so later add or remove calls are visible to the
     * caller.
     */
    public static HashSet<TaskListener> getListeners(OldCacheManager manager) {
        return manager.listeners;
    }

    /**
     * Children are removed before their directory, so each directory is empty when its own removal
     * is attempted. If listFiles returns null, the directory removal is still attempted. A path
     * that is neither a directory nor existing is skipped.
     */
    public static void deleteRecursive(File fileOrDirectory, boolean isUsb) {
        FileOperator operator = FileOperatorProvider.getOperator();
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursive(child, isUsb);
                }
            }
            operator.removeFile(fileOrDirectory, isUsb);
        } else if (fileOrDirectory.exists()) {
            operator.removeFile(fileOrDirectory, isUsb);
        }
    }


    public final void register() {

        store = OldMovieDatabase.getInstance();
        Log.i("OldCacheManager", "注册广播");
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            // The mount broadcast carries the volume's file: URI, which only a filter with that scheme matches.
            intentFilter.addDataScheme("file");
            Raptor.getAppCxt().registerReceiver(receiver, intentFilter);

    }

    public boolean isOldDataUpdated() {
        return SPProxy.getProxy().getGlobal().getBoolean("bluray_old_update", false);
    }

    /**
     * Once the flag is set, the database is never queried. Otherwise it returns true only when the
     * store returns a non-null list with at least one movie.
     */
    public boolean needsOldDataUpdate() {
        SharedPreferences sp = SPProxy.getProxy().getGlobal();
        if (sp.getBoolean("bluray_old_update", false)) {
            return false;
        } else {
            List<MovieItem> movieItems = getAllOldMovies();
            return movieItems != null && !movieItems.isEmpty();
        }
    }

    public List<MovieItem> getAllOldMovies() {
        return store.getAllRecords();
    }

    /**
     * The order matters. The id is rewritten to the cache key before both the record delete and
     * the MD5 directory name, so both use the converted id. The state notification is posted
     * whether or not a directory was found.
     */
    public void deleteMovie(MovieItem movieItem) {
        Log.d("OldCacheManager", "deleteMovie movieItem =" + movieItem);
        final String uuid = movieItem.getDiskId();

        movieItem.setId(OldDownloadHelper.getMenCacheKey(movieItem.getId()));
        Log.d("OldCacheManager", "deleteMovie movieItem =" + movieItem);
        store.deleteRecord(movieItem);

        String localMoviePathPrefix;
        // Disk id "0" selects the primary external storage. Any other id names a volume under
        // /storage. For example, "ABCD-1234" gives "/storage/ABCD-1234/YunOSBlueRay2/" followed by
        // the MD5 of the converted id.
        if (uuid.equals("0")) {
            localMoviePathPrefix = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            localMoviePathPrefix = "/storage/" + uuid;
        }

        //旧缓存的目录名为movieId的MD5
        String movie_path = localMoviePathPrefix
                + "/YunOSBlueRay2/" +
                Md5Utils.md5(movieItem.getId());

        Log.d("OldCacheManager", "deleteMovie baseDir = " + movie_path);


        File localFile = new File(movie_path);
        // Deletion is asynchronous, so the directory may still exist after this method returns.
        if (localFile.exists()) {
            Log.d("OldCacheManager", "localFile exist");
            ThreadProviderProxy.getProxy().execute(new DeleteFileTask(this, localFile, uuid));
        }
        Handler handler=new Handler(Looper.getMainLooper());

        handler.post(new NotifyTaskStateTask(this,movieItem));//在主线程中通知
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background. After
     * this, needsOldDataUpdate returns false.
     */
    public void markOldDataUpdated() {
        SharedPreferences.Editor edit = SPProxy.getProxy().getGlobal().edit();
        edit.putBoolean("bluray_old_update", true);
        edit.apply();
    }

    public void removeListener(TaskListener listener) {
        listeners.remove(listener);
    }

    public void addListener(TaskListener listener) {
        listeners.add(listener);
    }

    /**
     * The holder idiom creates the manager on the first getInstance call, and the JVM initializes
     * a class only once. That first call also registers the receiver and opens access to the
     * database singleton.
     */
    private static class InstanceHolder {
        private static final OldCacheManager instance = new OldCacheManager();

        private static OldCacheManager getInstance() {
            return instance;
        }
    }

}

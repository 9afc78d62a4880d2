/*
 * Clears paused cache tasks that no longer have a database record. It reads the paused tasks and
 * all movie records once. It then checks each task whose save path contains pathFilter against
 * every record using ShowDataUtils.matchesRecord. Any such task with no match is cleared by its
 * vid.
 */
package app.bluray.cache;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.log.Log;

import app.cache.CacheManager;
import app.bluray.playability.ShowDataUtils;

import java.util.List;

public class PauseMissingTask implements Runnable {
    /**
     * Source of the movie records that paused tasks are checked against.
     */
    public final BlurayDbUtils provider;
    /**
     * Substring a task's save path must contain for the task to be checked at all; tasks outside
     * it are never cleared.
     */
    public final String pathFilter;

    public PauseMissingTask(BlurayDbUtils provider, String pathFilter) {
        this.provider = provider;
        this.pathFilter = pathFilter;
    }

    @Override
    public void run() {
        // Both lists are read once before the loops, so changes made while the loops run are not
        // seen.
        List<CacheTaskItem> pendingTasks = CacheManager.getInstance().getPausedTasks();
        List<MovieRecord> records = provider.getAllMovieRecords();
        // Nested scan of tasks against records: cost grows as tasks × records.
        for (CacheTaskItem item : pendingTasks) {
            if (item.savePath.contains(pathFilter)) {
                boolean found = false;
                for (MovieRecord record : records) {
                    if (ShowDataUtils.matchesRecord(item, record)) {
                        found = true;
                        break;
                    }
                }
                // The task is cleared only after every record has been checked without a match.
                if (!found) {
                    Log.d("BlurayDBUtils", "pauseDiskMovie" + item.title);
                    CacheManager.getInstance().clearTask(item.vid);
                }
            }
        }
    }
}

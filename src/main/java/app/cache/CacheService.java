/*
 * Contract the cache layer offers the app: readiness with init callbacks, task listing by state,
 * vid, path or URL, task creation from a program, bulk add and remove, and per-task control
 * addressed by native task id.
 */
package app.cache;

import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.yunos.tv.entity.ProgramRBO;

import app.cache.task.TaskListener;

import java.util.List;

public interface CacheService {

    boolean isReady();

    void pauseAllTask();

    void pauseTaskItem(CacheTaskItem item);

    void registerObserver(TaskListener listener);

    void setMaxDownloadCount(int maxCount);

    long getTaskSize(String rootPath);

    List<CacheTaskItem> getTaskByUrl(String destUrl);

    void registerInitCallback(Callback callback);

    List<CacheTaskItem> getTasks();
    List<CacheTaskItem> getFinishedTasks();
    List<CacheTaskItem> getDownloadingTasks();
    List<CacheTaskItem> getCompletedTasks();
    List<CacheTaskItem> getPausedTasks();

    List<CacheTaskItem> getTasksByVid(String vid);

    List<CacheTaskItem> getTasksByPath(String downloadPath);

    CacheTaskItem createTask(ProgramRBO program, int type, String downloadPath);

    CacheTaskItem createTaskWithAuto(ProgramRBO program, int type, String downloadPath, boolean auto);

    void addCacheTasks(List<CacheTaskItem> staleAndNewTasks);

    void removeCacheTasks(List<CacheTaskItem> staleAndNewTasks);

    void setSpeedUp(boolean isOn);

    /**
     * stopTask, clearTask and deleteTask all take the native task id string rather than a
     * CacheTaskItem.
     */
    void stopTask(String nativeTaskId);

    void clearTask(String nativeTaskId);

    void deleteTask(String nativeTaskId);

    void unregisterInitCallback(Callback callback);

    void unregisterObserver(TaskListener listener);

    void setRootDir(String path);

    /**
     * Ready notification; InitTimerConsumer calls onReady on each callback in the manager's
     * listener list once the manager reports it is initialised.
     */
    public interface Callback {
        void onReady();
    }
}

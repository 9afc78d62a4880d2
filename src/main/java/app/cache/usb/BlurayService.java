/*
 * Defines an optional service that ServiceLocator supplies. It covers one-time init, data-update
 * checks with an optional Activity, USB authorization of disk items, task-listener registration
 * and movie deletion.
 */
package app.cache.usb;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.youku.bluray.cache.disk.FileDiskItem;

import app.cache.task.TaskListener;

public interface BlurayService {
    void init();

    void checkDataUpdate(@Nullable Activity activity);

    boolean checkUsbAuth(FileDiskItem item);

    void registerObserver(TaskListener listener);

    void unregisterObserver(TaskListener listener);

    void deleteMovie(Object task);
}

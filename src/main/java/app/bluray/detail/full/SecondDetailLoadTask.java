/*
 * Delayed step that DataLoader schedules 800 ms after a server result; it asks the loader's
 * current presenter to load the second detail nodes, and does nothing if the presenter is absent
 * or was released.
 */
package app.bluray.detail.full;

import com.youku.tv.uiutils.log.Log;

public class SecondDetailLoadTask implements Runnable{
    public final DataLoader loader;

    public SecondDetailLoadTask(DataLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        Log.d("DataLoaderManager", "showProgramWithInfo loadSecondDetailNodes: ");
        if (loader.presenter != null) {
            (loader.presenter).loadSecondDetailNodes();
        }
    }
};

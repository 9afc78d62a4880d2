/*
 * Cache-layer listener that logs each new download count when debug logging is on and forwards it
 * to the activity's refreshDownloadListStatic, the same refresh DownloadCountConsumer calls.
 */
package app.bluray.detail.full;

import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;

public class DownloadCountListener implements app.cache.task.DownloadCountListener {
    private static final String TAG = "Activity_BlurayDetailFull";

    public final BlurayDetailFullActivity_ activity;

    public DownloadCountListener(BlurayDetailFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadCount(int count) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onDownloadCountChange:" + count);
        }
        BlurayDetailFullActivity_.refreshDownloadListStatic(activity, count);
    }
}

/*
 * Receives download-task callbacks through CacheListener and only writes them to the verbose log
 * under one fixed tag. No callback changes state or calls into the activity. Each task callback
 * reads fields of the task, so it expects a non-null task.
 */
package app.cache.activity;

import com.youku.bluray.cache.DownTestActivity_;
import com.youku.flash.downloader.jni.CacheListener;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.flash.downloader.jni.model.DataItem;
import com.youku.tv.uiutils.log.Log;

public class CacheEventLogger implements CacheListener {
    public final DownTestActivity_ activity;

    public CacheEventLogger(DownTestActivity_ activity){
        this.activity = activity;
    }
    public void onDataItemFinish(CacheTaskItem task, DataItem data) {
        Log.v("DownLocalCacheActivity", "onDataItemFinish: "+task.vid);
    }

    /**
     * Both response bodies go into one log line in full, so the line grows with the size of the
     * responses.
     */
    public void onM3u8Response(CacheTaskItem task,String upsResponse,String m3u8Response) {
        Log.v("DownLocalCacheActivity","onM3u8Response VID: "+task.vid+", upsResult:"+upsResponse+", m3u8Result:"+m3u8Response);
    }

    public void onTaskError(String description) {
        Log.v("DownLocalCacheActivity","onTaskError: "+ description);
    }

    public void onTaskProgress(CacheTaskItem task) {
        Log.v("DownLocalCacheActivity","onTaskProgress VID: "+task.vid+", "+task.progress);
    }

    public void onTaskStateChange(CacheTaskItem task) {
        Log.v("DownLocalCacheActivity","onTaskStateChange VID:"+task.vid+", state:"+task.state+" errorCode:"+task.errorCode);
    }
}

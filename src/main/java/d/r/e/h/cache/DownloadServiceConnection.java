/*
 * Connection callbacks for the download service bind; they update DownloadManager's static service
 * and binding flag and notify its ready listeners.
 */
package d.r.e.h.cache;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.offline_downloader.service.IDownloadService;

/**
 * 下载服务监听
 */
public final class DownloadServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.w("DownloadManager", "sDownloadService connected");
        // The service and the binding flag change together under bindLock, so bindService never
        // sees one updated without the other.
        synchronized (DownloadManager.bindLock) {
            DownloadManager.setDownloadService(IDownloadService.Stub.asInterface(service));
            DownloadManager.setBinding(false);
        }
        // Each listener runs while listenersLock is held, so a concurrent addListener waits until
        // notification finishes.
        synchronized (DownloadManager.listenersLock) {
            for (DownloadManager.ServiceReadyListener listener : DownloadManager.listeners) {
                listener.onServiceReady();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.w("DownloadManager", "sDownloadService disconnected");
        synchronized (DownloadManager.bindLock) {
            if (DownloadManager.getDownloadService() != null) {
                DownloadManager.setDownloadService(null);
            }
            // Clearing the flag lets the next ensureService or bindService call start a new bind.
            DownloadManager.setBinding(false);
        }
    }
}

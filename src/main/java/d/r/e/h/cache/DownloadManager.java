/*
 * Keeps a process-wide binding to the offline download service and wraps its calls for listing
 * movies, deleting a movie and registering an observer. The binding state lives in static fields:
 * bindService starts an asynchronous bind, and DownloadServiceConnection later stores the service,
 * clears the binding flag and notifies each registered ServiceReadyListener. ensureService returns
 * the current service and starts a bind when none is held, so it can return null until the
 * connection callback arrives. The instance methods catch any exception and report failure as null
 * or false instead of throwing.
 */
package d.r.e.h.cache;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.offline_downloader.model.MovieItem;
import com.yunos.tv.offline_downloader.service.IDownloadService;
import com.yunos.tv.offline_downloader.service.IDownloadServiceObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载服务管理器
 */
public class DownloadManager {
    /**
     * Set by DownloadServiceConnection; null before the first connection and again after a
     * disconnect.
     */
    public static IDownloadService downloadService = null;
    /**
     * True from an accepted bindService call until a connection callback, which stops a second
     * bind from starting meanwhile.
     */
    public static boolean isBinding;
    public static Object bindLock = new Object();

    /**
     * Listeners stay registered for the life of the process and are all notified again on every
     * reconnection; iteration happens under listenersLock.
     */
    public static List<ServiceReadyListener> listeners = new ArrayList<>();
    public static Object listenersLock = new Object();
    public static ServiceConnection serviceConnection =  new DownloadServiceConnection();


    public static IDownloadService getDownloadService() {
        return downloadService;
    }

    /**
     * 确保下载服务
     */
    public static IDownloadService ensureService() {
        // Because the bind is asynchronous, this can still return null right after starting it;
        // callers must handle a null service.
        if (downloadService == null) {
            Log.w("DownloadManager", "sDownloadService is null");
            bindService();
        }
        return downloadService;
    }

    /**
     * 绑定服务
     */
    public synchronized static void bindService() {
        Log.d("DownloadManager", "init, sDownloadService = " + downloadService + ", sIsBinding = " + isBinding);

        // Checked under bindLock because the connection callbacks update the service and the flag
        // under the same lock.
        synchronized (bindLock) {
            if (downloadService != null || isBinding) {
                Log.w("DownloadManager", "sDownloadService != null or counter > 0 or sIsBinding return; " + " sIsBinding:" + isBinding);
                return;
            }
        }

        try {
            // The service is addressed by its interface name as the action plus a fixed package,
            // which makes the bind intent explicit.
            Intent intent = new Intent(IDownloadService.class.getName());
            intent.setPackage("com.yunos.tv.offline_downloader");
            boolean result = Raptor.getAppCxt().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            if (result) {
                Log.w("DownloadManager", "bindService sDownloadService success");
                // The bind was accepted; the service itself arrives later through
                // onServiceConnected.
                isBinding = true;
            } else {
                synchronized (bindLock) {
                    isBinding = false;
                }
                Log.w("DownloadManager", "bindService sDownloadService failed");
            }
        } catch (Exception e) {
            // An exception leaves isBinding unchanged, so with the flag still false a later call
            // tries to bind again.
            Log.w("DownloadManager", "bindService sDownloadService failed");
        }
    }

    /**
     * 设置下载服务
     */
    public static IDownloadService setDownloadService(IDownloadService downloadService) {
        DownloadManager.downloadService = downloadService;
        return downloadService;
    }

    /**
     * 设置绑定状态
     */
    public static boolean setBinding(boolean isBinding) {
        DownloadManager.isBinding = isBinding;
        return isBinding;
    }

    /**
     * 添加下载服务监听器
     */
    public static void addListener(ServiceReadyListener listener) {
        synchronized (listenersLock) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }




    /**
     * 下载服务准备完成监听器
     */
    public interface ServiceReadyListener {
        /**
         * 下载服务是否准备就绪
         */
        void onServiceReady();
    }

    /**
     * 获取影片列表
     */
    public List<MovieItem> getMovieItems(int type){
        // A null service fails inside the try, so the result is null both when no service is held
        // and when the remote call fails.
        try {
            IDownloadService service = ensureService();
            return service.getLocalMovieList(type);
        } catch (Exception e) {
            Log.w("DownloadManager", "getMovieItems error", e);
            return null;
        }
    }

    /**
     * 删除影片
     */
    public boolean deleteMovie(String id, String storageType){
        // True only means the request reached the service without an exception; false covers a
        // missing service or a remote failure.
        try {
            Log.d("DownloadManager", "deleteMovie, id = " + id);
            IDownloadService service = ensureService();
            service.deleteMovie(id, storageType);
            return true;
        } catch (Exception e) {
            Log.w("DownloadManager", "deleteMovie error", e);
            return false;
        }
    }

    /**
     * 注册观察者
     */
    public boolean registerObserver(IDownloadServiceObserver observer, String obName){
        // Same failure rule as deleteMovie: false when no service is held yet or the remote call
        // throws.
        try {
            IDownloadService service = ensureService();
            service.registerObserver(observer, obName);
            return true;
        } catch (Exception e) {
            Log.w("DownloadManager", "registerObserver error", e);
            return false;
        }
    }
}

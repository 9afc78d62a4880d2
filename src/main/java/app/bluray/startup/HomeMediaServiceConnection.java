/*
 * Receives the binding result for the home-media AIDL service and writes it straight into the
 * shared HomeMediaDataImpl fields. On connect it stores the interface proxy, clears the binding
 * flag, registers a callback and schedules a RecommendRunnable on the main thread after 10
 * seconds. On disconnect it drops the proxy.
 */
package app.bluray.startup;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.haier.tv.iotprovider.IHomeMediaAidlInterface;
import com.youku.bluray.ykdownload.HomeMediaDataImpl;
import com.youku.tv.uiutils.log.Log;

public class HomeMediaServiceConnection implements ServiceConnection {
    public final HomeMediaDataImpl mediaData;

    public HomeMediaServiceConnection(HomeMediaDataImpl mediaData) {
        this.mediaData = mediaData;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.d(HomeMediaDataImpl.TAG, "---onServiceConnected:[ " + name.getPackageName() + " ]----\n");
        mediaData.homeMediaAidlInterface = IHomeMediaAidlInterface.Stub.asInterface(service);
        // This flag is cleared on both connect and disconnect.
        mediaData.sIsBinding = false;
        mediaData.registerCallback();
        // 10秒后在主线程执行
        new Handler(Looper.getMainLooper()).postDelayed(new RecommendRunnable(this), 10000);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d(HomeMediaDataImpl.TAG, "---onServiceDisconnected:[ " + name.getPackageName() + " ]---\n");
        mediaData.homeMediaAidlInterface = null;
        mediaData.sIsBinding = false;
    }
}

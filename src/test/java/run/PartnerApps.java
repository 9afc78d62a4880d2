package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.haier.tv.iotprovider.HomeMediaService;
import com.yunos.tv.offline_downloader.service.IDownloadService;
import com.yunos.tv.offline_downloader.service.OfflineDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * The partner apps on the device, whose services the platform bridges bind by action and package:
 * the old download app's and the home-media one's (stand-ins in stubs/). Robolectric hands a bound
 * intent the binder set for it.
 */
public class PartnerApps {
    public static OfflineDownloadService offlineDownloader;
    public static HomeMediaService homeMedia;

    public static void install(Application app) {
        // Each binder is set before its service is created, as creating a service runs the looper.
        ServiceController<OfflineDownloadService> downloader = Robolectric.buildService(OfflineDownloadService.class);
        ServiceController<HomeMediaService> media = Robolectric.buildService(HomeMediaService.class);
        offlineDownloader = downloader.get();
        homeMedia = media.get();
        bind(app, new Intent(IDownloadService.class.getName()).setPackage("com.yunos.tv.offline_downloader"),
                offlineDownloader.getClass().getName(), offlineDownloader.onBind(null));
        bind(app, new Intent("com.haier.tv.iotaidl.service").setPackage("com.haier.tv.iotprovider"),
                homeMedia.getClass().getName(), homeMedia.onBind(null));
        downloader.create();
        media.create();
    }

    private static void bind(Application app, Intent intent, String service, android.os.IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(intent.getPackage(), service), binder);
    }
}

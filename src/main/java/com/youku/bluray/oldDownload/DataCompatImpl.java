/*
 * BlurayService implementation that mostly forwards its calls: update checks and movie deletion go
 * to BlurayUpdateHelper, while init and observer registration go to the OldCacheManager singleton.
 * checkUsbAuth is the only method with its own logic, deciding whether a storage item counts as
 * writable. It passes automatically on Android 10 and newer and for non-USB items. For USB items
 * it derives the app folder on the drive and checks write access through DocumentsUtils; when
 * access is missing it launches DownLoadAuthActivity_ with that path and reports false.
 */
package com.youku.bluray.oldDownload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.util.Log;

import com.youku.android.mws.provider.OneService;
import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.auth.DownLoadAuthActivity_;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.cache.task.TaskListener;
import app.cache.disk.settings.DocumentsUtils;
import com.youku.core.download.file.util.DownloadUtils;
import app.cache.usb.BlurayService;
import app.update.BlurayUpdateHelper;
import oldcache.OldCacheManager;

import java.io.File;

@Keep
public class DataCompatImpl implements BlurayService {
    public static final String TAG = "DataCheckImpl";


    @Override
    public void checkDataUpdate(@Nullable Activity activity) {
        BlurayUpdateHelper.checkUpdate(activity);
    }

    @Override
    public boolean checkUsbAuth(FileDiskItem fileDiskItem) {
        LogProviderAsmProxy.d(TAG, "checkUsbAuth = " + fileDiskItem.getRootPath());
        // From Android 10 (Q) on, every item is accepted without any permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LogProviderAsmProxy.d(TAG, "SDK_INT = " + Build.VERSION.SDK_INT + " return true");
            return true;
        }
        if(FileDiskItem.isUsb(fileDiskItem.getId())) {
            String actualPath;
            String directPath = fileDiskItem.getRootPath();
            // Cuts the root at the first "/Android" and replaces the rest with the app folder. For
            // example, "/storage/usb1/Android/data/pkg" becomes "/storage/usb1/YunOSBlueRay2". A
            // path without "/Android" is used as it is.
            int index = directPath.indexOf("/Android");
            if(directPath.contains("/Android")){
                actualPath = directPath.substring(0, index)+ "/YunOSBlueRay2";
            }else {
                actualPath = directPath;
            }
            LogProviderAsmProxy.d(TAG, "realPath = " + actualPath);
            // Application context, so the activity launch below needs FLAG_ACTIVITY_NEW_TASK.
            Context mContext = OneService.getAppCxt();
            boolean hasPermission = DocumentsUtils.checkWritableRootPath(mContext, actualPath);
            // Without write access, the permission screen is started with the derived path. The
            // method does not wait for it and returns false at once.
            if(!hasPermission){
                LogProviderAsmProxy.d(TAG, "getPermission: "+actualPath);
                Intent intent = new Intent(mContext, DownLoadAuthActivity_.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("path", actualPath);
                // A failed launch is only logged, and the result is still false.
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    Log.d(TAG,"getPermission error",e);
                }
            }else {
                String targetPath = actualPath+"/test/" ;
                // The probe's result is only logged and does not change the returned value.
                boolean b = DownloadUtils.checkTestPath(targetPath, true);
                LogProviderAsmProxy.d(TAG,   "result=" + b  );
                LogProviderAsmProxy.d(TAG,"path="+ targetPath);
                String path = "/storage/02A2FF51A2FF47A5/YunOSBlueRay2/97016ef2bef415e440f2c49bd94c3329/1BDF5C_men_2375171/05004F00006227A01802B15D11293B116A546B-0D83-4EF7-8269-2F83A4511890-00031.ts";
                File file = new File(path);
                if(file.exists()){
                    LogProviderAsmProxy.d(TAG, "file exist "  + file.canRead());
                    LogProviderAsmProxy.d(TAG, "file canWrite "  + DocumentsUtils.canWriteFile(mContext, file));
                }else {
                    LogProviderAsmProxy.d(TAG, "file not exist");
                }
            }

            // Result for USB items is just the DocumentsUtils check made before any permission
            // request.
            return hasPermission;
        }else {
            return true;
        }
    }

    @Override
    public void deleteMovie(Object obj) {
        // The argument must be a MovieRecord; any other type throws ClassCastException.
        BlurayUpdateHelper.saveAsOldItem((MovieRecord) obj);
    }


    public void playOldCache(Object args) {
    }

    @Override
    public void init() {
        // Only calls getInstance, so whatever setup that accessor performs happens when the
        // service is initialised.
        OldCacheManager.getInstance();
    }

    @Override
    public void registerObserver(TaskListener taskListener) {
        OldCacheManager.getInstance().addListener(taskListener);
    }

    @Override
    public void unregisterObserver(TaskListener taskListener) {
        OldCacheManager.getInstance().removeListener(taskListener);
    }
}

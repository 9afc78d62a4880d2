/*
 * Asks for external storage access when write permission is missing.
 */
package app.cache.disk.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.youku.tv.uiutils.log.Log;

public class PermissionUtils {
    /**
     * 检测是否开启sdcard权限，未开启则申请
     */
    public static void requestSdcardPermission(Context cxt) {

        Log.d("AuthUtils", "requestSdcardPermission");
        // Only the write permission is checked, but read is requested together with it.
        if (ContextCompat.checkSelfPermission(cxt, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            Log.d("AuthUtils", "无权限");
            // Only an Activity can show the prompt, so other contexts request nothing. The answer
            // reaches that activity's onRequestPermissionsResult with request code 111, and an
            // exception from the request is logged and swallowed.
            if (cxt instanceof Activity) {
                String[] permissionsXs = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                Activity activity = (Activity) cxt;
                try {
                    ActivityCompat.requestPermissions(activity,
                            permissionsXs,
                            111);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        } else {
            Log.d("AuthUtils", "有权限");
        }

    }
}

/*
 * Creates a directory path one level at a time through the configured FileOperator. It also holds
 * the storage permission arrays, the write one being passed to requestPermissions.
 */
package app.storage.dir;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.io.File;

public class DirHelper {

    public static final String[] readPermissions = { Manifest.permission.READ_EXTERNAL_STORAGE };
    public static final String[] writePermissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };

    public static String[] getWritePermissions() {
        return writePermissions;
    }

    public static void requestPermissions(Context context, String[] permissions) {
    }

    /**
     * 逐级创建路径中的文件夹
     */
    public static boolean makeDirs(String path, boolean checkPermission) {
        requestPermissions(null, getWritePermissions());
        // Empty segments from leading, trailing or doubled slashes are skipped, and dp always
        // starts at "/". So "sdcard//a/" is created as "/sdcard/" and then "/sdcard/a/".
        String[] tree = path.split("/");
        String dp = "/";
        for (String node : tree) {
            if (TextUtils.isEmpty(node)) {
                continue;
            }
            dp = dp + node + "/";
            LogProviderAsmProxy.e("DirHelper", "mkdir dp = " + dp);
            File dir = new File(dp);
            boolean state = FileOperatorProvider.getOperator().createDir(dir, dp, checkPermission);
            // Stops at the first level that fails; a path with no segments returns true.
            if (!state) {
                return false;
            }
        }
        return true;
    }
}

// Stand-in for the UI kit's script file helper: reads a template, script or node file named by an
// "assets://" link (the app's assets), a "testsdcard://" link (the external storage) or a path.
package com.youku.uikit.script;

import android.content.Context;
import android.os.Environment;

import com.yunos.tv.common.utils.IOUtils;

import java.io.File;
import java.io.FileInputStream;

public class AssetsScriptUtil {
    public static boolean isLocalTemplate(String url) {
        return url != null && (url.startsWith("assets://") || url.startsWith("testsdcard://"));
    }

    /** The file's text, or null when there is none. */
    public static String readFromFile(Context context, String url) {
        if (url == null) {
            return null;
        }
        try {
            return IOUtils.readString(url.startsWith("assets://") ? context.getAssets().open(url.substring("assets://".length()))
                    : new FileInputStream(url.startsWith("testsdcard://")
                            ? new File(Environment.getExternalStorageDirectory(), url.substring("testsdcard://".length())) : new File(url)));
        } catch (Exception e) {
            return null;
        }
    }
}

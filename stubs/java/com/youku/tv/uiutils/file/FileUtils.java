// Stand-in for the maker's UI utilities (uiutils): file helpers.
package com.youku.tv.uiutils.file;

import android.content.Context;

import com.yunos.tv.common.utils.IOUtils;

import java.io.IOException;

public class FileUtils {
    /** The asset's text, or null when it is missing. */
    public static String readAssetFileAsString(Context context, String path) {
        if (context == null || path == null) {
            return null;
        }
        try {
            return IOUtils.readString(context.getAssets().open(path));
        } catch (IOException e) {
            return null;
        }
    }
}

/*
 * Maps defTry codes to indexes, and picks a defTry that a list of available stream types can
 * serve, falling back through a fixed order.
 */
package app.ups.api;

import android.text.TextUtils;

import com.youku.android.mws.provider.config.ConfigProxy;

import java.util.List;

public class UpsDefTryUtils {

    /**
     * "6" gives 2 and "9" gives 1. Any other value, null included, gives 0.
     */
    public static int toDefTryIndex(String defTry) {
        if ("6".equals(defTry)) {
            return 2;
        } else if ("9".equals(defTry)) {
            return 1;
        } else {
            return 0;
        }
    }

    public static String chooseDefTry(List<String> list, String defTry) {
        if (list == null) {
            return null;
        }
        if (TextUtils.isEmpty(defTry)) {
            // An empty or null defTry takes the configured default, which is "9" when nothing is
            // configured.
            defTry = ConfigProxy.getProxy().getValue("bluray_defTry", "9");
        }
        // stream type that belongs to the requested defTry
        String streamType;
        switch (defTry) {
            case "9":
                streamType = "zr";
                break;
            case "6":
                streamType = "dobly";
                break;
            default:
                streamType = "4khdr";
                break;
        }

        // Example: defTry "9" with the list [dobly, 4khdr] has no zr, so the dobly check returns
        // "6". An empty list returns "4".
        if (list.contains(streamType)) {
            return defTry;
        }
        if (list.contains("dobly")) {
            return "6";
        } else if (list.contains("zr")) {
            return "9";
        }

        return "4";
    }
}

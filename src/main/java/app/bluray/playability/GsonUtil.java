/*
 * Holds one lazily built Gson that writes dates as year-month-day, and serializes objects to JSON,
 * logging any failure and returning null for it.
 */
package app.bluray.playability;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class GsonUtil {
    public static Gson gson;

    public static Gson getGson() {
        // Built on first use and reused afterwards.
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat("yyyy-MM-dd");
            gson = builder.create();
        }

        return gson;
    }

    public static String toJson(Object obj) {
        String result;
        try {
            result = getGson().toJson(obj);
        } catch (Exception e) {
            LogProviderAsmProxy.e("GsonUtil", "objToString" + e);
            // Callers get null rather than an exception when serialization fails.
            result = null;
        }
        return result;
    }

}

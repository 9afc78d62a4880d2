/*
 * Builds per-device keys and file paths for the old downloader's data. Cache keys join the device
 * key, file id and movie id with underscores. The device key is the first six characters of the
 * UUID or, when that is "false", of the Ethernet MAC without colons.
 */
package app.update;

import com.youku.android.mws.provider.env.DeviceEnvProxy;
import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.network.MacAddressUtils;

public class OldDownloadHelper {

    /**
     * Filled on the first getMacAddress call and reused afterwards.
     */
    public static String cachedMac = null;

    /**
     * Example: device key "abcdef", file id "men", movie id "m9" give "abcdef_men_m9".
     */
    public static String buildCacheKey(String movieId, String fileId) {
        return buildPrefix(fileId) + movieId;
    }

    public static String getPlayableM3u8Path(String showId) {
        String appDir = Raptor.getApplication().getFilesDir().getAbsolutePath();
        String odbPath = appDir + "/.ODBData2";
        // Example: show id "s1" gives filesDir + "/.ODBData2/.s1.m3u8".
        String playableFile = odbPath + "/." + showId + ".m3u8";
        Log.e("OldDownloadHelper", "getPlayableM3u8LocalFilePath, playableFile=" + playableFile);
        return playableFile;
    }

    public static String getMenCacheKey(String movieId) {
        return buildCacheKey(movieId, "men");
    }


    public static String buildPrefix(String fileId) {
        return getDeviceKey() + "_" + fileId + "_";
    }

    // First six characters of the device UUID, or of the MAC address when the UUID is "false"
    public static String getDeviceKey() {
        String deviceKey = DeviceEnvProxy.getProxy().getUUID();
        if ("false".equalsIgnoreCase(deviceKey)) {
            deviceKey = getMacAddress();
        }

        // Throws StringIndexOutOfBoundsException if the UUID or MAC is shorter than six
        // characters.
        return deviceKey.substring(0, 6);
    }

    public static String getMacAddress() {
        if (cachedMac == null) {
            cachedMac = MacAddressUtils.getEthMac().replace(":", "");
        }
        return cachedMac;
    }

}

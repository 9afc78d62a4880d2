/*
 * Holds app- and device-wide values attached to events. toMap copies them into a new map under
 * short keys, and mergeParams lays the caller's params over that map, so the caller's keys win on
 * collisions.
 */
package app.stats.params;

import java.util.HashMap;
import java.util.Map;

import app.util.MapUtils;

public class CommonParams {
    /**
     * The fields default to empty strings, so toMap stores nulls only if a caller assigns null to
     * a field.
     */
    public String appId = "";
    public String processId = "";
    public String deviceUuid = "";
    public String deviceHeight = "";
    public String deviceWidth = "";
    public String deviceGuid = "";
    public String ytAccountId = "";
    public String channel = "";
    public String appVersion = "";
    public String appName = "";
    public String apkName = "";
    public String aliPlayerVersion = "1.8.9.7";
    public String appKey = "YOUR_APP_KEY";

    /**
     * Returns the new common map rather than the argument; for example, a caller entry appId=x
     * replaces the common appId.
     */
    public Map<String, String> mergeParams(Map<String, String> params) {
        final Map<String, String> common = toMap();
        MapUtils.merge(common, params);
        return common;
    }

    public final Map<String, String> toMap() {
        final Map<String, String> common = new HashMap<>();

        common.put("appId", appId);
        common.put("pid", processId);
        common.put("uuid", deviceUuid);
        common.put("dvh", deviceHeight);
        common.put("dvw", deviceWidth);
        common.put("guid", deviceGuid);
        common.put("ytId", ytAccountId);
        common.put("channel", channel);
        common.put("appVer", appVersion);
        common.put("appName", appName);
        common.put("apkName", apkName);
        common.put("aliPlayerVersion", aliPlayerVersion);
        common.put("appKey", appKey);
        return common;
    }
}

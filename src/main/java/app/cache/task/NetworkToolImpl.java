/*
 * Supplies the download engine's network hooks for one cache type. It builds the engine config
 * JSON, resolves hosts to IP lists, registers and commits monitoring records, and forwards stream
 * requests and stream-type lookups to app helpers. configMap and ottConfig are instance fields
 * that requestApsConfig keeps filling across calls, so a value stays until a later source
 * overwrites the same key. The cache type given by CacheModeSwitcher (1000, 1001 or 1002) affects
 * only the speed and thread settings. Several hooks return fixed values.
 */
package app.cache.task;

import android.text.TextUtils;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.youku.android.mws.provider.OneService;
import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.flash.downloader.jni.IYKNetwork;
import com.youku.flash.downloader.jni.model.PcdnReport;
import com.youku.flash.downloader.jni.model.UpsData;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.common.http.HttpDnsLookupHelper;
import com.yunos.tv.player.proxy.CloudConfigProxy;

import app.cache.disk.settings.PlatformUtil;
import app.cache.disk.settings.StreamFormats;
import app.cache.activity.disk.DiskManager;
import app.cache.net.UpsApiLoader;
import app.tv.common.env.user.UserInfoUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class NetworkToolImpl implements IYKNetwork {

    private int cacheType;
    /**
     * Filled from cloud config and local speed rules on each requestApsConfig call. It is never
     * cleared, so keys from earlier calls persist.
     */
    private Map<String, String> configMap = new HashMap<>();
    /**
     * Accumulated config that is returned to the engine as JSON text. It is reused across calls
     * rather than rebuilt.
     */
    private JSONObject ottConfig = new JSONObject();

    public NetworkToolImpl(int cacheType) {
        this.cacheType = cacheType;
        ottConfig = new JSONObject();
        // The HTTP DNS helper is created once per tool, and requestIpListByHost tries it first.
        dnsLookupHelper = new HttpDnsLookupHelper(OneService.getAppCxt(), DebugConfig.DEBUG);

    }

    private HttpDnsLookupHelper dnsLookupHelper;



    /**
     * 返回json格式的apsConfig string.
     */
    @Override
    public String requestApsConfig() {

        // Cloud values are copied into configMap first. The min free disk space and the speed keys
        // are put afterwards and replace any cloud value under the same key.
        CloudConfigProxy.getInstance().getConfigValues(configMap);
        configMap.put("iMinDiskFreeSpace", String.valueOf(DiskManager.getMinFreeSize()));


        // Example: type 1001, or type 1002 on a low-speed device, caps speed at 1000*1024 =
        // 1,024,000 with one thread. Otherwise the cap is 100*1024*1024 = 104,857,600, with three
        // threads only on device type 3 and a type other than 1002; type 1000 on device type 3
        // gives "3".
        if (cacheType == 1001
                || (cacheType == 1002 && PlatformUtil.isLowSpeedDevice())) {
            configMap.put("iCdnMaxSpeed", String.valueOf(1000 * 1024));
            configMap.put("iSpeedUpTaskThreadCount", "1");
        } else {
            configMap.put("iCdnMaxSpeed", String.valueOf(100 * 1024 * 1024));
            if (PlatformUtil.getDeviceType() == 3 && cacheType != 1002) {
                configMap.put("iSpeedUpTaskThreadCount", "3");
            } else {
                configMap.put("iSpeedUpTaskThreadCount", "1");
            }
        }

        // Debug builds also ask the engine for full logging.
        if (DebugConfig.DEBUG) {
            configMap.put("bUseFullLog", "1");
        }
        // ott 的配置信息
        JSONObject ottConfig = getOttConfig();
        if (ottConfig != null) {
            mergeJson(this.ottConfig, ottConfig);
        }

        if (!TextUtils.isEmpty(configMap.toString())) {
            // 云控配置最后合并，优先级最高
            mergeMap(this.ottConfig, configMap);
        }

        if (DebugConfig.DEBUG) {
            Log.v("YKNCache.YKNetworkTool" , "mOttConfig:" + this.ottConfig.toString());
        }

        // Returns the whole accumulated object, including keys added by earlier calls.
        return this.ottConfig.toString();
    }


    /**
     * Copies each map entry into the JSON object as a string and replaces existing keys. A null
     * argument does nothing, and an exception stops the copy silently while keeping the entries
     * already copied.
     */
    private static void mergeMap(JSONObject jsonObject, Map<String, String> map) {

        try {
            if (jsonObject == null || map == null) return;
            for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
                jsonObject.put(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Copies the top-level keys of the second object into the first and replaces existing keys.
     * Nested objects are replaced whole, not merged key by key. A null argument does nothing, and
     * an exception is printed while the keys already copied are kept.
     */
    private static void mergeJson(JSONObject jsonObject1, JSONObject jsonObject2) {
        try {
            if (jsonObject1 == null || jsonObject2 == null) return;

            for (Iterator<String> it = jsonObject2.keys(); it.hasNext(); ) {
                String key = it.next();
                Object pts = jsonObject2.opt(key);
                jsonObject1.put(key, pts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the remote JSON string under zreal_ykcache_param. Returns null when the string is
     * empty or cannot be parsed, and logs the parse error.
     */
    private JSONObject getOttConfig() {
        String ytkit_ykcache_param = ConfigProxy.getProxy().getValue("zreal_ykcache_param", "");
        JSONObject config = null;
        try {
            if (!TextUtils.isEmpty(ytkit_ykcache_param)) {
                config = new JSONObject(ytkit_ykcache_param);
            }
        } catch (Exception e) {
            Log.e("YKNCache.YKNetworkTool", "getConfigFromOtt error" + e.getMessage());
        }
        return config;
    }


    @Override
    public void reportPcdnInfo(PcdnReport pcdnReport) {

    }

    /**
     * Tries the HTTP DNS helper first and returns its addresses as strings when there is at least
     * one.
     */
    @Override
    public List<String> requestIpListByHost(String host) {

        try {
            List<InetAddress> inetAddress = dnsLookupHelper.lookup(host);
            int size = inetAddress.size();
            List<String> ipList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                ipList.add(inetAddress.get(i).getHostAddress());
            }
            if (ipList.size() > 0) {
                return ipList;
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        // When that lookup throws UnknownHostException or returns nothing, falls back to the
        // system resolver for a single address. If that also fails, an empty list is returned.
        ArrayList<String> ipArray = new ArrayList<>();
        try {
            String address = InetAddress.getByName(host).getHostAddress();
            ipArray.add(address);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return ipArray;
    }

    @Override
    public String getLocalQOSTestResult() {
        // Returns the four-character text "null", not a null reference, and
        // getRemoteIpQOSTestResult does the same.
        return "null";
    }

    @Override
    public void registerRecord(String module, String subModule, List<String> metricsKeys, List<String> metricsDimensions) {

        // Registers the caller's dimensions and measures with AppMonitor under module and
        // subModule, plus six fixed dimensions and a deviceScore measure.
        DimensionSet dimensionSet = DimensionSet.create(metricsDimensions);
        dimensionSet.addDimension("isLogin");
        dimensionSet.addDimension("isMember");
        dimensionSet.addDimension("memberType");
        dimensionSet.addDimension("isBackground");
        dimensionSet.addDimension("apsVersion");
        dimensionSet.addDimension("ytid");

        MeasureSet measureSet = MeasureSet.create(metricsKeys);
        measureSet.addMeasure("deviceScore");

        Log.d("YKNCache.YKNetworkTool", "registerRecord module：" + module + " module：" + subModule);
        AppMonitor.register(module, subModule, measureSet, dimensionSet);


    }

    @Override
    public void commitRecord(String module, String subModule, Map<String, Double> counterMap, Map<String, String> timeMap) {


        Log.d("YKNCache.YKNetworkTool", "commitRecord module：" + module + " module：" + subModule);
        // timeMap supplies the dimension values. isLogin is "1" or "0", isBackground is "N" in the
        // foreground and "Y" otherwise, and ytid is the account id, or empty when there is no
        // account.
        DimensionValueSet valueSet = DimensionValueSet.fromStringMap(timeMap);
        valueSet.setValue("isLogin", AccountProxy.getProxy().isLogin() ? "1" : "0");
        valueSet.setValue("isBackground", UserInfoUtils.isForeground() ? "N" : "Y");
        Account.AccountInfo account = AccountProxy.getProxy().getAccountInfo();
        String ytid = "";
        if (account != null) {
            ytid = account.id;
        }
        valueSet.setValue("ytid", ytid);

        String state = timeMap.get("state");
        String vid = timeMap.get("vid");

        // 缓存埋点
        if (!TextUtils.isEmpty(state) && !TextUtils.isEmpty(vid)) {
            // A cache event is reported only when timeMap has both a non-empty state and a
            // non-empty vid.
            ConcurrentHashMap<String, String> argsMap = new ConcurrentHashMap<>();
            String time = timeMap.get("ts");
            // A missing downloadDuration counter becomes the text "null" through String.valueOf.
            String availabel_time = String.valueOf(counterMap.get("downloadDuration"));
            String startT = "";
            String endT = "";
            // The ts value fills cache_begin for START and cache_end for REMOVED or FINISH, and
            // other states send both empty. Example: state FINISH with ts "T" gives cache_begin ""
            // and cache_end "T".
            if (state.equals("START")) {
                startT = time;
            } else if (state.equals("REMOVED") || state.equals("FINISH")) {
                endT = time;
            }
            argsMap.put("video_id", vid);
            argsMap.put("cache_begin", startT);
            argsMap.put("cache_end", endT);
            argsMap.put("times", availabel_time);
            argsMap.put("video_name", "");
            argsMap.put("state", state);
            // A missing or empty showId is sent as an empty string.
            argsMap.put("show_id", TextUtils.isEmpty(timeMap.get("showId")) ? "" : timeMap.get("showId"));
            Log.d("YKNCache.YKNetworkTool", "params = " + argsMap.toString());
            //!当前缓存统计上报事件
            UTReporter.getGlobalInstance().reportCustomizedEvent("cache_event", argsMap, "4KBlueray_Detail", new TBSInfo());
        }

        // Every counter becomes a measure under the same key.
        MeasureValueSet valueSet2 = MeasureValueSet.create();
        for (Map.Entry<String, Double> doubleEntry : counterMap.entrySet()) {
            valueSet2.setValue(doubleEntry.getKey(), doubleEntry.getValue());
        }

        // The commit is skipped only when the remote switch bluray_app_monitor is set to false,
        // and the switch defaults to true.
        if (ConfigProxy.getProxy().getBoolValue("bluray_app_monitor", true)) {
            AppMonitor.Stat.commit(module, subModule, valueSet, valueSet2);
        }
    }

    @Override
    public void setPretreatmentStreamInfo(String m3u8Tx) {

    }

    @Override
    public String getRemoteIpQOSTestResult() {
        return "null";
    }

    @Override
    public boolean getCellularUsePcdnSupport() {
        return true;

    }

    @Override
    public int isPcdnSdkAvailable() {
        return 0;
    }

    @Override
    public String getTrafficFreeUrl(String url) {
        return null;
    }

    @Override
    public String getPCDNUrl(String url) {
        return null;

    }

    @Override
    public UpsData fireZalnoTorWithParam(Map<String, String> params) {

        Log.d("YKNCache.YKNetworkTool", "fireZalnoTorWithParam map:" + params);
        // Delegates the request to the UpsApiLoader singleton and returns its result unchanged
        // after logging the HTTP and connect codes.
        UpsData upsData = UpsApiLoader.getInstance().fireZalnoTorWithParam(params);
        Log.d("YKNCache.YKNetworkTool", "fireZalnoTorWithParam httpCode:" + upsData.httpCode);
        Log.d("YKNCache.YKNetworkTool", "fireZalnoTorWithParam connectCode:" + upsData.connectCode);
        Log.ld("YKNCache.YKNetworkTool", "fireZalnoTorWithParam:" + upsData.data);
        return upsData;
    }


    @Override
    public int getFormatByEngineWithStreamType(String type) {
        // Maps the engine stream type through StreamFormats.
        return StreamFormats.getFormatByStreamType(type);
    }


}

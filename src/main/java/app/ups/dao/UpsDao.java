/*
 * Wraps one configured ZalnoTor client, built once per instance, and sends requests through a
 * fresh ZalnoTorDispatcher on each call. Request parameters come either from a string map
 * (fillRequestParams) or from a UpsItem (fillItemParams). Both paths go through
 * applyAbilityParams, which adds device fields, user preference, zReal flags and the player
 * ability code. requestUps, requestUpsBatch and checkPlayable report asynchronously through
 * callbacks. fireZalnoTor blocks on a latch for up to 5 s, and updateUps waits on lock for up to
 * 10 s. The static sortOrder steers the fallback stream choice in PlayCheckCallback.
 */
package app.ups.dao;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.youku.aliplayercommon.utils.LogUtils;
import com.youku.android.mws.provider.OneService;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.env.AppEnvProxy;
import com.youku.android.mws.provider.env.DeviceEnvProxy;
import com.youku.android.mws.provider.env.SecurityEnvProxy;
import com.youku.antitheftchain.exception.AntiTheftChainException;
import com.youku.antitheftchain.interfaces.AntiTheftChainClientType;
import com.youku.antitheftchain.interfaces.AntiTheftChainFactory;
import com.youku.bluray.ups.bean.UpsItem;
import com.youku.bluray.ups.bean.UpsRawData;
import com.youku.bluray.ups.bean.UpsResultInfo;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.network.MacAddressUtils;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.yunos.tv.config.BusinessConfig;
import com.yunos.tv.player.entity.PlayerType;
import com.yunos.tv.player.proxy.OTTPlayerProxy;

import app.ups.model.ZalnoTor;
import app.ups.model.ZalnoTorParams;
import app.zalnotor.ZalnoTorDispatcher;
import app.player.zalnotor.UpsResult;
import app.zalnotor.UpsFacade;
import app.player.ups.data.StreamInfo;
import app.cache.disk.settings.PlatformUtil;
import app.bluray.cache.BlurayDbUtils;
import app.ups.api.UpsDefTryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ups相关信息数据请求类
 */
public class UpsDao {

    /**
     * Read once, when the class is first loaded, and shared by every instance.
     */
    public static final String pid = SecurityEnvProxy.getProxy().getPid();

    /**
     * Per-instance monitor that updateUps waits on. Concurrent updateUps calls on one instance
     * share it.
     */
    public final Object lock = new Object();
    public static final Object staticLock = new Object();
    public UpsObserverRegistry config;

    public ZalnoTor upsConfig;

    /**
     * Read by PlayCheckCallback when no stream matches the requested type. The default 0 equals
     * ORDER_ASC, which keeps the largest stream there.
     */
    public static int sortOrder = 0;
    public static int ORDER_ASC = 0;
    public static int ORDER_DESC = 1;

    /**
     * The client config is built here once, from the application context, and then reused by every
     * request method of this instance.
     */
    public UpsDao(UpsObserverRegistry config) {
        this.config = config;
        Context context = OneService.getAppCxt();
        upsConfig = createUpsConfig(context);
    }

    public static String getUpsDomain() {
        // The null check below matters because a switch on a null String throws. A property value
        // of "1" or "2" picks a test domain; any other value, or no value, keeps the default.
        String index = SystemProperties.get("debug.bluraysdk.upsdomain");
        Log.d("UPSDao","index" + index);
        String web = "playback.example";
        if (index != null) {
            switch (index) {
                case "1":
                    web = "playback-staging.example";
                    break;
                case "2":
                    web = "playback-qa.example";
                    break;
            }

        }
        return web;
    }

    /*
     * 获得userAgent
     */
    public static String getUserAgent() {
        // Package name and version code are joined with no separator. For example, package a.b,
        // version 12, release 9 and device X1 give "a.b12;Android;9;X1".
        String temp = "";
        temp += AppEnvProxy.getProxy().getPackageName() + AppEnvProxy.getProxy().getVersionCode() + ";";
        temp += "Android;";
        temp += android.os.Build.VERSION.RELEASE + ";";
        temp += DeviceEnvProxy.getProxy().getDeviceName();
        return temp;
    }

    /**
     * 杜比 60帧开关
     * 默认在设备类型为 3 的平台打开，该开关后台可配置
     *
     * @return 1，打开；0，关闭
     */
    public static int getZrealDolby60fpsFlag() {
        // The config value wins when present; otherwise the flag is 1 only on device type 3.
        return ConfigProxy.getProxy().getBoolValue("zreal_en_dolby_60fps", PlatformUtil.getDeviceType() == 3) ? 1 : 0;
    }

    /**
     * Zreal 60帧开关
     * 默认在设备类型为 3 的平台打开，该开关后台可配置
     *
     * @return 1，打开；0，关闭
     */
    public static int getZreal60fpsFlag() {
        return ConfigProxy.getProxy().getBoolValue("zreal_en_60fps", PlatformUtil.getDeviceType() == 3) ? 1 : 0;
    }

    /**
     * Builds the client in a fixed order. The security guard is initialised first, then the
     * ZalnoTor object is built with 10000 ms timeouts, then extra params are set, and finally an
     * OkHttp client with the same timeouts is attached.
     */
    public final ZalnoTor createUpsConfig(Context context) {
        //获取UtdId
        String utdid = DeviceEnvProxy.getProxy().getUtdid();

        if (DebugConfig.DEBUG) {
            LogUtils.a(LogUtils.LogLevel.verbose);
        }

        //获取AppVersion
        int appVersionCode = AppEnvProxy.getProxy().getVersionCode();

        String securityguardeEnvironment = SecurityEnvProxy.getProxy().getMwuaAuthCode();


        // A failed security-guard init is only logged, so the client is still built and returned.
        try {
            AntiTheftChainFactory.create().initSecurityGuard(context, AntiTheftChainClientType.Internal, securityguardeEnvironment);
        } catch (AntiTheftChainException e) {
            e.printStackTrace();
            Log.d("UPSDao", "AntiTheftChainException initSecurityGuard");
        }
        String userAgent = getUserAgent();

        ZalnoTor zalnoTor = new ZalnoTor(context, getUpsDomain(), getCCode(),
                                               utdid, pid, 0,
                                               securityguardeEnvironment, String.valueOf(appVersionCode), true,
                                               10000, 10000, AntiTheftChainClientType.Internal, userAgent);

        zalnoTor.setExtraParams(SecurityEnvProxy.getProxy().getDrmAuthCode());
        // Request and response bodies are logged only in debug builds; otherwise HTTP logging is
        // off.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        //设置log的level
        if (DebugConfig.DEBUG) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        //设置okhttp属性
        OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout((long) 10000, TimeUnit.MILLISECONDS)
                .readTimeout((long) 10000, TimeUnit.MILLISECONDS)
                .addInterceptor(logging).build();
        zalnoTor.setOkHttpClient(httpClient);
        return zalnoTor;
    }

    /**
     * Starts from the download CCode. The debug.ccode property can replace it: "1" and "2" pick
     * fixed debug codes, and any other 10-character value is used as given. For example,
     * "ABCDEFGHIJ" replaces the default, while "12345" is ignored.
     */
    public final String getCCode() {
        String CCode;
        //默认生产 CCode
        CCode = SecurityEnvProxy.getProxy().getDownloadCCode();
        String index = SystemProperties.get("debug.ccode",null);
        if("1".equals(index)){
            CCode = "DEBUG_CCODE_1";//调试用 CCode
        }else if("2".equals(index)){
            CCode = "DEBUG_CCODE_2";//调试用 CCode
        }else if(index != null && index.length() == 10){
            CCode = index;
        }

        if (DebugConfig.DEBUG) {
            Log.v("UPSDao", "getCCode = " + CCode);
        }
        return CCode;
    }

    public static String getUserPreference() {
        // Returns null if building the JSON fails. The result is logged at error level on every
        // call.
        String prefernce = null;
        JSONObject preferObject = new JSONObject();
        try {
            preferObject.put("max_fps", BusinessConfig.getPreferZrealFPS());
            preferObject.put("hbr_attribute", BusinessConfig.getPreferZrealHDR());
            prefernce = preferObject.toString();
        } catch (JSONException e) {
        }

        Log.e("UPSDao", "getUserPreference" + prefernce);
        return prefernce;
    }


    /**
     * 解析Vid
     */
    public static String parseVid(String vid) {
        // The argument is treated as JSON text, not as a vid. Both unparsable text and a missing
        // "vid" key give "".
        try {
            JSONObject jsonObject = new JSONObject(vid);
            if (jsonObject.has("vid")) {
                return jsonObject.getString("vid");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 解析DRMKey
     */
    public static String parseDrmKey(String drmKey) {
        try {
            JSONObject jsonObject = new JSONObject(drmKey);
            if (jsonObject.has("drm_key")) {
                return jsonObject.getString("drm_key");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only podFormat 1 and 2 change anything. They differ in which 60 fps flag is used and in
     * player_source (21 versus 22). On devices where isPid36335Device is true, the zReal flags are
     * left alone, but format and the header are still set.
     */
    public static void enableZReal(ZalnoTorParams params, int podFormat) {//设置zreal能力
        switch (podFormat) {
        case 1:
            // The headers map is created on demand so the put below cannot hit null.
            if (params.headers == null) {
                params.headers = new HashMap<>();
            }
            if (!PlatformUtil.isPid36335Device()) {
                params.zRealEnable = 1;
                params.zReal4k=1;
                params.zReal10bit=1;
                params.zReal60fps=getZreal60fpsFlag();
            }

            params.format = 1;//h265
            int playerSource = 21;
            params.headers.put("player_source", String.valueOf(playerSource));
            Log.v("UPSDao", "UpsItem enableZReal params.vid=" + params.host + " ability=" + params.computePlayAbility());
            break;
        case 2:
            if (params.headers == null) {
                params.headers = new HashMap<>();
            }
            if (!PlatformUtil.isPid36335Device()) {
                params.zRealEnable = 1;
                params.zReal4k=1;
                params.zReal10bit=1;
                params.zReal60fps=getZrealDolby60fpsFlag();
            }
            params.format = 1;//h265
            int playerSourceID = 22;
            params.headers.put("player_source", String.valueOf(playerSourceID));
            Log.v("UPSDao", "UpsItem enableZReal params.vid=" + params.host + " ability=" + params.computePlayAbility());
            break;
        default:
            break;
        }
    }


    public void requestUps(String packname, String key, Map<String, String> params) {
        // Asynchronous: the result arrives through ZalnoTorCallback, together with the original
        // map, packname, key and the filled params.
        ZalnoTorDispatcher upsService = UpsFacade.createRequestService();
        upsService.setConfig(upsConfig);
        ZalnoTorParams upsParams = new ZalnoTorParams();
        fillRequestParams(upsParams, params);
        // Set after fillRequestParams, so the CCode is part of every request sent this way.
        upsParams.queryString = getCCode();
        if (DebugConfig.isDebug()) {
            Log.d("UPSDao", "getUps Request , upsParams = " + JSON.toJSONString(upsParams));
            Log.d("UPSDao", "getUps Request , params = " + JSON.toJSONString(params));
        }
        upsService.requestUpsInfo(upsParams, null, new ZalnoTorCallback(this, params, packname, key, upsParams));
    }

    /**
     * 同步请求ups原始数据，最长等待5秒
     */
    public UpsRawData fireZalnoTor(Map<String, String> params) {
        if (params != null)
            Log.v("UPSDao", "fireZalnoTorWithParam " + params.toString());

        // Count of 1, released by whichever RawDataCallback method runs first.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final UpsRawData upsRawData = new UpsRawData();

        //ups 获取码流逻辑
        ZalnoTorDispatcher upsService = UpsFacade.createRequestService();
        upsService.setConfig(upsConfig);

        ZalnoTorParams upsParams = new ZalnoTorParams();
        fillRequestParams(upsParams, params);

        try {
            upsService.requestUpsInfo(upsParams, null, new RawDataCallback(this, upsRawData, countDownLatch));

            try {
                // Both a timeout and an interrupt fall through to the return. The caller may
                // therefore get a UpsRawData whose fields were never filled.
                countDownLatch.await(5000, TimeUnit.MILLISECONDS);
                Log.v("UPSDao", "finish wait");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return upsRawData;
    }

    /**
     * 批量从ups下发码流
     */
    public void requestUpsBatch(final List<UpsItem> idList, UpsResultCallback callback) {

        //ups 获取码流逻辑
        ZalnoTorDispatcher upsService = UpsFacade.createRequestService();

        upsService.setConfig(upsConfig);

        // One-element arrays let every UpsMultiRequestCallback share the same callback slot and
        // counter. The counter starts at the item count; resultList is shared the same way.
        final UpsResultCallback[] wrappedCallback = {callback};
        final List<UpsItem> resultList = new ArrayList<>();
        final int[] requestTimes = {idList.size()};
        Log.d("UPSDao","requestTimes" + requestTimes[0]);
        for (UpsItem upsItem : idList) {
            ZalnoTorParams upsParams = new ZalnoTorParams();

            fillItemParams(upsParams, upsItem);
            upsService.requestUpsInfo(upsParams, null, new UpsMultiRequestCallback(this, upsItem, wrappedCallback, resultList, requestTimes));
        }
    }


    /**
     * Each check gets its own empty result list, which PlayCheckCallback fills with at most one
     * item.
     */
    public void checkPlayable(final UpsItem upsItem, final UpsResultCallback callback) {
        Log.d("UPSDao","upsPlayCheck");

        //ups 获取播放检查逻辑
        ZalnoTorDispatcher upsService = UpsFacade.createRequestService();

        upsService.setConfig(upsConfig);
        final List<UpsItem> resultList = new ArrayList<>();

        ZalnoTorParams upsParams = new ZalnoTorParams();
        fillItemParams(upsParams, upsItem);

        upsService.requestUpsInfo(upsParams, null, new PlayCheckCallback(this, upsItem, callback, resultList));
    }


    /**
     * 同步请求 upsItem 的码流信息
     *
     * @param upsItem 请求的条目
     * @return 请求结果，最长等待10秒
     */
    public List<UpsItem> updateUps(UpsItem upsItem) {
        Log.d("UPSDao", "updateUps");

        ZalnoTorDispatcher upsService = UpsFacade.createRequestService();

        upsService.setConfig(upsConfig);

        final List<UpsItem> upsItems = new ArrayList<>();

        ZalnoTorParams upsParams = new ZalnoTorParams();
        fillItemParams(upsParams, upsItem);

        //绑定回调方法
        upsService.requestUpsInfo(upsParams, null, new UpsBlockingCallback(this, upsItem, upsItems));

        //同步线程,wait 最大10秒
        synchronized (lock) {
            try {
                lock.wait(10 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return upsItems;
    }


    /**
     * Item requests use a fixed pageSize of 3. applyAbilityDefaults passes an empty map, so these
     * requests take the offline preference path and always force the zReal flags on.
     */
    public static void fillItemParams(ZalnoTorParams params, UpsItem upsItem) {
        params.host = upsItem.vid;
        params.pageSize = 3;
        // The stoken is sent only for a logged-in account.
        if (AccountProxy.getProxy().isLogin()) {
            params.stoken = AccountProxy.getProxy().getSToken();
        }
        applyAbilityDefaults(params, chooseDefTryFromItem(upsItem));
    }

    /**
     * The device name is used three times: as keyIndex, as adId and as the device_model header.
     */
    public static void fillDeviceParams(ZalnoTorParams params, int format) {
        params.vipFlag = "EXT-X-PRIVINF";
        params.contentType = "STREAMTYPE";
        params.startPosition = 0;

        String keyScreenSize = DeviceEnvProxy.getProxy().getDeviceName();
        params.keyIndex = keyScreenSize;

        // Later code, including applyAbilityParams, puts headers straight into this map, so it
        // must exist after this method.
        if (params.headers == null) {
            params.headers = new HashMap<>();
        }
        params.headers.put("device_model", keyScreenSize);

        params.playlistId = MacAddressUtils.getWifiMac(OneService.getAppCxt());
        params.subtitle = AppEnvProxy.getProxy().getVersionName();
        params.accessToken = SecurityEnvProxy.getProxy().getPid();

        params.bitrate = 0;

        params.audioMode = 0;
        params.adId = keyScreenSize;

        // commonApi(124) is called before the player type is read. The player type then picks one
        // of three playlist values, with "system" for any type other than PRIVATE and SOFT.
        OTTPlayerProxy.getInstance().commonApi(124, null);
        PlayerType playerType = OTTPlayerProxy.getInstance().getAliPlayerType();
        String sourceType;
        switch (playerType) {
            case PRIVATE:
                sourceType = "dnahard";
                break;
            case SOFT:
                sourceType = "dnasoft";
                break;
            default:
                sourceType = "system";
                break;
        }
        params.playlist = sourceType;

        params.userAgent = Build.BRAND;
        params.headers.put("pn", AppEnvProxy.getProxy().getPackageName());
    }

    public static String getDownloadUserPreference(String filmQuality) {
        // Same as getUserPreference, except that hbr_attribute comes from the caller.
        String prefernce = null;
        JSONObject preferObject = new JSONObject();
        try {
            preferObject.put("max_fps", BusinessConfig.getPreferZrealFPS());
            preferObject.put("hbr_attribute", filmQuality);
            prefernce = preferObject.toString();
        } catch (JSONException e) {
        }

        Log.e("UPSDao", "getDownloadUserPreference" + prefernce);
        return prefernce;
    }

    /**
     * Each flag checks a map entry for the exact text "true", and a missing key counts as not
     * "true". isDownLoad and isDisableAbilityV2 are inverted, so both are true unless their key is
     * "true". For example, a map with only isOnline="true" gives the online preference, a parsed
     * ability code and forced zReal flags.
     */
    public static void applyAbilityParams(ZalnoTorParams params, int defTry, @NonNull Map<String, String> map) {
        boolean isDownLoad = "true".equals(map.get("isCheckAbility")) ? false : true;
        boolean isDisableAbilityV2 = "true".equals(map.get("disableAbilityV2")) ? false : true;
        boolean isOnline = "true".equals(map.get("isOnline")) ? true : false;

        // Must run first, because it ensures params.headers exists before the preference header is
        // put.
        fillDeviceParams(params, defTry);

        if (isOnline) {
            params.headers.put("user_preference", getUserPreference());
        } else {
            //离线用户偏好带原始清晰度
            String filmQuality = BlurayDbUtils.getInstance().queryVideoType(params.host);
            params.headers.put("user_preference", getDownloadUserPreference(filmQuality));
        }

        enableZReal(params, defTry);

        // True unless disableAbilityV2 is "true". The ability code is applied only when the player
        // returns a String.
        if (isDisableAbilityV2) {
            Object value = OTTPlayerProxy.getInstance().commonApi(123, null);
            if (value instanceof String) {
                params.parseAbilityCode((String) value);
            }
        }

        // Runs last, so it forces these three flags to 1 even where enableZReal skipped them or
        // podFormat matched no case. zReal60fps is left as it was.
        if (isDownLoad) {
            params.zRealEnable = 1;
            params.zReal4k=1;
            params.zReal10bit=1;
        }
    }

    public static void applyAbilityDefaults(ZalnoTorParams params, int defTry) {
        // An empty map means isDownLoad and isDisableAbilityV2 are true and isOnline is false.
        applyAbilityParams(params, defTry, new HashMap());
    }


    public static void fillRequestParams(ZalnoTorParams params, Map<String, String> map) {
        params.host = map.get("vid");

        Log.v("UPSDao", "getUps params.vid = " + params.host);

        int drmType;
        // A missing or non-numeric drm_type makes parseInt throw, so the value falls back to 3.
        // For example, "1" gives 1, while null or "x" gives 3.
        try {
            String sDrm = map.get("drm_type");
            drmType = Integer.parseInt(sDrm);
        } catch (Exception e) {
            drmType = 3;
        }
        params.pageSize = drmType;

        if (AccountProxy.getProxy().isLogin()) {
            params.stoken = AccountProxy.getProxy().getSToken();
        }

        // Only the exact text "true" turns on the trial flag; otherwise it keeps its prior value.
        if ("true".equals(map.get("isTrial"))) {
            params.zRealTryLook = 1;
        }

        applyAbilityParams(params, chooseDefTryFromMap(map), map);
    }


    public static int chooseDefTryFromMap(Map<String, String> map) {
        // A null map gives 0 without reading the config default.
        if (map == null) return 0;
        String vid = map.get("vid");
        String defTry = map.get("defTry");
        return chooseUpsParam(vid, defTry);
    }

    public static int chooseDefTryFromItem(UpsItem item) {
        if (item == null) return 0;
        return chooseUpsParam(item.vid, item.defTry);
    }

    public static int chooseUpsParam(String vid, String defTry) {
        Log.v("UPSDao", "chooseUpsParam videoId = " + vid + " defTry = " + defTry);
        // An empty or null defTry falls back to the bluray_defTry config value, which defaults to
        // "9". The text is then converted by UpsDefTryUtils. Only the results 1 and 2 change
        // anything in enableZReal.
        if (TextUtils.isEmpty(defTry)) {
            defTry = ConfigProxy.getProxy().getValue("bluray_defTry", "9");
        }
        Log.d("UPSDao", "defTry=" + defTry);

        return UpsDefTryUtils.toDefTryIndex(defTry);
    }


    public final void fillRawData(UpsRawData rawData, UpsResult upsInfoDelegate, boolean succ) {
        rawData.data = upsInfoDelegate.getData();
        rawData.R1 = upsInfoDelegate.getUrl();
        // connectCode receives the time cost reported by the result.
        rawData.connectCode = upsInfoDelegate.getTimeCost();
        rawData.header = upsInfoDelegate.getHeaders();
        rawData.httpCode = upsInfoDelegate.getHttpCode();
    }

    /**
     * Copies the same stream fields as PlayCheckCallback.onSuccess. Identity fields come from the
     * map, and a missing or non-numeric "index" throws NumberFormatException.
     */
    public final UpsItem buildUpsItem(Map<String, String> map, UpsResult upsInfoDelegate, StreamInfo si) {

        UpsResultInfo r = new UpsResultInfo();

        r.copyright_key = si.getCopyright().getKey();

        r.encryptR_server = si.encryptRServer;

        r.R1 = upsInfoDelegate.getUrl();

        r.m3u8 = si.getM3u8();

        r.streamType = si.getStreamType();

        r.videoSize = si.getVideoSize();

        r.drmType = si.drmType;

        r.audioLanguage = si.audioLanguage;

        r.milliSecondsVideo = si.getMilliSecondsVideo();

        if (upsInfoDelegate.getVideoInfo().types != null) {
            r.videoTypes = upsInfoDelegate.getVideoInfo().types.toString();
        }

        UpsItem item = new UpsItem();
        item.upsResultInfo = r;
        item.index = Integer.parseInt(map.get("index"));
        item.vid = map.get("vid");
        // parseBoolean gives true only for "true", ignoring case; null gives false.
        item.isTrial = Boolean.parseBoolean(map.get("isTrial"));
        item.defTry = map.get("defTry");

        return item;
    }


    public final String resolveErrorMessage(int errCode, String errString) {
        // Only -4008 and 25001 get a fixed message; every other code keeps the message it came
        // with.
        if (errCode == -4008) {
            errString = "视频资源缺失，正在加急处理";
        } else if (errCode == 25001) {
            errString = "尊敬的用户，当前视频由于内容安全风险已下线，请重新下载";
        }
        return errString;
    }

    public final String serializeParams(ZalnoTorParams mUpsParam) {
        // A null input gives null rather than an empty JSON object.
        if (mUpsParam == null) {
            return null;
        }

        JSONObject json = new JSONObject();
        Map<String, String> header = mUpsParam.headers;
        // online_player_source is written only when headers exist.
        if (header != null) {
            try {
                json.put("online_player_source", header.get("player_source"));
            } catch (JSONException e) {
            }
        }
        try {
            json.put("online_h265", mUpsParam.format);
            json.put("online_z_real_enable", mUpsParam.zRealEnable);
            json.put("online_z_real_10bit", mUpsParam.zReal10bit);
            json.put("online_z_real_60fps", mUpsParam.zReal60fps);
            json.put("online_z_real_4k", mUpsParam.zReal4k);
            json.put("online_player_type", mUpsParam.playlist);
            json.put("online_app_ver", mUpsParam.subtitle);
            json.put("online_extag", mUpsParam.vipFlag);
            json.put("online_extag_fields", mUpsParam.contentType);
        } catch (JSONException e) {
        }
        return json.toString();
    }

    /**
     * Builds the same params as requestUps, CCode included, but returns only the subset that
     * serializeParams writes.
     */
    public String buildPayload(Map<String, String> map) {
        ZalnoTorParams params = new ZalnoTorParams();
        fillRequestParams(params, map);
        params.queryString = getCCode();
        return serializeParams(params);
    }


    /**
     * onError carries the item's index so a caller can tell which request failed.
     */
    public interface UpsResultCallback {

        void onSuccess(List<UpsItem> list);

        void onError(int index, int errorCode, String errorMsg);
    }
}

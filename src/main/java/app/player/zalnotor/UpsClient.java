/*
 * Fetches UPS playback info and reports the result to a UpsCallback, either from a local dump file
 * or over a network transport. setConfig must run first: it stores the ZalnoTor config, may
 * override the server from system properties, sets the static UpsEndpoints.baseUrl, fills the
 * codec list and builds the transport. requestUpsInfo then takes one of three paths: parse a dump
 * file, queue a focus preload task, or queue a retry request task. Each task receives this client,
 * and success and failure callbacks are queued on the shared ThreadPools executor. Fields such as
 * upsInfo, clientIp, clientTs and requestType are shared across these calls.
 */
package app.player.zalnotor;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.youku.aliplayercommon.utils.LogUtils;
import com.youku.antitheftchain.exception.AntiTheftChainException;
import com.youku.antitheftchain.interfaces.AntiTheftChain;
import com.youku.antitheftchain.interfaces.AntiTheftChainFactory;
import com.youku.antitheftchain.interfaces.AntiTheftChainParam;
import com.youku.ups.common.AtcLogType;
import com.youku.ups.common.CodecType;
import com.youku.ups.common.ErrorCodeType;
import com.youku.ups.moduletype.UpsModuleType;
import com.youku.ups.request.RequestType;
import com.yunos.tv.common.utils.IOUtils;
import com.yunos.tv.common.utils.SystemProp;
import com.yunos.tv.yingshi.boutique.ThreadPoolHooker;

import app.errorcode.ErrorCodeConverter;
import app.errorcode.ModuleInfo;
import app.errorcode.ModuleProvider;
import app.stats.StatsManager;
import app.stats.params.EventParams;
import app.util.Config;
import app.util.ThreadPools;
import app.ups.client.DefaultUpsClient;
import app.player.zalnotor.client.MtopUpsClient;
import app.player.zalnotor.client.OkHttpUpsClient;
import app.ups.client.UpsService;
import d.q.n.e.model.UpsResponseParser;
import app.player.zalnotor.codec.CodecInfo;
import app.player.ups.data.SecurityInfo;
import app.player.ups.data.UpsResultData;
import app.ups.model.TimingStats;
import app.ups.model.UpsCallback;
import app.ups.model.ZalnoTor;
import app.zalnotor.UpsCallbackNotifier;
import app.zalnotor.UpsErrorNotifier;
import app.zalnotor.UpsFacade;
import app.zalnotor.UpsInfoRequestTask;
import app.zalnotor.UpsRetryRequestTask;
import app.zalnotor.ZalnoTorDispatcher;
import app.ups.model.ZalnoTorContext;
import app.ups.model.ZalnoTorParams;
import app.ups.util.EncryptKeyHelper;
import app.ups.util.UpsEndpoints;
import app.ups.util.UpsLog;
import app.ups.util.UrlUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 这里实现UpsRequest请求
 */
public class UpsClient implements ZalnoTorDispatcher, ModuleProvider {

    // 内部请求对象
    public UpsService okHttpRequest;
    /**
     * Built only when the request type is MTOP; okHttpRequest holds the OkHttp client or, for
     * every other type, the default client.
     */
    public UpsService mtopRequest;

    // 真实的请求类型
    public RequestType requestType;

    // 请求配置
    public ZalnoTor config;

    // antiTheftChain工具类
    public AntiTheftChain antiTheftChain;

    // 请求ups使用的信息
    public ZalnoTorContext upsInfo;

    // 客户端信息
    public String clientIp;
    /**
     * Seconds since the epoch as a decimal string, set by each generateCkey call and also read by
     * reportCkeyError.
     */
    public String clientTs;

    /**
     * Filled by initCodecList; since that method only appends, each extra setConfig call adds
     * another H263, H264 and H265 entry.
     */
    public List<CodecInfo> codecList;

    public int retryCount;
    public boolean canRetry;

    /**
     * The shared chain from UpsFacade may be null; generateCkey then creates and initialises one
     * on first use.
     */
    public UpsClient() {
        antiTheftChain = UpsFacade.getAntiTheftChain();
        codecList = new ArrayList<CodecInfo>();
        retryCount =0;
        canRetry = true;
    }

    /**
     * Only the exact lowercase string "true" enables it, so "TRUE" or a missing key gives false;
     * the result is logged on every call.
     */
    public final boolean isUseHttp() {
        String httpflag = Config.get("debug.ups.down2http");
        boolean enableUseHttp = "true".equals(httpflag);
        UpsLog.info("enableUseHttp:" + enableUseHttp);
        return enableUseHttp;
    }

    /**
     * Acts only when the server_type property is "1"; any other value, including the default "0",
     * leaves config unchanged. The API name is replaced only when the domain property yields a
     * non-empty string, and the app id is set either way.
     */
    public final void applyServerConfig(ZalnoTor config) {
        String server = SystemProp.get("debug.upssdk.server_type", "0");
        if ("1".equals(server)) {
            String domain = SystemProp.get("debug.upssdk.ups-domain", "ups-pre.youku.com");
            if (!TextUtils.isEmpty(domain)) {
                config.setApiName(domain);
            }
            config.setAppId("pre-acs.youku.com");
        }
    }

    /**
     * Appends three enabled entries in the order H263, H264, H265 without clearing the list first.
     */
    public final void initCodecList() {
        CodecInfo codecInfo_H263 = new CodecInfo();
        codecInfo_H263.codec = CodecType.H263;
        codecInfo_H263.enabled = true;

        CodecInfo codecInfo_H264 = new CodecInfo();
        codecInfo_H264.codec = CodecType.H264;
        codecInfo_H264.enabled = true;

        CodecInfo codecInfo_H265 = new CodecInfo();
        codecInfo_H265.codec = CodecType.H265;
        codecInfo_H265.enabled = true;

        codecList.add(codecInfo_H263);
        codecList.add(codecInfo_H264);
        codecList.add(codecInfo_H265);
    }

    @Override
    public void setConfig(ZalnoTor request) {
        this.config = request;

        // Must run before the URL is built because it may replace the API name read just below.
        applyServerConfig(config);

        String httpScheme = request.isHttpsEnabled() ? "https://" : "http://";
        String baseUrl = httpScheme + (UrlUtils.isBlank(request.getApiName()) ?
                "ups.youku.com" :
                request.getApiName());
        // baseUrl is static, so it is process-wide, and the last setConfig or setUseHttps call
        // decides it.
        UpsEndpoints.baseUrl = baseUrl;

        // 设置初始化信息
        initCodecList();

        // Runs last because the transport constructors read the config values set above.
        setRequestType(config.getRequestType());
    }

    /**
     * 设置是否使用https
     * @param useHttps
     */
    public void setUseHttps(boolean useHttps) {
        // Rebuilds only the shared baseUrl from the current API name and leaves the config's HTTPS
        // flag unchanged; config is dereferenced, so setConfig must have run.
        String httpScheme = useHttps ? "https://" : "http://";
        String baseUrl = httpScheme + (UrlUtils.isBlank(config.getApiName()) ?
                "ups.youku.com" :
                config.getApiName());
        UpsEndpoints.baseUrl = baseUrl;
        UpsLog.info("setUseHttps domain: " + baseUrl);
    }

    /**
     * 创建UpsService
     * @param type
     */
    public final void setRequestType(RequestType type) {
        this.requestType = type;
        // A null type is resolved to OKHTTP when the config supplies an OkHttp client, otherwise
        // to ANDROIDHTTP, which takes the default branch below.
        if (this.requestType == null) {
            if (config.getOkHttpClient() != null) {
                this.requestType = RequestType.OKHTTP;
            } else {
                this.requestType = RequestType.ANDROIDHTTP;
            }
        }

        // Logs the argument, so a null type shows as null here rather than as the resolved type.
        UpsLog.warn("createZalnoTor type=" + type);

        // Each branch sets one field without clearing the other, so a transport built by an
        // earlier call stays in place.
        switch(this.requestType) {
            case OKHTTP:
                okHttpRequest = new OkHttpUpsClient(config.getOkHttpClient(), config.getMaxRetry(),
                        config.getConnectTimeout(), config.getSignature());
                break;

            case MTOP:
                mtopRequest = new MtopUpsClient(config.getMtop(), config.getToken(),
                        config.getMaxRetry(), config.getConnectTimeout(), config.getSignature(),
                    config.getAppId());
                break;

            default:
                // Covers ANDROIDHTTP and any other type; the client goes into okHttpRequest so
                // dispatchRequestInstance can use it as the fallback.
                okHttpRequest = new DefaultUpsClient(config.getMaxRetry(), config.getConnectTimeout(),
                        config.getSignature());
        }
    }

    /**
     * When the focusLimited flag is set, this returns without queuing anything, so the listener
     * receives no callback at all.
     */
    public final void preloadFocus(final String vid, final ZalnoTorParams params,
                              final List<CodecInfo> codecList, final UpsCallback listener) {
        // 检查标志位判断是否免流
        if (app.ups.client.UpsClient.focusLimited) {
            UpsLog.warn("非免流用户 focus预加载 return");
            return;
        }

        ThreadPoolHooker.execute(ThreadPools.getExecutor(), new UpsInfoRequestTask(this, params, vid, listener, codecList));
    }

    /**
     * Sends a zero-duration custom analytics hit whose properties come from buildAtcLogProps.
     */
    public void reportAtcCkeyLog(String videoId, int errorCode, String errorMsg) {
        UpsLog.infoAll("reportAtcCkeyLog:",String.valueOf(errorCode));
        UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder("EVENT_ATC_LOG");
        builder.setEventPage("PAGE_ATC");
        builder.setDurationOnEvent(0);
        Map<String, String> ipArgs = buildAtcLogProps(videoId, errorCode, errorMsg);
        builder.setProperties(ipArgs);
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }

    /**
     * 解析本地ups dump文件
     */

    public final void parseLocalUpsInfo(ZalnoTorParams params,final UpsCallback listener) {
        InputStream input = null;
        try {
            long start = SystemClock.elapsedRealtime();
            // If this header is absent, new File(null) throws NullPointerException, which the
            // catch below turns into the failure path.
            String upsDataPath = params.headers.get("ups_dump_path");
            File upsDataFile = new File(upsDataPath);
            if(upsDataFile.exists()){
                input = new FileInputStream(upsDataFile);
                String jsonContent = IOUtils.readString(input);
                JSONObject mUpsDataJson = new JSONObject(jsonContent);
                if (mUpsDataJson.has("UPS_Json")) {
                    // toString yields JSON text whether the node holds an object or a string.
                    String upsRespRawData = mUpsDataJson.get("UPS_Json").toString();
                    app.player.ups.data.UpsResult dumpResult = UpsResponseParser.parse(upsRespRawData);
                    long cost = SystemClock.elapsedRealtime() - start;
                    // Only the last TimingStats argument carries a measurement: the milliseconds
                    // spent reading and parsing.
                    TimingStats timingStats = new TimingStats(0, 0, 0, cost);
                    if(dumpResult.data != null && dumpResult.data.extras != null){
                        dumpResult.data.extras.put("ups_dump_ok","1");
                    }
                    // No request context exists for a dump, so upsInfo is passed as null.
                    notifySuccessInstance(listener, new UpsResponse(dumpResult.data,codecList,timingStats,null));
                    return;
                }else{
                    UpsLog.warn("parseLocalUpsInfo data not have UPS_Json node");
                }

            }else{
                UpsLog.warnAll("parseLocalUpsInfo file not exist path=",upsDataFile.getPath());
            }
        } catch (Exception e) {
            UpsLog.warnAll("parseLocalUpsInfo exception=",e.getMessage());
        } finally {
            // The finally block closes the stream on the early success return as well.
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ignored) {
                }
            }
        }

        // Reached only when no success return happened; the response has a null body and signals
        // LOCAL_ERROR with code 28111.
        TimingStats timingStats = new TimingStats(0, 0, 0, 0);
        UpsResponse fakeResponse = new UpsResponse(null,codecList,timingStats, null);
        final int code = 28111;
        final String msg = "ups parse local file failed";
        notifyFailureInstance(listener,ErrorCodeType.LOCAL_ERROR, code, msg, fakeResponse);
    }

    @Override
    public void requestUpsInfo(final ZalnoTorParams params,final List<CodecInfo> codecList,final UpsCallback listener) {
        // An exact "true" dump header takes priority over focus, and params.headers must be
        // non-null. isFocus is compared case-insensitively, and a null params map means a normal
        // request.
        if("true".equals(params.headers.get("ups_dump_exist"))){
            parseLocalUpsInfo(params,listener);
        }else {
            if (params.params != null && "true".equalsIgnoreCase(params.params.get("isFocus"))) {
                preloadFocus(params.host, params, codecList, listener);
            } else {
                requestInBackground(params.host, params, codecList, listener);
            }
        }
    }

    public final void requestInBackground(final String vid, final ZalnoTorParams params,final List<CodecInfo> codecList,final UpsCallback listener) {
        // Work runs on the shared executor; the retry task receives this client to perform the
        // request.
        ThreadPoolHooker.execute(ThreadPools.getExecutor(), new UpsRetryRequestTask(this, params, vid, listener, codecList));
    }

    /**
     * 保存keyIndex
     * @param data
     */
    public final void reportHeaderInstance(SecurityInfo data) {
        // Saves the key index only when both the data and its keyIndex are non-null.
        if (data != null && data.keyIndex != null){
            EncryptKeyHelper.saveKeyIndex(config.getContext(),data.keyIndex);
        }
    }

    /**
     * Callbacks are queued on the executor instead of running on the caller's thread.
     */
    public final void notifySuccessInstance(UpsCallback listener,UpsResponse response){
        ThreadPoolHooker.execute(ThreadPools.getExecutor(), new UpsCallbackNotifier(this,listener,response));
    }

    public final void notifyFailureInstance(UpsCallback listener,ErrorCodeType type,int code,String message,UpsResult response) {
        ThreadPoolHooker.execute(ThreadPools.getExecutor(), new UpsErrorNotifier(this, listener, type, code, message, response));
    }

    /**
     * Never throws for a missing transport; it returns a response with success false and
     * HTTP_ERROR instead. Focus requests always use okHttpRequest, even when the type is MTOP.
     */
    public final d.q.n.e.model.UpsResponse dispatchRequestInstance(d.q.n.e.model.ZalnoTor request) {
        d.q.n.e.model.UpsResponse response;

        if (request.requestParams != null
                && request.requestParams.params != null
                && "true".equalsIgnoreCase(request.requestParams.params.get("isFocus"))) {
            if (okHttpRequest != null) {
                response = okHttpRequest.fetch(request);
            } else {
                response = new d.q.n.e.model.UpsResponse();
                response.success = false;
                response.errorMessage = "qget ZalnoTor null error";
                response.errorType = ErrorCodeType.HTTP_ERROR;
                UpsLog.warn("qget ZalnoTor null error");
            }
        } else {
            // Non-focus requests prefer the MTOP client when the type is MTOP, otherwise they fall
            // back to okHttpRequest.
            if (requestType == RequestType.MTOP && mtopRequest != null) {
                response = mtopRequest.fetch(request);
            } else if (okHttpRequest != null) {
                if (requestType == RequestType.MTOP) {
                    // Rewriting requestType is permanent, so later calls skip the MTOP check and
                    // go straight to the fallback.
                    requestType = (config.getOkHttpClient() != null ? RequestType.OKHTTP : RequestType.ANDROIDHTTP);
                }
                response = okHttpRequest.fetch(request);
            } else {
                response = new d.q.n.e.model.UpsResponse();
                response.success = false;
                response.errorMessage = "ZalnoTor null error";
                response.errorType = ErrorCodeType.HTTP_ERROR;
                UpsLog.warn("ZalnoTor null error");
            }
        }

        return response;
    }

    /**
     * When the debug flag is "true", the response is forced into failure; for example, errorCode
     * "503" gives errorCode 503 and the message "debug.ups.error503". A non-numeric code throws
     * NumberFormatException after success and data are already cleared, leaving errorCode and
     * errorMessage unchanged.
     */
    public final void applyDebugErrorInstance(d.q.n.e.model.UpsResponse response) {
        try {
            if ("true".equals(Config.get("debug.ups.error"))) {
                String debugCode = Config.get("debug.ups.errorCode");
                response.success = false;
                response.data = null;
                if (!TextUtils.isEmpty(debugCode)) {
                    response.errorCode = Integer.parseInt(debugCode);
                } else {
                    response.errorCode = -1;
                }

                response.errorMessage = "debug.ups.error" + response.errorCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If initSecurityGuard throws, the new chain is still used but not cached, so the next call
     * creates another. upsInfo must be non-null. On failure the error is reported twice, and the
     * fixed fallback string is returned unless LogUtils.e is set, in which case null is returned.
     */
    public final String generateCkey(String vid) {
        AntiTheftChain chain = antiTheftChain;
        if (chain == null ) {
            chain = AntiTheftChainFactory.create();
            try {
                chain.initSecurityGuard(config.getContext(),
                        config.getAntiTheftClientType(),
                        config.getDomain()
                );
                antiTheftChain = chain;
            } catch (AntiTheftChainException e) {
                UpsLog.warn("initSecurityGuard error:" + e.getMessage());
                e.printStackTrace();
            }
        }

        // Integer division drops the milliseconds; the same value is later read by
        // reportCkeyError.
        clientTs = String.valueOf((int)(System.currentTimeMillis()/1000));

        AntiTheftChainParam param = new AntiTheftChainParam();
        param.setContext(config.getContext());
        // The server environment is taken from config.getTimeout(), matching the ckey_server_env
        // value reported on error.
        param.setServerEnv(config.getTimeout());
        param.setAntiTheftChainClientType(config.getAntiTheftClientType());
        param.setClientIP(clientIp);
        param.setClientTs(clientTs);
        param.setCcode(config.getCacheKey());
        param.setVid(vid);
        param.setAuthCode(config.getDomain());
        param.setUtid(config.getTtid());

        // Returned as is when getCkey throws and LogUtils.e is false.
        String ckey = "7B19C0AB12633B22E7FE81271162026020570708D6CC189E4924503C49D243A0DE6CD84A766832C2C99898FC5ED31F3709BB3CDD82C96492E721BDD381735026";
        try {
            UpsLog.info("AntiTheftChainParam: serverEnv: " + param.getServerEnv() + ", antiTheftChainClientType"
                    + param.getAntiTheftChainClientType() + ", clientIp: " + param.getClientIP() + ", clientTs: "
                    + param.getClientTs() + ", ccode: " + param.getCcode() + ", vid: " + param.getVid() + ", authcode: "
                    + param.getAuthCode() + ", utid: " + param.getUtid());
            ckey = chain.getCkey(param);
            upsInfo.failed = false;
        } catch (AntiTheftChainException e) {
            UpsLog.warn("generateCkey meets error:" + e.getMessage());
            reportCkeyError(e.getErrorCode(), e.getMessage());
            reportAtcCkeyLog(vid, e.getErrorCode(),e.getMessage());
            upsInfo.failed = true;
            upsInfo.errorMessage = e.getMessage();
            if (LogUtils.e) {
                ckey = null;
            }
        }

        // The result, fixed or null, is stored in upsInfo whether or not generation succeeded.
        upsInfo.ckey = ckey;
        UpsLog.info("generateCkey: " + ckey);
        return ckey;
    }

    /**
     * The raw error is mapped through ErrorCodeConverter for this module, and the retry count is
     * sent as a string.
     */
    public final void reportUpsErrorInstance(int error,String errorMessage,String url,int retryCount,String retString) {
        EventParams params = StatsManager.createEventParams();
        int convertCode = ErrorCodeConverter.convert(getModule(), error);
        params.putParam("errorMsg", errorMessage);
        params.putParam("url",url);
        params.putParam("Ups-Retry",String.valueOf(retryCount));
        params.putParam("ups_data",retString);
        StatsManager.getInstance().sendErrorEvent(this, "AliPlayer_Ups_Error", convertCode,params);
    }

    /**
     * Includes clientIp and clientTs from the most recent generateCkey call, so it should follow
     * that call.
     */
    public final void reportCkeyError(int error,String errorMessage) {
        EventParams params = StatsManager.createEventParams();
        int convertCode = ErrorCodeConverter.convert(getModule(), error);
        params.putParam("errorMsg", errorMessage);
        params.putParam("ckey_server_env",String.valueOf(config.getTimeout()));
        params.putParam("ckey_client_type", String.valueOf(config.getAntiTheftClientType()));
        params.putParam("ckey_auth_code",config.getDomain());
        params.putParam("ckey_ccode", config.getCacheKey());
        params.putParam("ckey_utid",config.getTtid());
        params.putParam("ckey_client_ip",clientIp);
        params.putParam("ckey_client_ts",clientTs);

        StatsManager.getInstance().sendErrorEvent(this, "AliPlayer_Ups_Ckey_Error", convertCode,params);
    }

    /**
     * error_msg joins the code and message with no separator; for example, 5 and "boom" give
     * "5boom", and a null message gives "5". The ckey property is the fixed string, not the
     * generated key.
     */
    public final Map<String,String> buildAtcLogProps(String videoId,int errorCode,String errorMsg) {
        Map<String,String> ipArgs = new HashMap<String, String>();
        String customMsg;
        String excp = errorMsg;
        if (excp != null) {
            customMsg = errorCode + excp;
        } else {
            customMsg = String.valueOf(errorCode);
        }
        ipArgs.put("ccode", config.getCacheKey());
        ipArgs.put("error_msg", customMsg);
        ipArgs.put("vid",videoId);
        ipArgs.put("utdid",config.getTtid());
        ipArgs.put("log_type", String.valueOf(AtcLogType.CKEY_ERROR.type));
        ipArgs.put("ckey", "7B19C0AB12633B22E7FE81271162026020570708D6CC189E4924503C49D243A0DE6CD84A766832C2C99898FC5ED31F3709BB3CDD82C96492E721BDD381735026");
        ipArgs.put("ver", config.getPid());

        return ipArgs;
    }

    /**
     * This module identity is what both error reporters pass to ErrorCodeConverter.
     */
    @Override
    public ModuleInfo getModule() {
        return UpsModuleType.ModuleType_Ups;
    }

    /**
     * Writes into and returns the shared upsInfo, which must be non-null. A missing show or user
     * gives empty strings and vip 0, and sourceType is always set to 5.
     */
    public final ZalnoTorContext fillUpsInfoInstance(UpsResultData data){
        upsInfo.utid = config.getTtid();
        if(data.show != null){
            upsInfo.showName = data.show.name;
            upsInfo.showId = data.show.id;
        }else{
            upsInfo.showName = "";
            upsInfo.showId = "";
        }

        upsInfo.sourceType = 5;
        upsInfo.ccode = config.getCacheKey();

        if(data.user != null){
            upsInfo.uid = data.user.uid;
            upsInfo.vip = data.user.vip ? 1 : 0;
        }else{
            upsInfo.uid = "";
            upsInfo.vip = 0;
        }
        return upsInfo;
    }
}

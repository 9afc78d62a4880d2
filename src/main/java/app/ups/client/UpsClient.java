/*
 * Builds a GET URL for a play-info request from a ZalnoTor and its ZalnoTorParams, sends it
 * through the shared RequestClient, and turns the body into the response's data. fetch calls
 * buildUrl and then uses fetcher, so a subclass must assign fetcher before the first fetch, as
 * DefaultUpsClient does in its constructor. The endpoint path depends on the sign override, the
 * DRM flag, an isFocus entry in params.params and videoQuality. The focus path sends one JSON ids
 * parameter in place of vid and its companion fields, and expects a data array back. Parse
 * failures become a local error, or a UPS error code when the body holds certain marker strings,
 * and network, parse and server timings are recorded on the response.
 */
package app.ups.client;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.youku.ups.common.ErrorCodeType;

import app.ups.model.ZalnoTorParams;
import app.ups.util.UpsEndpoints;
import app.ups.util.UpsLog;
import app.ups.util.UrlUtils;
import app.player.ups.data.UpsResult;
import d.q.n.e.model.ErrorUtils;
import d.q.n.e.model.RequestParams;
import d.q.n.e.model.ZalnoTor;
import d.q.n.e.model.UpsResponse;
import d.q.n.e.model.UpsResponseParser;
import d.q.n.e.request.RequestClient;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * the service for ups
 */
public abstract class UpsClient implements UpsService {
    /**
     * Executes requests. It stays null until a subclass assigns it, and fetch dereferences it
     * without a check.
     */
    public RequestClient fetcher = null;
    /**
     * Static, so it is shared by every client instance. fetch sets it to true when a focus
     * response carries error code -2003.
     */
    public static boolean focusLimited = false;
    /**
     * Sent as the User-Agent header by fetch. It starts as an empty string rather than null.
     */
    public String userAgent = "";

    /**
     * set user agent
     *
     * @param userAgent user agent
     */
    public void setUserAgent(String userAgent) {
        // A null argument leaves the previous value in place, so this setter never makes the field
        // null.
        if (userAgent == null) {
            return;
        }
        this.userAgent = userAgent;
    }

    /**
     * Builds the full request URL, and the order of the appends fixes the order of the query
     * parameters. When params.sign is set it is returned unchanged and no other parameter is
     * added.
     */
    public String buildUrl(ZalnoTor request) {
        ZalnoTorParams params = request.requestParams;
        String path;
        // A non-null sign is treated as a complete URL and returned as is, before any path or
        // query handling.
        if (params.sign != null) {
            UpsLog.infoChunked("use user url:" + params.sign);
            return params.sign;
        } else if (params.hasDrm) {
            path = "/ups/device_mark_get.json";
        } else {
            path = "/ups/get.json";
        }

        // isFocus is true only when params.params maps isFocus to true, ignoring case. It changes
        // both the path and the way the video id is sent further down.
        boolean isFocus = false;
        if (params.params != null) {
            isFocus = "true".equalsIgnoreCase(params.params.get("isFocus"));
            if (isFocus) {
                path = "/ups/qget.json";
            }
        }

        String base;
        // videoQuality 1 replaces whichever path was chosen above, including the qget path, with
        // the live_get path. The isFocus flag still controls the query layout.
        if (params.videoQuality == 1) {
            base = UpsEndpoints.baseUrl + "/ups/live_get.json";
        } else {
            base = UpsEndpoints.baseUrl + path;
        }
        StringBuilder builder = new StringBuilder(base);
        builder.append("?");
        try {
            // ckey goes through appendRawParam rather than appendParam, and only when it is
            // neither null nor empty.
            if (!TextUtils.isEmpty(request.ckey)) {
                UrlUtils.appendRawParam(builder, "ckey", request.ckey);
            }
            UrlUtils.appendParam(builder, "client_ip", request.clientIp);
            UrlUtils.appendParam(builder, "client_ts", request.clientTs);
            UrlUtils.appendParam(builder, "utid", request.utid);
            UrlUtils.appendParam(builder, "ccode", request.ccode);
            UrlUtils.appendParam(builder, "encryptR_client", request.encryptRClient);
            // key_index always goes through appendRawParam, with no null or emptiness check.
            UrlUtils.appendRawParam(builder, "key_index", request.keyIndex);

            // When videoQuality is 1 and a token is present, the id becomes token_host: token t1
            // and host v9 give t1_v9. Otherwise host is sent unchanged.
            String newHost = params.host;
            if (params.videoQuality == 1) {
                if (!TextUtils.isEmpty(params.token)) {
                    newHost = params.token + "_" + params.host;
                }
            }
            UpsLog.info("vid: " + newHost);
            // Focus requests send a single ids parameter holding a one-element JSON array, such as
            // [{"vid":"v9","showid":…,"langcode":…,"hpp":…}]. Here imei fills showid, cdnHost
            // fills langcode and subtitleLang fills hpp, and ott_program_id is added when that
            // header is non-empty.
            if (isFocus) {
                try {
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonVO = new JSONObject();
                    jsonVO.put("vid", newHost).put("showid", params.imei)
                            .put("langcode", params.cdnHost)
                            .put("hpp", params.subtitleLang);
                    if (null != request && null != params && null != params.headers && !TextUtils.isEmpty(params.headers.get("ott_program_id"))) {
                        jsonVO.put("ott_program_id", params.headers.get("ott_program_id"));
                    }
                    jsonArray.put(jsonVO);
                    String ids = jsonArray.toString();

                    UpsLog.info("ids===: " + ids);
                    UrlUtils.appendParam(builder, "ids", ids);
                } catch (Exception e) {
                    // a failing ids parameter is skipped, the rest of the url is still built
                }
            } else {
                // Non-focus requests send vid as its own parameter. showid, show_videoseq,
                // start_point_ms and language follow, each only when its source field is set.
                UrlUtils.appendParam(builder, "vid", newHost);
                if (params.imei != null) {
                    UrlUtils.appendParam(builder, "showid", params.imei);
                }

                if (params.imsi != null) {
                    UrlUtils.appendParam(builder, "show_videoseq", params.imsi);
                }
                // 起播位置
                if (!TextUtils.isEmpty(params.subtitleLang)) {
                    UpsLog.info("start_point_ms: " + params.subtitleLang);
                    UrlUtils.appendParam(builder, "start_point_ms", String.valueOf(params.subtitleLang));
                }
                if (params.ccode != null) {
                    UrlUtils.appendParam(builder, "language", params.ccode);
                }
            }


            // From here on, each field that can be null is appended only when it is non-null.
            // Fields with a -1 sentinel are appended only when they are not -1.
            if (request.tmallPid != null) {
                UrlUtils.appendParam(builder, "tmall_pid", request.tmallPid);
            }

            if (params.deviceId != null) {
                UrlUtils.appendParam(builder, "playlist_id", params.deviceId);
            }
            if (params.uuid != null) {
                UrlUtils.appendParam(builder, "playlist_videoseq", params.uuid);
            }
            // -1 means unset, and any other value, including 0, is sent as h265.
            if (params.format != -1) {
                UrlUtils.appendParam(builder, "h265", String.valueOf(params.format));
            }

            if (params.mediaType != null) {
                UrlUtils.appendParam(builder, "media_type", params.mediaType);
            }
            if (params.password != null) {
                UrlUtils.appendParam(builder, "password", params.password);
            }
            if (params.client != null) {
                UrlUtils.appendParam(builder, "client_id", params.client);
            }
            if (params.ptoken != null) {
                UrlUtils.appendParam(builder, "ptoken", params.ptoken);
            }
            if (params.stoken != null) {
                UrlUtils.appendParam(builder, "stoken", params.stoken);
            }
            // yktk is sent only when it is longer than six characters, and then without its first
            // five. A ten-character value sends only its last five characters.
            if (params.yktk != null && params.yktk.length() > 6) {
                UrlUtils.appendParam(builder, "yktk", params.yktk.substring(5));
            }
            if (params.atoken != null) {
                UrlUtils.appendParam(builder, "atoken", params.atoken);
            }
            // zhuanti_look
            if (params.zhuantiLook != -1) {
                UrlUtils.appendParam(builder, "zhuanti_look", String.valueOf(params.zhuantiLook));
            }
            if (params.xk != null) {
                UrlUtils.appendParam(builder, "xk", params.xk);
            }
            if (params.localVid != null) {
                UrlUtils.appendParam(builder, "local_vid", params.localVid);
            }
            if (params.localTime != null) {
                UrlUtils.appendParam(builder, "local_time", params.localTime);
            }

            // 直播没有 local_point 时带 0
            if (params.localPoint != null) {
                // When localPoint is null and videoQuality is 1, local_point is sent as "0". For
                // other qualities it is omitted.
                UrlUtils.appendParam(builder, "local_point", params.localPoint);
            } else if (params.videoQuality == 1) {
                UrlUtils.appendParam(builder, "local_point", "0");
            }

            if (params.mac != null) {
                UrlUtils.appendParam(builder, "mac", params.mac);
            }
            if (params.channelId != null) {
                UrlUtils.appendParam(builder, "network", params.channelId);
            }
            if (params.cookie != null) {
                UrlUtils.appendParam(builder, "real_ipv4", params.cookie);
            }
            if (params.drmType != null) {
                UrlUtils.appendParam(builder, "brand", params.drmType);
            }
            if (params.audioLang != null) {
                UrlUtils.appendParam(builder, "os_ver", params.audioLang);
            }
            if (params.subtitle != null) {
                UrlUtils.appendParam(builder, "app_ver", params.subtitle);
            }
            if (params.deviceClass != null) {
                UrlUtils.appendParam(builder, "d_type", params.deviceClass);
            }
            // drm_type is always sent, taken from pageSize, so a default 0 still appears in the
            // URL.
            UrlUtils.appendParam(builder, "drm_type", String.valueOf(params.pageSize));

            // master_m3u8 is sent only for startPosition 0 or 1. Any other value, for example -1
            // or 2, omits it.
            if (params.startPosition == 0 || params.startPosition == 1) {
                UrlUtils.appendParam(builder, "master_m3u8", String.valueOf(params.startPosition));
            }

            // player_type
            if (!TextUtils.isEmpty(params.playlist)) {
                UpsLog.info("player_type: " + params.playlist);
                UrlUtils.appendParam(builder, "player_type", params.playlist);
            }

            // extag
            if (!TextUtils.isEmpty(params.vipFlag)) {
                UrlUtils.appendParam(builder, "extag", params.vipFlag);
            }

            // extag_fields
            if (!TextUtils.isEmpty(params.contentType)) {
                UrlUtils.appendParam(builder, "extag_fields", params.contentType);
            }

            // device_name
            if (!TextUtils.isEmpty(params.keyIndex)) {
                UrlUtils.appendParam(builder, "device_name", params.keyIndex);
            }

            // play_ability is sent only when the computed value is positive, while play_ability_v2
            // is appended unconditionally.
            int waterLevel = params.computePlayAbility();
            if (waterLevel > 0) {
                UrlUtils.appendParam(builder, "play_ability", String.valueOf(waterLevel));
            }
            UrlUtils.appendParam(builder, "play_ability_v2", params.getAbilityCode());
            // 画质参数
            if (params.preferClarity > 0) {
                UpsLog.info("preferClarity: " + params.preferClarity);
                UrlUtils.appendParam(builder, "preferClarity", String.valueOf(params.preferClarity));
            }
            if (!TextUtils.isEmpty(params.cdnHost)) {
                UpsLog.info("spdl: " + params.cdnHost);
                UrlUtils.appendParam(builder, "spdl", String.valueOf(params.cdnHost));
            }
            if (!TextUtils.isEmpty(params.pid)) {
                UpsLog.info("last_clarity: " + params.pid);
                UrlUtils.appendParam(builder, "last_clarity", String.valueOf(params.pid));
            }
            if (!TextUtils.isEmpty(params.uid)) {
                UpsLog.info("clarity_chg_ts: " + params.uid);
                UrlUtils.appendParam(builder, "clarity_chg_ts", String.valueOf(params.uid));
            }
            // skh
            if (!TextUtils.isEmpty(params.ext)) {
                UpsLog.info("skh: " + params.ext);
                UrlUtils.appendParam(builder, "skh", String.valueOf(params.ext));
            }

            // drmlevel
            if (params.h265Support != -1) {
                UpsLog.info("drmLevel: " + params.h265Support);
                UrlUtils.appendParam(builder, "drm_level", String.valueOf(params.h265Support));
            }

            // hdcp版本
            if (!TextUtils.isEmpty(params.cdnId)) {
                UpsLog.info("hdcp: " + params.cdnId);
                UrlUtils.appendParam(builder, "hdcp", params.cdnId);
            }

            // The numeric fields here go through String.valueOf and are always appended, so
            // default zeros still reach the server. The string fields use appendParam or
            // appendParamIfPresent as written, and nothing here checks them first.
            UrlUtils.appendParam(builder, "needad", String.valueOf(params.bitrate));
            UrlUtils.appendParamIfPresent(builder, "pid", params.accessToken);
            UrlUtils.appendParam(builder, "needbf", String.valueOf(params.audioMode));
            UrlUtils.appendParam(builder, "site", String.valueOf(params.resolutionGroup));
            UrlUtils.appendParam(builder, "fu", String.valueOf(params.streamMode));
            UrlUtils.appendParam(builder, "wintype", params.deviceType);
            UrlUtils.appendParam(builder, "vs", params.protocolVersion);
            UrlUtils.appendParam(builder, "os", params.osType);
            UrlUtils.appendParam(builder, "osv", params.osRelease);
            UrlUtils.appendParam(builder, "bt", params.terminalType);
            UrlUtils.appendParam(builder, "aw", params.platformCode);

            UrlUtils.appendParamIfPresent(builder, "adext", params.playerVersion);
            UrlUtils.appendParamIfPresent(builder, "ev", params.drmKey);
            UrlUtils.appendParamIfPresent(builder, "rst", params.hdcp);

            UrlUtils.appendParamIfPresent(builder, "d", params.sceneId);
            UrlUtils.appendParamIfPresent(builder, "partnerid", params.layoutId);
            UrlUtils.appendParamIfPresent(builder, "atm", params.referer);
            UrlUtils.appendParamIfPresent(builder, "emb", params.ipAddress);
            UrlUtils.appendParamIfPresent(builder, "dq", params.dq);
            UrlUtils.appendParamIfPresent(builder, "p", params.sdkVersion);

            UrlUtils.appendParamIfPresent(builder, "bd", params.userAgent);
            UrlUtils.appendParamIfPresent(builder, "guid", params.bizCode);
            UrlUtils.appendParamIfPresent(builder, "ouid", params.sourceId);
            UrlUtils.appendParamIfPresent(builder, "net", params.channel);
            UrlUtils.appendParamIfPresent(builder, "mdl", params.adId);
            UrlUtils.appendParamIfPresent(builder, "dvw", params.playbackType);
            UrlUtils.appendParamIfPresent(builder, "dvh", params.sceneType);
            UrlUtils.appendParamIfPresent(builder, "dprm", params.encryptKey);
            UrlUtils.appendParamIfPresent(builder, "lot", params.extraData);
            UrlUtils.appendParamIfPresent(builder, "lat", params.latitude);

            UrlUtils.appendParamIfPresent(builder, "box", params.box);
            UrlUtils.appendParamIfPresent(builder, "im", params.im);
            UrlUtils.appendParamIfPresent(builder, "aid", params.aid);

            UrlUtils.appendParamIfPresent(builder, "ss", params.ss);
            UrlUtils.appendParamIfPresent(builder, "aaid", params.aaid);
            UrlUtils.appendParamIfPresent(builder, "isvert", params.isVertical);
            UrlUtils.appendParamIfPresent(builder, "lid", params.liveId);

            // Every entry of headers and then of params is appended last as query parameters. They
            // can therefore repeat a name already set above, and isFocus itself and any
            // ott_program_id header travel this way too.
            if (params.headers != null) {
                for (String key : params.headers.keySet()) {
                    UrlUtils.appendParam(builder, key, params.headers.get(key));
                }
            }
            if (params.params != null) {
                for (String key : params.params.keySet()) {
                    UrlUtils.appendParam(builder, key, params.params.get(key));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // An encoding failure stops the appends at that point, but the partly built URL is
            // still returned and logged.
            e.printStackTrace();
        }

        String regex = builder.toString();
        // the query carries passwords and tokens, so only the endpoint is logged
        UpsLog.infoChunked("ups url:" + base);
        return regex;
    }

    /**
     * Sends the URL from buildUrl with User-Agent and Ups-Retry headers, times the call, and on
     * success parses the body into response.data. On a transport failure, data is cleared and the
     * response keeps whatever error fields the fetcher set.
     */
    @Override
    public UpsResponse fetch(ZalnoTor request) {
        RequestParams requestParams = new RequestParams();
        Map<String, String> headers = new HashMap<String, String>();
        // headers
        if (userAgent != null) {
            headers.put("User-Agent", userAgent);
        }
        ZalnoTorParams params = request.requestParams;
        // Ups-Retry carries segmentIndex, which is also copied onto the response after the call.
        headers.put("Ups-Retry", String.valueOf(params.segmentIndex));
        requestParams.url = buildUrl(request);
        requestParams.headers = headers;
        // netCostMs covers only fetcher.execute. It is measured with elapsedRealtime, a monotonic
        // clock, so changes to the wall clock do not skew it.
        long startTs = SystemClock.elapsedRealtime();
        UpsResponse response = fetcher.execute(requestParams);
        // Attaching requestParams gives the caller the exact URL and headers that were sent.
        response.requestParams = requestParams;
        response.netCostMs = SystemClock.elapsedRealtime() - startTs;
        response.segmentIndex = params.segmentIndex;
        if (response.success) {
            try {
                // This is the same isFocus test as in buildUrl, so the parser matches the endpoint
                // chosen there. A focus body holds a data array, and the first element's main
                // field holds what the normal path would parse from the whole body.
                if (params.params != null && "true".equalsIgnoreCase(params.params.get("isFocus"))) {
                    long jsonStartTs = SystemClock.elapsedRealtime();
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response.body);
                    String dataArrayJson = jsonObject.getString("data");
                    com.alibaba.fastjson.JSONArray dataArray = JSON.parseArray(dataArrayJson);
                    // An empty data array skips parsing entirely, so no data is assigned here and
                    // success stays true.
                    if (dataArray.size() > 0) {
                        com.alibaba.fastjson.JSONObject data = (com.alibaba.fastjson.JSONObject) dataArray.get(0);
                        String main = data.getString("main");
                        UpsResult upsResult = UpsResponseParser.parse(main);
                        response.jsonCostMs = SystemClock.elapsedRealtime() - jsonStartTs;
                        // cost is scaled by 1000 and truncated by the cast, so a cost of 0.25
                        // gives 250 and 0.0015 gives 1.
                        response.serverCostMs = (long) (upsResult.cost * 1000);

                        // When the request carried the ups_cache_preferClarity header and the
                        // returned startClarity equals the requested preferClarity, startClarity
                        // is reset to 0. For example, preferClarity 3 and startClarity 3 become 0,
                        // while startClarity 4 is kept.
                        if (request.requestParams.headers != null) {
                            if (request.requestParams.headers.containsKey("ups_cache_preferClarity")) {
                                if (request.requestParams.preferClarity == upsResult.data.show.startClarity) {
                                    UpsLog.debug("request preferClarity == startClarity ,startClarity reset 0 ,old startClarity:" + upsResult.data.show.startClarity);
                                    upsResult.data.show.startClarity = 0;
                                }
                            }
                        }
                        // A non-empty queryString is copied into data.extras under the key ccode,
                        // and only when extras exists.
                        if (request != null && request.requestParams != null && !TextUtils.isEmpty(request.requestParams.queryString) && upsResult != null && upsResult.data != null && upsResult.data.extras != null) {
                            upsResult.data.extras.put("ccode", request.requestParams.queryString);
                            UpsLog.debug("request put ccode == " + request.requestParams.queryString);
                        }
                        response.data = upsResult.data;

                        // Any v_msgcode object marks the item as failed: data is cleared whatever
                        // the code is, and success stays true. Code -2003 also sets the static
                        // focusLimited flag.
                        com.alibaba.fastjson.JSONObject codeJson = data.getJSONObject("v_msgcode");
                        if (codeJson != null) {
                            String errorCode = codeJson.getString("code");
                            String errorMsg = codeJson.getString("note");
                            if ("-2003".equalsIgnoreCase(errorCode)) {
                                focusLimited = true;
                            }
                            response.data = null;
                            UpsLog.warn("focusPreload error errorCode, " + errorCode + "errorMsg" + errorMsg);
                        }
                    }
                } else {
                    // Non-focus responses parse the whole body at once. They also log the three
                    // timings at warn level, which the focus path does not.
                    long jsonStartTs = SystemClock.elapsedRealtime();
                    UpsResult upsResult = UpsResponseParser.parse(response.body);
                    response.jsonCostMs = SystemClock.elapsedRealtime() - jsonStartTs; // 解析ups返回json耗时
                    response.serverCostMs = (long) (upsResult.cost * 1000); // 服务端ups处理入参、请求网络耗时
                    UpsLog.warnAll("[Performance] UpsTimeCosts, netCostTs:", String.valueOf(response.netCostMs) + " ms");
                    UpsLog.warnAll("[Performance] UpsTimeCosts, json cost:", String.valueOf(response.jsonCostMs) + " ms");
                    UpsLog.warnAll("[Performance] UpsTimeCosts, server cost:", String.valueOf(response.serverCostMs) + " ms");

                    // Same startClarity reset rule as in the focus branch, applied to the result
                    // parsed from the full body.
                    if (request.requestParams.headers != null) {
                        if (request.requestParams.headers.containsKey("ups_cache_preferClarity")) {
                            if (request.requestParams.preferClarity == upsResult.data.show.startClarity) {
                                UpsLog.debug("request else preferClarity == startClarity ,startClarity reset 0 ,old startClarity:" + upsResult.data.show.startClarity);
                                upsResult.data.show.startClarity = 0;
                            }
                        }
                    }
                    if (request != null && request.requestParams != null && !TextUtils.isEmpty(request.requestParams.queryString) && upsResult != null && upsResult.data != null && upsResult.data.extras != null) {
                        upsResult.data.extras.put("ccode", request.requestParams.queryString);
                        UpsLog.debug("request put ccode == " + request.requestParams.queryString);
                    }
                    response.data = upsResult.data;
                }
            } catch (Exception e) {
                // Any exception while parsing, such as a null field or a failed cast, turns the
                // response into a local failure with the default error code. The marker checks
                // below can replace that with code 28109 or 28110 and the UPS_ERROR type.
                UpsLog.warn(e.getMessage());
                response.success = false;
                response.errorCode = ErrorUtils.getDefaultErrorCode();
                response.errorType = ErrorCodeType.LOCAL_ERROR;
                // The markers are plain substring matches on the raw body, so they apply even when
                // the body is not valid JSON. The first marker is checked before the second.
                if (response.body != null) {
                    if (response.body.contains("yk_web_anti_flow_limit_captcha_20171111")) {
                        // 需要图形验证码, 唤起滑块
                        response.errorCode = 28109;
                        response.errorType = ErrorCodeType.UPS_ERROR;
                    } else if (response.body.contains("yk_web_anti_flow_limit_wait_20171111")) {
                        // 需要等待
                        response.errorCode = 28110;
                        response.errorType = ErrorCodeType.UPS_ERROR;
                    }
                }
                // 自定义组装错误信息
                StringBuilder errString = new StringBuilder()
                        .append(ErrorUtils.getErrorMessage(response.errorCode))
                        .append(":")
                        .append(e.getMessage());
                // errorMessage joins the text for the final error code with the exception message,
                // for example the message for 28110, a colon, then the parser's text.
                response.errorMessage = errString.toString();
                response.data = null;
            }
            // This runs after both the parse path and the catch path, but it adds only to non-null
            // data, so a failed parse or a cleared focus item gets no start_point_ms. The value is
            // subtitleLang, the same field buildUrl sends as start_point_ms or hpp.
            if (null != request && null != request.requestParams && !TextUtils.isEmpty(request.requestParams.subtitleLang) && null != response && null != response.data && null != response.data.extras) {
                response.data.extras.put("start_point_ms", request.requestParams.subtitleLang);  // hpp
                UpsLog.debug("request put start_point_ms == " + request.requestParams.subtitleLang);
            }
        } else {
            // A response that failed before parsing always ends with null data, even if the
            // fetcher had set some.
            response.data = null;
        }

        return response;
    }
}

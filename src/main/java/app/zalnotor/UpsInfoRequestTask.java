/*
 * Runs one UPS info request, with no retries, as a Runnable. It prepares per-request state on the
 * shared UpsClient (client IP, cache key, a fresh ZalnoTorContext), builds a ZalnoTor request
 * whose ckey comes from imei and host, normalizes the video format, and dispatches once. It then
 * reports through the client's notifySuccessInstance or notifyFailureInstance. It tells apart two
 * failure kinds, no parsed data at all and parsed data with a nonzero error code, and only the
 * second passes a result holder to the callback.
 */
package app.zalnotor;

import android.os.SystemClock;
import android.text.TextUtils;

import com.youku.ups.common.ErrorCodeType;
import com.youku.ups.request.RequestType;

import app.player.zalnotor.UpsClient;
import app.ups.model.ZalnoTorParams;
import app.ups.model.TimingStats;
import app.ups.model.UpsCallback;
import app.ups.model.ZalnoTorContext;
import d.q.n.e.model.ErrorUtils;
import d.q.n.e.model.ZalnoTor;
import d.q.n.e.model.UpsResponse;
import app.ups.util.EncryptKeyHelper;
import app.ups.util.DecoderSupport;
import app.ups.util.UpsLog;
import app.ups.util.UrlUtils;

import java.util.List;

/**
 * 请求Ups请求
 */
public class UpsInfoRequestTask implements Runnable{

    public final UpsClient upsClient;
    public final ZalnoTorParams upsGetInfo;
    public final String vid;
    public final UpsCallback callback;
    public final List extraList;

    public UpsInfoRequestTask(UpsClient upsClient, ZalnoTorParams upsGetInfo, String vid, UpsCallback callback, List extraList ){
        this.upsClient = upsClient;
        this.upsGetInfo = upsGetInfo;
        this.vid = vid;
        this.callback = callback;
        this.extraList = extraList;
    }

    @Override
    public void run() {
        UpsLog.verbose("qget requestUpsInfo vid：" + "; utid: " + upsClient.config.getTtid() +"; clientIp: " + upsClient.clientIp +"; clientTs: " + upsClient.clientTs);

        // The IP is looked up only when the client has none cached, and the value found stays on
        // the client for later tasks.
        if(upsClient.clientIp == null){
            //再次尝试获取clientip
            upsClient.clientIp = UrlUtils.getLocalIp(true);
        }

        // A focus request for quality 1 with a token is not sent; the callback still hears of it.
        if(upsGetInfo.videoQuality == 1 && !TextUtils.isEmpty(upsGetInfo.token)){
            upsClient.notifyFailureInstance(callback,ErrorCodeType.LOCAL_ERROR,ErrorUtils.DEFAULT_ERROR,"",null);
            return;
        }

        // A non-empty queryString replaces the cache key on the shared config, so it stays in
        // effect for later requests on the same client; an empty or null one keeps the previous
        // key.
        if(!TextUtils.isEmpty(upsGetInfo.queryString)){
            upsClient.config.setCacheKey(upsGetInfo.queryString);
        }

        UpsLog.debug("ccode: " + upsClient.config.getCacheKey());
        // Each run replaces the client's context with a new one holding this vid and, when given,
        // the language.
        upsClient.upsInfo = new ZalnoTorContext();
        upsClient.upsInfo.vid = vid;
        if(upsGetInfo != null && upsGetInfo.language != null){
            upsClient.upsInfo.language = upsGetInfo.language;
        }

        // These defaults stand when videoQuality is 1: no ckey is made, the empty ckey is sent,
        // and the ckey time reported in TimingStats is 0.
        long timeGenerateCkey = 0L;
        String ckey = "";

        //针对付费视频无需ckey
        if (upsGetInfo.videoQuality != 1) {
            long t0 = SystemClock.elapsedRealtime();
            // The ckey input joins imei and host with a bar, e.g. imei "A1" and host "h" give
            // "A1|h"; a null imei gives "null|h" by Java string rules.
            String _ccode = upsGetInfo.imei  + "|" + upsGetInfo.host ;
            ckey = upsClient.generateCkey(_ccode);
            // A null ckey ends the task with local error 28002 before any network call.
            if (ckey == null) {
                upsClient.notifyFailureInstance(callback,ErrorCodeType.LOCAL_ERROR,28002,"",null);
                return;
            }
            timeGenerateCkey = SystemClock.elapsedRealtime() - t0;

            UpsLog.debugAll("[Performance] UpsTimeCosts, generateCkey:", timeGenerateCkey + " ms");
        }

        ZalnoTor zalnoTor = new ZalnoTor(
                ckey,
                upsClient.clientIp,
                upsClient.clientTs,
                upsClient.config.getTtid(),
                vid,
                upsClient.config.getCacheKey(),
                upsClient.config.getAppKey()
        );
        // The key index and encrypted client key are attached only when the client's canRetry flag
        // is set.
        if(upsClient.canRetry){
            zalnoTor.keyIndex =
                    EncryptKeyHelper.getKeyIndex(upsClient.config.getContext());
            zalnoTor.encryptRClient =
                    EncryptKeyHelper.getEncryptKey(upsClient.config.getContext(), upsClient.config.getExtraParams());
        }

        // Codecs passed to this task take precedence; without them the client's codecList goes
        // into the result.
        List extraList = this.extraList == null ? upsClient.codecList : this.extraList;
        if(upsGetInfo != null){
            zalnoTor.requestParams = (ZalnoTorParams)upsGetInfo.clone();
        }

        // For live requests the format is always forced to 1; otherwise 1 is kept only if it was
        // requested and DecoderSupport reports HEVC, else it becomes -1. E.g. format 1 on a device
        // without HEVC, not live, becomes -1, while a live request with format 0 becomes 1.
        if (!(zalnoTor.requestParams.format == 1 &&
                DecoderSupport.isHevcSupported())
                && !zalnoTor.requestParams.isLive) {
            // 若不需要h265则清空Format
            zalnoTor.requestParams.format = -1;
        }else {
            UpsLog.info("need request h265 video");
            zalnoTor.requestParams.format = 1;
        }
        UpsLog.debug("upsGetInfo.params.h265: "+ zalnoTor.requestParams.format);

        // The HTTP sender is chosen only when no okHttpRequest exists yet: OKHTTP if the config
        // holds an OkHttpClient, ANDROIDHTTP otherwise.
        if(upsClient.okHttpRequest == null) {
            upsClient.setRequestType(upsClient.config.getOkHttpClient() != null
                    ? RequestType.OKHTTP : RequestType.ANDROIDHTTP);
        }

        // One dispatch only; whatever comes back is final for this task.
        UpsResponse response = upsClient.dispatchRequestInstance(zalnoTor);
        upsClient.applyDebugErrorInstance(response);

        // No parsed data means the request itself failed. The message becomes "message:detail"
        // when a detail exists, and the code goes through ErrorUtils.mapErrorCode before the
        // callback gets it, with no result holder.
        if (response.data == null) {
            UpsLog.warn("dofocusUpsInfoRequest fail, has error:" + response.errorCode + ";msg:" + response.errorMessage + ";data:" + response.body);

            String reMsg;
            if(response.errorDetail != null){
                reMsg = response.errorMessage + ":" + response.errorDetail;
            }else{
                reMsg = response.errorMessage;
            }

            response.errorCode = ErrorUtils.mapErrorCode(response.errorCode);
            upsClient.notifyFailureInstance(callback,response.errorType, response.errorCode, reMsg,null);
            return;
        }

        // The total time combines ckey generation with the network, server and JSON costs that the
        // response carries.
        TimingStats timingStats = new TimingStats(timeGenerateCkey, response.netCostMs, response.serverCostMs, response.jsonCostMs);
        UpsLog.debug("[Performance] UpsTimeCosts, total time: " + timingStats.getTotalTime() + " ms" );
        if(response.data.extras != null){
            // The extras get a channel tag: "MTOP" for trial requests and "HTTP" otherwise, joined
            // by an underscore to the client's current request type.
            String reqType = (upsGetInfo.isTrial? "MTOP":"HTTP")+"_"+upsClient.requestType;
            response.data.extras.put("ups_request_type", reqType);
        }
        //有返回，表示服务器返回正确
        if (response.data.error != null && response.data.error.code != 0) {
            UpsLog.warn("dofocusUpsInfoRequest onSuccess, but has error:" + response.data.error.code );
            String errMsg = response.data.error.message;
            response.errorType = ErrorCodeType.UPS_ERROR;
            app.player.zalnotor.UpsResponse upsResultHolder = new app.player.zalnotor.UpsResponse(response.data, extraList, timingStats, null);
            upsResultHolder.setUrl(EncryptKeyHelper.getNonce());
            upsResultHolder.setData(response.body);
            if(response.requestParams != null)
                upsResultHolder.setHeaders(response.requestParams.headers);
            // setHttpCode takes the transport error code, while setTimeCost on the next lines
            // takes the mapped server error code.
            upsResultHolder.setHttpCode(response.errorCode);
            int code = ErrorUtils.mapErrorCode(response.data.error.code);
            upsResultHolder.setTimeCost(code);
            upsClient.notifyFailureInstance(callback,response.errorType, code, errMsg, upsResultHolder);
            return;
        }

        UpsLog.info("dofocusUpsInfoRequest onSuccess");

        // Any error object reaching this point has code 0, because nonzero codes returned above;
        // that 0 is still mapped before setTimeCost stores it.
        int errorCode = 0;
        if(response.data.error != null){
            errorCode = ErrorUtils.mapErrorCode(response.data.error.code);
        }

        // The fourth value, from fillUpsInfoInstance, is computed only when canRetry is set and is
        // null otherwise.
        app.player.zalnotor.UpsResponse resultHolder = new app.player.zalnotor.UpsResponse(response.data, extraList, timingStats, upsClient.canRetry ? upsClient.fillUpsInfoInstance(response.data) : null);
        resultHolder.setUrl(EncryptKeyHelper.getNonce());
        resultHolder.setData(response.body);
        if(response.requestParams != null)
            resultHolder.setHeaders(response.requestParams.headers);
        resultHolder.setHttpCode(response.errorCode);
        resultHolder.setTimeCost(errorCode);
        upsClient.notifySuccessInstance(callback,resultHolder);
    }
}

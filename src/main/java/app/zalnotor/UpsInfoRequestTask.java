package app.zalnotor;

import android.os.SystemClock;
import android.text.TextUtils;

import com.youku.ups.common.ErrorCodeType;
import com.youku.ups.request.RequestType;

import d.q.n.e.model.RequestParams;
import app.ups.model.TimingStats;
import app.ups.model.UpsCallback;
import app.ups.model.ZalnoTorContext;
import d.q.n.e.model.ErrorUtils;
import app.ups.request.net.http.ZalnoTor;
import app.ups.request.net.http.UpsResponse;
import app.ups.util.EncryptKeyHelper;
import app.ups.request.util.HevcUtils;
import app.ups.util.UpsLog;
import app.ups.util.UrlUtils;

import java.util.List;

/**
 * 请求Ups请求
 */
public class UpsInfoRequestTask implements Runnable{

    public final UpsClient upsClient;
    public final RequestParams upsGetInfo;
    public final String vid;
    public final UpsCallback callback;
    public final List extraList;

    public UpsInfoRequestTask(UpsClient upsClient, RequestParams upsGetInfo, String vid, UpsCallback callback, List extraList ){
        this.upsClient = upsClient;
        this.upsGetInfo = upsGetInfo;
        this.vid = vid;
        this.callback = callback;
        this.extraList = extraList;
    }

    /**
     * One request attempt with no retry loop; failures and successes are both reported through
     * UpsClient.
     */
    @Override
    public void run() {
        UpsLog.verbose("qget requestUpsInfo vid：" + "; utid: " + UpsClient.getConfig(upsClient).getTtid() +"; clientIp: " + UpsClient.getClientIp(upsClient) +"; clientTs: " + UpsClient.getClientTs(upsClient));

        if(UpsClient.getClientIp(upsClient) == null){
            //再次尝试获取clientip
            UpsClient.setClientIp(upsClient,UrlUtils.getLocalIp(true));
        }

        if(upsGetInfo.videoQuality == 1 && !TextUtils.isEmpty(upsGetInfo.token)){
            return;
        }

        // Overwrites the client config's cache key; an empty queryString leaves the previous key
        // in place for this request.
        if(!TextUtils.isEmpty(upsGetInfo.queryString)){
            UpsClient.getConfig(upsClient).setCacheKey(upsGetInfo.queryString);
        }

        UpsLog.debug("ccode: " + UpsClient.getConfig(upsClient).getCacheKey());
        // A fresh context replaces the one left on the client by any earlier request.
        UpsClient.setUpsInfo(upsClient,new ZalnoTorContext());
        UpsClient.getUpsInfo(upsClient).vid = vid;
        if(upsGetInfo != null && upsGetInfo.language != null){
            UpsClient.getUpsInfo(upsClient).language = upsGetInfo.language;
        }

        long timeGenerateCkey = 0L;
        String ckey = "";

        //针对付费视频无需ckey
        if (upsGetInfo.videoQuality != 1) {
            long t0 = SystemClock.elapsedRealtime();
            // The ckey seed is imei and host joined by '|', e.g. "123" and "h" give "123|h".
            String _ccode = upsGetInfo.imei  + "|" + upsGetInfo.host ;
            ckey = UpsClient.generateCkey(upsClient, _ccode);
            // A null ckey ends the task with local error 28002 and an empty message, before any
            // network call.
            if (ckey == null) {
                UpsClient.notifyFailure(upsClient,callback,ErrorCodeType.LOCAL_ERROR,28002,"",null);
                return;
            }
            timeGenerateCkey = SystemClock.elapsedRealtime() - t0;

            UpsLog.debugAll("[Performance] UpsTimeCosts, generateCkey:", timeGenerateCkey + " ms");
        }

        ZalnoTor zalnoTor = new ZalnoTor(
                ckey,
                UpsClient.getClientIp(upsClient),
                UpsClient.getClientTs(upsClient),
                UpsClient.getConfig(upsClient).getTtid(),
                vid,
                UpsClient.getConfig(upsClient).getCacheKey(),
                UpsClient.getConfig(upsClient).getAppKey()
        );
        // The key index and encrypt key are attached only when retry is allowed; the same flag
        // gates fillUpsInfo on success.
        if(UpsClient.isCanRetry(upsClient)){
            zalnoTor.keyIndex =
                    EncryptKeyHelper.getKeyIndex(UpsClient.getConfig(upsClient).getContext());
            zalnoTor.encryptKey =
                    EncryptKeyHelper.getEncryptKey(UpsClient.getConfig(upsClient).getContext(), UpsClient.getConfig(upsClient).getExtraParams());
        }

        // A null extraList from the caller falls back to the client's codec list.
        List extraList = this.extraList == null ? UpsClient.getCodecList(upsClient) : this.extraList;
        if(upsGetInfo != null){
            zalnoTor.params = (RequestParams)upsGetInfo.clone();
        }

        // Format stays 1 only when 1 was asked for and HEVC is supported; live requests always end
        // up with format 1, and every other case is cleared to -1.
        if (!(zalnoTor.params.format == 1 &&
                HevcUtils.isHevcSupported())
                && !zalnoTor.params.isLive) {
            // 若不需要h265则清空Format
            zalnoTor.params.format = -1;
        }else {
            UpsLog.info("need request h265 video");
            zalnoTor.params.format = 1;
        }
        UpsLog.debug("upsGetInfo.params.h265: "+ zalnoTor.params.format);

        // The transport is created lazily: OkHttp when the config supplies a client, otherwise
        // Android HTTP.
        if(UpsClient.getOkHttpRequest(upsClient) == null) {
            UpsClient.initRequest(upsClient,UpsClient.getConfig(upsClient).getOkHttpClient() != null
                    ? RequestType.OKHTTP : RequestType.ANDROIDHTTP);
        }

        UpsResponse response = UpsClient.dispatchRequest(upsClient,zalnoTor);
        UpsClient.applyDebugError(upsClient,response);

        if (response.upsData == null) {
            UpsLog.warn("dofocusUpsInfoRequest fail, has error:" + response.errorCode + ";msg:" + response.errorMessage + ";data:" + response.responseData);

            // The message joins errorMessage and errorDetail with ':', e.g. "timeout" and "read"
            // give "timeout:read".
            String reMsg;
            if(response.errorDetail != null){
                reMsg = response.errorMessage + ":" + response.errorDetail;
            }else{
                reMsg = response.errorMessage;
            }

            response.errorCode = ErrorUtils.mapErrorCode(response.errorCode);
            UpsClient.notifyFailure(upsClient,callback,response.errorType, response.errorCode, reMsg,null);
            return;
        }

        TimingStats timingStats = new TimingStats(timeGenerateCkey, response.connectTime, response.requestTime, response.responseTime);
        UpsLog.debug("[Performance] UpsTimeCosts, total time: " + timingStats.getTotalTime() + " ms" );
        if(response.upsData.props != null){
            // The prefix follows isTrial, not the transport actually used.
            String reqType = (upsGetInfo.isTrial? "MTOP":"HTTP")+"_"+UpsClient.getRequestType(upsClient);
            response.upsData.props.put("ups_request_type", reqType);
        }
        //有返回，表示服务器返回正确
        if (response.upsData.errorInfo != null && response.upsData.errorInfo.code != 0) {
            UpsLog.warn("dofocusUpsInfoRequest onSuccess, but has error:" + response.upsData.errorInfo.code );
            String errMsg = response.upsData.errorInfo.message;
            response.errorType = ErrorCodeType.UPS_ERROR;
            UpsResultHolder upsResultHolder = new UpsResultHolder(response.upsData, extraList, timingStats, null);
            upsResultHolder.setUrl(EncryptKeyHelper.getNonce());
            upsResultHolder.setData(response.responseData);
            if(response.requestParams != null)
                upsResultHolder.setHeaders(response.requestParams.headers);
            upsResultHolder.setHttpCode(response.errorCode);
            int code = ErrorUtils.mapErrorCode(response.upsData.errorInfo.code);
            upsResultHolder.setTimeCost(code);
            UpsClient.notifyFailure(upsClient,callback,response.errorType, code, errMsg, upsResultHolder);
            return;
        }

        UpsLog.info("dofocusUpsInfoRequest onSuccess");

        if (UpsClient.isCanRetry(upsClient)) {
            UpsClient.fillUpsInfo(upsClient,response.upsData.upsInfo);
        }

        // This stays 0 when the body has no errorInfo.
        int errorCode = 0;
        if(response.upsData.errorInfo != null){
            errorCode = ErrorUtils.mapErrorCode(response.upsData.errorInfo.code);
        }

        UpsResultHolder resultHolder = new UpsResultHolder(response.upsData, extraList, timingStats, UpsClient.parseVideoInfo(upsClient, response.upsData));
        resultHolder.setUrl(EncryptKeyHelper.getNonce());
        resultHolder.setData(response.responseData);
        if(response.requestParams != null)
            resultHolder.setHeaders(response.requestParams.headers);
        resultHolder.setHttpCode(response.errorCode);
        resultHolder.setTimeCost(errorCode);
        UpsClient.notifySuccess(upsClient,callback,resultHolder);
    }
}

package app.zalnotor;

import android.os.SystemClock;
import android.text.TextUtils;

import com.youku.ups.common.ErrorCodeType;
import com.youku.ups.request.RequestType;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import d.q.n.e.model.RequestParams;
import app.ups.model.TimingStats;
import app.ups.model.UpsCallback;
import app.ups.model.ZalnoTorContext;
import d.q.n.e.model.ErrorUtils;
import app.ups.request.net.http.ZalnoTor;
import app.ups.request.net.http.UpsResponse;
import app.ups.util.EncryptKeyHelper;
import app.ups.request.util.HevcUtils;
import app.ups.util.UpsConfig;
import app.ups.util.UpsLog;
import app.ups.util.UrlUtils;

import java.util.List;

public class UpsRetryRequestTask implements Runnable {

    public final UpsClient upsClient;
    public final RequestParams upsGetInfo;
    public final String vid;
    public final UpsCallback callback;
    public final List extraList;

    public UpsRetryRequestTask(UpsClient upsClient, RequestParams upsGetInfo, String vid, UpsCallback callback, List extraList ){
        this.upsClient = upsClient;
        this.upsGetInfo = upsGetInfo;
        this.vid = vid;
        this.callback = callback;
        this.extraList = extraList;
    }

    @Override
    public void run() {

        // The priority becomes NORM_PRIORITY + 1, i.e. 6, and stays on this thread after run
        // returns. The flag is read before the options below are applied, so it reflects earlier
        // options.
        if(UpsConfig.getInstance().isEnabled("thread_level",1)){
            LogProviderAsmProxy.e("", "[Performance] requesetUpsInfo level UI+1");
            Thread.currentThread().setPriority(Thread.NORM_PRIORITY + 1);
        } else {
            LogProviderAsmProxy.e("", "[Performance] requesetUpsInfo level normal");
        }

        if(upsGetInfo != null && upsGetInfo.options != null){
            UpsConfig.getInstance().update(upsGetInfo.options);
        }

        if (UpsClient.getClientIp(upsClient) == null) {
            UpsClient.setClientIp(upsClient, UrlUtils.getLocalIp(true));
        }

        // With videoQuality 1 and a token, the id becomes token + "_" + vid, e.g. "t" and "v" give
        // "t_v". That id is used for the ckey, the context and the request.
        String _vid = vid;
        if(upsGetInfo.videoQuality == 1 && !TextUtils.isEmpty(upsGetInfo.token)){
            _vid = upsGetInfo.token + "_" + _vid;
        }

        UpsLog.verbose("requestUpsInfo vid：" + _vid + "; utid: " + UpsClient.getConfig(upsClient).getTtid() +"; clientIp: " + UpsClient.getClientIp(upsClient) +"; clientTs: " + UpsClient.getClientTs(upsClient));
        if(!TextUtils.isEmpty(upsGetInfo.queryString)){
            UpsClient.getConfig(upsClient).setCacheKey(upsGetInfo.queryString);
        }

        UpsLog.debug("ccode: " + UpsClient.getConfig(upsClient).getCacheKey());
        UpsClient.setUpsInfo(upsClient, new ZalnoTorContext());
        UpsClient.getUpsInfo(upsClient).vid = _vid;
        if(upsGetInfo != null && upsGetInfo.language != null){
            UpsClient.getUpsInfo(upsClient).language = upsGetInfo.language;
        }

        long timeGenerateCkey = 0L;
        String ckey = "";

        if (upsGetInfo.videoQuality != 1) {
            long t0 = SystemClock.elapsedRealtime();
            // Here the ckey is derived from _vid, not from imei and host.
            ckey = UpsClient.generateCkey(upsClient, _vid);
            if (ckey == null) {
                UpsClient.notifyFailure(upsClient, callback, ErrorCodeType.LOCAL_ERROR, 28002, "", null);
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
                _vid,
                UpsClient.getConfig(upsClient).getCacheKey(),
                UpsClient.getConfig(upsClient).getAppKey()
        );

        if (UpsClient.isCanRetry(upsClient)) {
            zalnoTor.keyIndex = EncryptKeyHelper.getKeyIndex(UpsClient.getConfig(upsClient).getContext());
            zalnoTor.encryptKey = EncryptKeyHelper.getEncryptKey(UpsClient.getConfig(upsClient).getContext(), UpsClient.getConfig(upsClient).getExtraParams());
        }

        List extraList = this.extraList == null ? UpsClient.getCodecList(upsClient) : this.extraList;
        if (upsGetInfo != null) {
            zalnoTor.params = (RequestParams) upsGetInfo.clone();
        }

        if (!(zalnoTor.params.format == 1 &&
                HevcUtils.isHevcSupported())
                && !zalnoTor.params.isLive) {
            // 若不需要h265则清空Format
            zalnoTor.params.format = -1;
        } else {
            UpsLog.info("need request h265 video");
            zalnoTor.params.format = 1;
        }
        UpsLog.debug("upsGetInfo.params.h265: " + zalnoTor.params.format);

        // Caps the number of retries at 5. This mutates the caller's RequestParams, as does the
        // decrement in the loop.
        if (upsGetInfo.pageNo > 5) {
            upsGetInfo.pageNo = 5;
        }

        // The count must start at 0: segmentIndex counts from 0, and the skip-sleep check below
        // relies on the first attempt bringing it to 1.
        UpsClient.setRetryCount(upsClient, 0);

        // Trial requests switch to MTOP only when the config supplies an Mtop instance. Non-trial
        // requests are moved off MTOP onto OkHttp or Android HTTP.
        if (upsGetInfo.isTrial) {
            if (UpsClient.getRequestType(upsClient) != RequestType.MTOP &&
                    UpsClient.getConfig(upsClient).getMtop() != null) {
                // Prefer to use Mtop Request when trial
                UpsClient.setRequestType(upsClient, RequestType.MTOP);
                if (UpsClient.getMtopRequest(upsClient) == null) {
                    UpsClient.initRequest(upsClient, UpsClient.getRequestType(upsClient));
                }
            }
        } else if (UpsClient.getRequestType(upsClient) == RequestType.MTOP) {
            UpsClient.setRequestType(upsClient, UpsClient.getConfig(upsClient).getOkHttpClient() != null
                    ? RequestType.OKHTTP : RequestType.ANDROIDHTTP);

            if (UpsClient.getOkHttpRequest(upsClient) == null) {
                UpsClient.initRequest(upsClient, UpsClient.getRequestType(upsClient));
            }
        }
        UpsLog.debug("upsGetInfo.params.useMtopRequest: " + upsGetInfo.isTrial +  ", " + UpsClient.getRequestType(upsClient));

        // With pageNo 1 the loop below runs twice: once on MTOP, then once on the HTTP fallback.
        if (UpsClient.getRequestType(upsClient) == RequestType.MTOP && upsGetInfo.pageNo < 1) {
            // Mtop requests get at least two attempts
            upsGetInfo.pageNo = 1;
        }

        // The loop runs up to pageNo + 1 times, e.g. 6 with the cap of 5. On exhaustion, the last
        // response is used.
        UpsResponse response;
        do {
            UpsLog.debug("doUpsInfoRequest retryTimesInOneConnect: " + upsGetInfo.pageNo + ",retryDuration:" + upsGetInfo.timeout);

            zalnoTor.params.segmentIndex = UpsClient.getRetryCount(upsClient);
            UpsClient.incrementRetryCount(upsClient);
            response = UpsClient.dispatchRequest(upsClient, zalnoTor);
            UpsClient.applyDebugError(upsClient, response);

            if (response.success) {
                break;
            }

            --upsGetInfo.pageNo;

            // After a failed first MTOP attempt the retry goes out at once. Every other failure
            // waits timeout milliseconds, which must not be negative or Thread.sleep throws.
            if(UpsClient.getRequestType(upsClient) != RequestType.MTOP || UpsClient.getRetryCount(upsClient) != 1 ) {
                try {
                    Thread.sleep(upsGetInfo.timeout);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Any MTOP failure falls back to HTTP for all remaining attempts.
            if (UpsClient.getRequestType(upsClient) == RequestType.MTOP){
                UpsClient.setRequestType(upsClient, UpsClient.getConfig(upsClient).getOkHttpClient() != null
                        ? RequestType.OKHTTP : RequestType.ANDROIDHTTP);

                if (UpsClient.getOkHttpRequest(upsClient) == null) {
                    UpsClient.initRequest(upsClient, UpsClient.getRequestType(upsClient));
                }
            }
        } while (upsGetInfo.pageNo >= 0);

        if (response.upsData == null) {
            UpsLog.warn("doUpsInfoRequest fail, has error:" + response.errorCode + ", mtop: " + UpsClient.getRequestType(upsClient) + " ;msg:" + response.errorMessage + ";data:" + response.responseData);
            String reMsg;
            if(response.errorDetail != null){
                reMsg = response.errorMessage + ":" + response.errorDetail;
            }else{
                reMsg = response.errorMessage;
            }
            response.errorCode = ErrorUtils.mapErrorCode(response.errorCode);
            // Unlike the single-attempt task, failures here are also reported through
            // reportUpsError before the callback fires.
            UpsClient.reportUpsError(upsClient,response.errorCode, reMsg, response.url, response.retryCount, response.responseData);
            UpsClient.notifyFailure(upsClient, callback, response.errorType, response.errorCode, reMsg, null);
            return;
        }

        TimingStats timingStats = new TimingStats(timeGenerateCkey, response.connectTime, response.requestTime, response.responseTime);
        UpsLog.debug("[Performance] UpsTimeCosts, total time: " + timingStats.getTotalTime() + " ms" + ", mtop: " + UpsClient.getRequestType(upsClient));
        if (response.upsData.props != null) {
            String reqType = (upsGetInfo.isTrial ? "MTOP" : "HTTP") + "_" + UpsClient.getRequestType(upsClient);
            response.upsData.props.put("ups_request_type", reqType);
            // The retry count comes from the response, not from this task's counter.
            response.upsData.props.put("ups_retry_count", String.valueOf(response.retryCount));
        }
        //有返回，表示服务器返回正确
        if (response.upsData.errorInfo != null && response.upsData.errorInfo.code != 0) {
            UpsLog.warn("doUpsInfoRequest onSuccess, but has error:" + response.upsData.errorInfo.code);
            String errMsg = response.upsData.errorInfo.message;
            response.errorType = ErrorCodeType.UPS_ERROR;
            int code = ErrorUtils.mapErrorCode(response.upsData.errorInfo.code);
            UpsClient.reportUpsError(upsClient,code, errMsg, response.url, response.retryCount, null);
            UpsResultHolder upsResultHolder = new UpsResultHolder(response.upsData, extraList, timingStats, null);
            upsResultHolder.setUrl(EncryptKeyHelper.getNonce());
            upsResultHolder.setData(response.responseData);

            if (response.requestParams != null) {
                upsResultHolder.setHeaders(response.requestParams.headers);
            }
            upsResultHolder.setHttpCode(response.errorCode);

            upsResultHolder.setTimeCost(code);
            UpsClient.notifyFailure(upsClient, callback, response.errorType, code, errMsg, upsResultHolder);
            return;
        }

        UpsLog.info("doUpsInfoRequest onSuccess,  " + UpsClient.getRequestType(upsClient));

        if (UpsClient.isCanRetry(upsClient)) {
            UpsClient.fillUpsInfo(upsClient, response.upsData.upsInfo);
        }

        // This stays 0 when the body has no errorInfo.
        int errorCode = 0;
        if(response.upsData.errorInfo != null){
            errorCode = ErrorUtils.mapErrorCode(response.upsData.errorInfo.code);
        }

        UpsResultHolder result = new UpsResultHolder(response.upsData, extraList, timingStats, UpsClient.parseVideoInfo(upsClient, response.upsData));
        result.setUrl(EncryptKeyHelper.getNonce());
        result.setData(response.responseData);
        if (response.requestParams != null) {
            result.setHeaders(response.requestParams.headers);
        }
        result.setHttpCode(response.errorCode);
        result.setTimeCost(errorCode);
        UpsClient.notifySuccess(upsClient, callback, result);
    }
}

/*
 * Runs a UPS info request with retries and channel fallback as a Runnable. It applies request
 * options to the global UpsConfig, prepares the shared UpsClient state, and builds a ZalnoTor
 * whose ckey comes from the vid (prefixed with the token for quality 1). It picks MTOP for trial
 * requests or an HTTP sender otherwise, then dispatches in a loop until a response succeeds or the
 * pageNo budget runs out. The last response decides the outcome: errors go to
 * reportUpsErrorInstance and then to the callback, and successes go to notifySuccessInstance.
 */
package app.zalnotor;

import android.os.SystemClock;
import android.text.TextUtils;

import com.youku.ups.common.ErrorCodeType;
import com.youku.ups.request.RequestType;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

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
import app.ups.util.UpsConfig;
import app.ups.util.UpsLog;
import app.ups.util.UrlUtils;

import java.util.List;

public class UpsRetryRequestTask implements Runnable {

    public final UpsClient upsClient;
    public final ZalnoTorParams upsGetInfo;
    public final String vid;
    public final UpsCallback callback;
    public final List extraList;

    public UpsRetryRequestTask(UpsClient upsClient, ZalnoTorParams upsGetInfo, String vid, UpsCallback callback, List extraList ){
        this.upsClient = upsClient;
        this.upsGetInfo = upsGetInfo;
        this.vid = vid;
        this.callback = callback;
        this.extraList = extraList;
    }

    @Override
    public void run() {

        // When the thread_level switch is on, the worker thread runs at NORM_PRIORITY + 1, which
        // is 6. The switch is read before the request options below are applied, so those options
        // cannot change it for this run.
        if(UpsConfig.getInstance().isEnabled("thread_level",1)){
            LogProviderAsmProxy.e("", "[Performance] requesetUpsInfo level UI+1");
            Thread.currentThread().setPriority(Thread.NORM_PRIORITY + 1);
        } else {
            LogProviderAsmProxy.e("", "[Performance] requesetUpsInfo level normal");
        }

        // Options are merged into the global UpsConfig singleton, so they also affect later
        // lookups made by other requests.
        if(upsGetInfo != null && upsGetInfo.options != null){
            UpsConfig.getInstance().update(upsGetInfo.options);
        }

        // The local IP is looked up only when the client has none cached, and the result stays on
        // the client.
        if (upsClient.clientIp == null) {
            upsClient.clientIp = UrlUtils.getLocalIp(true);
        }

        // For quality 1 with a token, the id used below in the log, the context and the request is
        // token, underscore, vid: token "t9" and vid "v1" give "t9_v1".
        String _vid = vid;
        if(upsGetInfo.videoQuality == 1 && !TextUtils.isEmpty(upsGetInfo.token)){
            _vid = upsGetInfo.token + "_" + _vid;
        }

        UpsLog.verbose("requestUpsInfo vid：" + _vid + "; utid: " + upsClient.config.getTtid() +"; clientIp: " + upsClient.clientIp +"; clientTs: " + upsClient.clientTs);
        // A non-empty queryString replaces the cache key on the shared config, so it stays in
        // effect for later requests; an empty or null one keeps the old key.
        if(!TextUtils.isEmpty(upsGetInfo.queryString)){
            upsClient.config.setCacheKey(upsGetInfo.queryString);
        }

        UpsLog.debug("ccode: " + upsClient.config.getCacheKey());
        upsClient.upsInfo = new ZalnoTorContext();
        upsClient.upsInfo.vid = _vid;
        if(upsGetInfo != null && upsGetInfo.language != null){
            upsClient.upsInfo.language = upsGetInfo.language;
        }

        long timeGenerateCkey = 0L;
        String ckey = "";

        // Quality 1 skips ckey generation, leaving an empty ckey and a ckey time of 0. Other
        // qualities derive the ckey from _vid, and a null result ends the task with local error
        // 28002.
        if (upsGetInfo.videoQuality != 1) {
            long t0 = SystemClock.elapsedRealtime();
            ckey = upsClient.generateCkey(_vid);
            if (ckey == null) {
                upsClient.notifyFailureInstance(callback, ErrorCodeType.LOCAL_ERROR, 28002, "", null);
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
                _vid,
                upsClient.config.getCacheKey(),
                upsClient.config.getAppKey()
        );

        // The key index and encrypted client key are added only when canRetry is set.
        if (upsClient.canRetry) {
            zalnoTor.keyIndex = EncryptKeyHelper.getKeyIndex(upsClient.config.getContext());
            zalnoTor.encryptRClient = EncryptKeyHelper.getEncryptKey(upsClient.config.getContext(), upsClient.config.getExtraParams());
        }

        // Codecs passed to this task take precedence over the client's codecList.
        List extraList = this.extraList == null ? upsClient.codecList : this.extraList;
        if (upsGetInfo != null) {
            zalnoTor.requestParams = (ZalnoTorParams) upsGetInfo.clone();
        }

        // Live requests always get format 1; others keep 1 only if it was requested and HEVC
        // decoding is supported, else they get -1.
        if (!(zalnoTor.requestParams.format == 1 &&
                DecoderSupport.isHevcSupported())
                && !zalnoTor.requestParams.isLive) {
            // 若不需要h265则清空Format
            zalnoTor.requestParams.format = -1;
        } else {
            UpsLog.info("need request h265 video");
            zalnoTor.requestParams.format = 1;
        }
        UpsLog.debug("upsGetInfo.params.h265: " + zalnoTor.requestParams.format);

        // Caps the number of retries at 5. This mutates the caller's ZalnoTorParams, as does the
        // decrement in the loop.
        if (upsGetInfo.pageNo > 5) {
            upsGetInfo.pageNo = 5;
        }

        // retryCount counts attempts on the client. Each attempt sends the current count as
        // segmentIndex and then increments it, so the first attempt carries 0, the second 1, and
        // so on.
        upsClient.retryCount = 0;

        // Trial requests switch to MTOP when the config has an Mtop instance, creating the mtop
        // sender if none exists. Non-trial requests left on MTOP fall back to OKHTTP or
        // ANDROIDHTTP.
        if (upsGetInfo.isTrial) {
            if (upsClient.requestType != RequestType.MTOP &&
                    upsClient.config.getMtop() != null) {
                // Prefer to use Mtop Request when trial
                upsClient.requestType = RequestType.MTOP;
                if (upsClient.mtopRequest == null) {
                    upsClient.setRequestType(upsClient.requestType);
                }
            }
        } else if (upsClient.requestType == RequestType.MTOP) {
            upsClient.requestType = upsClient.config.getOkHttpClient() != null
                    ? RequestType.OKHTTP : RequestType.ANDROIDHTTP;

            if (upsClient.okHttpRequest == null) {
                upsClient.setRequestType(upsClient.requestType);
            }
        }
        UpsLog.debug("upsGetInfo.params.useMtopRequest: " + upsGetInfo.isTrial +  ", " + upsClient.requestType);

        if (upsClient.requestType == RequestType.MTOP && upsGetInfo.pageNo < 1) {
            // Mtop requests get at least two attempts
            upsGetInfo.pageNo = 1;
        }

        UpsResponse response;
        // The loop makes pageNo + 1 attempts, counted after the cap and floor above: pageNo 0
        // gives one try and 5 gives six. A negative value still gives one try, because the check
        // comes after the first dispatch.
        do {
            UpsLog.debug("doUpsInfoRequest retryTimesInOneConnect: " + upsGetInfo.pageNo + ",retryDuration:" + upsGetInfo.timeout);

            zalnoTor.requestParams.segmentIndex = upsClient.retryCount;
            upsClient.retryCount++;
            response = upsClient.dispatchRequestInstance(zalnoTor);
            upsClient.applyDebugErrorInstance(response);

            // A successful response ends the loop at once, without sleeping or decrementing.
            if (response.success) {
                break;
            }

            --upsGetInfo.pageNo;

            // The task waits upsGetInfo.timeout milliseconds between attempts, except after the
            // first MTOP attempt, so a failed MTOP call moves to HTTP without delay.
            if(upsClient.requestType != RequestType.MTOP || upsClient.retryCount != 1 ) {
                try {
                    Thread.sleep(upsGetInfo.timeout);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    break;
                }
            }

            // After a failed MTOP attempt, the remaining attempts use OKHTTP or ANDROIDHTTP.
            if (upsClient.requestType == RequestType.MTOP){
                upsClient.requestType = upsClient.config.getOkHttpClient() != null
                        ? RequestType.OKHTTP : RequestType.ANDROIDHTTP;

                if (upsClient.okHttpRequest == null) {
                    upsClient.setRequestType(upsClient.requestType);
                }
            }
        } while (upsGetInfo.pageNo >= 0);

        // No data after the loop means failure. The message gets ":detail" appended when a detail
        // exists, the code is mapped, and the error is reported with the URL, segmentIndex and
        // body before the callback is told.
        if (response.data == null) {
            UpsLog.warn("doUpsInfoRequest fail, has error:" + response.errorCode + ", mtop: " + upsClient.requestType + " ;msg:" + response.errorMessage + ";data:" + response.body);
            String reMsg;
            if(response.errorDetail != null){
                reMsg = response.errorMessage + ":" + response.errorDetail;
            }else{
                reMsg = response.errorMessage;
            }
            response.errorCode = ErrorUtils.mapErrorCode(response.errorCode);
            upsClient.reportUpsErrorInstance(response.errorCode, reMsg, response.url, response.segmentIndex, response.body);
            upsClient.notifyFailureInstance(callback, response.errorType, response.errorCode, reMsg, null);
            return;
        }

        // The total time combines ckey generation with the network, server and JSON costs of the
        // final response.
        TimingStats timingStats = new TimingStats(timeGenerateCkey, response.netCostMs, response.serverCostMs, response.jsonCostMs);
        UpsLog.debug("[Performance] UpsTimeCosts, total time: " + timingStats.getTotalTime() + " ms" + ", mtop: " + upsClient.requestType);
        // Besides the channel tag, the extras record the final response's segmentIndex as
        // ups_retry_count.
        if (response.data.extras != null) {
            String reqType = (upsGetInfo.isTrial ? "MTOP" : "HTTP") + "_" + upsClient.requestType;
            response.data.extras.put("ups_request_type", reqType);
            response.data.extras.put("ups_retry_count", String.valueOf(response.segmentIndex));
        }
        //有返回，表示服务器返回正确
        if (response.data.error != null && response.data.error.code != 0) {
            UpsLog.warn("doUpsInfoRequest onSuccess, but has error:" + response.data.error.code);
            String errMsg = response.data.error.message;
            response.errorType = ErrorCodeType.UPS_ERROR;
            int code = ErrorUtils.mapErrorCode(response.data.error.code);
            upsClient.reportUpsErrorInstance(code, errMsg, response.url, response.segmentIndex, null);
            app.player.zalnotor.UpsResponse upsResultHolder = new app.player.zalnotor.UpsResponse(response.data, extraList, timingStats, null);
            upsResultHolder.setUrl(EncryptKeyHelper.getNonce());
            upsResultHolder.setData(response.body);

            if (response.requestParams != null) {
                upsResultHolder.setHeaders(response.requestParams.headers);
            }
            upsResultHolder.setHttpCode(response.errorCode);

            upsResultHolder.setTimeCost(code);
            upsClient.notifyFailureInstance(callback, response.errorType, code, errMsg, upsResultHolder);
            return;
        }

        UpsLog.info("doUpsInfoRequest onSuccess,  " + upsClient.requestType);

        // Any error object left here has code 0; it is mapped and stored through setTimeCost.
        int errorCode = 0;
        if(response.data.error != null){
            errorCode = ErrorUtils.mapErrorCode(response.data.error.code);
        }

        // fillUpsInfoInstance runs only when canRetry is set; otherwise the fourth value is null.
        app.player.zalnotor.UpsResponse result = new app.player.zalnotor.UpsResponse(response.data, extraList, timingStats, upsClient.canRetry ? upsClient.fillUpsInfoInstance(response.data) : null);
        result.setUrl(EncryptKeyHelper.getNonce());
        result.setData(response.body);
        if (response.requestParams != null) {
            result.setHeaders(response.requestParams.headers);
        }
        result.setHttpCode(response.errorCode);
        result.setTimeCost(errorCode);
        upsClient.notifySuccessInstance(callback, result);
    }
}

/*
 * Turns the answer to one parameterised request into a notification on ups.config, under the given
 * tag and source key. On success it rejects trial content, picks a stream, and sends a one-item
 * list along with play info, the online flag and the serialised request params. A missing stream
 * or an error goes to notifyResult with a type, code and message.
 */
package app.ups.dao;

import android.text.TextUtils;

import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.bluray.ups.bean.UpsItem;
import com.youku.bluray.ups.bean.UpsResultForHaier;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.ups.common.ErrorCodeType;

import app.player.zalnotor.UpsResult;
import app.ups.model.UpsCallback;
import app.ups.model.ZalnoTorParams;
import app.player.ups.data.StreamInfo;
import app.player.ups.data.TrialInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZalnoTorCallback implements UpsCallback {
    public final UpsDao ups;
    public final String tag;
    public final Map params;
    public final ZalnoTorParams requestParams;
    public final String sourceKey;

    public ZalnoTorCallback(
            UpsDao ups,
            Map params,
            String tag,
            String sourceKey,
            ZalnoTorParams zalnoTorParams) {
        this.ups = ups;
        this.params = params;
        this.tag = tag;
        this.sourceKey = sourceKey;
        requestParams = zalnoTorParams;
    }

    @Override
    public void onSuccess(UpsResult upsResult) {
        List<StreamInfo> streamSet = upsResult.getStreams();
        TrialInfo streamSecurities = upsResult.getStreamSecurity();
        String isOnlineStr = (String) params.get("isOnline");
        // A missing isOnline entry parses as false, as does any text other than "true" ignoring
        // case.
        boolean isOnline = Boolean.parseBoolean(isOnlineStr);

        // Trial content is rejected when the account is logged in or the request is offline. A
        // logged-out online request with a trial still goes on to stream selection.
        if (streamSecurities != null && streamSecurities.trial != null && (AccountProxy.getProxy().isLogin() || !isOnline)) {
            ups.config.notifyResult(tag, sourceKey, -1, -4012, "付费视频，用户无权观看");
            return;
        }

        String wantStreamType = (String) params.get("stream_type");

        StreamInfo res = null;
        // When stream_type is given, only an exact match counts and there is no size fallback, so
        // an absent type ends in the no-stream result.
        if (!TextUtils.isEmpty(wantStreamType)) {
            for (StreamInfo stream : streamSet) {
                if (stream.getStreamType().equals(wantStreamType)) {
                    res = stream;
                    break;
                }
            }
        } else if (!streamSet.isEmpty()) {
            res = streamSet.get(0);
            for (StreamInfo stream : streamSet) {
                Log.d("UPSDao", "size=" + stream.size);
                if (res.size > stream.size && UpsDao.sortOrder == UpsDao.ORDER_DESC || res.size < stream.size && UpsDao.sortOrder == UpsDao.ORDER_ASC) {
                    res = stream;
                }
            }
        }

        if (res == null) {
            // Type -1 marks results raised here rather than from an ErrorCodeType; code 1 goes
            // with the no-stream message.
            ups.config.notifyResult(tag, sourceKey, -1, 1, "没有流");
            return;
        }
        List<UpsItem> results = new ArrayList<>();
        results.add(ups.buildUpsItem(params, upsResult, res));

        UpsResultForHaier data = new UpsResultForHaier();
        data.list = results;
        data.showVideoType = upsResult.getPlayInfo().showVideoType;
        data.isOnline = isOnline;
        data.onlineParams = ups.serializeParams(requestParams);
        ups.config.notifySuccess(tag, sourceKey, data);
    }

    @Override
    public void onError(ErrorCodeType type, int errorCode, String errorMsg, UpsResult upsResult) {
        String msg = ups.resolveErrorMessage(errorCode, errorMsg);
        // A null type is passed on as -1, matching the local rejections above.
        ups.config.notifyResult(tag, sourceKey, type != null ? type.ordinal() : -1, errorCode, msg);
        if (DebugConfig.isDebug()) {
            Log.d("UPSDao", "getUps Request Failed , errorCodeType = " + type + " ,code = " + errorCode + " , message = " + msg);
        }
    }
}

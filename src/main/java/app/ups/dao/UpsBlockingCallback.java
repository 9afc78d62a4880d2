/*
 * Handles one request's answer for a caller waiting on UpsDao.lock. It picks one stream from the
 * result, appends a new UpsItem carrying that stream's playback details to a shared results list,
 * and wakes every waiter whether the request succeeded or failed.
 */
package app.ups.dao;

import com.youku.bluray.ups.bean.UpsItem;
import com.youku.bluray.ups.bean.UpsResultInfo;
import com.youku.bluray.ups.bean.UpsTrial;
import com.youku.tv.uiutils.log.Log;
import com.youku.ups.common.ErrorCodeType;

import app.player.zalnotor.UpsResult;
import app.ups.model.UpsCallback;
import app.player.ups.data.StreamInfo;
import app.player.ups.data.TrialInfo;

import java.util.List;

public class UpsBlockingCallback implements UpsCallback {
    public final UpsDao ups;
    public final UpsItem item;
    /**
     * Shared with the waiting caller, which reads it after being notified.
     */
    public final List results;

    public UpsBlockingCallback(
            UpsDao ups,
            UpsItem item,
            List results) {
        this.ups = ups;
        this.item = item;
        this.results = results;
    }

    @Override
    public void onSuccess(UpsResult upsResult) {
        Log.d("UPSDao", "get ups success " + item.index);

        List<StreamInfo> streamSet = upsResult.getStreams();
        TrialInfo trialInfo = upsResult.getStreamSecurity();
        new UpsTrial();

        // A trial marker empties the result's stream list, so no item is added and only the notify
        // below runs.
        if (trialInfo != null && trialInfo.trial != null) {
            streamSet.clear();
        }

        StreamInfo res = null;

        for (StreamInfo stream : streamSet) {
            // An exact match on the item's requested stream type wins outright.
            if (stream.getStreamType().equals(item.streamType)) {
                res = stream;
                break;
            }
        }
        // Without a match, size decides: ORDER_DESC keeps the smallest stream and ORDER_ASC the
        // largest. For sizes 3, 1, 2 under ORDER_DESC, res goes from 3 to 1 and stays there.
        if (res == null && !streamSet.isEmpty()) {
            res = streamSet.get(0);
            for (StreamInfo stream : streamSet) {
                Log.d("UPSDao", "size=" + stream.size);
                if (res.size > stream.size && UpsDao.sortOrder == UpsDao.ORDER_DESC || res.size < stream.size && UpsDao.sortOrder == UpsDao.ORDER_ASC) {
                    res = stream;
                }
            }
        }
        if (res != null) {
            UpsResultInfo upsResultInfo = new UpsResultInfo();
            upsResultInfo.copyright_key = res.getCopyright().getKey();
            upsResultInfo.encryptR_server = res.encryptRServer;
            upsResultInfo.R1 = upsResult.getUrl();
            upsResultInfo.m3u8 = res.getM3u8();
            upsResultInfo.streamType = res.getStreamType();
            upsResultInfo.videoSize = res.getVideoSize();
            upsResultInfo.drmType = res.drmType;
            upsResultInfo.audioLanguage = res.audioLanguage;
            upsResultInfo.milliSecondsVideo = res.getMilliSecondsVideo();
            if (upsResult.getVideoInfo().types != null) {
                upsResultInfo.videoTypes = upsResult.getVideoInfo().types.toString();
            }

            // Only vid, index and the result info are carried into the new item.
            UpsItem upsItem = new UpsItem();
            upsItem.vid = item.vid;
            upsItem.index = item.index;
            upsItem.upsResultInfo = upsResultInfo;
            results.add(upsItem);
        }

        // notifyAll must be called while holding the monitor, or it throws
        // IllegalMonitorStateException.
        synchronized (ups.lock) {
            ups.lock.notifyAll();
        }
    }

    @Override
    public void onError(ErrorCodeType type, int errorCode, String errorInfo, UpsResult upsResult) {
        Log.d("UPSDao", "get ups error" + item.index + errorInfo);
        // An error adds nothing but still wakes the waiter, which then finds no entry for this
        // item.
        synchronized (ups.lock) {
            ups.lock.notifyAll();
        }
    }
}

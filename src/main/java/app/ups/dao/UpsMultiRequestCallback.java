/*
 * Handles one of several requests that share a results list, a one-slot callback array and a
 * one-slot pending counter. Each success adds an item for its chosen stream. Each answer
 * decrements the counter under UpsDao.staticLock, and the answer that brings it to zero sorts the
 * results by index and delivers them all through onSuccess. Error code -4012 also clears the
 * shared callback slot.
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

import java.util.Collections;
import java.util.List;

public class UpsMultiRequestCallback implements UpsCallback {
    public final UpsDao ups;
    public final UpsItem item;
    public final List results;
    /**
     * One-slot arrays let every callback in the batch share, and null out, the same receiver and
     * count.
     */
    public final UpsDao.UpsResultCallback[] callbacks;
    public final int[] pendingCount;

    public UpsMultiRequestCallback(UpsDao ups, UpsItem item, UpsDao.UpsResultCallback[] callbacks, List results, int[] pendingCount) {
        this.ups = ups;
        this.item = item;
        this.callbacks = callbacks;
        this.results = results;
        this.pendingCount = pendingCount;
    }

    @Override
    public void onSuccess(UpsResult upsResult) {
        Log.d("UPSDao", "get ups success " + item.index);

        // A null slot, as left behind by a -4012 error, makes this answer report nothing and skip
        // the counter.
        if (callbacks[0] == null)
            return;

        TrialInfo trialInfo = upsResult.getStreamSecurity();
        new UpsTrial();

        if (trialInfo != null && trialInfo.trial != null) {
            // Trial content is reported as error -4012 for this item, and no item is added.
            callbacks[0].onError(item.index, -4012, "付费视频，用户无权观看");
            return;
        }

        List<StreamInfo> streamSet = upsResult.getStreams();
        StreamInfo res = null;

        for (StreamInfo stream : streamSet) {
            if (stream.getStreamType().equals(item.streamType)) {
                res = stream;
                break;
            }
        }
        // Same size rule as the other callbacks: for sizes 5, 2, 8 under ORDER_ASC, res moves from
        // 5 to 8.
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

            UpsItem upsItem = new UpsItem();
            upsItem.vid = item.vid;
            upsItem.index = item.index;
            // diskId and defTry are carried over as well as vid and index.
            upsItem.diskId = item.diskId;
            upsItem.defTry = item.defTry;

            upsItem.upsResultInfo = upsResultInfo;
            results.add(upsItem);
        }

        // Only the decrement and the zero check are guarded. The sort and report run after the
        // lock is released, done by the answer that saw the count fall to zero or below.
        synchronized (UpsDao.staticLock) {
            pendingCount[0]--;
            Log.d("UPSDao", "requestTimes" + pendingCount[0]);
            if (pendingCount[0] > 0) {
                return;
            }
        }
        Collections.sort(results, new UpsItemIndexComparator(this));
        Log.d("UPSDao", "onUpsResult" + results);
        callbacks[0].onSuccess(results);
    }

    @Override
    public synchronized void onError(ErrorCodeType type, int errorCode, String errorMsg, UpsResult upsResult) {
        Log.d("UPSDao", "get ups error" + item.index);
        String msg = ups.resolveErrorMessage(errorCode, errorMsg);

        if (callbacks[0] == null)
            return;

        // -4012 reports the error and empties the shared slot without decrementing the counter, so
        // every later answer from the batch returns early.
        if (errorCode == -4012) {
            callbacks[0].onError(item.index, errorCode, msg);
            callbacks[0] = null;
        } else {
            // Any other error is reported for its item but still counts as an answer. If it is the
            // last answer, the collected successes are delivered, possibly as an empty list.
            callbacks[0].onError(item.index, errorCode, msg);

            synchronized (UpsDao.staticLock) {
                pendingCount[0]--;
                Log.d("UPSDao", "requestTimes" + pendingCount[0]);
                if (pendingCount[0] > 0) {
                    return;
                }
            }
            Collections.sort(results, new UpsItemIndexErrorComparator(this));
            Log.d("UPSDao", "onUpsResult" + results);
            callbacks[0].onSuccess(results);
        }
    }
}

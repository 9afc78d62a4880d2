/*
 * Handles the reply to one play-check request sent by UpsDao.checkPlayable. A result whose stream
 * security carries a restriction is reported as error -4012. Otherwise one stream is chosen and
 * copied into a new UpsItem, which is added to the shared results list before the whole list goes
 * to UpsResultCallback.onSuccess. Request errors pass through UpsDao.resolveErrorMessage and reach
 * UpsResultCallback.onError with the original item's index.
 */
package app.ups.dao;

import com.youku.bluray.ups.bean.UpsItem;
import com.youku.bluray.ups.bean.UpsResultInfo;
import com.youku.bluray.ups.bean.UpsTrial;
import com.youku.tv.uiutils.log.Log;
import com.youku.ups.common.ErrorCodeType;

import app.ups.model.UpsCallback;
import app.player.zalnotor.UpsResult;
import app.player.ups.data.StreamInfo;
import app.player.ups.data.TrialInfo;

import java.util.Iterator;
import java.util.List;

public class PlayCheckCallback implements UpsCallback {
    public final UpsItem item;
    public final UpsDao.UpsResultCallback callback;
    /**
     * checkPlayable creates this list empty for each call; onSuccess adds at most one item to it
     * and then passes it on.
     */
    public final List results;
    public final UpsDao dao;

    public PlayCheckCallback(UpsDao upsDao, UpsItem upsItem, UpsDao.UpsResultCallback upsResultCallback,
                             List list) {
        this.dao = upsDao;
        this.item = upsItem;
        this.callback = upsResultCallback;
        this.results = list;
    }

    @Override
    public void onSuccess(UpsResult ups) {
        Log.d("UPSDao", "get ups success " + this.item.index);
        TrialInfo ss = ups.getStreamSecurity();
        UpsTrial upsTrial = new UpsTrial();
        // Any non-null restriction ends the callback here: the list is left untouched and
        // onSuccess is never called.
        if (!(ss == null || ss.restriction == null)) {
            this.callback.onError(this.item.index, -4012, "付费视频，用户无权观看");
            return;
        }
        List<StreamInfo> streamInfos = ups.getStreams();
        StreamInfo streamInfo = null;
        Iterator it;
        StreamInfo info;
        // The first stream whose type equals the item's requested stream type wins and stops the
        // search.
        for (it = streamInfos.iterator(); it.hasNext();) {
            info = (StreamInfo) it.next();
            if (info.getStreamType().equals(this.item.streamType)) {
                streamInfo = info;
                break;
            }
        }
        // When no stream matched, the search starts from the first stream and keeps the smallest
        // size under ORDER_DESC or the largest under ORDER_ASC. For sizes 300, 100, 200 that gives
        // 100 or 300. An empty stream list leaves nothing chosen.
        if (streamInfo == null && !streamInfos.isEmpty()) {
            streamInfo = streamInfos.get(0);
            Iterator selectedStream;
            for (selectedStream = streamInfos.iterator(); selectedStream.hasNext();) {
                info = (StreamInfo) selectedStream.next();
                Log.d("UPSDao", "size=" + info.size);
                if (!(streamInfo.size <= info.size || UpsDao.sortOrder != UpsDao.ORDER_DESC)) {
                    streamInfo = info;
                }
                if (!(streamInfo.size >= info.size || UpsDao.sortOrder != UpsDao.ORDER_ASC)) {
                    streamInfo = info;
                }
            }
        }
        // If no stream was chosen, the callback still gets onSuccess, but with the list unchanged.
        if (streamInfo != null) {
            UpsResultInfo r = new UpsResultInfo();
            r.copyright_key = streamInfo.getCopyright().getKey();
            r.encryptR_server = streamInfo.encryptRServer;
            r.R1 = ups.getUrl();
            r.m3u8 = streamInfo.getM3u8();
            r.streamType = streamInfo.getStreamType();
            r.videoSize = streamInfo.getVideoSize();
            r.drmType = streamInfo.drmType;
            r.audioLanguage = streamInfo.audioLanguage;
            r.milliSecondsVideo = streamInfo.getMilliSecondsVideo();
            if (ups.getVideoInfo().types != null) {
                r.videoTypes = ups.getVideoInfo().types.toString();
            }
            // Only vid, index and the result info carry over to the new item; the requested stream
            // type and other fields do not.
            UpsItem updatedItem = new UpsItem();
            updatedItem.vid = this.item.vid;
            updatedItem.index = this.item.index;
            updatedItem.upsResultInfo = r;
            this.results.add(updatedItem);
        }
        this.callback.onSuccess(this.results);
    }

    @Override
    public synchronized void onError(ErrorCodeType errorCodeType, int errorCode, String s, UpsResult upsResult) {
        String errorMessage = this.dao.resolveErrorMessage(errorCode, s);
        Log.d("UPSDao", "get ups error" + this.item.index + errorMessage);
        this.callback.onError(this.item.index, errorCode, errorMessage);
    }
}

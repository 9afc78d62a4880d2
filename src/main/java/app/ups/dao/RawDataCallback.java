/*
 * Callback for the synchronous fireZalnoTor request. It copies the response into the caller's
 * UpsRawData and releases the one-count latch on both success and error.
 */
package app.ups.dao;

import com.youku.bluray.ups.bean.UpsRawData;
import com.youku.tv.uiutils.log.Log;
import com.youku.ups.common.ErrorCodeType;

import app.ups.model.UpsCallback;
import app.player.zalnotor.UpsResult;

import java.util.concurrent.CountDownLatch;

/**
 * This fills the shared UpsRawData and then releases the latch that fireZalnoTor waits on.
 */
public class RawDataCallback implements UpsCallback {
    public final UpsRawData rawData;
    public final CountDownLatch latch;
    public final UpsDao dao;

    public RawDataCallback(UpsDao upsDao, UpsRawData upsRawData, CountDownLatch countDownLatch) {
        this.dao = upsDao;
        this.rawData = upsRawData;
        this.latch = countDownLatch;
    }

    @Override
    public void onSuccess(UpsResult upsResult) {
        // The data is filled before countDown because the latch makes earlier writes visible to
        // the thread returning from await, and that thread returns rawData at once.
        this.dao.fillRawData(this.rawData, upsResult, true);
        this.latch.countDown();
        Log.v("UPSDao", "onRequestSucc upsRawData.R1:" + this.rawData.R1);
    }

    @Override
    public void onError(ErrorCodeType errorCodeType, int errorCode, String errorMsg, UpsResult upsResult) {
        // A failure may still carry a response. Without one the raw data stays as created, and the
        // latch is still released so the waiter does not sit out its 5 s timeout.
        if (upsResult != null) {
            this.dao.fillRawData(this.rawData, upsResult, false);
        }
        this.latch.countDown();
        Log.v("UPSDao", "onRequestFail type:" + errorCodeType + " code:" + errorCode + " msg:" + errorMsg + " upsInfoDelegate:" + upsResult);
    }
}

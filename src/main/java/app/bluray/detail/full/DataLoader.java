/*
 * Connects DetailRequester to one DataLoaderCallback. loadProgram starts a request with this
 * object as the listener, and each listener method forwards its event to the callback when one is
 * set. The data methods also keep the latest result for getDetailResult. A presenter passed to
 * setPresenter is kept only when it is a HeadItemBase, and it is refreshed at once. 800 ms after a
 * result whose source is "server", SecondDetailLoadTask asks that presenter for more detail nodes.
 * Set the callback before loadProgram, because events that arrive while it is null are dropped.
 * After release, events go nowhere.
 */
package app.bluray.detail.full;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.player.base.BasePresenter;
import app.player.detail.DataLoaderListener;
import app.player.detail.DetailDataResult;
import app.player.detail.DetailRequester;
import app.player.detail.HeadItemBase;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.model.entity.EButtonNode;
import com.yunos.tv.perf.TimeLogFree;

import java.util.List;

public class DataLoader implements DataLoaderListener {
    public boolean started = false;
    public String requestId;
    public String videoId;
    public Handler handler;
    public TimeLogFree timeLog = new TimeLogFree("TimeLog", "onCreate");

    public  interface DataLoaderCallback{
        void onDetailData(DetailDataResult detailDataResult);
        void onRefreshData(DetailDataResult detailDataResult);
        void onRecommendData(ENode eNode);
        void onToolBarData(List<EButtonNode> buttons);
        void onLoadError(Throwable throwable);
    }

    public  DataLoaderCallback callback;
    public DetailDataResult detailResult = null;
    public HeadItemBase presenter;

    /**
     * The RaptorContext and Intent arguments are not kept; the handler is bound to the main
     * looper, so tasks posted through it run on the main thread.
     */
    public DataLoader(RaptorContext raptorContext, String mRequestId, String mVideoId, Intent intent){
        requestId = mRequestId;
        videoId = mVideoId;
        handler = new Handler(Looper.getMainLooper());
        Log.d("DataLoaderManager", "mRequestId=" + this.requestId + ",mVideoId=" + this.videoId);
    }

    public void setCallback(DataLoaderCallback callback) {
        this.callback = callback;
    }

    public DetailDataResult getDetailResult() {
        return detailResult;
    }

    public void loadProgram() {
        Log.d("DataLoaderManager", "mRequestId=" + this.requestId + ",mVideoId=" + this.videoId);
        // The started flag is passed as it is; this class never sets it to true.
        DetailRequester.request(this.requestId, this.videoId, "", this.started, this);
    }

    public void startPresenter() {
        if(this.presenter != null)
            this.presenter.start(0);
    }

    public void refreshPresenter() {
        if(this.presenter!=null)
            this.presenter.refresh();
    }

    @Override
    public void showProgramWithInfo(DetailDataResult detailDataResult) {
        Log.d("DataLoaderManager", "showProgramWithInfo : ");
        if(detailDataResult != null) {
            Log.d("DataLoaderManager", "showProgramWithInfo srctype: " + detailDataResult.srcType);
            // The result is stored before the callback runs, so getDetailResult already returns it
            // inside onDetailData.
            detailResult = detailDataResult;
            if(callback!=null && detailResult!=null){
                callback.onDetailData(detailResult);
            }
            // Data from the server triggers loading of the remaining detail nodes
            if (detailDataResult != null && "server".equals(detailDataResult.srcType)) {
                // The task reads loader.presenter only when it runs, so a presenter set during the
                // 800 ms is used, and one released in that time makes the task do nothing.
                handler.postDelayed(new SecondDetailLoadTask(this), 800);
            }
        } else {
            Log.w("DataLoaderManager", "showProgramWithInfo detailDataResult null return: ");
        }
    }

    @Override
    public void showRecommendInfo(ENode eNode) {
        Log.d("DataLoaderManager", "showRecommendInfo : ");

        if(callback!=null){
            callback.onRecommendData(eNode);
        }
    }

    @Override
    public void showToolBar(List<EButtonNode> buttons) {
        Log.d("DataLoaderManager", "showToolBar : ");

        if(callback!=null){
            callback.onToolBarData(buttons);
        }
    }

    @Override
    public void updateViewAndRefreshProgram(DetailDataResult detailDataResult,String video_id) {
        Log.d("DataLoaderManager", "updateViewAndRefreshProgram : ");
        // Unlike showProgramWithInfo, a null result is stored and forwarded here; the video_id
        // argument is not used.
        detailResult = detailDataResult;
        if(callback!=null){
            callback.onRefreshData(detailResult);
        }
    }

    @Override
    public void errorOnLoadingProgram(Throwable t) {
        Log.d("DataLoaderManager", "errorOnLoadingProgram : ");
        if(callback!=null){
            callback.onLoadError(t);
        }
    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        Log.d("DataLoaderManager", "runOnUiThread : ");
        // With the handler made in the constructor, only a null runnable reaches the error log.
        if(this.handler != null && runnable!=null && this.handler.getLooper() == Looper.getMainLooper())
            this.handler.post(runnable);
        else
            Log.e("DataLoaderManager", "runOnUiThread error!");
    }

    @Override
    public void setPresenter(BasePresenter basePresenter) {
        Log.d("DataLoaderManager", "setPresenter : " + basePresenter);
        if (basePresenter instanceof HeadItemBase) {
            this.presenter = (HeadItemBase) basePresenter;
            this.presenter.refresh();
        }
    }

    public void release() {
        if(this.presenter!=null){
            this.presenter.destroy();
            // Clearing the presenter turns a pending SecondDetailLoadTask and later start or
            // refresh calls into no-ops.
            this.presenter = null;
        }

        this.callback = null;
    }
}

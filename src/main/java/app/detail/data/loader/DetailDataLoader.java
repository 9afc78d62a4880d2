/*
 * Requests one program's detail data through DetailDataHelper and forwards the results to a single
 * DataLoadListener. loadData passes this object as the callback, so the helper reports back
 * through the DetailDataCallback methods here. onProgramLoaded and onProgramUpdated store the
 * latest result in programResult before notifying the listener. runOnUiThread posts work to a
 * main-looper Handler, and setPresenter starts the presenter it is given when it is a
 * DetailPresenter. Results that arrive before setListener is called are not replayed to the
 * listener later.
 */
package app.detail.data.loader;

import android.os.Handler;
import android.os.Looper;

import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.model.entity.EButtonNode;
import com.yunos.tv.perf.TimeLogFree;

import app.player.detail.DetailDataCallback;
import app.player.detail.DetailDataHelper;
import app.player.detail.DetailDataResult;
import app.player.detail.DetailPresenter;
import app.player.base.BasePresenter;

import java.util.List;

/**
 * 加载节目数据
 */
public class DetailDataLoader implements DetailDataCallback {
    private final static String TAG = "DataLoaderManager";

    public String mRequestId;
    public String mVideoId;
    public DetailPresenter presenter;
    public DataLoadListener listener;

    public boolean useCache = false;
    /**
     * Splits are recorded around the loadDetail call so that its start and end appear in this
     * timing log.
     */
    public TimeLogFree timeLog=new TimeLogFree("TimeLog", "onCreate");
    public Handler handler;
    public DetailDataResult programResult = null;
    public String source;

    public DetailDataLoader(String mRequestId, String mVideoId, String source) {
        this.mRequestId = mRequestId;
        this.mVideoId = mVideoId;
        // The handler is bound to the main looper, so runnables posted through runOnUiThread run
        // on the UI thread from whatever thread the callback arrives on.
        handler = new Handler(Looper.getMainLooper());
        this.source = source;
        Log.d(TAG, "mRequestId=" + mRequestId + ",mVideoId=" + mVideoId);
    }

    /**
     * 加载详情
     **/
    public void loadData() {
        timeLog.addSplit("DetailDataHelper-loadData-start");
        // useCache is read at the time of this call, so it must be changed before loadData.
        // Results come back through the callback methods below on this object.
        DetailDataHelper.loadDetail(mRequestId, mVideoId, source, "", useCache, this);
        timeLog.addSplit("DetailDataHelper-loadData-end");
    }

    public void setListener(DataLoadListener listener) {
        this.listener = listener;
    }

    /**
     * 节目数据加载完成，仅服务端数据通知监听者
     */
    @Override
    public void onProgramLoaded(DetailDataResult detailData) {
        Log.d(TAG, "showProgramWithInfo : ");
        if (detailData != null) {
            Log.d(TAG, "showProgramWithInfo srctype: " + detailData.srcType);
            this.programResult = detailData;
            // Only results whose srcType is exactly "server" reach the listener. A result with any
            // other srcType, or a null one, is stored in programResult but not shown.
            if (listener!=null && programResult.srcType!=null && programResult.srcType.equals("server")){
                listener.onProgramShown(programResult);
            }
        } else {
            Log.w(TAG, "showProgramWithInfo detailDataResult null return: ");
        }
    }

    /**
     * 推荐数据回调
     */
    @Override
    public void onRecommendLoaded(ENode result) {
        Log.d(TAG, "showRecommendInfo : ");
    }

    /** 显示工具栏数据 **/
    @Override
    public void onToolBarLoaded(List<EButtonNode> eButtonNodes) {
        Log.d(TAG, "showToolBar : ");

        if (listener != null) {
            listener.onToolBarShown(eButtonNodes);
        }
    }

    @Override
    public void onProgramUpdated(DetailDataResult detailDataResult, String aVid) {
        Log.d(TAG, "updateViewAndRefreshProgram : ");
        // Unlike onProgramLoaded, no srcType filter or null check applies here: the result is
        // stored and passed on as it is.
        this.programResult = detailDataResult;
        if (listener != null) {
            listener.onProgramRefreshed(programResult);
        }
    }

    @Override
    public void onLoadError(Throwable throwable) {
        Log.d(TAG, "errorOnLoadingProgram : " + throwable + "11111");
        if (listener != null) {
            listener.onError(throwable);
        }
    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        Log.d(TAG, "runOnUiThread : ");
        // A post happens only when handler and runnable are both non-null and the handler runs on
        // the main looper. Otherwise the runnable is dropped and an error is logged.
        if (handler != null && runnable != null && handler.getLooper() == Looper.getMainLooper()) {
            handler.post(runnable);
        } else {
            Log.e(TAG, "runOnUiThread error!");
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        Log.d(TAG, "setPresenter : "+presenter);
        // Presenters of other types are ignored. A DetailPresenter is stored and started right
        // away, on every call.
        if (presenter instanceof DetailPresenter) {
            this.presenter = (DetailPresenter) presenter;
            this.presenter.start();
        }
    }

    /**
     * This loader calls these methods directly from its callbacks, without switching threads
     * itself.
     */
    public interface DataLoadListener {
        void onProgramShown(DetailDataResult detailData);
        void onError(Throwable throwable);
        void onToolBarShown(List<EButtonNode> eButtonNodes);
        void onProgramRefreshed(DetailDataResult detailData);
    }

}

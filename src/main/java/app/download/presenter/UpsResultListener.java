package app.download.presenter;

import com.youku.bluray.ups.bean.UpsResultForHaier;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.entity.ProgramRBO;

import java.util.concurrent.ConcurrentHashMap;

import app.ups.api.UpsCallback;

/**
 * UPS callback that posts the view-side handling to presenter.mainHandler as UpsSuccessTask or
 * UpsErrorTask. On error it also reports a "toast_event" with the error code, message and, when
 * known, the show id.
 */
public class UpsResultListener implements UpsCallback {
    public final DownloadPresenter<?> presenter;

    public UpsResultListener(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UpsResultForHaier result) {
        Log.d("IDownloadPresenter", "get ups success");
        // Only a log line and a post run here; the result is handled later inside the handler's
        // task.
        presenter.mainHandler.post(new UpsSuccessTask(this, result));
    }

    @Override
    public void onError(int status, int code, String message) {
        // The error task is posted before the report is built, so view handling is queued first.
        presenter.mainHandler.post(new UpsErrorTask(this, code, message));

        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("errorCode", code + "");
        params.put("errorMsg", message);
        ProgramRBO program = presenter.program;
        if (program != null) {
            // The show id is added only when the presenter has a program.
            params.put("showId", program.getShow_showId());
        }
        UTReporter.getGlobalInstance().reportCustomizedEvent("toast_event", params, presenter.getPageName(), presenter.getTbsInfo());
    }
}

package app.zalnotor;

import app.ups.request.extra.ExtraInfo;
import d.q.n.e.model.RequestParams;
import app.ups.model.UpsCallback;
import app.zalnotor.UpsResult;

import java.util.List;

/**
 * Entry point for UPS info requests; outcomes reach the caller through UpsCallback.
 */
public interface ZalnoTorDispatcher {
    void requestUpsInfo(RequestParams params, List<ExtraInfo> extraList, UpsCallback callback);

    void deliverResult(UpsResult result);
}

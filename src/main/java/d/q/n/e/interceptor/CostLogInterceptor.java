/*
 * Times each UPS HTTP call. It is an OkHttp interceptor that starts a stats event before the
 * request goes down the chain and ends it afterwards, both on success and when proceed throws an
 * IOException. In debug builds it also logs the request headers, then the elapsed time with the
 * response headers. It passes itself to endEvent as the ModuleProvider, which reports the Ups
 * module.
 */
package d.q.n.e.interceptor;

import com.youku.aliplayercommon.utils.LogUtils;
import com.youku.ups.moduletype.UpsModuleType;

import app.errorcode.ModuleInfo;
import app.errorcode.ModuleProvider;
import app.stats.StatsManager;
import app.ups.util.UpsLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CostLogInterceptor implements Interceptor, ModuleProvider {

    private static final String TRACER_EVENT_UPS_COST = "AliPlayer_Ups_Cost";

    public final void startTrace(String traceEventKey) {
        StatsManager.getInstance().startEvent(traceEventKey);
    }

    public final void endTrace(String traceEventKey) {
        StatsManager.getInstance().endEvent(this, traceEventKey,
                StatsManager.createEventParams());
    }

    @Override
    public Response intercept(Chain chain) throws IOException{
        Request request = chain.request();

        long t1 = System.nanoTime();
        if (LogUtils.isDebug) {
            UpsLog.info(String.format("Sending request on %s%n%s",
                    chain.connection(), request.headers()));
        }

        startTrace(TRACER_EVENT_UPS_COST);
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // End the event before rethrowing, so the failure path also closes the event started
            // above.
            endTrace(TRACER_EVENT_UPS_COST);
            throw e;
        }

        long t2 = System.nanoTime();
        if (LogUtils.isDebug) {
            // Nanoseconds become milliseconds: 12,345,678 ns divided by 1e6 prints as 12.3ms.
            UpsLog.info(String.format("Received response in %.1fms%n%s",
                    (t2 - t1) / 1e6d, response.headers()));
        }
        endTrace(TRACER_EVENT_UPS_COST);

        return response;
    }

    @Override
    public ModuleInfo getModule() {
        return UpsModuleType.ModuleType_Ups;
    }
}

/*
 * Sends UPS requests synchronously over OkHttp and turns each outcome into an UpsResponse. One
 * process-wide instance is created lazily with double-checked locking. A caller-supplied
 * OkHttpClient is used as it is; otherwise a client is built with the given millisecond timeouts
 * and the CostLogInterceptor. execute builds a GET from RequestParams, times each phase, and
 * routes a response to parseResponse or an IOException to handleFailure.
 */
package d.q.n.e.request;

import android.os.SystemClock;
import android.text.TextUtils;

import com.youku.ups.common.ErrorCodeType;

import d.q.n.e.model.ErrorUtils;
import d.q.n.e.model.RequestParams;
import d.q.n.e.model.UpsResponse;
import app.ups.util.UpsLog;
import d.q.n.e.interceptor.CostLogInterceptor;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpRequestClient implements RequestClient {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    public static volatile OkHttpRequestClient instance;

    public OkHttpClient client;

    /**
     * A non-null client wins and the timeout arguments are ignored. Only the default client gets
     * the CostLogInterceptor; a supplied one has nothing added here.
     */
    public OkHttpRequestClient(OkHttpClient client, int connTimeout, int readTimeout){
        if (client != null) {
            UpsLog.info("OkHttpClient not null");
            setClient(client);
        } else {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .addInterceptor(new CostLogInterceptor());

            this.client = builder.build();
        }
    }

    public final void setClient(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Timeouts matter only on the first call with a null client. Later calls ignore them, but a
     * non-null client replaces the shared instance's client for every holder of it.
     */
    public static RequestClient getInstance(OkHttpClient client, int connTimeout, int readTimeout) {
        if (instance == null) {
            synchronized (OkHttpRequestClient.class) {
                if (instance == null) {
                    instance = new OkHttpRequestClient(client, connTimeout, readTimeout);
                }
            }
        } else if (client != null) {
            instance.setClient(client);
        }
        return instance;
    }

    @Override
    public UpsResponse execute(RequestParams requestParams) {
        long executeRequestStartTs = SystemClock.elapsedRealtime();
        String url = requestParams.url;
        Headers headers = Headers.of(requestParams.headers);
        Request request = new Request.Builder()
                .url(url)
                .headers(headers)
                .build();
        // Measures only the building of the request, before any network work.
        long constructParamTs = SystemClock.elapsedRealtime() - executeRequestStartTs;
        UpsResponse upsResponse;
        try {
            UpsLog.debugAll("OkHttpRequestClient new call: ", url);
            long requestStartTs = SystemClock.elapsedRealtime();
            // Synchronous: blocks the calling thread until the call completes or fails.
            Response response = client.newCall(request).execute();
            long requestTs = SystemClock.elapsedRealtime() - requestStartTs;
            UpsLog.debugAll("OkHttpRequestClient call onResponse, code:", String.valueOf(response.code()));
            long handleDataStartTs = SystemClock.elapsedRealtime();
            upsResponse = parseResponse(url, response);
            long handleDataTs = SystemClock.elapsedRealtime() - handleDataStartTs;
            long totalTs = SystemClock.elapsedRealtime() - executeRequestStartTs;
            UpsLog.info("http execute cost constructParamTs:" + constructParamTs + ", requestTs:" + requestTs + ", " +
                    "handleDataTs cost:" + handleDataTs + ", execute total cost:" + totalTs);
        } catch (IOException e) {
            UpsLog.warn("OkHttpRequestClient call onFailure:" + e.getMessage());
            upsResponse = handleFailure(url, e);
        }
        return upsResponse;
    }

    public final UpsResponse parseResponse(String url, Response response) {
        UpsResponse upsResponse = new UpsResponse();
        upsResponse.url = url;
        upsResponse.code = response.code();
        try {
            // Reading the body can fail after headers arrive. In that case the HTTP code is
            // overwritten with the default error code and the response is marked as a local error.
            upsResponse.body = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            upsResponse.success = false;
            upsResponse.code = ErrorUtils.getDefaultErrorCode();
            upsResponse.errorMessage = ErrorUtils.getErrorMessage(upsResponse.code) + ":" + e.getMessage();
            upsResponse.errorType = ErrorCodeType.LOCAL_ERROR;
            return upsResponse;
        }
        // Only exactly 200 counts as success; for example, 204 or 304 becomes an HTTP_ERROR with
        // the response headers kept as text, and code still holds the HTTP status.
        if (response.code() == HttpURLConnection.HTTP_OK) {
            upsResponse.success = true;
        } else {
            upsResponse.success = false;
            upsResponse.errorType = ErrorCodeType.HTTP_ERROR;
            upsResponse.headers = response.headers().toString();
        }

        return upsResponse;
    }

    public final UpsResponse handleFailure(String url, IOException e) {
        UpsResponse upsResponse = new UpsResponse();
        upsResponse.url = url;
        upsResponse.success = false;
        // Failures fill errorCode, mapped from the exception, rather than code. The message falls
        // back to the exception's own text when no mapped message exists.
        upsResponse.errorCode = ErrorUtils.getErrorCode(e);
        upsResponse.errorMessage = ErrorUtils.getErrorMessage(upsResponse.errorCode);
        if (TextUtils.isEmpty(upsResponse.errorMessage)) {
            upsResponse.errorMessage = e.getMessage();
        }
        upsResponse.errorType = ErrorCodeType.LOCAL_ERROR;
        UpsLog.warn("handleFail:" + upsResponse.errorCode);
        return upsResponse;
    }
}

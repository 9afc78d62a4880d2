/*
 * Runs blocking OkHttp requests on the client from AdapterManager's network config. getString and
 * requestWithBody share one path: set headers and URL, execute synchronously, turn a non-2xx reply
 * into an IOException, then decode the body with readBody and close it. getResponse stops before
 * reading and hands the open response to the caller.
 */
package com.yunos.tv.bizrequest.http;

import android.text.TextUtils;
import android.util.Log;

import com.youku.tv.uiutils.log.LongLog;
import com.yunos.tv.bizentity.protocol.adapter.AdapterManager;

import d.r.e.g.a.a.api.NetworkConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BizHttpDao {

    /**
     * Set as the cause of the IOException thrown for an unsuccessful reply, so callers can recover
     * the status. For example, a 404 reply gives getCode() == 404.
     */
    public static class HttpRequestFailReason extends Throwable {
        public int mCode = -1;

        public HttpRequestFailReason(int code) {
            mCode = code;
        }

        public int getCode() {
            return mCode;
        }
    }

    /**
     * Null when no network config is registered. Passing that null to the request methods makes
     * them log and return "" (getResponse returns null) instead of throwing.
     */
    public static OkHttpClient getClient() {
        if (AdapterManager.getHttpAdapter() != null) {
            return AdapterManager.getHttpAdapter().getClient();
        }
        return null;
    }

    public static boolean isDebug() {
        NetworkConfig config = AdapterManager.getHttpAdapter();
        return config != null && config.isDebug();
    }

    public static String getString(OkHttpClient client, String url, Map<String, String> headers) throws IOException {
        // A missing client does not throw: a verbose stack trace is logged and "" is returned.
        if (client == null) {
            Log.v("OkHttp", "OkHttpClient not init error", new Exception());
            return "";
        }
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            builder.headers(Headers.of(headers));
        }
        builder.url(url);
        builder.get();
        Call call = client.newCall(builder.build());
        // execute() blocks the calling thread until the reply arrives, so this must stay off the
        // main thread.
        Response response = call.execute();
        if (!response.isSuccessful()) {
            // The unread body is closed before throwing so that the connection is released.
            response.body().close();
            throw new IOException(response.message(), new HttpRequestFailReason(response.code()));
        }
        try {
            String body = readBody(response, "UTF-8");
            if (isDebug()) {
                LongLog.d("OkHttp", "[DUMP] URL: " + url);
                LongLog.d("OkHttp", "[DUMP] RESPONSE: " + body);
            }
            return body;
        } finally {
            response.body().close();
        }
    }

    /**
     * Same flow as getString, but with any HTTP method and request body. OkHttp throws
     * IllegalArgumentException for a body with GET or a missing body with POST.
     */
    public static String requestWithBody(OkHttpClient client, String url, String method, RequestBody body, Map<String, String> headers) throws IOException {
        if (client == null) {
            Log.v("OkHttp", "OkHttpClient not init error", new Exception());
            return "";
        }
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            builder.headers(Headers.of(headers));
        }
        builder.url(url);
        builder.method(method, body);
        Call call = client.newCall(builder.build());
        Response response = call.execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException(response.message(), new HttpRequestFailReason(response.code()));
        }
        try {
            String result = readBody(response, "UTF-8");
            if (isDebug()) {
                LongLog.d("OkHttp", "[DUMP] URL: " + url);
                LongLog.d("OkHttp", "[DUMP] RESPONSE: " + result);
            }
            return result;
        } finally {
            response.body().close();
        }
    }

    /**
     * Returns the successful Response unread and unclosed; the caller owns it and must close its
     * body. Only the failure path closes it here.
     */
    public static Response getResponse(OkHttpClient client, String url, HashMap<String, String> headers) throws IOException {
        if (client == null) {
            Log.v("OkHttp", "OkHttpClient not init error", new Exception());
            return null;
        }
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            builder.headers(Headers.of(headers));
        }
        builder.url(url);
        builder.get();
        Call call = client.newCall(builder.build());
        Response response = call.execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException(response.message(), new HttpRequestFailReason(response.code()));
        }
        return response;
    }

    /**
     * Asks for keep-alive and gzip. Because Accept-Encoding is set explicitly, OkHttp does not
     * decompress transparently, which is why readBody inflates gzip itself.
     */
    public static HashMap<String, String> defaultHeaders() {
        HashMap<String, String> header = new HashMap<>();
        try {
            header.put("Connection", "Keep-Alive");
            header.put("Charset", "UTF-8");
            header.put("Accept-Encoding", "gzip");
        } catch (Exception e) {
        }
        return header;
    }

    /**
     * When Content-Encoding is exactly "gzip", the stream is inflated in 1024-byte chunks and
     * decoded with charsetName. Otherwise string() is used, which takes the charset from
     * Content-Type and ignores charsetName.
     */
    public static String readBody(Response response, String charsetName) throws IOException {
        String encoding = response.headers().get("Content-Encoding");
        if (!TextUtils.isEmpty(encoding) && TextUtils.equals(encoding, "gzip")) {
            GZIPInputStream gin = new GZIPInputStream(response.body().byteStream());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[1024];
                int offset = -1;
                while ((offset = gin.read(buffer)) != -1) {
                    baos.write(buffer, 0, offset);
                }
                return new String(baos.toByteArray(), charsetName);
            } finally {
                // Closing the gzip stream also closes the underlying body stream.
                baos.close();
                gin.close();
            }
        } else {
            return response.body().string();
        }
    }
}

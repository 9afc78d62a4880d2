/*
 * Implements the plugin framework's HTTP client with a blocking OkHttp call and reports the
 * outcome through a FinishCallback. load sends a GET, or a form POST when params is non-empty, and
 * runs it synchronously on the calling thread. On status 200 it hands over the body stream and
 * length; on any other status or exception it reports an error code and message.
 */
package com.yunos.tv.yingshi;

import android.content.Context;

import com.calbetra.plugincontact.PluginContactMgr;
import com.youku.tv.uiutils.log.Log;

import lib.app.entry.welcome.network.HttpClientProvider;

import java.net.URLDecoder;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PluginHttpClient implements PluginContactMgr.IPluginHttpClient {
    public final Context mContext;

    public PluginHttpClient(Context context) {
        // Holds the application context, so this client keeps no Activity alive.
        mContext = context.getApplicationContext();
    }

    @Override
    public void load(String url, Map<String, String> params, PluginContactMgr.IPluginHttpClient.FinishCallback callback) {
        try {
            OkHttpClient client = HttpClientProvider.getClient(mContext, true);

            Request.Builder builder = new Request.Builder().url(url);

            if (params != null && !params.isEmpty()) {
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // Values are URL-decoded first because FormBody.Builder.add encodes them
                    // again, so "a%20b" goes out encoded once as "a b"; a null value throws here
                    // and ends in the catch below.
                    String value = URLDecoder.decode(param.getValue(), "utf-8");
                    bodyBuilder.add(param.getKey(), value);
                }
                builder.post(bodyBuilder.build());
            }

            Response response = client.newCall(builder.build()).execute();
            int statusCode = response.code();
            if (statusCode == 200) {
                // The response stays open on success, so the callback owns the body stream and
                // must close it; contentLength() is -1 when the server gives no length.
                callback.onFinished(response.body().byteStream(), (int) response.body().contentLength());
            } else {
                response.close();
                callback.onError(statusCode, "response error code: " + statusCode);
                Log.e("PluginHttpClient", "load for " + url + " error: " + statusCode);
            }
        } catch (Exception e) {
            // Any failure, such as a network error or a failed decode, is reported as code 102
            // with the exception message, which may be null.
            callback.onError(102, e.getMessage());
            Log.e("PluginHttpClient", "load for " + url + " error: ", e);
        }
    }
}

package app.player.zalnotor.client;

import app.ups.client.UpsClient;
import d.q.n.e.request.RequestBuilder;

import okhttp3.OkHttpClient;

/**
 * The play-info HTTP client over the app's own OkHttp client.
 */
public class OkHttpUpsClient extends UpsClient {
    public OkHttpUpsClient(OkHttpClient client, int retryCount, int timeoutMillis, String userAgent) {
        fetcher = RequestBuilder.build(client, timeoutMillis, retryCount);
        setUserAgent(userAgent);
    }
}

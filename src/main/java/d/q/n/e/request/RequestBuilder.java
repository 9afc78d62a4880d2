package d.q.n.e.request;

import okhttp3.OkHttpClient;

/**
 * Gives the shared OkHttp request client, with the timeout for both connect and read; the
 * request tasks do the retries.
 */
public class RequestBuilder {
    public static RequestClient build(OkHttpClient client, int timeoutMillis, int retryCount) {
        return OkHttpRequestClient.getInstance(client, timeoutMillis, timeoutMillis);
    }
}

/*
 * Concrete UpsClient that builds its request executor from a timeout and retry count, then stores
 * the User-Agent.
 */
package app.ups.client;

import d.q.n.e.request.RequestBuilder;

public class DefaultUpsClient extends UpsClient {

    public DefaultUpsClient(int timeoutMillis, int retryCnt, String userAgent) {
        fetcher = RequestBuilder.build(null, timeoutMillis, retryCnt);
        setUserAgent(userAgent);
    }
}

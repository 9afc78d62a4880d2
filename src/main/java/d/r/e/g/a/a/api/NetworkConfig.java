/*
 * Exposes a shared OkHttpClient and a debug flag to network code.
 */
package d.r.e.g.a.a.api;

import okhttp3.OkHttpClient;

public interface NetworkConfig {

    OkHttpClient getClient();
    boolean isDebug();
}

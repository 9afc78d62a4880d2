package com.youku.tv.common.mtop;

import com.youku.android.mws.provider.mtop.MTopProxy;
import com.youku.android.mws.provider.mtop.MTopRequest;

import org.json.JSONObject;

/**
 * Stand-in for the maker's blocking gateway call: builds the request and hands it to the gateway
 * (MTopProxy), answering its raw JSON text.
 */
public class MTop {
    public static String request(String api, String version, JSONObject params) {
        return request(api, version, params, null, null, null);
    }

    public static String request(String api, String version, JSONObject params, String domain,
                                 String propertyKey, String deviceId) {
        MTopRequest request = new MTopRequest.Builder(api).version(version).params(params)
                .domain(domain).propertyKey(propertyKey).deviceId(deviceId).build();
        return MTopProxy.getProxy().requestMTop(request);
    }
}

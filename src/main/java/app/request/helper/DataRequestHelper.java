package app.request.helper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the parameters of one page request to the gateway, as JSON text.
 */
public class DataRequestHelper {
    public static String buildRequest(String cacheKey, String scene, String extraParam, String scope,
                                      int cacheTtl, int level, int delayed, String requestId, String srcType) {
        JSONObject params = new JSONObject();
        try {
            params.put("cacheKey", cacheKey);
            params.put("scene", scene);
            params.put("extraParam", extraParam);
            params.put("scope", scope);
            params.put("cacheTtl", cacheTtl);
            params.put("level", level);
            params.put("delayed", delayed);
            params.put("requestId", requestId);
            params.put("srcType", srcType);
        } catch (JSONException e) {
            // put only fails on a null key
        }
        return params.toString();
    }
}

// Stand-in for the maker's JSON helper (raptor xjson): a JSON object.
package com.youku.raptor.foundation.xjson.interfaces;

import org.json.JSONObject;

public interface IXJsonObject {
    boolean has(String key);

    String optString(String key);

    String optString(String key, String fallback);

    int optInt(String key);

    /** The object under the key, null when there is none. */
    IXJsonObject optJSONObject(String key);

    IXJsonObject put(String key, Object value);

    String toJsonString();
}

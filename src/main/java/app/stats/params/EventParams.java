/*
 * Mutable string map carried from event creation to sending. setParams replaces the map itself, so
 * later putParam calls write into the map that was set.
 */
package app.stats.params;

import java.util.HashMap;
import java.util.Map;

public class EventParams {
    public Map<String, String> params = new HashMap<>();

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}

/*
 * Process-wide string map reached through a lazily created singleton. put keeps only non-empty
 * pairs, and get falls back to "default". For example, put("k", "") is ignored, so a later
 * get("k") returns "default".
 */
package d.q.m.n.h.cache;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ParamCache {
    public static final Object LOCK = new Object();
    public static volatile ParamCache instance;
    public Map<String, String> values = new HashMap();

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and LOCK guards creation so only one instance is made.
     */
    public static ParamCache getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ParamCache();
                }
            }
        }
        return instance;
    }

    public void put(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            this.values.put(key, value);
        }
    }

    public String get(String key) {
        if (TextUtils.isEmpty(key)) {
            return "default";
        }
        String value = this.values.get(key);
        return value == null ? "default" : value;
    }
}

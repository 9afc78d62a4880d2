/*
 * Copies every origin entry into target in place, overwriting equal keys, and returns target.
 */
package app.util;

import java.util.Map;

public class MapUtils {
    public static Map<String, String> merge(Map<String, String> target, Map<String, String> origin) {
        target.putAll(origin);
        return target;
    }
}

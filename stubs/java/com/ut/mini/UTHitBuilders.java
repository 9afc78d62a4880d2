package com.ut.mini;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's event builders: a custom event is a map of its fields.
 */
public class UTHitBuilders {
    public static class UTCustomHitBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public UTCustomHitBuilder(String eventName) {
            hit.put("event", eventName);
        }

        public UTCustomHitBuilder setEventPage(String page) {
            hit.put("page", page);
            return this;
        }

        public UTCustomHitBuilder setDurationOnEvent(long duration) {
            hit.put("duration", String.valueOf(duration));
            return this;
        }

        public UTCustomHitBuilder setProperties(Map<String, String> properties) {
            if (properties != null) {
                hit.putAll(properties);
            }
            return this;
        }

        public Map<String, String> build() {
            return hit;
        }
    }
}

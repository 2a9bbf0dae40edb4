/*
 * Collects event parameters through a Builder that drops null keys and null values, then hands a
 * copy of them to a new TrackerParams. Because build copies the builder's map, further adds to the
 * builder do not change params already built, while getParams returns the held map itself rather
 * than a copy.
 */
package com.ixlera.sdk.event;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of a tracked event.
 */
public class TrackerParams {

    private final HashMap<String, Object> params;

    private TrackerParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public static class Builder {

        private final HashMap<String, Object> params = new HashMap<>();

        /**
         * A null key or value adds nothing.
         */
        public Builder add(String key, Object value) {
            if (key != null && value != null) {
                params.put(key, value);
            }
            return this;
        }

        /**
         * A null map adds nothing.
         */
        public Builder addAll(Map<String, Object> values) {
            if (values != null) {
                for (Map.Entry<String, Object> entry : values.entrySet()) {
                    // Each entry goes through add, so a map holding null keys or values adds only
                    // its other entries.
                    add(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        public TrackerParams build() {
            // The copy lets one builder make several TrackerParams that never share a map.
            return new TrackerParams(new HashMap<>(params));
        }
    }
}

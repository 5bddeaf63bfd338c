// Stand-in for the Taku (AnyThink) host SDK: the map helper that adapters use to read the host's extras.
package com.anythink.core.api;

import java.util.Map;

public abstract class ATInitMediation {

    /**
     * The value under key as an int: a number, or a string holding one; defaultValue otherwise.
     */
    public static int getIntFromMap(Map<String, Object> map, String key, int defaultValue) {
        Object value = map != null ? map.get(key) : null;
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value != null) {
            try {
                return Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}

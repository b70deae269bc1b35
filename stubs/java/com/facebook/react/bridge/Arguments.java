// Stand-in for com.facebook.react.bridge.Arguments (React Native bridge; its maps are native-backed and cannot load on the JVM).
package com.facebook.react.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

/** Makes the maps that native code sends to JS; here they are plain Java maps. */
public class Arguments {

    public static WritableMap createMap() {
        return new JavaMap();
    }

    /** A WritableMap kept in a LinkedHashMap, in the order the keys were put. */
    private static final class JavaMap implements WritableMap {
        private final Map<String, Object> values = new LinkedHashMap<>();

        @Override
        public String getString(String name) {
            Object value = values.get(name);
            // An int value comes back as its digits here, whereas React Native's map throws when
            // the value is not a string.
            return value == null ? null : value.toString();
        }

        @Override
        public void putString(String key, String value) {
            values.put(key, value);
        }

        @Override
        public void putInt(String key, int value) {
            values.put(key, value);
        }

        @Override
        public String toString() {
            return values.toString();
        }
    }
}

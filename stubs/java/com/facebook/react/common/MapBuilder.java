// Stand-in for com.facebook.react.common.MapBuilder (React Native; no JS engine on the JVM).
package com.facebook.react.common;

import java.util.HashMap;
import java.util.Map;

/** Short ways to build small maps. */
public class MapBuilder {

    public static <K, V> Map<K, V> of(K k1, V v1) {
        Map<K, V> map = new HashMap<>();
        map.put(k1, v1);
        return map;
    }
}

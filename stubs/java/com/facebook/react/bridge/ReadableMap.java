// Stand-in for com.facebook.react.bridge.ReadableMap (React Native bridge; no JS engine on the JVM).
package com.facebook.react.bridge;

/** A map received from JS. */
public interface ReadableMap {

    /** @return the string under the key, or null when the key is missing */
    String getString(String name);
}

// Stand-in for com.facebook.react.bridge.WritableMap (React Native bridge; no JS engine on the JVM).
package com.facebook.react.bridge;

/** A map that native code fills to send to JS. */
public interface WritableMap extends ReadableMap {

    void putString(String key, String value);

    void putInt(String key, int value);
}

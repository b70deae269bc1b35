// Stand-in for com.facebook.react.bridge.ReadableArray (React Native bridge; no JS engine on the JVM).
package com.facebook.react.bridge;

/** An array received from JS. */
public interface ReadableArray {

    String getString(int index);
}

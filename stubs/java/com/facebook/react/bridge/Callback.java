// Stand-in for com.facebook.react.bridge.Callback (React Native bridge; no JS engine on the JVM).
package com.facebook.react.bridge;

/** A function handed over from JS: a native module calls it back once with its results. */
public interface Callback {

    void invoke(Object... args);
}

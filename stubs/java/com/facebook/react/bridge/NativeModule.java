// Stand-in for com.facebook.react.bridge.NativeModule (React Native bridge; no JS engine on the JVM).
package com.facebook.react.bridge;

/** A Java module that JS can call, known to JS under its name. */
public interface NativeModule {

    String getName();
}

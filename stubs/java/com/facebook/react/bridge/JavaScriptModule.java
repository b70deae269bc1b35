// Stand-in for com.facebook.react.bridge.JavaScriptModule (React Native bridge; no JS engine on the JVM).
package com.facebook.react.bridge;

/** Marks an interface whose methods are calls into JS. */
public interface JavaScriptModule {
}

// Stand-in for com.facebook.react.common.LifecycleState (React Native; no JS engine on the JVM).
package com.facebook.react.common;

/** Where the host activity of a React instance is in its lifecycle. */
public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED
}

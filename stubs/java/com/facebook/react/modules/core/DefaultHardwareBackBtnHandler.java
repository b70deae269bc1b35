// Stand-in for com.facebook.react.modules.core.DefaultHardwareBackBtnHandler (React Native; no JS engine on the JVM).
package com.facebook.react.modules.core;

/** Does the host's own back action when JS does not handle back. */
public interface DefaultHardwareBackBtnHandler {

    void invokeDefaultOnBackPressed();
}

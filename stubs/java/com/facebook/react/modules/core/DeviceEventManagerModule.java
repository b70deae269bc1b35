// Stand-in for com.facebook.react.modules.core.DeviceEventManagerModule (React Native; no JS engine on the JVM).
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

/** Device events between native code and JS's DeviceEventEmitter. */
public class DeviceEventManagerModule {

    /** JS's DeviceEventEmitter: emit sends an event with its data to the JS listeners. */
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}

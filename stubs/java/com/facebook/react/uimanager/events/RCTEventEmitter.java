// Stand-in for com.facebook.react.uimanager.events.RCTEventEmitter (React Native; no JS engine on the JVM).
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.WritableMap;

/** JS's receiver of view events: an event of the view with that tag. */
public interface RCTEventEmitter extends JavaScriptModule {

    void receiveEvent(int targetTag, String eventName, WritableMap event);
}

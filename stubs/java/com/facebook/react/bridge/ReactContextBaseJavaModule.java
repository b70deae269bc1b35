// Stand-in for com.facebook.react.bridge.ReactContextBaseJavaModule (React Native bridge; no JS engine on the JVM).
package com.facebook.react.bridge;

import android.app.Activity;

import java.util.Map;

/** A native module that keeps the React context it was created with. */
public abstract class ReactContextBaseJavaModule implements NativeModule {

    private final ReactApplicationContext mReactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactApplicationContext = reactContext;
    }

    /** @return the constants the module exports to JS, or null for none */
    public Map<String, Object> getConstants() {
        return null;
    }

    protected final Activity getCurrentActivity() {
        return mReactApplicationContext == null ? null : mReactApplicationContext.getCurrentActivity();
    }
}

/*
 * React Native module that declares only its name and no methods.
 */
package com.torvera.reactlib.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * 屏幕方向模块，JS 中名为 "OrientationModule"
 */
public class OrientationModule extends ReactContextBaseJavaModule {

    public OrientationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // The JS side looks the module up by this exact string.
        return "OrientationModule";
    }
}

// Stand-in for com.facebook.react.uimanager.ThemedReactContext (React Native; no JS engine on the JVM).
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

/** The context native views are created with: the host's themed context within a React instance. */
public class ThemedReactContext extends ReactContext {

    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        // Ignores reactApplicationContext, which React Native's class keeps.
        super(base);
    }
}

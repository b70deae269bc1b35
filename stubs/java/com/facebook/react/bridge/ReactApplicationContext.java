// Stand-in for com.facebook.react.bridge.ReactApplicationContext (React Native bridge; no JS engine on the JVM).
package com.facebook.react.bridge;

import android.content.Context;

/** The application-wide React context that native modules are created with. */
public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context);
    }
}

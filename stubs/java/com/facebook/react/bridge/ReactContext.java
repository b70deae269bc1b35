// Stand-in for com.facebook.react.bridge.ReactContext (React Native bridge; no JS engine on the JVM).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;

/**
 * The context of a React instance. No JS runtime runs here: calls into JS modules go nowhere. The
 * activity that hosts the instance is the one last resumed on it.
 */
public class ReactContext extends ContextWrapper {

    private Activity mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    /** @return the JS module interface; its calls are dropped, as no JS is listening */
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        Object module = Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals": return proxy == args[0];
                            case "hashCode": return System.identityHashCode(proxy);
                            default: return jsInterface.getName() + " (no JS)";
                        }
                    }
                    return null;
                });
        return jsInterface.cast(module);
    }

    /** The host activity has resumed: native modules start their pages from it. */
    public void onHostResume(Activity activity) {
        // Only the activity is kept; React Native also moves the context to resumed and tells its
        // lifecycle event listeners.
        mCurrentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }
}

// Stand-in for com.facebook.react.bridge.ReactContext (React Native bridge; no JS engine on the JVM).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;

/**
 * The context of a React instance. No JS runtime runs here: calls into JS modules go nowhere, and
 * no activity hosts the instance.
 */
public class ReactContext extends ContextWrapper {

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

    public Activity getCurrentActivity() {
        return null;
    }
}

// Stand-in for com.facebook.react.ReactNativeHost (React Native; no JS engine on the JVM).
package com.facebook.react;

import android.app.Application;

import java.util.List;

/** The app's React Native set-up: its packages, JS entry module and developer-support switch. */
public abstract class ReactNativeHost {

    private final Application mApplication;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();

    protected String getJSMainModuleName() {
        return "index.android";
    }
}

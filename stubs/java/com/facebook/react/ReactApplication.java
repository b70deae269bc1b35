// Stand-in for com.facebook.react.ReactApplication (React Native; no JS engine on the JVM).
package com.facebook.react;

/** An Application that holds the ReactNativeHost of the app. */
public interface ReactApplication {

    ReactNativeHost getReactNativeHost();
}

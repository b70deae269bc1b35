/*
 * Application that holds this app's React Native host and exposes the running instance through a
 * static accessor set in onCreate. RNCacheViewManager reads that accessor when it builds its
 * manager, so it returns null until onCreate has run. The host here loads the "index" module with
 * developer support off and registers the stock package plus MyReactPackage.
 */
package com.torvera.reactlib;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.torvera.reactlib.rctpackage.MyReactPackage;

import java.util.Arrays;
import java.util.List;

public class MyReactApplication extends Application implements ReactApplication {

    private static MyReactApplication application;
    public static int position;
    public static int local_position;

    private final ReactNativeHost mReactNativeHost =
        new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
          return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
          return Arrays.<ReactPackage>asList(
              new MainReactPackage(),new MyReactPackage()
          );
        }

        @Override
        protected String getJSMainModuleName() {
          return "index";
        }
    };

    public static MyReactApplication getApplication(){
        return application;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
      return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before anything calls getApplication; the cached instance manager passes
        // this value to its builder.
        application = this;
        // Loads React Native's native libraries before any React view or instance manager is used.
        SoLoader.init(this, /* native exopackage */ false);
    }
}

/*
 * Keeps a single ReactInstanceManager for the process, created lazily by whichever of init or
 * getReactInstanceManager runs first, so React screens share one JS runtime. init also starts
 * "PrilaLixReactMain" on a throwaway root view with no props, which starts the manager loading the
 * bundle before a screen shows it.
 */
package com.torvera.reactlib.utils;

import android.content.Context;

import com.facebook.react.PackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.torvera.reactlib.MyReactApplication;
import com.torvera.reactlib.rctpackage.MyReactPackage;

import java.util.List;

public class RNCacheViewManager {

    private static class Factory{
        private static RNCacheViewManager INSTANCE = new RNCacheViewManager();
    }

    public static RNCacheViewManager getInstance(){
        return Factory.INSTANCE;
    }

    private RNCacheViewManager() {
    }

    private ReactInstanceManager mManager = null;

    public void init(Context context){

        if(mManager == null){
            mManager = createReactInstanceManager();
        }

        // The root view is not kept, so only the manager lives on after init returns.
        ReactRootView mReactRootView = new ReactRootView( context );
        mReactRootView.startReactApplication(
                mManager,
                "PrilaLixReactMain",
                null );
    }

    public ReactInstanceManager getReactInstanceManager() {
        if(mManager == null){
            mManager = createReactInstanceManager();
        }
        return mManager;
    }

    private ReactInstanceManager createReactInstanceManager() {
        // Autolinked packages plus MyReactPackage. This reads MyReactApplication.getApplication,
        // so MyReactApplication.onCreate must already have run.
        List<ReactPackage> packages = new PackageList(MyReactApplication.getApplication()).getPackages();
        packages.add(new MyReactPackage());
        return ReactInstanceManager.builder()
                .setApplication(MyReactApplication.getApplication())
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath("index")
                .addPackages(packages)
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                .build();
    }

}

/*
 * Hosts a React Native screen inside an AppCompat activity. onCreate gets the manager from
 * RNCacheViewManager and starts the root view on it with props taken from the launching intent and
 * static constants. Pause, resume, destroy, back, menu-key and activity-result events are then
 * passed on to that manager. The activity also joins the application's activity stack in onCreate,
 * leaves it in onDestroy, and publishes itself through a static reference that is cleared on
 * destroy.
 */
package com.torvera.reactlib;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.soloader.SoLoader;
import com.torvera.reactlib.utils.RNCacheViewManager;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.utils.Constants;

/**
 * Shows the "PrilaLixReactMain" component on the shared, cached ReactInstanceManager and forwards
 * lifecycle, back and result events to it.
 */
public class ReactMainSettingsActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null outside that span or
     * if another instance replaced it.
     */
    private static ReactMainSettingsActivity context;
    private String TAG = getClass().getSimpleName();
    private ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;

    public static ReactMainSettingsActivity getInstance(){
        return context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with removeActivity in onDestroy so the application's stack lists this screen
        // only while it exists.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);

        SoLoader.init(this, /* native exopackage */ false);
        context = this;
        mReactRootView = new ReactRootView(this);

        try {
            // Reuses the single manager from RNCacheViewManager, so the JS runtime outlives this
            // activity. Any failure here is printed and closes the activity, which would have no
            // content.
            mReactInstanceManager = RNCacheViewManager.getInstance().getReactInstanceManager();
            mReactRootView.startReactApplication(mReactInstanceManager, "PrilaLixReactMain",   getInitialBundles());
            setContentView(mReactRootView);
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Builds the component's initial props: the "device_Info" intent extra, the server host, user
     * id and access token from static fields, and fixed key and secret strings. A missing extra is
     * stored as a null value under its key.
     */
    private Bundle getInitialBundles(){
        Bundle bundle=new Bundle();
        bundle.putString("device_Info", getIntent().getStringExtra("device_Info"));
        bundle.putString("HOST", ServerApi.HOST);
        bundle.putString("APP_KEY", "YOUR_APP_KEY");
        bundle.putString("APP_SECRET", "YOUR_APP_SECRET");
        bundle.putString("USER_ID", Constants.USER_ID);
        bundle.putString("ACCESS_TOKEN", Constants.access_token);
        return bundle;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // These null checks cover onCreate having failed before the manager was obtained.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
        context = null;

        if (mReactInstanceManager != null) {
            // Only this activity is detached from the manager; RNCacheViewManager keeps the
            // manager, so the JS runtime keeps running for the next screen.
            mReactInstanceManager.onHostDestroy(this);
        }
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to JS first; if JS does not handle it, React Native calls
        // invokeDefaultOnBackPressed below, which runs the normal activity back behaviour.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key is consumed whenever a manager exists, so it never reaches the default
        // handling in that case.
        if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
            mReactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwarded before super so native modules waiting on a startActivityForResult call
        // receive the result.
        mReactInstanceManager.onActivityResult(this, requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}

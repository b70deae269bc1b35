/*
 * Registers this app's native modules and view managers with React Native. Whenever a bridge asks
 * for native modules, it first hands the new context to ReactEventEmitter and then builds five
 * modules bound to that same context. The view-manager list holds the button, edit-text and web
 * view managers. The application's host and the cached instance manager each add their own
 * instance of this package.
 */
package com.torvera.reactlib.rctpackage;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.torvera.reactlib.event.ReactEventEmitter;
import com.torvera.reactlib.modules.ActivitysModule;
import com.torvera.reactlib.modules.CoverImageModule;
import com.torvera.reactlib.modules.MyModule;
import com.torvera.reactlib.modules.NativeCallBackModule;
import com.torvera.reactlib.modules.OrientationModule;
import com.torvera.reactlib.views.MyButtonViewManager;
import com.torvera.reactlib.views.MyEditTextViewManager;
import com.torvera.reactlib.views.ReactWebViewManager;

import java.util.ArrayList;
import java.util.List;

public class MyReactPackage implements ReactPackage {

    /**
     * Used only by toString.
     */
    private String className = this.getClass().getSimpleName();

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {

        /**
         * 先把 context 交给事件发射器，供原生向 JS 发送事件
         */
        ReactEventEmitter.getInstance().initReactContext(reactApplicationContext);

        // Each module receives the context of the bridge being built, so a new bridge gets new
        // module instances rather than reusing old ones.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new MyModule(reactApplicationContext));
        modules.add(new OrientationModule(reactApplicationContext));
        modules.add(new NativeCallBackModule(reactApplicationContext));
        modules.add(new ActivitysModule(reactApplicationContext));
        modules.add(new CoverImageModule(reactApplicationContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        // Each manager's getName value is the component name JS uses, such as "NativeMyButton" and
        // "MyEditTextView".
        List<ViewManager> modules = new ArrayList<>();
        modules.add(new MyButtonViewManager());
        modules.add(new MyEditTextViewManager());
        modules.add(new ReactWebViewManager());
        return modules;
    }

    @Override
    public String toString() {
        return "MyReactPackage{" +
                "className='" + className + '\'' +
                '}';
    }
}

/*
 * Exposes a native button to React Native as "NativeMyButton". The "text" prop sets its label with
 * a fixed blue, size-20 style. A click sends "onNativeClick", which JS receives through the
 * onReactClick prop. The "changeText" command, id 0, replaces the label with its first argument.
 */
package com.torvera.reactlib.views;

import android.graphics.Color;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.google.gson.Gson;

import java.util.Map;

public class MyButtonViewManager extends SimpleViewManager<MyButton> {

    private String TAG = this.getClass().getSimpleName();

    public static int viewId = 1111;
    public static int targetTag = 11111;

    @Override
    public String getName() {
        return "NativeMyButton";
    }

    /**
     * 创建 View 对象，这里的MyButton， 是 原生的 android 控件
     */
    @Override
    protected MyButton createViewInstance(ThemedReactContext themedReactContext) {

        MyButton button = new MyButton( themedReactContext );
        button.setOnClickListener(v -> {

            WritableMap event = Arguments.createMap();
            // 通过 getJSModule 通知 React-Native 中注册了 onReactClick 事件的组件

            themedReactContext.getJSModule(RCTEventEmitter.class).receiveEvent(button.getId(), "onNativeClick" ,event);
        });

        return button;
    }

    /**
     * 这里是属性绑定， React-Native 通过 text 属性设置原生控件的文字
     * @param view  view
     * @param src   react-native 调用插件属性值
     */
    @ReactProp( name = "text" )
    public void setSrc(MyButton view, String src){
       Log.i( "MyButtonViewManager",   view + " . setText( "+ src+" )" );

        view.setText( src );
        view.setTextColor( Color.BLUE );
        view.setTextSize( 20 );

    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {

        // Maps the native event name to the JS prop name, so receiveEvent with "onNativeClick"
        // calls the component's onReactClick handler.
        return MapBuilder.of("onNativeClick", MapBuilder.of("registrationName", "onReactClick"));

    }

    /**
     * 命令名称与命令 id 的映射
     */
    @Override
    public Map<String, Integer> getCommandsMap() {
        // Ids here must match the cases in receiveCommand; "changeText" arrives as commandId 0.
        return MapBuilder.of("changeText", 0);
    }

    /**
     * 发送对应信号的回调
     */
    @Override
    public void receiveCommand(MyButton root, int commandId, ReadableArray args) {
        Log.i( TAG , "receiveCommand() commandId => " + commandId + " , args => " + new Gson().toJson( args ) );
        // Ids other than 0 do nothing. Case 0 reads args.getString(0), so it expects at least one
        // string argument.
        switch (commandId) {
            case 0:
                root.setText( args.getString(0) );
                break;
        }
    }
}

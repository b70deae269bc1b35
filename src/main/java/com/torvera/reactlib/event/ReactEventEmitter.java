/*
 * Singleton that sends named events from native code to JavaScript through React Native's device
 * event emitter. MyReactPackage stores the bridge context with initReactContext when it creates
 * native modules. Until then, every send is silently dropped. Each typed helper puts its arguments
 * into a WritableMap and passes it to sendEvent under a fixed event name.
 */
package com.torvera.reactlib.event;

import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class ReactEventEmitter {

    /**
     * Each later createNativeModules call replaces this context, so events go to the most recently
     * created bridge.
     */
    private ReactApplicationContext reactContext;

    /**
     * 初始化 reactContext，在 MyReactPackage 创建原生模块时调用
     * @param reactContext context
     */
    public void initReactContext(ReactApplicationContext reactContext){
        this.reactContext = reactContext;
    }

    public static ReactEventEmitter getInstance(){
        return Factory.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches Factory, and JVM class
     * initialization creates it exactly once.
     */
    private static class Factory{
        private static ReactEventEmitter INSTANCE = new ReactEventEmitter();
    }

    private ReactEventEmitter() {
    }

    /**
     * 发射事件的接口方法， 这里的getJSModule的getJSModule方法，需要继承 JavaScriptModule
     * 如果 React-Native 中如果想要接收这个事件的话，首先需要 引入
     *  import {....  DeviceEventEmitter } from 'react-native';
     * 之后在监听事件   DeviceEventEmitter.addListener("xxxxx" , (params) => {......});
     * @param eventName 事件名称
     * @param params    参数
     */
    public void sendEvent(String eventName, WritableMap params) {
        if(reactContext != null){
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, params);
        }
    }

    public void sendTimeZoneChanged(String timeZone){
        WritableMap params = Arguments.createMap();
        params.putString("timeZone", timeZone);
        sendEvent("TimeZoneChanged", params);
    }

    /**
     * Sends logo_type as an int and image_url as given, which may be null.
     */
    public void sendDeviceCoverChanged(int logo_type, String image_url){
        WritableMap params = Arguments.createMap();
        params.putInt("logo_type", logo_type);
        params.putString("image_url", image_url);
        sendEvent("DeviceCoverChanged", params);
    }

    public void sendDeviceOnLineStateChanged(String sn, int online){
        WritableMap params = Arguments.createMap();
        params.putInt("online", online);
        params.putString("sn", sn);
        sendEvent("DeviceOnLineStateChanged", params);
    }

    public void sendDeviceNameChanged(String sn, String dev_name){
        WritableMap params = Arguments.createMap();
        params.putString("sn", sn);
        params.putString("dev_name", dev_name);
        sendEvent("DeviceNameChanged", params);
    }

    /**
     * Empty or null arguments are left out, so JS receives only the keys that were supplied; for
     * example, sendTokenChanged(null, "42", "") sends only USER_ID "42".
     */
    public void sendTokenChanged(String host, String user_id, String access_token){
        WritableMap params = Arguments.createMap();
        if(!TextUtils.isEmpty(host)) params.putString("HOST", host);
        if(!TextUtils.isEmpty(user_id)) params.putString("USER_ID", user_id);
        if(!TextUtils.isEmpty(access_token)) params.putString("ACCESS_TOKEN", access_token);
        sendEvent("TokenChanged", params);
    }

    /**
     * The ERROR event always carries an empty map; listeners get no detail.
     */
    public void notifyErrorMessage(){
        WritableMap params = Arguments.createMap();
        sendEvent("ERROR", params);
    }

}

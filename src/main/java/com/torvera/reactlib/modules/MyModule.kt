/*
 * Shows three ways JavaScript can call native code. myFunction is fire-and-forget and shows a
 * toast, myNativeCallback answers through callbacks, and myNativePromise answers through a
 * Promise. On the promise path the Promise is stored in mPromise and a Message is posted to a
 * main-looper Handler. The handler then resolves mPromise with the message text, so the result
 * arrives from the main thread after the React method returns. getConstants exposes one constant
 * under the key "TEXT".
 */
package com.torvera.reactlib.modules

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.widget.Toast
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.uimanager.IllegalViewOperationException
import com.torvera.reactlib.MyReactApplication

class MyModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    private val TAG = this.javaClass.simpleName
    /**
     * Holds the promise from the latest myNativePromise call until the handler resolves it; the
     * handler reads whatever is stored when the message is processed.
     */
    private var mPromise: Promise? = null

    /**
     * React Native reads these once for the module, so the value shows up in JavaScript as
     * NativeModules.MyNativeModule.TEXT.
     */
    override fun getConstants(): MutableMap<String, Any> {
        var predefinedConstants = HashMap<String, Any>()
        predefinedConstants[CUSTOM_CONST_KEY] = "这是模块预设常量值"
        return predefinedConstants
    }

    /**
     * 1，非UI调第一种方法，elf.nativeModules.myFunction(params)***********************
     */
    @ReactMethod
    fun myFunction(parmas: String) {
        Log.i(TAG, "@ReactMethod myFunction() => $parmas")
        Toast.makeText(MyReactApplication.getApplication(), "@ReactMethod myFunction() $parmas", Toast.LENGTH_SHORT).show();
    }

    /**
     * 2，非UI调第二种方法，elf.nativeModules.myNativeCallback(params , success , failture)
     * */
    @ReactMethod
    fun myNativeCallback(params: String?, success: Callback, failture: Callback) {
        Log.i(TAG, "@ReactMethod myNativeCallback() => $params , success => $success , failture => $failture")
        // A null or empty params string skips both callbacks entirely.
        params?.let { str ->
            str?.takeIf { str.isNotEmpty() }?.let {
                try {
                    // success is given two arguments, so the JavaScript callback receives the
                    // combined string and a second string separately.
                    success("${it} || 这是从原生",
                            "返回的字符串")
                } catch (exception: IllegalViewOperationException) {
                    failture(exception.message);
                }
            }
        }
    }

    /**
     * 3，非UI调第三种方法，elf.nativeModules.myNativePromise(params , promise)
     * */
    @ReactMethod
    fun myNativePromise(params: String?, promise: Promise) {
        Log.i(TAG, "@ReactMethod myNativePromise() => $params , promise => $promise")
        // Stored before the message is posted so that the handler finds the promise it must
        // resolve.
        mPromise = promise
        params?.let { str ->
            str?.takeIf { str.isNotEmpty() }?.let {
                try {
                    //通过主线程的Handler返回结果
                    val message = Message.obtain()
                    // The handler casts obj back to String, so only a String may be placed here;
                    // for params "a" the promise resolves to "a , 回调成功，返回结果信息".
                    message.obj = "$params , 回调成功，返回结果信息"
                    handler.sendMessage(message)
                } catch (exception: IllegalViewOperationException) {
                    mPromise!!.reject("error", exception.message)
                }
            }
        }
    }

    // 处理UI线程（主线程）中的逻辑
    private val handler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main thread because the Handler was built with Looper.getMainLooper().
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            mPromise!!.resolve(msg.obj as String)
        }
    }

    override fun getName(): String {
        // The JavaScript name differs from the class name: the module is reached as
        // NativeModules.MyNativeModule.
        return "MyNativeModule"
    }

    override fun toString(): String {
        return "MyModule{" +
                "TAG='" + TAG + '\''.toString() +
                ", mPromise=" + mPromise +
                ", handler=" + handler +
                '}'.toString()
    }

    companion object {
        private const val CUSTOM_CONST_KEY = "TEXT"
    }
}

/*
 * Base class for the request helpers. It holds the JSON media type that every request body uses,
 * and it requires each helper to drop its view reference in onDestory. It also provides
 * getReLoginData, which every helper calls when an answer carries code 3000.
 */
package com.dortavio.camera.presenter;

import android.content.Intent;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.MediaType;

/**
 * 网络请求 Presenter 的基类
 */
public abstract class BaseHelper {

    /**
     * Parsed once and shared by all subclasses' postString requests.
     */
    public static final MediaType jsonType = MediaType.parse("application/json; charset=utf-8");

    /** 启动页: 重新走自动登录流程, 失败时由它打开登录页 */
    private static final String SPLASH_ACTIVITY = "com.dortavio.camera.MainActivity";

    /**
     * 页面销毁时调用: 释放对 View 的引用, 之后的回调不再通知页面
     */
    public abstract void onDestory();

    /**
     * 登录失效 (code 3000, 账号在别处登录或 token 过期): 关闭所有页面, 从启动页重新登录;
     * 多个请求同时失效时只处理一次
     */
    public static void getReLoginData() {
        // A Handler runs posted work on its single looper thread, so concurrent callers pass the
        // isDown check and set one after another, and the first one wins.
        BaseApplication.mainHandler.post(() -> {
            // Nothing here resets isDown; once it is set, every later call is ignored until other
            // code clears it.
            if (BaseApplication.isDown) return;
            BaseApplication.isDown = true;
            LogUtil.WriteLog("BaseHelper", "", "登录失效, 重新登录");
            BaseApplication app = BaseApplication.getInstance();
            app.mCropActivityStack.finishAllActivity();
            Intent intent = new Intent();
            intent.setClassName(app, SPLASH_ACTIVITY);
            intent.putExtra("netispoor", "relogin");
            // NEW_TASK is needed because the activity is started from the application context, and
            // CLEAR_TASK leaves the start page as the only activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            app.startActivity(intent);
        });
    }
}

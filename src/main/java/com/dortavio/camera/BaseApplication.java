/*
 * Sets up the process as the Application. onCreate stores the singleton and a main-thread Handler,
 * then prepares local storage, MMKV, activity tracking and the network clients, in that order.
 * Only after that does it start the device SDK, and only if the privacy agreement was already
 * accepted. initSdk and startWriteSdkLog each run their body once: a flag checked under the
 * instance lock makes every later call return at once. Static fields give the rest of the app a
 * shared Handler, a cached thread pool and login and push-launch flags. shouldInit tells whether
 * the current process is the main one.
 */
package com.dortavio.camera;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import RENVERA.MNJni;

import com.dortavio.camera.base.ActivityStack;
import com.dortavio.camera.base.AppStatusManager;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.push.MyPreferences;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.tencent.mmkv.MMKV;
import com.torvera.reactlib.MyReactApplication;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用入口 (清单中的 Application), 同时是 React Native 页面使用的 MyReactApplication
 * 第三方 SDK 和设备 SDK 只在用户同意隐私协议后初始化 (initSdk)
 */
public class BaseApplication extends MyReactApplication {

    private static final String TAG = "BaseApplication";

    /**
     * Set in onCreate; getInstance and getContext return null before that.
     */
    private static BaseApplication instance;
    /** 主线程 Handler */
    public static Handler mainHandler;
    /** 后台任务线程池 */
    public static final ExecutorService threadPool = Executors.newCachedThreadPool();
    /** 是否已退出/被踢下线 (回到登录页) */
    public static boolean isDown = false;
    /** 是否由点击推送启动 */
    public static boolean isClickPushStartApp = false;

    /** 应用内页面栈 */
    public final ActivityStack mCropActivityStack = new ActivityStack();

    /**
     * Run-once guards for initSdk and startWriteSdkLog. They are read and written only inside
     * those synchronized methods.
     */
    private boolean isSdkInit = false;
    private boolean isSdkLogStart = false;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        // Must come first, because the next call asks LocalStorageUtils for the MMKV path.
        LocalStorageUtils.init(this);
        MMKV.initialize(this, LocalStorageUtils.getMMKVPath());
        // Registered before any activity is created, so AppStatusManager sees every activity from
        // the first one.
        registerActivityLifecycleCallbacks(AppStatusManager.getInstance());
        // 网络请求客户端 (OkHttpUtils 和 Retrofit)
        NetWorkManager.getInstance().init();
        // 已同意过隐私协议时启动即初始化; 否则等启动页用户同意后调用
        if (MyPreferences.getInstance(this).hasAgreePrivacyAgreement()) {
            initSdk();
        }
    }

    /**
     * 初始化设备 SDK (同意隐私协议之后, 只执行一次)
     */
    public synchronized void initSdk() {
        // Check-and-set under the lock: a second call, such as one from the splash screen after
        // onCreate already ran it, returns at once.
        if (isSdkInit) return;
        isSdkInit = true;
        LogUtil.i(TAG, "initSdk");
        MNJni.Init();
        MNJni.SetPEMPath(LocalStorageUtils.getPEMDir());
    }

    /**
     * 开启 SDK 日志, 之后 LogUtil.WriteLog 的内容也写入 SDK 日志文件
     */
    public synchronized void startWriteSdkLog() {
        // Same guard as initSdk, so the log path and print flag are set only once per process.
        if (isSdkLogStart) return;
        isSdkLogStart = true;
        MNJni.SdkSetLogPath(LocalStorageUtils.getRENVERALogDir());
        MNJni.SetPrintLogEnable(1);
        LogUtil.sdkLogEnable = true;
    }

    /**
     * 是否主进程 (推送 SDK 只在主进程注册)
     */
    public boolean shouldInit() {
        // Stays null if no name is found, and the equals at the end then returns false.
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 28 and later give the name directly; older versions search the running processes
            // for this pid.
            processName = Application.getProcessName();
        } else {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = am == null ? null : am.getRunningAppProcesses();
            if (processInfos != null) {
                int myPid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                    if (info.pid == myPid) {
                        processName = info.processName;
                    }
                }
            }
        }
        // The main process's name equals the package name; other processes of the app carry a
        // suffix such as package + ":x", so they return false.
        return getPackageName().equals(processName);
    }
}

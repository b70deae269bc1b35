/*
 * Process-wide observer list. Screens register themselves, and any thread can call alarmRefreshed
 * to have every registered observer run on the main thread.
 */
package com.prilalix.views.home;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 首页报警列表刷新通知：报警图片解密或下载完成后，通知已注册的报警列表重绘
 */
public class AlarmRefreshManager {

    public interface RefreshObservers {
        void onAlarmRefresh();
    }

    private static AlarmRefreshManager instance;
    /**
     * A copy-on-write list lets observers unregister during a notification without breaking the
     * loop; each observer is held until unregister is called.
     */
    private final CopyOnWriteArrayList<RefreshObservers> observers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized AlarmRefreshManager getInstance() {
        if (instance == null) {
            instance = new AlarmRefreshManager();
        }
        return instance;
    }

    public void register(RefreshObservers observer) {
        // Null and duplicate observers are ignored, so one observer is notified at most once per
        // call.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregister(RefreshObservers observer) {
        observers.remove(observer);
    }

    /**
     * 在主线程通知所有报警列表
     */
    public void alarmRefreshed() {
        mainHandler.post(() -> {
            for (RefreshObservers observer : observers) {
                observer.onAlarmRefresh();
            }
        });
    }
}

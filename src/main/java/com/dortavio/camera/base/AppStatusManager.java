/*
 * Tracks foreground state through activity lifecycle callbacks and applies the elder-mode font
 * scale as each activity is created. onActivityStarted and onActivityStopped keep a static count
 * of started activities. When a stop brings that count to 0, a JobScheduler job that runs
 * MNJobService is scheduled. The single instance comes from getInstance.
 */
package com.dortavio.camera.base;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.dortavio.camera.service.MNJobService;
import com.dortavio.camera.utils.MMKVUtil;

/**
 * 应用状态: 由 BaseApplication 注册为 Activity 生命周期回调, 统计可见的页面数, 判断前后台; 页面创建时套用长辈模式的字体缩放
 */
public class AppStatusManager implements Application.ActivityLifecycleCallbacks {

    /** 已启动 (onStart 之后, onStop 之前) 的页面数, 0 表示应用在后台 */
    public static int activeCount = 0;
    /** 直播界面是否正在刷新界面状态 (为 true 时播放失败不提示) */
    public static boolean isUpdateUIState = false;
    /** 直播数据是否已回调 */
    public static boolean isLiveDataCall = false;
    /** 退到后台后多久退出应用 (MNJobService 到时仍在后台才退出) */
    public static final long BACKGROUND_EXIT_DELAY = 30 * 60 * 1000L;
    private static final int BACKGROUND_EXIT_JOB_ID = 1001;

    /** 程序状态: -1 被系统回收后重建, 2 正常启动 */
    private int appStatus = -1;
    public boolean isForground = false;

    /**
     * Holder class: INSTANCE is built on the first getInstance call, and class initialization
     * makes that thread-safe without locks.
     */
    private static class Factory {
        private static final AppStatusManager INSTANCE = new AppStatusManager();
    }

    public static AppStatusManager getInstance() {
        return Factory.INSTANCE;
    }

    private AppStatusManager() {
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // 长辈模式: 开启时 ("father" 存 1.45) 页面创建时套用放大的字体缩放, 关闭时 (存 1.0) 沿用手机自己的字体大小; 开关后重启应用即生效
        Resources res = activity.getResources();
        // Works on a copy of the current configuration and writes it back through
        // updateConfiguration, so this activity's resources pick up the new fontScale.
        Configuration config = new Configuration(res.getConfiguration());
        // Exact float match: only a stored 1.45f enlarges text. Any other value, including the
        // 1.0f default for a missing key, writes the configuration back unchanged.
        if (MMKVUtil.getGlobalSFloat("father", 1.0f) == 1.45f) config.fontScale = 1.45f;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counts starts, not activities. Each onStart is matched by an onStop, so during a switch
        // between two pages the count can briefly be 2.
        activeCount++;
        isForground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The floor at 0 stops a stop with no counted start from driving the count negative.
        if (activeCount > 0) activeCount--;
        isForground = activeCount > 0;
        if (!isForground) {
            // 进入后台: 安排退出任务 (同一 id 再次安排会替换上一次的)
            JobScheduler scheduler = (JobScheduler) activity.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // setMinimumLatency sets only the earliest run time, 30 × 60 × 1000 = 1,800,000 ms;
            // the system may run the job later than that.
            scheduler.schedule(new JobInfo.Builder(BACKGROUND_EXIT_JOB_ID, new ComponentName(activity, MNJobService.class))
                    .setMinimumLatency(BACKGROUND_EXIT_DELAY).build());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

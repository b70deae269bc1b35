/*
 * Keeps the app's open activities in a list in opening order, with the last element as the top.
 * The methods here are synchronized on this object, so adds from onCreate and removals from
 * onDestroy cannot interleave with the finish loops. The finish methods remove entries themselves,
 * and a later removeActivity from the same activity's onDestroy finds nothing to remove. AppExit
 * also ends the process.
 */
package com.dortavio.camera.base;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内 Activity 栈: 页面在 onCreate 时加入, onDestroy 时移除, 最后加入的在栈顶
 */
public class ActivityStack {

    public final List<Activity> activityList = new ArrayList<>();

    public synchronized void addActivity(Activity activity) {
        // Duplicates are ignored, so an activity added twice still holds one slot and a single
        // removal clears it.
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 栈顶 (最后打开) 的页面, 栈为空时返回 null
     */
    public synchronized Activity getLastActivity() {
        return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
    }

    /**
     * 栈顶页面是否为该类
     */
    public synchronized boolean isLastActivity(Class<?> cls) {
        Activity last = getLastActivity();
        // Exact class match only: an instance of a subclass of cls on top returns false.
        return last != null && last.getClass().equals(cls);
    }

    /**
     * 关闭栈中所有该类名的页面
     *
     * @param className Activity 的完整类名
     * @return 是否有页面被关闭
     */
    public synchronized boolean isNeedFinishActivity(String className) {
        boolean finished = false;
        // Iterates a copy because matching entries are removed from activityList inside the loop;
        // removing from the list being iterated would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityList)) {
            // Compares the fully qualified name, so a simple name such as "MainActivity" never
            // matches.
            if (activity.getClass().getName().equals(className)) {
                activityList.remove(activity);
                // An activity that is already finishing is not asked to finish again, but it is
                // still removed and still makes the result true.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                finished = true;
            }
        }
        return finished;
    }

    /**
     * 关闭所有页面
     */
    public synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop; when these activities reach onDestroy, removeActivity then has
        // nothing left to remove.
        activityList.clear();
    }

    /**
     * 用户退出 (首页连按两次返回): 关闭所有页面, 进程保留
     */
    public void AppExitSet() {
        finishAllActivity();
    }

    /**
     * 退出应用: 关闭所有页面并结束进程 (后台任务在应用不在前台时调用)
     */
    public void AppExit(Context context) {
        try {
            finishAllActivity();
        } finally {
            // In finally, so the process is killed even if finishing an activity throws.
            Process.killProcess(Process.myPid());
        }
    }
}

/*
 * Background job that, when WorkManager runs it, exits the app through the application's activity
 * stack unless the app is in the foreground.
 */
package com.dortavio.camera.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.base.AppStatusManager;
import com.dortavio.camera.utils.LogUtil;

public class MyWork extends Worker {
    public MyWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        LogUtil.d("AppStatusManager", "doWork "+ " 杀掉app进程" + AppStatusManager.getInstance().isForground);
        // The foreground flag is read when the job runs, not when it was queued.
        if (!AppStatusManager.getInstance().isForground)
            BaseApplication.getInstance().mCropActivityStack.AppExit(null);
        // Success is returned either way, so WorkManager does not retry.
        return Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        LogUtil.d("AppStatusManager", "doWork "+ " onStopped()");
    }
}

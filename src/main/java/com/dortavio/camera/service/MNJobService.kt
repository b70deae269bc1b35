/*
 * Runs as a scheduled job that closes the app's activities when no activity is active and the app
 * is not in the foreground.
 */
package com.dortavio.camera.service

import android.app.job.JobParameters
import android.app.job.JobService
import android.util.Log

import com.dortavio.camera.BaseApplication
import com.dortavio.camera.base.AppStatusManager

class MNJobService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean {
        try {
            // Both checks must hold before the app exits; any exception is printed and ignored.
            if (AppStatusManager.activeCount == 0 && !AppStatusManager.getInstance().isForground) {
                Log.i(javaClass.simpleName, "AppStatusManager onStartJob  AppExit()")
                BaseApplication.getInstance().mCropActivityStack.AppExit(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returning false reports the work as finished, so the job is not kept running.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        Log.i(javaClass.simpleName, "AppStatusManager onStopJob  AppExit()")
        return false
    }
}

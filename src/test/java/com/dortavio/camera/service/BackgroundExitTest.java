/*
 * Checks that the app exits in the background but stays open in the foreground. Each test opens
 * DevSetNameActivity as a foreground page. It then runs MyWork.doWork and MNJobService.onStartJob
 * directly and checks that they leave the app alone while the page is started. Once the page is
 * stopped, they must finish it and kill the process. The last test also checks that stopping the
 * page schedules MNJobService with AppStatusManager.BACKGROUND_EXIT_DELAY as its minimum latency.
 */
package com.dortavio.camera.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.activity.devconfiguration.DevSetNameActivity;
import com.dortavio.camera.base.AppStatusManager;
import com.dortavio.camera.network.MyWork;
import com.dortavio.camera.base.DevicesBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import static org.robolectric.Shadows.shadowOf;

import java.util.Collections;
import java.util.UUID;

/** M3: the background job and the work exit the app only when it is not in the foreground. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BackgroundExitTest {

    private ActivityController<DevSetNameActivity> page;

    @Before
    public void openPage() {
        // Pages other tests left started in this JVM don't count for this app.
        AppStatusManager.activeCount = 0;
        // Clears the record of killed processes, so wasKilled reflects only this test.
        ShadowProcess.clearKilledProcesses();
        DevicesBean device = new DevicesBean();
        device.setSn("BG" + System.nanoTime());
        device.setDev_name("Camera");
        // setup runs the page through resume, so it counts as a foreground page. Its device gets a
        // per-run serial.
        page = Robolectric.buildActivity(DevSetNameActivity.class, new Intent().putExtra("device_info", device)).setup();
    }

    private ListenableWorker.Result work() {
        // WorkerParameters are built by hand with a random id, empty input, no tags and no
        // executors, so doWork runs synchronously outside WorkManager.
        return new MyWork(RuntimeEnvironment.getApplication(), new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), null, 0, null, null, null, null, null)).doWork();
    }

    @Test
    public void workLeavesAVisibleAppAndExitsAHiddenOne() {
        // In the foreground the work still reports Success but leaves the page and process alone.
        assertTrue(work() instanceof ListenableWorker.Result.Success);
        assertFalse(page.get().isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // Pausing and stopping the only page moves the app to the background. The second run's
        // result is not checked.
        page.pause().stop();
        work();
        assertTrue(page.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void jobExitsOnlyInTheBackground() {
        MNJobService job = Robolectric.buildService(MNJobService.class).create().get();
        // false from onStartJob means the job holds no work still running.
        assertFalse(job.onStartJob(null));
        assertFalse(page.get().isFinishing());

        page.pause().stop();
        job.onStartJob(null);
        assertTrue(page.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void leavingTheAppSchedulesTheExitJob() {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Cancelling first leaves only the job that this page's stop schedules.
        scheduler.cancelAll();
        page.pause().stop();
        assertEquals(1, scheduler.getAllPendingJobs().size());
        JobInfo exit = scheduler.getAllPendingJobs().get(0);
        assertEquals(MNJobService.class.getName(), exit.getService().getClassName());
        // The job may not start before the exit delay has passed.
        assertEquals(AppStatusManager.BACKGROUND_EXIT_DELAY, exit.getMinLatencyMillis());

        // the scheduler starts the job once the delay has passed
        Robolectric.buildService(MNJobService.class).create().get().onStartJob(null);
        assertTrue(page.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}

/*
 * Robolectric tests of timed cloud storage playback. The first two tests put a plan as JSON on a
 * stand device, add recordings, pass the device and the plan to DurationPlayActivity, and wait on
 * the main looper with awaitMain for the ruler's time slots and for the player's task status. The
 * third drives DurationRecordManager without the activity: it sets two parsed clips, reports the
 * first clip's end, and checks that the listener is told to play the second.
 */
package com.dortavio.camera.activity.homepage;

import com.dortavio.camera.BaseApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.bean.Record24Bean;
import com.dortavio.camera.bean.durationcloud.DurationVideosBean;
import com.dortavio.camera.bean.devices.SupportAbilityBean;
import com.dortavio.camera.bean.durationcloud.DurationPlansBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.DurationRecordManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.vallavel.ruler.RulerView;
import com.vallavel.ruler.bean.TimeSlot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import RENVERA.MNJni;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** Timed cloud storage (J2): a finished plan's recordings are on the plan's ruler, clipped to its hours, and play. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class DurationPlayActivityTest {

    @Test
    public void finishedPlanShowsTheRecordingsOfItsHoursAndPlaysThem() throws Exception {
        CloudStarter.pointApp();
        // The debounce state is reset so that a click recorded by an earlier test has no effect on
        // this one.
        ClickDebounce.reset();
        CloudStore store = CloudStarter.store();
        CloudStore.User user = CloudStarter.signIn("timed");
        CloudStore.Device d = CloudStarter.device(user.id, "TIMED" + System.nanoTime(), "Shop");

        // a plan that recorded from three hours ago for one hour; the camera's recordings around it
        long now = System.currentTimeMillis(), start = now - 3 * 3600_000L, end = start + 3600_000L;
        JsonObject plan = new JsonObject();
        plan.addProperty("id", "plan" + System.nanoTime());
        plan.addProperty("name", d.name);
        plan.addProperty("state", 3);
        plan.addProperty("record_duration", 3600);
        plan.addProperty("real_record_duration", 3600);
        plan.addProperty("start_time", start);
        plan.addProperty("end_time", end);
        d.durationPlans.add(plan);
        // The first recording runs from 10 minutes before the plan to 10 minutes into it, so it
        // crosses the plan's start.
        store.addRecording(d.sn, 0, start - 600_000L, start + 600_000L);
        // The second runs from 20 to 30 minutes into the plan, wholly inside it.
        store.addRecording(d.sn, 0, start + 1_200_000L, start + 1_800_000L);
        // The third starts 10 minutes after the plan ends, so the plan's ruler must leave it out.
        store.addRecording(d.sn, 0, end + 600_000L, end + 1_200_000L);

        DevicesBean device = new DevicesBean();
        device.setSn(d.sn);
        device.setId(d.id);
        device.setDev_name(d.name);
        device.setType(1);
        device.setOnline(1);
        device.setAuthority(0);
        // The device's abilities come from the stand device's own JSON, so the page sees what the
        // device reports.
        device.setSupport_ability(new Gson().fromJson(d.ability, SupportAbilityBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DurationPlayActivity.class);
        intent.putExtra("device_info", device);
        intent.putExtra("plans_bean", new Gson().fromJson(plan, DurationPlansBean.DataBean.PlansBean.class));
        // visible() attaches the window and lays views out, so the width and height checks below
        // get real sizes.
        DurationPlayActivity activity = Robolectric.buildActivity(DurationPlayActivity.class, intent).setup().visible().get();

        RulerView ruler = activity.findViewById(R.id.ruler_view_cloud);
        // Only the two recordings that overlap the plan become slots.
        CloudStarter.awaitMain(() -> ruler.getVedioTimeSlot() != null && ruler.getVedioTimeSlot().size() == 2);
        List<TimeSlot> slots = ruler.getVedioTimeSlot();
        // The first slot starts at the plan's start, not 10 minutes earlier, so it was clipped;
        // comparing seconds ignores milliseconds.
        assertEquals(start / 1000, slots.get(0).getStartTime() / 1000);
        // The second slot ends 30 minutes into the plan, where its recording ends.
        assertEquals((start + 1_800_000L) / 1000, slots.get(1).getEndTime() / 1000);
        CloudStarter.awaitMain(() -> activity.mnPlayControl.getTaskStatus()
                == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal());
        // under the player: the tools in a 48dp+ bar, then the ruler with its room
        for (int id : new int[]{R.id.btnVoice, R.id.btnCot, R.id.btnVideoTape, R.id.btnDownload}) {
            View tool = activity.findViewById(id);
            // 40 dp is turned into pixels with the screen density, so each tool must be at least
            // 40 dp tall.
            assertTrue(tool.isShown() && tool.getWidth() > 0 && tool.getHeight() >= 40 * tool.getResources().getDisplayMetrics().density);
        }
        assertTrue(ruler.isShown() && ruler.getHeight() > 0);
    }

    @Test
    public void declinedStoragePromptStillLetsThePagePauseAndResumePlayback() throws Exception {
        CloudStarter.pointApp();
        ClickDebounce.reset();
        CloudStore.User user = CloudStarter.signIn("timed");
        CloudStore.Device d = CloudStarter.device(user.id, "TIMED" + System.nanoTime(), "Shop");
        long start = System.currentTimeMillis() - 2 * 3600_000L, end = start + 3600_000L;
        JsonObject plan = new JsonObject();
        plan.addProperty("id", "plan" + System.nanoTime());
        plan.addProperty("name", d.name);
        plan.addProperty("state", 3);
        plan.addProperty("start_time", start);
        plan.addProperty("end_time", end);
        d.durationPlans.add(plan);
        CloudStarter.store().addRecording(d.sn, 0, start, end);
        // The device is parsed from JSON here, which fills the same fields the first test set one
        // by one.
        DevicesBean device = new Gson().fromJson("{\"id\":\"" + d.id + "\",\"sn\":\"" + d.sn + "\",\"dev_name\":\"Shop\","
                + "\"type\":1,\"online\":1,\"authority\":0}", DevicesBean.class);
        device.setSupport_ability(new Gson().fromJson(d.ability, SupportAbilityBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DurationPlayActivity.class)
                .putExtra("device_info", device)
                .putExtra("plans_bean", new Gson().fromJson(plan, DurationPlansBean.DataBean.PlansBean.class));
        ActivityController<DurationPlayActivity> controller = Robolectric.buildActivity(DurationPlayActivity.class, intent).setup().visible();
        DurationPlayActivity activity = controller.get();
        int running = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal();
        CloudStarter.awaitMain(() -> activity.mnPlayControl.getTaskStatus() == running);
        // the device's first frame arrives, as in LivePlayActivityTest
        activity.mnPlayControl.OnVideoDataByte(activity.mnPlayControl.getVideoTaskContext(), 0, 0, 0, new byte[8], 8,
                new byte[16], new byte[4], new byte[4], 4, 4, 0, 25, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // isRunning turns true only after that first frame has been handed to the player.
        CloudStarter.awaitMain(activity.mnPlayControl::isRunning);

        // record without the storage permission: the prompt comes, and the user says "next time"
        Thread.sleep(200);
        activity.findViewById(R.id.btnVideoTape).performClick();
        // btn_neg is the dialog's decline button, so no storage permission is granted and
        // recording does not start.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        controller.pause().stop();
        // Pausing and stopping the activity must move the player's task to paused, even after the
        // declined prompt.
        CloudStarter.awaitMain(() -> activity.mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal());
        controller.restart().resume();
        // Restarting and resuming must bring the task back to running.
        CloudStarter.awaitMain(() -> activity.mnPlayControl.getTaskStatus() == running);
    }

    @Test
    public void whenTheFirstClipEndsTheNextClipPlays() {
        DevicesBean device = new DevicesBean();
        device.setSn("TIMEDNEXT");
        List<AlarmsBean> played = new ArrayList<>();
        // Only OnDurationChangePlay records anything, so played lists each clip the manager
        // switches to.
        DurationRecordManager manager = new DurationRecordManager(device, new DurationRecordManager.DurationRecordListener() {
            public void onDurationRecordSuc(ArrayList<TimeSlot> data) { }
            public void onDurationRecordFailed() { }
            public void OnDurationChangePlay(AlarmsBean alarms, ArrayList<Record24Bean> list, String start, String end) { played.add(alarms); }
            public void OnDurationIsNullVideos() { }
            public void OnDurationStartPlay(AlarmsBean alarms, ArrayList<Record24Bean> list, String end) { }
        });
        // Two 10-minute clips with a 10-minute gap between them, each with its own video URL.
        manager.setDurationVideos(new Gson().fromJson("{\"code\":2000,\"data\":{\"plan_videos\":["
                + "{\"dev_start_time\":\"2026-03-02 10:00:00\",\"dev_end_time\":\"2026-03-02 10:10:00\",\"video_download_url\":\"https://v/1.mp4\"},"
                + "{\"dev_start_time\":\"2026-03-02 10:20:00\",\"dev_end_time\":\"2026-03-02 10:30:00\",\"video_download_url\":\"https://v/2.mp4\"}]}}",
                DurationVideosBean.class));
        // the first clip played to its end: the player asks for the next one
        manager.playNextVideo(DateUtil.convertString2Time("2026-03-02 10:10:00", DateUtil.DEFAULT_FORMAT));
        // Exactly one switch is made, to the second clip's URL, when the first clip's end time is
        // reported.
        assertEquals(1, played.size());
        assertEquals("https://v/2.mp4", played.get(0).getVideoUrl());
    }
}

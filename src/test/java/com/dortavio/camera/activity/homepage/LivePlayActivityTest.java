/*
 * Exercises the live-view pages under Robolectric on a 360×740 dp screen, against devices
 * registered in CloudStore and device calls answered through the MNJni and MNEtsTtunelProcessor
 * classes. Most tests call camera to register a device whose support_ability members decide which
 * tabs and controls appear. They then call open, which waits until the player has a real-play
 * task, and firstFrame, which feeds one tiny frame so the player counts as running. User actions
 * go through tap. Results are read back from view tags ("on"/"off"), toasts, CloudStore records,
 * or the device's config queried through MNJni. Static state such as Constants, ClickDebounce and
 * LivePlayActivity.Instance is reset or set before each page opens.
 */
package com.dortavio.camera.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.Wheels;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.alarm.SeeMoreAlarmActivity;
import com.dortavio.camera.activity.devconfiguration.DevAlartModeActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.google.gson.Gson;
import com.prilalix.player.LiveTaskManager;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.audio.AudioRecorder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import RENVERA.DeviceState;
import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/**
 * Live view (D1), listen and talk (D3), record and a snapshot of the shown frame (D4), light, siren and recent
 * events (D5), with the device and cloud stand-ins, on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class LivePlayActivityTest {
    /**
     * Fixed serial for the tests that open a device without registering it in the cloud first.
     */
    private static final String SN = "RVLIVE0001";

    @Before
    public void setUp() {
        // ClickDebounce is reset and the static Instance cleared, so no page or tap left from an
        // earlier test affects this one.
        ClickDebounce.reset();
        LivePlayActivity.Instance = null;
        CloudStarter.pointApp();
    }

    /** A camera of a new account in the cloud, with the given abilities (support_ability members). */
    private static DevicesBean camera(String sn, String abilities) {
        CloudStore store = CloudStarter.store();
        CloudStore.User user = CloudStarter.signIn("live");
        CloudStore.Device d = CloudStarter.device(user.id, sn, "Yard");
        // The abilities string is spliced inside the support_ability braces, so callers pass bare
        // comma-separated JSON members. An empty string gives an empty ability object and so a
        // camera with no optional features. The device id is the one the store assigned, so cloud
        // calls for this bean find the stored device.
        return new Gson().fromJson("{\"id\":\"" + d.id + "\",\"sn\":\"" + sn + "\",\"dev_name\":\"Yard\",\"type\":1,"
                + "\"online\":1,\"authority\":0,\"support_ability\":{" + abilities + "}}", DevicesBean.class);
    }

    private static LivePlayActivity open(DevicesBean device) throws InterruptedException {
        // Both Constants fields are static and shared by all pages, so each open sets them again
        // rather than relying on an earlier test.
        Constants.IDM_STATUS = 1;
        Constants.ISCLICK = true; // as the home page leaves it when the live page covers it (its fragments' onStop)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayActivity.class).putExtra("device_info", device);
        LivePlayActivity activity = Robolectric.buildActivity(LivePlayActivity.class, intent).setup().get();
        // A non-zero task context means the page has created its real-play task. Tests that poke
        // the player need that before they run.
        CloudStarter.awaitMain(() -> activity.mnPlayControl.getVideoTaskContext() != 0);
        return activity;
    }

    /** A camera with time-lapse and a running plan, its live page open on the time-lapse tab. */
    private static LivePlayActivity openTimeLapseTab(String sn) throws InterruptedException {
        DevicesBean device = camera(sn, "\"otherAbility\":{\"timeMachine\":1}");
        CloudStore.Device d = CloudStarter.store().devices.get(sn);
        d.planDays = 30;
        // The 30L makes the product a long. 30 × 24 × 3600 × 1000 = 2,592,000,000, which is above
        // Integer.MAX_VALUE (2,147,483,647), so int arithmetic would overflow to a negative
        // offset.
        d.planEnd = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        LivePlayActivity live = open(device);
        // The time-lapse tab appears only because the ability above includes timeMachine.
        tap(live.findViewById(R.id.tv_tab_time));
        return live;
    }

    /** The device's first frame arrives: the live view runs. */
    private static void firstFrame(PrilaLixPlayControl player) throws InterruptedException {
        byte[] y = new byte[16];
        byte[] u = new byte[4];
        byte[] v = new byte[4];
        // 16 luma bytes and 4 bytes per chroma plane fit a 4×4 picture with quarter-size chroma. A
        // chroma value of 128 is neutral, so the frame is a flat grey.
        Arrays.fill(y, (byte) 120);
        Arrays.fill(u, (byte) 128);
        Arrays.fill(v, (byte) 128);
        // The frame is handed to the player's callback with the player's own task context, so it
        // counts as coming from the live task.
        player.OnVideoDataByte(player.getVideoTaskContext(), 0, 0, 0, new byte[8], 8, y, u, v, 4, 4,
                0, 25, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The player reports running only after it has handled this frame, so later taps act on a
        // running live view.
        CloudStarter.awaitMain(player::isRunning);
    }

    /** A user's tap on a view that shows on the screen. */
    private static void tap(View view) throws InterruptedException {
        // Rejects taps on views the user could not see or hit, such as those in a collapsed tab or
        // a zero-sized layout.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        Thread.sleep(200); // ClickEventFrequency: one tap each 150 ms
        view.performClick();
        // Idling 50 ms of looper time runs the click's immediate work and short delayed posts,
        // without advancing far enough to fire the page's longer timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void listenTalkAndRecordEachStartOnTheFirstTap() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the microphone gives 20 ms of sound a read, as a real one does
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    // Each read blocks 20 ms and then reports the whole buffer as filled, so the
                    // recorder thread runs at the pace a microphone would give it.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // Returning 0 when interrupted lets the reader stop promptly when the talk
                    // ends.
                    return 0;
                }
                return sizeInBytes;
            }
        });
        LivePlayActivity live = open(camera("RVTALK" + System.nanoTime(), "\"talkAbility\":{\"defaultModel\":2}"));
        firstFrame(live.mnPlayControl);

        View voice = live.findViewById(R.id.btnVoice);
        tap(voice);
        // The page marks listening by setting the button's tag to "on" once the audio is actually
        // started.
        CloudStarter.awaitMain(() -> "on".equals(voice.getTag()));

        View phone = live.findViewById(R.id.btn_phone);
        tap(phone);
        // Talk counts as on only when both the tag reads "on" and the recorder thread is alive.
        // The second tap must turn both off.
        CloudStarter.awaitMain(() -> "on".equals(phone.getTag()) && microphoneOn());
        tap(phone);
        CloudStarter.awaitMain(() -> "off".equals(phone.getTag()) && !microphoneOn());

        View record = live.findViewById(R.id.btnVideoTape);
        tap(record);
        CloudStarter.awaitMain(() -> "on".equals(record.getTag()));
        assertEquals(text(R.string.task_videoing), ShadowToast.getTextOfLatestToast());
        tap(record);
        CloudStarter.awaitMain(() -> "off".equals(record.getTag()));
        assertEquals(text(R.string.task_videosucc), ShadowToast.getTextOfLatestToast());
        // listFiles returns null when the directory does not exist, which the next assertion
        // catches. The filter counts only .mp4 clips.
        File[] clips = new File(LocalStorageUtils.getRecordVideoDir()).listFiles((dir, name) -> name.endsWith(".mp4"));
        assertNotNull(clips);
        assertEquals(1, clips.length);
        // A zero-length file would mean the recording was created but never written.
        assertTrue(clips[0].length() > 0);
    }

    /** The talk's recorder thread is reading the microphone. */
    private static boolean microphoneOn() {
        // Looks for any live thread named "AudioRecorder" among all threads in the JVM.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> "AudioRecorder".equals(t.getName()) && t.isAlive());
    }

    @Test
    public void fullScreenAndBack() throws InterruptedException {
        Constants.IDM_STATUS = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayActivity.class)
                .putExtra("device_info", camera("RVFULL" + System.nanoTime(), ""));
        ActivityController<LivePlayActivity> page = Robolectric.buildActivity(LivePlayActivity.class, intent).setup();
        LivePlayActivity live = page.get();
        CloudStarter.awaitMain(() -> live.mnPlayControl.getVideoTaskContext() != 0);
        View root = live.findViewById(R.id.live_root);
        View picture = live.findViewById(R.id.prilalix_framlayout);
        tap(live.findViewById(R.id.iv_realplayer_fullscreen));
        // The fullscreen tap only requests landscape. Robolectric does not rotate, so the test
        // applies the matching configuration itself next.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        // the phone turns: the picture fills the screen, with its way back
        RuntimeEnvironment.setQualifiers("+land");
        // Sends the new landscape configuration to the activity as a rotation would.
        page.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The same instance after the change shows the activity handled rotation itself instead of
        // being recreated. Width above height confirms the layout is now landscape.
        assertTrue(live == page.get() && root.getWidth() > root.getHeight());
        // In landscape the picture must take the root's full size, while the title bar is hidden.
        assertEquals(root.getWidth(), picture.getWidth());
        assertEquals(root.getHeight(), picture.getHeight());
        assertFalse(live.findViewById(R.id.live_title_rl).isShown());
        tap(live.findViewById(R.id.iv_realplayer_backscreen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
        // The way back mirrors the way in: request portrait, then apply the portrait
        // configuration.
        RuntimeEnvironment.setQualifiers("+port");
        page.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(live.findViewById(R.id.live_title_rl).isShown() && live.findViewById(R.id.tv_tab_ptz).isShown());
        // The portrait picture must be visible but under half of the root's height, leaving room
        // for the title and tabs.
        assertTrue(picture.getHeight() > 0 && picture.getHeight() < root.getHeight() / 2);
        assertTrue(live.findViewById(R.id.iv_realplayer_fullscreen).isShown());
    }

    @Test
    public void theStreamPopOffersHdAndSd() throws InterruptedException {
        LivePlayActivity live = open(camera("RVSTREAM" + System.nanoTime(), ""));
        firstFrame(live.mnPlayControl);
        View stream = live.findViewById(R.id.iv_switch_stream);
        // Each row gives the option's view id, the expected label, and the stream tag the icon
        // should carry afterwards. SD is picked first so that each pick changes the stream: SD
        // gives tag "1", then HD gives tag "0".
        for (int[] pick : new int[][]{{R.id.stream_centers, R.string.stream_sd, 1}, {R.id.stream_highs, R.string.stream_hd, 0}}) {
            tap(stream);
            // The latest popup is the one the stream icon just opened. The check that follows
            // shows it opened.
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(pop.isShowing());
            TextView option = pop.getContentView().findViewById(pick[0]);
            assertEquals(text(pick[1]), option.getText().toString());
            tap(option);
            // Picking an option must close the popup before the stream switch completes.
            assertFalse(pop.isShowing());
            // The tag holds the stream index as a string, so the int is converted before
            // comparing.
            CloudStarter.awaitMain(() -> String.valueOf(pick[2]).equals(stream.getTag()));
        }
    }

    @Test
    public void lightAndSirenSwitchWithTheRightWords() throws InterruptedException {
        LivePlayActivity live = open(camera("RVLIGHT" + System.nanoTime(),
                "\"lightingAbility\":[1,3],\"otherAbility\":{\"manualAlert\":1}"));
        tap(live.findViewById(R.id.tv_tab_light));
        assertEquals(text(R.string.live_tab_light), ((TextView) live.findViewById(R.id.tv_tab_light)).getText().toString());

        View light = live.tabLightView.findViewById(R.id.iv_light_switch);
        // The switch is read only after its tag reads "off" and it is shown, so the first tap
        // starts from a known state.
        CloudStarter.awaitMain(() -> "off".equals(light.getTag()) && light.isShown());
        tap(light);
        CloudStarter.awaitMain(() -> "on".equals(light.getTag()));
        assertEquals("Light turned on", ShadowToast.getTextOfLatestToast());
        tap(light);
        CloudStarter.awaitMain(() -> "off".equals(light.getTag()));
        assertEquals("Light turned off", ShadowToast.getTextOfLatestToast());

        // the siren: with no siren or light set for the alert, the alarm button says so and stays silent
        View ripple = live.tabLightView.findViewById(R.id.pippleView);
        // The ll view is the alarm button. Its ripple stays gone when nothing is set to sound.
        tap(live.tabLightView.findViewById(R.id.ll));
        CloudStarter.awaitMain(() -> text(R.string.tv_effect_smart_alert).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, ripple.getVisibility());
    }

    @Test
    public void aClosedLivePagesLightPanelTakesNoMoreDeviceReplies() throws Exception {
        String sn = "RVLIGHT" + System.nanoTime();
        Constants.IDM_STATUS = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayActivity.class)
                .putExtra("device_info", camera(sn, "\"lightingAbility\":[1,3],\"otherAbility\":{\"manualAlert\":1}"));
        ActivityController<LivePlayActivity> page = Robolectric.buildActivity(LivePlayActivity.class, intent).setup();
        // Waiting for the task makes sure the light panel exists and has shown its first mode
        // before the page is closed.
        CloudStarter.awaitMain(() -> page.get().mnPlayControl.getVideoTaskContext() != 0);
        TextView mode = page.get().tabLightView.findViewById(R.id.tv_mode);
        // The text before closing is the baseline. A late reply must not change it.
        String shown = mode.getText().toString();
        // The full lifecycle ends in destroy, so the panel's views survive only through the local
        // reference held above.
        page.pause().stop().destroy();
        // the device's sound-and-light mode (3) arrives after the page is closed
        String table = new JSONObject().put("table", new JSONObject().put("Mode", 3).toString()).toString();
        String reply = new JSONObject().put("id", 20002).put("params", new JSONArray()
                .put(new JSONObject().put("id", 3333).put("params", table).toString())).toString();
        // Delivers the reply directly on the test thread for this serial, as a device message
        // would arrive after the page is gone.
        MNEtsTtunelProcessor.getInstance().OnEtsTunnel(sn, reply, 0);
        assertEquals(shown, mode.getText().toString());
    }

    @Test
    public void aSirenSetForAlertsSoundsFromTheLivePage() throws InterruptedException {
        String sn = "RVSIREN" + System.nanoTime();
        DevicesBean device = camera(sn, "\"modelAbility\":[1],\"lightingAbility\":[1,3],\"otherAbility\":{\"manualAlert\":1}");
        // the alert settings (the device settings' white-light alarm row opens them so): the siren on for alerts
        Intent settings = new Intent(RuntimeEnvironment.getApplication(), DevAlartModeActivity.class).putExtra("device_info", device);
        DevAlartModeActivity alert = Robolectric.buildActivity(DevAlartModeActivity.class, settings).setup().get();
        // The settings page shows a dialog while it loads the device's alert config. Taps are made
        // only after it closes.
        CloudStarter.awaitMain(() -> !ShadowDialog.getLatestDialog().isShowing());
        View siren = alert.findViewById(R.id.arert_three);
        assertEquals(text(R.string.alart_siren), ((TextView) siren.findViewById(R.id.textView1s)).getText().toString());
        ImageView sirenSwitch = siren.findViewById(R.id.imageView2s);
        tap(siren);
        // The switch image is compared by the resource id it was created from, which changes to
        // st_switch_on once the siren is saved as on.
        CloudStarter.awaitMain(() -> shadowOf(sirenSwitch.getDrawable()).getCreatedFromResId() == R.mipmap.st_switch_on);
        // The settings page is closed before the live page opens, so the live page reads the alert
        // config the device now holds.
        alert.finish();

        // the live page: a tap on the alarm sounds the siren
        LivePlayActivity live = open(device);
        tap(live.findViewById(R.id.tv_tab_light));
        View ripple = live.tabLightView.findViewById(R.id.pippleView);
        tap(live.tabLightView.findViewById(R.id.ll));
        CloudStarter.awaitMain(() -> ripple.getVisibility() == View.VISIBLE);
        // The device's config now records a manual alert, so the tap reached the device and did
        // not only animate.
        assertTrue(MNJni.RequestAlarmAsossiatedConfig(sn, "{\"method\":\"getConfig\"}", 1).contains("\"ManualAlert\":true"));
        assertEquals(text(R.string.dev_alart_choose), ((TextView) live.tabLightView.findViewById(R.id.tvTip)).getText().toString());
        // With a siren set, the alarm must not give the nothing-set toast shown in the test
        // without one.
        assertFalse(text(R.string.tv_effect_smart_alert).equals(ShadowToast.getTextOfLatestToast()));
        // the device's poll keeps it sounding
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // A real sleep lets work on other threads post its results back.
        Thread.sleep(500);
        // A short idle then runs what was posted, so the check below sees the state after the
        // poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(View.VISIBLE, ripple.getVisibility());
    }

    /** A camera set to show its picture upside down keeps it so when the infrared mode is picked from the live page. */
    @Test
    public void theInfraredModePickedOnTheLivePageKeepsTheFlip() throws InterruptedException {
        String sn = "RVEYE" + System.nanoTime();
        DevicesBean device = camera(sn, "\"otherAbility\":{\"newProtocol\":1}");
        // Sets a flipped, unmirrored picture on the device before the page opens. The infrared
        // change must keep these fields.
        MNJni.RequestVideoInOptions(sn, "{\"method\":\"setConfig\",\"params\":{\"Flip\":true,\"Mirror\":false}}", 15);
        LivePlayActivity live = open(device);
        tap(live.findViewById(R.id.live_set));
        // The eye control lives in the dialog of the settings popup that live_set opened.
        View eye = live.livePopDialogFragment.getDialog().findViewById(R.id.dev_eye);
        CloudStarter.awaitMain(eye::isShown);
        tap(eye);
        // Confirms the mode in the dialog that tapping eye opened.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_open));
        // Waits until the device's video-in options show the new day/night value, which means the
        // change has been written.
        CloudStarter.awaitMain(() -> MNJni.RequestVideoInOptions(sn, "{\"method\":\"getConfig\"}", 15).contains("\"DayNightColor\":3"));
        String options = MNJni.RequestVideoInOptions(sn, "{\"method\":\"getConfig\"}", 15);
        // The options are passed as the failure message, so a lost Flip or Mirror shows the whole
        // config.
        assertTrue(options, options.contains("\"Flip\":true") && options.contains("\"Mirror\":false"));
    }

    @Test
    public void aLightModePickedInTheAlertSettingsIsTheOneTickedOnReopening() throws InterruptedException {
        String sn = "RVLMODE" + System.nanoTime();
        DevicesBean device = camera(sn, "\"lightingAbility\":[1,3],\"alarmAbility\":[14]");
        Intent settings = new Intent(RuntimeEnvironment.getApplication(), DevAlartModeActivity.class).putExtra("device_info", device);
        DevAlartModeActivity alert = Robolectric.buildActivity(DevAlartModeActivity.class, settings).setup().get();
        CloudStarter.awaitMain(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The density converts 48 dp into pixels for the touch-target check on each row.
        float dp = alert.getResources().getDisplayMetrics().density;
        int[][] rows = {{R.id.rlLay1, R.id.t1, R.string.set_sw_0}, {R.id.rlLay2, R.id.t2, R.string.set_sw_1},
                {R.id.rlLay3, R.id.t3, R.string.set_sw_2}};
        for (int[] row : rows) {
            View lay = alert.findViewById(row[0]);
            // Each row must be visible and at least 48 dp tall, so a finger can hit it.
            assertTrue(lay.isShown() && lay.getHeight() >= 48 * dp);
            assertEquals(text(row[2]), ((TextView) lay.findViewById(row[1])).getText().toString());
        }
        // the device's mode at first: black and white
        assertEquals(View.VISIBLE, alert.findViewById(R.id.iv_select_1).getVisibility());
        tap(alert.findViewById(R.id.rlLay2));
        CloudStarter.awaitMain(() -> alert.findViewById(R.id.iv_select_2).getVisibility() == View.VISIBLE);
        alert.finish();

        // Reopening from the same Intent shows what the device stored, not what the first page
        // held in memory.
        DevAlartModeActivity again = Robolectric.buildActivity(DevAlartModeActivity.class, settings).setup().get();
        CloudStarter.awaitMain(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(again.findViewById(R.id.iv_select_2).isShown());
        assertFalse(again.findViewById(R.id.iv_select_1).isShown());
        assertFalse(again.findViewById(R.id.iv_select_3).isShown());
        // a plate-recognition camera's fourth mode is kept as its own
        tap(again.findViewById(R.id.rlLay4));
        CloudStarter.awaitMain(() -> again.findViewById(R.id.iv_select_4).getVisibility() == View.VISIBLE);
        // a light switch keeps the mode picked
        View flash = again.findViewById(R.id.arert_one);
        ImageView flashSwitch = flash.findViewById(R.id.imageView2s);
        tap(flash);
        // The flash switch is toggled after the mode pick. The third page checks that turning the
        // light on did not reset the mode.
        CloudStarter.awaitMain(() -> shadowOf(flashSwitch.getDrawable()).getCreatedFromResId() == R.mipmap.st_switch_on);
        again.finish();
        DevAlartModeActivity third = Robolectric.buildActivity(DevAlartModeActivity.class, settings).setup().get();
        CloudStarter.awaitMain(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(third.findViewById(R.id.iv_select_4).isShown());
        assertEquals(R.mipmap.st_switch_on, shadowOf(((ImageView) third.findViewById(R.id.arert_one).findViewById(R.id.imageView2s)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anAlertModelCameraKeepsSoundingTheSirenItWasTold() throws InterruptedException {
        String sn = "RVALERT" + System.nanoTime();
        DevicesBean device = camera(sn, "\"otherAbility\":{\"manualAlert\":1,\"alertModel\":1}");
        // Sets the device's alert-mode config directly, with the siren enabled, before the page
        // opens.
        DeviceState.set(sn, "RequestAlertModeConfig", "{\"SirenEnable\":true}");
        LivePlayActivity live = open(device);
        tap(live.findViewById(R.id.tv_tab_light));
        View ripple = live.tabLightView.findViewById(R.id.pippleView);
        tap(live.tabLightView.findViewById(R.id.ll));
        CloudStarter.awaitMain(() -> ripple.getVisibility() == View.VISIBLE);
        // The alert-mode state on the device reads true once the tap has turned the alarm on.
        assertTrue(MNJni.RequestAlertModeStateConfig(sn, "{\"method\":\"getConfig\"}", 1).contains("\"State\":true"));
        // the device's poll keeps it sounding
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // As in the siren test: the clock jump runs the poll, the real sleep lets other threads
        // reply, and the final idle applies their replies.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(View.VISIBLE, ripple.getVisibility());
    }

    @Test
    public void theEventsTabShowsTheCamerasRecentAlarms() throws InterruptedException {
        String sn = "RVEVENT" + System.nanoTime();
        DevicesBean device = camera(sn, "\"lightingAbility\":[1,2],\"modelAbility\":[1]");
        // Two alarms for this serial, so the events list must show exactly two rows.
        CloudStarter.store().addAlarm(sn, 8, 0);
        CloudStarter.store().addAlarm(sn, 8, 0);
        LivePlayActivity live = open(device);
        // the tab row offers no Smart tab: it has no panel to show; nor a Light tab to a camera without manual alert
        assertFalse(live.findViewById(R.id.tv_tab_live_smart).isShown());
        assertFalse(live.findViewById(R.id.tv_tab_light).isShown());
        tap(live.findViewById(R.id.tv_tab_live_news));
        RecyclerView list = live.tabAlarmControlView.findViewById(R.id.recycler_Alarm);
        // The adapter is set asynchronously, so the test waits for both its presence and its count
        // of 2.
        CloudStarter.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(list.isShown());
        // the list takes the tab's room under its title row: both events show
        assertEquals(2, list.getChildCount());
        // The second row's bottom within the list's height means both rows are fully shown, not
        // clipped.
        assertTrue(list.getChildAt(1).getBottom() <= list.getHeight());
        TextView more = live.tabAlarmControlView.findViewById(R.id.tv_see_more);
        assertEquals(text(R.string.al_see_more), more.getText().toString());
        tap(more);
        // Tapping see-more opens SeeMoreAlarmActivity, checked by class name.
        assertEquals(SeeMoreAlarmActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
    }

    private static LivePlayActivity open() throws InterruptedException {
        // This bean has no support_ability and is never stored in CloudStore; only the fixed SN
        // reaches the device calls.
        DevicesBean device = new Gson().fromJson("{\"id\":\"id" + SN + "\",\"sn\":\"" + SN
                + "\",\"dev_name\":\"Door\",\"type\":1,\"online\":1}", DevicesBean.class);
        Constants.IDM_STATUS = 1;
        Constants.ISCLICK = true; // as the home page leaves it when the live page covers it (its fragments' onStop)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayActivity.class).putExtra("device_info", device);
        LivePlayActivity activity = Robolectric.buildActivity(LivePlayActivity.class, intent).setup().get();
        CloudStarter.awaitMain(() -> activity.mnPlayControl.getVideoTaskContext() != 0);
        return activity;
    }

    @Test
    public void liveViewRunsARealPlayTaskOfTheDevice() throws InterruptedException {
        long task = open().mnPlayControl.getVideoTaskContext();
        // The task's type is compared as the ordinal of the real-play member of the task-type
        // enum.
        assertEquals(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_REALPLAY.ordinal(), MNJni.GetTaskType(task));
        assertEquals(SN, MNJni.GetTaskDeviceSn(task));
    }

    @Test
    public void snapshotSavesTheFrameTheDeviceSent() throws InterruptedException {
        PrilaLixPlayControl player = open().mnPlayControl;
        // no frame yet: nothing to save
        assertFalse(player.screenCapture(true));

        byte[] y = new byte[16];
        byte[] u = new byte[4];
        byte[] v = new byte[4];
        Arrays.fill(y, (byte) 120);
        Arrays.fill(u, (byte) 128);
        Arrays.fill(v, (byte) 128);
        long task = player.getVideoTaskContext();
        player.OnVideoDataByte(task, 0, 0, 0, new byte[8], 8, y, u, v, 4, 4,
                0, 25, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The capture is retried until the frame has reached the player. True then means the grey
        // frame was saved.
        CloudStarter.awaitMain(() -> player.screenCapture(true));
    }

    @Test
    public void talkSendsTheMicrophoneToAVoiceTalkTask() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The last argument is the task to replace; 0 means none, so this creates the first talk
        // task.
        long talk = LiveTaskManager.startSpeakerTask(SN, 0, 0);
        assertEquals(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_VOICE_TALK.ordinal(), MNJni.GetTaskType(talk));
        assertEquals(0, MNJni.StartVoiceTalk(talk));

        AudioRecorder recorder = new AudioRecorder();
        recorder.Start(talk, 2);
        // Start creates an AudioRecord that is recording; Stop releases it and clears the
        // reference.
        assertNotNull(recorder.get_recorder());
        assertEquals(AudioRecord.RECORDSTATE_RECORDING, recorder.get_recorder().getRecordingState());
        recorder.Stop();
        assertNull(recorder.get_recorder());

        // a new talk task replaces the old one
        long next = LiveTaskManager.startSpeakerTask(SN, 0, talk);
        assertTrue(next != 0);
        // A type of -1 for the old handle means the replaced task no longer exists.
        assertEquals(-1, MNJni.GetTaskType(talk));
    }
    @Test
    public void timeLapseTabStartsARecordingFromItsRows() throws InterruptedException {
        String sn = "RVLAPSE" + System.nanoTime();
        LivePlayActivity live = openTimeLapseTab(sn);
        CloudStore.Device d = CloudStarter.store().devices.get(sn);
        TextView start = live.tabTimeVideoView.findViewById(R.id.tv_record_btn);
        // The time-lapse panel loads after the tab tap, so the test waits for its start button.
        CloudStarter.awaitMain(start::isShown);
        // The extra idle lets the panel finish layout, so the row heights checked below are final.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // each row says what it sets beside its value, in a row a finger can hit
        for (int[] row : new int[][]{{R.id.rl_select_record_time_lay, R.id.tv_record_time_name, R.string.tl_record_time_name},
                {R.id.rl_selcet_output_time, R.id.tv_output_time_name, R.string.tl_output_time_name},
                {R.id.rl_recording_start_time_lay, R.id.tv_recording_start_time_hint, R.string.tl_recording_start_time_hint}}) {
            View lay = live.tabTimeVideoView.findViewById(row[0]);
            assertTrue(lay.isShown() && lay.getHeight() >= 48 * lay.getResources().getDisplayMetrics().density);
            assertEquals(text(row[2]), ((TextView) lay.findViewById(row[1])).getText().toString());
        }
        assertEquals(text(R.string.tv_start_immediately_time),
                ((TextView) live.tabTimeVideoView.findViewById(R.id.tv_recording_start_time)).getText().toString());
        assertEquals(text(R.string.tv_start_recording), start.getText().toString());

        // each row's window: its named wheels turned, then its OK; 3 h recorded into a 15 s video, from tomorrow 01:02
        tap(live.tabTimeVideoView.findViewById(R.id.rl_select_record_time_lay));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The test expects two steps on the hour wheel to give a recording time of 3 h.
        Wheels.turn(sheet.findViewById(R.id.picker_hour_time), 2);
        tap(sheet.findViewById(R.id.tv_ok));
        assertEquals("3" + text(R.string.tv_time_hour), ((TextView) live.tabTimeVideoView.findViewById(R.id.tv_record_time)).getText().toString());
        tap(live.tabTimeVideoView.findViewById(R.id.rl_selcet_output_time));
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Wheels.turn(sheet.findViewById(R.id.picker_second_time), 5);
        tap(sheet.findViewById(R.id.tv_ok));
        assertEquals("15" + text(R.string.tv_time_second), ((TextView) live.tabTimeVideoView.findViewById(R.id.tv_output_time)).getText().toString());
        tap(live.tabTimeVideoView.findViewById(R.id.rl_recording_start_time_lay));
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Wheels.turn(sheet.findViewById(R.id.picker_day_time), 1);
        Wheels.turn(sheet.findViewById(R.id.picker_hour_time), 1);
        Wheels.turn(sheet.findViewById(R.id.picker_minute_time), 2);
        tap(sheet.findViewById(R.id.tv_ok));
        assertEquals(text(R.string.tv_start_tomorrow) + " 1" + text(R.string.tv_time_hour) + " 2" + text(R.string.tv_time_minute),
                ((TextView) live.tabTimeVideoView.findViewById(R.id.tv_recording_start_time)).getText().toString());
        // Tomorrow at 01:02 local time, with the current seconds left in. The comparison below
        // works in whole minutes.
        java.util.Calendar from = java.util.Calendar.getInstance();
        from.add(java.util.Calendar.DATE, 1);
        from.set(java.util.Calendar.HOUR_OF_DAY, 1);
        from.set(java.util.Calendar.MINUTE, 2);

        tap(start);
        // The waiting layout shows that the recording was accepted and is scheduled for later.
        CloudStarter.awaitMain(() -> live.tabTimeVideoView.findViewById(R.id.ll_waiting_lay).isShown());
        assertEquals(1, d.timeLapses.size());
        // The server stores the recording time in seconds, so 3 h is 3 × 3600 = 10800.
        assertEquals(3 * 3600, d.timeLapses.get(0).get("record_time").getAsInt());
        assertEquals(15, d.timeLapses.get(0).get("out_video_time").getAsInt());
        // Both times are divided by 60,000 ms, which drops the seconds. For example, 01:02:37 and
        // 01:02:05 both become the same minute count.
        assertEquals(from.getTimeInMillis() / 60_000, d.timeLapses.get(0).get("start_time").getAsLong() / 60_000);
        // it waits for tomorrow, and the button cancels it
        assertEquals(text(R.string.tv_cancel_record), start.getText().toString());
        tap(start);
        // btn_pos confirms the cancel dialog. The plan is removed from the store and the button
        // returns to its start text.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        CloudStarter.awaitMain(() -> d.timeLapses.isEmpty() && text(R.string.tv_start_recording).equals(start.getText().toString()));
    }
    @Test
    public void theLastHourOfTodaysStartWheelIsTheComingMidnight() throws InterruptedException {
        LivePlayActivity live = openTimeLapseTab("RVLAPSE" + System.nanoTime());
        CloudStarter.awaitMain(() -> live.tabTimeVideoView.findViewById(R.id.tv_record_btn).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // the phone's clock says noon, whenever the test runs: today's hours run from 12 to 23 and end in the 00
        // of the coming midnight, one row back
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Picks the offset that makes local time noon now. At 09 UTC the offset is 12 − 9 = +3; at
        // 23 UTC it is −11; at 00 UTC it is +12. Every result stays within the ±18 h that
        // ZoneOffset allows.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(
                12 - java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour())));
        try {
            tap(live.tabTimeVideoView.findViewById(R.id.rl_recording_start_time_lay));
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // Turning the hour wheel back one step from its first row wraps to its last row, which
            // the assertion below expects to read tomorrow at 0 h 0 min.
            Wheels.turn(sheet.findViewById(R.id.picker_hour_time), -1);
            tap(sheet.findViewById(R.id.tv_ok));
        } finally {
            // Restores the default zone even if a tap fails, since TimeZone.setDefault changes it
            // for the whole JVM.
            java.util.TimeZone.setDefault(zone);
        }
        assertEquals(text(R.string.tv_start_tomorrow) + " 0" + text(R.string.tv_time_hour) + " 0" + text(R.string.tv_time_minute),
                ((TextView) live.tabTimeVideoView.findViewById(R.id.tv_recording_start_time)).getText().toString());
    }
    @Test
    public void anNvrShowsItsChannelsFourToAPageWithItsTabs() throws InterruptedException {
        String sn = "RVNVR" + System.nanoTime();
        // camera is used here only to register the serial in the store and sign in. Its bean is
        // ignored and the device's type is changed to 4 in the store.
        camera(sn, "");
        CloudStarter.store().devices.get(sn).type = 4;
        DevicesBean nvr = new Gson().fromJson("{\"id\":\"id" + sn + "\",\"sn\":\"" + sn + "\",\"dev_name\":\"NVR\",\"type\":4,"
                + "\"channels\":8,\"online\":1,\"authority\":0}", DevicesBean.class);
        Constants.IDM_STATUS = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveNvrPlayActivity.class).putExtra("device_info", nvr);
        LiveNvrPlayActivity live = Robolectric.buildActivity(LiveNvrPlayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // the first page holds channels 1-4 as quarters of the player, each with its number
        View page = live.findViewById(R.id.vnr_play_view);
        for (int[] c : new int[][]{{R.id.rl_channel_1, R.id.tv_dev_name_1}, {R.id.rl_channel_4, R.id.tv_dev_name_4}}) {
            View channel = page.findViewById(c[0]);
            // The 2 px allowance lets a quarter come out a little under half the page width or
            // height.
            assertTrue(channel.isShown() && channel.getWidth() >= page.getWidth() / 2 - 2 && channel.getHeight() >= page.getHeight() / 2 - 2);
        }
        assertEquals("4", ((TextView) page.findViewById(R.id.tv_dev_name_4)).getText().toString());
        assertTrue(live.findViewById(R.id.iv_goto_full_screen).isShown());
        // an NVR has no PTZ panel: its first tab is named for the live view, as on a camera without PTZ
        assertEquals(text(R.string.text_btn_live_play), ((TextView) live.findViewById(R.id.tv_tab_ptz)).getText().toString());
        TextView events = live.findViewById(R.id.tv_tab_live_news);
        assertEquals(text(R.string.live_tab_events), events.getText().toString());
        assertFalse(live.findViewById(R.id.tv_tab_live_smart).isShown());
        tap(events);
        View more = live.findViewById(R.id.tab_AlarmControlView).findViewById(R.id.tv_see_more);
        tap(more);
        assertEquals(SeeMoreAlarmActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSortWindowsRowsReorderTheTabs() throws InterruptedException {
        // manual alert, time storage and time-lapse give more tabs than the bar holds: its last tab sorts them
        LivePlayActivity live = open(camera("RVSORT" + System.nanoTime(), "\"h24recordAbility\":1,\"otherAbility\":{\"manualAlert\":1,\"timeMachine\":1}"));
        RecyclerView tabs = live.findViewById(R.id.tab_rv);
        int last = tabs.getAdapter().getItemCount() - 1;
        // The last tab may sit off screen, so it is scrolled into view and laid out before it is
        // tapped.
        tabs.scrollToPosition(last);
        shadowOf(Looper.getMainLooper()).idle();
        tap(tabs.getLayoutManager().findViewByPosition(last));
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView rows = window.findViewById(R.id.m_recycler);
        View first = rows.getChildAt(0);
        assertTrue(first.getHeight() >= 48 * live.getResources().getDisplayMetrics().density);
        // hold the first row (live) and drag it below the second (light and siren)
        float x = first.getWidth() / 2f;
        float y = first.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the press for 700 ms of looper time lasts longer than the long-press timeout,
        // which starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 0.15 row heights each carry the point 1.5 heights down, from the first
            // row's centre at 0.5 h to 2 h. That is past the second row's centre at 1.5 h, so the
            // two rows swap.
            rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 700 + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y + i * first.getHeight() * 0.15f, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The release lands at the same 1.5-height offset where the last move ended.
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, x, y + first.getHeight() * 1.5f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Closing the window applies the new order to the tab bar's adapter, which is read right
        // after.
        tap(window.findViewById(R.id.iv_Close));
        java.util.List<com.dortavio.camera.activity.homepage.livetab.LiveTabData> order =
                ((com.dortavio.camera.activity.homepage.livetab.LiveTabAdapter) tabs.getAdapter()).getData();
        // After the drag, the expected type values of the first two tabs are the reverse of their
        // start order.
        assertEquals(3, order.get(0).getType());
        assertEquals(1, order.get(1).getType());
    }
}

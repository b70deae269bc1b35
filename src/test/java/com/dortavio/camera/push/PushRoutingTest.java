/*
 * Checks where tapped pushes lead once the app is signed in. Each test starts signed in with one
 * device and a running HomeActivity. A push enters through one of the app's receivers, through the
 * start page, or through a Huawei or FCM entry, and yields an intent that opens Home.
 * routeThroughHome builds a new Home from that intent and returns the screen Home started. Every
 * Home built goes into homes, so the @After step can destroy them all and clear the static push
 * flags before the next test.
 */
package com.dortavio.camera.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.MainActivity;
import com.dortavio.camera.activity.adddev.DevHelpActivity;
import com.dortavio.camera.activity.alarm.CloudPlayActivity;
import com.dortavio.camera.activity.devconfiguration.BatteryPowerActivity;
import com.dortavio.camera.activity.devconfiguration.DevSetTFActivity;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.activity.msgs.SystemNoticeActivity;
import com.dortavio.camera.activity.personal.TimeVideoActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.PushInfoBean;
import com.dortavio.camera.modules.ring.RingActivity;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.google.gson.Gson;
import com.google.firebase.messaging.RemoteMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/**
 * A tapped push (L2) of each routed type, handed to the app's own receivers (Xiaomi, Umeng start page, notification tap)
 * while Home runs, opens its screen; so does a push tapped through each other entry: Huawei's click, FCM's notice
 * shown by the app, and the app start FCM makes from its own notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PushRoutingTest {

    /**
     * Fields set in signInWithADevice and shared by every test.
     */
    private Application app;
    private CloudStore.User user;
    private CloudStore.Device device;
    /**
     * Holds each Home built, including the ones routeThroughHome builds, so none is left running
     * after a test.
     */
    private final List<ActivityController<HomeActivity>> homes = new ArrayList<>();

    @Before
    public void signInWithADevice() throws InterruptedException {
        CloudStarter.pointApp();
        user = CloudStarter.signIn("route");
        // Copies the token the sign-in left in Constants into the Info_Login preferences, so both
        // hold the same login.
        SharedPreferUtils.write("Info_Login", "access_token", Constants.access_token);
        // A static flag that survives between tests in one JVM, so it is reset here.
        Constants.IS_BIND_SUC = false;
        // The device gets a per-run serial so its sn is unique in the shared store.
        device = CloudStarter.device(user.id, "PUSH" + System.nanoTime(), "Porch");
        HuaWeiPushClickManager.getInstance().notAotulogin();

        app = RuntimeEnvironment.getApplication();
        // This first Home is the running Home that pushes reach. The wait makes sure the device
        // manager knows the device before any push names it by serial.
        homes.add(Robolectric.buildActivity(HomeActivity.class).setup());
        CloudStarter.awaitMain(() -> MnDeviceManager.getInstance().getDeviceBySnOrId(device.sn) != null);
        // Drops whatever Home started during setup, so the next started activity is always caused
        // by the push under test.
        shadowOf(app).clearNextStartedActivities();
    }

    /** Builds Home from the intent the push click produced and returns the screen Home opened from it. */
    private Intent routeThroughHome(Intent toHome) {
        // The push path must end in Home. Another target would mean the route skipped it.
        assertNotNull(toHome);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        homes.add(Robolectric.buildActivity(HomeActivity.class, toHome).setup());
        // Returns null when Home opens nothing, which the 1000/2 route expects.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the app from the given start intent with a stored sign-in and returns the intent it opens Home with. */
    private Intent signInFrom(Intent start) throws InterruptedException {
        // Presets the preferences of a returning user: privacy accepted, first-run flag cleared,
        // and a stored email and password.
        MyPreferences.getInstance(app).setAgreePrivacyAgreement(true);
        SharedPreferUtils.write_bool("isFirst", "isNewFirstUuid9", false);
        SharedPreferUtils.write("Info_Login", "user0", user.email);
        SharedPreferUtils.write("Info_Login", "pwd0", "secret12");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, start).setup();
        Intent[] next = new Intent[1];
        // Sign-in is asynchronous, so the test polls and keeps the first started intent in the
        // array the lambda writes.
        CloudStarter.awaitMain(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The start page is torn down once it has handed on, so only Home remains.
        main.pause().stop().destroy();
        return next[0];
    }

    /**
     * Builds a push of type 1 and sub-type 0 for the test device, the pair the route table maps to
     * CloudPlayActivity.
     */
    private PushInfoBean alarm(String alarmId) {
        PushInfoBean push = new PushInfoBean();
        push.setDeviceSn(device.sn);
        push.setDeviceId(device.id);
        push.setDeviceType("1");
        push.setAlarmId(alarmId);
        push.setAlarmType("1");
        push.setSubAlarmType("0");
        return push;
    }

    @After
    public void closeHome() {
        // later tests expect no Home running and no pending Umeng or FCM start
        for (ActivityController<HomeActivity> home : homes) home.pause().stop().destroy();
        UMengPushHelper.isUMenPush = false;
        Constants.isPushClickComing = false;
    }

    @Test
    public void eachPushTypeOpensItsScreen() throws Exception {
        // Each row holds an alarmType, a subAlarmType and the screen Home must open. null means
        // Home opens nothing for that pair.
        Object[][] routes = {
                {"1000", "1", DevHelpActivity.class},
                {"2", "10", DevSetTFActivity.class},
                {"2", "11", DevSetTFActivity.class},
                {"2", "12", BatteryPowerActivity.class},
                {"1000", "6", TimeVideoActivity.class},
                {"1000", "1001", ShopH5Activity.class},
                {"1000", "3", SystemNoticeActivity.class},
                {"1000", "2", null},
                {"1", "0", CloudPlayActivity.class},
        };
        for (Object[] route : routes) {
            String what = route[0] + "/" + route[1];
            Map<String, String> extra = new HashMap<>();
            extra.put("deviceSn", device.sn);
            extra.put("deviceId", device.id);
            extra.put("deviceType", "1");
            // The alarm id is built from the sub-type, so each row carries its own id.
            extra.put("alarmId", "al" + route[1]);
            extra.put("alarmType", (String) route[0]);
            extra.put("subAlarmType", (String) route[1]);
            // Only the cloud-play row goes through the start page's Umeng body. Every other row
            // goes through the Xiaomi receiver.
            if (route[2] == CloudPlayActivity.class) {
                // Umeng hands the tapped message to the start page, which passes it to the running Home
                JSONObject body = new JSONObject().put("title", "Motion").put("text", "Porch").put("extra", new JSONObject(extra));
                // The start page is only created, not resumed, which is enough for it to read the
                // body extra.
                Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                        .putExtra("body", body.toString())).create();
            } else {
                MiPushMessage message = new MiPushMessage();
                message.getExtra().putAll(extra);
                MiMessageReceiver receiver = new MiMessageReceiver();
                // The arrival comes before the click, as on a device. The arrival is what sets the
                // card-formatting mark checked for sub-type 10.
                receiver.onNotificationMessageArrived(app, message);
                receiver.onNotificationMessageClicked(app, message);
            }
            // Runs posted main-thread work, so any start of Home is queued before it is read.
            shadowOf(Looper.getMainLooper()).idle();

            Intent opened = routeThroughHome(shadowOf(app).getNextStartedActivity());
            if (route[2] == null) {
                assertNull(what, opened);
                continue;
            }
            assertNotNull(what, opened);
            assertEquals(what, ((Class<?>) route[2]).getName(), opened.getComponent().getClassName());
            PushInfoBean push = (PushInfoBean) opened.getSerializableExtra("push_info");
            // Some screens get no push_info, so the serial is checked only where one is handed on.
            if (push != null) assertEquals(what, device.sn, push.getDeviceSn());
            // The shop page URL must carry the device id as a query value.
            if (route[2] == ShopH5Activity.class) assertTrue(opened.getStringExtra("url").contains("device_id=" + device.id));
            if (route[1].equals("10")) {
                // the click hands no device: the card page takes the one the push's arrival noted, and its answer clears the mark
                assertEquals("YES", SharedPreferUtils.read("tf_card_waiting_for_formatting", device.sn, ""));
                // The card page is fully set up with Home's intent. The test then waits until the
                // page's answer turns the mark from YES to NO.
                ActivityController<DevSetTFActivity> card = Robolectric.buildActivity(DevSetTFActivity.class, opened).setup();
                CloudStarter.awaitMain(() -> "NO".equals(SharedPreferUtils.read("tf_card_waiting_for_formatting", device.sn, "")));
                card.pause().stop().destroy();
            }
        }

        // a card to format, handed on with its device by the start page
        DevicesBean bean = MnDeviceManager.getInstance().getDeviceBySnOrId(device.sn);
        // Home gets the device itself under device_info with push_state tf_format_push. It must
        // pass the device on as device and set push_click.
        Intent tf = routeThroughHome(new Intent(app, HomeActivity.class)
                .putExtra("push_state", "tf_format_push").putExtra("device_info", bean));
        assertEquals(DevSetTFActivity.class.getName(), tf.getComponent().getClassName());
        assertEquals(device.sn, ((DevicesBean) tf.getSerializableExtra("device")).getSn());
        assertTrue(tf.getBooleanExtra("push_click", false));

        // a doorbell call tapped in the app's own notification
        PushInfoBean ring = new PushInfoBean();
        ring.setDeviceSn(device.sn);
        ring.setDeviceType("2");
        ring.setAlarmId("ring1");
        ring.setAlarmTime(1700000000000L);
        // A push with device type 2 from the notification tap starts RingActivity directly,
        // without going through Home.
        new NotificationBroadcastReceiver().onReceive(app,
                new Intent(app, NotificationBroadcastReceiver.class).putExtra("push_info", ring));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(RingActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(1700000000000L, call.getLongExtra("alarmTime", 0));
    }

    @Test
    public void huaweiTapBeforeSignInOpensTheAlarmOnceHomeRuns() throws Exception {
        // the tap starts a fresh process: nothing has signed in yet
        Field loginSuccess = HuaWeiPushClickManager.class.getDeclaredField("loginSuccess");
        loginSuccess.setAccessible(true);
        loginSuccess.set(HuaWeiPushClickManager.getInstance(), false);
        // The Huawei click lands on CloudPlayActivity with IsClickNotification "true" and the push
        // as JSON under data.
        Intent tap = new Intent(app, CloudPlayActivity.class).putExtra("IsClickNotification", "true")
                .putExtra("data", new Gson().toJson(alarm("hw1")));
        ActivityController<CloudPlayActivity> clip = Robolectric.buildActivity(CloudPlayActivity.class, tap).create();
        // Without a sign-in the clip page finishes at once and starts MainActivity instead,
        // checked just below.
        assertTrue(clip.get().isFinishing());
        clip.destroy();

        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        // The push must survive sign-in, the start page and Home, reaching CloudPlayActivity with
        // its alarm id and device.
        Intent opened = routeThroughHome(signInFrom(start));
        assertEquals(CloudPlayActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("hw1", ((PushInfoBean) opened.getSerializableExtra("push_info")).getAlarmId());
        assertEquals(device.sn, ((DevicesBean) opened.getSerializableExtra("device_info")).getSn());
    }

    @Test
    public void fcmMessageShowsTheAppsNoticeAndItsTokenIsRegistered() throws Exception {
        FirebasePushReceiver service = Robolectric.buildService(FirebasePushReceiver.class).create().get();
        Bundle message = new Bundle();
        // Keys with the gcm.n. prefix make RemoteMessage carry a notification part. The other keys
        // become its data map.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Motion");
        message.putString("gcm.n.body", "Porch");
        message.putString("deviceSn", device.sn);
        message.putString("alarmId", "fcm1");
        message.putString("alarmType", "1");
        service.onMessageReceived(new RemoteMessage(message));

        // The app itself posts exactly one notice for the message.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Motion", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The notice's PendingIntent must target NotificationBroadcastReceiver and carry the push
        // built from the data keys.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(NotificationBroadcastReceiver.class.getName(), tap.getComponent().getClassName());
        assertEquals("fcm1", ((PushInfoBean) tap.getSerializableExtra("push_info")).getAlarmId());

        // a second alarm while the first notice is still unread: its own notice opens its own alarm
        message.putString("gcm.n.title", "Person");
        message.putString("alarmId", "fcm3");
        service.onMessageReceived(new RemoteMessage(message));
        shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The second message adds a notice rather than replacing the first.
        assertEquals(2, shown.size());
        for (Notification notice : shown) {
            // The titles tell the notices apart, and each must still open its own alarm id.
            String alarmId = "Person".equals(notice.extras.getString(Notification.EXTRA_TITLE)) ? "fcm3" : "fcm1";
            assertEquals(alarmId, ((PushInfoBean) shadowOf(notice.contentIntent).getSavedIntent().getSerializableExtra("push_info")).getAlarmId());
        }

        String token = "fcm-token-" + System.nanoTime();
        // A new FCM token is sent to the cloud asynchronously, so the test waits until the user's
        // pushToken matches.
        service.onNewToken(token);
        CloudStarter.awaitMain(() -> token.equals(user.pushToken));
    }

    @Test
    public void fcmStartOfTheAppOpensTheAlarm() throws Exception {
        // FCM's own notice, tapped while the app is in the background, starts the app with the push's data as extras
        Intent start = new Intent(app, MainActivity.class);
        PushInfoBean push = alarm("fcm2");
        // The push arrives as flat string extras keyed like the FCM data, not as a PushInfoBean.
        start.putExtra("deviceSn", push.getDeviceSn()).putExtra("deviceId", push.getDeviceId())
                .putExtra("deviceType", push.getDeviceType()).putExtra("alarmId", push.getAlarmId())
                .putExtra("alarmType", push.getAlarmType()).putExtra("subAlarmType", push.getSubAlarmType());
        Intent opened = routeThroughHome(signInFrom(start));
        assertEquals(CloudPlayActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("fcm2", ((PushInfoBean) opened.getSerializableExtra("push_info")).getAlarmId());
    }
}

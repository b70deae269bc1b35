package com.dortavio.camera.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** A tapped push (L2) of each routed type, handed to the app's own receivers (Xiaomi, Umeng start page, notification tap) while Home runs, opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PushRoutingTest {

    private Application app;
    private CloudStore.Device device;
    private final List<ActivityController<HomeActivity>> homes = new ArrayList<>();

    @Before
    public void signInWithADevice() throws InterruptedException {
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        String name = "route" + System.nanoTime() + "@mail.test";
        CloudStore.User user = store.addUser(name, "", name, "secret12");
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, user.id);
        SharedPreferUtils.write("Info_Login", "access_token", Constants.access_token);
        Constants.IS_BIND_SUC = false;
        device = new CloudStore.Device();
        device.sn = "PUSH" + System.nanoTime();
        device.id = "id" + device.sn;
        device.name = "Porch";
        device.owner = user.id;
        store.devices.put(device.sn, device);
        HuaWeiPushClickManager.getInstance().notAotulogin();

        app = RuntimeEnvironment.getApplication();
        homes.add(Robolectric.buildActivity(HomeActivity.class).setup());
        CloudStarter.awaitMain(() -> MnDeviceManager.getInstance().getDeviceBySnOrId(device.sn) != null);
        shadowOf(app).clearNextStartedActivities();
    }

    /** Builds Home from the intent the push click produced and returns the screen Home opened from it. */
    private Intent routeThroughHome(Intent toHome) {
        assertNotNull(toHome);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        homes.add(Robolectric.buildActivity(HomeActivity.class, toHome).setup());
        return shadowOf(app).getNextStartedActivity();
    }

    @After
    public void closeHome() {
        // later tests expect no Home running and no pending Umeng start
        for (ActivityController<HomeActivity> home : homes) home.pause().stop().destroy();
        UMengPushHelper.isUMenPush = false;
    }

    @Test
    public void eachPushTypeOpensItsScreen() throws Exception {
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
            extra.put("alarmId", "al" + route[1]);
            extra.put("alarmType", (String) route[0]);
            extra.put("subAlarmType", (String) route[1]);
            if (route[2] == CloudPlayActivity.class) {
                // Umeng hands the tapped message to the start page, which passes it to the running Home
                JSONObject body = new JSONObject().put("title", "Motion").put("text", "Porch").put("extra", new JSONObject(extra));
                Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                        .putExtra("body", body.toString())).create();
            } else {
                MiPushMessage message = new MiPushMessage();
                message.getExtra().putAll(extra);
                MiMessageReceiver receiver = new MiMessageReceiver();
                receiver.onNotificationMessageArrived(app, message);
                receiver.onNotificationMessageClicked(app, message);
            }
            shadowOf(Looper.getMainLooper()).idle();

            Intent opened = routeThroughHome(shadowOf(app).getNextStartedActivity());
            if (route[2] == null) {
                assertNull(what, opened);
                continue;
            }
            assertNotNull(what, opened);
            assertEquals(what, ((Class<?>) route[2]).getName(), opened.getComponent().getClassName());
            PushInfoBean push = (PushInfoBean) opened.getSerializableExtra("push_info");
            if (push != null) assertEquals(what, device.sn, push.getDeviceSn());
            if (route[2] == ShopH5Activity.class) assertTrue(opened.getStringExtra("url").contains("device_id=" + device.id));
            if (route[1].equals("10")) {
                // the click hands no device: the card page takes the one the push's arrival noted, and its answer clears the mark
                assertEquals("YES", SharedPreferUtils.read("tf_card_waiting_for_formatting", device.sn, ""));
                ActivityController<DevSetTFActivity> card = Robolectric.buildActivity(DevSetTFActivity.class, opened).setup();
                CloudStarter.awaitMain(() -> "NO".equals(SharedPreferUtils.read("tf_card_waiting_for_formatting", device.sn, "")));
                card.pause().stop().destroy();
            }
        }

        // a card to format, handed on with its device by the start page
        DevicesBean bean = MnDeviceManager.getInstance().getDeviceBySnOrId(device.sn);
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
        new NotificationBroadcastReceiver().onReceive(app,
                new Intent(app, NotificationBroadcastReceiver.class).putExtra("push_info", ring));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(RingActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(1700000000000L, call.getLongExtra("alarmTime", 0));
    }
}

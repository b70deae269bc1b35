/*
 * Exercises RingActivity as reached in two ways: from a ring push while no screen of the app is
 * open, and from HomeActivity.OnRingCall while the app runs. setUp creates a signed-in user with a
 * bell device in CloudStarter's store, and the store's alarms record the outcome the app reports
 * for each call. ring checks each started intent and builds the call screen, tap sends a real down
 * and up pair so the buttons' touch handling runs, and state reads the reported outcome back from
 * an alarm.
 */
package com.dortavio.camera.modules.ring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.MainActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.push.HuaWeiPushClickManager;
import com.dortavio.camera.push.PushReceiverTools;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.RuntimeEnvironment;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** A doorbell ring call (D6): accept opens the device's live view, refuse tells the cloud and dismisses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class RingActivityTest {

    private CloudStore.Device bell;

    @Before
    public void setUp() {
        // the ringtone plays from res/raw
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        CloudStore.User user = CloudStarter.signIn("ring");
        SharedPreferUtils.write("Info_Login", "access_token", Constants.access_token);
        // The nanoTime suffix gives each test its own serial, so devices or alarms left in the
        // store by other tests never match this bell.
        bell = CloudStarter.device(user.id, "RVRING" + System.nanoTime(), "Door");
        bell.type = 5;
    }

    private static RingActivity ring(Intent intent) {
        // Fails early if no activity was started or if something other than RingActivity was;
        // setup() then resumes the screen and lays it out so the buttons have a size.
        assertNotNull(intent);
        assertEquals(RingActivity.class.getName(), intent.getComponent().getClassName());
        RingActivity activity = Robolectric.buildActivity(RingActivity.class, intent).setup().get();
        // both answers show on the call screen
        for (int id : new int[]{R.id.btn_accept, R.id.btn_repulse}) {
            ImageView button = activity.findViewById(id);
            assertNotNull(button.getDrawable());
            assertTrue(button.getWidth() > 0 && button.getHeight() > 0);
        }
        return activity;
    }

    private static void tap(View v) {
        // Both events share the same down time and the up comes 50 ms later, short of a long
        // press, so the click fires on ACTION_UP; idling then runs whatever that click posted.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The call's outcome the app wrote to the cloud: alarm type 10, sub-type 2 accepted, 3 refused. */
    private static int state(JsonObject alarm) {
        // Any alarm not yet of type 10 reads as 0, so awaitMain keeps waiting until the app has
        // written an outcome; type 10 with subAlarmType 2, for example, gives 2.
        return alarm.get("alarmType").getAsInt() == 10 ? alarm.get("subAlarmType").getAsInt() : 0;
    }

    @Test
    public void acceptWithTheAppClosedHandsTheRingingDeviceToTheStartPage() {
        JsonObject alarm = CloudStarter.store().addAlarm(bell.sn, 5, 0);
        // The push carries the device name, a text, the serial, and the alarm's id and time as a
        // string, all taken from the alarm just added; the call screen it starts is read from the
        // application's shadow.
        PushReceiverTools.onRingPushArrived(RuntimeEnvironment.getApplication(), "Door", "Ring", bell.sn,
                alarm.get("alarmId").getAsString(), String.valueOf(alarm.get("alarmTime").getAsLong()));
        RingActivity activity = ring(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(activity.findViewById(R.id.btn_accept));
        // Accepting on this path starts MainActivity, carrying FromRingActivity and the device,
        // rather than opening the live view directly.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("yes", next.getStringExtra("FromRingActivity"));
        assertEquals(bell.sn, ((DevicesBean) next.getSerializableExtra("device_info")).getSn());
        // the answered call's screen closes behind the start page
        assertTrue(activity.isFinishing());
    }

    @Test
    public void whileTheAppRunsOneRingIsAcceptedIntoLiveViewAndAnotherRefused() throws InterruptedException {
        CloudStore store = CloudStarter.store();
        JsonObject first = store.addAlarm(bell.sn, 5, 0);
        JsonObject second = store.addAlarm(bell.sn, 5, 0);
        HuaWeiPushClickManager.getInstance().notAotulogin();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            // the device calls through its link: Home opens the call screen
            home.get().OnRingCall("{\"type\":1,\"deviceSn\":\"" + bell.sn + "\",\"alarmId\":\"" + first.get("alarmId").getAsString()
                    + "\",\"alarmTime\":" + first.get("alarmTime").getAsLong() + "}", 0);
            // This call screen is started by HomeActivity, so the intent is read from Home's
            // shadow, not from the application's.
            RingActivity accepted = ring(shadowOf(home.get()).getNextStartedActivity());
            tap(accepted.findViewById(R.id.btn_accept));
            Intent[] live = new Intent[1];
            // The live view may not have been started by the time tap returns, so awaitMain polls
            // and the one-element array carries the intent out of the lambda.
            CloudStarter.awaitMain(() -> (live[0] = shadowOf(accepted).getNextStartedActivity()) != null);
            assertEquals(LivePlayActivity.class.getName(), live[0].getComponent().getClassName());
            assertEquals(bell.sn, ((DevicesBean) live[0].getSerializableExtra("device_info")).getSn());
            // The first alarm reaches sub-type 2 only once the app has reported the accept to the
            // cloud.
            CloudStarter.awaitMain(() -> state(first) == 2);

            // a second ring is refused: the cloud marks that alarm refused
            home.get().OnRingCall("{\"type\":1,\"deviceSn\":\"" + bell.sn + "\",\"alarmId\":\"" + second.get("alarmId").getAsString()
                    + "\",\"alarmTime\":" + second.get("alarmTime").getAsLong() + "}", 0);
            RingActivity refused = ring(shadowOf(home.get()).getNextStartedActivity());
            tap(refused.findViewById(R.id.btn_repulse));
            assertTrue(refused.isFinishing());
            CloudStarter.awaitMain(() -> state(second) == 3);
            // The refusal marks only the second alarm; the first keeps its accepted state 2.
            assertEquals(2, state(first));
        } finally {
            // Home is torn down in finally, so it does not outlive a test whose assertion failed.
            home.pause().stop().destroy();
        }
    }
}

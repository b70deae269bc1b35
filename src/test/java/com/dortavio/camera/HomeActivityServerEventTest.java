/*
 * Feeds real-time cloud events, as JSON text, into MNJni.OnServerMSG and checks how the signed-in
 * home page reacts. Before each test, signIn prepares the app and the CloudStore through
 * CloudStarter and builds HomeActivity. The event helper delivers one message and then runs the
 * main looper, so work posted there has run before the assertions. Results are read from the
 * dialogs Robolectric records as shown, from MnDeviceManager's per-device state, or from data the
 * test put into the store beforehand.
 */
package com.dortavio.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.dortavio.camera.dialog.TimeVideoTipsDialog;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import RENVERA.MNJni;
import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** Real-time cloud events (L3) through MNJni.OnServerMSG, one test per kind of event. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeActivityServerEventTest {

    private CloudStore store;
    private CloudStore.User user;
    private HomeActivity home;

    @Before
    public void signIn() {
        CloudStarter.pointApp();
        store = CloudStarter.store();
        user = CloudStarter.signIn("events");
        // These flags are statics that outlive a test in the same JVM; setting both to false gives
        // every test the same starting page.
        Constants.isChangePassword = false;
        Constants.IS_BIND_SUC = false;
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Fails here, before any event is sent, if the built page did not become
        // HomeActivity.getInstance.
        assertNotNull(HomeActivity.getInstance());
    }

    /**
     * Sends the message on the test thread, then drains the main looper so whatever the handler
     * posted has run before the caller checks.
     */
    private void event(String json) {
        MNJni.OnServerMSG(json, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans every dialog shown so far in the test, counting only those still showing. Uses
     * contains rather than equals, so an owner address embedded in a longer sentence still
     * matches.
     */
    private static boolean dialogSays(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView msg = d.findViewById(R.id.txt_msg);
            if (d.isShowing() && msg != null && msg.getText().toString().contains(text)) return true;
        }
        return false;
    }

    @Test
    public void passwordChangedEventAsksToSignInAgain() {
        event("{\"actionType\":7,\"deviceSn\":\"\"}");
        // The latest AlertDialog must carry exactly the password-changed text.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(home.getString(R.string.app_pwd_tipchange), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void accountCancelledEventAsksToSignInAgain() {
        event("{\"actionType\":11,\"deviceSn\":\"\"}");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(home.getString(R.string.account_quit_tip), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void shareEventShowsTheWaitingInvitation() throws InterruptedException {
        // The nanoTime suffixes keep owner, id and serial unique across tests that share the
        // store.
        String owner = "owner" + System.nanoTime() + "@mail.test";
        JsonObject inv = new JsonObject();
        inv.addProperty("id", "inv" + System.nanoTime());
        inv.addProperty("sn", "SH" + System.nanoTime());
        inv.addProperty("device_id", "idSH");
        inv.addProperty("dev_name", "Camera");
        JsonObject from = new JsonObject();
        from.addProperty("phone", "");
        from.addProperty("email", owner);
        inv.add("device_user", from);
        inv.addProperty("to_user_id", user.id);
        inv.addProperty("authority", 1);
        // The invitation is in the store before the event, so whatever the page fetches after the
        // event finds it.
        store.invitations.add(inv);

        event("{\"actionType\":1,\"deviceSn\":\"" + inv.get("sn").getAsString() + "\"}");
        CloudStarter.awaitMain(() -> dialogSays(owner));
    }

    @Test
    public void unbindEventTellsTheShareEnded() throws Exception {
        // playback pages that earlier tests in this JVM opened and never closed would take the event instead of Home
        for (String[] f : new String[][]{{"com.dortavio.camera.activity.homepage.RulerAcrdActivity", "instance"},
                {"com.dortavio.camera.activity.homepage.LiveNvrPlayActivity", "Instance"},
                {"com.dortavio.camera.activity.homepage.LivePlayActivity", "Instance"},
                {"com.dortavio.camera.activity.alarm.CloudPlayActivity", "instance"}}) {
            // Class.forName or getDeclaredField throws if a name is wrong, failing the test;
            // set(null, null) clears the static field.
            java.lang.reflect.Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        event("{\"actionType\":2,\"deviceSn\":\"UB" + System.nanoTime() + "\"}");
        // Runs main-looper tasks, including those posted with delays, up to 3 s ahead, so a dialog
        // shown after a delay is up before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(dialogSays(home.getString(R.string.tv_share_expired_or_canneled)));
    }

    @Test
    public void onlineOfflineAndSleepEventsSetTheDeviceState() {
        String sn = "ON" + System.nanoTime();
        // each state is read before the main looper runs on: the home page's device list, answered meanwhile,
        // would start the states afresh
        MNJni.OnServerMSG("{\"actionType\":5,\"deviceSn\":\"" + sn + "\"}", 0);
        // actionType 5 must give state 1, 6 must give 0 and record an offline time above zero, and
        // 8 must give 2.
        assertEquals(1, MnDeviceManager.getInstance().getDevOnline(sn));
        MNJni.OnServerMSG("{\"actionType\":6,\"deviceSn\":\"" + sn + "\"}", 0);
        assertEquals(0, MnDeviceManager.getInstance().getDevOnline(sn));
        assertTrue(MnDeviceManager.getInstance().getOfflineTime(sn) > 0);
        MNJni.OnServerMSG("{\"actionType\":8,\"deviceSn\":\"" + sn + "\"}", 0);
        assertEquals(2, MnDeviceManager.getInstance().getDevOnline(sn));
    }

    @Test
    public void timeLapseReadyEventShowsTheTip() {
        event("{\"actionType\":12,\"deviceSn\":\"TL\",\"data\":{\"state\":1}}");
        // The newest dialog must be a TimeVideoTipsDialog and still be showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimeVideoTipsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the tip says what happened
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        assertEquals(home.getString(R.string.tl_time_video_ready), tip.getText().toString());
    }

    @Test
    public void listChangeEventsReloadTheDeviceList() throws InterruptedException {
        // Runs for actionType 3 and then 4. Each pass first adds a new device to the store, so the
        // reload can only be proven by MnDeviceManager learning that serial.
        for (int type = 3; type <= 4; type++) {
            CloudStore.Device d = CloudStarter.device(user.id, "LC" + type + System.nanoTime(), "Camera");
            event("{\"actionType\":" + type + ",\"deviceSn\":\"" + d.sn + "\"}");
            CloudStarter.awaitMain(() -> MnDeviceManager.getInstance().getDeviceBySnOrId(d.sn) != null);
        }
    }

    @Test
    public void authorisationRevokedEventSignsOutOnlyTheRevokedToken() {
        // The first event names a token that is not the app's own, so the latest AlertDialog must
        // stay the same object. Only the event naming Constants.access_token must bring up the
        // removal dialog.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        event("{\"actionType\":13,\"deviceSn\":\"\",\"data\":{\"access_token\":[\"other" + System.nanoTime() + "\"]}}");
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        event("{\"actionType\":13,\"deviceSn\":\"\",\"data\":{\"access_token\":[\"" + Constants.access_token + "\"]}}");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(home.getString(R.string.uuid_remove), shadowOf(dialog).getMessage().toString());
    }
}

/*
 * Drives the add-device pages through CloudStarter's store and the MNJni entry points. Each test
 * starts from signIn, which resets ClickDebounce, points the app at CloudStarter, signs in a user
 * and writes Constants.access_token under Info_Login. Tests build a page with the intent extras it
 * reads and trigger the camera side with MNJni.SendAPRequest or OnServerMSG. They then wait on the
 * main looper for the page's next activity and check it and the owner the store recorded. Static
 * state in Constants, AddDeviceTypeManager and Utils carries between tests, so each sets what it
 * needs first, and pages holding bind listeners are destroyed at the end.
 */
package com.dortavio.camera.activity.adddev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.activity.adddev.mvp.DataBean;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import RENVERA.MNJni;
import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/**
 * Binding a camera: wired (C6), by the QR code the phone shows (C3) and by sound wave or hotspot (C4, C5), through the
 * device and cloud stand-ins; a refused bind and a camera that never answers end on the failure screens (C7).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BaseApplication.class)
public class AddDeviceBindTest {

    /**
     * Filled by signIn before every test; JUnit makes a new instance per test, so each test sees
     * the user created for it.
     */
    private CloudStore store;
    private CloudStore.User user;

    @Before
    public void signIn() throws Exception {
        ClickDebounce.reset();
        CloudStarter.pointApp();
        store = CloudStarter.store();
        user = CloudStarter.signIn("bind");
        SharedPreferUtils.write("Info_Login", "access_token", Constants.access_token);
    }

    @Test
    public void wiredDeviceAnswersAndIsBound() throws Exception {
        // The remainder keeps the serial to WIRED plus at most eight digits while still varying
        // between runs.
        String sn = "WIRED" + (System.nanoTime() % 100000000L);
        Intent in = new Intent().putExtra("devSn", sn);
        AddPTwoSetNetActivity page = Robolectric.buildActivity(AddPTwoSetNetActivity.class, in).setup().get();
        // peek leaves the intent in place so that getNextStartedActivity on the next line can take
        // it.
        CloudStarter.awaitMain(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AddDeviceSucActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(user.id, store.devices.get(sn).owner);
        assertEquals(sn, Constants.IS_BIND_SN);
        assertTrue(page.isFinishing());
    }

    @Test
    public void phoneShowsQrCodeAndTheCameraThatReadItIsBound() throws Exception {
        SharedPreferUtils.write("Info_Login", "user_id", "u42");
        Intent in = new Intent().putExtra("ssid", "HomeNet").putExtra("password", "pass123456ab");
        ActivityController<AddQRCodeForDevActivity> ctl = Robolectric.buildActivity(AddQRCodeForDevActivity.class, in).setup();
        AddQRCodeForDevActivity page = ctl.get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        // Copies the shown pixels as ARGB ints, the form RGBLuminanceSource takes, so ZXing
        // decodes what a camera would read from the screen rather than the page's inputs.
        int[] px = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(px, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), px)))).getText();
        // The decoded text must start with '#' and end with a suffix carrying the user id u42, the
        // SSID and the password set above.
        assertTrue(text, text.startsWith("#"));
        assertTrue(text, text.endsWith("3u427HomeNetCpass123456ab"));

        // the camera read the code, joined the Wi-Fi and asks to be bound
        Constants.isSDKETSCallBack = true;
        // An empty JSON request through MNJni.SendAPRequest starts the bind; afterwards the store
        // holds a device under the serial left in Constants.sn.
        MNJni.SendAPRequest("{}");
        CloudStarter.awaitMain(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AddDeviceSucActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Constants.sn, Constants.sn.startsWith("RVSTANDIN"));
        assertEquals(user.id, store.devices.get(Constants.sn).owner);
        ctl.destroy(); // leaves the SDK's bind listeners
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Loads into AddDeviceTypeManager a product config whose distributionNetworkAbility is the
     * given JSON, e.g. "[4]" gives
     * {"product_config":{"product_ability":{"distributionNetworkAbility":[4]}}}; the singleton
     * keeps it beyond the test, so each test that depends on it sets it first.
     */
    private static void productModes(String modes) {
        AddDeviceTypeManager.getInstance().copyObject(new Gson().fromJson(
                "{\"product_config\":{\"product_ability\":{\"distributionNetworkAbility\":" + modes + "}}}", DataBean.class));
    }

    @Test
    public void soundWaveIsPlayedAndTheCameraThatHeardItIsBound() throws Exception {
        productModes("[1]");
        Intent in = new Intent().putExtra("ssid", "HomeNet").putExtra("password", "pass1234");
        ActivityController<AddSoundWaveActivity> ctl = Robolectric.buildActivity(AddSoundWaveActivity.class, in).setup();
        AddSoundWaveActivity page = ctl.get();
        assertNotNull(page.encodedWifiPayload);
        // userTip must be word characters ending in exactly eight digits, e.g. "abc12345678".
        assertTrue(page.userTip, page.userTip.matches("\\w*\\d{8}"));
        page.findViewById(R.id.iv_volume).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the camera heard the tones, joined the Wi-Fi and asks to be bound
        MNJni.SendAPRequest("{}");
        CloudStarter.awaitMain(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(AddDeviceSucActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(user.id, store.devices.get(Constants.sn).owner);
        ctl.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void apHotspotSendsTheWifiToTheCameraWhichIsBound() throws Exception {
        productModes("[4]");
        Intent in = new Intent().putExtra("ssid", "HomeNet").putExtra("password", "pass1234");
        ActivityController<AddSoundWaveActivity> ctl = Robolectric.buildActivity(AddSoundWaveActivity.class, in).setup();
        AddSoundWaveActivity page = ctl.get();
        // No click and no MNJni call are made here: building the page with [4] in the product
        // config is enough for it to reach the success screen.
        CloudStarter.awaitMain(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(AddDeviceSucActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(user.id, store.devices.get(Constants.sn).owner);
        ctl.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
    @Test
    public void cameraBoundToAnotherAccountIsRefusedAndTheFailureScreenNamesIt() throws Exception {
        CloudStore.User other = store.addUser("other" + System.nanoTime(), "", "", "secret12");
        // The Device starts empty and is filled by the listener below from the bind body, so the
        // store learns the device only under the serial the camera gives.
        CloudStore.Device d = new CloudStore.Device();
        // the camera that answers was bound to the other account before (given to the store as it names itself)
        RENVERA.inface.IMNBindDeviceFace before = (body, type) -> {
            // The body is JSON with a deviceSn field; the device is stored as owned by the other
            // user.
            d.sn = new Gson().fromJson(body, com.google.gson.JsonObject.class).get("deviceSn").getAsString();
            d.id = "id" + System.nanoTime();
            d.name = "Camera";
            d.owner = other.id;
            store.devices.put(d.sn, d);
        };
        RENVERA.MNBindDevProcessor.getInstance().register(before);
        productModes("[2]");
        Intent in = new Intent().putExtra("ssid", "HomeNet").putExtra("password", "pass1234");
        ActivityController<AddSoundWaveActivity> ctl = Robolectric.buildActivity(AddSoundWaveActivity.class, in).setup();
        AddSoundWaveActivity page = ctl.get();
        page.findViewById(R.id.iv_volume).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MNJni.SendAPRequest("{}");
        CloudStarter.awaitMain(() -> shadowOf(page).peekNextStartedActivity() != null);
        // Removed right after the wait so binds in later tests are not recorded as the other
        // account's.
        RENVERA.MNBindDevProcessor.getInstance().unregister(before);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AddDeviceExclamationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(other.id, store.devices.get(d.sn).owner);
        AddDeviceExclamationActivity refused = Robolectric.buildActivity(AddDeviceExclamationActivity.class, next).setup().get();
        // The failure screen shows the dev_binded string, a newline, then the serial of the
        // refused camera.
        assertEquals(refused.getString(R.string.dev_binded) + "\n" + d.sn,
                ((TextView) refused.findViewById(R.id.tv_binduser)).getText().toString());
        store.devices.remove(d.sn);
        ctl.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedBindLeavesTheHomePageFollowingDeviceEvents() throws Exception {
        CloudStore.Device mine = CloudStarter.device(user.id, "MINE" + (System.nanoTime() % 100000000L), "Camera");
        Constants.IS_BIND_SUC = false; // left by the binds of earlier tests
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits until Home has loaded the user's device, so the later event reaches a home page
        // that finished loading.
        CloudStarter.awaitMain(() -> MnDeviceManager.getInstance().getDeviceBySnOrId(mine.sn) != null);

        // the wired camera the user adds is another account's
        CloudStore.User other = store.addUser("other" + System.nanoTime(), "", "", "secret12");
        String sn = "TAKEN" + (System.nanoTime() % 100000000L);
        // The serial is the other user's before the wired page starts, so this bind is refused.
        CloudStarter.device(other.id, sn, "Camera");
        AddPTwoSetNetActivity page = Robolectric.buildActivity(AddPTwoSetNetActivity.class,
                new Intent().putExtra("devSn", sn)).setup().get();
        CloudStarter.awaitMain(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(AddDeviceExclamationActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // back on the home page, a camera comes online
        String online = "ON" + System.nanoTime();
        // The event names a serial not in any list; getDevOnline must still report 1 for it,
        // showing Home keeps handling server events after the refused bind.
        MNJni.OnServerMSG("{\"actionType\":5,\"deviceSn\":\"" + online + "\"}", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, MnDeviceManager.getInstance().getDevOnline(online));
    }

    @Test
    public void cameraThatNeverHeardTheTonesRunsOutTheCountdownToTheFailureScreen() throws Exception {
        productModes("[1]");
        Intent in = new Intent().putExtra("ssid", "HomeNet").putExtra("password", "pass1234");
        ActivityController<AddSoundWaveActivity> ctl = Robolectric.buildActivity(AddSoundWaveActivity.class, in).setup();
        AddSoundWaveActivity page = ctl.get();
        page.findViewById(R.id.iv_volume).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.next_ok).performClick(); // "the camera said it heard it"
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button of the dialog opened by next_ok is pressed; from here on no camera
        // answers.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // no camera answers: the page's own 100 s countdown runs out on Robolectric's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(95));
        assertNull(shadowOf(page).peekNextStartedActivity());
        // Six more seconds reach 101 s, past the countdown, and the page must open the failure
        // screen with tipCode 120.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AddDeviceFailedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(120, next.getIntExtra("tipCode", 0));
        assertTrue(page.isFinishing());
        ctl.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void boundDeviceIsNamedThenMountedThenGivenSmartAlarm() throws Exception {
        // The device is placed in the store as this user's and its serial in Constants.sn, as a
        // finished bind leaves them; with IS_BIND_TYPE false and guide_way 2 the success page
        // leads on to the install page.
        CloudStore.Device d = CloudStarter.device(user.id, "SUCC" + (System.nanoTime() % 100000000L), "Camera");
        Constants.sn = d.sn;
        Constants.IS_BIND_TYPE = false;
        AddDeviceTypeManager.getInstance().copyObject(
                new Gson().fromJson("{\"product_config\":{\"guide_way\":2}}", DataBean.class));

        AddDeviceSucActivity suc = Robolectric.buildActivity(AddDeviceSucActivity.class).setup().get();
        suc.addSuccEdit.setText("Garden");
        Thread.sleep(600); // Utils.isFastClick
        suc.findViewById(R.id.goHomeBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CloudStarter.awaitMain(() -> shadowOf(suc).peekNextStartedActivity() != null);
        // The name typed into addSuccEdit has reached the store's device by the time the next page
        // is started.
        assertEquals("Garden", d.name);
        assertEquals(AddDeviceInstallActivity.class.getName(),
                shadowOf(suc).getNextStartedActivity().getComponent().getClassName());

        AddDeviceInstallActivity install = Robolectric.buildActivity(AddDeviceInstallActivity.class).setup().get();
        install.findViewById(R.id.goHomeBtn).performClick(); // no orientation chosen yet
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(install).getNextStartedActivity());
        // Tapping dialog_img_down chooses an orientation, after which the same goHomeBtn tap
        // starts AddSmartActivity.
        install.findViewById(R.id.dialog_img_down).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        install.findViewById(R.id.goHomeBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AddSmartActivity.class.getName(),
                shadowOf(install).getNextStartedActivity().getComponent().getClassName());

        // A static set before AddSmartActivity is built; this test does not reset it.
        Constants.ISCLICK = true;
        AddSmartActivity smart = Robolectric.buildActivity(AddSmartActivity.class).setup().get();
        smart.findViewById(R.id.smart_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AddSetSmartActivity.class.getName(),
                shadowOf(smart).getNextStartedActivity().getComponent().getClassName());
        AddSetSmartActivity set = Robolectric.buildActivity(AddSetSmartActivity.class).setup().get();
        // Utils.isFastClick keeps the last tap's time in a static; the clock restarts with every test
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Long.MIN_VALUE / 2 puts the last tap far in the past; unlike Long.MIN_VALUE itself, the
        // current time minus it still fits in a long.
        last.setLong(null, Long.MIN_VALUE / 2);
        set.findViewById(R.id.smart_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(set.isFinishing());
    }
    @Test
    public void wifiCredentialsAreTakenAndHandedToTheBindScreen() throws Exception {
        productModes("[1]");
        AddWifiLoginActivity page = Robolectric.buildActivity(AddWifiLoginActivity.class).setup().get();
        page.wifiUsers.setText("");
        Thread.sleep(600); // Utils.isFastClick
        page.findViewById(R.id.wifi_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.chect_wifi), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        page.wifiUsers.setText("HomeNet");
        page.wifiPwds.setText("pass1234");
        Thread.sleep(600);
        page.findViewById(R.id.wifi_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AddSoundWaveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HomeNet", next.getStringExtra("ssid"));
        assertEquals("pass1234", next.getStringExtra("password"));

        // the same network picked again from the Wi-Fi list brings back the password saved with it
        AddWifiLoginActivity again = Robolectric.buildActivity(AddWifiLoginActivity.class).setup().get();
        again.wifiPwds.setText("");
        // onActivityResult is called directly with a wifiName extra, as the Wi-Fi list would
        // return it; the password field, emptied first, must be refilled with the password
        // submitted above.
        again.onActivityResult(2000, 200, new Intent().putExtra("wifiName", "HomeNet"));
        assertEquals("HomeNet", again.wifiUsers.getText().toString());
        assertEquals("pass1234", again.wifiPwds.getText().toString());
    }
    @Test
    public void sensorIsReachedOverItsOwnWifiThenGivenTheHomeNetwork() throws Exception {
        AddSensorStep1Activity step1 = Robolectric.buildActivity(AddSensorStep1Activity.class).setup().get();
        step1.findViewById(R.id.btn_next).performClick(); // the reset is not confirmed yet
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(step1).getNextStartedActivity());
        // Tapping tv_selected confirms the reset, after which btn_next starts step 2.
        step1.findViewById(R.id.tv_selected).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        step1.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AddSensorStep2Activity.class.getName(),
                shadowOf(step1).getNextStartedActivity().getComponent().getClassName());

        AddSensorStep2Activity step2 = Robolectric.buildActivity(AddSensorStep2Activity.class).setup().get();
        // A home network name is refused on step 2 with a toast, since this page wants the
        // sensor's own Wi-Fi.
        step2.wifiUsers.setText("HomeNet");
        step2.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(step2.getString(R.string.tv_please_select_correct_WIFI), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(step2).getNextStartedActivity());

        // A name in the sensor's own pattern is accepted; confirming the dialog then leads to
        // AddWifiLoginActivity, where the home network is entered.
        step2.wifiUsers.setText("prilalix-A1B2");
        step2.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AddWifiLoginActivity.class.getName(),
                shadowOf(step2).getNextStartedActivity().getComponent().getClassName());
    }
}

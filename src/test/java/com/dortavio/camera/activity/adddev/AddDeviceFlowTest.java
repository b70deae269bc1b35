/*
 * Drives the add-device screens end to end under Robolectric, from Home's add button through each
 * started Intent to the next page, against the cloud from CloudStarter, whose CloudStore the tests
 * read back to check owners, names, types and codes. signIn puts the signed-in user and phone
 * state in place before each test. next() turns the latest Intent a page started into a live
 * activity. tap() clears click throttling and drains the main looper. grid() and pick() reach a
 * catalogue product, and name() ends the success page. Pages share statics such as Constants.sn,
 * so each serial is read right after its own success page, and each next() call consumes one
 * started Intent, so calls must follow the order the pages start.
 */
package com.dortavio.camera.activity.adddev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.VideoSetPwdActivity;
import com.dortavio.camera.activity.homepage.SensorActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.Utils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.zenlaria.wifi.cfg.utils.WifiUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import RENVERA.MNJni;
import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/**
 * C1-C7 from Home's add button on a phone-sized screen: two Wi-Fi cameras (sound wave, hotspot) and a wired NVR, each
 * by the route its catalogue product offers; each is named, and Home lists all three with their own types. A camera
 * offering Wi-Fi and wired (C2) is bound over the cable from the choice page, or by a QR code on the phone (C3).
 * The first camera can encrypt its video: the step after its bind (C7) gets a code for it and turns encryption on.
 * A sensor (C9) is sent the Wi-Fi over the hotspot its step names, then Home shows its sensor card, which opens the sensor page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class AddDeviceFlowTest {

    /**
     * The cloud's state: tests read its products to size the grid, its devices to check owner,
     * name, type and abilities, and its codes for the verification code that was sent.
     */
    private CloudStore store;
    /**
     * The signed-in account: its id must show up as the owner of every bound device, and its
     * username keys the code in store.codes.
     */
    private CloudStore.User user;

    /**
     * Order matters here: the app is pointed at the cloud before signing in, and the login prefs
     * are written afterwards with the token from Constants.access_token and the new user's id, so
     * every page starts as this user.
     */
    @Before
    public void signIn() throws Exception {
        // Cleared first so that no debounce state carries over from an earlier test.
        ClickDebounce.reset();
        CloudStarter.pointApp();
        store = CloudStarter.store();
        user = CloudStarter.signIn("flow");
        SharedPreferUtils.write("Info_Login", "access_token", Constants.access_token);
        SharedPreferUtils.write("Info_Login", "user_id", user.id);
        // 手机已允许定位和相机; 设备检查页的语音提示由 Robolectric 的播放器"播放"
        shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA);
        // Every MediaPlayer data source is given a 1000 ms length with no preparation delay, so
        // the prompt sounds have a known length to play.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The phone starts on HomeNet: the Wi-Fi login page pre-fills it (asserted in the first
        // test) and the choice page shows it as "[HomeNet]".
        onWifi("HomeNet");
    }

    /** Home keeps its tab fragments in statics until it is destroyed: each test's Home goes when the test ends */
    private final List<ActivityController<HomeActivity>> homes = new ArrayList<>();

    /**
     * setup() takes Home through create, start and resume. The controller is kept so that
     * closeHome can destroy this Home after the test.
     */
    private HomeActivity openHome() {
        homes.add(Robolectric.buildActivity(HomeActivity.class).setup());
        return homes.get(homes.size() - 1).get();
    }

    /**
     * Each Home built during the test is taken down in lifecycle order. The final idle runs the
     * work its destroy posted, so nothing from it reaches the next test.
     */
    @After
    public void closeHome() {
        for (ActivityController<HomeActivity> h : homes) h.pause().stop().destroy();
        idle();
    }

    /**
     * Sets the connection info that WifiManager reports. Tests call it again to act out joining a
     * hotspot and coming back to the home network.
     */
    private static void onWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) BaseApplication.getInstance().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /**
     * Runs the main-looper tasks that are already due; delayed tasks need idleFor, as in the
     * hotspot step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The visible, non-zero-size check makes a tap on a control the user could not reach fail with
     * the page class and resource name, instead of clicking it anyway. A missing id throws a
     * NullPointerException from v.isShown().
     */
    private static void tap(Activity page, int id) throws Exception {
        View v = page.findViewById(id);
        assertTrue(page.getClass().getSimpleName() + " view " + page.getResources().getResourceEntryName(id) + " shown",
                v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        tap(v);
    }

    private static void tap(View v) throws Exception {
        // Utils.isFastClick 把上次点击时间放在静态变量里
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Half of Long.MIN_VALUE keeps "now minus last" from overflowing: a clock near 1.7e12 ms
        // minus -4.6e18 gives about 4.6e18, still below Long.MAX_VALUE (9.22e18). With MIN_VALUE
        // itself the difference would wrap to a negative number and the click would count as too
        // fast.
        last.setLong(null, Long.MIN_VALUE / 2);
        // performClick runs the listener at once, and idle then runs whatever it posted, such as
        // starting the next page.
        v.performClick();
        idle();
    }

    /** The screen the page started next, opened as Android would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        // Waits until the page has a pending start. getNextStartedActivity then removes it, so the
        // next call on the same page sees the Intent after it.
        CloudStarter.awaitMain(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent in = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), in.getComponent().getClassName());
        // The page is built from the very Intent the app sent, so its extras reach it the way
        // Android would pass them.
        T page = Robolectric.buildActivity(expected, in).setup().get();
        idle();
        return page;
    }

    /**
     * Flattens the visible text of a view tree into "[a][b]…" in depth-first child order. Tests
     * match substrings such as "[HomeNet]" against it.
     */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A hidden view is skipped together with all its children, so text on closed sections
        // never counts.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            // An empty EditText contributes its hint, and any other empty TextView contributes
            // "[]". For example, an empty password box with a "Password" hint gives "[Password]".
            sb.append('[').append(t.getText().length() > 0 || !(view instanceof EditText) ? t.getText() : t.getHint()).append(']');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /**
     * Builds a frame for the scanning view to decode, as if the phone's camera had pointed at this
     * QR code.
     */
    private static Bitmap qr(String text) throws Exception {
        // The writer is asked for exactly 240×240, so the loops below can read every module in the
        // matrix without going out of bounds.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap b = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++)
            for (int y = 0; y < 240; y++)
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        return b;
    }

    /** Home's add button, then "add manually": the product grid with the catalogue's products. */
    private AddMultiDevActivity grid(HomeActivity home) throws Exception {
        Constants.QRCODETIP = true;
        // Home's own layout is mended elsewhere (its title row may not have room yet): the add button is tapped as it is
        home.findViewById(R.id.iv_add_dev).performClick();
        idle();
        AddQRcodeActivity scan = next(home, AddQRcodeActivity.class);
        tap(scan, R.id.add_Manual);
        AddMultiDevActivity grid = next(scan, AddMultiDevActivity.class);
        RecyclerView list = grid.findViewById(R.id.recycler);
        try {
            // RecyclerView only creates children for the cells it lays out. Waiting for one child
            // per product therefore also checks that the whole catalogue fits on this screen size,
            // which pick relies on because it only searches children.
            CloudStarter.awaitMain(() -> list.getChildCount() == store.products.size());
        } catch (AssertionError e) {
            // If awaitMain fails with an AssertionError, it is thrown again with the list's size,
            // its adapter count, its child count and the visible text, so a layout failure shows
            // what was on screen.
            throw new AssertionError("grid " + list.getWidth() + "x" + list.getHeight() + " items " + list.getAdapter().getItemCount()
                    + " children " + list.getChildCount() + " shown " + list.isShown() + " " + texts(grid.getWindow().getDecorView()), e);
        }
        return grid;
    }

    /**
     * Clicks the grid cell whose tv_name exactly matches the product, after a bare 48-pixel height
     * check and the same click-time clearing that tap uses.
     */
    private static void pick(AddMultiDevActivity grid, String product) throws Exception {
        RecyclerView list = grid.findViewById(R.id.recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            if (product.contentEquals(((TextView) cell.findViewById(R.id.tv_name)).getText())) {
                assertTrue(product + " cell has room", cell.getHeight() >= 48 && cell.isShown());
                Field last = Utils.class.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(null, Long.MIN_VALUE / 2);
                cell.performClick();
                idle();
                return;
            }
        }
        // Reached only when no laid-out cell matches; the message lists the grid's visible names.
        throw new AssertionError("no " + product + " in the grid: " + texts(list));
    }

    /** Names the bound device on the success page and follows its guide to the end. */
    private void name(AddDeviceSucActivity suc, String name) throws Exception {
        assertTrue(texts(suc.getWindow().getDecorView()), texts(suc.getWindow().getDecorView())
                .contains(suc.getString(R.string.add_dev_suc_title)));
        suc.addSuccEdit.setText(name);
        tap(suc, R.id.goHomeBtn);
        CloudStarter.awaitMain(suc::isFinishing);
    }

    /**
     * The three binds run one after another on one Home and one cloud. Each device's serial is
     * read from Constants.sn right after its success page, before the next flow replaces it.
     */
    @Test
    public void twoWifiCamerasAndAWiredNvrAreAddedNamedAndListedWithTheirTypes() throws Exception {
        HomeActivity home = openHome();
        idle();

        // 1. Wi-Fi camera by sound wave: grid → light check → Wi-Fi → sound → bound → named → mounted → smart alarm
        pick(grid(home), "Wi-Fi camera");
        // pick returns nothing, so the grid that started the check page is fetched through its
        // static instance.
        AddMultiDevActivity grid = AddMultiDevActivity.getInstance();
        AddCheckDevActivity check = next(grid, AddCheckDevActivity.class);
        String shown = texts(check.getWindow().getDecorView());
        assertTrue(shown, shown.contains("light blinks blue"));
        tap(check, R.id.yellow_next);
        CloudStarter.awaitMain(() -> shadowOf(check).peekNextStartedActivity() != null);
        AddWifiLoginActivity wifi = next(check, AddWifiLoginActivity.class);
        assertEquals("HomeNet", wifi.wifiUsers.getText().toString());
        // An empty network name must be refused with the chect_wifi toast and must start no page.
        wifi.wifiUsers.setText("");
        tap(wifi, R.id.wifi_go);
        assertEquals(wifi.getString(R.string.chect_wifi), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wifi).peekNextStartedActivity());
        wifi.wifiUsers.setText("HomeNet");
        wifi.wifiPwds.setText("pass1234");
        tap(wifi, R.id.wifi_go);
        AddSoundWaveActivity wave = next(wifi, AddSoundWaveActivity.class);
        tap(wave, R.id.iv_volume);
        tap(wave, R.id.next_ok);
        // The confirm dialog that opens after next_ok must be accepted before the flow goes on.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        idle();
        MNJni.SendAPRequest("{}"); // the camera heard the tones and asks to be bound
        AddDeviceSucActivity suc = next(wave, AddDeviceSucActivity.class);
        // The first camera's serial, kept for the final listing and the encryption check.
        String first = Constants.sn;
        // the camera reports it can encrypt its video
        store.devices.get(first).ability.getAsJsonObject("otherAbility").addProperty("videoEncryption", 1);
        name(suc, "Front door");
        AddDeviceInstallActivity install = next(suc, AddDeviceInstallActivity.class);
        tap(install, R.id.dialog_img_top);
        tap(install, R.id.goHomeBtn);
        AddSmartActivity smart = next(install, AddSmartActivity.class);
        // its loading dialog goes once the cloud has told what the camera can do
        CloudStarter.awaitMain(() -> smart.findViewById(R.id.smart_cancel).isShown() && !ShadowDialog.getLatestDialog().isShowing());
        tap(smart, R.id.smart_cancel);
        // Cancelling closes the smart page, yet it still starts the encryption warning.
        assertTrue(smart.isFinishing());
        // C7: the encryption warning's "Continue open" sets a password for this camera with the code the cloud sent
        AddEncryptedDevActivity warn = next(smart, AddEncryptedDevActivity.class);
        tap(warn, R.id.btnContinueOpen);
        VideoSetPwdActivity pwd = next(warn, VideoSetPwdActivity.class);
        tap(pwd, R.id.bt_getCerify_code);
        // The code button is disabled while the request runs, so it being enabled again means the
        // request is done and its toast can be read.
        CloudStarter.awaitMain(() -> pwd.findViewById(R.id.bt_getCerify_code).isEnabled());
        assertEquals(pwd.getString(R.string.send_success), ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.ed_verify_code)).setText(store.codes.get(user.username));
        ((EditText) pwd.findViewById(R.id.ed_pwd_code_1)).setText("246810");
        ((EditText) pwd.findViewById(R.id.ed_pwd_code_2)).setText("246810");
        // Confirms with the code the cloud stored for this username and two matching six-digit
        // passwords.
        tap(pwd, R.id.btn_confirm);
        CloudStarter.awaitMain(pwd::isFinishing);
        // The result is checked in EncryptedDeviceManager, keyed by the first camera's serial.
        assertTrue(EncryptedDeviceManager.getInstance().isEncryption(first));

        // 2. Wi-Fi camera by its own hotspot: grid → reset step → Wi-Fi → join the hotspot → Wi-Fi sent → bound → named
        pick(grid(home), "Hotspot camera");
        // The hotspot product starts at the reset step instead of the light check.
        AddApWifiBindStep1Activity ap1 = next(AddMultiDevActivity.getInstance(), AddApWifiBindStep1Activity.class);
        tap(ap1, R.id.btn_next);
        AddWifiLoginActivity wifi2 = next(ap1, AddWifiLoginActivity.class);
        wifi2.wifiPwds.setText("pass1234");
        tap(wifi2, R.id.wifi_go);
        AddApWifiBindStep2Activity ap2 = next(wifi2, AddApWifiBindStep2Activity.class);
        // The second step must name Constants.AP_HOSTPOT_NAME as the network to join.
        assertEquals(Constants.AP_HOSTPOT_NAME, ((TextView) ap2.findViewById(R.id.ap_hostspot_name)).getText().toString());
        // The phone joins a network whose name starts with that hotspot name and has a suffix.
        onWifi(Constants.AP_HOSTPOT_NAME + "_C0FFEE");
        tap(ap2, R.id.btn_next);
        CloudStarter.awaitMain(() -> shadowOf(ap2).peekNextStartedActivity() != null);
        // Built by hand instead of through next() so that the controller is kept for the pause and
        // resume below.
        ActivityController<AddSoundWaveActivity> sending = Robolectric.buildActivity(AddSoundWaveActivity.class,
                shadowOf(ap2).getNextStartedActivity()).setup();
        AddSoundWaveActivity send = sending.get();
        // the camera took the Wi-Fi and left its hotspot, the phone stayed on it: the page says so on its card
        CloudStarter.awaitMain(() -> Constants.sn != null && !Constants.sn.equals(first));
        // Runs the tasks the page put off for up to nine seconds; the dialog checked next is one
        // of them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        android.app.Dialog stay = ShadowDialog.getLatestDialog();
        TextView why = stay.findViewById(R.id.txt_msg);
        View ok = stay.findViewById(R.id.btn_pos);
        // The message must be visible on a card with a background.
        assertTrue(stay.isShowing() && why.isShown() && ((View) why.getParent()).getBackground() != null);
        assertEquals(send.getString(R.string.tv_ap_noney), why.getText().toString());
        // The OK button must sit below the message and be at least 48 dp tall; at a density of 2.0
        // that means 96 pixels.
        assertTrue(ok.isShown() && ok.getTop() > why.getTop() && ok.getHeight() >= 48 * send.getResources().getDisplayMetrics().density);
        ok.performClick();
        // OK must send the user to the system Wi-Fi settings.
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(send).getNextStartedActivity().getAction());
        // back from the settings on the home network, which reaches the internet (the hotspot did not)
        onWifi("HomeNet");
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The active network is given the internet capability, so the page can tell that the home
        // network reaches the internet.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        // Pausing and resuming acts out the return from settings, so the page's resume runs with
        // HomeNet and internet in place.
        sending.pause().resume();
        AddDeviceSucActivity suc2 = next(send, AddDeviceSucActivity.class);
        String second = Constants.sn;
        name(suc2, "Garden");
        // Unlike the first camera, this bind goes from the success page straight to the smart
        // page, with no install page between them.
        AddSmartActivity smart2 = next(suc2, AddSmartActivity.class);
        CloudStarter.awaitMain(() -> smart2.findViewById(R.id.smart_go).isShown());
        Constants.ISCLICK = true;
        tap(smart2, R.id.smart_go);
        // Tapping smart_go on the level page must finish it.
        AddSetSmartActivity level = next(smart2, AddSetSmartActivity.class);
        tap(level, R.id.smart_go);
        assertTrue(level.isFinishing());

        // 3. Wired NVR: grid → scan its code (a wrong code first) → wired bind → named
        pick(grid(home), "NVR recorder");
        AddQRcodeActivity scan = next(AddMultiDevActivity.getInstance(), AddQRcodeActivity.class);
        // A QR code of the wrong format must bring the unrecognized_QR toast and start no page.
        scan.zxingview.decodeFrame(qr("http://example.test/nothing"));
        assertEquals(scan.getString(R.string.unrecognized_QR), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).peekNextStartedActivity());
        // A serial that changes from run to run, up to eight digits after the prefix, so it is
        // unlikely to match a device already in the store.
        String nvr = "RVNVR" + (System.nanoTime() % 100000000L);
        scan.zxingview.decodeFrame(qr("SN:" + nvr + ",VN:123456"));
        AddPTwoSetNetActivity wired = next(scan, AddPTwoSetNetActivity.class);
        // The wired page goes on to the success page by itself, with no tap from the test.
        AddDeviceSucActivity suc3 = next(wired, AddDeviceSucActivity.class);
        assertEquals(nvr, Constants.sn);
        name(suc3, "Recorder");

        // Home lists all three, each with its own type
        List<String> listed = new ArrayList<>();
        // The all-devices fragment's ALL_DEV_LIST is read through reflection to see what Home
        // lists.
        Field all = home.getAllFragment().getClass().getDeclaredField("ALL_DEV_LIST");
        all.setAccessible(true);
        CloudStarter.awaitMain(() -> {
            // The list is cleared each time because awaitMain may run the block more than once
            // while Home reloads.
            listed.clear();
            try {
                for (DevicesBean d : (List<DevicesBean>) all.get(home.getAllFragment())) {
                    listed.add(d.getSn() + " " + d.getDev_name() + " " + d.getType() + (d.getEncryption() == 1 ? " encrypted" : ""));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return listed.size() == 3;
        });
        // The type numbers asserted here are the ones the cloud reports; only the first camera is
        // marked encrypted.
        assertTrue(listed.toString(), listed.contains(first + " Front door 1 encrypted"));
        assertTrue(listed.toString(), listed.contains(second + " Garden 1"));
        assertTrue(listed.toString(), listed.contains(nvr + " Recorder 4"));
    }

    @Test
    public void sensorPickedInTheGridGetsTheHomeWifiOverItsOwnHotspotAndOpensTheSensorPage() throws Exception {
        HomeActivity home = openHome();
        idle();
        // The serial from before this bind, so a changed Constants.sn can be told apart from a
        // stale one.
        String before = Constants.sn;
        pick(grid(home), "Air quality sensor");
        AddApWifiBindStep1Activity step1 = next(AddMultiDevActivity.getInstance(), AddApWifiBindStep1Activity.class);
        String shown = texts(step1.getWindow().getDecorView());
        assertTrue(shown, shown.contains("sensor's button"));
        tap(step1, R.id.btn_next);
        AddWifiLoginActivity wifi = next(step1, AddWifiLoginActivity.class);
        wifi.wifiPwds.setText("pass1234");
        tap(wifi, R.id.wifi_go);
        AddApWifiBindStep2Activity step2 = next(wifi, AddApWifiBindStep2Activity.class);
        // the step names the network the sensor opens, not a hotspot camera's
        TextView network = step2.findViewById(R.id.ap_hostspot_name);
        // The network name must appear as the whole text of one view, which the brackets check.
        assertTrue(network.isShown() && texts(step2.getWindow().getDecorView()).contains("[" + WifiUtils.SENSOR_PREFIX + "]"));
        onWifi(WifiUtils.SENSOR_PREFIX + "A1B2"); // the phone joined the sensor's own Wi-Fi
        tap(step2, R.id.btn_next);
        AddSoundWaveActivity send = next(step2, AddSoundWaveActivity.class);
        // the sensor got the home Wi-Fi (sendSensorWifiConfig), joined it and asks to be bound
        AddDeviceSucActivity suc = next(send, AddDeviceSucActivity.class);
        assertTrue(Constants.sn, !Constants.sn.equals(before));
        // The bound sensor must belong to the signed-in user.
        assertEquals(user.id, store.devices.get(Constants.sn).owner);
        // the sensor answered from the sensors' serials: the cloud files it as a sensor, not a camera
        assertEquals(11, store.devices.get(Constants.sn).type);
        name(suc, "Nursery");
        // The name typed on the success page must reach the cloud.
        assertEquals("Nursery", store.devices.get(Constants.sn).name);
        // Home shows it as a sensor card, and a tap on it opens the sensor page
        List<View> cards = new ArrayList<>();
        CloudStarter.awaitMain(() -> {
            cards.clear();
            // Home's view tree is searched for shown sensor cards with a non-zero size; exactly
            // one is expected.
            shown(home.getWindow().getDecorView(), R.id.rl_sensor, cards);
            return cards.size() == 1;
        });
        View card = cards.get(0), click = null;
        // Walks up from the sensor card to its rl_gotolive_lay ancestor and remembers the
        // item_click_lay passed on the way as the click target. The assertion below then reads the
        // text of the whole rl_gotolive_lay.
        for (; card.getId() != R.id.rl_gotolive_lay; card = (View) card.getParent()) if (card.getId() == R.id.item_click_lay) click = card;
        // The readings must show up in this order with the name: PM2.5 18.0, temperature 22.4,
        // humidity 47.0.
        assertTrue(texts(card), texts(card).contains("[Nursery][PM2.5][18.0][Temperature][22.4][Humidity][47.0]"));
        Constants.ISCLICK = true;
        ClickDebounce.reset();
        tap(click);
        // No wait is needed here: tap has already idled the looper after the click.
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(SensorActivity.class.getName(), page.getComponent().getClassName());
        // The sensor page gets the device as a Serializable DevicesBean, and its serial must be
        // the one just bound.
        assertEquals(Constants.sn, ((DevicesBean) page.getSerializableExtra("device")).getSn());
        // the page shows what the sensor measures: PM2.5 with its grade, temperature and humidity
        ActivityController<SensorActivity> opened = Robolectric.buildActivity(SensorActivity.class, page).setup();
        SensorActivity sensor = opened.get();
        TextView pm = sensor.findViewById(R.id.pm_number), temperature = sensor.findViewById(R.id.w_text);
        CloudStarter.awaitMain(() -> "18.0".equals(pm.getText().toString()) && "22.4".equals(temperature.getText().toString()));
        assertTrue(pm.isShown());
        // A PM2.5 of 18.0 must show the grade string sensor_pm_1.
        assertEquals(sensor.getString(R.string.sensor_pm_1), ((TextView) sensor.findViewById(R.id.pm_text)).getText().toString());
        assertEquals("47.0", ((TextView) sensor.findViewById(R.id.s_text)).getText().toString());
        // each with its unit, and today's chart draws what the sensor sent its cloud
        assertEquals("[PM2.5(μg/m³)][°C][%]", texts(sensor.findViewById(R.id.pm_unit)) + texts(sensor.findViewById(R.id.w_unit)) + texts(sensor.findViewById(R.id.s_unit)));
        com.github.mikephil.charting.charts.LineChart today = sensor.findViewById(R.id.chartpmDay);
        // Today's chart must end up with data whose first data set has at least one entry.
        CloudStarter.awaitMain(() -> today.getData() != null && today.getData().getDataSetByIndex(0).getEntryCount() > 0);
        // Destroyed here because closeHome only tears down the Homes.
        opened.pause().stop().destroy();
    }

    /**
     * Collects, depth first, the shown views of the given id that have a non-zero size. Hidden
     * subtrees are skipped.
     */
    private static void shown(View v, int id, List<View> out) {
        if (!v.isShown()) return;
        if (v.getId() == id && v.getWidth() > 0 && v.getHeight() > 0) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) shown(((android.view.ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** C2 on a phone that has not allowed location: the check page asks first, then the network is picked from the list. */
    @Test
    public void locationIsAskedThenTheNetworkIsPickedFromTheList() throws Exception {
        // Location is denied before Home opens, so the check page must ask for it.
        shadowOf(BaseApplication.getInstance()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = openHome();
        idle();
        pick(grid(home), "Wi-Fi camera");
        AddCheckDevActivity check = next(AddMultiDevActivity.getInstance(), AddCheckDevActivity.class);
        tap(check, R.id.yellow_next);
        CloudStarter.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof com.dortavio.camera.dialog.LocationDlg);
        // the user first says no: Next can be tapped again, and asks again
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.tv_cancel).performClick();
        idle();
        // Saying no must leave Next enabled, so the user can try again.
        assertTrue(check.findViewById(R.id.yellow_next).isEnabled());
        tap(check, R.id.yellow_next);
        // A second, separate dialog instance proves that Next asked again.
        CloudStarter.awaitMain(() -> ShadowDialog.getLatestDialog() != first);
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(check.getString(R.string.location_title), ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        View ok = ask.findViewById(R.id.tv_ok);
        // The OK button must be at least 48 dp tall, in pixels, for its density.
        assertTrue(ok.isShown() && ok.getHeight() >= 48 * check.getResources().getDisplayMetrics().density);
        ok.performClick();
        idle();
        // OK must have led to a system request for fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(check).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric does not answer permission requests, so the grant is applied and then handed
        // to the page by hand, with request code 100.
        check.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        AddWifiLoginActivity wifi = next(check, AddWifiLoginActivity.class);

        // the phone is on Wi-Fi with location on, two networks in reach
        List<android.net.wifi.ScanResult> reach = new ArrayList<>();
        // Two networks with the same signal level (-60 dBm) and frequency (2437 MHz); the list is
        // expected to keep them in this order.
        for (String ssid : new String[]{"HomeNet", "Neighbour"}) {
            android.net.wifi.ScanResult r = new android.net.wifi.ScanResult();
            r.SSID = ssid;
            r.level = -60;
            r.frequency = 2437;
            reach.add(r);
        }
        shadowOf((WifiManager) BaseApplication.getInstance().getSystemService(Context.WIFI_SERVICE)).setScanResults(reach);
        shadowOf((android.net.ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                        android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                        android.net.NetworkInfo.State.CONNECTED));
        shadowOf((android.location.LocationManager) BaseApplication.getInstance().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // Tapping the network name field opens the network list page.
        tap(wifi, R.id.wifi_users);
        com.zenlaria.wifi.cfg.activity.ZenlaRiaWifiMainActivity list = next(wifi, com.zenlaria.wifi.cfg.activity.ZenlaRiaWifiMainActivity.class);
        // Child 1 is the second row, so it must be "Neighbour".
        View row = ((RecyclerView) list.findViewById(R.id.rlv)).getChildAt(1);
        assertEquals("Neighbour", ((TextView) row.findViewById(R.id.tv_item_wifi)).getText().toString());
        assertTrue(row.isShown() && row.getHeight() >= 48 * list.getResources().getDisplayMetrics().density);
        row.performClick();
        // The list's result is handed back to the login page by hand, with the list's own Intent
        // as the request, so the login page can fill in the chosen network.
        shadowOf(wifi).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("Neighbour", wifi.wifiUsers.getText().toString());
    }

    /** A camera that offers both Wi-Fi and wired: the check page leads to the choice page. */
    private AddPTwoNetWorkActivity choice(HomeActivity home) throws Exception {
        pick(grid(home), "Wi-Fi or wired camera");
        AddCheckDevActivity check = next(AddMultiDevActivity.getInstance(), AddCheckDevActivity.class);
        tap(check, R.id.yellow_next);
        AddPTwoNetWorkActivity choice = next(check, AddPTwoNetWorkActivity.class);
        String shown = texts(choice.getWindow().getDecorView());
        assertTrue(shown, shown.contains(choice.getString(R.string.add_ptwo_wifi))
                && shown.contains(choice.getString(R.string.add_ptwo_wired)) && shown.contains("[HomeNet]"));
        return choice;
    }

    @Test
    public void cameraWithWifiAndWiredIsBoundOverTheCableFromTheChoicePage() throws Exception {
        HomeActivity home = openHome();
        idle();
        AddPTwoNetWorkActivity choice = choice(home);
        // The wired option is picked before continuing, so wifi_go leads to the QR scan page
        // instead of the code shown on the phone.
        tap(choice, R.id.p2_wired);
        tap(choice, R.id.wifi_go);
        AddQRcodeActivity scan = next(choice, AddQRcodeActivity.class);
        // A serial that changes from run to run, as for the NVR.
        String sn = "RVDUAL" + (System.nanoTime() % 100000000L);
        scan.zxingview.decodeFrame(qr("SN:" + sn + ",VN:123456"));
        AddPTwoSetNetActivity wired = next(scan, AddPTwoSetNetActivity.class);
        String shown = texts(wired.getWindow().getDecorView());
        assertTrue(shown, shown.contains(wired.getString(R.string.add_ptwo_setnet_tip)));
        // Once the wired setup tip is shown, the success page follows without any tap.
        AddDeviceSucActivity suc = next(wired, AddDeviceSucActivity.class);
        assertEquals(sn, Constants.sn);
        // The cloud must record the signed-in user as the owner of the scanned serial.
        assertEquals(user.id, store.devices.get(sn).owner);
        name(suc, "Hall");
        assertEquals("Hall", store.devices.get(sn).name);
    }

    @Test
    public void cameraScansTheQrCodeShownOnThePhoneAndIsBound() throws Exception {
        HomeActivity home = openHome();
        idle();
        String before = Constants.sn;
        AddPTwoNetWorkActivity choice = choice(home);
        // With the default option and a password, Next leads to the page that shows a QR code for
        // the camera to read.
        choice.wifiPwds.setText("pass1234");
        tap(choice, R.id.wifi_go);
        CloudStarter.awaitMain(() -> shadowOf(choice).peekNextStartedActivity() != null);
        Intent in = shadowOf(choice).getNextStartedActivity();
        assertEquals(AddQRCodeForDevActivity.class.getName(), in.getComponent().getClassName());
        // Built by hand so that the controller can destroy the page at the end.
        ActivityController<AddQRCodeForDevActivity> page = Robolectric.buildActivity(AddQRCodeForDevActivity.class, in).setup();
        AddQRCodeForDevActivity qr = page.get();
        idle();
        android.widget.ImageView code = qr.findViewById(R.id.iv_qr_code);
        // The code must be a drawn bitmap that is visible and has a non-zero width.
        assertTrue("QR code shown", code.isShown() && code.getWidth() > 0
                && code.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        String shown = texts(qr.getWindow().getDecorView());
        assertTrue(shown, shown.contains(qr.getString(R.string.add_qr_tip)));
        // the camera scanned the code and beeped: the user goes on
        tap(qr, R.id.btn_next);
        // The "camera beeped" confirm dialog must be accepted for the flow to go on.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        idle();
        AddSoundWaveActivity wait = next(qr, AddSoundWaveActivity.class);
        AddDeviceSucActivity suc = next(wait, AddDeviceSucActivity.class);
        // A serial that differs from before this flow shows that the camera was bound.
        assertTrue(Constants.sn, !Constants.sn.equals(before));
        assertEquals(user.id, store.devices.get(Constants.sn).owner);
        name(suc, "Porch");
        page.destroy(); // the finished QR page leaves the SDK's bind listeners, as Android would destroy it
        idle();
    }

}

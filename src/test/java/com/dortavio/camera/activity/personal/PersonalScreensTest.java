/*
 * Robolectric tests that drive the personal-centre pages through their real views against an
 * in-process cloud store, then check both what the screen shows and what the store recorded.
 * Before each test, signIn creates a fresh account and token in the store, so no two tests share
 * an account. Navigation chains page to page: tap clicks a view and idles the main looper, next
 * reads the intent that click started and builds that page from it, and handBack returns a page's
 * result to its opener. meTab hosts PersonalFragment in a bare FragmentActivity and keeps its
 * controller so closeMeTabs can destroy it after the test. The tests share static state (Constants
 * fields, preferences, MMKV flags, Utils.lastClickTime), so each test sets what it depends on
 * before it opens a page.
 */
package com.dortavio.camera.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.personal.cancellation.CancelAccountActivity;
import com.dortavio.camera.activity.personal.cancellation.CancelMainActivity;
import com.dortavio.camera.activity.personal.gesture.GestureLockLayout;
import com.dortavio.camera.bean.LoginBeanInfo;
import com.dortavio.camera.fragment.PersonalFragment;
import com.dortavio.camera.presenter.LoginHelper;
import com.dortavio.camera.presenter.viewinface.LoginView;
import com.dortavio.camera.push.MyPreferences;
import com.prilalix.views.SettingItemViewPic;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.MMKVUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/**
 * The personal centre's screens, from the me tab on a phone-sized screen: profile (K1), password (K2), app lock (K3),
 * other phones (K4), sign out (K6), deleting the account (K7), changing the email (K8), general settings (K9),
 * about (K10), server info (K11); sharing a device by account (H1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class PersonalScreensTest {

    /**
     * The cloud's data, fetched from CloudStarter after pointApp in signIn. Tests edit users,
     * devices, codes and releases in it directly, before a page loads, and read it back after a
     * page's request.
     */
    private CloudStore store;
    /**
     * The account created for the current test. Its nickname, email, password, pushConfig, clients
     * and logoutTime are what the assertions compare the pages against.
     */
    private CloudStore.User user;

    /**
     * Runs before every test. The debounce reset comes first so the first tap is not swallowed.
     * The account and token are created only after pointApp and store(), because they must go into
     * the store the app talks to.
     */
    @Before
    public void signIn() throws Exception {
        // ButterKnife's shared double-tap guard turns itself back on from a main-looper post; a test that ended
        // right after a ButterKnife click dropped that post with its looper, which would swallow this page's clicks
        ClickDebounce.reset();
        // Points the app at the in-process cloud. The network-down test redirects the host and
        // calls this again in its finally block to undo that.
        CloudStarter.pointApp();
        store = CloudStarter.store();
        // System.nanoTime makes the address unique across tests that share one store. The same
        // string serves as username and email, and "secret12" is the password that later sign-in
        // checks use.
        String name = "screens" + System.nanoTime() + "@mail.test";
        user = store.addUser(name, "", name, "secret12");
        // The token is unique too. Mapping it to user.id in accessTokens is what lets requests
        // that carry Constants.access_token act as this user.
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, user.id);
        SharedPreferUtils.write("Info_Login", "user0", name);
    }

    /** Taps a view the user can see and reach with a finger. */
    private static void tap(View v) {
        // Both checks look up the view's resource entry name for the message, so the view must
        // have a resource id or the lookup throws before the check. A view that is hidden or has
        // zero width or height fails here rather than being clicked.
        assertTrue(v.getResources().getResourceEntryName(v.getId()) + " shown", v.isShown());
        assertTrue(v.getResources().getResourceEntryName(v.getId()) + " has room", v.getWidth() > 0 && v.getHeight() > 0);
        // a user's taps are a second apart: the pages drop a tap within 500 ms of the last (Utils.isFastClick, wall clock)
        try {
            // Setting the static lastClickTime to 0 by reflection means the next click is never
            // within the 500 ms window. If the field is renamed or removed, getDeclaredField
            // throws and every tap fails with the wrapped error.
            java.lang.reflect.Field last = com.dortavio.camera.utils.Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // performClick runs the listener on the spot. Idling the main looper then runs whatever
        // the listener posted, so started activities, dialogs and toasts are recorded before the
        // caller asserts.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A row a finger can hit: shown, full height, with its title. */
    private static void row(View v, CharSequence title) {
        // Checks a row against the 48dp touch height in pixels, with one pixel of slack for
        // rounding. For example, at density 2.0 the threshold is 96 - 1 = 95 px. Callers that only
        // care about visibility and height pass "-" as the title, which always passes the title
        // check.
        String name = v.getResources().getResourceEntryName(v.getId());
        assertTrue(name + " shown", v.isShown());
        assertTrue(name + " 48dp high", v.getHeight() >= 48 * v.getResources().getDisplayMetrics().density - 1);
        assertTrue(name + " titled", title != null && title.length() > 0);
    }

    /** Opens the page the last tap started. */
    private static <T extends Activity> T next(Activity from, Class<T> page) {
        // getNextStartedActivity removes the oldest recorded start, so each call consumes one
        // intent. If nothing was started, intent is null and getComponent throws. The page is
        // built with that same intent so its extras arrive, and setup takes it through create,
        // start and resume.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** Hands a page's result back to the page that opened it. */
    private static void handBack(Activity opener, Activity page) {
        // Sends the page's original intent, plus the code and data it set with setResult, to the
        // opener's result handling. Idling afterwards lets the opener's refresh run before the
        // caller checks its views.
        shadowOf(opener).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Text of the most recent toast, or null if none has been shown; tests compare it with equals
     * so a null simply does not match.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs in with this account and password as the app does; whether the cloud let it in. */
    private static boolean signsIn(String name, String password) throws InterruptedException {
        // The one-slot array lets the anonymous callback store its answer. Null means no answer
        // yet, which awaitMain waits out. Only a success with code 2000 counts as signed in; any
        // other code, or an error callback, gives false.
        Boolean[] in = new Boolean[1];
        new LoginHelper(new LoginView() {
            public void onSucc(LoginBeanInfo b) { in[0] = b.getCode() == 2000; }
            public void onErrorLogin(String e) { in[0] = false; }
        }).getLogin(name, password);
        CloudStarter.awaitMain(() -> in[0] != null);
        return in[0];
    }

    /**
     * Opens Info through the me_rl header of a host built by meTab, the same path a user takes
     * from the Me tab.
     */
    private InfoActivity infoFromTheMeTab(FragmentActivity host) {
        tap(host.findViewById(R.id.me_rl));
        return next(host, InfoActivity.class);
    }

    /**
     * Every host meTab builds in this test, kept so closeMeTabs can tear each one down, even when
     * a test opens the Me tab more than once.
     */
    private final java.util.List<org.robolectric.android.controller.ActivityController<FragmentActivity>> meTabs = new java.util.ArrayList<>();

    /** The Me tabs' windows go: a late cloud answer laying one out would run in the next test's start. */
    @After
    public void closeMeTabs() {
        // pause, stop and destroy follow the lifecycle order. The final idle runs what destroying
        // posted, so nothing is left on the looper for the next test.
        for (org.robolectric.android.controller.ActivityController<FragmentActivity> me : meTabs) me.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * infoImageUrl and ISCLICK are statics the fragment reads; earlier tests may have changed
     * them, so both are set before each build. commitNow attaches the fragment at once, and the
     * idle runs the loads it posted.
     */
    private FragmentActivity meTab() {
        Constants.infoImageUrl = "";
        Constants.ISCLICK = true;
        meTabs.add(Robolectric.buildActivity(FragmentActivity.class).setup());
        FragmentActivity host = meTabs.get(meTabs.size() - 1).get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** Draws a pattern through the given dots (row by row from 0) on the grid. */
    private static void draw(GestureLockLayout grid, int... dots) {
        // Finds the centre of each dot cell, assuming a square 3x3 grid centred in the view. For
        // example, a 300x360 grid gives cell 100, left 0 and top 30, so dot 5 (column 2, row 1) is
        // touched at x 250, y 180. The first dot is ACTION_DOWN and the rest are ACTION_MOVE one
        // millisecond apart, and ACTION_UP lifts at the last dot. The 400 ms idle lets the grid's
        // delayed reactions run before the caller checks the hint or result.
        float cell = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        assertTrue("grid laid out", cell > 0);
        float left = (grid.getWidth() - cell * 3) / 2f;
        float top = (grid.getHeight() - cell * 3) / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            float x = left + cell * (dots[i] % 3) + cell / 2f;
            float y = top + cell * (dots[i] / 3) + cell / 2f;
            // The arguments are down time, event time, action, x, y and meta state; every event in
            // a stroke shares the down time t.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            if (i == dots.length - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void meTabShowsItsHeaderAndRowsAndTheProfileIsEdited() throws Exception {
        // Set before the Me tab opens, so the header's profile load returns this name.
        user.nickname = "Old";
        FragmentActivity host = meTab();
        TextView name = host.findViewById(R.id.infoname);
        // The name arrives from the cloud after the page is built, so the test waits for it
        // instead of asserting at once.
        CloudStarter.awaitMain(() -> "Old".contentEquals(name.getText()));
        for (int id : new int[]{R.id.head_image, R.id.me_set, R.id.infoname}) {
            View v = host.findViewById(id);
            assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        }
        // These rows are TextViews themselves, so their own text is the title. The rows in the
        // next loop hold their title in a tv_left child.
        for (int id : new int[]{R.id.info_order, R.id.me_coupon, R.id.me_certificate}) {
            row(host.findViewById(id), ((TextView) host.findViewById(id)).getText());
        }
        for (int id : new int[]{R.id.info_pic, R.id.me_share, R.id.me_tool, R.id.me_help, R.id.me_contact_us, R.id.info_set,
                R.id.info_about, R.id.siv_h5_test}) {
            View v = host.findViewById(id);
            row(v, ((TextView) v.findViewById(R.id.tv_left)).getText());
        }
        // Coupons and Vouchers: the mall's tickets page lists what the account holds
        com.google.gson.JsonObject coupon = new com.google.gson.JsonObject();
        // The coupon and the voucher get distinct nanoTime ids and go into the user's lists, which
        // the mall's tickets page reads.
        coupon.addProperty("id", "D" + System.nanoTime());
        coupon.addProperty("currency", "USD");
        coupon.addProperty("discount_money", "5");
        user.coupons.add(coupon);
        com.google.gson.JsonObject voucher = new com.google.gson.JsonObject();
        voucher.addProperty("id", "E" + System.nanoTime());
        voucher.addProperty("pack_name", "Cloud 30 days");
        user.redeemCodes.add(voucher);
        SharedPreferUtils.write("Info_Login", "access_token", Constants.access_token); // kept by the sign-in; the mall pages carry it
        // held[i] pairs with tickets[i]. Each page must list its own item and not the other one:
        // for i = 0, the coupon page must show "5 USD off" (from discount_money 5 and currency
        // USD) and must not show "Cloud 30 days".
        String[] held = {"5 USD off", "Cloud 30 days"};
        int[] tickets = {R.id.me_coupon, R.id.me_certificate};
        for (int i = 0; i < 2; i++) {
            tap(host.findViewById(tickets[i]));
            // The tapped row starts a web page whose url extra ends in the #/tickets route. The
            // test fetches the document before the '#', then cuts out the route-tickets section up
            // to its first closing section tag. If the marker is missing, indexOf returns -1 and
            // substring throws.
            String url = shadowOf(host).getNextStartedActivity().getStringExtra("url");
            assertTrue(url, url.endsWith("#/tickets"));
            String html;
            try (java.io.InputStream in = new java.net.URL(url.substring(0, url.indexOf('#'))).openStream()) {
                html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
            String page = html.substring(html.indexOf("id=\"route-tickets\""));
            page = page.substring(0, page.indexOf("</section>"));
            assertTrue(page, page.contains(held[i]) && !page.contains(held[1 - i]));
        }

        tap(host.findViewById(R.id.me_set));
        MyNormalSetActivity settings = next(host, MyNormalSetActivity.class);
        // alarm push mode: the dialog's At home choice (a 48dp row with its word) turns the account's push off
        tap(settings.findViewById(R.id.set_new_event));
        // The push-mode choice opens as a dialog; the latest dialog is taken to be that picker.
        android.app.Dialog mode = ShadowDialog.getLatestDialog();
        TextView atHome = mode.findViewById(R.id.tv_at_home_mode);
        row(mode.findViewById(R.id.rl_at_home_mode), atHome.getText());
        tap(mode.findViewById(R.id.rl_at_home_mode));
        // Choosing At home is expected to save pushenable 0 in the account's pushConfig. Only
        // after that does the settings row's content switch to the At home text, so the two waits
        // run in this order.
        CloudStarter.awaitMain(() -> user.pushConfig.has("pushenable") && user.pushConfig.get("pushenable").getAsInt() == 0);
        CloudStarter.awaitMain(() -> settings.getString(R.string.tv_at_home).contentEquals(((TextView) settings.findViewById(R.id.set_new_info_content)).getText()));
        // Put back to true, the value meTab also starts from, before the Info page is opened from
        // the Me tab.
        Constants.ISCLICK = true;

        InfoActivity info = infoFromTheMeTab(host);
        for (int id : new int[]{R.id.myhead_photo_upload, R.id.info_name, R.id.info_email, R.id.phone_lay, R.id.edit_pwd,
                R.id.info_third_bind, R.id.ll_lock, R.id.edit_multiphone, R.id.edit_cancel, R.id.info_quit}) {
            // "-" is passed as the title, so only the shown and 48dp checks apply to each Info
            // row.
            row(info.findViewById(id), "-");
        }
        tap(info.findViewById(R.id.info_name));
        EditInfoActivity edit = next(info, EditInfoActivity.class);
        EditText field = edit.findViewById(R.id.edit_edits);
        // The edit field starts with the current nickname. Saving with tv_rights sends the new
        // one, and the page finishes once the cloud has it.
        assertEquals("Old", field.getText().toString());
        field.setText("Grandpa");
        tap(edit.findViewById(R.id.tv_rights));
        CloudStarter.awaitMain(edit::isFinishing);
        assertEquals("Grandpa", user.nickname);
        // Until the result is handed back, Info still shows the old name; handBack triggers its
        // refresh.
        handBack(info, edit);
        assertEquals("Grandpa", ((TextView) info.findViewById(R.id.set_name)).getText().toString());

        tap(info.findViewById(R.id.myhead_photo_upload));
        Intent pick = shadowOf(info).getNextStartedActivity();
        // Tapping the photo row asks for a gallery pick. The test answers with a content uri whose
        // stream the shadow resolver serves from the PNG bytes built below.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // a picture from the gallery; encoded (and decoded once) here, on the main thread, so the native graphics
        // library is set up before Glide decodes the picture on its own threads
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // An 8x8 ARGB bitmap compressed losslessly; the decode back to width 8 proves the bytes
        // are a readable image.
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        assertTrue(android.graphics.BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size()).getWidth() == 8);
        shadowOf(info.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(png.toByteArray()));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // After the upload, Info is expected to set result code 2000, which the test waits for.
        // The stored avatar path must end with the user's id plus ".jpg".
        CloudStarter.awaitMain(() -> shadowOf(info).getResultCode() == 2000);
        assertTrue(user.avatar.endsWith(user.id + ".jpg"));
    }

    @Test
    public void passwordIsChangedWithItsFieldsInOrder() throws Exception {
        InfoActivity info = infoFromTheMeTab(meTab());
        tap(info.findViewById(R.id.edit_pwd));
        ModifyPwdActivity page = next(info, ModifyPwdActivity.class);
        int[] order = {R.id.et_old_pwd, R.id.et_new_pwd, R.id.et_new_pwd_repeat, R.id.et_new_pwd_ok};
        // at[1] is the screen y of each view. It must strictly increase down the list, so each
        // field sits below the one before; last starts at -1 so a view at y 0 still passes. Only
        // EditTexts are checked for a hint, since the confirm button has none.
        int[] at = new int[2];
        int last = -1;
        for (int id : order) {
            View v = page.findViewById(id);
            v.getLocationOnScreen(at);
            assertTrue(v.getResources().getResourceEntryName(id) + " below the one before", at[1] > last);
            last = at[1];
            if (v instanceof EditText) assertTrue(((EditText) v).getHint().length() > 0);
        }
        ((EditText) page.findViewById(R.id.et_old_pwd)).setText("secret12");
        ((EditText) page.findViewById(R.id.et_new_pwd)).setText("ab1");
        ((EditText) page.findViewById(R.id.et_new_pwd_repeat)).setText("ab1");
        // "ab1" has 3 characters, below the 6-character minimum, so the page must refuse with the
        // length toast and the stored password must stay "secret12".
        tap(page.findViewById(R.id.et_new_pwd_ok));
        CloudStarter.awaitMain(() -> "The password must be 6 to 20 characters".equals(toast()));
        assertEquals("secret12", user.password);
        ((EditText) page.findViewById(R.id.et_new_pwd)).setText("newpass34");
        ((EditText) page.findViewById(R.id.et_new_pwd_repeat)).setText("newpass34");
        tap(page.findViewById(R.id.et_new_pwd_ok));
        CloudStarter.awaitMain(() -> "newpass34".equals(user.password));
        // Signing in through LoginHelper with the new password must succeed and with the old one
        // must fail, which shows the cloud, not just the page, changed it.
        assertTrue(signsIn(user.username, "newpass34"));
        assertFalse(signsIn(user.username, "secret12"));
    }

    @Test
    public void gestureLockIsSetThenAskedForOnStart() {
        // Gesture lock starts off, so the lock pages open in their set-up state and not their
        // unlock state.
        MMKVUtil.putGlobalBool(ToolLockUtils.GESTURELOCK, false);
        InfoActivity info = infoFromTheMeTab(meTab());
        tap(info.findViewById(R.id.ll_lock));
        MyLockActivity locks = next(info, MyLockActivity.class);
        tap(locks.findViewById(R.id.my_touch_pwd));
        MyGestureActivity gesture = next(locks, MyGestureActivity.class);
        tap(gesture.findViewById(R.id.gestureRl));
        MyGestureLockActivity set = next(gesture, MyGestureLockActivity.class);
        // The set page's title must be the pattern-lock string before any drawing starts.
        assertEquals(set.getString(R.string.me_set_lock_mode_pwd_lock_pwd), ((TextView) set.findViewById(R.id.tv_title)).getText().toString());
        GestureLockLayout grid = set.findViewById(R.id.gesture_view);
        draw(grid, 0, 1);                 // too short: refused
        assertEquals("Connect at least 4 dots. Please draw again", ((TextView) set.findViewById(R.id.setting_hint)).getText().toString());
        draw(grid, 0, 1, 2, 5);           // first pass
        draw(grid, 0, 1, 2, 5);           // confirmed
        // After the confirming draw, the page sets result code 100 and stores the pattern as the
        // list's string form under gesturelock_key.
        assertEquals(100, shadowOf(set).getResultCode());
        assertEquals("[0, 1, 2, 5]", MMKVUtil.getGlobalString("gesturelock_key", ""));
        handBack(gesture, set);
        assertEquals("Gesture lock turned on", toast());
        assertTrue(gesture.findViewById(R.id.gesture_change).isShown());

        // Second half: the lock is now on and fingerprint off, and the change page opened with
        // type "login" plays the unlock screen shown at start.
        MMKVUtil.putGlobalBool(ToolLockUtils.GESTURELOCK, true);
        MMKVUtil.putGlobalBool(ToolLockUtils.FINGERPRINT, false);
        MyGestureLockChangeActivity lock = Robolectric.buildActivity(MyGestureLockChangeActivity.class,
                new Intent().putExtra("type", "login")).setup().get();
        GestureLockLayout unlock = lock.findViewById(R.id.gestureLock);
        assertTrue(unlock.isShown());
        assertEquals("Draw your unlock pattern", ((TextView) lock.findViewById(R.id.name)).getText().toString());
        assertTrue(lock.findViewById(R.id.other_login).isShown());
        // 0-3-6-7 is not the saved 0-1-2-5, so the hint shows and nothing is started. The matching
        // pattern then starts HomeActivity.
        draw(unlock, 0, 3, 6, 7);
        assertEquals(View.VISIBLE, lock.findViewById(R.id.hintTV).getVisibility());
        assertNull("wrong pattern refused", shadowOf(lock).getNextStartedActivity());

        draw(unlock, 0, 1, 2, 5);
        Intent next = shadowOf(lock).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anotherPhoneIsRemovedWithTheMailedCode() throws Exception {
        // The multiClient flag is set before signing in, and the token from that sign-in replaces
        // the one signIn made, so the phone list holds this client.
        SharedPreferUtils.write_bool("Info_Login", "multiClient", true);
        LoginBeanInfo[] signedIn = new LoginBeanInfo[1];
        new LoginHelper(new LoginView() {
            public void onSucc(LoginBeanInfo b) { signedIn[0] = b; }
            public void onErrorLogin(String e) { }
        }).getLogin(user.username, "secret12");
        CloudStarter.awaitMain(() -> signedIn[0] != null);
        Constants.access_token = signedIn[0].getAccess_token();
        // A second client, "phoneB", is added with a sign-in record (name and time in
        // milliseconds) and an entry in the account's client list.
        com.google.gson.JsonObject other = new com.google.gson.JsonObject();
        other.addProperty("client_name", "Tablet");
        other.addProperty("last_login_time", 1700000000000L);
        user.clientSignIns.put("phoneB", other);
        user.clients.add("phoneB");

        InfoActivity info = infoFromTheMeTab(meTab());
        tap(info.findViewById(R.id.edit_multiphone));
        MultiPhoneActivity phones = next(info, MultiPhoneActivity.class);
        androidx.recyclerview.widget.RecyclerView list = phones.findViewById(R.id.rv);
        // Two rows are expected. This phone comes first, named by Build.BRAND and Build.MODEL with
        // the phone_me mark. The tablet comes second, its time formatted by DateUtil from the same
        // millisecond value.
        CloudStarter.awaitMain(() -> list.getChildCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        View me = list.getChildAt(0);
        assertEquals(android.os.Build.BRAND + " " + android.os.Build.MODEL, ((TextView) me.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(me.findViewById(R.id.phone_me).isShown());
        assertEquals("Tablet", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(com.dortavio.camera.utils.DateUtil.getStringDateByLong(1700000000000L),
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_time)).getText().toString());
        // The tap order is tv_rights, then the second row, then btn_delete. A confirmation titled
        // "Remove phones" follows, and its positive button opens the code page.
        tap(phones.findViewById(R.id.tv_rights));
        tap(list.getChildAt(1));
        tap(phones.findViewById(R.id.btn_delete));
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Remove phones", ((TextView) ask.findViewById(R.id.txt_title)).getText().toString());
        tap(ask.findViewById(R.id.btn_pos));
        MultideleteClientActivity page = next(phones, MultideleteClientActivity.class);
        tap(page.findViewById(R.id.register_getcode));
        // The code sent to the account is read back from store.codes by username and typed in.
        // Confirming finishes the page.
        CloudStarter.awaitMain(() -> store.codes.get(user.username) != null);
        ((android.widget.EditText) page.findViewById(R.id.et_pwd)).setText(store.codes.get(user.username));
        tap(page.findViewById(R.id.register_loginbind));
        CloudStarter.awaitMain(page::isFinishing);
        // Only this phone's unique device id may remain in the account's client list.
        assertEquals(Arrays.asList(com.dortavio.camera.utils.Utils.getUniqueDeviceID()), user.clients);
    }

    @Test
    public void signingOutEndsTheSessionAndOpensTheLoginPage() throws Exception {
        // Home is built before Info so that what Home starts is recorded; clearing its queue drops
        // anything it started during setup.
        org.robolectric.android.controller.ActivityController<HomeActivity> homePage = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homePage.get();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();
        tap(info.findViewById(R.id.info_quit));
        // The sign-out question is an AppCompat AlertDialog; its positive button is clicked
        // directly, not through tap.
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        CloudStarter.awaitMain(() -> shadowOf(home).peekNextStartedActivity() != null);
        String next = shadowOf(home).getNextStartedActivity().getComponent().getClassName();
        // Only the class-name prefix is checked, so any login page under that package passes.
        assertTrue(next, next.startsWith("com.dortavio.camera.activity.enter.login.Login"));
        // The store no longer maps the signed-in token to a user, so the session ended in the
        // cloud too.
        assertNull("token dropped", store.accessTokens.get(Constants.access_token));
        homePage.pause().stop().destroy(); // Home finished itself: gone for the next tests
    }

    @Test
    public void pushAndAutoPlaySettingsAreKept() throws Exception {
        // Push starts on in the account. The page must first show the on text, then the off text
        // after the row tap, with 0 saved in pushConfig.
        user.pushConfig.addProperty("pushenable", 1);
        GeneralSettingsActivity page = Robolectric.buildActivity(GeneralSettingsActivity.class).setup().get();
        android.widget.TextView state = page.findViewById(R.id.tv_push_enable);
        CloudStarter.awaitMain(() -> page.getString(R.string.general_push_on).contentEquals(state.getText()));
        tap(page.findViewById(R.id.rl_uer_push_enable_lay));
        CloudStarter.awaitMain(() -> page.getString(R.string.general_push_off).contentEquals(state.getText()));
        assertEquals(0, user.pushConfig.get("pushenable").getAsInt());

        // The second read uses before as its default. If the tap wrote nothing, it returns before
        // and the assertion fails, so the check proves the key was written with the flipped value.
        boolean before = MMKVUtil.getGlobalBool(GeneralSettingsActivity.AUTO_PLAY_KEY, Constants.enable_autoplay);
        tap(page.findViewById(R.id.siv_auto_play));
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncer take clicks again
        assertEquals(!before, MMKVUtil.getGlobalBool(GeneralSettingsActivity.AUTO_PLAY_KEY, before));

        // personal information settings: the push row turns push back on; its permissions row lists what the app may use
        tap(page.findViewById(R.id.push_manager_lay));
        // The push-management row opens the personal-information page. Its push row sets
        // pushenable back to 1, which the test waits for.
        SetPriActivity pri = next(page, SetPriActivity.class);
        // with large text off, the large text row says what the mode does
        assertEquals(pri.getString(R.string.me_set_elder_tip_content), ((TextView) pri.findViewById(R.id.tv_human_radar_detection1)).getText().toString());
        TextView pushTitle = pri.findViewById(R.id.tv_human_radar_title);
        row(pri.findViewById(R.id.user_personal_push), pushTitle.getText());
        tap(pri.findViewById(R.id.user_personal_push));
        CloudStarter.awaitMain(() -> user.pushConfig.get("pushenable").getAsInt() == 1);
        tap(pri.findViewById(R.id.dev_model_eye));
        PriManagerActivity permissions = next(pri, PriManagerActivity.class);
        View camera = permissions.findViewById(R.id.manager_camera);
        // The camera row's first child is its title, which must be the camera permission name.
        // Tapping the row opens this app's details in the system settings.
        row(camera, ((TextView) ((android.view.ViewGroup) camera).getChildAt(0)).getText());
        assertEquals(permissions.getString(R.string.permission_name_camera), ((TextView) ((android.view.ViewGroup) camera).getChildAt(0)).getText().toString());
        tap(camera);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(permissions).getNextStartedActivity().getAction());
    }

    /** Taps the large text button, which starts the launcher page anew and ends the process (stopped here); the restart's intent. */
    private static Intent restartFrom(MyElderActivity page) {
        // The large-text page's own btn is the button that restarts the app.
        return restartFrom(page, page.findViewById(R.id.btn));
    }

    /**
     * Installs a SecurityManager that allows every permission check but throws on checkExit, so
     * System.exit becomes a SecurityException thrown out of tap. If tap returns normally, the app
     * never exited and the test fails. The intent recorded before the exit is returned, and the
     * finally block removes the manager so later code runs as normal.
     */
    private static Intent restartFrom(Activity page, View button) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            tap(button);
            throw new AssertionError("the app did not restart");
        } catch (SecurityException exit) {
            return shadowOf(page).getNextStartedActivity();
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void largeTextModeEnlargesTextAfterTheRestart() {
        RuntimeEnvironment.setFontScale(1.3f); // the phone's own font size is larger than standard
        FragmentActivity host = meTab();
        tap(host.findViewById(R.id.me_set));
        MyNormalSetActivity settings = next(host, MyNormalSetActivity.class);
        TextView mode = settings.findViewById(R.id.tv_mode_content);
        assertEquals(settings.getString(R.string.me_set_elder_mode_close), mode.getText().toString());
        // The size is measured with the mode off at font scale 1.3. With the mode on, the text
        // must be normal / 1.3 * 1.45: for example, a normal size of 26 px gives 29 px, within 5%
        // of normal (1.3 px).
        float normal = mode.getTextSize();
        tap(settings.findViewById(R.id.set_new_father));
        Intent restart = restartFrom(next(settings, MyElderActivity.class));
        assertEquals(com.dortavio.camera.MainActivity.class.getName(), restart.getComponent().getClassName());

        // after the restart the settings page (a page created anew) says On and its text is at 1.45 times standard
        RuntimeEnvironment.setFontScale(1.3f); // a new process: the old one's configuration is gone, the phone's stays
        // A fresh page stands in for the restarted process: it reads the mode saved before the
        // exit.
        settings = Robolectric.buildActivity(MyNormalSetActivity.class).setup().get();
        mode = settings.findViewById(R.id.tv_mode_content);
        assertEquals(settings.getString(R.string.me_set_elder_mode_open), mode.getText().toString());
        assertEquals(normal / 1.3f * 1.45f, mode.getTextSize(), normal * 0.05f);

        // turning it off gives back the phone's own font size
        tap(settings.findViewById(R.id.set_new_father));
        MyElderActivity elder = next(settings, MyElderActivity.class);
        assertEquals(elder.getString(R.string.me_set_elder_close_mode), ((TextView) elder.findViewById(R.id.btn)).getText().toString());
        // The restart intent is not checked here; only the mode after the restart matters. With
        // the mode off, the size must come back to normal within 0.01 px.
        restartFrom(elder);
        RuntimeEnvironment.setFontScale(1.3f);
        settings = Robolectric.buildActivity(MyNormalSetActivity.class).setup().get();
        mode = settings.findViewById(R.id.tv_mode_content);
        assertEquals(settings.getString(R.string.me_set_elder_mode_close), mode.getText().toString());
        assertEquals(normal, mode.getTextSize(), 0.01f);
    }

    /**
     * With the phone's font size at 1.3, the settings page says the large text mode is on or off as given, and Me ->
     * General settings -> push row shows its switch so: that page.
     */
    private SetPriActivity pushSettingsLargeText(boolean on) {
        // Each call sets the font scale again, since a restart resets the configuration. It then
        // checks the mode's text on a fresh settings page and the switch image on the push
        // settings page, the one reached through Me and General settings.
        RuntimeEnvironment.setFontScale(1.3f); // the phone's own font size is larger than standard
        MyNormalSetActivity settings = Robolectric.buildActivity(MyNormalSetActivity.class).setup().get();
        assertEquals(settings.getString(on ? R.string.me_set_elder_mode_open : R.string.me_set_elder_mode_close),
                ((TextView) settings.findViewById(R.id.tv_mode_content)).getText().toString());
        FragmentActivity host = meTab();
        tap(host.findViewById(R.id.info_set));
        GeneralSettingsActivity general = next(host, GeneralSettingsActivity.class);
        tap(general.findViewById(R.id.push_manager_lay));
        SetPriActivity pri = next(general, SetPriActivity.class);
        ImageView large = pri.findViewById(R.id.iv_human_radar_switch1);
        // The switch image is identified by the mipmap resource its drawable was created from.
        assertEquals(on ? R.mipmap.st_switch_on : R.mipmap.st_switch_off, shadowOf(large.getDrawable()).getCreatedFromResId());
        return pri;
    }

    @Test
    public void theLargeTextSwitchOfThePushSettingsTurnsTheModeOnAndOff() {
        // The privacy agreement is recorded as accepted before any page opens.
        MyPreferences.getInstance(RuntimeEnvironment.getApplication()).setAgreePrivacyAgreement(true);
        SetPriActivity pri = pushSettingsLargeText(false);
        tap(pri.findViewById(R.id.ingo_fa));
        // ingo_fa opens a dialog; its btn_pos is the button passed to restartFrom, so the exit
        // comes from that button's tap.
        Intent restart = restartFrom(pri, ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        assertEquals(com.dortavio.camera.MainActivity.class.getName(), restart.getComponent().getClassName());

        // after the restart the mode is on: the settings page says so and the push settings' switch is On
        pri = pushSettingsLargeText(true);
        tap(pri.findViewById(R.id.ingo_fa));
        restartFrom(pri, ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));

        // After the second toggle, the mode must read off again on both pages.
        pushSettingsLargeText(false);
    }

    @Test
    public void aboutShowsTheVersionAndTheUpdateAnswer() throws Exception {
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class).setup().get();
        android.widget.TextView version = page.findViewById(R.id.versionName);
        // The shown version must contain "5.1.1". With no release in the store, the update check
        // answers with the already-newest text.
        assertTrue(version.getText().toString().contains("5.1.1"));
        tap(page.findViewById(R.id.app_version));
        android.widget.TextView update = page.findViewById(R.id.tv_update);
        CloudStarter.awaitMain(() -> page.getString(R.string.app_mostnew).contentEquals(update.getText()));
    }

    @Test
    public void serverInfoShowsTheAppsHosts() {
        SeverIpActivity page = Robolectric.buildActivity(SeverIpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView rest = page.findViewById(R.id.tv2);
        // The REST host line is "rest" followed by the app's host, and it must contain the test
        // cloud's domain, showing the app points at it.
        assertEquals("rest" + com.dortavio.camera.ServerApi.getHOST(), rest.getText().toString());
        assertTrue(rest.getText().toString().contains(CloudStarter.domain()));
    }

    @Test
    public void deviceIsSharedByAccountListedAndStoppedFromEitherSide() throws Exception {
        String friendName = "friend" + System.nanoTime() + "@mail.test";
        // The friend is a second unique account. The device is owned by the test's user and stored
        // under its sn.
        CloudStore.User friend = store.addUser(friendName, "", friendName, "secret12");
        CloudStore.Device d = new CloudStore.Device();
        d.id = "id" + System.nanoTime();
        d.sn = "SN" + System.nanoTime();
        d.name = "Door";
        d.owner = user.id;
        store.devices.put(d.sn, d);

        // The invite page gets the device id and authority 1. Confirming finishes the page and
        // records an invitation whose to_user_id is the friend.
        ShareWithUserNameActivity invite = Robolectric.buildActivity(ShareWithUserNameActivity.class,
                new Intent().putExtra("deviceId", d.id).putExtra("authority", 1)).setup().get();
        ((android.widget.EditText) invite.findViewById(R.id.ed_share_contact)).setText(friendName);
        invite.findViewById(R.id.btn_confirm).performClick();
        CloudStarter.awaitMain(invite::isFinishing);
        assertEquals(friend.id, store.invitations.get(store.invitations.size() - 1).get("to_user_id").getAsString());

        // The share is put straight into the store as accepted, with rights 1 for the friend.
        d.shares.put(friend.id, 1);
        // Me -> My shares: the device's row counts the friend, and opens the device's share page
        FragmentActivity host = meTab();
        tap(host.findViewById(R.id.me_share));
        MyShareActivity mine = next(host, MyShareActivity.class);
        androidx.recyclerview.widget.RecyclerView devices = mine.findViewById(R.id.my_rv);
        CloudStarter.awaitMain(() -> devices.getChildCount() == 1);
        // The row's count text is share_count_tip formatted with 1, for the single friend.
        assertEquals(mine.getString(R.string.share_count_tip, 1),
                ((TextView) devices.getChildAt(0).findViewById(R.id.item_share_p)).getText().toString());
        devices.getChildAt(0).performClick();
        ShareMeToFriendsActivity page = next(mine, ShareMeToFriendsActivity.class);
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.family_list);
        CloudStarter.awaitMain(() -> list.getAdapter().getItemCount() == 1);

        // the friend's row opens their page: a ticked right is saved, "Stop sharing with this user" ends the share
        shadowOf(Looper.getMainLooper()).idle();
        // The friend's row is clicked directly, not through tap, so the flag is set to true just
        // before. The started-for-result intent then builds the friend's page.
        Constants.ISCLICK = true;
        list.getChildAt(0).performClick();
        ShareUserInfoActivity info = Robolectric.buildActivity(ShareUserInfoActivity.class,
                shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(friendName, ((TextView) info.findViewById(R.id.nike_name)).getText().toString());
        androidx.recyclerview.widget.RecyclerView rights = info.findViewById(R.id.authortyRecycler);
        shadowOf(Looper.getMainLooper()).idle();
        // Ticking the first right must save rights that AuthorityManager reads as including cloud
        // alarms. Stop sharing then empties the device's shares and finishes the page.
        rights.getChildAt(0).performClick();
        CloudStarter.awaitMain(() -> com.dortavio.camera.tools.AuthorityManager.hadCloudAlarmAuthority(d.shares.get(friend.id)));
        TextView stop = info.findViewById(R.id.bt_not_sharing);
        row(stop, stop.getText());
        tap(stop);
        CloudStarter.awaitMain(info::isFinishing);
        assertTrue(d.shares.isEmpty());

        // shared again, the friend's page of the device names its owner and lets the friend stop receiving it
        d.shares.put(friend.id, 1);
        // A new token mapped to the friend makes the next page act as the friend, the receiving
        // side of the share.
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, friend.id);
        ShareOtherToMeActivity other = Robolectric.buildActivity(ShareOtherToMeActivity.class, new Intent()
                .putExtra("device_id", d.id).putExtra("device_sn", d.sn).putExtra("device_name", d.name)).setup().get();
        TextView owner = other.findViewById(R.id.tv_uerName);
        // The owner's name loads from the cloud, so the test waits for any text. Leaving the share
        // needs the confirmation dialog's btn_pos, after which the shares are empty.
        CloudStarter.awaitMain(() -> owner.getText().length() > 0);
        assertTrue(owner.isShown() && other.findViewById(R.id.tv_dev_name).isShown());
        TextView leave = other.findViewById(R.id.bt_del_share);
        row(leave, leave.getText());
        tap(leave);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.btn_pos));
        CloudStarter.awaitMain(other::isFinishing);
        assertTrue(d.shares.isEmpty());
    }

    @Test
    public void theAccountsEmailIsChangedWithTheMailedCode() throws Exception {
        InfoActivity info = infoFromTheMeTab(meTab());
        TextView email = info.findViewById(R.id.set_email);
        // The Info email label loads asynchronously; the test waits until it shows the account's
        // email.
        CloudStarter.awaitMain(() -> user.email.contentEquals(email.getText()));
        tap(info.findViewById(R.id.info_email));
        OldUserToNewUserActivity page = next(info, OldUserToNewUserActivity.class);
        assertEquals("Current email: " + user.email, ((TextView) page.findViewById(R.id.account_current)).getText().toString());
        String newEmail = "new" + System.nanoTime() + "@mail.test";
        ((EditText) page.findViewById(R.id.et_phone)).setText(newEmail);
        tap(page.findViewById(R.id.register_getcode));
        CloudStarter.awaitMain(() -> page.getString(R.string.code_send).equals(toast()));
        ((EditText) page.findViewById(R.id.et_pwd)).setText(store.codes.get(newEmail));
        tap(page.findViewById(R.id.register_login));
        CloudStarter.awaitMain(page::isFinishing);
        assertEquals(newEmail, user.email);
        handBack(info, page);
        assertEquals(newEmail, email.getText().toString());
        // the next sign-in is with the new email; the old one no longer signs in
        String oldEmail = ((TextView) page.findViewById(R.id.account_current)).getText().toString().substring("Current email: ".length());
        assertTrue(signsIn(newEmail, "secret12"));
        assertFalse(signsIn(oldEmail, "secret12"));
    }

    @Test
    public void theAccountIsDeletedWithItsCodeThenWithdrawnOnTheNextSignIn() throws Exception {
        InfoActivity info = infoFromTheMeTab(meTab());
        tap(info.findViewById(R.id.edit_cancel));
        CancelMainActivity notice = next(info, CancelMainActivity.class);
        // Next without the agreement ticked must only show the agreement toast; after the tick,
        // the same button opens the code page.
        tap(notice.findViewById(R.id.cancelmain_next));
        assertEquals(notice.getString(R.string.cancel_main_pripocy), toast());
        assertTrue(((TextView) notice.findViewById(R.id.cancelmain_privacy)).getText().toString().contains("agree to the Account"));
        tap(notice.findViewById(R.id.cancelmain_check));
        tap(notice.findViewById(R.id.cancelmain_next));
        // Set before the code page is built, to the account the code is requested for.
        Constants.userName = user.username;
        CancelAccountActivity page = next(notice, CancelAccountActivity.class);
        // Confirm is written in the dark of Next on the same pale placeholders
        assertEquals(((TextView) notice.findViewById(R.id.cancelmain_next)).getCurrentTextColor(),
                ((TextView) page.findViewById(R.id.register_loginbind)).getCurrentTextColor());
        tap(page.findViewById(R.id.register_getcode));
        CloudStarter.awaitMain(() -> store.codes.get(user.username) != null);
        String code = store.codes.get(user.username);
        EditText field = page.findViewById(R.id.et_pwd);
        // Picks a wrong code that always differs from the real one: if the mailed code is
        // "000000", "111111" is used, otherwise "000000".
        field.setText(code.equals("000000") ? "111111" : "000000");
        tap(page.findViewById(R.id.register_loginbind));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.btn_pos));
        CloudStarter.awaitMain(() -> "The verification code is incorrect".equals(toast()));
        // A refused code leaves logoutTime at 0, meaning no deletion is pending.
        assertEquals(0, user.logoutTime);

        field.setText(code);
        tap(page.findViewById(R.id.register_loginbind));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.btn_pos));
        CloudStarter.awaitMain(() -> "Account deletion requested".equals(toast()));
        // The right code sets logoutTime to a time in the future, the date the deletion takes
        // effect.
        assertTrue(user.logoutTime > System.currentTimeMillis());

        // signing in again within the cool-off: the sign-in hands Home the deletion time
        String token = "token" + System.nanoTime();
        store.accessTokens.put(token, user.id);
        Constants.access_token = token;
        // The pending time goes into Constants.LOGOUTTIME before Home is built, so Home can show
        // the deletion notice on start.
        Constants.LOGOUTTIME = user.logoutTime;
        org.robolectric.android.controller.ActivityController<HomeActivity> homePage = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View ask = null;
        // Several dialogs can be up at once, so every shown one is searched for a showing dialog
        // whose message begins with the deletion notice. If more than one matches, the last one
        // wins.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            TextView msg = d.isShowing() ? d.findViewById(R.id.txt_msg) : null;
            if (msg != null && msg.getText().toString().startsWith("Your account will be deleted on ")) ask = d.getWindow().getDecorView();
        }
        assertTrue("deletion notice shown", ask != null);
        assertTrue(((TextView) ask.findViewById(R.id.txt_msg)).getText().toString().contains(". All devices will be unbound. Sign in again"));
        assertEquals("Keep my account", ((TextView) ask.findViewById(R.id.btn_neg)).getText().toString());
        // "Keep my account" withdraws the request: the toast confirms it and logoutTime goes back
        // to 0.
        tap(ask.findViewById(R.id.btn_neg));
        CloudStarter.awaitMain(() -> "Account deletion has been withdrawn".equals(toast()));
        assertEquals(0, user.logoutTime);
        homePage.pause().stop().destroy();
    }

    /** With the network down, asking for the code and confirming the deletion each end their wait with a message. */
    @Test
    public void deletingTheAccountWithTheNetworkDownEndsEachWait() throws Exception {
        InfoActivity info = infoFromTheMeTab(meTab());
        tap(info.findViewById(R.id.edit_cancel));
        CancelMainActivity notice = next(info, CancelMainActivity.class);
        tap(notice.findViewById(R.id.cancelmain_check));
        tap(notice.findViewById(R.id.cancelmain_next));
        Constants.userName = user.username;
        CancelAccountActivity page = next(notice, CancelAccountActivity.class);
        // the region's host answers on no port
        SharedPreferUtils.write(Constants.LOGINFILENAME, "logincounty", "cn" + CloudStarter.BASE_DOMAIN + ":1");
        try {
            tap(page.findViewById(R.id.register_getcode));
            // The wait dialog is taken right after the tap. After the network-error toast it must
            // be dismissed, not left spinning.
            android.app.Dialog wait = ShadowDialog.getLatestDialog();
            CloudStarter.awaitMain(() -> page.getString(R.string.net_err).equals(toast()));
            assertFalse(wait.isShowing());

            ((EditText) page.findViewById(R.id.et_pwd)).setText("123456");
            tap(page.findViewById(R.id.register_loginbind));
            // The last toast already reads net_err, so the test counts toasts first and waits for
            // a new one before checking its text.
            int toasts = ShadowToast.shownToastCount();
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.btn_pos));
            CloudStarter.awaitMain(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals(page.getString(R.string.net_err), toast());
            assertFalse(wait.isShowing());
        } finally {
            CloudStarter.pointApp();
        }
    }

    @Test
    public void aNewerAppIsOfferedOnTheHomePageAndInAbout() throws Exception {
        // An optional release, 5.2.0, with a small apk payload for the download step.
        CloudStore.AppRelease optional = new CloudStore.AppRelease();
        optional.version = "5.2.0";
        optional.desc = "Faster live view";
        optional.apk = new byte[]{'P', 'K', 3, 4};
        store.appReleases.add(optional);
        try {
            FragmentActivity host = meTab();
            tap(((android.view.ViewGroup) host.findViewById(R.id.info_about)));
            AboutActivity page = next(host, AboutActivity.class);
            // The About page's SIX view must be laid out with a width once the page is opened from
            // the Me tab.
            assertTrue(page.findViewById(R.id.SIX).getWidth() > 0);
            tap(page.findViewById(R.id.app_version));
            TextView update = page.findViewById(R.id.tv_update);
            // With a newer release in the store, tv_update shows the new-version text and becomes
            // a tappable row. Tapping it toasts that the download runs in the background.
            CloudStarter.awaitMain(() -> page.getString(R.string.app_newab_version).contentEquals(update.getText()));
            row(update, update.getText());
            tap(update);
            assertEquals(page.getString(R.string.downloading_background), toast());
            // The download is expected at the update folder plus the app name, the version and
            // ".apk"; the test waits for the file to exist.
            java.io.File apk = new java.io.File(com.dortavio.camera.utils.LocalStorageUtils.getUpdateApkDir()
                    + page.getString(R.string.app_mn_name) + "5.2.0.apk");
            CloudStarter.awaitMain(apk::exists);

            CloudStore.AppRelease forced = new CloudStore.AppRelease();
            forced.version = "5.3.0";
            // A forced release, 5.3.0. Home, built after it is added, is given three seconds of
            // looper time and must then show the update dialog with its notes.
            forced.forceUpgrade = 1;
            forced.desc = "Security fixes";
            store.appReleases.add(forced);
            org.robolectric.android.controller.ActivityController<HomeActivity> homePage = Robolectric.buildActivity(HomeActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            CloudStarter.awaitMain(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.update_log) != null);
            android.app.Dialog offer = ShadowDialog.getLatestDialog();
            // In this forced offer, button1 is gone and button2 is the only action. That button
            // must be a 48dp row, and the dialog at least 280dp wide.
            assertEquals(View.GONE, offer.findViewById(R.id.button1).getVisibility());
            // title, notes, then the button, top to bottom, with room to read and tap
            int[] order = {R.id.notice_title, R.id.update_log, R.id.button2};
            int[] at = new int[2];
            int last = -1;
            for (int id : order) {
                TextView v = offer.findViewById(id);
                v.getLocationOnScreen(at);
                assertTrue(v.getResources().getResourceEntryName(id) + " below the one before", at[1] > last && v.getText().length() > 0);
                last = at[1];
            }
            assertTrue(((TextView) offer.findViewById(R.id.notice_title)).getText().toString().contains("5.3.0"));
            row(offer.findViewById(R.id.button2), ((TextView) offer.findViewById(R.id.button2)).getText());
            assertTrue(offer.getWindow().getDecorView().getWidth() >= 280 * page.getResources().getDisplayMetrics().density);
            homePage.pause().stop().destroy();
        } finally {
            // Clears both releases even if an assertion failed, so other tests find no newer app.
            store.appReleases.clear();
        }
    }
}

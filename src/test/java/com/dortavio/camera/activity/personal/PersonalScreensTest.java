package com.dortavio.camera.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.personal.gesture.GestureLockLayout;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.MMKVUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** The personal centre's screens: nickname (K1), app lock (K3), another phone (K4), sign out (K6), general settings (K9), about (K10), server info (K11); sharing a device by account (H1). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PersonalScreensTest {

    private CloudStore store;
    private CloudStore.User user;

    @Before
    public void signIn() throws Exception {
        // ButterKnife's shared double-tap guard turns itself back on from a main-looper post; a test that ended
        // right after a ButterKnife click dropped that post with its looper, which would swallow this page's clicks
        ClickDebounce.reset();
        CloudStarter.pointApp();
        store = CloudStarter.store();
        String name = "screens" + System.nanoTime() + "@mail.test";
        user = store.addUser(name, "", name, "secret12");
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, user.id);
        SharedPreferUtils.write("Info_Login", "user0", name);
    }

    /** Draws a pattern through the given dots (row by row from 0) on the grid. */
    private static void draw(GestureLockLayout grid, int... dots) {
        float cell = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        assertTrue("grid laid out", cell > 0);
        float left = (grid.getWidth() - cell * 3) / 2f;
        float top = (grid.getHeight() - cell * 3) / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            float x = left + cell * (dots[i] % 3) + cell / 2f;
            float y = top + cell * (dots[i] / 3) + cell / 2f;
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            if (i == dots.length - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void nicknameIsSavedAndHandedBack() throws Exception {
        EditInfoActivity page = Robolectric.buildActivity(EditInfoActivity.class,
                new Intent().putExtra("nickname", "Old")).setup().get();
        android.widget.EditText edit = page.findViewById(R.id.edit_edits);
        assertEquals("Old", edit.getText().toString());
        edit.setText("Grandpa");
        page.onRightTitleItemClock();
        CloudStarter.awaitMain(page::isFinishing);
        ShadowActivity shadow = shadowOf(page);
        assertEquals(20, shadow.getResultCode());
        assertEquals("Grandpa", shadow.getResultIntent().getStringExtra("updateName"));
        assertEquals("Grandpa", user.nickname);
    }

    @Test
    public void gestureLockIsSetThenAskedForOnStart() {
        MyGestureLockActivity set = Robolectric.buildActivity(MyGestureLockActivity.class).setup().get();
        GestureLockLayout grid = set.findViewById(R.id.gesture_view);
        draw(grid, 0, 1);                 // too short: refused
        draw(grid, 0, 1, 2, 5);           // first pass
        draw(grid, 0, 1, 2, 5);           // confirmed
        assertEquals(100, shadowOf(set).getResultCode());
        assertEquals("[0, 1, 2, 5]", MMKVUtil.getGlobalString("gesturelock_key", ""));

        MMKVUtil.putGlobalBool(ToolLockUtils.GESTURELOCK, true);
        MMKVUtil.putGlobalBool(ToolLockUtils.FINGERPRINT, false);
        MyGestureLockChangeActivity lock = Robolectric.buildActivity(MyGestureLockChangeActivity.class,
                new Intent().putExtra("type", "login")).setup().get();
        GestureLockLayout unlock = lock.findViewById(R.id.gestureLock);
        draw(unlock, 0, 3, 6, 7);
        assertEquals(View.VISIBLE, lock.findViewById(R.id.hintTV).getVisibility());
        assertNull("wrong pattern refused", shadowOf(lock).getNextStartedActivity());

        draw(unlock, 0, 1, 2, 5);
        Intent next = shadowOf(lock).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anotherPhoneIsRemovedWithTheMailedCode() throws Exception {
        user.clients.addAll(Arrays.asList("phoneA", "phoneB"));
        MultideleteClientActivity page = Robolectric.buildActivity(MultideleteClientActivity.class,
                new Intent().putStringArrayListExtra("ids", new java.util.ArrayList<>(Arrays.asList("phoneB"))))
                .setup().get();
        page.findViewById(R.id.register_getcode).performClick();
        CloudStarter.awaitMain(() -> store.codes.get(user.username) != null);
        ((android.widget.EditText) page.findViewById(R.id.et_pwd)).setText(store.codes.get(user.username));
        page.findViewById(R.id.register_loginbind).performClick();
        CloudStarter.awaitMain(page::isFinishing);
        assertEquals(Arrays.asList("phoneA"), user.clients);
    }

    @Test
    public void signingOutEndsTheSessionAndOpensTheLoginPage() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> homePage = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homePage.get();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();
        info.findViewById(R.id.info_quit).performClick();
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        CloudStarter.awaitMain(() -> shadowOf(home).peekNextStartedActivity() != null);
        String next = shadowOf(home).getNextStartedActivity().getComponent().getClassName();
        assertTrue(next, next.startsWith("com.dortavio.camera.activity.enter.login.Login"));
        assertNull("token dropped", store.accessTokens.get(Constants.access_token));
        homePage.pause().stop().destroy(); // Home finished itself: gone for the next tests
    }

    @Test
    public void pushAndAutoPlaySettingsAreKept() throws Exception {
        user.pushConfig.addProperty("pushenable", 1);
        GeneralSettingsActivity page = Robolectric.buildActivity(GeneralSettingsActivity.class).setup().get();
        android.widget.TextView state = page.findViewById(R.id.tv_push_enable);
        CloudStarter.awaitMain(() -> page.getString(R.string.general_push_on).contentEquals(state.getText()));
        page.findViewById(R.id.rl_uer_push_enable_lay).performClick();
        CloudStarter.awaitMain(() -> page.getString(R.string.general_push_off).contentEquals(state.getText()));
        assertEquals(0, user.pushConfig.get("pushenable").getAsInt());

        boolean before = MMKVUtil.getGlobalBool(GeneralSettingsActivity.AUTO_PLAY_KEY, Constants.enable_autoplay);
        page.findViewById(R.id.siv_auto_play).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncer take clicks again
        assertEquals(!before, MMKVUtil.getGlobalBool(GeneralSettingsActivity.AUTO_PLAY_KEY, before));
    }

    @Test
    public void aboutShowsTheVersionAndTheUpdateAnswer() throws Exception {
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class).setup().get();
        android.widget.TextView version = page.findViewById(R.id.versionName);
        assertTrue(version.getText().toString().contains("5.1.1"));
        page.findViewById(R.id.app_version).performClick();
        android.widget.TextView update = page.findViewById(R.id.tv_update);
        CloudStarter.awaitMain(() -> page.getString(R.string.app_mostnew).contentEquals(update.getText()));
    }

    @Test
    public void serverInfoShowsTheAppsHosts() {
        SeverIpActivity page = Robolectric.buildActivity(SeverIpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView rest = page.findViewById(R.id.tv2);
        assertEquals("rest" + com.dortavio.camera.ServerApi.getHOST(), rest.getText().toString());
        assertTrue(rest.getText().toString().contains(CloudStarter.domain()));
    }

    @Test
    public void deviceIsSharedByAccountAndTheFriendIsListed() throws Exception {
        String friendName = "friend" + System.nanoTime() + "@mail.test";
        CloudStore.User friend = store.addUser(friendName, "", friendName, "secret12");
        CloudStore.Device d = new CloudStore.Device();
        d.id = "id" + System.nanoTime();
        d.sn = "SN" + System.nanoTime();
        d.name = "Door";
        d.owner = user.id;
        store.devices.put(d.sn, d);

        ShareWithUserNameActivity invite = Robolectric.buildActivity(ShareWithUserNameActivity.class,
                new Intent().putExtra("deviceId", d.id).putExtra("authority", 1)).setup().get();
        ((android.widget.EditText) invite.findViewById(R.id.ed_share_contact)).setText(friendName);
        invite.findViewById(R.id.btn_confirm).performClick();
        CloudStarter.awaitMain(invite::isFinishing);
        assertEquals(friend.id, store.invitations.get(store.invitations.size() - 1).get("to_user_id").getAsString());

        d.shares.put(friend.id, 1);
        ShareMeToFriendsActivity page = Robolectric.buildActivity(ShareMeToFriendsActivity.class,
                new Intent().putExtra("deviceId", d.id)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.family_list);
        CloudStarter.awaitMain(() -> list.getAdapter().getItemCount() == 1);
    }
}

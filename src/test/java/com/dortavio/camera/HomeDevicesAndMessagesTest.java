/*
 * Robolectric tests of the home screen's device cards and the Messages tab, on a 360 by 740 dp
 * screen. Each test signs a user in through CloudStarter and seeds the CloudStore with devices,
 * readings, alarms or notices before HomeActivity opens. The test then drives the screen with
 * clicks and window-level touches, and checks the shown views, the activities started and the
 * store's contents afterwards. The helpers walk the view tree for shown views or texts, and tap
 * resets the click guards and drains the main looper around each click. closeHome destroys any
 * activity still held, because Home keeps state in statics until then.
 */
package com.dortavio.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortavio.camera.activity.adddev.AddQRcodeActivity;
import com.dortavio.camera.activity.alarm.CloudPlayActivity;
import com.dortavio.camera.activity.homepage.LabelHomeActivity;
import com.dortavio.camera.activity.msgs.SystemNoticeActivity;
import com.dortavio.camera.activity.personal.ShareMeToFriendsActivity;
import com.torvera.reactlib.ReactMainSettingsActivity;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.activity.homepage.SortDevActivity;
import com.dortavio.camera.activity.homepage.MultiScreenVActivity;
import com.dortavio.camera.activity.homepage.SearchDevActivity;
import com.dortavio.camera.activity.homepage.SensorActivity;
import com.dortavio.camera.activity.homepage.devs.CamerasHomeView;
import com.dortavio.camera.activity.homepage.devs.TouchEventManager;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** Home's device cards and entries (B1, B4, B5) and the Messages tab's alarm list (F1), on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class HomeDevicesAndMessagesTest {

    /**
     * Set by signIn before each test and used to seed and later inspect the cloud data.
     */
    private CloudStore store;
    private CloudStore.User user;
    private HomeActivity home;
    /**
     * Non-null only while a test holds a live Home; closeHome uses it to tear that Home down.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void signIn() {
        // Clears the debounce left by an earlier test, so a first click is not swallowed.
        ClickDebounce.reset();
        CloudStarter.pointApp();
        store = CloudStarter.store();
        user = CloudStarter.signIn("homecards");
        // Constants.ISCLICK is set true here and again before every tap.
        Constants.ISCLICK = true;
    }

    /** Home keeps its tab fragments in statics until it is destroyed */
    @After
    public void closeHome() {
        // A test that destroys Home itself sets controller to null, so it is not destroyed twice.
        if (controller != null) controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openHome() throws InterruptedException {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // Every test that calls openHome seeds exactly two devices first, so two shown card names
        // mean the device list has loaded.
        CloudStarter.awaitMain(() -> cardNames().size() == 2);
    }

    private String device(String name) {
        // The serial joins the name's hash with System.nanoTime, so calls with the same name still
        // get distinct serials.
        CloudStore.Device d = CloudStarter.device(user.id, "S" + Math.abs(name.hashCode()) + System.nanoTime(), name);
        return d.sn;
    }

    /** The shown views with this id, in layout order. */
    private static void shown(View v, int id, List<View> out) {
        // A hidden view is skipped with its whole subtree, while a zero-size view is left out but
        // its children are still visited.
        if (!v.isShown()) return;
        if (v.getId() == id && v.getWidth() > 0 && v.getHeight() > 0) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private List<View> shown(int id) {
        List<View> out = new ArrayList<>();
        shown(home.getWindow().getDecorView(), id, out);
        return out;
    }

    private List<String> cardNames() {
        List<String> names = new ArrayList<>();
        for (View v : shown(R.id.device_txt)) names.add(((TextView) v).getText().toString());
        return names;
    }

    private View one(int id) {
        List<View> views = shown(id);
        // The failure message names the id's resource entry, so a miscount shows which view was
        // wrong.
        assertEquals("one shown view " + home.getResources().getResourceEntryName(id), 1, views.size());
        return views.get(0);
    }

    /** A tap on the bottom bar's "Messages" item. */
    private void openMessages() {
        List<View> texts = new ArrayList<>();
        collectTexts(home.findViewById(R.id.tab), "Messages", texts);
        // The first shown "Messages" text is taken, and the loop climbs its parents to the first
        // one that has a click listener.
        View messages = texts.get(0);
        while (!messages.hasOnClickListeners()) messages = (View) messages.getParent();
        tap(messages);
    }

    private Intent tap(View v) {
        Constants.ISCLICK = true;
        ClickDebounce.reset();
        // performClick must return true, meaning a click listener handled it.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns and gives null when nothing
        // started, so each started page is read once.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aSensorCardNamesItsPointsAndOpensTheSensorPage() throws Exception {
        CloudStore.Device sensor = store.devices.get(device("Nursery"));
        // Type 11 and the two IoT points are stored on the device before Home loads, so its card
        // is drawn with these points.
        sensor.type = 11;
        sensor.iotPoints.add(com.google.gson.JsonParser.parseString(
                "{\"point_id\":\"t1\",\"type\":2,\"name\":\"t\",\"unit\":\"C\",\"multiple\":1}").getAsJsonObject());
        sensor.iotPoints.add(com.google.gson.JsonParser.parseString(
                "{\"point_id\":\"h1\",\"type\":3,\"name\":\"h\",\"unit\":\"%\",\"multiple\":0}").getAsJsonObject());
        long now = System.currentTimeMillis();
        // The raw values 215 and 40 are expected to show as "21.5" and "40.0" for points whose
        // multiple is 1 and 0.
        sensor.readings.add(com.google.gson.JsonParser.parseString("{\"point_id\":\"t1\",\"time\":" + now + ",\"value\":215}").getAsJsonObject());
        sensor.readings.add(com.google.gson.JsonParser.parseString("{\"point_id\":\"h1\",\"time\":" + now + ",\"value\":40}").getAsJsonObject());
        device("Garden");
        openHome();
        // each point's name and reading, whole within the card
        List<String> points = new ArrayList<>();
        for (View v : shown(R.id.tv_point_name)) points.add(((TextView) v).getText().toString());
        for (View v : shown(R.id.tv_point_value)) {
            android.graphics.Rect seen = new android.graphics.Rect();
            // A visible rect as tall as the view means no part of the reading is clipped.
            assertTrue(v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight());
            points.add(((TextView) v).getText().toString());
        }
        // Names come before values because the two loops run one after the other.
        assertEquals(Arrays.asList("Temperature", "Humidity", "21.5", "40.0"), points);
        Thread.sleep(600); // Utils.isFastClick: a device tap within 500 ms of the last one is ignored
        // The shown card is expected to belong to the sensor, which the serial in the started
        // intent confirms.
        Intent page = tap(shown(R.id.item_lay).get(0));
        assertEquals(SensorActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(sensor.sn, ((DevicesBean) page.getSerializableExtra("device")).getSn());
    }

    /** The battery figure beside its gauge: 40%, at a readable 10 sp or more. */
    private void batteryFigureReads() {
        TextView figure = (TextView) one(R.id.dev_power_tip);
        assertEquals("40%", figure.getText().toString());
        // 10 sp is turned into pixels with the current display metrics, so the bound grows under
        // the xxhdpi qualifier.
        float sp10 = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 10, home.getResources().getDisplayMetrics());
        assertTrue(figure.getTextSize() + " px", figure.getTextSize() >= sp10);
    }

    @Test
    @Config(qualifiers = "+xxhdpi")
    public void homeShowsACardPerDeviceAndItsEntriesOpenTheirPages() throws Exception {
        String front = device("Front door");
        // a battery camera's card names it beside its battery figure, which the list's refresh fetches
        String garden = device("Garden");
        // Only Garden gets the battery ability and a power state of 40%, so exactly one battery
        // figure is expected.
        store.devices.get(garden).ability.getAsJsonObject("otherAbility").addProperty("battery", 1);
        RENVERA.DeviceState.set(garden, "GetPowerState", "{\"Percent\":40,\"Charging\":false}");
        openHome();
        assertEquals(Arrays.asList("Front door", "Garden"), cardNames());
        // The figure comes after a refresh, so the test waits for it before reading it.
        CloudStarter.awaitMain(() -> shown(R.id.dev_power_tip).size() == 1);
        batteryFigureReads();
        // 26-50%: the card's refresh gives the figure its band's yellow, which reads on the white card
        int yellow = home.getColor(R.color.style_yellow_0_color);
        CloudStarter.awaitMain(() -> ((TextView) one(R.id.dev_power_tip)).getCurrentTextColor() == yellow);
        // A contrast ratio of 4.5 or more against white.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(yellow, android.graphics.Color.WHITE) >= 4.5);
        // the title reads on the other page background too (HomeActivity picks one of two at random)
        android.graphics.Bitmap other = android.graphics.BitmapFactory.decodeResource(home.getResources(), R.mipmap.bg_img_2_1);
        // The colour at the centre pixel of the second background stands in for the page behind
        // the title.
        int behind = other.getPixel(other.getWidth() / 2, other.getHeight() / 2);
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(((TextView) one(R.id.tv_title)).getCurrentTextColor(), behind) >= 3);

        // 点卡片进入该设备的直播页
        Intent live = tap(shown(R.id.item_click_lay).get(0));
        assertEquals(LivePlayActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(front, ((DevicesBean) live.getSerializableExtra("device_info")).getSn());
        // the card's share and settings entries
        assertEquals(ShareMeToFriendsActivity.class.getName(), tap(shown(R.id.menu_share).get(1)).getComponent().getClassName());
        assertEquals(ReactMainSettingsActivity.class.getName(), tap(shown(R.id.menu_more_set).get(1)).getComponent().getClassName());

        assertEquals(SearchDevActivity.class.getName(), tap(one(R.id.iv_search_dev)).getComponent().getClassName());
        assertEquals(MultiScreenVActivity.class.getName(), tap(one(R.id.iv_btn_multiScreen)).getComponent().getClassName());
        // Constants.QRCODETIP is set true before the add button is tapped.
        Constants.QRCODETIP = true;
        assertEquals(AddQRcodeActivity.class.getName(), tap(one(R.id.iv_add_dev)).getComponent().getClassName());
        // "more" opens its menu under the icon: sorting and labels are entries there
        tap(one(R.id.iv_more_action));
        // The same popup reference is used after the menu is reopened below, so each reopening is
        // expected to show this same window.
        android.widget.PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        View sort = menu.getContentView().findViewById(R.id.ll_dev_sort_set_lay);
        assertTrue(sort.isShown() && sort.getHeight() > 0);
        assertEquals(SortDevActivity.class.getName(), tap(sort).getComponent().getClassName());
        tap(one(R.id.iv_more_action));
        assertEquals(LabelHomeActivity.class.getName(), tap(menu.getContentView().findViewById(R.id.ll_lable_set_lay)).getComponent().getClassName());

        // the menu's list model: one row per device, a row opens the device
        tap(one(R.id.iv_more_action));
        View listModel = menu.getContentView().findViewById(R.id.ll_label_list_lay);
        assertTrue(listModel.isShown() && listModel.getHeight() > 0);
        tap(listModel);
        // After switching to the list model, the test waits for one row per device.
        CloudStarter.awaitMain(() -> shown(R.id.tv_cam_name).size() == 2);
        List<String> rows = new ArrayList<>();
        for (View v : shown(R.id.tv_cam_name)) rows.add(((TextView) v).getText().toString());
        assertEquals(Arrays.asList("Front door", "Garden"), rows);
        batteryFigureReads();
        Thread.sleep(600); // Utils.isFastClick: a device tap within 500 ms of the last one is ignored
        // Index 1 is the second row's live entry, and the earlier sleep keeps the fast-click guard
        // from ignoring it.
        assertEquals(LivePlayActivity.class.getName(), tap(shown(R.id.rl_gotolive_lay).get(1)).getComponent().getClassName());

        // the menu's grid model: the battery camera's cell shows its figure too
        tap(one(R.id.iv_more_action));
        tap(menu.getContentView().findViewById(R.id.ll_label_grid_lay));
        // Only the battery camera's grid cell has a battery area.
        CloudStarter.awaitMain(() -> shown(R.id.rl_battery_lay).size() == 1);
        batteryFigureReads();
    }

    @Test
    public void aClosedHomesDevicePageNoLongerFollowsTouches() throws Exception {
        device("Attic");
        device("Barn");
        openHome();
        View page = shown(R.id.device_txt).get(0);
        while (!(page instanceof CamerasHomeView)) page = (View) page.getParent();
        // Reflection reads the singleton TouchEventManager's private listener list, which has no
        // public getter.
        java.lang.reflect.Field held = TouchEventManager.class.getDeclaredField("mListeners");
        held.setAccessible(true);
        List<?> listeners = (List<?>) held.get(TouchEventManager.getInstance());
        // While Home is alive, the device page is expected to be registered for touches.
        assertTrue(listeners.contains(page));
        controller.pause().stop().destroy();
        // Cleared so closeHome does not destroy the activity a second time.
        controller = null;
        assertFalse(listeners.contains(page));
    }

    @Test
    public void aNewAccountsEmptyHomeShowsTheInstallGuideAndItsAddEntry() throws Exception {
        // Home is built directly because no devices are seeded and openHome would wait for two
        // cards.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        CloudStarter.awaitMain(() -> shown(R.id.rl_install_video_view).size() == 1);
        // The empty home shows the install guide and no tv_add_view.
        assertTrue(shown(R.id.tv_add_view).isEmpty());
        Constants.QRCODETIP = true;
        assertEquals(AddQRcodeActivity.class.getName(), tap(one(R.id.iv_add_dev)).getComponent().getClassName());
    }

    @Test
    public void messagesTabListsTheAccountsAlarmCardsAndACardOpensItsClip() throws Exception {
        String a = device("Attic");
        String b = device("Barn");
        store.addAlarm(a, 8, 0);
        store.addAlarm(b, 8, 0);
        store.addNotice(user.id, 17, "Share accepted", "Your friend accepted the share");
        store.addNotice(user.id, 19, "Cloud storage ends soon", "Renew the plan to keep recording");
        openHome();

        openMessages();
        // Names are compared as sets because the order of the two alarm cards is not fixed.
        CloudStarter.awaitMain(() -> shown(R.id.tv_alarm_type).size() == 2);
        List<String> names = new ArrayList<>();
        for (View v : shown(R.id.tv_dev_name)) names.add(((TextView) v).getText().toString());
        assertEquals(new java.util.HashSet<>(Arrays.asList("Attic", "Barn")), new java.util.HashSet<>(names));

        // 设备过滤: 只剩 Barn 的卡片
        tap(one(R.id.tv_devs));
        android.widget.PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        List<View> rows = new ArrayList<>();
        collectTexts(pop.getContentView(), "Barn", rows);
        View row = rows.get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        tap(row);
        CloudStarter.awaitMain(() -> shown(R.id.tv_alarm_type).size() == 1);
        assertEquals("Barn", ((TextView) one(R.id.tv_dev_name)).getText().toString());
        assertEquals("Barn", ((TextView) one(R.id.tv_devs)).getText().toString());

        // 点报警卡片进入其云回放页
        Intent clip = tap(shown(R.id.ll_item_lay).get(0));
        assertEquals(CloudPlayActivity.class.getName(), clip.getComponent().getClassName());

        // 长按报警卡片: 菜单有置顶和删除
        shown(R.id.ll_item_lay).get(0).performLongClick(); // the card keeps the gesture for its click: false
        shadowOf(Looper.getMainLooper()).idle();
        // The menu item helper checks each item's word and its finger-sized height.
        menuItem(R.id.tv_del, "Delete");
        menuItem(R.id.tv_set_top, "Pin to top");
        // Dismissing the menu keeps it from covering the swipe that follows.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // 手指在窗口里左滑报警卡片: 卡片露出置顶和删除, 消息页不翻页; 删除确认后卡片从列表和云端消失
        androidx.viewpager.widget.ViewPager pager = null;
        // Of the shown views with this id, only the ScrollViewPager is kept as the messages pager.
        for (View v : shown(R.id.viewPager)) if (v instanceof com.prilalix.views.ScrollViewPager) pager = (androidx.viewpager.widget.ViewPager) v;
        // The swipe is sent to the card's parent, the row that can slide sideways.
        View card = (View) one(R.id.ll_item_lay).getParent();
        swipeLeft(card);
        // Page 0 after the swipe shows the card took the gesture and the pager did not turn.
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Pin to top", ((TextView) onScreen(card.findViewById(R.id.tv_SetTop), pager)).getText().toString());
        tap(onScreen(card.findViewById(R.id.tv_delete), pager));
        // The confirm dialog's positive button deletes the alarm.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        CloudStarter.awaitMain(() -> shown(R.id.tv_alarm_type).isEmpty());
        // The store has no alarm left for Barn, so the delete reached the cloud side too.
        assertEquals(0, store.alarms.stream().filter(al -> al.get("deviceSn").getAsString().equals(b)).count());

        // 在卡片以外左滑: 换到通知页, 列出账号的系统通知, 点开看详情
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
        com.google.android.material.tabs.TabLayout.Tab noticesTab = ((com.google.android.material.tabs.TabLayout) one(R.id.tablayout)).getTabAt(1);
        assertEquals("Notices", noticesTab.getText().toString());
        assertTrue(noticesTab.isSelected());
        CloudStarter.awaitMain(() -> shown(R.id.server_notice_title).size() == 2);
        List<View> accepted = new ArrayList<>();
        collectTexts(home.getWindow().getDecorView(), "Share accepted", accepted);
        // The title's parent is the clickable notice row.
        Intent notice = tap((View) accepted.get(0).getParent());
        assertEquals(SystemNoticeActivity.class.getName(), notice.getComponent().getClassName());

        // 左滑通知行露出删除, 点删除: 该通知从列表和云端删除
        View noticeRow = (View) accepted.get(0).getParent().getParent();
        swipeLeft(noticeRow);
        tap(onScreen(noticeRow.findViewById(R.id.tv_delete), pager));
        CloudStarter.awaitMain(() -> shown(R.id.server_notice_title).size() == 1);
        assertEquals("Cloud storage ends soon", ((TextView) one(R.id.server_notice_title)).getText().toString());
        // The store's notice list for the user is down to one entry.
        assertEquals(1, user.notices.size());
        // 长按剩下的通知, 菜单里的删除
        assertTrue(((View) one(R.id.server_notice_title).getParent()).performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        tap(menuItem(R.id.tv_del, "Delete"));
        CloudStarter.awaitMain(() -> shown(R.id.server_notice_title).isEmpty());
        assertEquals(0, user.notices.size());
    }

    @Test
    public void noticesLoadTheirNextPageAtTheListsEnd() throws Exception {
        device("Attic");
        device("Barn");
        // 21 notices: one full page of 20 and a second page with one.
        for (int i = 0; i < 21; i++) store.addNotice(user.id, 17, "Notice " + i, "Content " + i);
        openHome();
        openMessages();
        tap(((com.google.android.material.tabs.TabLayout) one(R.id.tablayout)).getTabAt(1).view);
        // 一页 20 条; 滑到底加载下一页, 每条只出现一次
        androidx.recyclerview.widget.RecyclerView notices = home.findViewById(R.id.sever_notice_rv);
        // Waits for the first page and for rows to be laid out, since the drags need real
        // children.
        CloudStarter.awaitMain(() -> notices.getAdapter().getItemCount() == 20 && notices.getChildCount() > 0);
        // Up to ten slow drags, stopping as soon as the count moves off 20.
        for (int i = 0; i < 10 && notices.getAdapter().getItemCount() == 20; i++) {
            drag(notices, notices.getHeight() * 3 / 4f, notices.getHeight() / 4f);
            CloudStarter.awaitMain(() -> true);
        }
        CloudStarter.awaitMain(() -> notices.getAdapter().getItemCount() == 21);
        drag(notices, notices.getHeight() * 3 / 4f, notices.getHeight() / 4f);
        List<View> last = new ArrayList<>();
        collectTexts(notices, "Notice 0", last);
        // After loading, "Notice 0" appears once, so the second page did not repeat rows.
        assertEquals(1, last.size());
    }

    /** A finger dragged slowly up or down the view, held still before it lifts (no fling). */
    private static void drag(View v, float fromY, float toY) {
        // Ten moves 20 ms apart split the distance; from 300 to 100 they go 280, 260 and so on
        // down to 100.
        float x = v.getWidth() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        // A last move at the same spot 300 ms later brings the speed near zero, so lifting does
        // not start a fling.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 500, android.view.MotionEvent.ACTION_MOVE, x, toY, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 520, android.view.MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown popup menu's item: a word and a height a finger can hit. */
    private View menuItem(int id, String word) {
        android.widget.PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        TextView item = menu.getContentView().findViewById(id);
        // At least 48 dp tall, the same touch-size rule used in the picker tests.
        assertTrue(item.isShown() && item.getWidth() > 0 && item.getHeight() >= 48 * item.getResources().getDisplayMetrics().density);
        assertEquals(word, item.getText().toString());
        return item;
    }

    /** A finger dragged quickly from the view's right side 240dp to the left, as the window gets it (a move every 16 ms). */
    private void swipeLeft(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // One step is 20 dp, so twelve moves cover 240 dp; at density 3 a step is 60 px and the
        // swipe is 720 px.
        float step = 20 * v.getResources().getDisplayMetrics().density;
        float y = at[1] + v.getHeight() / 2f;
        // The finger starts one step in from the view's right edge.
        float x = at[0] + v.getWidth() - step;
        View window = home.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        // Events go to the decor view, so the pager and the row decide between them, by
        // interception, which one takes the swipe.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 12; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x - i * step, y, 0));
        }
        // Up comes at the last move's time and place, so the swipe ends at full speed.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 12 * 16, android.view.MotionEvent.ACTION_UP, x - 12 * step, y, 0));
        // the frames that follow: each draw steps the views' settle animations
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            window.draw(frame);
        }
    }

    /** The view, checked to lie whole within the screen's part of the page. */
    private static View onScreen(View v, View page) {
        int[] at = new int[2];
        int[] in = new int[2];
        v.getLocationInWindow(at);
        page.getLocationInWindow(in);
        // Only the horizontal bounds are checked against the page.
        assertTrue(v.isShown() && v.getWidth() > 0 && at[0] >= in[0] && at[0] + v.getWidth() <= in[0] + page.getWidth());
        return v;
    }

    private static void collectTexts(View v, String text, List<View> out) {
        if (!v.isShown()) return;
        // contentEquals compares characters, so a styled CharSequence still matches plain text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), text, out);
        }
    }
}

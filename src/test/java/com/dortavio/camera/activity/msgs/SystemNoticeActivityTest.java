/*
 * Opens SystemNoticeActivity the way a push does. A PushInfoBean under push_info carries an alarm
 * id naming a notice added to the test cloud store, and the tests check what the page renders once
 * its fetch returns. open builds that intent from a stored notice's sub_alarm_type and id, and
 * shown walks the view tree to collect the visible, laid-out copies of a view id. Properties the
 * tests add to a notice's JsonObject after addNotice are meant to be seen by the page, so they are
 * always set before open is called.
 */
package com.dortavio.camera.activity.msgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.PushInfoBean;
import com.dortavio.camera.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** A system notice (F2) opened from its push: the notice is fetched from the cloud and shown; a coupon or exchange notice shows the ticket the account holds, its button the only one; a 4G notice's button opens the shop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class SystemNoticeActivityTest {

    @Test
    public void noticeFromPushIsFetchedAndShown() throws Exception {
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        CloudStore.User user = CloudStarter.signIn("notice");
        // The notice is created before the page opens; its status is read again at the end, after
        // the page has loaded it.
        JsonObject notice = store.addNotice(user.id, 17, "Share accepted", "Your friend accepted the share");

        PushInfoBean push = new PushInfoBean();
        // Both types travel as strings; open copies the sub type from the stored notice instead of
        // writing it out by hand.
        push.setAlarmType("1000");
        push.setSubAlarmType("17");
        push.setAlarmId(notice.get("id").getAsString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemNoticeActivity.class);
        intent.putExtra("push_info", push);
        ActivityController<SystemNoticeActivity> controller = Robolectric.buildActivity(SystemNoticeActivity.class, intent).setup();
        SystemNoticeActivity activity = controller.get();

        TextView title = activity.findViewById(R.id.tv_title_view);
        CloudStarter.awaitMain(() -> "Share accepted".equals(title.getText().toString()));
        assertEquals("Your friend accepted the share", ((TextView) activity.findViewById(R.id.tv_content_view)).getText().toString());
        // Checked on the store's own object: opening the notice made the cloud set its status to
        // 1.
        assertEquals(1, notice.get("status").getAsInt());
    }

    /**
     * Builds the push extra from the notice's own sub_alarm_type and id and runs the page through
     * setup. The page fetches everything else by id, so any field the test adds to the notice must
     * be added before this call.
     */
    private SystemNoticeActivity open(JsonObject notice) {
        PushInfoBean push = new PushInfoBean();
        push.setAlarmType("1000");
        push.setSubAlarmType(notice.get("sub_alarm_type").getAsString());
        push.setAlarmId(notice.get("id").getAsString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemNoticeActivity.class);
        intent.putExtra("push_info", push);
        return Robolectric.buildActivity(SystemNoticeActivity.class, intent).setup().get();
    }

    @Test
    public void couponAndExchangeNoticesShowTheTicketsTheAccountHolds() throws Exception {
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        CloudStore.User user = CloudStarter.signIn("coupon");
        // valid_date one week ahead: 7 × 86400000 ms = 604800000 ms past now.
        long week = System.currentTimeMillis() + 7 * 86400000L;

        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", "D" + System.nanoTime());
        coupon.addProperty("currency", "USD");
        coupon.addProperty("discount_money", "5");
        coupon.addProperty("valid_date", week);
        coupon.addProperty("use_state", 0);
        coupon.addProperty("service_type", 0);
        // The coupon lives on the user record and the notice points to it only through
        // discount_ticket_dtl_id, so the page has to look it up on the account to show it.
        user.coupons.add(coupon);
        JsonObject offer = store.addNotice(user.id, 11, "A coupon for you", "Save on cloud storage");
        offer.addProperty("discount_ticket_dtl_id", coupon.get("id").getAsString());

        SystemNoticeActivity page = open(offer);
        TextView amount = page.findViewById(R.id.tv_amount_view);
        // The amount text matching the coupon's discount_money, "5", shows that the ticket was
        // found and bound.
        CloudStarter.awaitMain(() -> "5".equals(amount.getText().toString()));
        // 券面: 金额、券名、用途和它自己的按钮; 页面上没有另一个 "购买套餐" 按钮
        assertTrue(amount.isShown() && amount.getHeight() > 0);
        // The expected coupon name is the two strings joined with nothing between them.
        assertEquals(page.getString(R.string.tv_cloud_storage_coupon) + page.getString(R.string.tv_discount_title),
                ((TextView) page.findViewById(R.id.tv_coupon_name_view)).getText().toString());
        List<View> buttons = new ArrayList<>();
        // Collects every visible, laid-out btn_bottom_action in the whole window, so a second
        // bottom button shown anywhere on the page would break the size check below.
        shown(page.getWindow().getDecorView(), R.id.btn_bottom_action, buttons);
        assertEquals(1, buttons.size());
        assertEquals(page.getString(R.string.tv_goto_use_coupon), ((TextView) buttons.get(0)).getText().toString());
        // The button must be at least 48 dp tall; density converts dp to pixels, e.g. 48 × 2.0 =
        // 96 px on a density-2 screen.
        assertTrue(buttons.get(0).getHeight() >= 48 * page.getResources().getDisplayMetrics().density);
        buttons.get(0).performClick();
        assertEquals(ShopH5Activity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        JsonObject code = new JsonObject();
        code.addProperty("id", "E" + System.nanoTime());
        code.addProperty("pack_name", "Cloud 30 days");
        code.addProperty("valid_date", week);
        code.addProperty("use_state", 0);
        code.addProperty("service_type", 0);
        // Exchange codes sit in a separate list on the user, and for them the amount view is
        // expected to show pack_name rather than a money value.
        user.redeemCodes.add(code);
        JsonObject exchange = store.addNotice(user.id, 14, "An exchange code for you", "Cloud storage to redeem");
        exchange.addProperty("discount_ticket_dtl_id", code.get("id").getAsString());

        TextView packName = open(exchange).findViewById(R.id.tv_amount_view);
        CloudStarter.awaitMain(() -> "Cloud 30 days".equals(packName.getText().toString()));

        // 4G 流量通知: 底部 "购买套餐" 打开商城的 4G 页
        JsonObject data = store.addNotice(user.id, 3, "4G data running out", "Your 4G data is nearly used up");
        data.addProperty("device_exist", 1);
        data.addProperty("device_id", "dev4g");
        SystemNoticeActivity dataPage = open(data);
        TextView buy = dataPage.findViewById(R.id.btn_bottom_action);
        CloudStarter.awaitMain(buy::isShown);
        assertEquals(dataPage.getString(R.string.tv_buy_package), buy.getText().toString());
        buy.performClick();
        assertEquals(ShopH5Activity.class.getName(), shadowOf(dataPage).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLowBatteryNoticeOpensTheLiveViewOfItsOwnDevice() throws Exception {
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        CloudStore.User user = CloudStarter.signIn("battery");
        List<JsonObject> notices = new ArrayList<>();
        // Two devices, each with its own low-battery notice carrying its sn and device_name, so a
        // page that kept showing the first device fails on the second.
        for (String name : new String[]{"Porch", "Garage"}) {
            CloudStore.Device d = CloudStarter.device(user.id, "BAT" + System.nanoTime(), name);
            JsonObject n = store.addNotice(user.id, 12, name + " battery low", "Charge the camera");
            n.addProperty("alarm_type", 2);
            n.addProperty("device_exist", 1);
            n.addProperty("sn", d.sn);
            n.addProperty("device_name", name);
            notices.add(n);
        }
        // The page is opened once, with the first notice; both notices then go through onPushClick
        // on that same instance, the first one repeating what is already shown.
        SystemNoticeActivity page = open(notices.get(0));
        for (JsonObject n : notices) {
            // the second notice comes from a push click while the page is on top, as HomeActivity hands it on
            PushInfoBean push = new PushInfoBean();
            push.setAlarmId(n.get("id").getAsString());
            page.onPushClick(push);
            TextView name = page.findViewById(R.id.tv_dev_name_view);
            // Only the ending is compared, so any prefix the page puts before the device name is
            // allowed.
            CloudStarter.awaitMain(() -> name.getText().toString().endsWith(n.get("device_name").getAsString()));
            page.findViewById(R.id.btn_bottom_action).performClick();
            Intent[] live = new Intent[1];
            // A one-slot array lets the lambda both test the started intent and keep it for the
            // assertion.
            CloudStarter.awaitMain(() -> (live[0] = shadowOf(page).getNextStartedActivity()) != null);
            // The live-view intent carries a DevicesBean under device_info, and its sn must be
            // this notice's device rather than the other one.
            assertEquals(n.get("sn").getAsString(), ((DevicesBean) live[0].getSerializableExtra("device_info")).getSn());
        }
    }

    /**
     * A depth-first walk that returns at the first view not shown, since nothing beneath it can be
     * on screen. A match also needs a nonzero width and height, so a view that is collapsed to
     * nothing is not counted.
     */
    private static void shown(View v, int id, List<View> out) {
        if (!v.isShown()) return;
        if (v.getId() == id && v.getWidth() > 0 && v.getHeight() > 0) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), id, out);
        }
    }
}

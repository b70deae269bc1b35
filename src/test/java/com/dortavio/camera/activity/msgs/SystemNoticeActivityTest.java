package com.dortavio.camera.activity.msgs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.PushInfoBean;
import com.dortavio.camera.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** A system notice (F2) opened from its push: the notice is fetched from the cloud and shown; a coupon or exchange notice shows the ticket the account holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SystemNoticeActivityTest {

    @Test
    public void noticeFromPushIsFetchedAndShown() throws Exception {
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        String name = "notice" + System.nanoTime() + "@mail.test";
        CloudStore.User user = store.addUser(name, "", name, "secret12");
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, user.id);
        JsonObject notice = store.addNotice(user.id, 17, "Share accepted", "Your friend accepted the share");

        PushInfoBean push = new PushInfoBean();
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
        assertEquals(1, notice.get("status").getAsInt());
    }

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
        String name = "coupon" + System.nanoTime() + "@mail.test";
        CloudStore.User user = store.addUser(name, "", name, "secret12");
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, user.id);
        long week = System.currentTimeMillis() + 7 * 86400000L;

        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", "D" + System.nanoTime());
        coupon.addProperty("currency", "USD");
        coupon.addProperty("discount_money", "5");
        coupon.addProperty("valid_date", week);
        coupon.addProperty("use_state", 0);
        coupon.addProperty("service_type", 0);
        user.coupons.add(coupon);
        JsonObject offer = store.addNotice(user.id, 11, "A coupon for you", "Save on cloud storage");
        offer.addProperty("discount_ticket_dtl_id", coupon.get("id").getAsString());

        TextView amount = open(offer).findViewById(R.id.tv_amount_view);
        CloudStarter.awaitMain(() -> "5".equals(amount.getText().toString()));

        JsonObject code = new JsonObject();
        code.addProperty("id", "E" + System.nanoTime());
        code.addProperty("pack_name", "Cloud 30 days");
        code.addProperty("valid_date", week);
        code.addProperty("use_state", 0);
        code.addProperty("service_type", 0);
        user.redeemCodes.add(code);
        JsonObject exchange = store.addNotice(user.id, 14, "An exchange code for you", "Cloud storage to redeem");
        exchange.addProperty("discount_ticket_dtl_id", code.get("id").getAsString());

        TextView packName = open(exchange).findViewById(R.id.tv_amount_view);
        CloudStarter.awaitMain(() -> "Cloud 30 days".equals(packName.getText().toString()));
    }
}

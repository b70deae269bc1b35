/*
 * Builds an ExchangeCouponView from a system notice plus discount details parsed with Gson. It
 * checks the bottom button for three use states. State 1 shows "go to use" and opens
 * ShopH5Activity at the discount page with the coupon and device ids. State 3 shows "expired" and
 * is disabled. State 2, with an existing device, shows "see device" and hands the serial number to
 * the listener instead of starting an activity.
 */
package com.prilalix.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.h5.H5Constant;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.bean.DiscountDetailsBean;
import com.dortavio.camera.bean.notices.SystemNotice;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A coupon from a system notice (J4): "use" opens the mall's discount page for that coupon and device. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCouponViewTest {

    private static ExchangeCouponView couponView(Activity activity, int useState) {
        // Uses an empty notice when the test does not need to set its own fields first.
        return couponView(activity, useState, new SystemNotice());
    }

    private static ExchangeCouponView couponView(Activity activity, int useState, SystemNotice notice) {
        // The same alarm type, sub-type, device id, ticket id and service type are set on every
        // notice. Only use_state changes between the cases.
        notice.setAlarm_type(1000);
        notice.setSub_alarm_type(11);
        notice.setDevice_id("dev42");
        notice.setDiscount_ticket_dtl_id("ticket7");
        notice.setService_type(H5Constant.BUY_CLOUD_STORAGE);
        // valid_date is one day ahead (86400000 ms), so in the state-3 case the expired label
        // comes from use_state and not from the date.
        DiscountDetailsBean details = new Gson().fromJson("{\"code\":2000,\"data\":{\"currency\":\"USD\",\"valid_date\":"
                + (System.currentTimeMillis() + 86400000L) + ",\"use_state\":" + useState + ",\"discount_money\":\"5\",\"service_type\":1}}",
                DiscountDetailsBean.class);
        ExchangeCouponView view = new ExchangeCouponView(activity);
        view.setSystemNotice(notice);
        view.setDiscountDetails(details);
        return view;
    }

    @Test
    public void usingACouponOpensItsDiscountPageAndAnExpiredOneCannotBeUsed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        TextView use = couponView(activity, 1).findViewById(R.id.btn_bottom_action);
        assertEquals(activity.getString(R.string.tv_goto_use_coupon), use.getText().toString());
        use.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopH5Activity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        // Passing url as the message prints the whole link if either id is missing.
        assertTrue(url, url.contains("discount_ticket_dtl_id=ticket7") && url.contains("device_id=dev42"));
        assertTrue(url, url.endsWith("#/discount"));

        TextView expired = couponView(activity, 3).findViewById(R.id.btn_bottom_action);
        assertEquals(activity.getString(R.string.expired), expired.getText().toString());
        assertFalse(expired.isEnabled());
    }

    @Test
    public void aUsedCouponsSeeDeviceButtonOpensTheDeviceAndNotTheShop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SystemNotice notice = new SystemNotice();
        // The caller's notice keeps its serial number and device_exist flag, because the helper
        // only adds fields and does not replace the notice.
        notice.setSn("RVSTANDIN0003");
        notice.setDevice_exist(1);
        String[] seen = new String[1];
        ExchangeCouponView view = couponView(activity, 2, notice);
        view.setOnSeeDeviceListener(sn -> seen[0] = sn);

        TextView see = view.findViewById(R.id.btn_bottom_action);
        assertEquals(activity.getString(R.string.tv_look_devices), see.getText().toString());
        see.performClick();
        // A null next activity shows that the button did not open the shop.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("RVSTANDIN0003", seen[0]);
    }
}

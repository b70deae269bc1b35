/*
 * Covers two ways a push starts a screen. A tapped notification's intent, carrying a PushInfoBean
 * as push_info, goes through NotificationBroadcastReceiver. A doorbell push goes through
 * PushReceiverTools.onRingPushArrived. Both started activities are read back in order from
 * Robolectric's record of started activities.
 */
package com.dortavio.camera.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.dortavio.camera.MainActivity;
import com.dortavio.camera.bean.PushInfoBean;
import com.dortavio.camera.modules.ring.RingActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tapped push (L2): an alarm push starts the app with the push for Home to route; a doorbell push rings. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverToolsTest {

    @Test
    public void tappedAlarmStartsTheAppWithThePushAndARingOpensTheCallScreen() {
        Application app = RuntimeEnvironment.getApplication();
        PushInfoBean bean = new PushInfoBean();
        bean.setDeviceSn("SN1");
        bean.setAlarmType("1000");
        bean.setSubAlarmType("3");
        Intent click = new Intent(app, NotificationBroadcastReceiver.class);
        click.putExtra("push_info", bean);
        // onReceive is called directly rather than by broadcast, so the activity it starts is
        // recorded at once.
        new NotificationBroadcastReceiver().onReceive(app, click);

        // getNextStartedActivity removes the intent it returns, so the later call sees the ring
        // screen, not this start.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The alarm bean is handed on to MainActivity unchanged, under the same push_info key.
        assertEquals("1000", ((PushInfoBean) started.getSerializableExtra("push_info")).getAlarmType());

        PushReceiverTools.onRingPushArrived(app, "Door", "Someone rings", "SN2", "al9", "1700000000000");
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(RingActivity.class.getName(), ring.getComponent().getClassName());
        // The alarm time arrives as the string "1700000000000" and must come out as the long extra
        // alarmTime.
        assertEquals(1700000000000L, ring.getLongExtra("alarmTime", 0));
        // The ring screen gets the push as JSON under customContentString, decoded back with Gson
        // to check serial and alarm id.
        PushInfoBean rung = new Gson().fromJson(ring.getStringExtra("customContentString"), PushInfoBean.class);
        assertEquals("SN2", rung.getDeviceSn());
        assertEquals("al9", rung.getAlarmId());
    }
}

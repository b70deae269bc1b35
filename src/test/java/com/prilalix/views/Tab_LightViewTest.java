/*
 * Puts a Tab_LightView into a running activity, gives it an online device parsed from JSON, then
 * taps the white-light switch twice. After each tap the test waits on the main thread until the
 * switch's tag reads "on" and then "off". This shows that the view changes its state only after
 * the request comes back.
 */
package com.prilalix.views;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cloudstand.CloudStarter;

/** Live light control (D5): tapping the white-light switch asks the device and shows what it confirmed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class Tab_LightViewTest {

    @Test
    public void lightSwitchFollowsTheDevice() throws InterruptedException {
        // AppCompatActivity is used so the view can be inflated under an AppCompat theme and set
        // as the content view.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Tab_LightView view = new Tab_LightView(activity);
        activity.setContentView(view);
        // The device is marked online (1), which the switch needs before it will send anything.
        view.setDeviceInfo(new Gson().fromJson("{\"id\":\"idRVLIGHT1\",\"sn\":\"RVLIGHT1\",\"type\":1,\"online\":1}", DevicesBean.class));

        view.findViewById(R.id.iv_light_switch).performClick();
        // The tag, not the click, shows the confirmed state, so the test waits for the tag to
        // change rather than reading it right after the click.
        CloudStarter.awaitMain(() -> "on".equals(view.findViewById(R.id.iv_light_switch).getTag()));
        view.findViewById(R.id.iv_light_switch).performClick();
        CloudStarter.awaitMain(() -> "off".equals(view.findViewById(R.id.iv_light_switch).getTag()));
        assertEquals("off", view.findViewById(R.id.iv_light_switch).getTag());
    }
}

/*
 * Builds sensor devices in the CloudStore with IoT points and past readings, opens SensorActivity
 * with the DevicesBean that AbilitySetManager returns for them, and checks the latest values, the
 * chart layout per point set, the daily history lists, live readings and the help page. Live
 * values are pushed through MNJni.RequestSensorDataConfig and picked up by the page's own polling.
 * open() waits for the ability callback and checks the point count before starting the page, so a
 * test with more points passes a larger count.
 */
package com.dortavio.camera.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.sensor.SensorQuestActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilalix.player.bean.AblitityDeviceBean;
import com.prilalix.player.tools.AbilitySetListener;
import com.prilalix.player.tools.AbilitySetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import RENVERA.MNJni;
import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** A sensor's page (D7): its points come from the cloud, the live readings from the device, the history from the cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class SensorActivityTest {

    private static JsonObject json(String s) {
        // Fails with an exception when the text is not a JSON object, so a bad literal stops the
        // test at the line that adds it.
        return JsonParser.parseString(s).getAsJsonObject();
    }

    @Test
    public void aSensorShowsItsReadingsAndTheirHistory() throws InterruptedException {
        CloudStarter.pointApp();
        CloudStore.User user = CloudStarter.signIn("sensor");
        CloudStore.Device sensor = CloudStarter.device(user.id, "RVSENSOR" + System.nanoTime(), "Nursery");
        // a temperature point (tenths of a degree) and a humidity point (percent), with the readings the cloud got
        sensor.iotPoints.add(json("{\"point_id\":\"t1\",\"type\":2,\"name\":\"Temperature\",\"unit\":\"C\",\"multiple\":1}"));
        sensor.iotPoints.add(json("{\"point_id\":\"h1\",\"type\":3,\"name\":\"Humidity\",\"unit\":\"%\",\"multiple\":0}"));
        long now = System.currentTimeMillis();
        // Both readings are one minute old, so they fall into today's history as well.
        sensor.readings.add(json("{\"point_id\":\"t1\",\"time\":" + (now - 60000) + ",\"value\":215}"));
        sensor.readings.add(json("{\"point_id\":\"h1\",\"time\":" + (now - 60000) + ",\"value\":40}"));

        SensorActivity page = open(sensor, 2);
        // the last readings the cloud has show first
        TextView temperature = page.findViewById(R.id.w_text);
        TextView humidity = page.findViewById(R.id.s_text);
        assertNotNull(temperature);
        assertTrue(temperature.isShown());
        assertEquals("21.5", temperature.getText().toString());
        assertEquals("40.0", humidity.getText().toString());
        // its one page shows the temperature chart and, scrolled down, the whole humidity chart; no PM chart
        assertTrue(page.findViewById(R.id.chartwdDay).isShown() && !page.findViewById(R.id.chartpmDay).isShown());
        View humidityChart = page.findViewById(R.id.chartsDay);
        ((ScrollView) humidityChart.getParent().getParent()).scrollTo(0, Integer.MAX_VALUE); // as far down as it goes
        // Runs the layout the scroll posted before the chart's position is read.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        humidityChart.getLocationInWindow(at);
        // The chart is fully on screen when its bottom edge, in window coordinates, is no lower
        // than the decor view's height.
        assertTrue(humidityChart.isShown() && at[1] + humidityChart.getHeight() <= page.getWindow().getDecorView().getHeight());
        // today's and the week's history of each point
        CloudStarter.awaitMain(() -> page.valuesWdDay != null && page.valuesWd != null && page.valuesSdDay != null);
        // The history holds the raw values, so 215 stays 215 here while the header shows 21.5.
        assertEquals(215, page.valuesWdDay.get(0).getValue());
        assertEquals(40, page.valuesSd.get(0).getValue());
        // the sensor measures again: the page asks it every 5 s and shows what it answers
        MNJni.RequestSensorDataConfig(sensor.sn, "{\"method\":\"setConfig\",\"params\":{\"sensorSn\":\"" + sensor.sn
                + "\",\"points\":[{\"pointId\":\"t1\",\"data\":\"236\"},{\"pointId\":\"h1\",\"data\":\"52\"}]}}", 15);
        CloudStarter.awaitMain(() -> "23.6".equals(temperature.getText().toString()) && "52.0".equals(humidity.getText().toString()));
        assertEquals("°C", ((TextView) page.findViewById(R.id.w_unit)).getText().toString());
        assertEquals("%", ((TextView) page.findViewById(R.id.s_unit)).getText().toString());
        assertTrue(page.findViewById(R.id.w_unit).isShown() && page.findViewById(R.id.s_unit).isShown());

        // the history page opens on the first tap
        assertTrue(page.findViewById(R.id.sensor_quest).isShown());
        page.findViewById(R.id.sensor_quest).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SensorQuestActivity.class.getName(), next.getComponent().getClassName());
        // the help page's section says what the readings mean
        SensorQuestActivity help = Robolectric.buildActivity(SensorQuestActivity.class, next).setup().get();
        android.view.ViewGroup section = help.findViewById(R.id.sensor_tem);
        assertTrue(section.isShown() && ((TextView) section.getChildAt(0)).getText().length() > 0);
        assertTrue(!help.findViewById(R.id.sensor_pm).isShown());
        // opened again, with the sensor's readings at hand before the pager has made its page
        page.finish();
        // A second page built from the same device must show the pushed temperature too.
        TextView again = open(sensor, 2).findViewById(R.id.w_text);
        CloudStarter.awaitMain(() -> "23.6".equals(again.getText().toString()));

        // a sensor that also measures PM2.5: its PM page shows the PM chart alone, the humidity chart comes with the temperature page
        CloudStore.Device kitchen = CloudStarter.device(user.id, "RVSENSOR" + System.nanoTime(), "Kitchen");
        kitchen.iotPoints.add(json("{\"point_id\":\"p1\",\"type\":1,\"name\":\"PM2.5\",\"unit\":\"ug\",\"multiple\":0}"));
        // The kitchen sensor gets the PM point plus both earlier points, three in all, which
        // open() checks.
        kitchen.iotPoints.addAll(sensor.iotPoints);
        SensorActivity pages = open(kitchen, 3);
        assertTrue(pages.findViewById(R.id.chartpmDay).isShown() && !pages.findViewById(R.id.chartsDay).isShown());
        ((ViewPager) pages.findViewById(R.id.view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!pages.findViewById(R.id.chartpmDay).isShown() && pages.findViewById(R.id.chartsDay).isShown());
    }

    /** The page for the sensor as the cloud answers it, opened as Home's card opens it. */
    private static SensorActivity open(CloudStore.Device sensor, int points) throws InterruptedException {
        // AbilitySetManager needs an activity as its context, so an empty host is built for it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array, because the anonymous listener cannot assign a local variable.
        DevicesBean[] device = new DevicesBean[1];
        new AbilitySetManager(host, new AbilitySetListener() {
            public void onAbilitySetFinished(boolean isSupportAbility, DevicesBean deviceInfo) { device[0] = deviceInfo; }
            public void onAbilitySetFailed(AblitityDeviceBean bean) { }
        }).abilitySetBySn(sensor.sn);
        // The ability callback arrives asynchronously, so the test waits for the bean before
        // checking it.
        CloudStarter.awaitMain(() -> device[0] != null);
        assertEquals(points, device[0].getIot_points().size());

        Constants.ISCLICK = false; // Home's card tap clears it on its way to this page
        // The bean travels under the "device" extra, as the page reads it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SensorActivity.class).putExtra("device", device[0]);
        return Robolectric.buildActivity(SensorActivity.class, intent).setup().get();
    }
}

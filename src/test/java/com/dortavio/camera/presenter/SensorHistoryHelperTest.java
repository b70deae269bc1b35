/*
 * Checks that SensorHistoryHelper turns raw device readings into per-day summaries. The test puts
 * a sensor device with hand-made readings into the CloudStore, then asks SensorHistoryHelper for a
 * week of history of points p1 and p2. It waits on the main looper until the anonymous
 * SensorHistoryView gets either onSuccHistory or onErrorHistory. It then checks each point's daily
 * average, maximum and minimum.
 */
package com.dortavio.camera.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.bean.SensorHistoryBean;
import com.dortavio.camera.presenter.viewinface.SensorHistoryView;
import com.dortavio.camera.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** The sensor page (D7) asks the cloud for the history of its points: the readings of each period, averaged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SensorHistoryHelperTest {

    /**
     * Builds one reading in the shape the store keeps on a device: point_id, time in milliseconds,
     * and an integer value.
     */
    private static JsonObject reading(String point, long time, int value) {
        JsonObject r = new JsonObject();
        r.addProperty("point_id", point);
        r.addProperty("time", time);
        r.addProperty("value", value);
        return r;
    }

    @Test
    public void historyGivesEachPeriodsAverageHighAndLow() throws InterruptedException {
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        CloudStore.User user = CloudStarter.signIn("sensor");
        CloudStore.Device sensor = new CloudStore.Device();
        // The nanoTime suffix gives each run its own serial, so devices other tests put into the
        // same store never share this key.
        sensor.sn = "RVSENSOR" + System.nanoTime();
        sensor.id = "id" + sensor.sn;
        sensor.owner = user.id;
        store.devices.put(sensor.sn, sensor);
        // One day in milliseconds is 86,400,000. The trailing L makes the final multiplication
        // long.
        long day = 24 * 3600 * 1000L;
        long start = System.currentTimeMillis() - 7 * day;
        // two readings of p1 in the third day of the week, one in the fifth; one of p3 (not asked for)
        sensor.readings.addAll(Arrays.asList(reading("p1", start + 2 * day + 1000, 10), reading("p1", start + 2 * day + 2000, 21),
                reading("p1", start + 4 * day, 30), reading("p3", start + 2 * day, 99)));

        SensorHistoryBean[] got = new SensorHistoryBean[1];
        String[] err = new String[1];
        SensorHistoryHelper helper = new SensorHistoryHelper(new SensorHistoryView() {
            public void onErrorHistory(String e) { err[0] = e; }
            public void onSuccHistory(SensorHistoryBean bean) { got[0] = bean; }
            public void onSuccDayData(SensorHistoryBean bean) { }
        });
        // p2 has no readings and p3 is not requested. The last argument is 24 * 60 = 1440, one day
        // in minutes, which matches the daily buckets the assertions expect.
        helper.getSensorHistoryData(sensor.id, new ArrayList<>(Arrays.asList("p1", "p2")), start, start + 7 * day, 24 * 60);
        // The view callbacks arrive later on the main thread, so the test polls until one of the
        // two slots is filled.
        CloudStarter.awaitMain(() -> got[0] != null || err[0] != null);
        // The error text is the failure message, so a failed request shows why it failed.
        assertNotNull(err[0], got[0]);
        assertEquals(2000, got[0].getCode());
        // Every requested point gets an entry, even p2 with no readings, while p3 is left out.
        assertEquals(2, got[0].getPoints().size());
        for (SensorHistoryBean.PointsBean point : got[0].getPoints()) {
            if ("p2".equals(point.getPoint_id())) {
                assertTrue(point.getValues().isEmpty());
                continue;
            }
            assertEquals("p1", point.getPoint_id());
            assertEquals(2, point.getValues().size());
            SensorHistoryBean.PointsBean.ValuesBean third = point.getValues().get(0);
            // A bucket is stamped with its period's start, start + 2 days, not with the time of
            // any reading in it.
            assertEquals(start + 2 * day, third.getTime());
            // The two readings 10 and 21 average to 15.5, and the expected 16 shows the half is
            // rounded up.
            assertEquals(16, third.getValue());
            assertEquals(21, third.getMax());
            assertEquals(10, third.getMin());
            // The fifth day holds only the reading 30, so its average is 30.
            assertEquals(30, point.getValues().get(1).getValue());
        }
    }
}

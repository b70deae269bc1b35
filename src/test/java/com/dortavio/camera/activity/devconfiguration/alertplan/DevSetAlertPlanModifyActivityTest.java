package com.dortavio.camera.activity.devconfiguration.alertplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dev.config.bean.TimeScheduleBean;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.alertplan.tools.TimeScheduleBeanTools;
import com.dortavio.camera.base.DevicesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Alert (siren) schedule (G4): a new period for a day is sent to the device with the week's plan and kept once it answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DevSetAlertPlanModifyActivityTest {

    private static void waitOnMainLooper(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer from the device");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void addedPeriodIsSentAndKept() throws Exception {
        List<List<TimeScheduleBean>> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) week.add(new ArrayList<>());
        TimeScheduleBeanTools.getInstance().init(week);

        DevicesBean device = new DevicesBean();
        device.setSn("RVALERT0001");
        Intent intent = new Intent().putExtra("deviceBean", device).putExtra("weekday", 2);
        DevSetAlertPlanModifyActivity activity = Robolectric.buildActivity(DevSetAlertPlanModifyActivity.class, intent).setup().get();
        activity.onRecordTime("08:00:00", 1);
        activity.onRecordTime("18:30:00", 2);
        activity.findViewById(R.id.rl_save_lay).performClick();
        waitOnMainLooper(activity::isFinishing);

        List<TimeScheduleBean> day = TimeScheduleBeanTools.getInstance().getResultTimeScheduleList().get(2);
        assertEquals(1, day.size());
        assertEquals("08:00", day.get(0).getStartTime());
        assertEquals("18:30", day.get(0).getEndTime());
        assertEquals(0, TimeScheduleBeanTools.getInstance().getResultTimeScheduleList().get(3).size());
    }
}

package com.dortavio.camera.activity.devconfiguration.alertplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void chosenDaysAreSetAllDayThenClearedFromTheWeekPage() throws Exception {
        DevicesBean device = new DevicesBean();
        device.setSn("RVALERT" + System.nanoTime());
        DevSetAlertPlanActivity page = Robolectric.buildActivity(DevSetAlertPlanActivity.class,
                new Intent().putExtra("device", device)).setup().get();
        androidx.recyclerview.widget.RecyclerView week = page.findViewById(R.id.recycler);
        waitOnMainLooper(() -> week.getChildCount() == 7);
        android.widget.TextView menu = page.findViewById(R.id.tv_menu);
        android.view.View bar = page.findViewById(R.id.rl_bottom_lay);
        assertEquals("Edit", menu.getText().toString());
        assertEquals(android.view.View.GONE, bar.getVisibility());

        for (int action : new int[]{R.id.tv_reset_recording, R.id.tv_clear_configuration}) {
            tap(menu);
            assertEquals("Cancel", menu.getText().toString());
            tap(week.getChildAt(1));
            android.widget.TextView button = page.findViewById(action);
            assertTrue(button.getText().length() > 0);
            tap(button);
            waitOnMainLooper(() -> bar.getVisibility() == android.view.View.GONE);
            assertEquals("Edit", menu.getText().toString());
            List<TimeScheduleBean> monday = TimeScheduleBeanTools.getInstance().getResultTimeScheduleList().get(1);
            assertEquals(action == R.id.tv_reset_recording ? 1 : 0, monday.size());
        }
    }

    /** A tap on a view a finger can reach: shown, at least 48dp high. */
    private static void tap(android.view.View view) {
        assertTrue(view.isShown() && view.getHeight() >= 48 * view.getResources().getDisplayMetrics().density);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

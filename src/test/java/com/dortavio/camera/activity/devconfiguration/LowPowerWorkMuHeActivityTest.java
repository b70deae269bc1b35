/*
 * Robolectric tests cover a device's low-power work mode pages. These are the three-mode page
 * (normal, power saving, custom), the 4G page (low power, normal) and the weekly plan screens
 * reached through the custom mode. The shared subscriber Saved catches the SetWorkModeBean posted
 * on the default EventBus, and waitOnMainLooper polls the main looper until the views or that bean
 * show the outcome. Each page is built for an online DevicesBean, and serials built from nanoTime
 * keep devices from sharing saved state across tests or runs. The plan test moves from page to
 * page by taking each Intent the previous page started from its shadow and building the next
 * activity from it.
 */
package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dev.config.bean.SetWorkModeBean;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.Wheels;
import com.dortavio.camera.activity.devconfiguration.powerworkplan.LowPowerWorkPlanActivity;
import com.dortavio.camera.activity.devconfiguration.powerworkplan.LowPowerWorkPlanEditActivity;
import com.dortavio.camera.activity.devconfiguration.powerworkplan.LowPowerWorkPlanModifyActivity;
import com.dortavio.camera.activity.devconfiguration.powerworkplan.tools.WorkPlanTimeTools;
import com.dortavio.camera.base.DevicesBean;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/** Low-power work mode (G13): the device's mode is marked, a new mode is sent and announced once the device takes it; the custom mode's weekly plan is set on its time and day windows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class LowPowerWorkMuHeActivityTest {

    /**
     * Collects the work mode the page posts on EventBus once a mode is sent. A new instance is
     * registered just before each click, so a bean posted in an earlier test is never seen.
     */
    public static class Saved {
        SetWorkModeBean bean;

        @Subscribe
        public void onSaved(SetWorkModeBean bean) {
            // Each post overwrites the field, so after several posts only the latest bean remains.
            this.bean = bean;
        }
    }

    /**
     * Runs the queued main-thread work and sleeps 5 ms between checks until done holds. After 10
     * seconds it fails with a message, so a device that never answers cannot stall the suite.
     */
    private static void waitOnMainLooper(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer from the device");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** The row's own title: a shown text inside the row, on a row a finger can hit. */
    static String title(View row) {
        // 48 dp is turned into pixels with the screen density. Every row whose title is read must
        // also be at least that tall.
        assertTrue(row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density);
        ViewGroup group = (ViewGroup) row;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only direct children are searched. The first TextView that is shown, has been laid
            // out with a width and has non-empty text counts as the title, so a title nested one
            // layout deeper would fail the test.
            if (child instanceof TextView && child.isShown() && child.getWidth() > 0
                    && ((TextView) child).getText().length() > 0) return ((TextView) child).getText().toString();
        }
        // fail throws, so the null return only satisfies the compiler.
        fail("row without a title");
        return null;
    }

    @Test
    public void powerSavingModeIsSentToTheDevice() throws Exception {
        DevicesBean device = new DevicesBean();
        device.setSn("RVLOW0001");
        // Online is set to 1 here and in both open helpers before any page is built.
        device.setOnline(1);
        LowPowerWorkMuHeActivity activity = Robolectric.buildActivity(LowPowerWorkMuHeActivity.class,
                new Intent().putExtra("device", device)).setup().get();
        View normal = activity.findViewById(R.id.iv_normal_check);
        View saving = activity.findViewById(R.id.iv_power_saving_check);
        // the device stand-in reports the normal mode (0)
        waitOnMainLooper(() -> normal.getVisibility() == View.VISIBLE && saving.getVisibility() == View.GONE);
        // The titles are read through title(), so these checks also cover the height of each row.
        assertEquals("Normal mode", title(activity.findViewById(R.id.rl_normal_lay)));
        assertEquals("Power saving mode", title(activity.findViewById(R.id.rl_power_saving_lay)));
        assertEquals("Custom mode", title(activity.findViewById(R.id.rl_custom_mode_lay)));

        // The subscriber is registered before the click, so the post that follows cannot be
        // missed. The finally block removes it from the shared default bus even when an assertion
        // fails.
        Saved saved = new Saved();
        EventBus.getDefault().register(saved);
        try {
            activity.findViewById(R.id.rl_power_saving_lay).performClick();
            // The tick moves at once on click, before the device answers; the EventBus post only
            // comes after.
            assertEquals(View.VISIBLE, saving.getVisibility());
            waitOnMainLooper(() -> saved.bean != null);
            // The power saving row sends model type 1, next to the normal mode's 0 that the device
            // reported at the start.
            assertEquals(1, saved.bean.getiModelType());
        } finally {
            EventBus.getDefault().unregister(saved);
        }
    }

    @Test
    public void theModeIsReadBackFromItsDeviceOnly() throws Exception {
        String first = "RVLOW" + System.nanoTime(), second = "RVLOW" + (System.nanoTime() + 1);
        LowPowerWorkMuHeActivity activity = open(first);
        View normal = activity.findViewById(R.id.iv_normal_check);
        waitOnMainLooper(() -> normal.getVisibility() == View.VISIBLE);
        Saved saved = new Saved();
        EventBus.getDefault().register(saved);
        try {
            activity.findViewById(R.id.rl_power_saving_lay).performClick();
            // Waiting for the post makes sure the device has taken power saving before the page is
            // finished, so the reopened page can read it back.
            waitOnMainLooper(() -> saved.bean != null);
        } finally {
            EventBus.getDefault().unregister(saved);
        }
        activity.finish();

        LowPowerWorkMuHeActivity again = open(first);
        // For the same serial the reopened page must tick power saving and hide the normal tick
        // with GONE, not INVISIBLE.
        waitOnMainLooper(() -> again.findViewById(R.id.iv_power_saving_check).getVisibility() == View.VISIBLE
                && again.findViewById(R.id.iv_normal_check).getVisibility() == View.GONE);
        LowPowerWorkMuHeActivity other = open(second);
        // The second serial was never changed, so its page must still show the normal mode.
        waitOnMainLooper(() -> other.findViewById(R.id.iv_normal_check).getVisibility() == View.VISIBLE
                && other.findViewById(R.id.iv_power_saving_check).getVisibility() == View.GONE);
    }

    @Test
    public void normalModeOfThe4gPageIsKeptByTheDevice() throws Exception {
        String sn = "RVLOW4G" + System.nanoTime();
        LowPowerWork4GActivity page = open4g(sn);
        // the device stand-in starts in low power mode (0)
        waitOnMainLooper(() -> page.findViewById(R.id.iv_low_power_work_check).getVisibility() == View.VISIBLE);
        assertEquals("Low power mode", title(page.findViewById(R.id.rl_low_power_work_lay)));
        assertEquals("Normal mode", title(page.findViewById(R.id.rl_normal_lay)));
        // No EventBus post is awaited on this page. One idle runs the work the click queued before
        // the page is finished, and the reopened page then proves the device kept normal mode.
        page.findViewById(R.id.rl_normal_lay).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_normal_check).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        page.finish();

        LowPowerWork4GActivity again = open4g(sn);
        waitOnMainLooper(() -> again.findViewById(R.id.iv_normal_check).getVisibility() == View.VISIBLE
                && again.findViewById(R.id.iv_low_power_work_check).getVisibility() == View.GONE);
    }

    @Test
    public void aPlanPeriodIsPickedThenCopiedToAnotherDay() throws Exception {
        String sn = "RVLOWPLAN" + System.nanoTime();
        // The serial is fresh, so the device starts in normal mode and any plan read back later
        // comes from this test alone.
        LowPowerWorkMuHeActivity mode = open(sn);
        waitOnMainLooper(() -> mode.findViewById(R.id.iv_normal_check).getVisibility() == View.VISIBLE);
        // the custom mode shows its work plan row
        mode.findViewById(R.id.rl_custom_mode_lay).performClick();
        waitOnMainLooper(() -> mode.findViewById(R.id.rl_work_plan_lay).isShown());
        Wheels.tap(mode.findViewById(R.id.rl_work_plan_lay));
        // The plan page is not started by Robolectric itself. Its Intent is taken from the mode
        // page's shadow and built here, and the later pages are built the same way.
        LowPowerWorkPlanActivity plan = Robolectric.buildActivity(LowPowerWorkPlanActivity.class,
                shadowOf(mode).getNextStartedActivity()).setup().get();
        RecyclerView week = plan.findViewById(R.id.recyclerView);
        // The week list has one row per day. With Wednesday at index 3, Saturday is at index 6.
        waitOnMainLooper(() -> week.getChildCount() == 7);
        // Wednesday: its page, then 'Add time period' (a 48dp button under the day's periods)
        week.getChildAt(3).performClick();
        LowPowerWorkPlanEditActivity day = Robolectric.buildActivity(LowPowerWorkPlanEditActivity.class,
                shadowOf(plan).getNextStartedActivity()).setup().get();
        RecyclerView periods = day.findViewById(R.id.recycler);
        // The Add time period button sits in the last row of the day's list, so the last child is
        // used.
        Wheels.tap(periods.getChildAt(periods.getChildCount() - 1).findViewById(R.id.btn_add_plan));
        Intent add = shadowOf(day).getNextStartedActivity();
        LowPowerWorkPlanModifyActivity period = Robolectric.buildActivity(LowPowerWorkPlanModifyActivity.class, add).setup().get();
        // Start and end as hour and minute pairs: 9:15 to 12:45. The list shows this as
        // "09:15--12:45" and the stored schedule as "09:15:00".
        int[][] times = {{9, 15}, {12, 45}};
        for (int i = 0; i < 2; i++) {
            Wheels.tap(period.findViewById(i == 0 ? R.id.siv_start_time : R.id.siv_end_time));
            // Each time field opens a dialog. Its hour and minute pickers are turned to the pair
            // for that field, then tv_ok confirms.
            Dialog window = Wheels.window();
            Wheels.turnTo(window.findViewById(R.id.picker_hours_time), times[i][0]);
            Wheels.turnTo(window.findViewById(R.id.picker_minute_time), times[i][1]);
            Wheels.tap(window.findViewById(R.id.tv_ok));
        }
        Wheels.tap(period.findViewById(R.id.rl_save_lay));
        // Saving finishes the period page. Its result is not delivered by itself, so the next line
        // hands RESULT_OK to the day page with the same Intent it started.
        waitOnMainLooper(period::isFinishing);
        shadowOf(day).receiveResult(add, Activity.RESULT_OK, null);
        // After the add the list holds two rows: the new period first, and the row carrying the
        // Add button.
        waitOnMainLooper(() -> periods.getChildCount() == 2);
        assertEquals("09:15--12:45", ((TextView) periods.getChildAt(0).findViewById(R.id.tv_plan_time)).getText().toString());

        // back on the week: Wednesday's plan is copied to Saturday in the day window
        week.getChildAt(3).findViewById(R.id.ivEditImage).performClick();
        // The edit icon on Wednesday's row opens a day picker dialog, and its row at index 6
        // (Saturday) is ticked before OK copies the plan.
        Dialog days = Wheels.window();
        Wheels.tap(((RecyclerView) days.findViewById(R.id.recycler)).getChildAt(6).findViewById(R.id.siv_day));
        Wheels.tap(days.findViewById(R.id.tv_ok));
        plan.finish();
        // the device keeps both days
        LowPowerWorkPlanActivity again = Robolectric.buildActivity(LowPowerWorkPlanActivity.class,
                new Intent().putExtra("device", mode.getIntent().getSerializableExtra("device"))).setup().get();
        // WorkPlanTimeTools holds the work mode the plan page loaded. The wait ends once it is
        // loaded and Saturday has exactly one period, which shows the copy reached the device;
        // Wednesday's start time is then checked.
        waitOnMainLooper(() -> WorkPlanTimeTools.Companion.get().getWorkMode() != null
                && WorkPlanTimeTools.Companion.get().getWorkMode().getWeekPlan().get(6).getDaysSchedule().size() == 1);
        assertEquals("09:15:00", WorkPlanTimeTools.Companion.get().getWorkMode().getWeekPlan().get(3).getDaysSchedule().get(0).getStartTime());
    }

    /**
     * Builds and resumes the 4G page for an online device with the given serial.
     */
    private static LowPowerWork4GActivity open4g(String sn) {
        DevicesBean device = new DevicesBean();
        device.setSn(sn);
        device.setOnline(1);
        return Robolectric.buildActivity(LowPowerWork4GActivity.class, new Intent().putExtra("device", device)).setup().get();
    }

    /**
     * Builds and resumes the three-mode page for an online device with the given serial.
     */
    private static LowPowerWorkMuHeActivity open(String sn) {
        DevicesBean device = new DevicesBean();
        device.setSn(sn);
        device.setOnline(1);
        return Robolectric.buildActivity(LowPowerWorkMuHeActivity.class, new Intent().putExtra("device", device)).setup().get();
    }
}

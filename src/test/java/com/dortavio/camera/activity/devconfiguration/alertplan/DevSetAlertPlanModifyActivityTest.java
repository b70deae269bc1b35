/*
 * Drives the alert schedule screens under Robolectric and then checks what the shared
 * TimeScheduleBeanTools singleton holds. The first test seeds an empty seven-day week and opens
 * the day editor for index 2. It follows the editor's add button into the modify screen, picks
 * 08:00 to 18:30 on the wheel dialogs plus one more repeat day, saves, and expects the period on
 * indexes 2 and 4 only. The second test uses edit mode on the week page to apply the reset action
 * and then the clear action to index 1. The third toggles the smart alert lights and reopens the
 * page to read them back, waiting on the main looper each time for the device's answer.
 */
package com.dortavio.camera.activity.devconfiguration.alertplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dev.config.bean.TimeScheduleBean;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.Wheels;
import com.dortavio.camera.activity.devconfiguration.alertplan.tools.TimeScheduleBeanTools;
import com.dortavio.camera.base.DevicesBean;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Alert (siren) schedule (G4): a new period, picked on the time and day windows, is sent to the device with the week's plan and kept once it answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DevSetAlertPlanModifyActivityTest {

    /**
     * Polls the condition and drains queued main-looper work between checks, so replies posted
     * back to the main thread get delivered. It fails the test once 10 s of wall-clock time pass
     * without the condition holding.
     */
    private static void waitOnMainLooper(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer from the device");
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives background threads time to post their replies before the next
            // poll.
            Thread.sleep(5);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void addedPeriodIsSentAndKept() throws Exception {
        // A fresh week of seven empty lists is loaded into the singleton first, so periods left by
        // an earlier test cannot change the sizes asserted at the end; list i belongs to weekday
        // index i.
        List<List<TimeScheduleBean>> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) week.add(new ArrayList<>());
        TimeScheduleBeanTools.getInstance().init(week);

        DevicesBean device = new DevicesBean();
        device.setSn("RVALERT0001");
        // The position extra matches the index that the final checks expect to hold the new
        // period.
        DevSetAlertPlanEditActivity day = Robolectric.buildActivity(DevSetAlertPlanEditActivity.class,
                new Intent().putExtra("deviceBean", device).putExtra("position", 2)).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = day.findViewById(R.id.recycler);
        // The add button sits in the last row of the day list; tapping it starts the modify
        // screen, whose queued intent is then used to build that activity.
        Wheels.tap(rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.btn_add_plan));
        DevSetAlertPlanModifyActivity activity = Robolectric.buildActivity(DevSetAlertPlanModifyActivity.class,
                shadowOf(day).getNextStartedActivity()).setup().get();
        // start and end are picked on the hour and minute wheels, side by side under the window's title
        String[][] times = {{"Start time", "8", "0"}, {"End time", "18", "30"}};
        for (int i = 0; i < 2; i++) {
            Wheels.tap(activity.findViewById(i == 0 ? R.id.siv_start_time : R.id.siv_end_time));
            Dialog window = Wheels.window();
            assertEquals(times[i][0], ((TextView) window.findViewById(R.id.tv_title)).getText().toString());
            LoopView hours = window.findViewById(R.id.picker_hours_time), minutes = window.findViewById(R.id.picker_minute_time);
            int[] h = new int[2], m = new int[2];
            hours.getLocationOnScreen(h);
            minutes.getLocationOnScreen(m);
            // Equal y on screen and the hours wheel's right edge at or before the minutes wheel's
            // left edge; a stacked or overlapping layout fails here.
            assertTrue(h[1] == m[1] && h[0] + hours.getWidth() <= m[0]);
            // Wheel values are the numbers themselves, so hour 18 and minute 30 come out as the
            // end time "18:30:00" checked below, with seconds at 00.
            Wheels.turnTo(hours, Integer.parseInt(times[i][1]));
            Wheels.turnTo(minutes, Integer.parseInt(times[i][2]));
            Wheels.tap(window.findViewById(R.id.tv_ok));
        }
        // the period repeats on Thursday too: a tap on its row in the day window
        Wheels.tap(activity.findViewById(R.id.siv_repeat_day));
        Dialog days = Wheels.window();
        androidx.recyclerview.widget.RecyclerView list = days.findViewById(R.id.recycler);
        // Row 4 of the day list is tapped, and the end checks expect index 4 to gain the period
        // while index 3 stays empty, so row position maps one-to-one onto weekday index.
        Wheels.tap(list.getChildAt(4).findViewById(R.id.siv_day));
        Wheels.tap(days.findViewById(R.id.tv_ok));
        Wheels.tap(activity.findViewById(R.id.rl_save_lay));
        // The screen finishing is taken as the sign that the save round trip completed; checking
        // the singleton before that would see the old week.
        waitOnMainLooper(activity::isFinishing);

        // Exactly one period on each chosen day, so a duplicate add or a lost repeat day changes
        // the size.
        for (int weekday : new int[]{2, 4}) {
            List<TimeScheduleBean> periods = TimeScheduleBeanTools.getInstance().getResultTimeScheduleList().get(weekday);
            assertEquals(1, periods.size());
            assertEquals("08:00:00", periods.get(0).getStartTime());
            assertEquals("18:30:00", periods.get(0).getEndTime());
        }
        // Index 3 was never picked; an empty list there rules out a save that fills every day.
        assertEquals(0, TimeScheduleBeanTools.getInstance().getResultTimeScheduleList().get(3).size());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void chosenDaysAreSetAllDayThenClearedFromTheWeekPage() throws Exception {
        DevicesBean device = new DevicesBean();
        // A nanoTime-based serial keeps this device apart from devices created by other tests.
        device.setSn("RVALERT" + System.nanoTime());
        DevSetAlertPlanActivity page = Robolectric.buildActivity(DevSetAlertPlanActivity.class,
                new Intent().putExtra("device", device)).setup().get();
        androidx.recyclerview.widget.RecyclerView week = page.findViewById(R.id.recycler);
        // The week list fills asynchronously; seven rows means every day has loaded.
        waitOnMainLooper(() -> week.getChildCount() == 7);
        android.widget.TextView menu = page.findViewById(R.id.tv_menu);
        android.view.View bar = page.findViewById(R.id.rl_bottom_lay);
        assertEquals("Edit", menu.getText().toString());
        assertEquals(android.view.View.GONE, bar.getVisibility());

        // Each action runs the same sequence: enter edit mode, select row 1, apply. Reset leaves
        // one period on that day and clear leaves none.
        for (int action : new int[]{R.id.tv_reset_recording, R.id.tv_clear_configuration}) {
            tap(menu);
            assertEquals("Cancel", menu.getText().toString());
            tap(week.getChildAt(1));
            android.widget.TextView button = page.findViewById(action);
            assertTrue(button.getText().length() > 0);
            tap(button);
            // Applying an action leaves edit mode and hides the bar; waiting for that, not for a
            // fixed delay, covers the device round trip.
            waitOnMainLooper(() -> bar.getVisibility() == android.view.View.GONE);
            assertEquals("Edit", menu.getText().toString());
            List<TimeScheduleBean> monday = TimeScheduleBeanTools.getInstance().getResultTimeScheduleList().get(1);
            assertEquals(action == R.id.tv_reset_recording ? 1 : 0, monday.size());
        }
    }

    /**
     * The smart alert page: the white light switched on and the red and blue lights set to day and night are read
     * back from the device when the page opens again.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void alertLightsSetOnTheSmartAlertPageAreKept() throws Exception {
        // a camera with a white light and red and blue lights
        DevicesBean device = new com.google.gson.Gson().fromJson("{\"sn\":\"RVLIGHT" + System.nanoTime()
                + "\",\"type\":1,\"online\":1,\"support_ability\":{\"lightingAbility\":[1,2]}}", DevicesBean.class);
        // One intent opens the page twice, so the second opening reads state back for the same
        // serial.
        Intent open = new Intent().putExtra("device", device);
        com.dortavio.camera.activity.devconfiguration.AlertModelBaseActivity page = Robolectric.buildActivity(
                com.dortavio.camera.activity.devconfiguration.AlertModelBaseActivity.class, open).setup().get();
        android.view.View white = row(page, page.getString(R.string.live_white_light_alert));
        // The white row's tag reads "off" once the device state is loaded; waiting for it makes
        // the tap toggle from a known state.
        waitOnMainLooper(() -> "off".equals(white.getTag()));
        tap(white);
        waitOnMainLooper(() -> "on".equals(white.getTag()));

        tap(row(page, page.getString(R.string.tv_red_and_blue_light_mode)));
        // The red and blue row starts RedAndBlueModeActivity, which is built from that queued
        // intent.
        Intent modes = shadowOf(page).getNextStartedActivity();
        com.dortavio.camera.activity.devconfiguration.RedAndBlueModeActivity lights = Robolectric.buildActivity(
                com.dortavio.camera.activity.devconfiguration.RedAndBlueModeActivity.class, modes).setup().get();
        tap(lights.findViewById(R.id.rl_auto_lay));
        // The success toast is the only sign here that the device accepted the auto mode.
        waitOnMainLooper(() -> lights.getString(R.string.settings_suc).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        tap(lights.findViewById(R.id.iv_back));
        // The first page is finished before a second one is built, so the values checked next come
        // from a new load.
        page.finish();

        com.dortavio.camera.activity.devconfiguration.AlertModelBaseActivity again = Robolectric.buildActivity(
                com.dortavio.camera.activity.devconfiguration.AlertModelBaseActivity.class, open).setup().get();
        android.view.View whiteAgain = row(again, again.getString(R.string.live_white_light_alert));
        com.prilalix.views.SettingItemView redBlue = (com.prilalix.views.SettingItemView) row(again, again.getString(R.string.tv_red_and_blue_light_mode));
        // Both must hold in the same poll: the switch tag reads "on" and the red and blue row's
        // right text shows the day-and-night string.
        waitOnMainLooper(() -> "on".equals(whiteAgain.getTag()) && again.getString(R.string.white_daynight_open).equals(redBlue.getRightText()));
    }

    /** The shown row of the page whose first text reads the title. */
    private static android.view.View row(android.app.Activity page, String title) {
        // Breadth-first walk of the whole view tree from the decor view; the first shown row whose
        // label equals the title is returned, so hidden rows with the same label are skipped.
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(page.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if ((v instanceof com.prilalix.views.SettingItemView || v instanceof com.prilalix.views.SettingItemSwitch) && v.isShown()) {
                // The two row classes keep their label under different view ids.
                TextView left = v.findViewById(v instanceof com.prilalix.views.SettingItemView ? R.id.tv_left : R.id.textView1s);
                if (title.contentEquals(left.getText())) return v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** A tap on a view a finger can reach: shown, at least 48dp high. */
    private static void tap(android.view.View view) {
        // 48dp is converted to pixels with the screen density; a hidden control or one that is too
        // short fails before the click.
        assertTrue(view.isShown() && view.getHeight() >= 48 * view.getResources().getDisplayMetrics().density);
        view.performClick();
        // Idling runs the work the click posted, so the caller's checks see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Drives timed cloud storage end to end against a CloudStore device created before each test. The
 * settings page first offers buying hours. Once hours are received and onActivityResult with 8081
 * makes it load again, it offers adding a plan. schedule goes through the plan page and returns
 * the list once a one-hour plan is stored, and rowView returns checked views of the first list
 * row. The test deletes one recording plan and checks that less than a minute was charged. It then
 * schedules another plan, ends it (state goes from 1 to 3) and deletes it.
 */
package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import androidx.recyclerview.widget.RecyclerView;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/**
 * Timed cloud storage (J2): hours to receive, then a recording plan scheduled on the plan screen and listed; a
 * recording plan is deleted, another ended and then deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class DurationCloudStrageSettingActivityTest {

    /**
     * Set fresh before each test; the test reads its durationPlans and durationLeft directly to
     * check what the page sent.
     */
    private CloudStore.Device device;

    @Before
    public void signIn() {
        CloudStarter.pointApp();
        CloudStore.User user = CloudStarter.signIn("timed");
        // The nanoTime serial keeps this device apart from those of other tests.
        device = CloudStarter.device(user.id, "TIMED" + System.nanoTime(), "Timed camera");
    }

    /** The view of a window shown over the page (the plan page's pickers are popup windows). */
    private static View shownWindowView(int id) {
        // Every window root is searched, not only the activity's, because the pickers live in
        // popup windows; the first match that is shown is returned.
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View found = windows.getRootView(name).findViewById(id);
            if (found != null && found.isShown()) return found;
        }
        throw new AssertionError("no window shows " + id);
    }

    /** A finger drags the wheel up by the given rows (it shows six). */
    private static void drag(View wheel, int rows) {
        // A row is a sixth of the wheel's height: a 300 px wheel gives 50 px rows, so rows = 1
        // moves the finger 50 px up from the centre.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, row = wheel.getHeight() / 6f;
        long t = android.os.SystemClock.uptimeMillis();
        // The finger goes down at the centre, then moves and lifts rows higher; all three events
        // share time t.
        for (float[] e : new float[][]{{android.view.MotionEvent.ACTION_DOWN, 0}, {android.view.MotionEvent.ACTION_MOVE, rows},
                {android.view.MotionEvent.ACTION_UP, rows}}) {
            android.view.MotionEvent ev = android.view.MotionEvent.obtain(t, t, (int) e[0], x, y - e[1] * row, 0);
            wheel.dispatchTouchEvent(ev);
            // Each event is recycled after dispatch, since obtain takes it from a shared pool.
            ev.recycle();
        }
    }

    @Test
    public void receivedHoursLetAPlanBeScheduled() throws Exception {
        // The bean carries the store device's id and sn, so the page's requests refer to that
        // device.
        DevicesBean bean = new Gson().fromJson("{\"id\":\"" + device.id + "\",\"sn\":\"" + device.sn
                + "\",\"dev_name\":\"Timed camera\",\"type\":1,\"online\":1}", DevicesBean.class);
        ActivityController<DurationCloudStrageSettingActivity> page = Robolectric.buildActivity(
                DurationCloudStrageSettingActivity.class, new Intent().putExtra("device", bean)).setup();
        DurationCloudStrageSettingActivity s = page.get();
        View addPlan = s.findViewById(com.dortavio.camera.R.id.ll_add_btn_lay);
        View goBuy = s.findViewById(com.dortavio.camera.R.id.ll_gobuy_lay);
        View loading = s.findViewById(com.dortavio.camera.R.id.load_progressbar);
        // The page is read only after loading has finished, because the buttons' visibility is set
        // by the load.
        CloudStarter.awaitMain(() -> loading.getVisibility() == View.GONE);
        assertEquals("no hours yet: receive or buy", View.VISIBLE, goBuy.getVisibility());
        assertEquals(View.GONE, addPlan.getVisibility());

        CloudStarter.store().receiveDurationTrial(device);   // as the mall's receive page does
        // Request code 8081 is what makes the page load again here, as after returning from the
        // receive page.
        s.onActivityResult(8081, 0, null);
        CloudStarter.awaitMain(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, addPlan.getVisibility());
        // The add button must be shown and at least 48 dp tall, converted to pixels with the
        // display density.
        assertTrue("add plan has room to tap", addPlan.isShown() && addPlan.getHeight() >= 48 * s.getResources().getDisplayMetrics().density);

        RecyclerView list = schedule(s, addPlan);

        // a recording plan's "Delete" removes it (the time it recorded is charged)
        long left = device.durationLeft;
        // state 1 is the value the store holds for a plan that is recording.
        assertEquals(1, device.durationPlans.get(0).get("state").getAsInt());
        rowView(list, com.dortavio.camera.R.id.tv_delete).performClick();
        CloudStarter.awaitMain(() -> device.durationPlans.isEmpty() && list.getAdapter().getItemCount() == 0);
        // The charge must be under 60 seconds: with 3600 left, durationLeft must end between 3541
        // and 3600.
        assertTrue(device.durationLeft <= left && device.durationLeft > left - 60);
        // A second plan is scheduled for the end-then-delete path.
        schedule(s, addPlan);

        // the recording plan's row names it beside its picture and offers "End now" and "Delete" a finger can hit;
        // ended, it is listed as completed and its "Delete" removes it
        View end = rowView(list, com.dortavio.camera.R.id.tv_edit);
        assertTrue(((android.widget.TextView) rowView(list, com.dortavio.camera.R.id.tv_record_name)).getText().length() > 0);
        end.performClick();
        // Waits until the first row shows tv_real_time, which marks the row as re-bound after the
        // plan ended.
        CloudStarter.awaitMain(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(com.dortavio.camera.R.id.tv_real_time) != null);
        // state 3 is the value the store holds for an ended plan.
        assertEquals(3, device.durationPlans.get(0).get("state").getAsInt());
        rowView(list, com.dortavio.camera.R.id.tv_delete).performClick();
        CloudStarter.awaitMain(() -> device.durationPlans.isEmpty() && list.getAdapter().getItemCount() == 0);
    }

    /** "Add plan" on the settings page: a one-hour plan from now, saved and listed as recording. */
    private RecyclerView schedule(DurationCloudStrageSettingActivity s, View addPlan) throws Exception {
        // "add plan" opens the plan screen; an hour picked on the length window's Hours wheel (beside Minutes) is
        // saved with the default start (now)
        addPlan.performClick();
        // The plan page is started for a result, and its intent is used to build it here.
        Intent plan = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(DurationCloudPlanActivity.class.getName(), plan.getComponent().getClassName());
        DurationCloudPlanActivity planPage = Robolectric.buildActivity(DurationCloudPlanActivity.class, plan).setup().get();
        View length = planPage.findViewById(com.dortavio.camera.R.id.setting_record_count);
        assertTrue(length.isShown() && length.getHeight() >= 48 * s.getResources().getDisplayMetrics().density);
        length.performClick();
        // Idles so the popup window is attached before it is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View hours = shownWindowView(com.dortavio.camera.R.id.picker_hour);
        View minutes = hours.getRootView().findViewById(com.dortavio.camera.R.id.picker_minute);
        // Equal tops mean the Hours and Minutes wheels sit side by side.
        assertTrue("wheels side by side", hours.getHeight() > 0 && hours.getTop() == minutes.getTop());
        // One row up on the Hours wheel is what yields the 3600-second length checked below.
        drag(hours, 1);
        View done = hours.getRootView().findViewById(com.dortavio.camera.R.id.btn_complete);
        assertTrue(done.isShown() && done.getHeight() >= 48 * s.getResources().getDisplayMetrics().density);
        done.performClick();
        View save = planPage.findViewById(com.dortavio.camera.R.id.btn_setting);
        assertTrue(save.isShown() && save.getHeight() >= 48 * s.getResources().getDisplayMetrics().density);
        Thread.sleep(600); // a tap within 500 ms of the last save is dropped (Utils.isFastClick, wall clock)
        save.performClick();
        // The plan page finishing after save marks the save as done.
        CloudStarter.awaitMain(planPage::isFinishing);

        // The same reload call as after receiving hours, so the new plan is listed.
        s.onActivityResult(8081, 0, null);
        RecyclerView list = s.findViewById(com.dortavio.camera.R.id.recycler);
        CloudStarter.awaitMain(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, device.durationPlans.size());
        // 3600 seconds is the one hour picked on the wheel.
        assertEquals(3600, device.durationPlans.get(0).get("record_duration").getAsInt());
        return list;
    }

    /** A view of the list's first row, shown and a finger's height where it is a button. */
    private static View rowView(RecyclerView list, int id) {
        // Idles first so pending layout and binding run before row 0 is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View v = list.getChildAt(0).findViewById(id);
        assertTrue(v.isShown() && v.getWidth() > 0);
        // Only clickable views must be at least 48 dp tall; plain labels need only be shown with a
        // width.
        if (v.isClickable()) assertTrue(v.getHeight() >= 48 * v.getResources().getDisplayMetrics().density);
        return v;
    }
}

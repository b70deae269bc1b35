/*
 * Robolectric tests that drive reusable picker popups and a slider-verification dialog through
 * clicks and synthetic touches, then check what their listeners receive. setUp builds a fresh
 * resumed Activity before each test, which hosts every popup and dialog. The helpers dispatch
 * single MotionEvents, drag a wheel by whole rows, slide the progress bar, and drain the main
 * looper. A widget is shown and the looper idled before its views are measured or clicked, so
 * posted layout and visibility changes have already run.
 */
package com.bigkoo.popview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.popview.lib.PopWheelView;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.AlarmExistBean;
import com.dortavio.camera.widget.calendar.CalendarUtil;
import com.dortavio.camera.widget.calendar.MCalendarView;
import com.dortavio.camera.widget.calendar.OnDayClickLinstener;
import com.prilalix.views.LineProgressbar;
import com.prilalix.views.PrineToView;
import com.prilalix.views.TimeSelectPop;
import com.prineto.com.OnVerifyListener;
import com.prineto.com.PrineToDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** The reusable pickers (M2) return what the user chose; the slider puzzle (4G live pause) lets only a match pass. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerWidgetsTest {
    /**
     * Rebuilt by setUp before every test, so no popup or dialog outlives its test.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so popups and dialogs have
        // a live window to attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        // Runs only the main-thread tasks that are already due, without moving the clock; delayed
        // work needs idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and the meta state is 0, so each call sends one
        // separate event at a single point.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool after dispatch, so the view must not keep a reference to
        // it.
        event.recycle();
    }

    /** Drags a wheel upwards by the given number of rows (each row is twice the text size). */
    private static void dragUp(PopWheelView wheel, int rows) {
        // With a TEXT_SIZE of 20, a row is 40 px, and a one-row drag moves from y 200 through 180
        // to 160.
        float row = wheel.TEXT_SIZE * 2;
        touch(wheel, MotionEvent.ACTION_DOWN, 10, 200);
        // A halfway move comes before the final one, so the wheel sees the finger travel in two
        // steps and not one jump.
        touch(wheel, MotionEvent.ACTION_MOVE, 10, 200 - row * rows / 2);
        touch(wheel, MotionEvent.ACTION_MOVE, 10, 200 - row * rows);
        touch(wheel, MotionEvent.ACTION_UP, 10, 200 - row * rows);
    }

    @Test
    public void addressPickerReturnsChosenProvinceCityAndDistrict() {
        AddressPopupWindow pop = new AddressPopupWindow(activity, 7);
        String[] chosen = new String[3];
        pop.setOnoptionsSelectListener((province, city, district) -> {
            chosen[0] = province;
            chosen[1] = city;
            chosen[2] = district;
        });
        // Positions 1, 1 and 2 of the three wheels are expected to map to the province, city and
        // district strings asserted below.
        pop.setSelectOptions(1, 1, 2);
        // The submit click calls the listener synchronously, so chosen is filled by the time the
        // assert runs.
        pop.getContentView().findViewById(R.id.btnSubmit).performClick();
        assertArrayEquals(new String[]{"广东省", "深圳市", "宝安区"}, chosen);

        // Moving the province wheel refills the lower wheels from their first entry.
        dragUp((PopWheelView) pop.getContentView().findViewById(R.id.options1), 1);
        pop.getContentView().findViewById(R.id.btnSubmit).performClick();
        assertArrayEquals(new String[]{"浙江省", "杭州市", "上城区"}, chosen);
    }

    @Test
    public void optionsPickerReturnsChosenPositionsWithLinkedLevels() {
        OptionsPopupWindow pop = new OptionsPopupWindow(activity, 18);
        ArrayList<String> level1 = new ArrayList<>(Arrays.asList("A", "B", "C"));
        ArrayList<ArrayList<String>> level2 = new ArrayList<>();
        level2.add(new ArrayList<>(Arrays.asList("a1", "a2")));
        level2.add(new ArrayList<>(Arrays.asList("b1", "b2", "b3")));
        level2.add(new ArrayList<>(Arrays.asList("c1", "c2")));
        // Three first-level entries with second-level lists of 2, 3 and 2 items, linked so the
        // second wheel follows the first.
        pop.setPicker(level1, level2, true);
        int[] chosen = new int[]{-1, -1, -1};
        pop.setOnoptionsSelectListener((o1, o2, o3) -> {
            chosen[0] = o1;
            chosen[1] = o2;
            chosen[2] = o3;
        });

        // shown as the README opens it: OK a finger's size above the wheels, which stand side by side
        pop.showAtLocation(activity.getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
        idle();
        View ok = pop.getContentView().findViewById(R.id.btnSubmit);
        View wheel1 = pop.getContentView().findViewById(R.id.options1);
        // The OK button must be at least 48 dp tall; at density 2 that is 96 px.
        assertTrue(ok.isShown() && ok.getHeight() >= 48 * activity.getResources().getDisplayMetrics().density);
        // Equal tops for the first two wheels show that they are laid out in one row.
        assertTrue(wheel1.getHeight() > 0 && wheel1.getTop() == pop.getContentView().findViewById(R.id.options2).getTop());
        // Only two levels are set, and the third position is expected to come back as 0.
        pop.setSelectOptions(1, 2);
        ok.performClick();
        assertArrayEquals(new int[]{1, 2, 0}, chosen);

        // Dragging the first wheel past the end stops at its last item; the second level follows it.
        dragUp((PopWheelView) pop.getContentView().findViewById(R.id.options1), 3);
        pop.getContentView().findViewById(R.id.btnSubmit).performClick();
        assertArrayEquals(new int[]{2, 0, 0}, chosen);

        // Cancel closes without an answer.
        chosen[0] = -1;
        pop.getContentView().findViewById(R.id.btnCancel).performClick();
        assertEquals(-1, chosen[0]);
    }

    @Test
    public void dayCalendarReturnsTappedDay() {
        TimeSelectPop pop = new TimeSelectPop(activity);
        String[] picked = new String[1];
        pop.setOnDaySelectedListener(new com.dortavio.camera.modules.event.horizontalcalender.ZzHorizontalCalenderView.OnDaySelectedListener() {
            @Override
            public void onSelected(boolean isOtherMonth, int year, int month, int day) {
            }

            @Override
            public void onNewSelected(String timeStamp) {
                picked[0] = timeStamp;
            }
        });
        // Idling after show lets the RecyclerView lay out, so view holders exist for the cells
        // clicked below.
        pop.showAsDropDown(activity.findViewById(android.R.id.content));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView rv = pop.getContentView().findViewById(R.id.rv);
        int count = rv.getAdapter().getItemCount();
        assertTrue(count > 1);

        // The last cell is today, at the strip's end; the one before it is yesterday.
        rv.findViewHolderForAdapterPosition(count - 2).itemView.performClick();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The listener is expected to get yesterday as yyyy-MM-dd text.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(yesterday.getTime()), picked[0]);
        pop.dismiss();
    }

    @Test
    public void monthCalendarMarksAlarmDaysAndReturnsTappedDay() {
        MCalendarView calendar = new MCalendarView(activity, null);
        Calendar today = Calendar.getInstance();
        int year = CalendarUtil.getYear(today);
        int month = CalendarUtil.getMonth(today);
        ConcurrentMap<String, AlarmExistBean.AlarmsForDatesBean> alarms = new ConcurrentHashMap<>();
        // One alarm entry keyed to day 1 of the current month, so only that cell should show the
        // marker dot.
        alarms.put(CalendarUtil.getTimeKey(year, month, 1), new AlarmExistBean.AlarmsForDatesBean());
        calendar.setHadAlarm(alarms);
        int[] picked = new int[3];
        calendar.setOnDayClickLinstener(new OnDayClickLinstener() {
            @Override
            public void onDayClick(int y, int m, int d) {
                picked[0] = y;
                picked[1] = m;
                picked[2] = d;
            }

            @Override
            public void onAllDayClick() {
            }

            @Override
            public void onDayViewDismiss() {
            }
        });
        // Exactly 700 px wide and up to 3000 px tall, so every week row can be laid out and has a
        // view holder.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        calendar.layout(0, 0, 700, calendar.getMeasuredHeight());
        RecyclerView grid = calendar.findViewById(R.id.mRecycler);
        // Weeks start on Monday, so the 1st sits after the previous month's days of its week.
        assertEquals(0, grid.getAdapter().getItemCount() % 7);
        // The weekday value is shifted back one step modulo 7: a value of 1 gives no leading
        // cells, and 0 gives six.
        int lead = (CalendarUtil.getWeekday(year, month, 1) + 6) % 7;
        View first = grid.findViewHolderForAdapterPosition(lead).itemView;
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_day)).getText().toString());
        // The dot is visible because of the alarm entry added for day 1.
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_point).getVisibility());

        first.performClick();
        assertArrayEquals(new int[]{year, month, 1}, picked);
    }

    @Test
    public void sliderPuzzlePassesOnlyWhenThePieceMeetsTheGap() {
        // One-element arrays act as counters the anonymous listener can change.
        int[] succ = new int[1];
        int[] cancel = new int[1];
        PrineToDialog dialog = new PrineToDialog(activity, new OnVerifyListener() {
            @Override
            public void OnVerifySuc() {
                succ[0]++;
            }

            @Override
            public void OnVerifyConcel() {
                cancel[0]++;
            }
        });
        dialog.show();
        idle();
        PrineToView puzzle = dialog.findViewById(R.id.swipe_verify_View);
        // Forces a 300 by 150 px puzzle; the idle that follows lets the layout pass apply it
        // before widths are read.
        puzzle.setLayoutParams(new LinearLayout.LayoutParams(300, 150));
        idle();
        LineProgressbar bar = dialog.findViewById(R.id.progress_bar);
        View result = dialog.findViewById(R.id.rl_verifity_lay);
        assertEquals(300, puzzle.getWidth());
        assertTrue(bar.getWidth() > 0);

        // Released at the start: the piece is far from the gap, the failure shows, then the puzzle resets.
        slide(bar, 0);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals(activity.getString(R.string.verification_code_failed), ((TextView) dialog.findViewById(R.id.tv_verifiy)).getText().toString());
        assertEquals(0, succ[0]);
        // Moves the clock on one second so the delayed reset runs and the result panel hides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, result.getVisibility());

        // Sliding further step by step: exactly one release over the gap passes and closes the dialog.
        int fails = 1;
        // Releases one pixel further on each pass until a release succeeds or the bar's width is
        // reached, waiting a second each time so the puzzle has reset before the next slide.
        for (int x = 1; x <= bar.getWidth() && succ[0] == 0; x++) {
            slide(bar, x);
            // Only a visible result panel without a success counts as a failure.
            if (succ[0] == 0 && result.getVisibility() == View.VISIBLE) {
                fails++;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(1, succ[0]);
        // More than one failure shows that positions beyond the start were also rejected before
        // the match.
        assertTrue(fails > 1);
        // The successful match closes the dialog, and cancel is never reported.
        assertFalse(dialog.isShowing());
        assertEquals(0, cancel[0]);
    }

    private static void slide(LineProgressbar bar, float x) {
        // Down, move and up at one x, with y 5 kept inside the bar's height.
        touch(bar, MotionEvent.ACTION_DOWN, x, 5);
        touch(bar, MotionEvent.ACTION_MOVE, x, 5);
        touch(bar, MotionEvent.ACTION_UP, x, 5);
    }
}

/*
 * A Robolectric test gives AlarmPlanEditAdapter two time spans and a trailing add row, then lays
 * the list out in a RecyclerView at a fixed size. It checks what each row shows and that taps
 * reach the item-click listener with the right position. Measuring and laying out by hand creates
 * the row views without the list needing to be attached to a window or the looper run.
 */
package com.dortavio.camera.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.config.bean.TimeScheduleBean;
import com.dortavio.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The alarm-plan edit list (job G6): each time span is a row with its number, trimmed times and the
 * tags of its record type, and the trailing add row (itemType 1) gets its own layout.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmPlanEditAdapterTest {

    /**
     * Builds a span with only the fields the rows display.
     */
    private static TimeScheduleBean span(String start, String end, int recordType) {
        TimeScheduleBean bean = new TimeScheduleBean();
        bean.setStartTime(start);
        bean.setEndTime(end);
        bean.setRecordType(recordType);
        return bean;
    }

    @Test
    public void rowsShowSpansTagsAndAddRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<TimeScheduleBean> rows = new ArrayList<>();
        // The seconds are dropped on screen, so "08:30:00" shows as 08:30. Record type 1 shows
        // only the ordinary tag.
        rows.add(span("08:30:00", "23:59:59", 1));
        // Record type 3 shows both the ordinary and the event tag.
        rows.add(span("00:00:00", "06:15:30", 3));
        TimeScheduleBean add = new TimeScheduleBean();
        // The add row carries only its item type and no times.
        add.itemType = TimeScheduleBean.ADD_ITEM;
        rows.add(add);

        AlarmPlanEditAdapter adapter = new AlarmPlanEditAdapter(activity, rows);
        int[] edited = {-1};
        // Counts taps on the add button.
        int[] added = {0};
        adapter.setOnItemClickListener(new AlarmPlanEditAdapter.OnItemClickListener() {
            @Override
            public void onEditTimePlanClicked(int position, TimeScheduleBean timeScheduleBean) {
                edited[0] = position;
            }

            @Override
            public void onAddTimePlanClicked() {
                added[0]++;
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Exact specs give the list a known size, so all three rows fit and are created at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);

        assertEquals(3, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("08:30--23:59", ((TextView) first.findViewById(R.id.tv_plan_time)).getText().toString());
        // Numbers count from 1, so the row at position 0 shows 1.
        assertEquals(activity.getString(R.string.tv_time_plan_serialNo) + "1",
                ((TextView) first.findViewById(R.id.tv_plan_serialNo)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_ordinary).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_event).getVisibility());

        View second = list.getChildAt(1);
        assertEquals("00:00--06:15", ((TextView) second.findViewById(R.id.tv_plan_time)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_ordinary).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_event).getVisibility());

        View addRow = list.getChildAt(2);
        // The add row uses its own layout, which has no time view.
        assertEquals(null, addRow.findViewById(R.id.tv_plan_time));
        addRow.findViewById(R.id.btn_add_plan).performClick();
        assertEquals(1, added[0]);

        second.findViewById(R.id.rl_plan_item).performClick();
        // A tap on the second row reports position 1.
        assertEquals(1, edited[0]);
    }
}

/*
 * Holds direct references to the views of the activity_attendance_record layout. These are a title
 * bar with a back button and a title, a CalendarLayout wrapping a CalendarView, a month-day label,
 * a tool row and a RecyclerView. The two inflate overloads turn the layout into a view tree and
 * give it to bind. bind checks all eight children in turn and builds the instance only when each
 * one is present.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dortavio.camera.R;

public final class ActivityAttendanceRecordBinding implements ViewBinding {
    /**
     * bind casts the passed view to LinearLayout, so that must be the layout's top-level view
     * type.
     */
    private final LinearLayout rootView;

    public final RelativeLayout activityBaseTitleRl;

    public final CalendarLayout calendarLayout;

    public final CalendarView calendarView;

    public final ImageView ivBack;

    public final RecyclerView recyclerView;

    public final RelativeLayout rlTool;

    public final TextView tvMonthDay;

    public final TextView tvTitle;

    private ActivityAttendanceRecordBinding(LinearLayout rootView, RelativeLayout activityBaseTitleRl, CalendarLayout calendarLayout, CalendarView calendarView, ImageView ivBack, RecyclerView recyclerView, RelativeLayout rlTool, TextView tvMonthDay, TextView tvTitle) {
        this.rootView = rootView;
        this.activityBaseTitleRl = activityBaseTitleRl;
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.rlTool = rlTool;
        this.tvMonthDay = tvMonthDay;
        this.tvTitle = tvTitle;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAttendanceRecordBinding inflate(LayoutInflater inflater) {
        // The result is detached: with a null parent nothing is attached, and the caller places
        // getRoot() itself.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ActivityAttendanceRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses false so that inflate returns this layout's root, not parent. Attachment happens
        // only through addView below, which needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_attendance_record, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static ActivityAttendanceRecordBinding bind(View view) {
        // i records the ID being looked up. When any lookup returns null, the remaining nested ifs
        // are skipped and the code below reports that ID; for example, a missing calendarView
        // leaves i at R.id.calendarView, and the later IDs are never looked up.
        int i = R.id.activity_base_title_rl;
        RelativeLayout relativeLayout1 = (RelativeLayout)view.findViewById(R.id.activity_base_title_rl);
        if (relativeLayout1 != null) {
            i = R.id.calendarLayout;
            CalendarLayout calendarLayout = (CalendarLayout)view.findViewById(R.id.calendarLayout);
            if (calendarLayout != null) {
                i = R.id.calendarView;
                CalendarView calendarView = (CalendarView)view.findViewById(R.id.calendarView);
                if (calendarView != null) {
                    i = R.id.iv_back;
                    ImageView imageView = (ImageView)view.findViewById(R.id.iv_back);
                    if (imageView != null) {
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
                        if (recyclerView != null) {
                            i = R.id.rl_tool;
                            RelativeLayout relativeLayout2 = (RelativeLayout)view.findViewById(R.id.rl_tool);
                            if (relativeLayout2 != null) {
                                i = R.id.tv_month_day;
                                TextView textView2 = (TextView)view.findViewById(R.id.tv_month_day);
                                if (textView2 != null) {
                                    i = R.id.tv_title;
                                    TextView textView1 = (TextView)view.findViewById(R.id.tv_title);
                                    // The constructor order differs from the numbering of the
                                    // local names: relativeLayout1 is activityBaseTitleRl,
                                    // relativeLayout2 is rlTool, textView2 is tvMonthDay and
                                    // textView1 is tvTitle.
                                    if (textView1 != null)
                                        return new ActivityAttendanceRecordBinding((LinearLayout)view, relativeLayout1, calendarLayout, calendarView, imageView, recyclerView, relativeLayout2, textView2, textView1);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The NullPointerException carries the full resource name of the first absent view.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

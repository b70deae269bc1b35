/*
 * Shows a full-width, focusable popup holding a calendar view inflated from a layout, used to pick
 * a day. setAlarmsDates marks which dates have alarms by handing the calendar a map keyed by
 * formatted date. setTimeFilterChangedLinstener installs the day-click listener on the calendar
 * and keeps it, so that onDismiss can notify the same listener when the popup closes, whatever
 * closed it.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.AlarmExistBean;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.widget.calendar.MCalendarView;
import com.dortavio.camera.widget.calendar.OnDayClickLinstener;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TimeFilterPopWindow extends PopupWindow implements PopupWindow.OnDismissListener{

    private LayoutInflater mInflater;
    Context mContext;

    private View mContentView;

    MCalendarView calendarView;


    public OnDayClickLinstener mCalendarView;

    /**
     * Becomes true on the first setAlarmsDates call, even with an empty list, and is never reset.
     */
    private boolean hadDate = false;

    /**
     * Keyed by the date string in DEFAULT_DATE_FORMAT; a later entry for the same date replaces
     * the earlier one. The calendar receives this same map instance.
     */
    private ConcurrentMap<String, AlarmExistBean.AlarmsForDatesBean> hadAlarmMap = new ConcurrentHashMap<>();

    public boolean hadDate() {
        return hadDate;
    }

    /**
     * 初始化
     */
    public TimeFilterPopWindow(Context context) {
        super(context);
        this.mContext = context;
        mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //设置布局文件
        mContentView = mInflater.inflate(R.layout.dlg_time_filter_pop, null);
        initView(mContentView);
        this.setContentView(mContentView);// 设置View
        DensityUtil.dip2px(context, 240);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.anim_pop_top_to_bottombar);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable();
        this.setBackgroundDrawable(dw);
        // 设置popWindow可获得焦点
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);

        // Returns true for ACTION_OUTSIDE so those events are consumed before the popup's default
        // handling; all other events pass through.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        this.setOnDismissListener(this);

    }

    private void initView(View contentView) {
        calendarView = (MCalendarView) contentView.findViewById(R.id.calendarView);

    }

    public void setAlarmsDates(List<AlarmExistBean.AlarmsForDatesBean> alarmsForDatesBeanList) {
        hadAlarmMap.clear();
        hadDate = true;
        // The list must not be null, because the loop dereferences it.
        for (AlarmExistBean.AlarmsForDatesBean  alarmsForDatesBean : alarmsForDatesBeanList) {
            String date = DateUtil.getStringDateByLong(alarmsForDatesBean.getDate(), DateUtil.DEFAULT_DATE_FORMAT);
            hadAlarmMap.put(date, alarmsForDatesBean);
        }
        calendarView.setHadAlarm(hadAlarmMap);
    }


    /**
     * Until this is called, onDismiss has no listener to notify.
     */
    public void setTimeFilterChangedLinstener(OnDayClickLinstener onDayClickLinstener) {
        calendarView.setOnDayClickLinstener(onDayClickLinstener);
        this.mCalendarView = onDayClickLinstener;
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal, through the listener registered in the constructor.
        if (mCalendarView != null) {
            mCalendarView.onDayViewDismiss();
        }
    }
}

/*
 * Wraps a horizontal calendar strip, inflated from a layout, in a full-width focusable popup with
 * a transparent background. setSelectData and setOnDaySelectedListener pass straight through to
 * the calendar view, so selection state and callbacks live there.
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
import com.dortavio.camera.modules.event.horizontalcalender.ZzHorizontalCalenderView;

public class TimeSelectPop extends PopupWindow {

    Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;
    private ZzHorizontalCalenderView viewZ;

    public TimeSelectPop(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //设置布局文件
        mContentView = mInflater.inflate(R.layout.calender_item, null);
        viewZ = (ZzHorizontalCalenderView) mContentView.findViewById(R.id.calender_view);
        // Colour resource used to mark the selected day.
        viewZ.setDaySelectionColorResId(R.color.style_final_white_text_color);

        this.setContentView(mContentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable();
        this.setBackgroundDrawable(dw);
        // 设置popWindow可获得焦点
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        this.setTouchable(true);

        // Returns true for ACTION_OUTSIDE so those events are consumed before the popup's default
        // handling; other events fall through.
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
    }

    public void setSelectData(String dateStr) {
        // The string is passed on unchanged; its format is whatever the calendar view parses.
        viewZ.setViewData(dateStr);
    }

    public void setOnDaySelectedListener(ZzHorizontalCalenderView.OnDaySelectedListener listener) {
        viewZ.setOnDaySelectedListener(listener);
    }
}

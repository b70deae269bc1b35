/*
 * Small popup menu for one alarm-type entry, offering "delete" and a set-top toggle. The caller
 * attaches a listener and passes the entry through setAlarmsBean, which also picks the toggle's
 * label. A tap on either option first dismisses the popup, then reports the stored entry to the
 * listener. Outside touches close the popup and are consumed.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.AlarmTypeClassifyAllBean;
import com.dortavio.camera.utils.DensityUtil;

public class AlarmTypeWindow extends PopupWindow implements View.OnClickListener {
    Context mContext;
    private View mContentView;
    private LayoutInflater mInflater;
    private OnTouchAlarmTypeListener mListener;
    private TextView tvDel;
    private TextView tvSetTop;
    private AlarmTypeClassifyAllBean.AlarmTypeClassifyBean mAlarmsBean;

    public AlarmTypeWindow(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mInflater = layoutInflater;
        View contentView = layoutInflater.inflate(R.layout.window_alarm_type, null);
        this.mContentView = contentView;
        this.tvSetTop = (TextView) contentView.findViewById(R.id.tv_set_top);
        this.tvDel = (TextView) this.mContentView.findViewById(R.id.tv_del);
        setContentView(this.mContentView);
        // Fixed 140dp width converted to pixels; -2 is WRAP_CONTENT, so the height follows the two
        // options.
        setWidth(DensityUtil.dip2px(context, 140.0f));
        setHeight(-2);
        // The popup gets a non-null, empty background so outside touches and the back key can
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Consuming ACTION_OUTSIDE keeps outside taps from reaching the window behind while the
        // popup dismisses.
        setTouchInterceptor((view, motionEvent) -> {
            return motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE;
        });
        this.tvSetTop.setOnClickListener(this);
        this.tvDel.setOnClickListener(this);
    }

    private String getString(int i) {
        return this.mContext.getString(i);
    }

    /**
     * The popup is dismissed before any dispatch, so it closes even when no entry or listener is
     * set. In that case the tap does nothing else.
     */
    public void onClick(View view) {
        dismiss();
        int id = view.getId();
        if (id != R.id.tv_del) {
            if (id == R.id.tv_set_top && this.mAlarmsBean != null && this.mListener != null) {
                // The same getTop() == 1 test as setAlarmsBean, so the callback always matches the
                // label shown. For example, an entry with top 1 shows the cancel-top label and
                // triggers onSetCancelTopItem.
                if (this.mAlarmsBean.getTop() == 1) {
                    this.mListener.onSetCancelTopItem(this.mAlarmsBean);
                } else {
                    this.mListener.onSetTopItem(this.mAlarmsBean);
                }
            }
        } else if (!(this.mAlarmsBean == null || this.mListener == null)) {
            this.mListener.onDelAlarmByType(this.mAlarmsBean);
        }
    }

    public void setOnTouchAlarmTypeListener(OnTouchAlarmTypeListener onTouchAlarmTypeListener) {
        this.mListener = onTouchAlarmTypeListener;
    }

    /**
     * The argument must be non-null, because getTop() is read at once. Call this before showing
     * the popup so the label and the later click callback use the same entry.
     */
    public void setAlarmsBean(AlarmTypeClassifyAllBean.AlarmTypeClassifyBean alarmTypeClassifyBean) {
        this.mAlarmsBean = alarmTypeClassifyBean;
        if (this.mAlarmsBean.getTop() == 1) {
            this.tvSetTop.setText(getString(R.string.tv_set_cancel_top));
        } else {
            this.tvSetTop.setText(getString(R.string.tv_set_top));
        }
    }

    public interface OnTouchAlarmTypeListener {
        void onDelAlarmByType(AlarmTypeClassifyAllBean.AlarmTypeClassifyBean alarmTypeClassifyBean);

        void onSetCancelTopItem(AlarmTypeClassifyAllBean.AlarmTypeClassifyBean alarmTypeClassifyBean);

        void onSetTopItem(AlarmTypeClassifyAllBean.AlarmTypeClassifyBean alarmTypeClassifyBean);
    }
}

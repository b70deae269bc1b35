/*
 * A popup with a single delete option for one system notice: setCurrentData stores the notice, and
 * a tap on delete dismisses the popup and hands that notice to the registered listener.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.notices.SystemNotice;
import com.dortavio.camera.utils.DensityUtil;

public class DeleteSysMsgWindow extends PopupWindow implements View.OnClickListener {
    private LayoutInflater mInflater;
    private View mContentView;
    private TextView tvDel;
    Context mContext;
    private SystemNotice mDataBean;

    public DeleteSysMsgWindow(Context context) {
        super(context);
        this.mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.window_delete_sys_msg, null);
        tvDel = mContentView.findViewById(R.id.tv_del);
        setContentView(mContentView);

        setWidth(DensityUtil.dip2px(context, 140));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置背景透明
        ColorDrawable dw = new ColorDrawable();
        setBackgroundDrawable(dw);

        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);

        // Only ACTION_OUTSIDE events are consumed by the interceptor; other touches pass through
        // to the popup.
        setTouchInterceptor((v, ev) -> ev.getAction() == MotionEvent.ACTION_OUTSIDE);

        tvDel.setOnClickListener(this);
    }

    /**
     * Null is accepted here, and in that case the click handler skips the callback.
     */
    public void setCurrentData(SystemNotice mDataBean) {
        this.mDataBean = mDataBean;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the popup closes on every tap even when no notice or listener
        // is set.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_del:
                if (mDataBean != null && mListener != null) {
                    mListener.onDelItemClick(mDataBean);
                }
                break;
        }
    }

    public interface OnClickDeleteListener {
        void onDelItemClick(SystemNotice mTag);
    }

    /**
     * A single listener, replaced by each call to the setter.
     */
    private OnClickDeleteListener mListener;

    public void setOnClickDeleteListener(OnClickDeleteListener listener) {
        this.mListener = listener;
    }
}

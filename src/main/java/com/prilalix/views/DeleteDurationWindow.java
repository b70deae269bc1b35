/*
 * A popup menu for one duration plan that offers delete and, for some plan states, an
 * end-recording action. The constructor inflates and configures the popup, and setCurrentData must
 * be called before the popup is shown, because it attaches the plan and decides whether the
 * end-recording option is visible. A tap on either option dismisses the popup and then reports the
 * stored plan to the registered listener.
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
import com.dortavio.camera.bean.durationcloud.DurationPlansBean;
import com.dortavio.camera.utils.DensityUtil;

public class DeleteDurationWindow extends PopupWindow implements View.OnClickListener {
    private LayoutInflater mInflater;
    private View mContentView;
    private TextView tvDel;
    Context mContext;
    private DurationPlansBean.DataBean.PlansBean mDataBean;
    private TextView tvPlayOff;

    public DeleteDurationWindow(Context context) {
        super(context);
        this.mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.window_delete_duration, null);
        tvDel = mContentView.findViewById(R.id.tv_del);
        tvPlayOff = mContentView.findViewById(R.id.tv_play_off);
        setContentView(mContentView);

        setWidth(DensityUtil.dip2px(context, 140));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置背景透明
        ColorDrawable dw = new ColorDrawable();
        setBackgroundDrawable(dw);

        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);

        // The interceptor consumes only ACTION_OUTSIDE events; every other touch returns false and
        // is handled by the popup as usual.
        setTouchInterceptor((v, ev) -> ev.getAction() == MotionEvent.ACTION_OUTSIDE);

        tvDel.setOnClickListener(this);
        tvPlayOff.setOnClickListener(this);
    }

    public void setCurrentData(DurationPlansBean.DataBean.PlansBean mDataBean) {
        this.mDataBean = mDataBean;
        // End recording is offered for state 1, or for state 3 when supplement_state is 0; state 3
        // with supplement_state 1, or any other state, hides it. The argument is dereferenced
        // here, so it must not be null.
        if (mDataBean.getState() == 1 || (mDataBean.getState() == 3 && mDataBean.getSupplement_state() == 0)) {
            tvPlayOff.setVisibility(View.VISIBLE);
        } else {
            tvPlayOff.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the callback is dispatched, so it closes on every tap even
        // when no plan or listener is set.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_del:
                if (mDataBean != null && mListener != null) {
                    mListener.onDelItemClick(mDataBean);
                }
                break;
            case R.id.tv_play_off:
                if (mDataBean != null && mListener != null) {
                    mListener.onFinishRecordingItem(mDataBean);
                }

                break;
        }
    }

    public interface OnClickDeleteListener {
        void onFinishRecordingItem(DurationPlansBean.DataBean.PlansBean mTag);

        void onDelItemClick(DurationPlansBean.DataBean.PlansBean mTag);
    }

    /**
     * This stays null until setOnClickDeleteListener is called, and until then taps only dismiss
     * the popup.
     */
    private OnClickDeleteListener mListener;

    public void setOnClickDeleteListener(OnClickDeleteListener listener) {
        this.mListener = listener;
    }
}

/*
 * Pops up a 120dp-wide menu with three actions: public alarm address, rename and delete. A tap on
 * any of them closes the popup and reports the action to the registered listener as 0, 1 or 2.
 * Focus, outside touches and a transparent background are set up once in the constructor.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.DensityUtil;

public class SetWarnWindow extends PopupWindow implements View.OnClickListener {
    private OnTouchWarnListener mListener;
    Context mContext;
    private int popupWidth;
    private int popupHeight;

    private View mContentView;
    private LayoutInflater mInflater;

    private TextView tvPublicWarn, tvResetName, tvDel;

    public SetWarnWindow(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.window_set_warn, null);

        tvPublicWarn = (TextView) mContentView.findViewById(R.id.tv_public_warn);
        tvResetName = (TextView) mContentView.findViewById(R.id.tv_reset_name);
        tvDel = (TextView) mContentView.findViewById(R.id.tv_del);

        this.setContentView(mContentView);
        popupWidth = DensityUtil.dip2px(mContext, 120);
        this.setWidth(popupWidth);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A ColorDrawable with no color set is transparent, so the popup gets a background without
        // drawing one.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // Only ACTION_OUTSIDE events are consumed here, before the popup handles them; all other
        // touches pass through.
        this.setTouchInterceptor((v, event) -> {
            return event.getAction() == MotionEvent.ACTION_OUTSIDE;
        });

        // 设置点击事件
        tvPublicWarn.setOnClickListener(this);
        tvResetName.setOnClickListener(this);
        tvDel.setOnClickListener(this);
    }

    public int getPopupHeight() {
        return popupHeight;
    }

    public int getPopupWidth() {
        return popupWidth;
    }

    @Override
    public void onClick(View v) {
        // The popup closes on any tap, even when no listener is set.
        dismiss();
        if (mListener == null) {
            return;
        }
        int id = v.getId();
        // 0 is the public alarm address, 1 rename and 2 delete; any other id reports nothing.
        switch (id) {
            case R.id.tv_public_warn://公开报警地址
                mListener.onTouchWarnAction(0);
                break;
            case R.id.tv_reset_name://重命名
                mListener.onTouchWarnAction(1);
                break;
            case R.id.tv_del:
                mListener.onTouchWarnAction(2);
                break;
        }
    }

    public void setOnTouchWarnListener(OnTouchWarnListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the code of the tapped action, 0, 1 or 2.
     */
    public interface OnTouchWarnListener {
        void onTouchWarnAction(int position);
    }

}

/*
 * A small popup that offers three playback speeds as text views. setPlaySpeed highlights the
 * current choice in one color and paints the others white. A click on any option dismisses the
 * popup and, when a listener is set, reports the option's speed code. The size is fixed in dp,
 * converted to pixels, and exposed through getters so callers can position the popup before
 * showing it.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.DensityUtil;

/**
 * 播放速度选择
 */
public class SpeedAdjustPopWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Speed codes accepted by setPlaySpeed and passed to OnPlaySpeedChangedListener.
     */
    public static int SPEED_0_5X = 0;
    public static int SPEED_1X = 1;
    public static int SPEED_2X = 2;

    private OnPlaySpeedChangedListener mListener;

    Context mContext;
    private int popupWidth;
    private int popupHeight;
    private LayoutInflater mInflater;
    private View mContentView;

    private TextView tv2x;
    private TextView tv1x;
    private TextView tv05x;

    public SpeedAdjustPopWindow(Context context) {
        super(context);
        this.mContext = context;

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the popup's size comes from setWidth and setHeight below,
        // not from the layout root.
        mContentView = mInflater.inflate(R.layout.play_speed_adjust_pop, null);

        tv2x = (TextView) mContentView.findViewById(R.id.tv_2x);
        tv1x = (TextView) mContentView.findViewById(R.id.tv_1x);
        tv05x = (TextView) mContentView.findViewById(R.id.tv_0_5x);

        setContentView(mContentView);

        // 设置PopupWindow的背景
        setBackgroundDrawable(new ColorDrawable());
        // 设置PopupWindow是否能响应外部点击事件
        setFocusable(true);
        setOutsideTouchable(true);
        // 设置PopupWindow是否能响应点击事件
        setTouchable(true);
        // ACTION_OUTSIDE is consumed here, so it never reaches the popup's own outside-touch
        // handling; every other event passes through.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 如果PopupWindow获得焦点，并且显示在屏幕上的时候，点击PopupWindow外部区域
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

        // 56 by 74 dp, converted to pixels for the current display.
        popupWidth = DensityUtil.dip2px(mContext,56);
        popupHeight = DensityUtil.dip2px(mContext,74);
        this.setWidth(popupWidth);
        this.setHeight(popupHeight);

        tv2x.setOnClickListener(this);
        tv1x.setOnClickListener(this);
        tv05x.setOnClickListener(this);
    }


    /**
     * A code matching none of the three constants leaves all colors unchanged.
     */
    public void setPlaySpeed(int playSpeed) {
        if (playSpeed == SPEED_2X) {
            tv2x.setTextColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            tv1x.setTextColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
            tv05x.setTextColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
        } else if (playSpeed == SPEED_1X){
            tv2x.setTextColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
            tv1x.setTextColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            tv05x.setTextColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
        } else if (playSpeed == SPEED_0_5X){
            tv2x.setTextColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
            tv1x.setTextColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
            tv05x.setTextColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
        }
    }

    public int getPopupHeight() {
        return popupHeight;
    }

    public int getPopupWidth() {
        return popupWidth;
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the listener check, so a click closes the popup even when
        // nobody listens.
        dismiss();
        if (mListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_2x:
                mListener.onPlaySpeedChanged(SPEED_2X);
                break;
            case R.id.tv_1x:
                mListener.onPlaySpeedChanged(SPEED_1X);
                break;
            case R.id.tv_0_5x:
                mListener.onPlaySpeedChanged(SPEED_0_5X);
                break;
        }
    }

    public void setOnPlaySpeedChangedListener(OnPlaySpeedChangedListener listener) {
        this.mListener = listener;
    }

    public interface OnPlaySpeedChangedListener {
        /**
         * 播放速度改变回调
         */
        void onPlaySpeedChanged(int newPlaySpeed);
    }
}

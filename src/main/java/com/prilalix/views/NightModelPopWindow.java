/*
 * Popup that offers three night modes, auto, on and off, as text items. A tap dismisses the popup
 * and then hands the matching string to the registered listener. Before the popup is shown,
 * setCurrentModel can highlight one of the same three strings.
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

public class NightModelPopWindow extends PopupWindow implements View.OnClickListener {
    Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;

    private TextView tvNightAuto;
    private TextView tvNightOn;
    private TextView tvNightOff;

    /**
     * Optional; with none set, taps only dismiss the popup.
     */
    private OnNightModelChangeLinstener mLinstener;

    public NightModelPopWindow(Context context) {
        super(context);
        mContext = context;

        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.night_window,null);
        tvNightAuto = (TextView) mContentView.findViewById(R.id.tv_night_auto);
        tvNightOn = (TextView) mContentView.findViewById(R.id.tv_night_on);
        tvNightOff = (TextView) mContentView.findViewById(R.id.tv_night_off);

        setContentView(mContentView);
        // The size is fixed in dp and converted to pixels, so the layout must fit within 80 by 100
        // dp.
        int width = DensityUtil.dip2px(mContext, 80);
        int height = DensityUtil.dip2px(mContext, 100);

        setWidth(width);
        setHeight(height);

        tvNightAuto.setOnClickListener(this);
        tvNightOn.setOnClickListener(this);
        tvNightOff.setOnClickListener(this);

        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        // Outside touches are enabled, while the interceptor consumes ACTION_OUTSIDE events and
        // passes every other event on to the content.
        setOutsideTouchable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }

                return false;
            }
        });
    }



    public interface OnNightModelChangeLinstener {
        void onNightModelChanged(String nightModel);
    }

    public void setNightModelChangeLinstener(OnNightModelChangeLinstener linstener) {
        this.mLinstener = linstener;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the popup closes even without a listener and before the callback
        // runs.
        dismiss();
        if (mLinstener == null) {
            return;
        }
        // Each item id maps to the same string setCurrentModel accepts; any other id reports
        // nothing.
        switch (v.getId()) {
            case R.id.tv_night_auto:
                mLinstener.onNightModelChanged("auto");
                break;
            case R.id.tv_night_on:
                mLinstener.onNightModelChanged("on");
                break;
            case R.id.tv_night_off:
                mLinstener.onNightModelChanged("off");
                break;
            default:
                break;
        }
    }

    /**
     * Colors the chosen mode blue and the other two gray, e.g. auto makes only tvNightAuto blue.
     * An unknown or null model leaves all colors as they were.
     */
    public void setCurrentModel(String model) {
        if ("off".equals(model)) {
            tvNightAuto.setTextColor(ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
            tvNightOn.setTextColor(ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
            tvNightOff.setTextColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
        } else if ("auto".equals(model)) {
            tvNightAuto.setTextColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            tvNightOn.setTextColor(ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
            tvNightOff.setTextColor(ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
        } else if ("on".equals(model)) {
            tvNightAuto.setTextColor(ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
            tvNightOn.setTextColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            tvNightOff.setTextColor(ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
        }
    }
}

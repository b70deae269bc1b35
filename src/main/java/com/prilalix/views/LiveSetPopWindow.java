/*
 * Shows a full-width popup, as tall as its content, with three setting rows over a gray
 * background: a phone row, an install switch and an eye-model row. The popup takes focus and
 * watches outside touches. Its touch interceptor swallows touches reported as outside, so they
 * skip the popup's default outside handling. The companion binding class fills the row fields and
 * sends their clicks to onClick.
 */
package com.prilalix.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.LogUtil;

public class LiveSetPopWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    @BindView(R.id.set_phone)
    SettingItemView setPhone;
    @BindView(R.id.dev_install)
    SettingItemSwitch devInstall;
    @BindView(R.id.dev_model_eye)
    SettingItemView devModelEye;

    /**
     * Must be an Activity whenever setBackgroundAlpha runs, because that method casts it.
     */
    Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;
    private DevicesBean mData;


    public LiveSetPopWindow(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_live_set_window, null);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.live_set_pop_style);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(mContext, R.color.style_gray_2_text_color));
        setBackgroundDrawable(dw);

        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.i("AlarmsDevFilterPopWindow", "setTouchInterceptor : " + (event.getAction() == MotionEvent.ACTION_OUTSIDE));
                // Returning true consumes ACTION_OUTSIDE, so a tap outside never reaches the
                // popup's default handling, which would dismiss it. Every other event returns
                // false and passes through.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        setOnDismissListener(this);
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // Adjusts the host Activity's whole window. An alpha of 1.0 is opaque and 0.5 is half
        // transparent. The attributes object is changed in place, and passing it back to
        // setAttributes is what applies it.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        ((Activity) mContext).getWindow().
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }


    @Override
    public void onDismiss() {

    }

    @OnClick({R.id.dev_install, R.id.dev_model_eye, R.id.set_phone})
    public void onClick(View view) {
        view.getId();
    }
}

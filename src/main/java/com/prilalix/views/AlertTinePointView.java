/*
 * Compound view with four dot images for alert times of 15, 30, 45 and 60 seconds, inflated
 * through data binding. The binding's presenter is an AlertTimeListener that passes setAlertTime
 * on to the listener given to setListener. That forwarding leaves the dots alone; they change only
 * through setDefultTime.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dortavio.camera.R;
import com.dortavio.camera.databinding.ViewAlertTinePointBinding;

public class AlertTinePointView extends LinearLayout {
    ViewAlertTinePointBinding mBind;
    AlertTimePointListener mListener;

    public AlertTinePointView(Context context) {
        this(context, null);
    }

    public AlertTinePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the binding layout and attaches it to this LinearLayout as its children.
        mBind = ViewAlertTinePointBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mBind.setPresenter(new AlertTimeListener());
    }

    public void setListener(AlertTimePointListener listener) {
        mListener = listener;
    }

    /**
     * Each accepted value shows the pressed image on one dot and the plain image on the other
     * three; for example 30 highlights only the second dot. Any other value leaves all four images
     * as they were.
     */
    public void setDefultTime(int time) {
        switch (time) {
            case 15:
                mBind.iv15sView.setImageResource(R.mipmap.set_firmware_img_dot_pre);
                mBind.iv30sView.setImageResource(R.mipmap.set_firmware_img_dot);
                mBind.iv45sView.setImageResource(R.mipmap.set_firmware_img_dot);
                mBind.iv60sView.setImageResource(R.mipmap.set_firmware_img_dot);
                break;
            case 30:
                mBind.iv15sView.setImageResource(R.mipmap.set_firmware_img_dot);
                mBind.iv30sView.setImageResource(R.mipmap.set_firmware_img_dot_pre);
                mBind.iv45sView.setImageResource(R.mipmap.set_firmware_img_dot);
                mBind.iv60sView.setImageResource(R.mipmap.set_firmware_img_dot);
                break;
            case 45:
                mBind.iv15sView.setImageResource(R.mipmap.set_firmware_img_dot);
                mBind.iv30sView.setImageResource(R.mipmap.set_firmware_img_dot);
                mBind.iv45sView.setImageResource(R.mipmap.set_firmware_img_dot_pre);
                mBind.iv60sView.setImageResource(R.mipmap.set_firmware_img_dot);
                break;
            case 60:
                mBind.iv15sView.setImageResource(R.mipmap.set_firmware_img_dot);
                mBind.iv30sView.setImageResource(R.mipmap.set_firmware_img_dot);
                mBind.iv45sView.setImageResource(R.mipmap.set_firmware_img_dot);
                mBind.iv60sView.setImageResource(R.mipmap.set_firmware_img_dot_pre);
                break;
        }
    }


    public interface AlertTimePointListener {
        void setAlertTime(int time);
    }

    /**
     * Reads mListener at call time, so taps before setListener are dropped and a later setListener
     * takes effect without rebinding.
     */
    public class AlertTimeListener implements AlertTimePointListener {

        @Override
        public void setAlertTime(int time) {
            if (mListener != null) {
                mListener.setAlertTime(time);
            }
        }
    }
}

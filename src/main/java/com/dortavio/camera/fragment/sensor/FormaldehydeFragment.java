/*
 * Shows one formaldehyde reading taken from the fragment arguments under the key "qqq". The value
 * is sorted into two levels at 0.07, which sets the background, number and texts and reports the
 * level through QCallBackTipListener. The arguments must be set, and setQTipListener must be
 * called before the view is created, because setText calls the listener without a check.
 */
package com.dortavio.camera.fragment.sensor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.LogUtil;

/**
 * 甲醛
 */
public class FormaldehydeFragment extends Fragment {

    private View view;
    private RelativeLayout rlFh;
    private TextView qNumber, qText, qtip;
    /**
     * Receives the level code (1 or 2) each time the display is updated.
     */
    QCallBackTipListener qCallBackTipListener;

    public interface QCallBackTipListener {
        void sendQTip(int code);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_formaldehyde, null);
            rlFh = (RelativeLayout) view.findViewById(R.id.rl_fh);
            qNumber = (TextView) view.findViewById(R.id.q_number);
            qText = (TextView) view.findViewById(R.id.q_text);
            qtip = (TextView) view.findViewById(R.id.q_tip);

            Bundle bundle = getArguments();
            // Bundle.getFloat returns 0 when the key is absent, which shows as level 1.
            float k = bundle.getFloat("qqq");

            LogUtil.i("qqq", k);
            setQlevel(k);
        }
        // The cached view may still be attached to an earlier parent, so it is detached first;
        // adding a view that already has a parent throws.
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) {
            p.removeView(view);
        }

        return view;
    }

    public void setQlevel(float k) {

        // For example, 0.05 gives level 1 with the qualified background, while 0.07 or more, such
        // as 0.12, gives level 2.
        if (k < 0.07) {
                setText(k,1);
        } else {
            setText(k,2);
        }


    }

    public void setText(float k, int index) {
        switch (index) {
            // Index 0 leaves the display and listener untouched.
            case 0:

                break;
            case 1:
                rlFh.setBackgroundResource(R.mipmap.live_methanal_img_qualified);
                qNumber.setText(String.valueOf(k));
                qText.setText(getString(R.string.sensor_q_1));
                qtip.setText(R.string.sensor_q2);
                qCallBackTipListener.sendQTip(1);
                break;
            case 2:
                rlFh.setBackgroundResource(R.mipmap.live_methanal_img_disqualified);
                qNumber.setText(String.valueOf(k));
                qText.setText(getString(R.string.sensor_q_2));
                qtip.setText(R.string.sensor_q1);
                qCallBackTipListener.sendQTip(2);
                break;
            default:
                break;
        }
    }

    public void setQTipListener(QCallBackTipListener qcb) {
        qCallBackTipListener = qcb;
    }
}

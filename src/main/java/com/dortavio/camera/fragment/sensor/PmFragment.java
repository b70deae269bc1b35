/*
 * Shows one sensor reading from the fragment arguments: "fmValue" is the value, "pointType" picks
 * the kind and "online" marks device state. Type 1 is shown as PM2.5 in six bands and reported
 * through PmCallBackTipListener; type 4 is shown in two formaldehyde levels and reported through
 * QCallBackTipListener. Unlike the view, which is inflated only once, the arguments are re-read
 * and the display refreshed on every onCreateView. When online is 0, the level is still computed,
 * then the background is replaced by the offline image and code 0 is reported. The exact value
 * -500000 clears every field instead of showing a level.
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

public class PmFragment extends Fragment {
    private View view;
    RelativeLayout rlPm;
    TextView pmNumber, pmText, pmTip, pmUnit;
    PmCallBackTipListener pmCallBackTip;
    QCallBackTipListener qCallBackTipListener;
    float value;
    /**
     * Defaults to 1, and is overwritten only when arguments exist.
     */
    int online =1;
    int pointType=1;

    public interface PmCallBackTipListener {
        void sendPmTip(int code);
    }

    public interface QCallBackTipListener {
        void sendQTip(int code);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_pm, null);
            pmNumber = (TextView) view.findViewById(R.id.pm_number);
            pmText = (TextView) view.findViewById(R.id.pm_text);
            pmTip = (TextView) view.findViewById(R.id.pm_tip);
            rlPm = (RelativeLayout) view.findViewById(R.id.rl_pm);
            pmUnit = (TextView) view.findViewById(R.id.pm_unit);
        }

        Bundle bundle = getArguments();
        if (bundle !=null) {
            value = bundle.getFloat("fmValue");
            // When arguments exist but hold no "pointType", it becomes 0, so neither branch below
            // runs and the texts keep their last content.
            pointType = bundle.getInt("pointType",0);
            online = bundle.getInt("online",1);
        }
        // Any other pointType leaves the unit and readings untouched.
        if (pointType == 1) {
            pmUnit.setText("PM2.5(μg/m³)");
            setLevel(value);
        } else if (pointType == 4) {
            pmUnit.setText(getString(R.string.sensor_qcn));
            setQlevel(value);
        }


        // The cached view is detached from any earlier parent, because re-adding a view that still
        // has a parent throws.
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) {
            p.removeView(view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The cached view is kept, so a later onCreateView reuses it.
        super.onDestroyView();
    }

    public void setLevel(float k) {

        // Exact equality with -500000 selects the cleared display.
        if (k == -500000) {
            setText(k, 0);
        } else if (0 <= k && k < 35) {
            setText(k, 1);
        } else if (35 <= k && k < 75) {
            setText(k, 2);
        } else if (75 <= k && k < 115) {
            setText(k, 3);
        } else if (115 <= k && k < 150) {
            setText(k, 4);
        } else if (150 <= k && k <= 250) {
            setText(k, 5);
        } else if (k > 250) {
            setText(k, 6);
        }
        // Runs after the level is shown, so when offline the number and texts stay but the
        // background is overwritten. The listener then gets the level code followed by 0.
        if (online == 0) {
            if (k == -500000) {
                setText(k, 0);
            } else {
                rlPm.setBackgroundResource(R.mipmap.live_pm_img_offline);
                if (pmCallBackTip != null) {
                    pmCallBackTip.sendPmTip(0);
                }
            }
        }
    }

    public void setText(float k, int index) {
        switch (index) {
            case 0:
                // Index 0 blanks the number, description, tip and unit, and shows the found
                // background.
                pmNumber.setText("");
                pmText.setText("");
                rlPm.setBackgroundResource(R.mipmap.live_pm_img_found);
                pmTip.setText("");
                pmUnit.setText("");
                if (pmCallBackTip != null) {
                    pmCallBackTip.sendPmTip(0);
                }
                break;
            case 1:
                initData(k, getString(R.string.sensor_pm_1), R.mipmap.live_pm_img_good, R.string.senesor_pm_1, 1);
                break;
            case 2:
                initData(k, getString(R.string.sensor_pm_2), R.mipmap.live_pm_img_fine, R.string.senesor_pm_2, 2);
                break;
            case 3:
                initData(k, getString(R.string.sensor_pm_3), R.mipmap.live_pm_img_mild, R.string.senesor_pm_3, 3);
                break;
            case 4:
                initData(k, getString(R.string.sensor_pm_4), R.mipmap.live_pm_img_moderate, R.string.senesor_pm_4, 4);
                break;
            case 5:
                initData(k, getString(R.string.sensor_pm_5), R.mipmap.live_pm_img_severe, R.string.senesor_pm_5, 5);
                break;
            case 6:
                initData(k, getString(R.string.sensor_pm_6), R.mipmap.live_pm_img_badly, R.string.senesor_pm_6, 6);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by levels 1 to 6: it shows the number, description, background and tip, then reports
     * the level code if a listener is set.
     */
    private void initData(float k, String desc, int drawble, int tipString, int resultCode) {
        pmNumber.setText(String.valueOf(k));
        pmText.setText(desc);
        rlPm.setBackgroundResource(drawble);
        pmTip.setText(tipString);
        if (pmCallBackTip != null) {
            pmCallBackTip.sendPmTip(resultCode);
        }
    }

    public void setPmTipListener(PmCallBackTipListener cb) {
        pmCallBackTip = cb;
    }

    public void setQlevel(float k) {

        // For example, 0.05 gives level 1 and 0.07 gives level 2; -500000 clears the display.
        if (k == -500000) {
            setQCText(k, 0);
        } else if (k < 0.07) {
            setQCText(k, 1);
        } else {
            setQCText(k, 2);
        }
        if (online == 0) {
            // In this branch the PM clearing path runs, so pmCallBackTip rather than
            // qCallBackTipListener receives code 0.
            if (k == -500000) {
                setText(k, 0);
            } else {
                rlPm.setBackgroundResource(R.mipmap.live_pm_img_offline);
                if (qCallBackTipListener != null) {
                    qCallBackTipListener.sendQTip(0);
                }
            }
        }

    }

    /**
     * Every case calls qCallBackTipListener directly, so setQTipListener must be called before a
     * type 4 reading is shown.
     */
    public void setQCText(float k, int index) {
        switch (index) {
            case 0:
                pmNumber.setText("");
                pmText.setText("");
                rlPm.setBackgroundResource(R.mipmap.live_pm_img_found);
                pmTip.setText("");
                pmUnit.setText("");
                qCallBackTipListener.sendQTip(0);
                break;
            case 1:
                rlPm.setBackgroundResource(R.mipmap.live_methanal_img_qualified);
                pmNumber.setText(String.valueOf(k));
                pmText.setText(getString(R.string.sensor_q_1));
                pmTip.setText(R.string.sensor_q2);
                qCallBackTipListener.sendQTip(1);
                break;
            case 2:
                rlPm.setBackgroundResource(R.mipmap.live_methanal_img_disqualified);
                pmNumber.setText(String.valueOf(k));
                pmText.setText(getString(R.string.sensor_q_2));
                pmTip.setText(R.string.sensor_q1);
                qCallBackTipListener.sendQTip(2);
                break;
            default:
                break;
        }
    }
    public void setQTipListener(QCallBackTipListener q) {
        qCallBackTipListener = q;
    }
}

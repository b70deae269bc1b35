/*
 * Shows a temperature and humidity reading, picks one of 25 comfort tips for the pair, and reports
 * the chosen level to an optional listener. onCreateView reads the readings and an online flag
 * from the arguments and passes them to setWSLevel. setWSLevel turns the pair into a level,
 * setText maps that level to a string resource, and setUiData or setUiSpecial write the views and
 * notify the listener. The value -500000 marks a reading as missing. setWSLevel writes to views,
 * so onCreateView must have inflated the layout before it is called.
 */
package com.dortavio.camera.fragment.sensor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.LogUtil;

public class TemperatureFragment extends Fragment {
    private TextView tvWText,tvSText,tvWSTip,wUnit,sUnit;
    private RelativeLayout temTip;
    /**
     * Inflated once and kept for the fragment's life, so repeated onCreateView calls reuse the
     * same view tree.
     */
    private View view;
    /**
     * Last temperature and humidity taken from the arguments; they stay 0 when no arguments are
     * set.
     */
    float wd,sd;
    //0离线 1在线
    int online=1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates the layout and looks up the views; later calls reuse the
        // cached tree and references.
        if (view==null){
            view = inflater.inflate(R.layout.fragment_temperature, null);
            tvWText = view.findViewById(R.id.w_text);
            tvSText = view.findViewById(R.id.s_text);
            tvWSTip = view.findViewById(R.id.ws_tip);
            temTip = view.findViewById(R.id.tem_tip);
            wUnit = view.findViewById(R.id.w_unit);
            sUnit = view.findViewById(R.id.s_unit);

        }
        Bundle arguments = getArguments();
        if(arguments!=null) {
            // Bundle.getFloat yields 0 for an absent key, so a missing key reads as 0 rather than
            // as the missing-reading sentinel.
            wd = arguments.getFloat("wd");
            sd = arguments.getFloat("sd");
            LogUtil.i("sdadsadasda",wd+",,,"+sd);
            // Treated as online when the key is absent.
            online =  arguments.getInt("online",1);
        }
        setWSLevel(wd,sd);

        // The cached view can still be attached to the container from an earlier pass; detaching
        // it lets it be added again without the already-has-a-parent error.
        ViewGroup vp = (ViewGroup)view.getParent();
        if (vp != null) {
            vp.removeView(view);
        }
        return view;
    }

    // 刷新 温度和湿度
    public void setWSLevel(float wd, float sd) {
        // The sentinel checks come before any range check, so a missing reading never falls into a
        // comfort band.
        if (wd == -500000f && sd == -500000f) {
            // 没有温度和湿度
            setText(wd, sd, 0);
        } else if (wd != -500000f && sd == -500000f) {
            // 只有温度
            setUiSpecial(wd, sd, 0, "", 1);
        } else if (wd == -500000f && sd != -50000f) {
            // 只有湿度
            setUiSpecial(wd, sd, 0, "", 0);
        } else if (wd <= 5 && 0 <= sd && sd < 20) {
            // Levels 1–25 cross five temperature bands (up to 5, 5–18, 18–28, above 28 to 35, 35
            // and up) with five humidity bands (0–20, 20–40, 40–60, 60–90, 90 and up), giving
            // level = 5 × temperature band + humidity band + 1. Branches run in order, so a shared
            // boundary takes the earlier band: wd=5, sd=45 gives level 3, and wd=35, sd=95 gives
            // level 20.
            setText(wd, sd, 1);
        } else if (wd <= 5 && 20 <= sd && sd < 40) {
            setText(wd, sd, 2);
        } else if (wd <= 5 && 40 <= sd && sd < 60) {
            setText(wd, sd, 3);
        } else if (wd <= 5 && 60 <= sd && sd < 90) {
            setText(wd, sd, 4);
        } else if (wd <= 5 && 90 <= sd) {
            setText(wd, sd, 5);
        } else if (5 <= wd && wd <= 18 && 0 <= sd && sd < 20) {
            setText(wd, sd, 6);
        } else if (5 <= wd && wd <= 18 && 20 <= sd && sd < 40) {
            setText(wd, sd, 7);
        } else if (5 <= wd && wd <= 18 && 40 <= sd && sd < 60) {
            setText(wd, sd, 8);
        } else if (5 <= wd && wd <= 18 && 60 <= sd && sd < 90) {
            setText(wd, sd, 9);
        } else if (5 <= wd && wd <= 18 && 90 <= sd) {
            setText(wd, sd, 10);
        } else if (18 <= wd && wd <= 28 && 0 <= sd && sd < 20) {
            setText(wd, sd, 11);
        } else if (18 <= wd && wd <= 28 && 20 <= sd && sd < 40) {
            setText(wd, sd, 12);
        } else if (18 <= wd && wd <= 28 && 40 <= sd && sd < 60) {
            setText(wd, sd, 13);
        } else if (18 <= wd && wd <= 28 && 60 <= sd && sd < 90) {
            setText(wd, sd, 14);
        } else if (18 <= wd && wd <= 28 && 90 <= sd) {
            setText(wd, sd, 15);
        } else if (28 < wd && wd <= 35 && 0 <= sd && sd < 20) {
            setText(wd, sd, 16);
        } else if (28 < wd && wd <= 35 && 20 <= sd && sd < 40) {
            setText(wd, sd, 17);
        } else if (28 < wd && wd <= 35 && 40 <= sd && sd < 60) {
            setText(wd, sd, 18);
        } else if (28 < wd && wd <= 35 && 60 <= sd && sd < 90) {
            setText(wd, sd, 19);
        } else if (28 < wd && wd <= 35 && 90 <= sd) {
            setText(wd, sd, 20);
        } else if (35 <= wd && 0 <= sd && sd < 20) {
            setText(wd, sd, 21);
        } else if (35 <= wd && 20 <= sd && sd < 40) {
            setText(wd, sd, 22);
        } else if (35 <= wd && 40 <= sd && sd < 60) {
            setText(wd, sd, 23);
        } else if (35 <= wd && 60 <= sd && sd < 90) {
            setText(wd, sd, 24);
        } else if (35 <= wd && 90 <= sd) {
            // A pair that matches none of the branches, such as sd below 0, leaves the views as
            // they were and sends no level.
            setText(wd, sd, 25);
        }
        // Offline status is applied after the level has been shown and reported. The background
        // switches to the offline image and the listener gets a second call with 0, which is the
        // value it ends on.
        if (online==0){
            // With both readings missing, the cleared no-data state is set again instead of the
            // offline image.
            if (wd == -500000f && sd == -500000f) {
                // 没有温度和湿度
                setText(wd, sd, 0);
            } else {
                temTip.setBackgroundResource(R.mipmap.live_pm_img_offline);
                if (wsCallBackTipListener!=null)
                    wsCallBackTipListener.sendWSTip(0);
            }
        }
    }

    /**
     * Level n maps to sensor_wR_C, where R = (n−1)/5 + 1 and C = (n−1)%5 + 1; for example, level
     * 13 gives sensor_w3_3. Level 0 shows an empty tip, and values outside 0–25 change nothing.
     */
    public void setText(float wd,float sd,int tip){
        switch (tip){
            case 0:
                setUiData(wd,sd,0,"");
                break;
            case 1:
                setUiData(wd,sd,1,getString(R.string.sensor_w1_1));
                break;
            case 2:
                setUiData(wd,sd,2,getString(R.string.sensor_w1_2));
                break;
            case 3:
                setUiData(wd,sd,3,getString(R.string.sensor_w1_3));
                break;
            case 4:
                setUiData(wd,sd,4,getString(R.string.sensor_w1_4));
                break;
            case 5:
                setUiData(wd,sd,5,getString(R.string.sensor_w1_5));
                break;
            case 6:
                setUiData(wd,sd,6,getString(R.string.sensor_w2_1));
                break;
            case 7:
                setUiData(wd,sd,7,getString(R.string.sensor_w2_2));
                break;
            case 8:
                setUiData(wd,sd,8,getString(R.string.sensor_w2_3));
                break;
            case 9:
                setUiData(wd,sd,9,getString(R.string.sensor_w2_4));
                break;
            case 10:
                setUiData(wd,sd,10,getString(R.string.sensor_w2_5));
                break;
            case 11:
                setUiData(wd,sd,11,getString(R.string.sensor_w3_1));
                break;
            case 12:
                setUiData(wd,sd,12,getString(R.string.sensor_w3_2));
                break;
            case 13:
                setUiData(wd,sd,13,getString(R.string.sensor_w3_3));
                break;
            case 14:
                setUiData(wd,sd,14,getString(R.string.sensor_w3_4));
                break;
            case 15:
                setUiData(wd,sd,15,getString(R.string.sensor_w3_5));
                break;
            case 16:
                setUiData(wd,sd,16,getString(R.string.sensor_w4_1));
                break;
            case 17:
                setUiData(wd,sd,17,getString(R.string.sensor_w4_2));
                break;
            case 18:
                setUiData(wd,sd,18,getString(R.string.sensor_w4_3));
                break;
            case 19:
                setUiData(wd,sd,19,getString(R.string.sensor_w4_4));
                break;
            case 20:
                setUiData(wd,sd,20,getString(R.string.sensor_w4_5));
                break;
            case 21:
                setUiData(wd,sd,21,getString(R.string.sensor_w5_1));
                break;
            case 22:
                setUiData(wd,sd,22,getString(R.string.sensor_w5_2));
                break;
            case 23:
                setUiData(wd,sd,23,getString(R.string.sensor_w5_3));
                break;
            case 24:
                setUiData(wd,sd,24,getString(R.string.sensor_w5_4));
                break;
            case 25:
                setUiData(wd,sd,25,getString(R.string.sensor_w5_5));
                break;
        }
    }

    /**--------------------------water&temperature 设置的温度、湿度 提示语句 start----------------**/
    private void setUiSpecial(float wd, float sd,int level,String tipString,int type){
        // Type 1 means only the temperature exists, and the missing reading is shown as a slash.
        // setWSLevel passes level 0, so the listener hears that no comfort level applies.
        if (type==1){// 只有温度
            tvWText.setText(String.valueOf(wd)); // 显示温度值
            tvSText.setText("/");
        }else { // 只有湿度
            tvWText.setText("/");
            tvSText.setText(String.valueOf(sd));
        }
        tvWSTip.setText(tipString);//提示文本
        if (wsCallBackTipListener!=null)
            wsCallBackTipListener.sendWSTip(level);
    }

    // 有温度湿度
    private void setUiData(float wd,float sd,int level, String tips){
        // Level 0 is the no-data state. It clears both values, the tip and both unit labels, and
        // sets the tip area to its live_pm_img_found background.
        if (level==0){
            tvWText.setText("");
            tvSText.setText("");
            tvWSTip.setText("");
            wUnit.setText("");
            sUnit.setText("");
            temTip.setBackgroundResource(R.mipmap.live_pm_img_found);
        }else {
            tvWText.setText(String.valueOf(wd));
            tvSText.setText(String.valueOf(sd));
            tvWSTip.setText(tips);
        }
        // Every path through setUiData reports its level, including 0.
        if (wsCallBackTipListener!=null){
            wsCallBackTipListener.sendWSTip(level);
        }
    }
    /**--------------------------water&temperature 设置的温度、湿度提示语句  end----------------**/
    WSCallBackTipListener wsCallBackTipListener;

    /**
     * Registering before the view is created lets the listener receive the level from the first
     * onCreateView pass.
     */
    public void setWSListener(WSCallBackTipListener wsCallBack){
        this.wsCallBackTipListener = wsCallBack;
    }
    public interface WSCallBackTipListener{
        /**
         * Receives 0 for missing, partial or offline data, and 1–25 otherwise.
         */
        void sendWSTip(int tipLevel);
    }
}

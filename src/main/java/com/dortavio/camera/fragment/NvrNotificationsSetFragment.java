/*
 * Shows and edits the alarm-notification settings of one NVR channel: the motion-detection switch
 * and sensitivity label, the face-detection switch, and the push time window. Loading shows a
 * dialog and sends three requests: face config, motion config and push config. The face and motion
 * callbacks each set a finished flag, and whichever lands second dismisses the dialog. Tapping a
 * switch flips the local flag and icon first and then sends the set request; the set callbacks
 * either confirm that state or flip it back. Sensitivity and push time are edited in separate
 * activities started with request codes 5000 and 6000, whose results refresh the labels here.
 */
package com.dortavio.camera.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.config.DevSetInterface;
import com.dev.config.FaceDetectManager;
import com.dev.config.MotionDetectManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.FaceBean;
import com.dev.config.bean.FaceDetectBean;
import com.dev.config.bean.FaceDetectNvrBean;
import com.dev.config.bean.MotionDetect;
import com.dev.config.bean.MotionDetectBean;
import com.dev.config.bean.MotionDetectNvrBean;
import com.google.gson.Gson;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.DevSetPushtimeActivity;
import com.dortavio.camera.activity.devconfiguration.DevSetSmartActivity;
import com.dortavio.camera.base.BaseFragment;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.DevpushConfigBean;
import com.dortavio.camera.event.RefreshNvrIpcExistEvent;
import com.dortavio.camera.presenter.DevPushconfigHelper;
import com.dortavio.camera.presenter.viewinface.DevPushconfigView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.UTCTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the push-config view for DevPushconfigHelper and as the click listener for every
 * tappable row, while the two detection managers report through the inner callback classes.
 */
public class NvrNotificationsSetFragment extends BaseFragment implements DevPushconfigView, View.OnClickListener {

    private String TAG = NvrNotificationsSetFragment.class.getSimpleName();

    /**
     * Device passed in through the arguments; its serial number becomes mDevsn, and the bean
     * itself is forwarded to the sensitivity and push-time activities.
     */
    private DevicesBean mDevicesBean;

    LinearLayout lNotificationLay;//通知设置layout

    //移动侦测
    ImageView ivCheckMoveSwitch;//移动侦测开关
    /**
     * Tapping this row, not the icon, toggles motion detection; the icon's tag mirrors the state
     * as "on" or "off".
     */
    RelativeLayout rlCheckMoveLay;
    TextView tvDetectionTip;
    //设置侦测灵敏度
    RelativeLayout llDetetionSensitivityLay;
    LinearLayout llDetetionLay;
    //人脸检测
    ImageView ivCheckFaceSwitch;//人脸识别开关
    RelativeLayout rlCheckFaceLay;

    //设置推送时间
    TextView tvPushtime;
    RelativeLayout rlSetpushtimeLay;


    /**
     * Starts true so the first onRefresh refetches; setDeviceIsExist and
     * setDeviceNotExistOrUnsupport keep it in step with which panel is visible.
     */
    private boolean mIpcIsExist = true;//IPC是否存在
    RelativeLayout rlDevNotExist;
    TextView tvRefreshDevExist;
    private RefreshNvrIpcExistEvent existEvent;
    private DevpushConfigBean mPushConfigBean;
    private DevPushconfigHelper devPushCfgHelper;
    /**
     * Written by both the push-config level and the motion-config sensitivity, so it holds
     * whichever arrived last, and it is sent along unchanged whenever the motion switch is
     * toggled.
     */
    private int mSensitivity;
    /**
     * Updated before the set request is sent, so while a request is pending it holds the requested
     * state rather than the device's confirmed one.
     */
    private boolean enableMotionDetect;
    private boolean enableFaceDetect;
    private String mDevsn="";
    private LoadingDialog loadingDialog;
    /**
     * Stays 0 until initView reads the "channelId" argument.
     */
    private int mChannelId = 0;
    /**
     * Created at field initialisation so the managers built in initListeners can be handed them.
     */
    private MDetectCallBack mDetectCallBack = new MDetectCallBack();
    private FaceCallBack faceCallBack = new FaceCallBack();


    /**
     * Stores the device and channel under the keys initView reads back.
     */
    public static NvrNotificationsSetFragment newInstance(DevicesBean devicesBean, int channelId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("devicesBean", devicesBean);
        bundle.putInt("channelId", channelId);
        NvrNotificationsSetFragment videoFragment = new NvrNotificationsSetFragment();
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.fragment_nvr_notifications_set;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // getArguments() is used without a null check, so the fragment must be built through
        // newInstance.
        mDevicesBean = (DevicesBean) getArguments().getSerializable("devicesBean");
        mDevsn = mDevicesBean.getSn();
        mChannelId = getArguments().getInt("channelId");

        // The null checks in setDeviceIsExist and setDeviceNotExistOrUnsupport cover calls made
        // before these lookups run.
        lNotificationLay = thisView.findViewById(R.id.notification_lay);

        ivCheckMoveSwitch = thisView.findViewById(R.id.iv_check_move_switch);
        rlCheckMoveLay = thisView.findViewById(R.id.rl_check_move_lay);
        tvDetectionTip = thisView.findViewById(R.id.tv_detection_tip);

        llDetetionSensitivityLay = thisView.findViewById(R.id.ll_detetion_sensitivity_lay);
        llDetetionLay = thisView.findViewById(R.id.ll_detetion_lay);

        ivCheckFaceSwitch = thisView.findViewById(R.id.iv_check_face_switch);
        rlCheckFaceLay = thisView.findViewById(R.id.rl_check_face_lay);

        tvPushtime = thisView.findViewById(R.id.tv_pushtime);
        rlSetpushtimeLay = thisView.findViewById(R.id.rl_setpushtimeLay);

        rlDevNotExist = thisView.findViewById(R.id.rl_DevNotExist);
        tvRefreshDevExist = thisView.findViewById(R.id.tv_refresh_devExist);
    }

    @Override
    protected void initListeners() {
        rlCheckMoveLay.setOnClickListener(this);
        llDetetionSensitivityLay.setOnClickListener(this);

        rlCheckFaceLay.setOnClickListener(this);

        rlSetpushtimeLay.setOnClickListener(this);

        tvRefreshDevExist.setOnClickListener(this);

        // The helper, both managers and the loading dialog are created here, so initLoadDate,
        // onRefresh and onDestroy depend on this having run first; onRefresh and onDestroy check
        // for null, initLoadDate does not.
        devPushCfgHelper = new DevPushconfigHelper(this);
        motionDetectManager = new MotionDetectManager(mDetectCallBack);
        faceDetectManager = new FaceDetectManager(faceCallBack);

        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setLoadingAVColor(R.color.style_blue_2_color).setTimeOut(10000);
    }

    @Override
    protected void initLoadDate() {
        // The finished flags are not reset here; they start false from field initialisation, which
        // covers the first load.
        loadingDialog.show();

        // The NVR calls take an array of channels, but only this fragment's channel is asked for,
        // so each reply is read from index 0.
        int[] channels = {mChannelId};
        faceDetectManager.getNvrFaceDetectConfig(mDevsn, channels);// 请求人脸报警开关
        motionDetectManager.getNvrMotionDetectConfig(mDevsn, channels);

        // The push-config reply arrives through onGetDevCfgV3Suc and takes no part in dismissing
        // the dialog.
        devPushCfgHelper.getV3DevPushConfig(mDevsn, mChannelId);//请求报警配置
    }
    @Override
    protected void onViewResume() {
    }


    /**
     * Refetches all three configs only when the IPC is marked present and every helper exists;
     * otherwise it just shows the not-exist panel. Unlike initLoadDate it does not show the
     * loading dialog, but it clears both finished flags so the face and motion replies pair up
     * again.
     */
    public void onRefresh() {
        if (mIpcIsExist) {
            setDeviceIsExist();
            if (loadingDialog != null && devPushCfgHelper != null && faceDetectManager != null && motionDetectManager != null && mDevsn != null) {
                reqFaceFinished=false;
                reqMotionFinished=false;
                devPushCfgHelper.getV3DevPushConfig(mDevsn, mChannelId);//请求报警配置
                int[] channels = {mChannelId};
                faceDetectManager.getNvrFaceDetectConfig(mDevsn, channels);// 请求人脸报警开关
                motionDetectManager.getNvrMotionDetectConfig(mDevsn, channels);
            }

        } else {
            setDeviceNotExistOrUnsupport();
        }

    }

    @Override
    public void onDestroy() {
        // Releases the helper and managers only if initListeners created them.
        super.onDestroy();
        if (devPushCfgHelper != null) {
            devPushCfgHelper.onDestory();
        }
        if (motionDetectManager != null) {
            motionDetectManager.onRelease();
        }
        if (faceDetectManager != null) {
            faceDetectManager.onRelease();
        }
    }

    /**
     * Left empty, so a failed push-config read or write changes nothing on screen.
     */
    @Override
    public void onGetDevCfgFailed(String failMsg) {

    }

    @Override
    public void onSetDevCfgFailed(String failMsg) {

    }

    @Override
    public void onSetDevCfgSuc() {

    }

    /**
     * Fills mSensitivity from the push level and rewrites the push-time label. With sleepenable 0
     * the label reads all day; otherwise the sleep ranges are turned into the push window that
     * lies between them. A range list of any size other than 1 or 2 leaves the label as it was.
     */
    @Override
    public void onGetDevCfgV3Suc(DevpushConfigBean.PushconfigBean pushconfig) {
        mSensitivity = pushconfig.getLevel();

        //推送时间
        int sleepenable = pushconfig.getSleepenable();
        List<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> sleepTimeRange = pushconfig.getSleep_time_range();
        if (sleepenable == 0) {
            tvPushtime.setText(getString(R.string.all_day_detection));
        } else {
            // One range passes its end as the window start and its begin as the window end. For
            // instance, a range whose local begin is 20:00:00 and end is 08:00:00 reaches
            // setPushTimeView as (08:00:00, 20:00:00).
            if (sleepTimeRange.size() == 1) {
                DevpushConfigBean.PushconfigBean.SleepTimeRangeBean sleepTimeRangeBean = sleepTimeRange.get(0);
                String sleepBtime = sleepTimeRangeBean.getBsleeptime();
                String sleep1Etime = sleepTimeRangeBean.getEsleeptime();
                setPushTimeView(UTCTime.getLocalZoneTimeString(sleep1Etime, DateUtil.DEFAULT_TIME_FORMAT), UTCTime.getLocalZoneTimeString(sleepBtime, DateUtil.DEFAULT_TIME_FORMAT));
            } else if (sleepTimeRange.size() == 2) {
                DevpushConfigBean.PushconfigBean.SleepTimeRangeBean sleepTimeRangeBean1 = sleepTimeRange.get(0);
                DevpushConfigBean.PushconfigBean.SleepTimeRangeBean sleepTimeRangeBean2 = sleepTimeRange.get(1);
                String sleepBtime;
                String sleep1Etime;
                // The two ranges are read as one sleep period split at midnight when the first
                // starts at 00:00:00 and the second ends at 23:59:59; this test uses the strings
                // before zone conversion. Example: [00:00:00–07:59:59] and [20:00:00–23:59:59]
                // give the window 07:59:59 to 20:00:00. Otherwise the window runs from the second
                // range's end to the first range's begin.
                if ("00:00:00".equals(sleepTimeRangeBean1.getBsleeptime()) && "23:59:59".equals(sleepTimeRangeBean2.getEsleeptime())) {
                    sleepBtime = sleepTimeRangeBean1.getEsleeptime();
                    sleep1Etime = sleepTimeRangeBean2.getBsleeptime();
                } else {
                    sleepBtime = sleepTimeRangeBean2.getEsleeptime();
                    sleep1Etime = sleepTimeRangeBean1.getBsleeptime();
                }
                setPushTimeView(UTCTime.getLocalZoneTimeString(sleepBtime, DateUtil.DEFAULT_TIME_FORMAT), UTCTime.getLocalZoneTimeString(sleep1Etime, DateUtil.DEFAULT_TIME_FORMAT));
            }
        }
    }

    /**
     * The first argument is the window start and the second its end. Two exact pairs map to preset
     * labels: 08:00:00 to 19:59:59 is daytime only, and 20:00:00 to 07:59:59 is night. Any other
     * pair is shown as HH:mm - HH:mm with seconds dropped, so 09:30:00 and 18:45:59 give "09:30 -
     * 18:45".
     */
    private void setPushTimeView(String sleep1Etime, String sleepBtime) {
        int hour1B = 0;
        int minute1B = 0;
        int hour2E = 0;
        int minute2E = 0;
        if ("08:00:00".equals(sleep1Etime) && "19:59:59".equals(sleepBtime)) {
            LogUtil.i(TAG, "sleep1Etime : " + sleep1Etime);
            LogUtil.i(TAG, "sleep2Btime : " + sleepBtime);
            tvPushtime.setText(getString(R.string.daytime_detection_only));
        } else if ("20:00:00".equals(sleep1Etime) && "07:59:59".equals(sleepBtime)) {
            tvPushtime.setText(getString(R.string.push_at_night));
        } else {

            // A side that does not split into exactly three parts stays 00:00, and a non-numeric
            // part makes Integer.valueOf throw NumberFormatException.
            String[] time1B = sleep1Etime.split(":");
            if (time1B.length == 3) {
                hour1B = Integer.valueOf(time1B[0]);
                minute1B = Integer.valueOf(time1B[1]);
            }

            String[] time2E = sleepBtime.split(":");
            if (time2E.length == 3) {
                hour2E = Integer.valueOf(time2E[0]);
                minute2E = Integer.valueOf(time2E[1]);
            }

            // %02d pads single digits, so hour 7 and minute 5 print as 07:05.
            String timeStr = String.format(Locale.CHINA, "%02d:%02d - %02d:%02d", hour1B, minute1B,
                    hour2E, minute2E);
            tvPushtime.setText(timeStr);
        }
    }

    private FaceDetectManager faceDetectManager;// 人脸检测辅助
    /**
     * Set by the face reply or its error; together with reqMotionFinished it decides when the
     * loading dialog closes.
     */
    private boolean reqFaceFinished = false;
    private MotionDetectManager motionDetectManager;// 移动侦测辅助
    private boolean reqMotionFinished = false;
    /**
     * Starts true and is set false only when a face reply carries code 421; the next face reply
     * with params sets it true again.
     */
    private boolean faceIsSupport = true;


    /**
     * The null check covers calls that arrive before initListeners has built the dialog.
     */
    private void loadingDismiss() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Handles motion-detection replies; only the NVR methods act, because the fragment requests
     * only the NVR variants.
     */
    private class MDetectCallBack implements DevSetInterface.MotionDetectCallBack {
        @Override
        public void onMotionDetectBack(MotionDetectBean motionDetectBean) {
        }

        @Override
        public void onSetMotionDetectBack(DevSetBaseBean devSetBaseBean) {
        }

        @Override
        public void onMotionDetectBackErr() {
        }

        @Override
        public void onSetMotionDetectBackErr() {
        }

        @Override
        public void onNvrMotionDetectBack(MotionDetectNvrBean motionDetectNvrBean) {
            LogUtil.i(TAG, "NvrMotionDetect info : " + new Gson().toJson(motionDetectNvrBean));
            // The flag is set before the payload is checked, so even a rejected reply counts
            // toward closing the dialog.
            reqMotionFinished = true;
            if (motionDetectNvrBean.isResult() && motionDetectNvrBean.getParams() != null && motionDetectNvrBean.getParams().size() > 0) {
                MotionDetectBean motionDetectBean = motionDetectNvrBean.getParams().get(0);
                // An inner failure or a non-zero code leaves the switch, label and sensitivity as
                // they were, and no error path is taken.
                if (motionDetectBean.isResult() && motionDetectBean.getCode() == 0 && motionDetectBean.getParams() != null) {
                    enableMotionDetect = motionDetectBean.getParams().isMotionDetect();
                    mSensitivity = motionDetectBean.getParams().getSensitivity();
                    // Only 100, 50 and 1 have labels; any other value keeps the previous label
                    // text.
                    if (mSensitivity == 100) {
                        //高
                        tvDetectionTip.setText(getString(R.string.sis_sensitivity_height));
                    } else if (mSensitivity == 50) {
                        //中
                        tvDetectionTip.setText(getString(R.string.sis_sensitivity_center));
                    } else if (mSensitivity == 1) {
                        tvDetectionTip.setText(getString(R.string.sis_sensitivity_low));
                    }
                    // The sensitivity row is shown only while motion detection is on.
                    if (enableMotionDetect) {
                        ivCheckMoveSwitch.setTag("on");
                        ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_on);
                        llDetetionSensitivityLay.setVisibility(View.VISIBLE);
                    } else {
                        ivCheckMoveSwitch.setTag("off");
                        ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
                        llDetetionSensitivityLay.setVisibility(View.GONE);
                        if (!faceIsSupport) {
                        } else {
                        }
                    }

                }
            } else {
                // An empty or failed outer reply takes the error path, which also checks
                // reqFaceFinished.
                onNvrMotionDetectBackErr();
            }

            // Whichever of the face and motion replies arrives second closes the dialog; the first
            // one leaves it open.
            if (reqFaceFinished) {
                //请求完成，还原
                loadingDismiss();
            }
        }

        @Override
        public void onNvrMotionDetectBackErr() {
            reqMotionFinished = true;
            if (reqFaceFinished) {
                //请求完成，还原
                loadingDismiss();
            }
        }

        @Override
        public void onSetNvrMotionDetectBack(DevSetMoreBaseBean devSetMoreBaseBean) {
            // Confirms or reverts a switch change started in onClick. On success the switch is
            // redrawn from enableMotionDetect, which already holds the requested state. A
            // rejection shows a toast for codes 401, 402 and 409 and then reverts, while an empty
            // or failed outer reply is passed to the error handler.
            if (devSetMoreBaseBean.isResult() && devSetMoreBaseBean.getParams() != null && devSetMoreBaseBean.getParams().size() > 0) {
                DevSetBaseBean devSetBaseBean = devSetMoreBaseBean.getParams().get(0);
                if (devSetBaseBean.isResult()) {
                    showMotionSwitch(enableMotionDetect);
                } else {
                    if (devSetBaseBean.getCode() == 401 || devSetBaseBean.getCode() == 402) {
                        ToastUtils.MyToastCenter(getString(R.string.set_channel_no_dev));
                    } else if (devSetBaseBean.getCode() == 409) {
                        ToastUtils.MyToastCenter(getString(R.string.unsupported_Motion_And_Smart_Both_Enable));
                        llDetetionSensitivityLay.setVisibility(View.GONE);
                        ivCheckMoveSwitch.setTag("off");
                        ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
                    }
                    // This runs after the 409 branch and overrides its forced "off" icon with the
                    // reverted state. Keep this call last if the code-specific handling changes.
                    revertMotionSwitch();
                }
            } else {
                onSetNvrMotionDetectBackErr();
                // Returns here because the error handler already dismisses the dialog.
                return;
            }
            loadingDismiss();
        }

        @Override
        public void onSetNvrMotionDetectBackErr() {
            // A transport failure reverts the toggle, so the switch again shows the last known
            // device state.
            ToastUtils.MyToastCenter(getString(R.string.settings_failed));
            revertMotionSwitch();
            loadingDismiss();
        }

        /** Puts the switch and its flag back to the state before the failed set. */
        private void revertMotionSwitch() {
            // Example: the switch was off and onClick set the flag to true; this draws off and
            // sets the flag back to false.
            showMotionSwitch(!enableMotionDetect);
            enableMotionDetect = !enableMotionDetect;
        }

        /** Shows the motion switch on or off, with the sensitivity row only when on. */
        private void showMotionSwitch(boolean on) {
            llDetetionSensitivityLay.setVisibility(on ? View.VISIBLE : View.GONE);
            ivCheckMoveSwitch.setTag(on ? "on" : "off");
            ivCheckMoveSwitch.setImageResource(on ? R.mipmap.st_switch_on : R.mipmap.st_switch_off);
        }

    }

    /**
     * Handles face-detection replies; as with motion, only the NVR methods act.
     */
    private class FaceCallBack implements DevSetInterface.FaceDetectCallBack {

        @Override
        public void onFaceDetectBack(FaceDetectBean faceDetectBean) {

        }

        @Override
        public void onFaceDetectBackErr() {
        }

        @Override
        public void onSetFaceDetectBack(DevSetBaseBean devSetBaseBean) {
        }

        @Override
        public void onSetFaceDetectBackErr() {

        }

        @Override
        public void onNvrFaceDetectBack(FaceDetectNvrBean faceDetectNvrBean) {
            LogUtil.i(TAG, "NvrFaceDetect info : " + new Gson().toJson(faceDetectNvrBean));
            reqFaceFinished = true;
            if (faceDetectNvrBean.isResult() && faceDetectNvrBean.getParams() != null && faceDetectNvrBean.getParams().size() > 0) {
                FaceDetectBean faceDetectBean = faceDetectNvrBean.getParams().get(0);
                // Support is assumed again on every reply with params and is withdrawn only for
                // code 421.
                faceIsSupport = true;
                // On code 0 the face row is shown and the switch is drawn from the reply; any
                // other code except 421 leaves the row as it was.
                if (faceDetectBean.isResult() && faceDetectBean.getCode() == 0) {
                    rlCheckFaceLay.setVisibility(View.VISIBLE);
                    enableFaceDetect = faceDetectBean.getParams().isFaceDetection();
                    if (enableFaceDetect) {
                        ivCheckFaceSwitch.setTag("on");
                        ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
                    } else {
                        ivCheckFaceSwitch.setTag("off");
                        ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
                    }
                } else if (faceDetectBean.getCode() == 421) {
                    //不支持人脸识别
                    faceIsSupport = false;
                    rlCheckFaceLay.setVisibility(View.GONE);
                }

            } else {
                onNvrFaceDetectBackErr();
            }

            if (reqMotionFinished) {
                //请求完成，还原
                loadingDismiss();
            }
        }

        @Override
        public void onNvrFaceDetectBackErr() {
            reqFaceFinished = true;
            if (reqMotionFinished) {
                //请求完成，还原
                loadingDismiss();
            }
        }

        @Override
        public void onSetNvrFaceDetectBack(DevSetMoreBaseBean devSetMoreBaseBean) {
            // Follows the motion set handler. Success redraws the switch from enableFaceDetect. A
            // rejection shows a toast for codes 402, 409, 414 and 421, only logs any other code,
            // and then flips the switch and flag back.
            if (devSetMoreBaseBean.isResult() && devSetMoreBaseBean.getParams() != null && devSetMoreBaseBean.getParams().size() > 0) {
                DevSetBaseBean devSetBaseBean = devSetMoreBaseBean.getParams().get(0);
                if (devSetBaseBean.isResult()) {
                    if (enableFaceDetect){
                        ivCheckFaceSwitch.setTag("on");
                        ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
                    }else{
                        ivCheckFaceSwitch.setTag("off");
                        ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
                    }
                } else {
                    if (devSetBaseBean.getCode()==402){
                        ToastUtils.MyToastCenter(getString(R.string.set_channel_no_dev));
                    }else if (devSetBaseBean.getCode()==409){
                        ToastUtils.MyToastCenter(getString(R.string.unsupported_Motion_And_Smart_Both_Enable));
                    }else if (devSetBaseBean.getCode()==414){
                        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                    }else if (devSetBaseBean.getCode()==421){
                        ToastUtils.MyToastCenter(getString(R.string.unsupport_Facedetection));
                    }else{
                        LogUtil.i(TAG,"未知错误： " + new Gson().toJson(devSetMoreBaseBean));
                    }
                    // Drawing the opposite of enableFaceDetect and then negating it restores the
                    // state held before the tap in onClick.
                    if (!enableFaceDetect){
                        ivCheckFaceSwitch.setTag("on");
                        ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
                    }else{
                        ivCheckFaceSwitch.setTag("off");
                        ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
                    }
                    enableFaceDetect = !enableFaceDetect;
                }
            } else {
                onSetNvrFaceDetectBackErr();
            }
            loadingDismiss();
        }

        @Override
        public void onSetNvrFaceDetectBackErr() {
            // Reverts the toggle the same way a rejected set does.
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            if (!enableFaceDetect){
                ivCheckFaceSwitch.setTag("on");
                ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
            }else{
                ivCheckFaceSwitch.setTag("off");
                ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
            }
            enableFaceDetect = !enableFaceDetect;
            loadingDismiss();
        }
    }

    /**
     * Marks the IPC present and, once the views exist, shows the settings and hides the not-exist
     * panel; each visibility is written only when it differs. No data is fetched here, and
     * onRefresh calls this before refetching.
     */
    public void setDeviceIsExist() {
        mIpcIsExist = true;
        if (lNotificationLay != null) {
            if (lNotificationLay.getVisibility() != View.VISIBLE) {
                lNotificationLay.setVisibility(View.VISIBLE);
            }
            if (rlDevNotExist.getVisibility() != View.GONE) {
                rlDevNotExist.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Marks the IPC absent, so the next onRefresh only reshows this panel instead of fetching.
     */
    public void setDeviceNotExistOrUnsupport() {
        mIpcIsExist = false;
        if (lNotificationLay != null) {
            if (lNotificationLay.getVisibility() != View.GONE) {
                lNotificationLay.setVisibility(View.GONE);
            }
            if (rlDevNotExist.getVisibility() != View.VISIBLE) {
                rlDevNotExist.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_check_move_lay:
                if (enableMotionDetect) {
                    enableMotionDetect = false;
                    ivCheckMoveSwitch.setTag("off");
                    ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
                    // Both branches build the same one-item list for this channel with the current
                    // mSensitivity, and they differ only in the on/off value sent.
                    ArrayList<MotionDetect> mPushconfigList = new ArrayList<>();
                    MotionDetect motionDetect = new MotionDetect();
                    motionDetect.setChannel(mChannelId);
                    motionDetect.setMotionDetect(enableMotionDetect);
                    motionDetect.setSensitivity(mSensitivity);
                    mPushconfigList.add(motionDetect);
                    if (loadingDialog != null)
                        loadingDialog.show();
                    motionDetectManager.setNvrMotionDetectConfig(mDevsn, mPushconfigList);
                } else {
                    //开
                    enableMotionDetect = true;
                    ivCheckMoveSwitch.setTag("on");
                    ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_on);
                    ArrayList<MotionDetect> mPushconfigList = new ArrayList<>();
                    MotionDetect motionDetect = new MotionDetect();
                    motionDetect.setChannel(mChannelId);
                    motionDetect.setMotionDetect(enableMotionDetect);
                    motionDetect.setSensitivity(mSensitivity);
                    mPushconfigList.add(motionDetect);
                    if (loadingDialog != null)
                        loadingDialog.show();
                    motionDetectManager.setNvrMotionDetectConfig(mDevsn, mPushconfigList);
                }
                break;
            case R.id.rl_check_face_lay:
                // Same pattern as motion: flip the flag, draw the icon, then send a one-item
                // FaceBean list for this channel.
                if (enableFaceDetect) {
                    //关
                    enableFaceDetect = false;
                    ivCheckFaceSwitch.setTag("off");
                    ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
                    ArrayList<FaceBean> mPushconfigList = new ArrayList<>();
                    FaceBean faceBean = new FaceBean();
                    faceBean.setChannel(mChannelId);
                    faceBean.setFaceDetection(enableFaceDetect);
                    mPushconfigList.add(faceBean);
                    if (loadingDialog != null)
                        loadingDialog.show();
                    faceDetectManager.setNvrFaceDetectConfig(mDevsn, mPushconfigList);
                } else {
                    //开
                    enableFaceDetect = true;
                    ivCheckFaceSwitch.setTag("on");
                    ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
                    ArrayList<FaceBean> mPushconfigList = new ArrayList<>();
                    FaceBean faceBean = new FaceBean();
                    faceBean.setChannel(mChannelId);
                    faceBean.setFaceDetection(enableFaceDetect);
                    mPushconfigList.add(faceBean);
                    if (loadingDialog != null)
                        loadingDialog.show();
                    faceDetectManager.setNvrFaceDetectConfig(mDevsn, mPushconfigList);
                }
                break;
            case R.id.ll_detetion_sensitivity_lay:
                // Constants.ISCLICK is a shared static flag. Clearing it before launching means
                // further taps do nothing until other code sets it true again, which keeps a
                // second activity from being stacked.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intentSensitity = new Intent(getContext(), DevSetSmartActivity.class);
                    intentSensitity.putExtra("mDevice", mDevicesBean);
                    intentSensitity.putExtra("sensitivity", mSensitivity);
                    intentSensitity.putExtra("enableMotionDetect", enableMotionDetect);
                    intentSensitity.putExtra("channelId", mChannelId);
                    // Request code 5000 routes the result to the sensitivity branch of
                    // onActivityResult.
                    startActivityForResult(intentSensitity, 5000);
                }
                break;
            case R.id.rl_setpushtimeLay:
                //设置推送时间
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intentSensitity = new Intent(getContext(), DevSetPushtimeActivity.class);
                    intentSensitity.putExtra("deviceBean", mDevicesBean);
                    intentSensitity.putExtra("channelId", mChannelId);
                    // Request code 6000 makes onActivityResult refetch the push config.
                    startActivityForResult(intentSensitity, 6000);
                }
                break;
            case R.id.tv_refresh_devExist://设备是否存在，重新刷新加载
                // One event instance is created on first use and reused for every post; this
                // fragment's own state is not changed here.
                if (existEvent == null) {
                    existEvent = new RefreshNvrIpcExistEvent();
                }
                EventBus.getDefault().post(existEvent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The push config is refetched whatever the resultCode, including when the activity was
        // cancelled.
        if (requestCode == 6000) {
            //设置推送时间返回
            devPushCfgHelper.getV3DevPushConfig(mDevsn, mChannelId);
        } else if (requestCode == 5000) {
            //设置侦测灵敏度
            if (data != null) {
                // A missing "level" extra keeps the current value, and a null data skips the
                // update entirely.
                mSensitivity = data.getIntExtra("level", mSensitivity);
                if (mSensitivity == 100) {
                    //高
                    tvDetectionTip.setText(getString(R.string.sis_sensitivity_height));
                } else if (mSensitivity == 50) {
                    //中
                    tvDetectionTip.setText(getString(R.string.sis_sensitivity_center));
                } else if (mSensitivity == 1) {
                    tvDetectionTip.setText(getString(R.string.sis_sensitivity_low));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

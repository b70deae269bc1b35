/*
 * Shows and edits a camera's live-view settings: a talk mode kept per device serial in shared
 * preferences, a day/night colour mode, and an install switch that sets mirror and flip together.
 * onCreate reads the device from the intent and, when it is online, asks VideoInfoManager for the
 * video-in options; the VideoInfo callback copies DayNightColor, flip and mirror into fields and
 * redraws. Each change writes the fields first and sends all three through
 * setVideoInOptionsConfig, and the rows are redrawn only when the device reports success. A
 * loading dialog covers every request and each callback closes it.
 */
package com.dortavio.camera.activity.homepage;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.DevSetInterface;
import com.dev.config.VideoInfoManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.VideoOptionsBean;
import com.dev.config.bean.VideoOptionsNvrBean;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.SetVideoInOptBean;
import com.dortavio.camera.dialog.EyeModelDialog;
import com.dortavio.camera.dialog.PhoneDialog;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;

public class LiveSetActivity extends BaseActivity {
    @BindView(R.id.set_phone)
    SettingItemView setPhone;
    @BindView(R.id.dev_model_eye)
    SettingItemView devModelEye;
    @BindView(R.id.dev_install)
    SettingItemSwitch devInstall;

    /**
     * Comes from the intent extra "devicesBean"; onCreate dereferences it straight away, so the
     * extra must be present.
     */
    DevicesBean mDevice;

    /**
     * Created on the first eye-mode click and reused afterwards, as phoneDialog is.
     */
    EyeModelDialog eyeModelDialog;

    private PhoneDialog phoneDialog;
    LoadingDialog loadingDialog;
    private String getFlip = "{\"id\":410,\"method\":\"configManager.getConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].Flip\"}}";
    String topOne = "{\"id\":411,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].Flip\",\"table\":false,\"options\":\"\"}}";

    String setP = "{\"id\":158,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].Mirror\",\"table\":false}}";
    String downOne = "{\"id\":412,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].Flip\",\"table\":true,\"options\":\"\"}}";
    String setP1 = "{\"id\":158,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].Mirror\",\"table\":true}}";
    String getDayNightColor = "{\"id\":300,\"method\":\"configManager.getConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].DayNightColor\"}}";
    int flipRequestId = 40000;
    private VideoInfo videoInfo = new VideoInfo();
    /**
     * Built in onCreate around videoInfo, which receives every get and set result; released and
     * nulled in onDestroy.
     */
    VideoInfoManager videoInfoManager;
    /**
     * Day/night mode code as setViewData maps it: 0 is close, 1 is auto, 3 is open. It starts at 1
     * until the first read.
     */
    int DayNightColor = 1;
    /**
     * The install switch always sets flip and mirror to the same value, but the device reply fills
     * them separately.
     */
    boolean flip = false;
    boolean mirror = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_liveset);
        setTvTitle(getString(R.string.liv_set));
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);
        mDevice = (DevicesBean) getIntent().getSerializableExtra("devicesBean");
        videoInfoManager = new VideoInfoManager(videoInfo);
        // An offline device (online == 0) gets a toast and no request, so the rows keep their
        // layout defaults and no tags are set.
        if (mDevice.getOnline() == 0) {
            ToastUtils.MyToastCenter(getString(R.string.dev_unline));
        } else {
            getViewData();
        }
    }

    /**
     * Starts the asynchronous read; the loading dialog stays up until VideoInfo receives
     * onVideoOptionsBack or its error callback.
     */
    private void getViewData() {
        loadingDialog.show();
        videoInfoManager.getVideoInOptions(mDevice.getSn());
    }

    /**
     * Redraws both rows from the fields and stores the state in each view's tag, which onClick
     * reads back. A DayNightColor other than 0, 1 or 3 leaves the eye row unchanged; for example,
     * 2 keeps whatever text and tag the row already had.
     */
    public void setViewData() {
        if (DayNightColor == 0) {
            devModelEye.setTag("off");
            devModelEye.setRightText(getString(R.string.set_close));
        } else if (DayNightColor == 1) {
            devModelEye.setTag("auto");
            devModelEye.setRightText(getString(R.string.set_auto));
        } else if (DayNightColor == 3) {
            devModelEye.setTag("on");
            devModelEye.setRightText(getString(R.string.set_open));
        }

        // Only mirror drives the install switch image and tag; flip is not shown.
        if (mirror) {
            devInstall.setRightImg(R.mipmap.st_switch_on);
            devInstall.setTag("on");
        } else {
            devInstall.setRightImg(R.mipmap.st_switch_off);
            devInstall.setTag("off");
        }
    }

    /**
     * Sends mirror, flip and DayNightColor together, so changing one setting also rewrites the
     * other two with the values last read or chosen.
     */
    private void setVideoInOptionsConfig() {
        loadingDialog.show();
        SetVideoInOptBean setVideoInOptBean = new SetVideoInOptBean();
        setVideoInOptBean.setMirror(mirror);
        setVideoInOptBean.setFlip(flip);
        setVideoInOptBean.setDayNightColor(DayNightColor);
        videoInfoManager.setVideoInOptionsConfig(mDevice.getSn(), setVideoInOptBean);
    }

    @OnClick({R.id.set_phone, R.id.dev_install, R.id.dev_model_eye})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_phone:
                if (mDevice.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                } else {
                    // The callbacks save the chosen mode under the key "isDoubletalk" for this
                    // serial, update the row text, and pass the mode to LivePlayActivity.Instance
                    // when that static instance is set.
                    if (phoneDialog == null) {
                        phoneDialog = new PhoneDialog(this, new PhoneDialog.OnPhoneCallback() {
                            @Override
                            public void onphoneCall() {
                                SharedPreferUtils.write_bool("isDoubletalk", mDevice.getSn(), true);
                                setPhone.setRightText(getString(R.string.set_phone));
                                if (LivePlayActivity.Instance != null) {
                                    LivePlayActivity.Instance.setDoubletalk(true);
                                }
                            }

                            @Override
                            public void onTalkCall() {
                                SharedPreferUtils.write_bool("isDoubletalk", mDevice.getSn(), false);
                                setPhone.setRightText(getString(R.string.set_talk));
                                if (LivePlayActivity.Instance != null) {
                                    LivePlayActivity.Instance.setDoubletalk(false);
                                }
                            }
                        });
                    }
                    phoneDialog.show();
                    // Shows the dialog, then selects its top or bottom view from the saved mode.
                    // When nothing is stored it defaults to talk (false).
                    if (SharedPreferUtils.getBoolean("isDoubletalk", mDevice.getSn(), false)) {
                        phoneDialog.setViewTop();
                        setPhone.setRightText(getString(R.string.set_phone));
                    } else {
                        phoneDialog.setViewDown();
                        setPhone.setRightText(getString(R.string.set_talk));
                    }
                }
                break;
            case R.id.dev_install:
                if (mDevice.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                } else if ("on".equals(devInstall.getTag())) {
                    flipRequestId = 40000;
                    flip = false;
                    mirror = false;
                    setVideoInOptionsConfig();
                } else {
                    flipRequestId = 50000;
                    flip = true;
                    mirror = true;
                    setVideoInOptionsConfig();
                }
                break;
            case R.id.dev_model_eye:
                if (mDevice.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                } else {
                    if (eyeModelDialog == null) {
                        // Each choice writes its DayNightColor code (auto 1, open 3, close 0) and
                        // sends the full options.
                        eyeModelDialog = new EyeModelDialog(this, 0, new EyeModelDialog.OnCallback() {
                            @Override
                            public void onAutoCall() {
                                DayNightColor = 1;
                                setVideoInOptionsConfig();
                            }

                            @Override
                            public void onOpenCall() {
                                DayNightColor = 3;
                                setVideoInOptionsConfig();
                            }

                            @Override
                            public void onCloseCall() {
                                DayNightColor = 0;
                                setVideoInOptionsConfig();
                            }

                        });
                    }
                    eyeModelDialog.show();
                    // The dialog's selection is chosen by matching the row's current text; if the
                    // text matches none of the three strings, no option is preselected.
                    if (getString(R.string.set_close).equals(devModelEye.getRightText())) {
                        eyeModelDialog.setViewClose();
                    } else if (getString(R.string.set_open).equals(devModelEye.getRightText())) {
                        eyeModelDialog.setViewOpen();
                    } else if (getString(R.string.set_auto).equals(devModelEye.getRightText())) {
                        eyeModelDialog.setViewAuto();
                    }
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed and nulled and the manager released here. A callback
        // arriving later finds loadingDialog null, which is why VideoInfo checks it before
        // dismissing.
        super.onDestroy();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (videoInfoManager != null)  {
            videoInfoManager.onRelease();
            videoInfoManager = null;
        }
    }


    /**
     * Receives results from videoInfoManager and writes them into the activity's fields. Only the
     * single-channel callbacks act; the NVR callbacks do nothing here.
     */
    private class VideoInfo implements DevSetInterface.VideoInOptionsCallBack {
        @Override
        public void onVideoOptionsBack(VideoOptionsBean videoInOptionsBaseBean) {
            // Overwrites all three fields from the reply before redrawing, so any local choice not
            // yet confirmed is replaced by the device's values.
            DayNightColor = videoInOptionsBaseBean.getParams().getDayNightColor();
            flip = videoInOptionsBaseBean.getParams().isFlip();
            mirror = videoInOptionsBaseBean.getParams().isMirror();
            setViewData();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }


        @Override
        public void onVideoOptionsBackErr() {
            // After a failed read the fields keep their defaults and the rows are not redrawn.
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onSetVideoOptionsBack(DevSetBaseBean devSetBaseBean) {
            // The fields already hold the requested values, so redrawing shows the new state once
            // the device accepts it.
            setViewData();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onSetVideoOptionsBackErr() {
            // After a failed write only a toast is shown, and the rows are not redrawn.
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onNvrVideoOptionsBack(VideoOptionsNvrBean videoOptionsBean) {
        }

        @Override
        public void onNvrVideoOptionsBackErr() {

        }

        @Override
        public void onSetNvrVideoOptionsBack(DevSetMoreBaseBean devSetBaseBean) {

        }

        @Override
        public void onSetNvrVideoOptionsBackErr() {

        }
    }
}

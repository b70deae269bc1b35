/*
 * Lets the user view and change a device's alert light settings: one light mode out of five rows,
 * plus switches for white light flash, police light and audio, and an audio play count. onCreate
 * asks AlartModeManager for the current config, and onClick sends set requests. Every answer comes
 * back through onAlartConfigCallBack, which uses the pending-action fields (setAlartModeTip,
 * isDowhite, isAutioTip, isPoliceLightTip) to decide whether to apply a switch toggle, a mode
 * choice or the loaded config. Leaving the page returns the shown mode as extra "alartTip" with
 * result code 10.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.AlartModeManager;
import com.dev.config.DevSetInterface;
import com.dev.config.bean.AlartBean;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;

/**
 * The activity is its own config callback and back listener, so manager replies and back presses
 * all land in the methods below.
 */
public class DevAlartModeActivity extends BaseActivity implements DevSetInterface.AlartConfigCallBack, BaseActivity.OnBackClickListener {
    /**
     * Built in onCreate with this activity, so its replies come back to onAlartConfigCallBack and
     * onAlartConfigBackErr.
     */
    private AlartModeManager alartModeManager;

    @BindView(R.id.iv_left_icon)
    ImageView ivLeftIcon;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t_t1)
    TextView tT1;
    @BindView(R.id.iv_select_1)
    ImageView ivSelect1;
    @BindView(R.id.rlLay1)
    RelativeLayout rlLay1;
    @BindView(R.id.iv_left_icon2)
    ImageView ivLeftIcon2;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t_t2)
    TextView tT2;
    @BindView(R.id.iv_select_2)
    ImageView ivSelect2;
    @BindView(R.id.rlLay2)
    RelativeLayout rlLay2;
    @BindView(R.id.iv_left_icon4)
    ImageView ivLeftIcon4;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.t_t3)
    TextView tT3;
    @BindView(R.id.iv_select_3)
    ImageView ivSelect3;
    @BindView(R.id.rlLay3)
    RelativeLayout rlLay3;
    @BindView(R.id.arert_times)
    SettingItemView arertTimes;
    @BindView(R.id.rlLay5)
    RelativeLayout rlLay5;
    @BindView(R.id.arert_one)
    SettingItemSwitch arertOne;
    @BindView(R.id.arert_three)
    SettingItemSwitch arertThree;
    @BindView(R.id.arert_two)
    SettingItemSwitch arertTwo;
    /**
     * The switch and count fields hold the device's last known values, and every set request
     * resends all of them.
     */
    boolean audioEnable
            ;
    boolean whiteLightFlash
            ;
    boolean policeLight;
    /**
     * Light mode the page currently shows, 0 to 4 (rows rlLay1 to rlLay5); stays -1 until a config
     * or mode reply arrives, and is returned to the caller on back.
     */
    int alartTipSucc = -1;
    /**
     * Audio play count, -1 until loaded from the device or changed through the play-count page.
     */
    int playCount = -1;
    @BindView(R.id.dev_support_action)
    LinearLayout devSupportAction;
    @BindView(R.id.iv_select_5)
    ImageView ivSelect5;
    @BindView(R.id.rlLay4)
    RelativeLayout rlLay4;
    @BindView(R.id.iv_select_4)
    ImageView ivSelect4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any bound view is touched below.
        setView(R.layout.activity_devalart_mode);
        setTvTitle(getString(R.string.dev_light_mode));
        loadingDialog = new LoadingDialog(this);
        alartModeManager = new AlartModeManager(this);
        // Reads the device from the "device_info" extra; getSn is called on it at once, so the
        // caller must supply this extra.
        devicesBean = (DevicesBean) getIntent().getSerializableExtra("device_info");
        devSn = devicesBean.getSn();
        // When AbilityTools.isFourGEnable is true, this second title replaces the one set just
        // above.
        if (AbilityTools.isFourGEnable(devicesBean)) {
            setTvTitle(getString(R.string.white_name));
        }
        // Row rlLay5 (mode 4) appears only when AbilityTools.isNewSdk4GLightMode is true, and row
        // rlLay4 (mode 3) only when isSupportChePaiAbility is true.
        if (AbilityTools.isNewSdk4GLightMode(devicesBean)) {
            rlLay5.setVisibility(View.VISIBLE);
        } else {
            rlLay5.setVisibility(View.GONE);
        }
        if (AbilityTools.isSupportChePaiAbility(devicesBean)) {
            rlLay4.setVisibility(View.VISIBLE);
        } else {
            rlLay4.setVisibility(View.GONE);
        }
        // With no serial number no request is made, so no reply ever comes and the fields keep
        // their -1 and false defaults.
        if (devSn != null) {
            loadingDialog.show();
            alartModeManager.getAlartModeConfig(devSn);
        }
        if (AbilityTools.isSupportHumanShapeBox(devicesBean)) {
            tT3.setText(getString(R.string.tv_humanoid_smart_alert));
        }

        setBackClickListener(this);
    }

    /**
     * Set in onCreate from the launching intent.
     */
    DevicesBean devicesBean;
    /**
     * Shown before each request and dismissed by either manager callback.
     */
    LoadingDialog loadingDialog;
    @Override
    public void onAlartConfigCallBack(AlartBean bean) {
        // A null bean is ignored entirely, so the loading dialog stays shown.
        if (bean!=null){
            try {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // A pending switch toggle takes precedence over a mode selection or the initial load
                if (isDowhite != -1) {
                    if (isDowhite == 1) {
                        whiteLightFlash = false;
                        arertOne.setRightImg(R.mipmap.st_switch_off);
                    } else if (isDowhite == 2) {
                        whiteLightFlash = true;
                        arertOne.setRightImg(R.mipmap.st_switch_on);
                    }
                    // Clearing the flag lets the next reply fall through to the branches below.
                    isDowhite = -1;
                } else if (isAutioTip != -1) {
                    if (isAutioTip == 1) {
                        audioEnable = false;
                        arertThree.setRightImg(R.mipmap.st_switch_off);
                        // Both audio cases hide the play-count row.
                        arertTimes.setVisibility(View.GONE);
                    } else if (isAutioTip == 2) {
                        audioEnable = true;
                        arertThree.setRightImg(R.mipmap.st_switch_on);
                        arertTimes.setVisibility(View.GONE);
                    }
                    isAutioTip = -1;
                } else if (isPoliceLightTip != -1) {
                    if (isPoliceLightTip == 1) {
                        policeLight = false;
                        arertTwo.setRightImg(R.mipmap.st_switch_off);
                    } else if (isPoliceLightTip == 2) {
                        policeLight = true;
                        arertTwo.setRightImg(R.mipmap.st_switch_on);
                    }
                    isPoliceLightTip = -1;
                } else if (setAlartModeTip==0){
                    alartTipSucc = 0;
                    ivSelect1.setVisibility(View.VISIBLE);
                    ivSelect2.setVisibility(View.INVISIBLE);
                    ivSelect3.setVisibility(View.INVISIBLE);
                    ivSelect4.setVisibility(View.INVISIBLE);
                    ivSelect5.setVisibility(View.INVISIBLE);
                    devSupportAction.setVisibility(View.GONE);
                } else if (setAlartModeTip==1){
                    alartTipSucc = 1;
                    ivSelect1.setVisibility(View.INVISIBLE);
                    ivSelect2.setVisibility(View.VISIBLE);
                    ivSelect3.setVisibility(View.INVISIBLE);
                    ivSelect5.setVisibility(View.INVISIBLE);
                    ivSelect4.setVisibility(View.INVISIBLE);
                    devSupportAction.setVisibility(View.GONE);
                } else if (setAlartModeTip==2){
                    alartTipSucc = 2;
                    ivSelect1.setVisibility(View.INVISIBLE);
                    ivSelect2.setVisibility(View.INVISIBLE);
                    ivSelect3.setVisibility(View.VISIBLE);
                    ivSelect4.setVisibility(View.INVISIBLE);
                    ivSelect5.setVisibility(View.INVISIBLE);
                    devSupportAction.setVisibility(View.GONE);
                } else if (setAlartModeTip==3){
                    alartTipSucc = 3;
                    ivSelect1.setVisibility(View.INVISIBLE);
                    ivSelect2.setVisibility(View.INVISIBLE);
                    ivSelect3.setVisibility(View.INVISIBLE);
                    ivSelect5.setVisibility(View.INVISIBLE);
                    ivSelect4.setVisibility(View.VISIBLE);
                    devSupportAction.setVisibility(View.GONE);
                } else if (setAlartModeTip==4){
                    alartTipSucc = 4;
                    ivSelect1.setVisibility(View.INVISIBLE);
                    ivSelect2.setVisibility(View.INVISIBLE);
                    ivSelect3.setVisibility(View.INVISIBLE);
                    ivSelect4.setVisibility(View.INVISIBLE);
                    ivSelect5.setVisibility(View.VISIBLE);
                    devSupportAction.setVisibility(View.VISIBLE);
                } else if (setAlartModeTip==-1) {
                    try {
                        audioEnable = bean.getParams().isAudioEnable();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // lightType picks the marked row, e.g. lightType 3 gives alartTipSucc 3 and
                    // shows ivSelect4 (the rlLay4 row), and lightType 4 shows ivSelect5 and
                    // devSupportAction.
                    int lightType = bean.getParams().getLightType();
                    audioEnable = bean.getParams().isAudioEnable();
                    whiteLightFlash = bean.getParams().isWhiteLightFlash();
                    policeLight = bean.getParams().isPoliceLight();
                    playCount = bean.getParams().getPlayCount();
                    if (audioEnable) {
                        arertThree.setRightImg(R.mipmap.st_switch_on);
                        arertTimes.setVisibility(View.GONE);
                    } else {
                        arertThree.setRightImg(R.mipmap.st_switch_off);
                        arertTimes.setVisibility(View.GONE);
                    }
                    if (whiteLightFlash) {
                        arertOne.setRightImg(R.mipmap.st_switch_on);
                    } else {
                        arertOne.setRightImg(R.mipmap.st_switch_off);
                    }
                    if (policeLight) {
                        arertTwo.setRightImg(R.mipmap.st_switch_on);
                    } else {
                        arertTwo.setRightImg(R.mipmap.st_switch_off);
                    }
                    // The count is joined in front of the string resource, e.g. playCount 3 gives
                    // "3" followed by that text.
                    arertTimes.setRightText(playCount + getString(R.string.dev_audio_times_set));
                    if (lightType == 0) {
                        alartTipSucc = 0;
                        ivSelect1.setVisibility(View.VISIBLE);
                        ivSelect2.setVisibility(View.INVISIBLE);
                        ivSelect3.setVisibility(View.INVISIBLE);
                        ivSelect4.setVisibility(View.INVISIBLE);
                    } else if (lightType == 1) {
                        alartTipSucc = 1;
                        ivSelect1.setVisibility(View.INVISIBLE);
                        ivSelect2.setVisibility(View.VISIBLE);
                        ivSelect3.setVisibility(View.INVISIBLE);
                        ivSelect4.setVisibility(View.INVISIBLE);
                    } else if (lightType == 2) {
                        alartTipSucc = 2;
                        ivSelect1.setVisibility(View.INVISIBLE);
                        ivSelect2.setVisibility(View.INVISIBLE);
                        ivSelect3.setVisibility(View.VISIBLE);
                        ivSelect4.setVisibility(View.INVISIBLE);
                    } else if (lightType == 3) {
                        alartTipSucc = 3;
                        ivSelect1.setVisibility(View.INVISIBLE);
                        ivSelect2.setVisibility(View.INVISIBLE);
                        ivSelect3.setVisibility(View.INVISIBLE);
                        ivSelect5.setVisibility(View.INVISIBLE);
                        ivSelect4.setVisibility(View.VISIBLE);
                    } else if (lightType == 4) {
                        alartTipSucc = 4;
                        ivSelect1.setVisibility(View.INVISIBLE);
                        ivSelect2.setVisibility(View.INVISIBLE);
                        ivSelect3.setVisibility(View.INVISIBLE);
                        ivSelect5.setVisibility(View.VISIBLE);
                        devSupportAction.setVisibility(View.VISIBLE);
                        ivSelect4.setVisibility(View.INVISIBLE);
                    }
                }



            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onAlartConfigBackErr() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // setAlartModeTip is not reset here.
        isDowhite = isAutioTip = isPoliceLightTip = -1;
    }

    /**
     * Last mode row clicked (0 to 4); -1 means no mode has been set since the page opened.
     */
    int setAlartModeTip=-1;
    /**
     * For this flag and the two below: 1 means turning off and 2 means turning on for the pending
     * toggle, and -1 means none is pending.
     */
    int isDowhite=-1;
    int isAutioTip=-1;
    int isPoliceLightTip=-1;
    /**
     * Every set request resends all four values, so a switch toggle sends the current values with
     * only the toggled one flipped, with the light mode the page shows (alartTipSucc).
     */
    @OnClick({R.id.arert_one, R.id.arert_two, R.id.arert_three, R.id.arert_times,R.id.rlLay1,R.id.rlLay2,R.id.rlLay3,R.id.rlLay4,R.id.rlLay5})
    public void onClick(View view) {
        // Mode rows send their own index with the current switch values. For example, rlLay4 sends
        // mode 3 and rlLay5 sends mode 4.
        switch (view.getId()) {
            default:
                break;
            case R.id.rlLay1:
                loadingDialog.show();
                setAlartModeTip=0;
                alartModeManager.setAlartModeCallBack(devSn,0,audioEnable,
                        whiteLightFlash,policeLight,playCount);
                break;
            case R.id.rlLay2:
                loadingDialog.show();
                setAlartModeTip=1;
                alartModeManager.setAlartModeCallBack(devSn,1,audioEnable,
                        whiteLightFlash,policeLight,playCount);
                break;
            case R.id.rlLay3:
                loadingDialog.show();
                setAlartModeTip=2;
                alartModeManager.setAlartModeCallBack(devSn,2,audioEnable,
                        whiteLightFlash,policeLight,playCount);
                break;
            case R.id.rlLay4:
                loadingDialog.show();
                setAlartModeTip=3;
                alartModeManager.setAlartModeCallBack(devSn,3,audioEnable,
                        whiteLightFlash,policeLight,playCount);
                break;

            case R.id.rlLay5:
                loadingDialog.show();
                setAlartModeTip=4;
                alartModeManager.setAlartModeCallBack(devSn,4,audioEnable,
                        whiteLightFlash,policeLight,playCount);
                break;

            case R.id.arert_two:
                loadingDialog.show();
                if (policeLight) {
                    // The flag is set before the request, so the reply knows which switch to flip.
                    isPoliceLightTip=1;
                    alartModeManager.setAlartModeCallBack(devSn,alartTipSucc,audioEnable,
                            whiteLightFlash,false,playCount);
                } else {
                    isPoliceLightTip=2;
                    alartModeManager.setAlartModeCallBack(devSn,alartTipSucc,audioEnable,
                            whiteLightFlash,true,playCount);
                }
                break;
            case R.id.arert_one:
                loadingDialog.show();
                if (whiteLightFlash) {
                    isDowhite=1;
                    alartModeManager.setAlartModeCallBack(devSn,alartTipSucc,audioEnable,
                            false,policeLight,playCount);
                } else {
                    isDowhite=2;
                    alartModeManager.setAlartModeCallBack(devSn,alartTipSucc,audioEnable,
                            true,policeLight,playCount);
                }
                break;
            case R.id.arert_three:
                loadingDialog.show();
                if (audioEnable) {
                    isAutioTip=1;
                    alartModeManager.setAlartModeCallBack(devSn,alartTipSucc,false,
                            whiteLightFlash,policeLight,playCount);
                } else {
                    isAutioTip=2;
                    alartModeManager.setAlartModeCallBack(devSn,alartTipSucc,true,
                            whiteLightFlash,policeLight,playCount);
                }
                break;
            // Opens the play-count page with the current values and request code 99;
            // onActivityResult picks up the new count.
            case R.id.arert_times:
                Intent intent = new Intent(this, DevPlayAudioTimesActivity.class);
                intent.putExtra("audioEnable", audioEnable);
                intent.putExtra("whiteLightFlash", whiteLightFlash);
                intent.putExtra("policeLight", policeLight);
                intent.putExtra("playCount", playCount);
                intent.putExtra("devSn", devSn);
                startActivityForResult(intent,99);
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the hardware back key the result is set before the default handling finishes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent data = new Intent();
            data.putExtra("alartTip",alartTipSucc);
            setResult(10, data);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackClick() {
        Intent data = new Intent();
        data.putExtra("alartTip",alartTipSucc);
        setResult(10, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 999 from request 99 is accepted; a missing or -1 "playCount" extra
        // leaves the shown count unchanged.
        if (requestCode == 99 && resultCode == 999) {
            if (data != null) {
                int playCount = data.getIntExtra("playCount", -1);
                if (playCount == -1) {
                    return;
                }
                // this.playCount is needed because the local variable shadows the field.
                this.playCount = playCount;
                arertTimes.setRightText(this.playCount + getString(R.string.dev_audio_times));
            }
        }
    }

    /**
     * Serial number taken from devicesBean in onCreate and passed to every manager call.
     */
    String devSn;
}

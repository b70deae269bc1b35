/*
 * A RelativeLayout panel for one camera device that shows and toggles the white light, the
 * red-blue light, the alert (siren) mode and the image or night-vision mode. setDeviceInfo must be
 * called first: it stores the DevicesBean, registers this view as a tunnel listener, picks which
 * rows are visible from the device's ability checks and starts the reads. Reads and writes go
 * through MNDevConfigManager observers, and their results update the icons and the "on"/"off" view
 * tags that hold the current light states. isChooseAlart and the ripple animation hold the alert
 * state, and a periodic MTimerTask re-reads it, paused while a set call is pending. Old-protocol
 * 4G devices are instead queried with a system.multicall over the message tunnel, whose replies
 * arrive in OnEtsTunnel and are passed to refresh by their inner id.
 */
package com.prilalix.views;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNEtsTunnelFace;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dev.config.MNDevConfigManager;
import com.dev.config.bean.AlartBean;
import com.dev.config.bean.AlertModeCfgBean;
import com.dev.config.bean.AlertModeStateBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.GraphicsModeBean;
import com.dev.config.bean.LightSwithBean;
import com.dev.config.observer.BaseObserver;
import com.google.gson.Gson;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.tools.AbilityToolsByType;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfig_old.Old_DevWhiteActivity;
import com.dortavio.camera.activity.devconfiguration.AlertModelBaseActivity;
import com.dortavio.camera.activity.devconfiguration.DevPirActivity;
import com.dortavio.camera.activity.devconfiguration.InfraredVideoModelActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.widget.MTimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener for every tappable row, and as a tunnel callback so that
 * multicall replies reach OnEtsTunnel.
 */
public class Tab_LightView extends RelativeLayout implements View.OnClickListener, IMNEtsTunnelFace {


    /**
     * Both constructors run init, so the view gets its children whether it is built in code or
     * inflated from XML.
     */
    public Tab_LightView(Context context) {
        super(context);
        init(context);
    }

    public Tab_LightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    TextView textView;
    ImageView iv;
    private RelativeLayout ll;
    RippleView pippleView;

    private LinearLayout llLightLay;
    private ImageView ivLight;
    private ImageView ivLightSwitch;
    private ImageView ivModeGo;
    private TextView tvMode;
    private ImageView ivMode;
    private TextView tvLight;
    private TextView tvMode1;
    private LinearLayout llImageModeLay;
    private LinearLayout llSmartAlartLay;
    private TextView tvInfraredModel;
    private ImageView ivInfraredModel;
    private View linePir;
    private LinearLayout llRedblueLight;
    private ImageView ivRedblueLightSwitch;
    private ImageView ivRedblueLight;

    private DevicesBean devicesBean;
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Inflates the layout into this view and caches every child that later code touches. This must
     * run from the constructor, because setDeviceInfo, refresh and the observer callbacks use
     * these fields without null checks.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_light_control_gias, this);
        pippleView = (RippleView) findViewById(R.id.pippleView);
        ll = (RelativeLayout) findViewById(R.id.ll);
        textView = (TextView) findViewById(R.id.tvTip);
        // The image id comes from the cn.jzvd library's R class, not from the app's R.
        iv = (ImageView) findViewById(cn.jzvd.R.id.image);
        llLightLay = findViewById(R.id.ll_light);
        ivLight = findViewById(R.id.iv_light);
        ivLightSwitch = findViewById(R.id.iv_light_switch);
        ivModeGo = findViewById(R.id.iv_mode_go);
        tvMode = findViewById(R.id.tv_mode);
        ivMode = findViewById(R.id.iv_mode);
        tvLight = findViewById(R.id.tv_light);
        tvMode1 = findViewById(R.id.tv_mode1);
        llImageModeLay = findViewById(R.id.ll_image_mode_lay);
        llSmartAlartLay = findViewById(R.id.ll_smart_alart_lay);
        tvInfraredModel = findViewById(R.id.tv_infrared_model);
        ivInfraredModel = findViewById(R.id.iv_infrared_model);
        linePir = findViewById(R.id.line_pir);
        llRedblueLight = findViewById(R.id.ll_redblue_light);
        ivRedblueLightSwitch = findViewById(R.id.iv_redblue_light_switch);
        ivRedblueLight = findViewById(R.id.iv_redblue_light);

        // The switch icon gets its own listener so that toggling the light is separate from
        // tapping the surrounding row. llOne and llMode are looked up here even though their
        // fields are declared further down.
        ll.setOnClickListener(this);
        ivLightSwitch.setOnClickListener(this);
        llOne = (LinearLayout) findViewById(R.id.ll_one);
        llOne.setOnClickListener(this);
        llMode = findViewById(R.id.ll_mode);
        llMode.setOnClickListener(this);
        llImageModeLay.setOnClickListener(this);
        llSmartAlartLay.setOnClickListener(this);
        llRedblueLight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll:
                checkLinkageEffect();
                break;
            case R.id.ll_image_mode_lay:
                // While the white light is forced on (tag "on"), the image-mode row ignores taps.
                // This matches the greyed icon and text set in getSmartLightConfig and
                // setSmartLightSwith.
                if ("on".equals(ivLightSwitch.getTag())) return;
                if (Utils.isFastClick()) return;
                // Devices without light-mode support open DevPirActivity; the others open
                // InfraredVideoModelActivity. Both receive the device under the "device" extra.
                if (!AbilityToolsByType.isSupportLightMode(devicesBean)) {  // 夜视设置界面
                    UMenEventManager.setClickSetDevicePicMode();
                    intent = new Intent(getContext(), DevPirActivity.class);
                    intent.putExtra("device", devicesBean);
                    getContext().startActivity(intent);
                } else { // 图像模式设置界面
                    UMenEventManager.setClickSetDevicePicMode();
                    intent = new Intent(getContext(), InfraredVideoModelActivity.class);
                    intent.putExtra("device", devicesBean);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.iv_light_switch:
                // The request is the opposite of the current tag. For example, tag "on" makes
                // forceLightEnable true, so setSmartLightSwith(false) asks for automatic mode.
                forceLightEnable = "on".equals(ivLightSwitch.getTag());
                setSmartLightSwith(!forceLightEnable);
                break;
            case R.id.ll_mode:
                LogUtil.d("HJZ-PRILALIX-IOT", "Tab_LightView ========");
                // Constants.ISCLICK is a shared static flag that is cleared before launching.
                // Further taps do nothing until other code sets it back to true. This row also
                // passes the device under "device_info", with isWhitteState set to -1.
                if (Constants.ISCLICK && devicesBean != null) {
                    Constants.ISCLICK = false;
                    intent = new Intent(getContext(), Old_DevWhiteActivity.class);
                    intent.putExtra("device_info", devicesBean);
                    intent.putExtra("isWhitteState", -1);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.ll_smart_alart_lay:
                // Utils.isFastClick drops rapid repeat taps before another activity is started.
                if (Utils.isFastClick()) return;
                intent = new Intent(getContext(), AlertModelBaseActivity.class);
                intent.putExtra("device", devicesBean);
                getContext().startActivity(intent);
                break;
            case R.id.ll_redblue_light:
                if (Utils.isFastClick()) return;
                // The red-blue toggle reads its current state from the row's tag, not from an
                // argument.
                setRedBlueLightEnable();
                break;
        }
    }

    /**
     * True while the alert is shown as active (ripple running, highlighted icon).
     * checkLinkageEffect asks the device for the opposite of this value.
     */
    boolean isChooseAlart = false;

    /**
     * Lets only one alert-state read be in flight. It is cleared before the request and set again
     * in the observer, so if a result is never delivered, every later updateAlertModeState call
     * returns early.
     */
    private boolean isUpdateAlertModeFinished = true;

    /**
     * 联动效应
     **/
    public void checkLinkageEffect() {
        // Without a device there is no serial number to query, so the tap is ignored.
        if (devicesBean == null) return;
        // MNJni.RequestAlertModeConfig returns its response directly, so it runs on the shared
        // thread pool rather than the UI thread. setAlertModeState then posts back to the main
        // handler.
        BaseApplication.threadPool.execute(() -> {
            try {
                String response = MNJni.RequestAlertModeConfig(devicesBean.getSn(), "{\"method\":\"getConfig\"}", 15);
                LogUtil.i(TAG, devicesBean.getSn() + "  getAlertMode response : " + response);
                // An empty response does not block the tap; the alert mode is toggled anyway.
                if (TextUtils.isEmpty(response)) {
                    setAlertModeState(!isChooseAlart);
                    return;
                }
                AlertModeCfgBean resultObj = new Gson().fromJson(response, AlertModeCfgBean.class);
                LogUtil.i(TAG, devicesBean.getSn() + "  getAlertMode AlertModeCfgBean resultObj : " + new Gson().toJson(resultObj));
                if (resultObj.isResult() && resultObj.getParams() != null) {
                    AlertModeCfgBean.ParamsBean paramsBean = resultObj.getParams();
                    boolean isSirenEnable = paramsBean.isSirenEnable();
                    // White and red-blue light flags count only when the device supports them. For
                    // example, siren false and white light true on a device without light-mode
                    // support gives isWhiteLight false, and the toggle is refused.
                    boolean isWhiteLight = AbilityToolsByType.isSupportLightMode(devicesBean) ? paramsBean.isWhiteLightEnable() : false;
                    boolean isLight = AbilityTools.isSupportRedAndBlueLights(devicesBean) ? paramsBean.isRedBlueLightEnable() : false;
                    // If at least one linkage effect is enabled, the alert mode is toggled.
                    // Otherwise only a toast is shown and the device state is left unchanged.
                    if (isSirenEnable || isWhiteLight || isLight) {
                        setAlertModeState(!isChooseAlart);
                    } else {
                        ToastUtils.MyToast(getContext().getString(R.string.tv_effect_smart_alert));
                    }
                } else {
                    setAlertModeState(!isChooseAlart);
                }
            } catch (Exception e) {
                setAlertModeState(!isChooseAlart);
            }
        });
    }

    /**
     * Changes only the local UI, not the device. updateAlertModeState uses it to match the view to
     * a device that reports the alert as on.
     */
    private void start() {
        if (pippleView != null) {
            pippleView.start();
        }
        isChooseAlart = true;
        iv.setImageResource(R.mipmap.live_light_icon_alert_pre);
        pippleView.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of start. It also resets the tip text, which start does not change.
     */
    private void stop() {
        if (pippleView != null) {
            pippleView.stop();
        }
        isChooseAlart = false;
        iv.setImageResource(R.mipmap.live_light_icon_alert);
        textView.setText(getContext().getText(R.string.dev_alart_choose));
        pippleView.setVisibility(View.GONE);
    }

    /**
     * A null device returns before registration, and the previous device, if any, is kept.
     */
    public void setDeviceInfo(DevicesBean devicesBean) {
        LogUtil.d("HJZ-PRILALIX-IOT", "Tab_LightView setDeviceInfo ========" + devicesBean);
        if (devicesBean == null) return;
        MNEtsTtunelProcessor.getInstance().register(this);
        this.devicesBean = devicesBean;

        // If the device supports neither the white light nor the red-blue light, both rows are
        // hidden. Otherwise the light config is read, and its callback then decides whether the
        // red-blue row is shown.
        if (!AbilityTools.isSupportOperateWhiteLight(devicesBean) && !AbilityTools.isSupportRedAndBlueLights(devicesBean)) {
            llLightLay.setVisibility(GONE);
            llRedblueLight.setVisibility(GONE);
        } else {
            getSmartLightConfig();
            llLightLay.setVisibility(VISIBLE);
            linePir.setVisibility(VISIBLE);
        }
        // The alert state is read for every device; updateAlertModeState itself chooses the new or
        // the old API.
        updateAlertModeState();
        // Alert-model devices show the smart-alert row. When they also support the infrared image
        // model, the image-mode row replaces llMode; otherwise llMode follows white-light support.
        if (AbilityTools.isSupportAlertModel(devicesBean)) {
            llSmartAlartLay.setVisibility(VISIBLE);
            if (AbilityTools.isSupportInfraredImageModel(this.devicesBean)) {
                getGraphicsModeConfig();
                llImageModeLay.setVisibility(VISIBLE);
                llMode.setVisibility(GONE);
            } else {
                if (AbilityTools.isSupportWhiteLight(this.devicesBean)) {  // 是否支持白光灯
                    llMode.setVisibility(VISIBLE);
                } else {
                    llMode.setVisibility(GONE);
                }
            }
        } else {
            // Devices without the alert model lose the smart-alert and image-mode rows.
            // Old-protocol 4G devices are then queried through the tunnel instead of
            // MNDevConfigManager.
            llSmartAlartLay.setVisibility(GONE);
            llImageModeLay.setVisibility(GONE);
            if (AbilityTools.isFourGEnable(this.devicesBean)) {  // 是否是4G设备
                if (!AbilityTools.isNewProtocol(this.devicesBean)) {  // 是否是老的协议
                    // The DevApi command strings are joined with commas into the params array. The
                    // id 20002 matches the check in OnEtsTunnel, so only replies to this batch are
                    // parsed.
                    sdkCmds = DevApi.getVw + "," + DevApi.getDayNightColor + "," + DevApi.getWState + "," + DevApi.getWChePai + "," + DevApi.getAlertMode;
                    String data = "{\"id\":20002,\"method\":\"system.multicall\",\"params\":[ " + sdkCmds + "]}";
                    // The reply is not taken from this call's return value; it comes back
                    // asynchronously through OnEtsTunnel, because this view was registered above.
                    new Thread(() -> MNJni.RequestWithMsgTunnel(this.devicesBean.getSn(), data)).start();
                }
            }
        }
        // Runs last, so it overrides the VISIBLE set on linePir above when the device lacks
        // light-mode support.
        if (!AbilityToolsByType.isSupportLightMode(this.devicesBean)) {
            linePir.setVisibility(GONE);
        }
    }

    /**
     * 隐藏灯光和图像模式布局，显示模式布局
     **/
    public void setAllGone() {
        // The mode row is shown while the light and image-mode rows are hidden. This does not
        // affect the red-blue or smart-alert rows.
        llLightLay.setVisibility(GONE);
        llMode.setVisibility(VISIBLE);
        llImageModeLay.setVisibility(GONE);
    }

    /**
     * Holds the device's forced-white-light flag from the last successful read, or the state just
     * before a tap in onClick.
     */
    boolean forceLightEnable;  // 灯光常开开关

    /**
     * 获取白光灯开关
     **/
    public void getSmartLightConfig() {
        // The context is cast to AppCompatActivity, so the view must be hosted in one; any other
        // context throws ClassCastException.
        if (getContext() == null || devicesBean == null) return;
        MNDevConfigManager.getSmartLightConfig((AppCompatActivity) getContext(), devicesBean.getSn(), new BaseObserver<LightSwithBean>() {
            @Override
            public void result(boolean isOk, LightSwithBean result) {
                LogUtil.i(TAG, "获取白光灯开关状态 ：" + result);
                // A failed or empty result leaves the row as the layout defines it. The switch
                // icon becomes visible only after a successful read.
                if (result != null && result.isResult() && result.getParams() != null) {
                    forceLightEnable = result.getParams().isForceLightEnable();
                    ivLightSwitch.setVisibility(VISIBLE);
                    // Forced on sets the tag to "on" and greys the image-mode row, which onClick
                    // then blocks. Automatic sets "off" and restores the normal colour and icon.
                    if (forceLightEnable) {  // 白光灯常开
                        ivLightSwitch.setTag("on");
                        ivLight.setImageResource(R.mipmap.live_light_icon_white_pre);
                        ivLightSwitch.setImageResource(R.mipmap.live_light_switch_open);
                        tvInfraredModel.setTextColor(ContextCompat.getColor(getContext(), R.color.style_gray_1_text_color));
                        ivInfraredModel.setImageResource(R.mipmap.live_light_icon_pic_no);
                    } else {  // 白光灯自动
                        ivLightSwitch.setTag("off");
                        ivLight.setImageResource(R.mipmap.live_light_icon_white);
                        ivLightSwitch.setImageResource(R.mipmap.live_light_switch_auto);
                        tvInfraredModel.setTextColor(ContextCompat.getColor(getContext(), R.color.style_text_color_dark));
                        ivInfraredModel.setImageResource(R.mipmap.live_light_icon_pic);
                    }
                    // 判断是否支持红蓝光
                    if (!AbilityTools.isSupportRedAndBlueLights(devicesBean)) {
                        llRedblueLight.setVisibility(GONE);
                    } else {
                        if (result.getParams().isForceRedBlueLightEnable()) {  // 红蓝光常开
                            llRedblueLight.setTag("on");
                            // The red-blue row reuses the white-light icon and switch images to
                            // show on versus automatic.
                            ivRedblueLight.setImageResource(R.mipmap.live_light_icon_white_pre);
                            ivRedblueLightSwitch.setImageResource(R.mipmap.live_light_switch_open);
                        } else {  // 红蓝光自动
                            llRedblueLight.setTag("off");
                            ivRedblueLight.setImageResource(R.mipmap.live_light_icon_white);
                            ivRedblueLightSwitch.setImageResource(R.mipmap.live_light_switch_auto);
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置灯光开关
     *
     * @param enable 开关
     */
    public void setSmartLightSwith(boolean enable) {
        // On success the UI is flipped from the current tag, not from enable. This relies on
        // callers passing the opposite of the tag, as onClick does.
        if (getContext() == null || devicesBean == null) return;
        MNDevConfigManager.setSmartLightSwith((AppCompatActivity) getContext(), devicesBean.getSn(), enable, new BaseObserver<DevSetBaseBean>() {
            @Override
            public void result(boolean isOk, DevSetBaseBean result) {
                LogUtil.i(TAG, "设置白光灯开关Result ：" + result);
                if (result != null && result.isResult()) {
                    // Going from "on" to "off" means switching to automatic.
                    if ("on".equals(ivLightSwitch.getTag())) {  // 关
                        ivLightSwitch.setTag("off");
                        ivLight.setImageResource(R.mipmap.live_light_icon_white);
                        ivLightSwitch.setImageResource(R.mipmap.live_light_switch_auto);
                        tvInfraredModel.setTextColor(ContextCompat.getColor(getContext(), R.color.style_text_color_dark));
                        ivInfraredModel.setImageResource(R.mipmap.live_light_icon_pic);
                        ToastUtils.MyToastCenter(getContext().getString(R.string.light_open));
                    } else {  // 开
                        ivLightSwitch.setTag("on");
                        ivLight.setImageResource(R.mipmap.live_light_icon_white_pre);
                        ivLightSwitch.setImageResource(R.mipmap.live_light_switch_open);
                        tvInfraredModel.setTextColor(ContextCompat.getColor(getContext(), R.color.style_gray_1_text_color));
                        ivInfraredModel.setImageResource(R.mipmap.live_light_icon_pic_no);
                        ToastUtils.MyToastCenter(getContext().getString(R.string.light_close));
                    }
                } else {
                    // On failure the tag is left unchanged, so the next tap sends the same request
                    // again.
                    ToastUtils.MyToastCenter(getContext().getString(R.string.net_err_and_try));
                }
            }
        });
    }

    /**
     * 重新获取警戒模式状态
     **/
    public void updateAlertModeState() {
        LogUtil.i(TAG, "updateAlertModeState :  devicesBean = " + devicesBean);
        if (getContext() == null || devicesBean == null) {
            return;
        }
        // Returns early while a read is pending, so timer ticks that overlap a slow reply do not
        // pile up requests.
        if (!isUpdateAlertModeFinished) {
            LogUtil.i(TAG, "正在请求，等待返回结果");
            return;
        }
        isUpdateAlertModeFinished = false;
        // Alert-model devices read the new state (isState); the others use the old API and read
        // isManualAlert. Both branches map the result onto start or stop the same way.
        if (AbilityTools.isSupportAlertModel(devicesBean)) {
            LogUtil.i(TAG, "updateAlertModeState : new");
            MNDevConfigManager.getAlertModeState((AppCompatActivity) getContext(), devicesBean.getSn(), new BaseObserver<AlertModeStateBean>() {
                @Override
                public void result(boolean isOk, AlertModeStateBean result) {
                    if (result != null && result.isResult() && result.getParams() != null) {
                        if (result.getParams().isState()) {
                            // start or stop runs only when the local state differs, so repeated
                            // polls do not restart a running ripple animation.
                            if (!isChooseAlart) {
                                start();
                            }
                        } else {
                            if (isChooseAlart) {
                                stop();
                            }
                        }
                    }
                    // Reset after every delivered result, including failures, so the next poll can
                    // proceed.
                    isUpdateAlertModeFinished = true;
                }
            });
        } else {
            LogUtil.i(TAG, "updateAlertModeState : old");
            MNDevConfigManager.getOldAlertModeState((AppCompatActivity) getContext(), devicesBean.getSn(), new BaseObserver<AlartBean>() {
                @Override
                public void result(boolean isOk, AlartBean result) {
                    if (result != null && result.isResult() && result.getParams() != null) {
                        if (result.getParams().isManualAlert()) {
                            if (!isChooseAlart) {
                                start();
                            }
                        } else {
                            if (isChooseAlart) {
                                stop();
                            }
                        }
                    }
                    isUpdateAlertModeFinished = true;
                }
            });
        }
    }

    /**
     * 设置警戒模式
     *
     * @param enable 开关
     */
    public void setAlertModeState(boolean enable) {
        // Posted to the main handler because checkLinkageEffect calls this from a pool thread. The
        // checks and the MNDevConfigManager call therefore run on the UI thread.
        BaseApplication.mainHandler.post(() -> {
            if (getContext() == null || devicesBean == null) {
                return;
            }
            // Polling is paused so that a timer read does not overwrite the UI while the set
            // request is pending.
            stopStateTimer();  // 暂停定时去查询
            if (AbilityTools.isSupportAlertModel(devicesBean)) {
                MNDevConfigManager.setAlertModeState((AppCompatActivity) getContext(), devicesBean.getSn(), enable, new BaseObserver<DevSetBaseBean>() {
                    @Override
                    public void result(boolean isOk, DevSetBaseBean result) {
                        if (result != null && result.isResult()) {
                            // On success the UI toggles from the local state, not from enable. A
                            // running ripple counts as on, so isChooseAlart false with the ripple
                            // still running takes the stop branch.
                            if (!isChooseAlart && !pippleView.isStarting()) {
                                isChooseAlart = true;
                                pippleView.start();
                                iv.setImageResource(R.mipmap.live_light_icon_alert_pre);
                                pippleView.setVisibility(View.VISIBLE);
                            } else {
                                isChooseAlart = false;
                                pippleView.stop();
                                iv.setImageResource(R.mipmap.live_light_icon_alert);
                                textView.setText(getContext().getText(R.string.dev_alart_choose));
                                pippleView.setVisibility(View.GONE);
                            }
                        } else {
                            // On failure the UI keeps its previous alert state and only an error
                            // toast is shown.
                            ToastUtils.MyToastCenter(getContext().getString(R.string.net_err_and_try));
                        }
                        // Polling resumes after every delivered result, success or failure.
                        startStateTimer();  // 开始定时去查询
                    }
                });
            } else {
                // Devices without the alert model use the old set API with the same success,
                // failure and timer handling.
                MNDevConfigManager.setOldAlertModeState((AppCompatActivity) getContext(), devicesBean.getSn(), enable, new BaseObserver<DevSetBaseBean>() {
                    @Override
                    public void result(boolean isOk, DevSetBaseBean result) {
                        if (result != null && result.isResult()) {
                            if (!isChooseAlart && !pippleView.isStarting()) {
                                isChooseAlart = true;
                                pippleView.start();
                                iv.setImageResource(R.mipmap.live_light_icon_alert_pre);
                                pippleView.setVisibility(View.VISIBLE);
                            } else {
                                isChooseAlart = false;
                                pippleView.stop();
                                iv.setImageResource(R.mipmap.live_light_icon_alert);
                                textView.setText(getContext().getText(R.string.dev_alart_choose));
                                pippleView.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.MyToastCenter(getContext().getString(R.string.net_err_and_try));
                        }
                        startStateTimer();  // 开始定时去查询
                    }
                });
            }
        });
    }

    /**
     * 获取图像模式
     **/
    public void getGraphicsModeConfig() {
        if (getContext() == null || devicesBean == null) return;
        MNDevConfigManager.getGraphicsModeConfig((AppCompatActivity) getContext(), devicesBean.getSn(), new BaseObserver<GraphicsModeBean>() {
            @Override
            public void result(boolean isOk, GraphicsModeBean result) {
                // Only the exact, case-sensitive type "Color" selects set_sw_1. Any other type,
                // including null, selects set_sw_0.
                if (result != null && result.isResult() && result.getParams() != null) {
                    if ("Color".equals(result.getParams().getType())) {  // 彩色
                        tvInfraredModel.setText(getContext().getString(R.string.set_sw_1));
                    } else {  // 黑白
                        tvInfraredModel.setText(getContext().getString(R.string.set_sw_0));
                    }
                }
            }
        });
    }

    // 设置红蓝光开关
    public void setRedBlueLightEnable() {
        // Requests the inverse of the row tag. A tag that was never set, because no light config
        // was read, counts as not "on", so the first tap requests true.
        if (getContext() == null || devicesBean == null) return;
        MNDevConfigManager.setRedBlueLightEnable((AppCompatActivity) getContext(), devicesBean.getSn(), "on".equals(llRedblueLight.getTag()) ? false : true, new BaseObserver<DevSetBaseBean>() {
            @Override
            public void result(boolean isOk, DevSetBaseBean arg) {
                // Success flips the tag and icons from the tag's previous value. Failure leaves
                // them unchanged, so the next tap repeats the same request.
                if (arg != null && arg.isResult()) {
                    if ("on".equals(llRedblueLight.getTag())) {  // 关
                        llRedblueLight.setTag("off");
                        ivRedblueLight.setImageResource(R.mipmap.live_light_icon_white);
                        ivRedblueLightSwitch.setImageResource(R.mipmap.live_light_switch_auto);
                        ToastUtils.MyToastCenter(getContext().getString(R.string.tv_red_blue_lights_auto));
                    } else {  // 开
                        llRedblueLight.setTag("on");
                        ivRedblueLight.setImageResource(R.mipmap.live_light_icon_white_pre);
                        ivRedblueLightSwitch.setImageResource(R.mipmap.live_light_switch_open);
                        ToastUtils.MyToastCenter(getContext().getString(R.string.tv_red_blue_lights_on));
                    }
                } else {
                    ToastUtils.MyToast(getContext().getString(R.string.net_err_and_try));
                }
            }
        });
    }

    /**
     * Filled only for old-protocol 4G devices in setDeviceInfo; otherwise it stays empty.
     */
    private String sdkCmds = "";

    @Override
    public void OnEtsTunnel(String sn, String json, int type) {
        try {
            LogUtil.i("Tab_LightView", "OnEtsTunnel  OnEtsTunnel ----》" + json);
            JSONObject job = new JSONObject(json);
            int id = job.getInt("id");
            // Each entry of params is read as a string and parsed as its own JSON object with its
            // own id. For example, an entry with id 612 goes to refresh(612, entry).
            if (id == 20002) {
                JSONArray list = job.getJSONArray("params");
                for (int i = 0; i < list.length(); i++) {
                    String data = list.getString(i);
                    JSONObject jsonObject = new JSONObject(data);
                    int id2 = jsonObject.getInt("id");
                    refresh(id2, jsonObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean tableChepai;
    boolean definitionAlert;
    private LinearLayout llMode;
    private LinearLayout llOne;

    /**
     * Handles inner ids 612, 617, 616 and 3333; any other id is ignored. Each branch catches its
     * own parse errors, so a malformed entry changes nothing.
     */
    public void refresh(int id, JSONObject jsonObject) {
        if (id == 612) {//白光灯能力
            try {
                LogUtil.i("Tab_LightView", "612白光灯能力 " + jsonObject);
                String params = jsonObject.getString("params");
                JSONObject paramsJson = new JSONObject(params);
                boolean definition = paramsJson.getBoolean("definition");
                // Only the 612 reply changes visibility: definition false hides both llMode and
                // llOne, while true shows llMode but leaves llOne as it is.
                if (definition) {
                    llMode.setVisibility(VISIBLE);
                } else {
                    llMode.setVisibility(GONE);
                    llOne.setVisibility(GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == 617) {//警戒模式能力
            try {
                LogUtil.i("Tab_LightView", "是否具有警戒模式617：" + jsonObject);
                String params = jsonObject.getString("params");
                JSONObject paramsJson = new JSONObject(params);
                // The 617 and 616 replies only store their definition flags in fields and change
                // no views here.
                definitionAlert = paramsJson.getBoolean("definition");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == 616) {//车牌
            try {
                LogUtil.i("Tab_LightView", "車牌模式616：" + jsonObject);
                String params = jsonObject.getString("params");
                JSONObject paramsJson = new JSONObject(params);
                tableChepai = paramsJson.getBoolean("definition");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == 3333) {//声光设置
            try {
                LogUtil.i("Tab_LightView", "声光设置获取3333" + jsonObject);
                String params = jsonObject.getString("params");
                JSONObject paramsJson = new JSONObject(params);
                // In the 3333 reply, params.table is itself a JSON string that is parsed again.
                // Mode values 0 to 5 set the same label on tvMode and tvMode1; any other value
                // leaves both unchanged.
                String table = paramsJson.getString("table");
                JSONObject tableJson = new JSONObject(table);
                int mode = tableJson.getInt("Mode");
                if (mode == 0) {
                    tvMode.setText(getContext().getText(R.string.set_sw_0));
                    tvMode1.setText(getContext().getText(R.string.set_sw_0));
                } else if (mode == 1) {
                    tvMode.setText(getContext().getText(R.string.set_sw_1));
                    tvMode1.setText(getContext().getText(R.string.set_sw_1));
                } else if (mode == 2) {
                    tvMode.setText(getContext().getText(R.string.set_sw_2));
                    tvMode1.setText(getContext().getText(R.string.set_sw_2));
                } else if (mode == 3) {
                    tvMode.setText(getContext().getText(R.string.dev_chepai));
                    tvMode1.setText(getContext().getText(R.string.dev_chepai));
                } else if (mode == 4) {
                    tvMode.setText(getContext().getText(R.string.dev_alarm_mode));
                    tvMode1.setText(getContext().getText(R.string.dev_alarm_mode));
                } else if (mode == 5) {
                    tvMode.setText(getContext().getText(R.string.dev_time_model));
                    tvMode1.setText(getContext().getText(R.string.dev_time_model));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same mode-to-label mapping as the 3333 branch of refresh, for callers that already
     * have the mode as an int. Out-of-range values leave the text unchanged.
     */
    public void setReptRefresh(int mode) {
        if (mode == 0) {
            tvMode.setText(getContext().getText(R.string.set_sw_0));
            tvMode1.setText(getContext().getText(R.string.set_sw_0));
        } else if (mode == 1) {
            tvMode.setText(getContext().getText(R.string.set_sw_1));
            tvMode1.setText(getContext().getText(R.string.set_sw_1));
        } else if (mode == 2) {
            tvMode.setText(getContext().getText(R.string.set_sw_2));
            tvMode1.setText(getContext().getText(R.string.set_sw_2));
        } else if (mode == 3) {
            tvMode.setText(getContext().getText(R.string.dev_chepai));
            tvMode1.setText(getContext().getText(R.string.dev_chepai));
        } else if (mode == 4) {
            tvMode.setText(getContext().getText(R.string.dev_alarm_mode));
            tvMode1.setText(getContext().getText(R.string.dev_alarm_mode));
        } else if (mode == 5) {
            tvMode.setText(getContext().getText(R.string.dev_time_model));
            tvMode1.setText(getContext().getText(R.string.dev_time_model));
        }
    }

    /**
     * Created on first use and then kept, so the same task is reused across every start and stop
     * cycle.
     */
    MTimerTask mTimerTask;

    public void startStateTimer() {
        // Each tick calls updateAlertModeState, whose in-flight guard drops the tick while an
        // earlier read is still pending.
        if (mTimerTask == null) {
            mTimerTask = new MTimerTask(new MTimerTask.OnTimerListener() {
                @Override
                public void OnTimerRun() {
                    updateAlertModeState();
                }

                @Override
                public void OnTimerFinished() {

                }
            });
        }
        mTimerTask.postDelayed(1500, 0);
    }

    /**
     * Does nothing if the timer was never started.
     */
    public void stopStateTimer() {
        if (mTimerTask != null) {
            mTimerTask.stopPostDelay();
        }
    }

}

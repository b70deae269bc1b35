/*
 * Shows a bottom-anchored dialog of quick camera settings over a live view: night-vision mode,
 * indicator or alert light, backlight compensation, the human-shape box and image flip. `show()`
 * must run first, because it stores the device that `onCreateView` reads. `onCreateView` then
 * sends a `system.multicall` over the JNI message tunnel and asks several config managers for
 * their current state. Tunnel replies arrive in `OnEtsTunnel` and are routed by id to `refreshUi`.
 * Manager replies arrive in static callback classes that hold the fragment weakly. Both paths hide
 * the loading indicator, reveal buttons and store the state that button clicks later toggle.
 * `onStop` unregisters from the tunnel and `onDestroy` releases every manager that was created.
 */
package com.dortavio.camera.fragment.live;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNEtsTunnelFace;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dev.config.AlartModeManager;
import com.dev.config.DevSetInterface;
import com.dev.config.HumenShapeBoxManager;
import com.dev.config.LightCompensationManager;
import com.dev.config.LightSwithManager;
import com.dev.config.VideoInfoManager;
import com.dev.config.bean.AlartBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.HumenShapeBoxBean;
import com.dev.config.bean.LightCompensationBean;
import com.dev.config.bean.LightSwithBean;
import com.dev.config.bean.VideoOptionsBean;
import com.dev.config.bean.VideoOptionsNvrBean;
import com.google.gson.Gson;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.tools.AbilityToolsByType;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.DevAlartModeActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.InstallNewSdkBean;
import com.dortavio.camera.bean.SetVideoInOptBean;
import com.dortavio.camera.dialog.EyeModelDialog;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives raw tunnel replies through `IMNEtsTunnelFace`; the two light-switch callback methods
 * below are implemented with empty bodies, so those results are dropped.
 */
public class LivePopDialogFragment extends DialogFragment implements IMNEtsTunnelFace
        , DevSetInterface.LightSwithConfigCallBack {

    /**
     * Backlight state from the last `LightCompenCallBack` reply; the backlight click sends its
     * inverse and reuses `lightSensitive` unchanged.
     */
    boolean lightEnable;
    int lightSensitive;
    /**
     * Light type from the alert-mode reply; passed to `DevAlartModeActivity` under the extra key
     * `devLight`.
     */
    int lightType;
    /**
     * Current human-shape-box state, set only by `HumenShapeCallback`; the human box button sends
     * the opposite value.
     */
    boolean isHumenOpen = false;
    boolean forceLightEnable;
    int brightness;
    int colorTemp;

    /**
     * Created in `onCreateView` only when the device supports the human shape box, and released in
     * `onDestroy`.
     */
    private HumenShapeBoxManager humenManager;
    private LightSwithManager lightSwithManager;

    @Override
    public void getLightSwithConfig(LightSwithBean lightSwithBean) {
    }

    @Override
    public void setLightSwitchConfig(DevSetBaseBean baseBean) {
    }

    /**
     * Assigned only by `show()`; while it is null, `onCreateView` sends no requests and attaches
     * no human box click handler.
     */
    private DevicesBean devicesBean;
    /**
     * Day/night value from `VideoInfoCallBack`; the install-tip click resends it so that flipping
     * the image keeps the current night-vision mode.
     */
    private int dayNight;
    private LightCompensationManager lightCompensationManager;

    /**
     * Request with id 300; the reply's numeric `table` becomes `eyeTip` in `OnEtsTunnel` or
     * `refreshUi`.
     */
    String getDayNightColor = "{\"id\":300,\"method\":\"configManager.getConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].DayNightColor\"}}";
    /**
     * Stays at -1 until a reply arrives; with -1, `onDialogEyeClick` preselects no option.
     */
    int eyeTip = -1;// 0:关闭， 1：自动  3：开启
    /**
     * Filled only from `VideoInfoCallBack`, so it keeps its default of false on devices that take
     * the old-protocol path.
     */
    boolean flip;// 是否翻转
    boolean mirror;// 是否镜像

    //白光灯能力查询
    private String getWState = "{\"id\":612,\"method\":\"magicBox.getProductDefinition\",\"params\":{\"name\":\"WhiteLight\"}}";
    // 是否支持车牌模式的查询
    private String getWChePai = "{\"id\":616,\"method\":\"magicBox.getProductDefinition\",\"params\":{\"name\":\"SupportPlateMode\"}}";
    /**
     * Set from the `definition` flag of a 616 reply in `refreshUi`.
     */
    boolean tableChepai;

    //警戒模式能力查询
    private String getAlertMode = "{\"id\":617,\"method\":\"magicBox.getProductDefinition\",\"params\":{\"name\":\"SupportAlertMode\"}}";
    /**
     * Set from the `definition` flag of a 617 reply; if the key is missing, the previous value is
     * kept.
     */
    boolean definitionAlert;
    private AlartModeManager alartModeManager;
    /**
     * Callbacks are created at field init and hold this fragment only through a `WeakReference`,
     * so a manager that keeps a callback after the dialog closes does not keep the fragment alive.
     */
    AlartModeCallBack alartModeCallBack = new AlartModeCallBack(this);
    private VideoInfoManager videoInfoManager;
    private VideoInfoCallBack videoInfoCallBack = new VideoInfoCallBack(this);
    private LightCompenCallBack lightCompenCallBack = new LightCompenCallBack(this);
    private HumenShapeCallback humenShapeCallback = new HumenShapeCallback(this);

    /**
     * Request with id 410 that reads the whole `VideoInOptions[0]` block; the reply is parsed into
     * `installNewSdkBean` so that it can be sent back with changed flip and mirror.
     */
    private String getFlip = "{\"id\":410,\"method\":\"configManager.getConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0]\"}}";
    /**
     * Null until a 410 reply has been parsed in `refreshUi`.
     */
    InstallNewSdkBean.ParamsBean installNewSdkBean = null;

    TextView devEye;
    TextView light;

    TextView backlight;

    TextView devInstallTip;
    TextView devMoreSet;
    TextView devHumenBox;

    /**
     * Taken from the host in `onAttach`; it stays null when the host does not implement the
     * interface, and the more-settings click checks for that.
     */
    NoticeDialogListener mListener;

    /**
     * Comma-joined request objects that are placed inside the multicall `params` array; it is
     * written on a pool thread.
     */
    private String sdkCmds = "";
    EyeModelDialog eyeModelDialog;

    /**
     * Every JNI tunnel request is submitted here, so the blocking native call runs off the main
     * thread.
     */
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();


    public static LivePopDialogFragment newInstance() {
        return new LivePopDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that is not a `NoticeDialogListener` throws `ClassCastException` here; the
        // exception is caught, so the dialog still works but the more-settings button does
        // nothing.
        try {
            // 从被关联的Activity中得到接口对象
            mListener = (NoticeDialogListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before `onCreateView` sends any requests, so no reply is missed; this is
        // paired with `unregister` in `onStop`.
        MNEtsTtunelProcessor.getInstance().register(this);

    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // Anchors the window to the bottom edge at full width and content height, and makes
            // its background transparent so that only the inflated layout is drawn.
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);

                window.setBackgroundDrawable(new ColorDrawable(0x00000000));//设置window背景
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    AVLoadingIndicatorView avLoadingIndicatorView;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set, which is why
        // it comes first in `onCreateView`.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View v = inflater.inflate(R.layout.dialog_bottom, container, false);
        avLoadingIndicatorView = (AVLoadingIndicatorView)
                v.findViewById(R.id.av_load_view);

        devEye = (TextView) v.findViewById(R.id.dev_eye);
        light = (TextView) v.findViewById(R.id.dev_light);
        backlight = (TextView) v.findViewById(R.id.dev_backlight);

        TextView cancel = v.findViewById(R.id.dev_dialog_cancel);
        devInstallTip = (TextView) v.findViewById(R.id.dev_install_tip);
        devMoreSet = (TextView) v.findViewById(R.id.dev_install_set);
        devHumenBox = (TextView) v.findViewById(R.id.dev_install_humenbox);
        // The indicator spins until the first reply or callback hides it; on 4G devices it is
        // hidden at once further down.
        avLoadingIndicatorView.setIndicator("BallBeatIndicator");
        avLoadingIndicatorView.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));
        avLoadingIndicatorView.show();
        if (devicesBean != null) {
            devicesBean.getType();
            final String sn = devicesBean.getSn();
            // Night-vision devices get a two-request multicall; other devices get only the flip
            // query. For example, `params` becomes `[ {id 300 request},{id 410 request}]`. Light
            // and backlight stay hidden in both branches until their callbacks reveal them.
            if (AbilityToolsByType.isSupportNightVisionMode(devicesBean)) {

                light.setVisibility(View.GONE);
                backlight.setVisibility(View.GONE);
                cachedThreadPool.execute(() -> {
                    sdkCmds = getDayNightColor + ","
                            + getFlip;
                    // The outer id 20001 is what `OnEtsTunnel` matches to split the reply back
                    // into its sub-replies.
                    MNJni.RequestWithMsgTunnel(sn, "{\"id\":20001,\"method\":\"system.multicall\",\"params\":[ " + sdkCmds + "]}");
                });
            } else {
                light.setVisibility(View.GONE);
                backlight.setVisibility(View.GONE);
                cachedThreadPool.execute(() -> {
                    sdkCmds = getFlip;
                    MNJni.RequestWithMsgTunnel(sn, "{\"id\":20001,\"method\":\"system.multicall\",\"params\":[ " + sdkCmds + "]}");
                });
            }

            // Alert mode is fetched only for light-mode devices without manual alert, and its
            // reply reveals the light button. This is the same condition that
            // `isOnlySupportSetting` negates.
            if (AbilityToolsByType.isSupportLightMode(devicesBean) && !AbilityTools.isSupportManualAlert(devicesBean)) {
                alartModeManager = new AlartModeManager(alartModeCallBack);
                alartModeManager.getAlartModeConfig(sn);
            }
            // The backlight compensation reply sets `lightEnable` and `lightSensitive` and reveals
            // the backlight button.
            if (AbilityTools.isSupportBLC(devicesBean)) {
                lightCompensationManager = new LightCompensationManager(lightCompenCallBack);

                lightCompensationManager.getLightCompensationConfig(sn);
            }
            if (AbilityTools.isSupportHumanShapeBox(devicesBean)) {
                humenManager = new HumenShapeBoxManager(humenShapeCallback);
                humenManager.getHumenConfig(sn);
            }
            // New-protocol devices read flip, mirror and day/night through `VideoInfoManager`, in
            // addition to the raw 410 tunnel query sent above.
            if (AbilityTools.isNewProtocol(devicesBean)) {
                // 新协议
                videoInfoManager = new VideoInfoManager(videoInfoCallBack);
                videoInfoManager.getVideoInOptions(sn);
            }

            // On 4G devices, more-settings is shown and the indicator hidden straight away,
            // without waiting for any reply.
            if (AbilityTools.isFourGEnable(devicesBean)) {//是否支持4G设备
                avLoadingIndicatorView.hide();
                devMoreSet.setVisibility(View.VISIBLE);
            }
            // 人形框开关
            devHumenBox.setOnClickListener(v1 -> {
                // Toggles the setting: the value sent is the inverse of the state reported by the
                // last human-box reply.
                if (isHumenOpen) {
                    humenManager.setHumenConfig(sn, false);
                } else {
                    humenManager.setHumenConfig(sn, true);
                }
                // Dismisses allowing state loss, because the click may come after the host has
                // saved its state.
                dismissAllowingStateLoss();
            });

        }


        devEye.setOnClickListener(v12 -> {
            // Passes the current `eyeTip`, `flip` and `mirror` fields, so the eye dialog opens
            // showing the latest reported state.
            LogUtil.i("LivePopDialogFragment", "setOnClickListener==>" + this.flip + ",," + mirror);
            onDialogEyeClick(eyeTip, this.flip, mirror);
        });
        // 指示灯
        light.setOnClickListener(v13 -> {
            // The dialog closes before the check, so a tap always closes it even when no activity
            // is launched.
            dismissAllowingStateLoss();
            // `Constants.ISCLICK` is a shared flag; it is cleared before launching, so further
            // taps launch nothing until some code sets it true again.
            if (Constants.ISCLICK) {
                if (AbilityToolsByType.isSupportLightMode(devicesBean)) {
                    Constants.ISCLICK = false;
                    Intent devAlartModeIntent = new Intent(getContext(), DevAlartModeActivity.class);
                    devAlartModeIntent.putExtra("device_info", devicesBean);
                    devAlartModeIntent.putExtra("devLight", lightType);
                    startActivity(devAlartModeIntent);
                }
            }
        });
        //背光补偿
        backlight.setOnClickListener(v14 -> {
            dismissAllowingStateLoss();
            // Sends the inverse of the reported enable flag and keeps the last reported
            // sensitivity.
            if (lightEnable) {
                lightCompensationManager.setLightCompensationConfig(devicesBean.getSn(), false, lightSensitive);
            } else {
                lightCompensationManager.setLightCompensationConfig(devicesBean.getSn(), true, lightSensitive);
            }
        });
        cancel.setOnClickListener(v1 -> dismissAllowingStateLoss());// 取消

        //安装提示
        devInstallTip.setOnClickListener(v16 -> {
            dismissAllowingStateLoss();
            // On the old protocol, the parsed table is changed and the whole table is sent back
            // with `setConfig` id 411, so fields other than flip and mirror keep their values.
            if (!AbilityTools.isNewProtocol(devicesBean, true)) {
                // Flip and mirror always change together. For example, a table with flip true and
                // mirror true becomes false/false, and any other state becomes true/true.
                if (installNewSdkBean != null && installNewSdkBean.getTable().isFlip()) {
                    LogUtil.i("ondownCall", "setTop::::说明是倒的,可以设置正");
                    installNewSdkBean.getTable().setFlip(false);
                    installNewSdkBean.getTable().setMirror(false);
                    // The command is built on the UI thread from the current bean, and only the
                    // JNI send runs on the pool.
                    String jsonCmds = "{\"id\":411,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0]\",\"table\":" + (new Gson().toJson(installNewSdkBean.getTable())) + ",\"options\":\"\"}}";
                    cachedThreadPool.execute(() -> {
                        MNJni.RequestWithMsgTunnel(devicesBean.getSn(), jsonCmds);
                    });
                } else {
                    installNewSdkBean.getTable().setFlip(true);
                    installNewSdkBean.getTable().setMirror(true);
                    String jsonCmds = "{\"id\":411,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0]\",\"table\":" + new Gson().toJson(installNewSdkBean.getTable()) + ",\"options\":\"\"}}";
                    LogUtil.i("ondownCall", "setDown::::" + jsonCmds);
                    cachedThreadPool.execute(() -> {
                        MNJni.RequestWithMsgTunnel(devicesBean.getSn(), jsonCmds);
                    });
                }

            } else {
                // On the new protocol, a flipped image is sent as mirror false and flip false,
                // otherwise as true and true. In both cases the stored `dayNight` value goes with
                // it.
                if (flip) {
                    videoInfoManager.setVideoInOptionsConfig(devicesBean.getSn(), getVideoInOptionsConfig(dayNight, false, false));
                } else {
                    videoInfoManager.setVideoInOptionsConfig(devicesBean.getSn(), getVideoInOptionsConfig(dayNight, true, true));
                }
            }
        });

        devMoreSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening further settings is left to the host activity through the listener.
                if (mListener != null) {
                    mListener.onDialogMoreSet(LivePopDialogFragment.this);
                }
            }
        });
        return v;
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.i("LivePopDialogFragment", "onStop");
        // After this, tunnel replies no longer reach the fragment. Registration happens only in
        // `onCreate`, so it is not restored if the fragment starts again.
        MNEtsTtunelProcessor.getInstance().unregister(this);
        if (avLoadingIndicatorView != null) {

            avLoadingIndicatorView.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the managers created in `onCreateView` are non-null, and each is released once
        // here.
        if (null != alartModeManager) {
            alartModeManager.onRelease();
        }
        if (null != lightSwithManager) {
            lightSwithManager.onRelease();
        }


        if (null != humenManager) {
            humenManager.onRelease();
        }
        if (null != videoInfoManager) {
            videoInfoManager.onRelease();
        }
        if (null != lightCompensationManager) {
            lightCompensationManager.onRelease();
        }
    }

    /**
     * 上滑出现
     */
    public static void slideToUp(View view) {
        // Moves the view from one full height of itself below its place up to its place over 400
        // ms. Fill-after keeps it at the end position. The listener is attached after the
        // animation starts, and its methods are empty.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        slide.setDuration(400);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        view.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener() {
                                       @Override
                                       public void onAnimationStart(Animation animation) {

                                       }

                                       @Override
                                       public void onAnimationEnd(Animation animation) {

                                       }

                                       @Override
                                       public void onAnimationRepeat(Animation animation) {

                                       }
                                   }

        );
    }


    /**
     * 从底部消失
     */
    private void slideToDown(View view) {
        // Moves the view from its place down by its own height over 400 ms, then dismisses the
        // dialog when the animation ends. The listener is set before the start, so the end event
        // is always caught.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);

        slide.setDuration(400);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        slide.setAnimationListener(new Animation.AnimationListener() {
                                       @Override
                                       public void onAnimationStart(Animation animation) {

                                       }

                                       @Override
                                       public void onAnimationEnd(Animation animation) {
                                           dismiss();
                                       }

                                       @Override
                                       public void onAnimationRepeat(Animation animation) {

                                       }
                                   }
        );
        view.startAnimation(slide);
    }

    @Override
    public void OnEtsTunnel(String devSN, String msg, int nType) {
        try {
            LogUtil.i("LivePopDialogFragment", "直播间快捷弹窗透传回调 ----》" + msg);
            JSONObject json = new JSONObject(msg);
            int id = json.getInt("id");
            if (id == 300) {//红外
                // Replies that arrive after the fragment is detached are dropped, because the
                // views can no longer be updated.
                if (getActivity() == null) {
                    return;
                }
                // View changes are posted to the main thread, which is where they must be made.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (avLoadingIndicatorView != null) {
                            avLoadingIndicatorView.hide();
                        }
                        devEye.setVisibility(View.VISIBLE);
                        // More-settings is revealed by whichever reply arrives first; the later
                        // checks leave it visible.
                        if (devMoreSet.getVisibility() != View.VISIBLE) {
                            devMoreSet.setVisibility(View.VISIBLE);
                        }

                        try {
                            LogUtil.i("Old_DevCameraSetActivity", "300 红外");
                            String params = json.getString("params");
                            JSONObject paramsJson = new JSONObject(params);
                            // Only `table` values 0, 1 and 3 change `eyeTip`; any other value
                            // leaves it as it was.
                            int table = paramsJson.getInt("table");
                            // 红外灯状态
                            if (table == 0) {
                                // 关灯
                                eyeTip = 0;
                            } else if (table == 1) {
                                eyeTip = 1;
                            } else if (table == 3) {
                                // 开灯
                                eyeTip = 3;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            } else if (id == 20000) {
                JSONArray jsonArray = json.getJSONArray("params");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // `getString` returns each element as JSON text, which is then reparsed into
                    // its own object so that its `id` can be read.
                    String itemText = jsonArray.getString(i);
                    JSONObject itemjson = new JSONObject(itemText);
                    int subId = itemjson.getInt("id");
                    refreshUi(subId, itemjson);
                }

            } else if (id == 20001) {
                JSONArray jsonArray = json.getJSONArray("params");
                for (int i = 0; i < jsonArray.length(); i++) {
                    String itemText = jsonArray.getString(i);
                    JSONObject itemjson = new JSONObject(itemText);
                    int subId = itemjson.getInt("id");
                    refreshUi(subId, itemjson);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the device before the transaction is committed, which is what makes it visible to
     * `onCreateView`. The fragment is added under the tag `BottomDialog` on the back stack. If the
     * manager is in an illegal state, the `IllegalStateException` is swallowed and nothing is
     * shown.
     */
    public void show(FragmentManager fragmentManager, DevicesBean devicesBean) {
        try {
            this.devicesBean = devicesBean;
            LogUtil.i(getClass().getSimpleName(), "show() devicesBean : " + devicesBean);
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.add(this, "BottomDialog").addToBackStack(null);

            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException ignored) {
        }

    }

    /**
     * Closes this dialog and opens the night-vision picker. The picker is built lazily on first
     * use and reused afterwards. Its auto, open and close choices send 1, 3 and 0 respectively.
     * New-protocol devices send them through `VideoInfoManager` together with the picker's own
     * mirror and flip; other devices use `setDayNightColor`.
     */
    public void onDialogEyeClick(int eyeTip, boolean flip, boolean mirror) {
        LogUtil.i("LivePopDialogFragment", "onDialogEyeClick isFlip===>" + flip + "," + mirror);
        dismissAllowingStateLoss();
        if (eyeModelDialog == null) {
            eyeModelDialog = new EyeModelDialog(getContext(), 0, new EyeModelDialog.OnCallback() {
                @Override
                public void onAutoCall() {
                    if (AbilityTools.isNewProtocol(devicesBean)) {
                        LogUtil.i("LivePopDialogFragment", "onAutoCall isFlip" + eyeModelDialog.flip + "," + eyeModelDialog.mirror);
                        // The argument order is mirror and then flip, which matches the parameters
                        // of `getVideoInOptionsConfig`.
                        videoInfoManager.setVideoInOptionsConfig(devicesBean.getSn(), getVideoInOptionsConfig(1, eyeModelDialog.mirror, eyeModelDialog.flip));
                    } else {
                        setDayNightColor(devicesBean.getSn(), 1);
                    }
                }

                @Override
                public void onOpenCall() {
                    if (AbilityTools.isNewProtocol(devicesBean)) {
                        LogUtil.i("LivePopDialogFragment", "onOpenCall isFlip" + eyeModelDialog.flip + "," + eyeModelDialog.mirror);
                        videoInfoManager.setVideoInOptionsConfig(devicesBean.getSn(), getVideoInOptionsConfig(3, eyeModelDialog.mirror, eyeModelDialog.flip));
                    } else {
                        setDayNightColor(devicesBean.getSn(), 3);
                    }

                }

                @Override
                public void onCloseCall() {
                    if (AbilityTools.isNewProtocol(devicesBean)) {
                        LogUtil.i("LivePopDialogFragment", "onCloseCall isFlip" + eyeModelDialog.flip + "," + eyeModelDialog.mirror);
                        videoInfoManager.setVideoInOptionsConfig(devicesBean.getSn(), getVideoInOptionsConfig(0, eyeModelDialog.mirror, eyeModelDialog.flip));
                    } else {
                        setDayNightColor(devicesBean.getSn(), 0);
                    }
                }
            });

        }
        // `showDialog` is called first, and then one option is preselected from `eyeTip`. With -1
        // or an unmatched value, nothing is preselected.
        eyeModelDialog.showDialog(flip, mirror);
        if (eyeTip == 0) {
            eyeModelDialog.setViewClose();
        } else if (eyeTip == 1) {
            eyeModelDialog.setViewAuto();
        } else if (eyeTip == 3) {
            eyeModelDialog.setViewOpen();

        }

    }

    /**
     * Writes `DayNightColor` with `setConfig` id 301; `options` is inserted as the bare number of
     * `table`. For example, 3 gives `"table":3`.
     */
    public void setDayNightColor(String devSn, int options) {
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String jsonCmd = "{\"id\":301,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].DayNightColor\",\"table\":" + options + "}}";
                MNJni.RequestWithMsgTunnel(devSn, jsonCmd);
            }
        });
    }

    /**
     * Always targets channel 0. Both callers pass their values in the order day/night, mirror,
     * flip.
     */
    public SetVideoInOptBean getVideoInOptionsConfig(int dayNightColor, boolean mirror, boolean flip) {
        SetVideoInOptBean bean = new SetVideoInOptBean();
        bean.setChannel(0);
        bean.setDayNightColor(dayNightColor);
        bean.setMirror(mirror);
        bean.setFlip(flip);
        return bean;
    }

    /**
     * Handles both the read and the write reply. A reply without params is treated as the answer
     * to a set and shows a success toast. A reply with params updates the backlight state and icon
     * and reveals the button.
     */
    public static class LightCompenCallBack implements DevSetInterface.LightCompensationConfigCallBack {
        WeakReference<LivePopDialogFragment> activityWeakReference;

        public LightCompenCallBack(LivePopDialogFragment livePopDialogFragment) {
            activityWeakReference = new WeakReference<>(livePopDialogFragment);
        }

        @Override
        public void onLightCompensationConConfigCallBack(LightCompensationBean lightCompensationBean) {
            LogUtil.i("LivePopDialogFragment", "onLightCompensationConConfigCallBack ----》");
            if (lightCompensationBean != null) {
                // Returns early once the fragment has been collected, so the views below are not
                // touched.
                if (activityWeakReference.get() == null) {
                    return;
                }
                if (activityWeakReference.get().avLoadingIndicatorView != null) {
                    activityWeakReference.get().avLoadingIndicatorView.hide();
                }
                LightCompensationBean.ParamsBean params = lightCompensationBean.getParams();
                if (params == null) {
                    ToastUtils.MyToastCenter(activityWeakReference.get().getString(R.string.settings_suc));
                } else {
                    // 背光
                    activityWeakReference.get().lightEnable = params.isLightEnable();
                    activityWeakReference.get().lightSensitive = params.getLightSensitive();
                    // The icon follows the reported state, so the next click sends its inverse.
                    if (activityWeakReference.get().lightEnable) {
                        activityWeakReference.get().backlight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_shortcut_btn_backlight, 0, 0);
                    } else {
                        activityWeakReference.get().backlight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_shortcut_btn_backlight_off, 0, 0);

                    }
                    activityWeakReference.get().backlight.setVisibility(View.VISIBLE);
                    if (activityWeakReference.get().devMoreSet.getVisibility() != View.VISIBLE) {
                        activityWeakReference.get().devMoreSet.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public void onLightCompensationConfigBackErr() {
            LogUtil.i("LivePopDialogFragment", "onLightCompensationConfigBackErr ----》");
        }
    }

    /**
     * If `result` is true and params are present, the reply reports the current state. If `result`
     * is true and params are absent, a set succeeded. If `result` is false or the bean is null, a
     * network-error toast is shown.
     */
    public static class HumenShapeCallback implements DevSetInterface.HumenShapeBoxConfigCallBack {
        WeakReference<LivePopDialogFragment> humenWeakReference;

        public HumenShapeCallback(LivePopDialogFragment livePopDialogFragment) {
            humenWeakReference = new WeakReference<>(livePopDialogFragment);
        }

        @Override
        public void onHumenShapeBoxConfigCallBack(HumenShapeBoxBean shapeBoxBean) {
            if (humenWeakReference == null || humenWeakReference.get() == null) {
                return;
            }
            if (shapeBoxBean != null && shapeBoxBean.isResult()) {
                HumenShapeBoxBean.ParamsBean params = shapeBoxBean.getParams();
                if (params != null) {
                    // 请求成功
                    humenWeakReference.get().devHumenBox.setVisibility(View.VISIBLE);
                    // Stores the state that the human box click inverts, and swaps the icon to
                    // match.
                    if (params.isHumenShapeBox()) {
                        // 开启
                        humenWeakReference.get().isHumenOpen = true;
                        humenWeakReference.get().devHumenBox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_shortcut_btn_humanoid, 0, 0);
                    } else {
                        humenWeakReference.get().isHumenOpen = false;
                        humenWeakReference.get().devHumenBox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_shortcut_btn_humanoid_off, 0, 0);
                    }
                } else {

                    ToastUtils.MyToastCenter(humenWeakReference.get().getString(R.string.settings_suc));
                }
            } else {
                // 请求失败
                ToastUtils.MyToastCenter(humenWeakReference.get().getString(R.string.net_err_and_try));
            }
        }

        @Override
        public void onHumenShapeBoxConfigBackErr() {

        }
    }

    // 视频输入选项回调
    private static class VideoInfoCallBack implements DevSetInterface.VideoInOptionsCallBack {
        /**
         * Held weakly for the same reason as the other callback classes.
         */
        WeakReference<LivePopDialogFragment> weakReference;

        public VideoInfoCallBack(LivePopDialogFragment livePopDialogFragment) {
            weakReference = new WeakReference<>(livePopDialogFragment);

        }

        @Override
        public void onVideoOptionsBack(VideoOptionsBean videoOptionsBean) {
            if (weakReference == null || weakReference.get() == null) {
                return;
            }

            // The day/night value is copied into both `dayNight` and `eyeTip`, so the night-vision
            // picker preselects the mode the device reported.
            weakReference.get().dayNight = videoOptionsBean.getParams().getDayNightColor();
            weakReference.get().flip = videoOptionsBean.getParams().isFlip();
            weakReference.get().mirror = videoOptionsBean.getParams().isMirror();
            weakReference.get().eyeTip = videoOptionsBean.getParams().getDayNightColor();
            if (weakReference.get().avLoadingIndicatorView != null) {
                weakReference.get().avLoadingIndicatorView.hide();
            }
            // 不支持灯光模式时显示红外
            if (!AbilityToolsByType.isSupportLightMode(weakReference.get().devicesBean)) {
                weakReference.get().devEye.setVisibility(View.VISIBLE);
            }

            // The install-tip icon shows the current flip state; the click handler sends the
            // opposite.
            if (weakReference.get().flip) {
                weakReference.get().devInstallTip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_shortcut_btn_frames_down, 0, 0);
            } else {
                weakReference.get().devInstallTip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_shortcut_btn_frames, 0, 0);
            }
            weakReference.get().devInstallTip.setVisibility(View.VISIBLE);
            if (weakReference.get().devMoreSet.getVisibility() != View.VISIBLE) {
                weakReference.get().devMoreSet.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onVideoOptionsBackErr() {

        }

        @Override
        public void onSetVideoOptionsBack(DevSetBaseBean devSetBaseBean) {
            if (weakReference == null || weakReference.get() == null) {
                return;
            }
            // Any successful write from the install-tip button or the night-vision picker ends
            // here with a success toast.
            ToastUtils.MyToastCenter(weakReference.get().getString(R.string.settings_suc));
        }

        @Override
        public void onSetVideoOptionsBackErr() {

        }

        @Override
        public void onNvrVideoOptionsBack(VideoOptionsNvrBean videoOptionsNvrBean) {

        }

        @Override
        public void onNvrVideoOptionsBackErr() {

        }

        @Override
        public void onSetNvrVideoOptionsBack(DevSetMoreBaseBean devSetMoreBaseBean) {

        }

        @Override
        public void onSetNvrVideoOptionsBackErr() {

        }
    }

    // 报警模式回调
    private static class AlartModeCallBack implements DevSetInterface.AlartConfigCallBack {
        WeakReference<LivePopDialogFragment> weakReference;

        public AlartModeCallBack(LivePopDialogFragment livePopDialogFragment) {
            weakReference = new WeakReference<>(livePopDialogFragment);
        }

        /**
         * Only a non-null reply is handled. A missing params object throws inside the try, and the
         * exception is logged instead of crashing.
         */
        @Override
        public void onAlartConfigCallBack(AlartBean alartBean) {
            if (alartBean != null) {
                if (weakReference == null || weakReference.get() == null) {
                    return;
                }
                try {
                    if (weakReference.get().avLoadingIndicatorView != null) {
                        weakReference.get().avLoadingIndicatorView.hide();
                    }
                    // Stored for the light click, which passes it on to `DevAlartModeActivity`.
                    weakReference.get().lightType = alartBean.getParams().getLightType();
                    weakReference.get().light.setVisibility(View.VISIBLE);
                    if (weakReference.get().devMoreSet.getVisibility() != View.VISIBLE) {
                        weakReference.get().devMoreSet.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i("AlartModeManager", e.getMessage());
                }

            }
        }

        @Override
        public void onAlartConfigBackErr() {

        }
    }


    /**
     * Handles one sub-reply of a multicall, chosen by its id, on the main thread. A parse error in
     * any branch is caught by the outer try, so the remaining elements of the loop in
     * `OnEtsTunnel` still run.
     */
    public void refreshUi(final int id, final JSONObject itemjson) {
        // 如果当前界面不在不去加载
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Same handling as the direct 300 branch in `OnEtsTunnel`.
                    if (id == 300) {

                        if (avLoadingIndicatorView != null) {
                            avLoadingIndicatorView.hide();
                        }
                        devEye.setVisibility(View.VISIBLE);
                        if (devMoreSet.getVisibility() != View.VISIBLE) {
                            devMoreSet.setVisibility(View.VISIBLE);
                        }

                        try {
                            LogUtil.i("Old_DevCameraSetActivity", "300 红外");
                            String params = itemjson.getString("params");
                            JSONObject paramsJson = new JSONObject(params);
                            int table = paramsJson.getInt("table");
                            // 红外灯状态
                            if (table == 0) {
                                // 关灯
                                eyeTip = 0;
                            } else if (table == 1) {
                                eyeTip = 1;
                            } else if (table == 3) {
                                // 开灯
                                eyeTip = 3;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (id == 612) {
                        LogUtil.i("LivePopDialogFragment", "612白光灯能力" + itemjson + "");
                        String params612 = itemjson.getString("params");
                        JSONObject paramsJons = new JSONObject(params612);
                        // If the device defines a white light, the night-vision button is hidden;
                        // if `definition` is false or missing, it is shown.
                        boolean definition = false;
                        try {
                            definition = paramsJons.getBoolean("definition");
                            if (avLoadingIndicatorView != null) {
                                avLoadingIndicatorView.hide();
                            }
                            if (definition) {
                                // 支持白光灯
                                devEye.setVisibility(View.GONE);
                            } else {
                                devEye.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            if (avLoadingIndicatorView != null) {
                                avLoadingIndicatorView.hide();
                            }
                            devEye.setVisibility(View.VISIBLE);
                        }
                        if (devMoreSet.getVisibility() != View.VISIBLE) {
                            devMoreSet.setVisibility(View.VISIBLE);
                        }
                    } else if (id == 617) {
                        LogUtil.i("LivePopDialogFragment", "是否具有警戒模式617：" + itemjson + "");
                        String paramsAlert = itemjson.getString("params");
                        JSONObject paramsJons = new JSONObject(paramsAlert);
                        try {
                            definitionAlert = paramsJons.getBoolean("definition");
                        } catch (Exception e) {

                        }
                    } else if (id == 616) {
                        LogUtil.i("DevCameraSetActivity", "車牌模式616：" + itemjson + "");
                        String params616 = itemjson.getString("params");
                        JSONObject paramsJons = new JSONObject(params616);
                        try {
                            tableChepai = paramsJons.getBoolean("definition");
                        } catch (Exception e) {

                        }
                    } else if (id == 410) {
                        try {
                            // 安装位置新协议
                            String params410 = itemjson.getString("params");
                            Gson gson = new Gson();
                            // The parsed bean is kept for the install-tip click, which edits and
                            // resends its table.
                            installNewSdkBean = gson.fromJson(params410, InstallNewSdkBean.ParamsBean.class);
                            // A flipped table selects the down-frames icon, which tells the user
                            // the next tap will set the image upright.
                            if (installNewSdkBean.getTable().isFlip()) {

                                devInstallTip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_shortcut_btn_frames_down, 0, 0);
                            } else {

                                devInstallTip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_shortcut_btn_frames, 0, 0);
                            }
                            devInstallTip.setVisibility(View.VISIBLE);
                            if (devMoreSet.getVisibility() != View.VISIBLE) {
                                devMoreSet.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.i("LivePopDialogFragment", "410 摄像机画面isFlip:" + e.getMessage());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Implemented by the host activity to open its full settings when more-settings is tapped.
     */
    public interface NoticeDialogListener {
        public void onDialogMoreSet(DialogFragment dialog);
    }

    /**
     * Returns true only when the device supports none of the quick toggles that `onCreateView`
     * fetches: night vision, light mode without manual alert, backlight compensation and the human
     * shape box. For example, a device that supports only BLC gives false.
     */
    public static boolean isOnlySupportSetting(DevicesBean devicesBean) {
        boolean flag = false;
        if (!AbilityToolsByType.isSupportNightVisionMode(devicesBean)) {
            if (!AbilityToolsByType.isSupportLightMode(devicesBean) || AbilityTools.isSupportManualAlert(devicesBean)) {
                // 背光补偿
                if (!AbilityTools.isSupportBLC(devicesBean)) {
                    // 人型分区启动
                    if (!AbilityTools.isSupportHumanShapeBox(devicesBean)) {
                        flag = true;
                    }
                }

            }
        }
        return flag;
    }

}

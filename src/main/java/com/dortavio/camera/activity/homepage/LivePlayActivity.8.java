package com.dortavio.camera.activity.homepage;
import RENVERA.MNJni;
import RENVERA.inface.IMNAPPIDMFace;
import RENVERA.inface.IMNEtsTunnelFace;
import RENVERA.inface.IMNRingFace;
import RENVERA.inface.IMNlowPowerDeviceFace;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import com.dev.config.DevSetInterface;
import com.dev.config.bean.DeviceBatteryBean;
import com.google.gson.Gson;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.BatteryView;
import com.prilalix.views.Tab_TimeVideoView;
import com.prilalix.views.Tab_TurationStorageView;
import com.torvera.reactlib.ReactMainSettingsActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotView;
import com.dortavio.camera.activity.devconfiguration.DevSetTFActivity;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.DevIsOnlineBean;
import com.dortavio.camera.bean.SetVideoInOptBean;
import com.dortavio.camera.event.LogoTypeChangedEvent;
import com.dortavio.camera.event.TimeVideoEvent;
import com.dortavio.camera.fragment.live.LivePopDialogFragment;
import com.dortavio.camera.presenter.DevIsOnlineHelper;
import com.dortavio.camera.presenter.DoorWakeUpHeper;
import com.dortavio.camera.presenter.viewinface.DevIsOnlineView;
import com.dortavio.camera.presenter.viewinface.DoorWakeUpView;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionDelView;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionListView;
import com.dortavio.camera.tools.GetTFCardManager;
import com.dortavio.camera.tools.GlobalSignalManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.RuleAlertDialog;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Live view screen for one device. It implements many SDK and presenter callbacks, so methods here
 * can be entered from SDK, presenter or worker threads as well as the main thread.
 */
public class LivePlayActivity extends AppCompatActivity implements ShakingPrePositionDelView, ShakingPrePositionListView,
        DevSetInterface.TFStorageCallBack, GetTFCardManager.OnTfCardInfoListener,
        IMNEtsTunnelFace, DevIsOnlineView, DoorWakeUpView, IMNRingFace,
        LivePopDialogFragment.NoticeDialogListener, Tab_TimeVideoView.TimeVideoListener,
        IMNlowPowerDeviceFace, IMNAPPIDMFace, ApHostpotView, GlobalSignalManager.OnGlobalSignalListener,
        Tab_TurationStorageView.OnTurationClickListener {
    private String TAG = LivePlayActivity.class.getSimpleName();
    /**
     * Static, so the value is shared by every instance of this screen. shareDueFinish sets it to
     * true before finishing.
     */
    public static boolean isDestory = false;
    private DevicesBean mDevice;
    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;
    @BindView(R.id.btnVideoTape)
    ImageView btnVideoTape;
    /**
     * Runs tunnel requests and shutdown work off the main thread. Tasks run in submission order
     * only when each finishes before the next one starts.
     */
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    RuleAlertDialog shareDueDlg;

    @BindView(R.id.tab_time_video_View)
    Tab_TimeVideoView tabTimeVideoView;
    private DoorWakeUpHeper doorWakeUpHeper;
    private DevIsOnlineHelper devIsOnlineHelper;
    private MyHandler myHandler = new MyHandler(this);


    @BindView(R.id.batteryView)
    BatteryView batteryView;


    @BindView(R.id.ll_electricity_lay)
    LinearLayout llElectricityLay;
    @BindView(R.id.tv_electricity)
    TextView tvElectricity;

    @BindView(R.id.tv_all_flow)
    TextView tvAllFlow;
    @BindView(R.id.iv_single_type)
    ImageView ivSingleType;
    boolean isVideoEts;
    /**
     * Counts the 5-second wake retries. Once it reaches 10, onDooorWakeSuc and onDoorWakeFailed
     * schedule no more retries. A confirmed online state resets it to 0.
     */
    int WakeTip;

    private void formatTfCard() {
        try {
            new RuleAlertDialog(LivePlayActivity.this).builder()
                    .setTitle(getString(R.string.notifyTitle))
                    .setMsg(getString(R.string.goto_tf_card_format_information))
                    .setMsgAlignStyle(Gravity.CENTER)
                    .setPositiveButton(getString(R.string.go_now), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // The record button's tag holds "on" while recording. Opening the TF
                            // card screen is refused during a recording, and the user is told to
                            // stop first.
                            if ("on".equals(btnVideoTape.getTag())){
                                ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                                return;
                            }
                            // Called before starting the TF settings screen, so the live view can
                            // prepare for leaving the foreground.
                            gotoOtherActivity();
                            Intent intent = new Intent(LivePlayActivity.this, DevSetTFActivity.class);
                            intent.putExtra("device", mDevice);
                            startActivity(intent);
                        }
                    }).setNegativeButton(getString(R.string.temporarily_not_formatted), null)
                    .setNegativeBtnColor(getResources().getColor(R.color.style_gray_1_text_color)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 分享失效
     */
    public void shareDue(String sn) {
        try{
        // Acts only when the expired share is the device shown here. A null or different sn leaves
        // playback running.
        if (mDevice != null && (mDevice.getSn().equals(sn))){

            // A running recording is stopped before the play task is released, so the recording is
            // ended before its stream goes away.
            if ("on".equals(btnVideoTape.getTag())){
                mnPlayControl.stopRecord();
            }
            mnPlayControl.releaseTask();
            // The dialog is built once and reused. Repeated expiry notices for the same device
            // then never stack several dialogs.
            if (shareDueDlg == null) {
                shareDueDlg = new RuleAlertDialog(this).builder()
                        .setTitle(getString(R.string.notifyTitle))
                        .setMsg(getString(R.string.tv_share_expired_or_canneled))
                        .setMsgAlignStyle(Gravity.CENTER)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setPositiveButton(getString(R.string.modify_confirm), v -> shareDueFinish());
            }


            if (!shareDueDlg.isShowing()) {
                shareDueDlg.show();
            }
        }
        }catch (Exception e){e.printStackTrace();}
    }

    public void shareDueFinish() {
        // finish and finishControl run on a pool thread rather than the caller's thread. isDestory
        // is set before either of them.
        cachedThreadPool.execute(() -> {
            isDestory = true;
            finish();
            mnPlayControl.finishControl();
        });
    }

    @Override
    public void onGetOnLineStateFailed(String msg) {
        // If a video tunnel is already marked established, the device is awake, so no further wake
        // request is sent.
        if (isVideoEts) {
            return;
        }


        if (doorWakeUpHeper != null) {
            doorWakeUpHeper.setDoorWakeUpData(mDevice.getSn());
        }
    }


    @Override
    public void onDooorWakeSuc() {
        if (myHandler != null) {
            // Gives up after 10 retries. At 5 seconds apart, that polls for about 50 seconds after
            // the first wake attempt.
            if (WakeTip == 10) {
                return;
            }
            // Waits 5 seconds before querying the online state again. The flag is checked again
            // inside the delay, because the device may come online in the meantime through
            // OnDevOnline or onGetOnLineStateSucc.
            myHandler.postDelayed(() -> {
                if (!isVideoEts){
                    WakeTip++;
                    LogUtil.i("WakeTip", "onDooorWakeSuc 5秒又到了" + isVideoEts);
                    if (devIsOnlineHelper != null) {
                        devIsOnlineHelper.getDevOnlinedata(mDevice.getSn());
                    }
                }

            }, 5000);

        }
    }

    @Override
    public void onDoorWakeFailed(String msg) {
        if (myHandler != null) {
            // Uses the same 10-retry cap and 5-second re-poll as onDooorWakeSuc. A failed wake
            // still leads to another state query, so wake, query and wake keep looping until the
            // cap is reached or the device is online.
            if (WakeTip == 10) {
                return;
            }
            myHandler.postDelayed(() -> {
                if (!isVideoEts){
                    WakeTip++;
                    LogUtil.i("WakeTip", "onDoorWakeFailed 5秒又到了" + isVideoEts);
                    if (devIsOnlineHelper != null) {
                        devIsOnlineHelper.getDevOnlinedata(mDevice.getSn());
                    }
                }

            }, 5000);

        }
    }

    @Override
    public void onGetOnLineStateSucc(DevIsOnlineBean data) {
        if (data == null) {
            return;
        }


        int state = data.getState();
        // mDevice is checked after data is read, but before any use. State 1 marks the device
        // online. States 0 and 2 trigger another wake attempt.
        if (mDevice == null) {
            return;
        }
        LogUtil.i("WakeTip", "设备sn:“" + mDevice.getSn() + ";;;;onGetOnLineStateSucc state：：：" + state);
        if (state == 1) {
            mDevice.setOnline(1);
            // Only the first online report starts playback. It sets the tunnel flag, resets the
            // retry count, and posts message 1300 one second later. Later reports only update
            // mDevice.
            if (!isVideoEts) {
                isVideoEts = true;
                WakeTip = 0;
                if (myHandler == null) {
                    return;
                }
                myHandler.sendEmptyMessageDelayed(1300, 1 * 1000);
            }

        } else if (state == 0 || state == 2) {
            // Offline reports that arrive after the tunnel is up are ignored, so an established
            // stream is not disturbed.
            if (isVideoEts) {
                return;
            }

            if (doorWakeUpHeper != null) {

                // Shows the wake-up hint on the player before sending a new wake request for this
                // sn.
                mnPlayControl.setWakeUpTip();
                doorWakeUpHeper.setDoorWakeUpData(mDevice.getSn());
            }
        }

    }


    @Override
    public void OnDevOnline(String Devid, int Chid) {
        LogUtil.i("WakeTip", "sdk 回调唤醒" + Devid);

        // This SDK wake callback and onGetOnLineStateSucc both guard on isVideoEts. Whichever runs
        // first posts message 1300, and the other one returns.
        if (isVideoEts) {
            return;
        }
        // The flag is set even when Devid lacks "online". In that case message 1300 is never
        // posted, and the polling paths also stop for this session.
        isVideoEts = true;

        try {
            if (Devid != null && Devid.contains("online") && myHandler != null) {
                myHandler.sendEmptyMessageDelayed(1300, 1 * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }


    // 按工作模式、连接类型和信号强度设置信号图标
    private void setDevSingle(int workMode, int linkType, int wanSignalStrengthPercent) {
        // Callers may be on SDK threads, so every icon change is posted to the UI thread.
        runOnUiThread(() -> {
            ivSingleType.setVisibility(View.VISIBLE);
            // workMode 0 shows a "dropped" icon of the matching link type. linkType 2 chooses the
            // wired icon, and signal strength is not used.
            if (workMode == 0) {
                if (AbilityTools.isFourGEnable(mDevice)) {
                    if (linkType == 2) {
                        ivSingleType.setImageResource(R.mipmap.home_list_wired_dropped);
                    } else {
                        if (AbilityTools.is5GEnable(mDevice)) {
                            ivSingleType.setImageResource(R.mipmap.home_list_5g_dropped);
                        } else {
                            ivSingleType.setImageResource(R.mipmap.home_list_4g_dropped);
                        }
                    }

                } else {
                    if (linkType == 2) {
                        ivSingleType.setImageResource(R.mipmap.home_list_wired_dropped);
                    } else {
                        ivSingleType.setImageResource(R.mipmap.home_list_wifi_dropped);
                    }
                }
            } else {

                if (AbilityTools.isFourGEnable(mDevice)) {
                    // Bands on the 4G-capable path: 0–23, 24–32, 33–41 and 42 and up. For example,
                    // 30 gives "general" and 50 gives "strong". linkType 2 always shows "strong",
                    // whatever the band.
                    if (wanSignalStrengthPercent >= 0 && wanSignalStrengthPercent < 24) {
                        if (linkType == 2) {
                            if (AbilityTools.is5GEnable(mDevice)) {
                                ivSingleType.setImageResource(R.mipmap.home_list_5g_strong);
                            } else {
                                ivSingleType.setImageResource(R.mipmap.home_list_4g_strong);
                            }

                        } else if (wanSignalStrengthPercent == 0) {
                            if (AbilityTools.is5GEnable(mDevice)) {
                                ivSingleType.setImageResource(R.mipmap.home_list_5g_medium);
                            } else {
                                ivSingleType.setImageResource(R.mipmap.home_list_4g_medium);
                            }

                        } else {
                            if (AbilityTools.is5GEnable(mDevice)) {
                                ivSingleType.setImageResource(R.mipmap.home_list_5g_poor);
                            } else {
                                ivSingleType.setImageResource(R.mipmap.home_list_4g_poor);
                            }

                        }
                    } else if (24 <= wanSignalStrengthPercent && wanSignalStrengthPercent < 33) {
                        if (linkType == 2) {
                            if (AbilityTools.is5GEnable(mDevice)) {
                                ivSingleType.setImageResource(R.mipmap.home_list_5g_strong);
                            } else {
                                ivSingleType.setImageResource(R.mipmap.home_list_4g_strong);
                            }

                        } else {
                            if (AbilityTools.is5GEnable(mDevice)) {
                                ivSingleType.setImageResource(R.mipmap.home_list_5g_general);
                            } else {
                                ivSingleType.setImageResource(R.mipmap.home_list_4g_general);
                            }

                        }

                    } else if (33 <= wanSignalStrengthPercent && wanSignalStrengthPercent < 42) {
                        if (linkType == 2) {
                            if (AbilityTools.is5GEnable(mDevice)) {
                                ivSingleType.setImageResource(R.mipmap.home_list_5g_strong);
                            } else {
                                ivSingleType.setImageResource(R.mipmap.home_list_4g_strong);
                            }

                        } else {
                            if (AbilityTools.is5GEnable(mDevice)) {
                                ivSingleType.setImageResource(R.mipmap.home_list_5g_medium);
                            } else {
                                ivSingleType.setImageResource(R.mipmap.home_list_4g_medium);
                            }

                        }

                    } else {
                        if (linkType == 2) {
                            if (AbilityTools.is5GEnable(mDevice)) {
                                ivSingleType.setImageResource(R.mipmap.home_list_5g_strong);
                            } else {
                                ivSingleType.setImageResource(R.mipmap.home_list_4g_strong);
                            }

                        } else {
                            if (AbilityTools.is5GEnable(mDevice)) {
                                ivSingleType.setImageResource(R.mipmap.home_list_5g_strong);
                            } else {
                                ivSingleType.setImageResource(R.mipmap.home_list_4g_strong);
                            }

                        }

                    }

                } else if (mDevice.getType() == 4 || mDevice.getType() == 14) {
                    // Wired bands for types 4 and 14: 0 shows "medium", 1–66 "poor", 67–75
                    // "general", 76–79 "medium", and 80 and up "strong". Negative values match no
                    // branch, so the previous icon stays.
                    if (wanSignalStrengthPercent == 0) {
                        ivSingleType.setImageResource(R.mipmap.home_list_wired_medium);
                    } else if (wanSignalStrengthPercent > 0 && wanSignalStrengthPercent < 67) {
                        ivSingleType.setImageResource(R.mipmap.home_list_wired_poor);
                    } else if (67 <= wanSignalStrengthPercent && wanSignalStrengthPercent <= 75) {
                        ivSingleType.setImageResource(R.mipmap.home_list_wired_general);
                    } else if (75 < wanSignalStrengthPercent && wanSignalStrengthPercent < 80) {
                        ivSingleType.setImageResource(R.mipmap.home_list_wired_medium);
                    } else if (wanSignalStrengthPercent >= 80) {
                        ivSingleType.setImageResource(R.mipmap.home_list_wired_strong);
                    }
                } else if (mDevice.getType() == 10) {
                    if (linkType == 2) {

                        if (wanSignalStrengthPercent == 0) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_medium);
                        } else if (wanSignalStrengthPercent > 0 && wanSignalStrengthPercent < 67) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_poor);
                        } else if (67 <= wanSignalStrengthPercent && wanSignalStrengthPercent <= 75) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_general);
                        } else if (75 < wanSignalStrengthPercent && wanSignalStrengthPercent < 80) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_medium);
                        } else if (wanSignalStrengthPercent >= 80) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_strong);
                        }
                    } else {
                        // Wi-Fi bands start at 0. A value of 0 shows "poor" here, unlike the wired
                        // table, where 0 shows "medium".
                        if (wanSignalStrengthPercent >= 0 && wanSignalStrengthPercent < 67) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wifi_poor);
                        } else if (67 <= wanSignalStrengthPercent && wanSignalStrengthPercent <= 75) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wifi_general);
                        } else if (75 < wanSignalStrengthPercent && wanSignalStrengthPercent < 80) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wifi_medium);
                        } else if (wanSignalStrengthPercent >= 80) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wifi_strong);
                        }
                    }


                } else {
                    if (linkType == 2) {


                        if (wanSignalStrengthPercent == 0) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_medium);
                        } else if (wanSignalStrengthPercent > 0 && wanSignalStrengthPercent < 67) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_poor);
                        } else if (67 <= wanSignalStrengthPercent && wanSignalStrengthPercent <= 75) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_general);
                        } else if (75 < wanSignalStrengthPercent && wanSignalStrengthPercent < 80) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_medium);
                        } else if (wanSignalStrengthPercent >= 80) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_strong);
                        }
                    } else {
                        // linkType 3 or 4 is handled as a cellular link. It also calls setMbTextVi
                        // and shows the data-usage label. Its bands are the same as the 4G-capable
                        // path: 0–23, 24–32, 33–41 and 42 and up.
                        if (linkType == 3 || linkType == 4) {
                            mnPlayControl.setMbTextVi();
                            if (AbilityTools.is5GEnable(mDevice)){
                                if (wanSignalStrengthPercent >= 0 && wanSignalStrengthPercent < 24) {
                                    if (wanSignalStrengthPercent == 0) {
                                        ivSingleType.setImageResource(R.mipmap.home_list_5g_medium);
                                    } else {
                                        ivSingleType.setImageResource(R.mipmap.home_list_5g_poor);
                                    }
                                } else if (24 <= wanSignalStrengthPercent && wanSignalStrengthPercent < 33) {
                                    ivSingleType.setImageResource(R.mipmap.home_list_5g_general);
                                } else if (33 <= wanSignalStrengthPercent && wanSignalStrengthPercent < 42) {
                                    ivSingleType.setImageResource(R.mipmap.home_list_5g_medium);
                                } else {
                                    ivSingleType.setImageResource(R.mipmap.home_list_5g_strong);
                                }

                            }else {
                                if (wanSignalStrengthPercent >= 0 && wanSignalStrengthPercent < 24) {
                                    if (wanSignalStrengthPercent == 0) {
                                        ivSingleType.setImageResource(R.mipmap.home_list_4g_medium);
                                    } else {
                                        ivSingleType.setImageResource(R.mipmap.home_list_4g_poor);
                                    }
                                } else if (24 <= wanSignalStrengthPercent && wanSignalStrengthPercent < 33) {
                                    ivSingleType.setImageResource(R.mipmap.home_list_4g_general);
                                } else if (33 <= wanSignalStrengthPercent && wanSignalStrengthPercent < 42) {
                                    ivSingleType.setImageResource(R.mipmap.home_list_4g_medium);
                                } else {
                                    ivSingleType.setImageResource(R.mipmap.home_list_4g_strong);
                                }
                            }

                            tvAllFlow.setVisibility(View.VISIBLE);
                        } else {
                            if (wanSignalStrengthPercent >= 0 && wanSignalStrengthPercent < 67) {
                                ivSingleType.setImageResource(R.mipmap.home_list_wifi_poor);
                            } else if (67 <= wanSignalStrengthPercent && wanSignalStrengthPercent <= 75) {
                                ivSingleType.setImageResource(R.mipmap.home_list_wifi_general);
                            } else if (75 < wanSignalStrengthPercent && wanSignalStrengthPercent < 80) {
                                ivSingleType.setImageResource(R.mipmap.home_list_wifi_medium);
                            } else if (wanSignalStrengthPercent >= 80) {
                                ivSingleType.setImageResource(R.mipmap.home_list_wifi_strong);
                            }

                        }
                    }

                }
            }
        });

    }


    private void setDestoryTaskLooper() {
        LogUtil.i("setDestoryTaskLooper", "setDestoryTaskLooper");
        // Removing any pending 9000 before posting restarts the 5-minute timer, so there is at
        // most one pending 9000 from here. Each call postpones the delayed task by a full 5
        // minutes.
        myHandler.removeMessages(9000);
        myHandler.sendEmptyMessageDelayed(9000, 5 * 60 * 1000);
    }


    /**
     * 更多设置
     *
     * @param dialog
     */
    @Override
    public void onDialogMoreSet(DialogFragment dialog) {
        if (dialog != null) {
            // dismissAllowingStateLoss avoids an IllegalStateException when the dialog is
            // dismissed after the activity state has been saved.
            dialog.dismissAllowingStateLoss();
        }
        gotoOtherActivity();
        Intent intent = new Intent(LivePlayActivity.this, ReactMainSettingsActivity.class);
        // The settings screen gets the device as a Gson JSON string under "device_Info", not as
        // the Serializable/Parcelable extra "device". Request code 888 identifies its result.
        intent.putExtra("device_Info", new Gson().toJson(mDevice));
        startActivityForResult(intent, 888);
    }

    public void setDayNightColor(final String sn, final int table) {
        cachedThreadPool.execute(() -> {
            // The JSON is built by string concatenation. Only the integer table is inserted, which
            // sets DayNightColor on channel 0, and it is sent through the message tunnel for sn.
            String cmd = "{\"id\":301,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].DayNightColor\",\"table\":" + table + "}}";
            MNJni.RequestWithMsgTunnel(sn, cmd);
        });
    }

    /**
     * Always targets channel 0 and builds a new bean on every call.
     */
    public SetVideoInOptBean getVideoInOptionsConfig(int dayNightColor, boolean mirror, boolean flip) {
        SetVideoInOptBean config;
        config = new SetVideoInOptBean();
        config.setChannel(0);
        config.setDayNightColor(dayNightColor);
        config.setMirror(mirror);
        config.setFlip(flip);
        return config;
    }

    @Override
    public void onBuyCloudStoragePackage(String type, String payType) {
        // "buy" opens the purchase page. Any other type, including null, opens the free-package
        // page. Its flag is true only when the device reports h24recordAbility 1.
        if ("buy".equals(type)) {
            // mDevice is used here without a null check, unlike the else branch.
            ShopH5Activity.gotoBuyCloudStorage(LivePlayActivity.this, mDevice.getId());
        } else {
            if (mDevice != null && mDevice.getSupport_ability() != null && mDevice.getSupport_ability().getH24recordAbility() == 1) {
                ShopH5Activity.gotoReceiveFreeCloudStorage(LivePlayActivity.this, mDevice.getId(), true);
            } else {
                ShopH5Activity.gotoReceiveFreeCloudStorage(LivePlayActivity.this, mDevice.getId(), false);
            }

        }
    }


    private void setPowerSignal(DeviceBatteryBean.BatteryBean data) {
        // The percent is passed to the view and the label unchanged, with no clamping. For
        // example, 57 shows "57%".
        int percent = data.getPercent();
        boolean charging = data.isCharging();
        LogUtil.i(TAG, "setPowerSignal(" + charging + " + " + percent + ")");
        batteryView.setPower(percent, charging);
        llElectricityLay.setVisibility(View.VISIBLE);
        tvElectricity.setText(percent + "%");
    }


    /**
     * 时光视频事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void timeVideoEvent(TimeVideoEvent event) {

        tabTimeVideoView.getTimeMachineStatus();
        // Set before checking the action type, so any time-video event marks a capture, whatever
        // its actionType.
        isTimeVidoCapture = true;

        // Only actionType 2 starts a time-video capture. false is passed to both the animation and
        // the capture call.
        if (event.getData() != null && event.getData().getActionType() == 2) {
            //开启录制时光视频
            LogUtil.i(TAG, "开始录制时光视频。。。");
            mnPlayControl.showScreenshotAnimation(false);
            mnPlayControl.screenCapture(false);
        }
    }



    boolean isTimeVidoCapture = false;

    /**
     * 设备logo类型变更事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoTypeChanged(LogoTypeChangedEvent event) {
        // This log line reads mDevice.getId() before the null checks on the next line.
        LogUtil.i(TAG, "LogoTypeChangedEvent 1: " + new Gson().toJson(event) + " , deviceId :" + mDevice.getId());
        if (event != null && !TextUtils.isEmpty(event.getDeviceId()) && mDevice != null) {
            LogUtil.i(TAG, "LogoTypeChangedEvent 2: ");
            // The logo type is updated only when the event's deviceId equals this screen's device
            // id.
            if (mDevice.getId().equals(event.getDeviceId())) {
                mDevice.setLogo_type(event.getLogo_type());
                LogUtil.i(TAG, "LogoTypeChangedEvent 3: event_logo_type: " + event.getLogo_type() + " , dev_logo_type : " + mDevice.getLogo_type());
            }
        }
    }
}

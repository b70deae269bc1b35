/*
 * Sends the home Wi-Fi name and password, plus a tag built from the logged-in user, to a camera
 * being added, then waits for the device to ask to be bound and routes the user to a success or
 * failure screen. In the tone flow the user taps the speaker icon to play two encoded payloads
 * through VoicePlayer and then confirms with the next button; in the AP or QR flow onCreate skips
 * that UI and passes the same data to MNJni.SendAPRequest. In both flows a 100-second countdown
 * drives the progress bar and opens the failure screen if time runs out. The bind request arrives
 * in OnRequestToBindDevice, whose parsed serial and bind state are kept in fields and read by
 * goSucc, onResume and WifiReceivered, while server registration goes through AddDevHelper, which
 * answers via onSucc or onError. Delayed and cross-thread steps are queued as numbered messages on
 * MyHandler, and onDestroy removes the pending ones.
 */
package com.dortavio.camera.activity.adddev;

import RENVERA.MNBindDevProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNBindDeviceFace;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.prilalix.views.SaundProgressBar;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.GlideApp;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.BindDevBeean;
import com.dortavio.camera.bean.InviteBindUserBean;
import com.dortavio.camera.dialog.CustomDialog;
import com.dortavio.camera.presenter.AddDevHelper;
import com.dortavio.camera.presenter.PointBindHelper;
import com.dortavio.camera.presenter.viewinface.AddDevView;
import com.dortavio.camera.receiver.WifiReceiver;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.CountDownTimerUtils;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.WiFiUtils;
import com.dortavio.camera.widget.MTimerTask;
import com.dortavio.camera.widget.RuleAlertDialog;
import com.dortavio.camera.widget.RuleAlertNoCancelDialog;
import com.zenlaria.wifi.cfg.utils.WifiUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import voice.encoder.DataEncoder;
import voice.encoder.VoicePlayer;
import voice.encoder.VoicePlayerListener;

public class AddSoundWaveActivity extends AppCompatActivity implements VoicePlayerListener, IMNBindDeviceFace, AddDevView {
    static {
        // Loads the native voiceRecog library once, when the class is initialised, so it is loaded
        // before any instance of this activity is created.
        System.loadLibrary("voiceRecog");
    }

    /**
     * True while a tone send is in progress; the speaker icon ignores taps until onPlayEnd or
     * onStop resets it.
     */
    public boolean ISBTN;
    /**
     * Bind state parsed from the device's bind request; goSucc and WifiReceivered branch on it,
     * with 0 and 3000 registering on the server and 3001, 3002 and other values going to fixed
     * screens.
     */
    int bindState;
    /**
     * Serial of the device being bound, taken from the bind request and reused by the retry in
     * message 11.
     */
    String deviceSn;
    /**
     * Value from the bind request passed with the serial to addDeviceData; it is set in
     * goRestHttp, so the message 11 retries reuse it.
     */
    String vn;
    private BindDevBeean bindDevBeean;
    @BindView(R.id.next_ok)
    Button nextOk;
    @BindView(R.id.receive_top)
    RelativeLayout receiveTop;
    @BindView(R.id.receive_back)
    ImageView receiveBack;
    @BindView(R.id.iv_volume)
    ImageView ivVolume;
    @BindView(R.id.sending)
    TextView sending;
    @BindView(R.id.send_end)
    LinearLayout sendEnd;
    @BindView(R.id.send_before)
    LinearLayout sendBefore;
    /**
     * Set on the first tap of the speaker icon; onStop then shows the send-finished panel, unless
     * the screen is already waiting for the device.
     */
    boolean isFirt;
    /**
     * True once the screen has switched to the waiting layout, either at once in AP or QR mode or
     * after the user confirms the next-button dialog; it keeps onPlayEnd and onStop from showing
     * the send-finished panel.
     */
    boolean isWaitingDevice = false;
    @BindView(R.id.connect_times)
    TextView connectTimes;
    /**
     * Runs tone playback and the AP request off the main thread.
     */
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    @BindView(R.id.pro)
    SaundProgressBar pro;
    @BindView(R.id.add_tip_img)
    LinearLayout addTipImg;
    @BindView(R.id.iv_whait)
    ImageView ivWhait;
    String strSdk;
    /**
     * Swallows one end callback per send: onClick sets it to true before playing, and onPlayEnd
     * clears it and returns the first time, so the UI resets only on the following end callback.
     */
    boolean isonPlayEnd = true;

    @BindView(R.id.tv_ap_tip)
    TextView tvApTip;
    @BindView(R.id.iv_ap_tip)
    ImageView ivApTip;
    @BindView(R.id.receive_title)
    LinearLayout receiveTitle;
    AudioManager audio;
    /**
     * Current music volume over its maximum, sampled once in onCreate; for example 3 of 15 gives
     * 0.2, which is low enough to trigger the volume toast.
     */
    double volumeRatio;
    /**
     * Wi-Fi name and password from the launching intent; both are encoded for the tones and also
     * sent in the AP request JSON.
     */
    String ssid;
    String password;
    /**
     * 声波播放器
     */
    public VoicePlayer player;
    /**
     * MyHandler holds the activity only weakly, so queued delayed messages do not keep a finished
     * activity alive.
     */
    protected MyHandler mViewHandler = new MyHandler(AddSoundWaveActivity.this);
    private WifiReceiver wifiReceiver;
    /**
     * Set once the device's bind request has arrived; onResume and WifiReceivered bind only when
     * it is true.
     */
    private boolean isSDKCallback;
    /**
     * Set by the first server result handled in onSucc, or by the final failure in onError, so
     * only one of them opens the next screen.
     */
    private boolean isSucc;

    /**
     * Main-thread dispatcher for the numbered steps: 0, 2, 3 and 4 open result screens and finish,
     * 1 and 100 fill the progress bar, 6 and 20 show the Wi-Fi settings dialog, 7 decides after a
     * delay whether to bind or ask for settings, 11 retries the server call, and 6001 opens the
     * failure screen with that code.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<AddSoundWaveActivity> mConText;

        public MyHandler(AddSoundWaveActivity activity) {
            mConText = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has been collected, the message is dropped; every branch below
            // relies on the referent being present.
            if (mConText.get() == null) {
                return;
            }

            // Bind request received: closes the listen dialog if one was built and shows full
            // progress, which the countdown then leaves alone.
            if (msg.what == 1) {
                if (mConText.get().ruleAlertDialog != null) {
                    mConText.get().ruleAlertDialog.setDismiss();
                }
                mConText.get().pro.setProgress(100);
                LogUtil.d("OnRequestToBindDevice", mConText.get().getSSid());
            } else if (msg.what == 0) {
                if (mConText.get().ruleAlertDialog != null) {
                    mConText.get().ruleAlertDialog.setDismiss();
                }
                Intent intent = new Intent(new Intent(mConText.get(), AddDeviceOtherFailedActivity.class));
                intent.putExtra("codeTip", 0);
                intent.putExtra("code", 0);
                mConText.get().startActivity(intent);
                mConText.get().finish();

            } else if (msg.what == 2) {
                Intent intent = new Intent(mConText.get(), AddDeviceExclamationActivity.class);
                intent.putExtra("devSn", Constants.sn);
                mConText.get().startActivity(intent);
                mConText.get().finish();

            } else if (msg.what == 3) {
                mConText.get().startActivity(new Intent(mConText.get(), AddDeviceSucActivity.class));
                mConText.get().finish();
            } else if (msg.what == 4) {

                Intent intent = new Intent(new Intent(mConText.get(), AddDeviceOtherFailedActivity.class));
                intent.putExtra("codeTip", mConText.get().bindState);
                intent.putExtra("code", mConText.get().bindState);
                mConText.get().startActivity(intent);
                mConText.get().finish();
            } else if (msg.what == 100) {
                mConText.get().pro.setProgress(100);
            } else if (msg.what == 6001) {
                mConText.get().bindSensorResult(6001);
            } else if (msg.what == 6) {
                // The dialog object is shared with message 20 and onError, so whichever path
                // builds it first fixes its message text and button action.
                if (mConText.get().ruleAlertNoCancelDialog == null) {
                    mConText.get().ruleAlertNoCancelDialog = new RuleAlertNoCancelDialog(mConText.get()).builder()
                            .setCancelable(false)
                            .setTitle(mConText.get().getString(R.string.tip_tips))
                            .setMsg(mConText.get().getString(R.string.tv_ap_noney))
                            .setPositiveButton(mConText.get().getString(R.string.add_widi_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Flags the trip to settings so onResume or WifiReceivered can
                                    // bind once the phone is back on a network.
                                    mConText.get().isGoSetting = true;
                                    mConText.get().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                }
                            });
                }
                if (!mConText.get().ruleAlertNoCancelDialog.isShowing()) {
                    // Cancels a pending hotspot check so the same dialog is not requested twice.
                    removeMessages(20);
                    mConText.get().ruleAlertNoCancelDialog.show();
                }
            } else if (msg.what == 7) {
                if (WiFiUtils.isNetworkAvailable(mConText.get())) {
                    //有网
                    if (Constants.netWakeType == 0) {
                        LogUtil.d("OnRequestToBindDevice", "说明是流量");
                        mConText.get().goSucc();
                        return;
                    } else {
                        LogUtil.d("OnRequestToBindDevice", "说明是wifi");
                    }

                } else {
                    //无网
                    LogUtil.d("OnRequestToBindDevice", "说明是没网");
                }
                LogUtil.d("OnRequestToBindDevice", "7 下一步");
                String ssid = mConText.get().getSSid();
                // If the name still contains the device hotspot name, or Android could not report
                // it ("<unknown ssid>"), the user is sent to Wi-Fi settings; any other name lets
                // binding go ahead.
                if (!TextUtils.isEmpty(ssid) && ((ssid.contains(Constants.AP_HOSTPOT_NAME)) || "<unknown ssid>".equals(ssid))) {
                    sendEmptyMessage(6);
                } else {
                    mConText.get().goSucc();
                }
            } else if (msg.what == 11) {
                // Retry of the server call queued by onError, reusing the serial and vn from the
                // last goRestHttp.
                if (mConText.get().addDevHelper != null) {
                    mConText.get().addDevHelper.addDeviceData(mConText.get().deviceSn, mConText.get().vn, 2);
                }

            } else if (msg.what == 20) {
                String ssid = mConText.get().getSSid();
                LogUtil.d("OnRequestToBindDevice", "35计时器到了==>" + ssid);
                if (WiFiUtils.isNetworkAvailable(mConText.get()) && !TextUtils.isEmpty(ssid) && ((ssid.contains(Constants.AP_HOSTPOT_NAME)) || "<unknown ssid>".equals(ssid))) {
                    if (mConText.get().ruleAlertNoCancelDialog == null) {
                        mConText.get().ruleAlertNoCancelDialog = new RuleAlertNoCancelDialog(mConText.get()).builder()
                                .setCancelable(false)
                                .setTitle(mConText.get().getString(R.string.tip_tips))
                                .setMsg(mConText.get().getString(R.string.tv_ap_noney))
                                .setPositiveButton(mConText.get().getString(R.string.add_widi_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mConText.get().ruleAlertNoCancelDialog.setDismiss();
                                        mConText.get().isGoSetting = true;
                                        mConText.get().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                    }
                                });
                    }
                    if (!mConText.get().ruleAlertNoCancelDialog.isShowing()) {
                        // Drops pending messages 6 and 7 so a queued step 7 cannot bind or request
                        // the dialog again while it is up.
                        removeMessages(6);
                        removeMessages(7);
                        mConText.get().ruleAlertNoCancelDialog.show();
                    }
                } else {
                    LogUtil.d("OnRequestToBindDevice", "35计时器到了不弹框");
                }


            }
        }
    }

    /**
     * Confirmation dialog for the next button, built once; message 1 or 0 dismisses it when the
     * bind request arrives.
     */
    private RuleAlertDialog ruleAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for bind requests before anything is sent, so a fast reply from the device is
        // not missed.
        MNBindDevProcessor.getInstance().register(this);

        setContentView(R.layout.activity_wifi_receive_new);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusUtils.setPaddingSmart(this, receiveTop);

        BaseApplication.getInstance().mCropActivityStack.addActivity(this);

        ssid = getIntent().getStringExtra("ssid");
        password = getIntent().getStringExtra("password");
        // isQR only decides whether the AP tip is shown in the waiting layout.
        boolean isQr = getIntent().getBooleanExtra("isQR", false);


        addDevHelper = new AddDevHelper(this);
        initVoicePlayer();

        ivVolume.setImageResource(R.mipmap.home_add_send_acoustic);
        // initVoicePlayer must run before this line, since it creates the player.
        player.setListener(this);
        audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        encodedWifiPayload = DataEncoder.encodeSSIDWiFi(ssid, password);
        String loginUserid = SharedPreferUtils.read("Info_Login", "user_id", Constants.userid);
        String logincode = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC);
        // Only the part of the stored domain before its first dot is kept.
        String logincounty = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN).split("\\.")[0];
        char[] charArray = logincode.toCharArray();
        char[] charArray2 = logincounty.toCharArray();
        // Each of the four numbers is a character code minus 65: for example the letters A and B
        // give 0 and 1. Both strings need at least two characters, or the indexing throws.
        int sub = -65;
        // userTip must be set here before sendSensorWifiConfig runs below, since the AP request
        // sends it as userid.
        userTip = loginUserid + covertString(charArray[0] + sub, charArray[1] + sub, charArray2[0] + sub, charArray2[1] + sub);
        encodedLoginPayload = DataEncoder.encodePrilalixString(userTip);

        Drawable drawable = getResources().getDrawable(R.drawable.progress_indicator);
        pro.setProgress(0);
        // Widens the indicator bounds by 5 px beyond its intrinsic width.
        drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth() + 5, drawable.getIntrinsicHeight()));
        pro.setProgressIndicator(drawable);
        int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeRatio = (double) currentVolume / maxVolume;
        LogUtil.i("BindDevice", currentVolume + "," + maxVolume + "," + volumeRatio);
        // AP-capable or QR devices skip the tone UI: the waiting layout is shown at once, the
        // countdown starts, and the credentials go out through the AP request instead.
        if (AddDeviceTypeManager.getInstance().isContainApMode() || AddDeviceTypeManager.getInstance().isDeviceHasQrCode()) {
            isWaitingDevice = true;
            sendBefore.setVisibility(View.GONE);
            sendEnd.setVisibility(View.GONE);
            ivVolume.setVisibility(View.GONE);
            nextOk.setVisibility(View.GONE);
            sending.setVisibility(View.GONE);
            sendEnd.setVisibility(View.GONE);
            connectTimes.setVisibility(View.VISIBLE);
            addTipImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.add_wait_img)
                    .override(DensityUtil.dip2px(this, 256), DensityUtil.dip2px(this, 200))
                    .into(ivWhait);

            countDownTimerUtils.start();
            //发送wifi ,调用配网接口
            sendSensorWifiConfig();

            // Network-change events feed WifiReceivered; onDestroy unregisters under the same
            // condition.
            EventBus.getDefault().register(this);
            wifiReceiver = new WifiReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.wifi.STATE_CHANGE");
            filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            this.registerReceiver(wifiReceiver, filter);
            if (!isQr) {
                tvApTip.setVisibility(View.VISIBLE);
                ivApTip.setVisibility(View.VISIBLE);
            }
        } else {
            // Tone mode only: at or below 20 % of the maximum volume, for example 3 of 15, the
            // user is told to raise it.
            if (volumeRatio <= 0.2) {
                ToastUtils.MyToastCenter(getString(R.string.add_volume_tip));
            }
        }
    }

    /**
     * Pads each of four numbers to at least two digits and joins them: (0, 1, 13, 25) gives
     * "00011325". Values of 10 or more are appended as they are, and any value below 10, negative
     * ones included, just gets a "0" in front.
     */
    private String covertString(int a, int b, int c, int d) {
        String result = "";
        if (a < 10) {
            result += "0" + a;
        } else {
            result += "" + a;
        }
        if (b < 10) {
            result += "0" + b;
        } else {
            result += b;
        }
        if (c < 10) {
            result += "0" + c;
        } else {
            result += c;
        }
        if (d < 10) {
            result += "0" + d;
        } else {
            result += d;
        }
        return result;
    }

    /**
     * Encoded payloads played by the speaker icon, and the user tag also sent in the AP request;
     * all three are set in onCreate.
     */
    String encodedWifiPayload;
    String encodedLoginPayload;
    String userTip;

    @OnClick({R.id.receive_back, R.id.next_ok, R.id.iv_volume})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.receive_back:
                // The back arrow asks for confirmation instead of closing.
                initDialog();
                break;
            case R.id.next_ok:
                // The dialog is built once and reused; confirming moves to the waiting layout and
                // starts the countdown, while cancelling leaves the tone UI as it was.
                if (ruleAlertDialog == null) {
                    ruleAlertDialog = new RuleAlertDialog(this).builder()
                            .setCancelable(false)
                            .setTitle(getString(R.string.add_wifi_tip))
                            .setMsg(getString(R.string.add_wifi_listen))
                            .setPositiveButton(getString(R.string.add_widi_ok), v -> {
                                isWaitingDevice = true;
                                ivVolume.setVisibility(View.GONE);
                                nextOk.setVisibility(View.GONE);
                                sending.setVisibility(View.GONE);
                                sendEnd.setVisibility(View.GONE);
                                connectTimes.setVisibility(View.VISIBLE);
                                Glide.with(this).load(R.drawable.add_wait_img)
                                        .override(DensityUtil.dip2px(this, 256), DensityUtil.dip2px(this, 200))
                                        .into(ivWhait);
                                addTipImg.setVisibility(View.VISIBLE);
                                countDownTimerUtils.start();
                            }
                            ).setNegativeButton(getString(R.string.label_cancel), null);
                }
                ruleAlertDialog.show();
                break;
            case R.id.iv_volume:
                isFirt = true;
                if (volumeRatio < 0) {
                    ToastUtils.MyToastCenter(getString(R.string.add_addvolume));
                }
                // Taps are ignored while a send is in progress. Constants.click_send_time keeps
                // the time of the first send only, while send_num counts every send.
                if (!ISBTN) {
                    if (Constants.click_send_time == 0) {
                        Constants.click_send_time = System.currentTimeMillis();
                    }
                    Constants.send_num++;
                    ISBTN = true;
                    // Arms onPlayEnd to skip the first end callback of this send.
                    isonPlayEnd = true;
                    // Both payloads are played in order on a pool thread: the Wi-Fi credentials
                    // first, then the user tag.
                    cachedThreadPool.execute(() -> {
                        LogUtil.WriteLog("AddSoundWaveActivity", "", ".....发送声波.....");
                        Log.i("BindDevice", "== msg1 ==" + encodedWifiPayload);
                        Log.i("BindDevice", "== msg2 ==" + encodedLoginPayload);
                        player.play(encodedWifiPayload, 1, 1000);
                        player.play(encodedLoginPayload, 1, 2000);
                    });
                }
                break;
        }
    }

    /**
     * 声波播放开始
     *
     * @param player 播放器
     */
    @Override
    public void onPlayStart(VoicePlayer player) {
        // Player callbacks are posted to the main thread before they touch views; the sending
        // label replaces the idle panel, and the next button stays disabled until onPlayEnd.
        mViewHandler.post(() -> {
            if (sending.getVisibility() != View.VISIBLE) {
                sendBefore.setVisibility(View.GONE);
            }
            sending.setVisibility(View.VISIBLE);
            sendEnd.setVisibility(View.GONE);
            nextOk.setEnabled(false);
            nextOk.setBackgroundResource(R.mipmap.btn_no);
            // A Glide failure here is caught and logged instead of ending the posted task.
            try {
                GlideApp.with(this).load(R.drawable.add_send_voice1)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivVolume);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

    }

    /**
     * 声波播放完成
     *
     * @param player 播放器
     */
    @Override
    public void onPlayEnd(VoicePlayer player) {
        // The first end callback after a send is consumed here; see isonPlayEnd.
        if (isonPlayEnd) {
            isonPlayEnd = false;
            return;
        }
        // Resets the tone UI on the main thread, re-enables the next button and allows a new send;
        // the send-finished panel appears only before the waiting layout.
        runOnUiThread(() -> {
            if (!isWaitingDevice) {
                sendEnd.setVisibility(View.VISIBLE);
            }
            ISBTN = false;
            nextOk.setBackgroundResource(R.mipmap.btn_normal);
            if (sending.getVisibility() == View.VISIBLE) {
                sending.setVisibility(View.GONE);
            }
            ivVolume.setImageResource(R.mipmap.home_add_send_acoustic);
            nextOk.setEnabled(true);
            this.player.stop();
        });
    }

    /**
     * Returns the current Wi-Fi name with surrounding quotes removed, so "\"Home\"" becomes Home.
     * A name without quotes is returned unchanged, and "" comes back when no manager or connection
     * info is available.
     */
    private String getSSid() {
        WifiManager mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (mWifiManager != null) {
            WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
            if (mWifiInfo != null) {
                int rssi = mWifiInfo.getRssi();
                int level = Math.abs(rssi);
                String ssid = mWifiInfo.getSSID();
                // A string of just two quotes fails the length check and is returned as it is.
                if (ssid.length() > 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    LogUtil.i("OnRequestToBindDevice", "ssid==>" + ssid.substring(1, ssid.length() - 1));
                    return ssid.substring(1, ssid.length() - 1);
                } else {
                    LogUtil.i("OnRequestToBindDevice ", "ssid==>" + ssid);
                    return ssid;
                }
            }
        }
        return "";
    }

    /**
     * 扫描iot传过来的设备sn
     *
     * @param devjsonstr
     * @param errcode
     */
    @Override
    public void OnRequestToBindDevice(String devjsonstr, int errcode) {
        // Marks the callback as received before anything else, so a later return from Wi-Fi
        // settings can bind even if this call ends in a dialog.
        isSDKCallback = true;
        LogUtil.WriteLog("AddSoundWaveActivity", "", "OnRequestToBindDevice===>： " + devjsonstr);
        if (addDevHelper == null) {
            addDevHelper = new AddDevHelper(this);
        }
        // The raw string is forwarded to AddDevHelper before any check, even when it is empty.
        addDevHelper.sendSDKCallBack(devjsonstr);
        // Null or empty data goes to failure code 0 and stops here.
        if (devjsonstr != null && !"".equals(devjsonstr)) {
            mViewHandler.sendEmptyMessage(1);
        } else {
            mViewHandler.sendEmptyMessage(0);
            return;
        }

        // Data that is not empty but lacks a serial opens the failure screen with code -1.
        bindDevBeean = new Gson().fromJson(devjsonstr, BindDevBeean.class);
        if (bindDevBeean == null || bindDevBeean.getDeviceSn() == null || "".equals(bindDevBeean.getDeviceSn())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(new Intent(AddSoundWaveActivity.this, AddDeviceOtherFailedActivity.class));
                    intent.putExtra("codeTip", -1);
                    intent.putExtra("code", -1);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            deviceSn = bindDevBeean.getDeviceSn();
            bindState = bindDevBeean.getBindState();
            // The serial is also stored in Constants for later screens and for message 2.
            Constants.sn = deviceSn;
            Constants.IS_BIND_SN = deviceSn;
            // Replies to the device with a JSON that names Constants.USER_ID as the bind user,
            // before the server registration step.
            MNJni.ResponseBindDevice(bindDevBeean.getDeviceSn(), "{\"bindUser\":{\"name\":\"" + Constants.USER_ID + "\"}}", 0);
            // In AP mode, if the phone is still on the device hotspot, the decision is deferred 8
            // s through message 7; otherwise binding continues right away.
            if (AddDeviceTypeManager.getInstance().isContainApMode()) {
                LogUtil.d("OnRequestToBindDevice", "sdk回调来之后手机的判断有网的");
                if (!TextUtils.isEmpty(getSSid()) && getSSid().contains(Constants.AP_HOSTPOT_NAME)) {
                    LogUtil.d("OnRequestToBindDevice", "sdk回调来之后手机的WiFi===> 8000");
                    mViewHandler.sendEmptyMessageDelayed(7, 8000);
                } else {
                    LogUtil.d("OnRequestToBindDevice", "sdk回调来之后手机的WiFi===> goSucc();");
                    goSucc();
                }
            } else {
                goSucc();
            }
        }
    }

    /**
     * Turns the stored bind state into the next step: 0 and 3000 register the device on the
     * server, 3001 and 3002 open fixed screens through the handler, and any other value opens the
     * failure screen with that state. Removing message 7 first keeps a deferred check from running
     * this a second time.
     */
    private void goSucc() {
        mViewHandler.removeMessages(7);
        if (bindState == 0) {
            goRestHttp(bindDevBeean);
        } else {
            switch (bindState) {
                case 3000:
                    goRestHttp(bindDevBeean);
                    break;
                case 3001:
                    mViewHandler.sendEmptyMessage(2);
                    break;
                case 3002:
                    // Constants.IS_BIND_SUC is raised only for state 3002, before the success
                    // screen opens.
                    Constants.IS_BIND_SUC = true;
                    mViewHandler.sendEmptyMessage(3);
                    break;
                default:
                    mViewHandler.sendEmptyMessage(4);
            }
        }
    }

    boolean isGoSetting = false;

    @Override
    protected void onResume() {
        super.onResume();
        // On return from the Wi-Fi settings screen in AP mode, this binds if a network is now
        // available and the bind request has already come in. The flag is cleared in either case,
        // so WifiReceivered will not act on the same trip.
        if (isGoSetting && AddDeviceTypeManager.getInstance().isContainApMode()) {
            isGoSetting = false;
            if (WiFiUtils.isNetworkAvailable(this)) {
                //有网
                if (isSDKCallback) {
                    LogUtil.d("OnRequestToBindDevice", "onResume 有网了去绑定");
                    goSucc();
                }
            }
        }
    }

    /**
     * Stores vn for retries, records the time in Constants.del_dev_time and asks AddDevHelper to
     * register the device; the answer arrives in onSucc or onError.
     */
    private void goRestHttp(BindDevBeean bean) {
        vn = bean.getVn();
        Constants.del_dev_time = System.currentTimeMillis();
        LogUtil.d("OnRequestToBindDevice", "去调服务器接口api");
        addDevHelper.addDeviceData(deviceSn, vn, 2);
    }

    @Override
    public void onSucc(InviteBindUserBean inviteBindUserBean) {
        if (isSucc) {
            return;
        }
        isSucc = true;
        if (inviteBindUserBean != null) {
            int code = inviteBindUserBean.getCode();
            if (code == 2000) {
                Intent intent = new Intent(this, AddDeviceSucActivity.class);
                startActivity(intent);
                finish();
            } else if (code == 5001) {
                Intent intent = new Intent(this, AddDeviceExclamationActivity.class);
                intent.putExtra("devSn", Constants.sn);
                startActivity(intent);
                finish();
            } else if (code == 3000) {
                Intent intent = new Intent(new Intent(this, AddDeviceOtherFailedActivity.class));
                intent.putExtra("codeTip", code);
                intent.putExtra("code", code);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(new Intent(this, AddDeviceOtherFailedActivity.class));
                intent.putExtra("codeTip", code);
                intent.putExtra("code", code);
                startActivity(intent);
                finish();
            }
        }

    }

    /**
     * Counts server errors; it is reset only in the non-AP branch of onError.
     */
    int errorCount = 0;
    RuleAlertNoCancelDialog ruleAlertNoCancelDialog;

    @Override
    public void onError(String errMsg) {
        errorCount++;
        if (errorCount < 4) {
            LogUtil.d("OnRequestToBindDevice", "onError===4秒之后继续>" + errMsg);
            if (addDevHelper != null) {
                //4秒之后再调用一次
                mViewHandler.sendEmptyMessageDelayed(11, 4000);
            }
        } else {
            if (AddDeviceTypeManager.getInstance().isContainApMode()) {
                LogUtil.d("OnRequestToBindDevice", "onError===16秒之后==>" + errMsg);
                // A dialog that is already open is left alone.
                if (ruleAlertNoCancelDialog != null && ruleAlertNoCancelDialog.isShowing()) {
                    LogUtil.d("OnRequestToBindDevice", " ruleAlertNoCancelDialog.isShowing()");
                    return;
                }
                try {
                    LogUtil.d("OnRequestToBindDevice", "onError===16秒之后弹框==>" + errMsg);
                    // If handler messages 6 or 20 built the shared dialog first, it keeps their
                    // message instead of tv_ap_havenet.
                    if (ruleAlertNoCancelDialog == null) {
                        ruleAlertNoCancelDialog = new RuleAlertNoCancelDialog(AddSoundWaveActivity.this).builder()
                                .setCancelable(false)
                                .setTitle(getString(R.string.tip_tips))
                                .setMsg(getString(R.string.tv_ap_havenet))
                                .setPositiveButton(getString(R.string.add_widi_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        isGoSetting = true;
                                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                    }
                                });
                    }

                    if (!ruleAlertNoCancelDialog.isShowing()) {
                        ruleAlertNoCancelDialog.show();
                        if (mViewHandler != null) {
                            // Drops a pending hotspot check so it does not try to show the dialog
                            // again.
                            mViewHandler.removeMessages(20);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                errorCount = 0;
                LogUtil.d("OnRequestToBindDevice", "onError===>" + errMsg);
                if (isSucc) {
                    return;
                }
                isSucc = true;
                ToastUtils.MyToastCenter(getString(R.string.add_addfaiue));
                Intent intent = new Intent(new Intent(this, AddDeviceOtherFailedActivity.class));
                intent.putExtra("codeTip", 404);
                intent.putExtra("code", 404);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Opens the failure screen with the given code as tipCode and finishes; message 6001 calls it
     * with 6001.
     */
    public void bindSensorResult(int errcode) {
        Intent intent = new Intent(this, AddDeviceFailedActivity.class);
        intent.putExtra("tipCode", errcode);
        startActivity(intent);
        finish();
    }

    //添加声波代码
    private int[] CODE_FREQUENCY = new int[23];

    /**
     * Creates the player with type 1 and 23 frequency values spaced 150 apart, from 4000 at i = 0
     * to 4000 + 22 × 150 = 7300; the loop bound must match the array size of 23.
     */
    private void initVoicePlayer() {
        player = new VoicePlayer();
        player.setPlayerType(1);
        for (int i = 0; i < 23; i++) {
            CODE_FREQUENCY[i] = 4000 + i * 150;
        }
        player.setFreqs(CODE_FREQUENCY);
    }


    @Override
    protected void onStop() {
        // player.stop runs on a new thread, off the main thread; the rest resets the tone UI as
        // onPlayEnd does and sets Constants.ISCLICK.
        super.onStop();
        new Thread(() -> {
            if (player != null) {
                player.stop();
            }
        }).start();
        if (!isWaitingDevice) {
            if (isFirt) {
                sendEnd.setVisibility(View.VISIBLE);
            }
        }
        ISBTN = false;
        nextOk.setBackgroundResource(R.mipmap.btn_normal);
        if (sending.getVisibility() == View.VISIBLE) {
            sending.setVisibility(View.GONE);
        }
        ivVolume.setImageResource(R.mipmap.home_add_send_acoustic);
        nextOk.setEnabled(true);
        Constants.ISCLICK = true;
    }


    @Override
    public void finish() {
        // Each finish call also stops the player on a new thread, so every path to a result screen
        // ends playback.
        super.finish();
        new Thread(() -> {
            if (player != null) {
                player.stop();
            }
        }).start();
    }

    /**
     * AP模式下，回调
     *
     * @param wifiResult
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WifiReceivered(WifiReceiver.WifiResult wifiResult) {
        // EventBus delivers this on the main thread. It acts only after a trip to Wi-Fi settings
        // in AP mode, once Wi-Fi is on and connected with a name and a network is available; it
        // then repeats the bind-state switch from goSucc without removing message 7. The flag is
        // cleared only when all those checks pass, so onResume may still act first.
        if (wifiResult.isOpen() && wifiResult.isConnected() && !TextUtils.isEmpty(wifiResult.getSsid()) && isGoSetting && AddDeviceTypeManager.getInstance().isContainApMode()) {
            isGoSetting = false;
            if (WiFiUtils.isNetworkAvailable(this)) {
                //有网
                if (isSDKCallback) {
                    if (bindState == 0) {
                        goRestHttp(bindDevBeean);
                    } else {
                        switch (bindState) {
                            case 3000:
                                goRestHttp(bindDevBeean);
                                break;
                            case 3001:
                                mViewHandler.sendEmptyMessage(2);
                                break;
                            case 3002:
                                Constants.IS_BIND_SUC = true;
                                mViewHandler.sendEmptyMessage(3);
                                break;
                            default:
                                mViewHandler.sendEmptyMessage(4);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending delayed steps are removed first so none of them runs after the activity is gone.
        if (mViewHandler != null) {
            mViewHandler.removeMessages(7);
            mViewHandler.removeMessages(6);
            mViewHandler.removeMessages(11);
            mViewHandler.removeMessages(20);
            mViewHandler.removeMessages(6001);
        }
        if (addDevHelper != null) {
            addDevHelper.onDestory();
        }
        super.onDestroy();
        if (ruleAlertNoCancelDialog != null && ruleAlertNoCancelDialog.isShowing()) {
            ruleAlertNoCancelDialog.setDismiss();
        }
        // Mirrors the condition under which onCreate registered the receiver and EventBus.
        if (AddDeviceTypeManager.getInstance().isContainApMode() || AddDeviceTypeManager.getInstance().isDeviceHasQrCode()) {
            if (wifiReceiver != null) {
                this.unregisterReceiver(wifiReceiver);
            }
            EventBus.getDefault().unregister(this);
        }
        // Sets Constants.isSDKETSCallBack, then undoes the bind-processor and activity-stack
        // registrations made in onCreate.
        Constants.isSDKETSCallBack = true;
        MNBindDevProcessor.getInstance().unregister(this);
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
        if (mTimerTask != null) {
            mTimerTask.stopPostDelay();
        }
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys change the music stream directly, with the system UI and a click, and are
        // consumed; back opens the exit dialog instead of closing.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            case KeyEvent.KEYCODE_BACK:
                initDialog();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    CustomDialog customDialog;

    /**
     * Builds the exit confirmation once and shows it unless the activity is finishing. Confirming
     * removes the sensor Wi-Fi in AP mode, records a point-bind event with false and 110 for
     * Constants.sn, and finishes. The text is set again on every call.
     */
    private void initDialog() {
        if (customDialog == null) {
            customDialog = new CustomDialog(this, 3, () -> {
                if (AddDeviceTypeManager.getInstance().isContainApMode()) {
                    WifiUtils.removeSensorWifi(AddSoundWaveActivity.this);
                }
                customDialog.dismiss();
                new PointBindHelper().setPointBindData(false, 110, Constants.sn);
                finish();
            });
            if (!isFinishing()) {
                customDialog.show();
            }
        } else {
            if (!isFinishing()) {
                customDialog.show();
            }
        }
        customDialog.setTV(getString(R.string.bind_e));
    }

    private AddDevHelper addDevHelper;
    /**
     * Counts down 100 s in 1 s ticks. Each tick shows 101 minus the whole seconds left: 99 s left
     * gives 2, and 1 s left would give 100 but is held at 99, so only messages 1 or 100 fill the
     * bar. Once the bar reads 100, ticks leave it alone. When time runs out, the failure screen
     * opens with tipCode 120.
     */
    private final CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(100000L, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
                int time = (int) millisUntilFinished / 1000;
                int progress = pro.getProgress();
                if (progress == 100) {
                    return;
                }
                int i = 101 - time;
                if (i == 100) {
                    pro.setProgress(99);
                } else {
                    pro.setProgress(i);
                }
            }
            // A tick that arrives after finish has begun cancels the timer.
            if (isFinishing()) {
                cancel();
            }
        }

        @Override
        public void onFinish() {
            Intent intent = new Intent(AddSoundWaveActivity.this, AddDeviceFailedActivity.class);
            intent.putExtra("tipCode", 120);
            startActivity(intent);
            finish();
        }
    };

    MTimerTask mTimerTask;

    /**
     * On a pool thread, sends ssid, the password as key and userTip as userid in one JSON to
     * MNJni.SendAPRequest; the password is masked in the logs. A return of 0 schedules the hotspot
     * check (message 20) 20 s later, and any other value schedules nothing.
     */
    private void sendSensorWifiConfig() {
        cachedThreadPool.execute(() -> {
            // Here the full stored domain is read, unlike the first label used for userTip, and it
            // is only used in the log line below.
            String logincounty = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN);
            String logincode = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC);
            LogUtil.i("sendSensorWifiConfig", ssid + " , " + "***" + " , " + Constants.USER_ID + " , " + logincode + " , " + logincounty);
            com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
            json.put("ssid", ssid);
            json.put("key", password);
            json.put("userid", userTip);
            String paramJson = json.toJSONString();
            LogUtil.d("sendSensorWifiConfig", "OnRequestToBindDevice paramJson==>" + "ssid=" + ssid + ", userid=" + userTip);
            int ret = MNJni.SendAPRequest(paramJson);
            LogUtil.d("sendSensorWifiConfig", "OnRequestToBindDevice paramJson MNJni.SendAPRequest==>" + ret);
            if (ret != -1) {
                if (ret == 0) {
                    //发送wifi成功,在20秒之后接着检查
                    mViewHandler.sendEmptyMessageDelayed(20, 20000);
                }
            }
        });
    }
}

/*
 * Shows and changes a camera's light mode, night-vision mode and alert-link switches, talking to
 * the device through MNJni tunnel requests and handling the replies in OnEtsTunnel. onCreate reads
 * capability flags from the DevicesBean extra, hides rows the device lacks, and starts either a
 * batched light-config query or a day/night query on cachedThreadPool. Each click records the
 * intended choice in a field (typeWhite, isOne, iswo or isThree), shows the loading dialog and
 * sends a request off the UI thread. The reply, routed by its JSON id through refreshUi, dismisses
 * the dialog and applies that recorded choice to the marks and switches. The chosen mode goes back
 * to the caller as the "Whitetip" extra with result code 10, and two child screens return a play
 * count and time slots through onActivityResult.
 */
package com.dortavio.camera.activity.devconfig_old;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNEtsTunnelFace;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.DevSetInterface;
import com.dev.config.LightSwithManager;
import com.dev.config.SoundLightModeManager;
import com.dev.config.bean.AlartBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.LightSwithBean;
import com.google.gson.Gson;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.DevLightTimeModelActivity;
import com.dortavio.camera.activity.devconfiguration.DevPlayAudioTimesActivity;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as tunnel listener, back-click listener and light-switch callback at once, so all three
 * kinds of event land on this one instance and read and write the same fields.
 */
public class Old_DevWhiteActivity extends BaseActivity implements IMNEtsTunnelFace, BaseActivity.OnBackClickListener, DevSetInterface.LightSwithConfigCallBack {

    /**
     * Built from the runtime class name and used by the sound-light callback and setTimeModel
     * logs; the other log calls pass literal tags instead.
     */
    private String TAG = this.getClass().getSimpleName();

    @BindView(R.id.iv_select_1)
    ImageView ivSelect1;
    @BindView(R.id.iv_select_2)
    ImageView ivSelect2;
    @BindView(R.id.iv_select_3)
    ImageView ivSelect3;
    @BindView(R.id.iv_select_4)
    ImageView ivSelect4;
    @BindView(R.id.iv_select_5)
    ImageView ivSelect5;
    @BindView(R.id.iv_select_6)
    ImageView ivSelect6;
    @BindView(R.id.iv_left_icon)
    ImageView ivLeftIcon;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.iv_left_icon2)
    ImageView ivLeftIcon2;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.iv_left_icon3)
    ImageView ivLeftIcon3;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.iv_left_icon4)
    ImageView ivLeftIcon4;
    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.iv_left_icon5)
    ImageView ivLeftIcon5;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.t_t1)
    TextView tT1;
    @BindView(R.id.t_t2)
    TextView tT2;
    @BindView(R.id.t_t3)
    TextView tT3;
    @BindView(R.id.t_t4)
    TextView tT4;
    @BindView(R.id.t_t5)
    TextView tT5;
    @BindView(R.id.rlLay1)
    RelativeLayout rlLay1;
    @BindView(R.id.rlLay2)
    RelativeLayout rlLay2;
    @BindView(R.id.rlLay3)
    RelativeLayout rlLay3;
    @BindView(R.id.rlLay4)
    RelativeLayout rlLay4;
    @BindView(R.id.rlLay5)
    RelativeLayout rlLay5;
    @BindView(R.id.rlLay6)
    RelativeLayout rlLay6;
    @BindView(R.id.rl_time_go)
    RelativeLayout rlTimeGo;
    @BindView(R.id.tv_timeModel)
    TextView tvTimeModel;
    /**
     * The three alert switches keep their state in the view tag as "on" or "off"; onClick reads
     * the tag to pick the value to send, and the reply handlers write it back.
     */
    @BindView(R.id.arert_one)
    SettingItemSwitch arertOne;
    @BindView(R.id.arert_two)
    SettingItemSwitch arertTwo;
    @BindView(R.id.arert_three)
    SettingItemSwitch arertThree;
    @BindView(R.id.arert_times)
    SettingItemView arertTimes;
    @BindView(R.id.dev_support_action)
    LinearLayout devSupportAction;

    /**
     * Shown before every set request and dismissed by whichever tunnel reply comes next; onDestroy
     * nulls it, which is why the alert-switch branches and OnEtsTunnel test it for null.
     */
    private LoadingDialog loadingDialog;
    /**
     * Every MNJni request runs on this pool, never on the UI thread; answers come back through
     * OnEtsTunnel and are moved to the UI thread by refreshUi.
     */
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    /**
     * Index of the chosen mode row, 0 for rlLay1 up to 5 for rlLay6, set by a click or by a 3333
     * reply. It stays -1 when neither has happened, and that -1 is what the caller then gets as
     * "Whitetip".
     */
    int typeWhite = -1;
    DevicesBean deviceInfo;
    boolean isSupportWhiteLed;
    boolean isSupportAlarm;
    /**
     * Each holds the 1 or 0 placed in the last request for its switch; the 3336, 3337 and 3338
     * reply handlers read it, so it must be assigned before the request runnable is queued.
     */
    int isOne, iswo, isThree;
    /**
     * Two time slots, filled from a 3333 TimeSchedule or from the time-model screen. The
     * empty-string start values match none of the presets in setTimeModel, so the label reads as
     * custom until real times arrive.
     */
    String startTime1 = "";
    String endTime1 = "";
    String startTime2 = "";
    String endTime2 = "";

    SoundLightModeManager soundLightModeManager;

    /**
     * Null until the sound-light query succeeds; the play-times screen gets its extras from it,
     * and onActivityResult writes a new play count back into it.
     */
    AlartBean mAlartBean;

    LightSwithManager lightSwithManager;

    /**
     * Stays -1 until the sound-light callback copies the device's count.
     */
    int mPlayCount = -1; //播放次数
    /**
     * Copied from the light-switch config reply's params; stays false when the reply or its params
     * are null.
     */
    boolean forceLightEnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_devwhite);
        setTvTitle(getString(R.string.white_name));

        // Registration comes before any request is queued, so replies to the requests below reach
        // OnEtsTunnel; onDestroy unregisters.
        MNEtsTtunelProcessor.getInstance().register(this);
        loadingDialog = new LoadingDialog(this);
        // The caller must supply a DevicesBean under "device_info": every request below reads its
        // serial number, and the capability checks read it too.
        deviceInfo = (DevicesBean) getIntent().getSerializableExtra("device_info");
        boolean isSupportCpln = AbilityTools.isSupportChePaiAbility(deviceInfo);
        isSupportWhiteLed = AbilityTools.isSupportWhiteLight(deviceInfo);
        isSupportAlarm = AbilityTools.isSupportAlertMode(deviceInfo);
        // rlLay4 is shown only with the ability tested into isSupportCpln and rlLay5 only with
        // alert-mode support; their clicks send setVw3 and setVw4.
        if (isSupportCpln) {
            rlLay4.setVisibility(View.VISIBLE);
        } else {
            rlLay4.setVisibility(View.GONE);
        }
        if (isSupportAlarm) {
            rlLay5.setVisibility(View.VISIBLE);
        } else {
            rlLay5.setVisibility(View.GONE);
        }

        // With white light, the caller's "isWhitteState" extra preselects a mark so the list is
        // not blank while waiting: 0 to 3 map to rows 1 to 4. The default -1 or any other value
        // leaves the marks as the layout sets them, and a later 3333 reply overwrites them.
        if (isSupportWhiteLed){
            int types = getIntent().getIntExtra("isWhitteState", -1);
            if (types == 0) {
                ivSelect1.setVisibility(View.VISIBLE);
                ivSelect2.setVisibility(View.INVISIBLE);
                ivSelect3.setVisibility(View.INVISIBLE);
                ivSelect4.setVisibility(View.INVISIBLE);
            } else if (types == 1) {
                ivSelect1.setVisibility(View.INVISIBLE);
                ivSelect2.setVisibility(View.VISIBLE);
                ivSelect3.setVisibility(View.INVISIBLE);
                ivSelect4.setVisibility(View.INVISIBLE);
            } else if (types == 2) {
                ivSelect1.setVisibility(View.INVISIBLE);
                ivSelect2.setVisibility(View.INVISIBLE);
                ivSelect3.setVisibility(View.VISIBLE);
                ivSelect4.setVisibility(View.INVISIBLE);
            } else if (types == 3) {
                ivSelect1.setVisibility(View.INVISIBLE);
                ivSelect2.setVisibility(View.INVISIBLE);
                ivSelect3.setVisibility(View.INVISIBLE);
                ivSelect4.setVisibility(View.VISIBLE);
            }
            // Two queries start here: the batched multicall in runnable, answered through
            // OnEtsTunnel, and the light-switch config, answered through getLightSwithConfig.
            cachedThreadPool.execute(runnable);
            lightSwithManager = new LightSwithManager(this);
            lightSwithManager.getLightSwithConfig(deviceInfo.getSn());
        } else {
            // Without white light, the first three rows are relabelled as night-vision choices,
            // and their clicks go through setDayNightColor instead of the setVw requests.
            ivLeftIcon.setImageResource(R.mipmap.home_set_night_auto);
            ivLeftIcon2.setImageResource(R.mipmap.home_set_night_on);
            ivLeftIcon3.setImageResource(R.mipmap.home_set_night_off);
            t1.setText(getText(R.string.night_autos));
            t2.setText(getText(R.string.night_open));
            t3.setText(getText(R.string.night_close));
            tT1.setText(R.string.dev_light_1);
            tT2.setText(R.string.dev_light_2);
            tT3.setText(R.string.dev_light_3);
            // Asks the device for its current day/night setting so the matching row can be marked
            // when the answer arrives.
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    MNJni.RequestWithMsgTunnel(deviceInfo.getSn(),DevApi.getDayNightColor);
                }
            });
        }

        // The sound-light mode is loaded on both paths, whatever the white-light support.
        setSoundLightModeListener();
        // Sends the title-bar back action to onBackClick, which returns typeWhite the same way the
        // hardware back key does.
        setBackClickListener(this);
    }
    
    /**
     * Order matters here: the manager is created, the callback is installed, and only then is the
     * mode requested for this device's serial number.
     */
    private void setSoundLightModeListener() {
        soundLightModeManager = new SoundLightModeManager();
        soundLightModeManager.setCallback(new DevSetInterface.BaseCallback<AlartBean, DevSetBaseBean>() {
            @Override
            public void onGetDataCallback(AlartBean data) {
                // A null reply, a failed result or missing params is ignored, so mAlartBean keeps
                // its previous value, which is null on the first load.
                if (null == data || !data.isResult() || null == data.getParams()){
                    return;
                }
                LogUtil.i(TAG, "== onGetDataCallback == : " + new Gson().toJson(data));
                mAlartBean = data;

                // The siren switch follows audioEnable here; a 3333 reply also writes this switch,
                // so whichever of the two arrives later decides what is shown.
                if (data.getParams().isAudioEnable()) {
                    arertThree.setRightImg(R.mipmap.st_switch_on);
                    arertThree.setTag("on");
                    arertTimes.setVisibility(View.GONE);
                } else {
                    arertThree.setRightImg(R.mipmap.st_switch_off);
                    arertThree.setTag("off");
                    arertTimes.setVisibility(View.GONE);
                }
                // The label text is count plus the dev_audio_times string; a count of 3, for
                // example, gives "3" followed by that suffix. A count of -1 leaves the text unset.
                mPlayCount = data.getParams().getPlayCount();
                if (mPlayCount == -1){
                    arertTimes.setVisibility(View.GONE);
                }else {
                    arertTimes.setVisibility(View.GONE);
                    arertTimes.setRightText(mPlayCount + getString(R.string.dev_audio_times));
                }
            }

            @Override
            public void onSetDataCallback(DevSetBaseBean data) {

            }
        });
        soundLightModeManager.getSoundLightMode(deviceInfo.getSn());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed and nulled so that no later code reaches a dialog whose window belongs to a
        // destroyed activity.
        if (loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (lightSwithManager != null){
            lightSwithManager.onRelease();
        }
        // After this call the tunnel processor no longer delivers replies to this instance.
        MNEtsTtunelProcessor.getInstance().unregister(this);
    }

    /**
     * Each mode row sets typeWhite before it sends its request. The 3334 (or 301) reply then uses
     * typeWhite to move the mark, so the UI changes only after the device confirms.
     */
    @OnClick({R.id.arert_one, R.id.arert_two, R.id.arert_three, R.id.arert_times,R.id.rl_time_go,
            R.id.rlLay1, R.id.rlLay2, R.id.rlLay3, R.id.rlLay4, R.id.rlLay5, R.id.rlLay6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlLay1:
                typeWhite = 0;
                loadingDialog.show();
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Rows 1 to 3 depend on white-light support: with it they send setVw0,
                        // setVw1 and setVw2; without it they call setDayNightColor with tables 1,
                        // 3 and 0 in that order.
                        if (isSupportWhiteLed) {
                            MNJni.RequestWithMsgTunnel(deviceInfo.getSn(), DevApi.setVw0);
                        } else {
                            setDayNightColor(deviceInfo.getSn(), 1);
                        }
                    }
                });
                break;
            case R.id.rlLay2:
                typeWhite = 1;
                loadingDialog.show();
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (isSupportWhiteLed) {
                            MNJni.RequestWithMsgTunnel(deviceInfo.getSn(), DevApi.setVw1);
                        } else {
                            setDayNightColor(deviceInfo.getSn(), 3);
                        }
                    }
                });
                break;
            case R.id.rlLay3:
                typeWhite = 2;
                loadingDialog.show();
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (isSupportWhiteLed) {
                            MNJni.RequestWithMsgTunnel(deviceInfo.getSn(), DevApi.setVw2);
                        } else {
                            setDayNightColor(deviceInfo.getSn(), 0);
                        }
                    }
                });
                break;
            case R.id.rlLay4:
                typeWhite = 3;
                loadingDialog.show();
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Rows 4 to 6 always send setVw3, setVw4 and setVw5, whatever the
                        // white-light support, since those rows belong to the white-light mode
                        // list.
                        MNJni.RequestWithMsgTunnel(deviceInfo.getSn(), DevApi.setVw3);
                    }
                });
                break;
            case R.id.rlLay5:
                typeWhite = 4;
                loadingDialog.show();

                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        MNJni.RequestWithMsgTunnel(deviceInfo.getSn(), DevApi.setVw4);
                    }
                });

                break;
            case R.id.rlLay6:
                typeWhite = 5;
                loadingDialog.show();
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        MNJni.RequestWithMsgTunnel(deviceInfo.getSn(), DevApi.setVw5);
                    }
                });
                break;
            case R.id.arert_one:
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // A tag of "off" sends 1, anything else sends 0. The tag is null until a 3333
                // reply sets it, and "off".equals(null) is false, so a first tap before that reply
                // sends 0. The image is not changed here; the 3336 reply applies isOne.
                if ("off".equals(arertOne.getTag())){
                    isOne = 1;
                }else {
                    isOne = 0;
                }
                // isOne is read when the runnable runs on the pool thread, not when it is queued,
                // so the value sent is whatever the field holds at that moment.
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The id 3336 inside the request is what refreshUi matches on the reply;
                        // the same holds for 3337 and 3338 below, so changing one breaks the
                        // routing of its reply.
                        String msg = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.AlertLink.WhiteLightFlash\",\"table\":" + isOne + "},\"id\":3336}";
                        MNJni.RequestWithMsgTunnel(deviceInfo.getSn(), msg);
                    }
                });
                break;
            case R.id.arert_two:
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                if ("off".equals(arertTwo.getTag())){
                    iswo = 1;
                }else {
                    iswo = 0;
                }
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        String msg = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.AlertLink.PoliceLight\",\"table\":" + iswo + "},\"id\":3337}";
                        MNJni.RequestWithMsgTunnel(deviceInfo.getSn(), msg);
                    }
                });
                break;
            case R.id.arert_three:
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                if ("off".equals(arertThree.getTag())){
                    isThree = 1;
                }else {
                    isThree = 0;
                }

                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        String msg = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.AlertLink.Siren\",\"table\":" + isThree + "},\"id\":3338}";
                        MNJni.RequestWithMsgTunnel(deviceInfo.getSn(), msg);
                    }
                });
                break;

            // Opens the play-times screen with request code 99. The alert extras are added only if
            // the sound-light data loaded; the serial number is always added.
            case R.id.arert_times:
                Intent intent = new Intent(this, DevPlayAudioTimesActivity.class);
                if (null != mAlartBean && null != mAlartBean.getParams()){
                    intent.putExtra("audioEnable", mAlartBean.getParams().isAudioEnable()); //声音报警开关
                    intent.putExtra("whiteLightFlash", mAlartBean.getParams().isWhiteLightFlash()); //白光报警
                    intent.putExtra("policeLight", mAlartBean.getParams().isPoliceLight()); //警灯报警
                    intent.putExtra("playCount", mAlartBean.getParams().getPlayCount()); //播放次数
                }
                intent.putExtra("devSn", deviceInfo.getSn());
                startActivityForResult(intent, 99);
                break;

            case R.id.rl_time_go:
                // Constants.ISCLICK is a static guard against opening the screen twice: the first
                // tap clears it and launches, and later taps do nothing until onStop sets it back.
                // A double tap, for example, gives one launch. The reply is handled by the
                // resultCode 10 branch of onActivityResult.
                if (Constants.ISCLICK){
                    Constants.ISCLICK = false;
                    Intent intent1 = new Intent(this, DevLightTimeModelActivity.class);
                    intent1.putExtra("startTime1",startTime1);
                    intent1.putExtra("endTime1",endTime1);
                    intent1.putExtra("startTime2",startTime2);
                    intent1.putExtra("endTime2",endTime2);
                    intent1.putExtra("DevSn", deviceInfo.getSn());
                    startActivityForResult(intent1, 9);
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Re-arms the time-model guard whenever this screen stops, for example when the time-model
        // screen covers it.
        Constants.ISCLICK = true;
    }

    /**
     * Called for every tunnel reply while registered. Any reply dismisses the dialog, even one
     * unrelated to the pending set. A reply with id 20000 is a multicall answer whose params array
     * holds JSON text entries; each is parsed and routed by its own id. Any other reply is routed
     * whole. A parse error is logged and the reply dropped.
     */
    @Override
    public void OnEtsTunnel(String devSn, String msg, int msgId0) {
        LogUtil.i("DevWhiteActivity", devSn +",," + msg);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(msg);
            int msgId = jsonObject.getInt("id");
            if (msgId == 20000) {
                LogUtil.i("Old_DevWhiteActivity", "20000,," + msg);
                JSONArray paramsArray =  jsonObject.getJSONArray("params");
                for (int i = 0; i < paramsArray.length(); i++){
                    String subReply = paramsArray.getString(i);
                    JSONObject subReplyJson = new JSONObject(subReply);
                    msgId = subReplyJson.getInt("id");
                    refreshUi(msgId, subReplyJson);
                }
            } else {
                refreshUi(msgId, jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key sets result code 10 with typeWhite before the default handling
        // finishes the activity; unlike onBackClick, it does not notify LivePlayActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("Whitetip", typeWhite);
            setResult(10, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This routes a reply by id on the UI thread, because tunnel callbacks arrive on another
     * thread. The ids are 300 for day/night, 301 for day/night set, 618 for police-light ability,
     * 3333 for the full light config, 3334 for mode set, and 3336 to 3338 for the alert switches.
     */
    public void refreshUi(final int id, final JSONObject paramsJson) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The params field holds JSON text, parsed here. Table 1 marks row 1, 3 marks
                    // row 2 and 0 marks row 3, the reverse of the mapping in setDayNightColor; any
                    // other value leaves the marks. typeWhite is not changed here.
                    if (id == 300) {
                        LogUtil.i("Old_DevWhiteActivity", "300 红外");
                        String table_300 = paramsJson.getString("params");
                        JSONObject table_300_json = new JSONObject(table_300);
                        int table_table = table_300_json.getInt("table");
                        if (table_table == 0){
                            ivSelect1.setVisibility(View.INVISIBLE);
                            ivSelect2.setVisibility(View.INVISIBLE);
                            ivSelect3.setVisibility(View.VISIBLE);
                            ivSelect4.setVisibility(View.INVISIBLE);
                        } else if (table_table == 1){
                            ivSelect1.setVisibility(View.VISIBLE);
                            ivSelect2.setVisibility(View.INVISIBLE);
                            ivSelect3.setVisibility(View.INVISIBLE);
                            ivSelect4.setVisibility(View.INVISIBLE);
                        } else if (table_table == 3){
                            ivSelect1.setVisibility(View.INVISIBLE);
                            ivSelect2.setVisibility(View.VISIBLE);
                            ivSelect3.setVisibility(View.INVISIBLE);
                            ivSelect4.setVisibility(View.INVISIBLE);
                        }
                        return;
                    }
                    else if (id == 618){
                        LogUtil.i("Old_DevWhiteActivity", "是否具备红蓝灯能力 618：：：" + paramsJson);
                        String configTable = paramsJson.getString("params");
                        JSONObject configJson = new JSONObject(configTable);
                        try {
                            if (configJson.getBoolean("definition")){
                                arertTwo.setVisibility(View.VISIBLE);
                            }else {
                                arertTwo.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            arertTwo.setVisibility(View.GONE);
                        }
                        return;
                    }else if (id == 3333){
                        LogUtil.i("Old_DevWhiteActivity", "声光设置获取3333" + paramsJson);
                        String SirenTable = paramsJson.getString("params");
                        JSONObject SirenJson = new JSONObject(SirenTable);
                        String configTable = SirenJson.getString("table");
                        JSONObject configJson = new JSONObject(configTable);

                        // Alert links are read only with alert-mode support. A missing PoliceLight
                        // hides that switch and leaves policeLight at 0, so it is set to off. A
                        // missing WhiteLightFlash or Siren throws before any switch image is set,
                        // and the inner catch leaves all three switches as they were.
                        if (isSupportAlarm) {
                            try {
                                String modes = configJson.getString("AlertLink");
                                JSONObject alertLinkJson = new JSONObject(modes);
                                int policeLight = 0;
                                try {
                                     policeLight = alertLinkJson.getInt("PoliceLight");
                                } catch (Exception e) {
                                    arertTwo.setVisibility(View.GONE);
                                }
                                int WhiteLightFlash = alertLinkJson.getInt("WhiteLightFlash");
                                int Siren = alertLinkJson.getInt("Siren");

                                if (WhiteLightFlash == 1) {
                                    arertOne.setRightImg(R.mipmap.st_switch_on);
                                    arertOne.setTag("on");
                                } else {
                                    arertOne.setRightImg(R.mipmap.st_switch_off);
                                    arertOne.setTag("off");
                                }
                                // A value of 1 shows the police switch even if a 618 reply hid it;
                                // 0 sets the image to off without changing visibility.
                                if (policeLight == 1) {
                                    arertTwo.setVisibility(View.VISIBLE);
                                    arertTwo.setRightImg(R.mipmap.st_switch_on);
                                    arertTwo.setTag("on");
                                } else {
                                    arertTwo.setRightImg(R.mipmap.st_switch_off);
                                    arertTwo.setTag("off");
                                }
                                if (Siren == 1) {
                                    arertThree.setRightImg(R.mipmap.st_switch_on);
                                    arertThree.setTag("on");
                                    arertTimes.setVisibility(View.GONE);
                                } else {
                                    arertThree.setRightImg(R.mipmap.st_switch_off);
                                    arertThree.setTag("off");
                                    arertTimes.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Mode 0 to 5 sets typeWhite and the matching mark. Only mode 5 shows
                        // rlTimeGo, mode 4 shows devSupportAction and mode 5 hides it. Any other
                        // mode leaves typeWhite and the marks. A missing Mode throws to the outer
                        // catch, which also skips the timer parsing below.
                        int mode = configJson.getInt("Mode");
                        if (mode == 0) {
                            typeWhite = 0;
                            ivSelect1.setVisibility(View.VISIBLE);
                            ivSelect2.setVisibility(View.INVISIBLE);
                            ivSelect3.setVisibility(View.INVISIBLE);
                            ivSelect4.setVisibility(View.INVISIBLE);
                            ivSelect5.setVisibility(View.INVISIBLE);
                            ivSelect6.setVisibility(View.INVISIBLE);
                            rlTimeGo.setVisibility(View.GONE);
                        } else if (mode == 1) {
                            typeWhite = 1;
                            ivSelect1.setVisibility(View.INVISIBLE);
                            ivSelect2.setVisibility(View.VISIBLE);
                            ivSelect3.setVisibility(View.INVISIBLE);
                            ivSelect4.setVisibility(View.INVISIBLE);
                            ivSelect5.setVisibility(View.INVISIBLE);
                            ivSelect6.setVisibility(View.INVISIBLE);
                            rlTimeGo.setVisibility(View.GONE);
                        } else if (mode == 2) {
                            typeWhite = 2;
                            ivSelect1.setVisibility(View.INVISIBLE);
                            ivSelect2.setVisibility(View.INVISIBLE);
                            ivSelect3.setVisibility(View.VISIBLE);
                            ivSelect4.setVisibility(View.INVISIBLE);
                            ivSelect5.setVisibility(View.INVISIBLE);
                            ivSelect6.setVisibility(View.INVISIBLE);
                            rlTimeGo.setVisibility(View.GONE);
                        } else if (mode == 3) {
                            typeWhite = 3;
                            ivSelect1.setVisibility(View.INVISIBLE);
                            ivSelect2.setVisibility(View.INVISIBLE);
                            ivSelect3.setVisibility(View.INVISIBLE);
                            ivSelect4.setVisibility(View.VISIBLE);
                            ivSelect5.setVisibility(View.INVISIBLE);
                            ivSelect6.setVisibility(View.INVISIBLE);
                            rlTimeGo.setVisibility(View.GONE);
                        } else if (mode == 4) {
                            typeWhite = 4;
                            ivSelect1.setVisibility(View.INVISIBLE);
                            ivSelect2.setVisibility(View.INVISIBLE);
                            ivSelect3.setVisibility(View.INVISIBLE);
                            ivSelect4.setVisibility(View.INVISIBLE);
                            ivSelect5.setVisibility(View.VISIBLE);
                            ivSelect6.setVisibility(View.INVISIBLE);
                            devSupportAction.setVisibility(View.VISIBLE);
                            rlTimeGo.setVisibility(View.GONE);
                        }else if (mode == 5){
                            typeWhite = 5;
                            ivSelect1.setVisibility(View.INVISIBLE);
                            ivSelect2.setVisibility(View.INVISIBLE);
                            ivSelect3.setVisibility(View.INVISIBLE);
                            ivSelect4.setVisibility(View.INVISIBLE);
                            ivSelect5.setVisibility(View.INVISIBLE);
                            devSupportAction.setVisibility(View.GONE);
                            ivSelect6.setVisibility(View.VISIBLE);
                            rlTimeGo.setVisibility(View.VISIBLE);
                        }
                        // A missing TimerModel key throws into the catch below and an empty one
                        // takes the first branch; both hide row 6 and the time entry. Only a
                        // non-empty value shows row 6.
                        try {
                            String timerModel = configJson.getString("TimerModel");
                            if (TextUtils.isEmpty(timerModel)){
                                LogUtil.i("Old_DevWhiteActivity", "声光设置获取3333 不支持定式模式 不支持定式模式 不支持定式模式");
                                rlLay6.setVisibility(View.GONE);
                                rlTimeGo.setVisibility(View.GONE);
                            }else {
                                rlLay6.setVisibility(View.VISIBLE);
                                JSONObject timerModelJson = new JSONObject(timerModel);
                                JSONArray ScheduleJson = timerModelJson.getJSONArray("TimeSchedule");
                                LogUtil.i("Old_DevWhiteActivity", "声光设置获取3333 支持支持支持支持支持支持支持支持" + ScheduleJson);
                                try {
                                    // With more than one entry, index 0 fills slot 1 and every
                                    // later index reads index 1 into slot 2; with three entries,
                                    // for example, the third is never read. With one entry only
                                    // slot 1 is written and slot 2 keeps its earlier value. With
                                    // none, both slots stay as they were.
                                    if (ScheduleJson.length() > 1){
                                        for (int i = 0; i < ScheduleJson.length(); i++){
                                            if (i == 0){
                                                String section = ScheduleJson.getString(0);
                                                LogUtil.i("Old_DevWhiteActivity", "声光设置获取3333 支持支持支持支持支持支持支持支持===>" + section);
                                                JSONObject sectionJson = new JSONObject(section);
                                                startTime1 = sectionJson.getString("StartTime");
                                                endTime1 = sectionJson.getString("EndTime");
                                                LogUtil.i("Old_DevWhiteActivity", "声光设置获取3333 支持支持支持支持支持支持支持支持1111===>" + startTime1);
                                            }else {
                                                String section = ScheduleJson.getString(1);
                                                LogUtil.i("Old_DevWhiteActivity", "声光设置获取3333 支持支持支持支持支持支持支持支持===>" + section);
                                                JSONObject sectionJson = new JSONObject(section);
                                                startTime2 = sectionJson.getString("StartTime");
                                                endTime2 = sectionJson.getString("EndTime");
                                                LogUtil.i("Old_DevWhiteActivity", "声光设置获取3333 支持支持支持支持支持支持支持支持1111===>" + startTime2);
                                            }
                                        }
                                    }else {
                                        for (int i = 0; i < ScheduleJson.length(); i++){
                                            String section = ScheduleJson.getString(i);
                                            LogUtil.i("Old_DevWhiteActivity", "声光设置获取3333 支持支持支持支持支持支持支持支持===>" + section);
                                            JSONObject sectionJson = new JSONObject(section);
                                            startTime1 = sectionJson.getString("StartTime");
                                            endTime1 = sectionJson.getString("EndTime");
                                            LogUtil.i("Old_DevWhiteActivity", "声光设置获取3333 支持支持支持支持支持支持支持支持1111===>" + startTime1);
                                        }
                                    }
                                    // The label is refreshed only after the slots are parsed; any
                                    // parse error hides the time rows instead of relabelling.
                                    setTimeModel();
                                } catch (Exception e) {
                                    rlLay6.setVisibility(View.GONE);
                                    rlTimeGo.setVisibility(View.GONE);
                                    LogUtil.i("Old_DevWhiteActivity", "声光设置获取3333 不支持定式模式 不支持定式模式 不支持定式模式 Exception");
                                }
                            }

                        }catch (Exception e){
                            rlLay6.setVisibility(View.GONE);
                            rlTimeGo.setVisibility(View.GONE);
                            LogUtil.i("Old_DevWhiteActivity", "声光设置获取3333 不支持定式模式 不支持定式模式 不支持定式模式 Exception");
                        }
                        return;
                    } else if (id == 3334 || (id == 301 && paramsJson.optBoolean("result"))) {
                        // 3334 is the reply to the mode set, 301 to the night-vision set. It
                        // applies the typeWhite saved at click time, so a reply arriving after a
                        // second click shows the later choice.
                        if (typeWhite == 0) {
                            ivSelect1.setVisibility(View.VISIBLE);
                            ivSelect2.setVisibility(View.INVISIBLE);
                            ivSelect3.setVisibility(View.INVISIBLE);
                            ivSelect4.setVisibility(View.INVISIBLE);
                            ivSelect5.setVisibility(View.INVISIBLE);
                            ivSelect6.setVisibility(View.INVISIBLE);
                            devSupportAction.setVisibility(View.GONE);
                            rlTimeGo.setVisibility(View.GONE);
                        } else if (typeWhite == 1) {
                            ivSelect1.setVisibility(View.INVISIBLE);
                            ivSelect2.setVisibility(View.VISIBLE);
                            ivSelect3.setVisibility(View.INVISIBLE);
                            ivSelect4.setVisibility(View.INVISIBLE);
                            ivSelect5.setVisibility(View.INVISIBLE);
                            ivSelect6.setVisibility(View.INVISIBLE);
                            devSupportAction.setVisibility(View.GONE);
                            rlTimeGo.setVisibility(View.GONE);
                        } else if (typeWhite == 2) {
                            ivSelect1.setVisibility(View.INVISIBLE);
                            ivSelect2.setVisibility(View.INVISIBLE);
                            ivSelect3.setVisibility(View.VISIBLE);
                            ivSelect4.setVisibility(View.INVISIBLE);
                            ivSelect5.setVisibility(View.INVISIBLE);
                            ivSelect6.setVisibility(View.INVISIBLE);
                            devSupportAction.setVisibility(View.GONE);
                            rlTimeGo.setVisibility(View.GONE);
                        } else if (typeWhite == 3) {
                            ivSelect1.setVisibility(View.INVISIBLE);
                            ivSelect2.setVisibility(View.INVISIBLE);
                            ivSelect3.setVisibility(View.INVISIBLE);
                            ivSelect4.setVisibility(View.VISIBLE);
                            ivSelect5.setVisibility(View.INVISIBLE);
                            ivSelect6.setVisibility(View.INVISIBLE);
                            devSupportAction.setVisibility(View.GONE);
                            rlTimeGo.setVisibility(View.GONE);
                        } else if (typeWhite == 4) {
                            ivSelect1.setVisibility(View.INVISIBLE);
                            ivSelect2.setVisibility(View.INVISIBLE);
                            ivSelect3.setVisibility(View.INVISIBLE);
                            ivSelect4.setVisibility(View.INVISIBLE);
                            ivSelect5.setVisibility(View.VISIBLE);
                            ivSelect6.setVisibility(View.INVISIBLE);
                            devSupportAction.setVisibility(View.VISIBLE);
                            rlTimeGo.setVisibility(View.GONE);
                        } else if (typeWhite == 5){
                            ivSelect1.setVisibility(View.INVISIBLE);
                            ivSelect2.setVisibility(View.INVISIBLE);
                            ivSelect3.setVisibility(View.INVISIBLE);
                            ivSelect4.setVisibility(View.INVISIBLE);
                            ivSelect5.setVisibility(View.INVISIBLE);
                            devSupportAction.setVisibility(View.GONE);
                            ivSelect6.setVisibility(View.VISIBLE);
                            rlTimeGo.setVisibility(View.VISIBLE);
                        }
                        ToastUtils.MyToastCenter(getString(R.string.set_camera_succ));
                        return;
                    }
                    // Ids not listed here are dropped silently; this includes a 301 whose result
                    // is false, which therefore changes no mark and shows no toast.
                    switch (id) {
                        case 3336:
                            LogUtil.i("Old_DevWhiteActivity", "白光灯 3336：：：" + paramsJson);
                            // The switch follows isOne, the value sent on the tap; the reply body
                            // is only logged, and any 3336 reply leads to the success toast.
                            if (isOne == 1) {
                                arertOne.setRightImg(R.mipmap.st_switch_on);
                                arertOne.setTag("on");
                            } else {
                                arertOne.setRightImg(R.mipmap.st_switch_off);
                                arertOne.setTag("off");
                            }
                            ToastUtils.MyToastCenter(getString(R.string.set_camera_succ));
                            break;
                        case 3337:
                            LogUtil.i("Old_DevWhiteActivity", "警灯 3337：：：" + paramsJson);
                            if (iswo == 1) {
                                arertTwo.setRightImg(R.mipmap.st_switch_on);
                                arertTwo.setTag("on");
                            } else {
                                arertTwo.setRightImg(R.mipmap.st_switch_off);
                                arertTwo.setTag("off");
                            }
                            ToastUtils.MyToastCenter(getString(R.string.set_camera_succ));
                            break;
                        case 3338:
                            LogUtil.i("Old_DevWhiteActivity", "警笛 3338：：：" + paramsJson);
                            // Both siren branches hide the play-times row, as the sound-light
                            // callback and the 3333 handler also do.
                            if (isThree == 1) {
                                arertThree.setRightImg(R.mipmap.st_switch_on);
                                arertThree.setTag("on");
                                arertTimes.setVisibility(View.GONE);
                            } else {
                                arertThree.setRightImg(R.mipmap.st_switch_off);
                                arertThree.setTag("off");
                                arertTimes.setVisibility(View.GONE);
                            }
                            ToastUtils.MyToastCenter(getString(R.string.set_camera_succ));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Built when the activity is constructed but reads deviceInfo only when run, so it must not
     * run before onCreate has set that field. The two requests joined by a comma become the params
     * array of one system.multicall with id 20000, and OnEtsTunnel splits the answer back apart.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("hjz", "runnable");
            String msgdef = DevApi.getVw + "," + DevApi.getPoliceLight;
            String msg = "{\"id\":20000,\"method\":\"system.multicall\",\"params\":[ " + msgdef + "]}";
            MNJni.RequestWithMsgTunnel(deviceInfo.getSn(), msg);
        }
    };

    /**
     * Sets night vision for a device without white light: rows 1 to 3 send 1, 3 and 0. A
     * successful reply carries id 301, which refreshUi handles like 3334.
     */
    public void setDayNightColor(String devSn, int table){
        // Channel 0 and VideoInOptions[0] fix the request to the first video input; id 301 is what
        // refreshUi matches. It is called from the pool thread, not the UI thread.
        String msgp = "{\"id\":301,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].DayNightColor\",\"table\":"+table+"}}";
        MNJni.RequestWithMsgTunnel(devSn, msgp);
    }

    @Override
    public void onBackClick() {
        // Returns the same result as the hardware back key, pushes typeWhite into the live-play
        // screen when its static Instance is set, and finishes. With no mode loaded or chosen, -1
        // is what both receive.
        Intent intent = new Intent();
        intent.putExtra("Whitetip", typeWhite);
        setResult(10, intent);
        if (LivePlayActivity.Instance != null){
            LivePlayActivity.Instance.setRept(typeWhite);
        }
        finish();
    }

    @Override
    public void getLightSwithConfig(LightSwithBean data) {
        // A null bean or null params leaves forceLightEnable unchanged, and any exception from the
        // bean is caught here so it does not leave the callback.
        if (null != data) {
            try {
                LightSwithBean.ParamsBean beanParams = data.getParams();
                if (null != beanParams) {
                    forceLightEnable = beanParams.isForceLightEnable();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    @Override
    public void setLightSwitchConfig(DevSetBaseBean baseBean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 999 means a new count. A count of -1 or null data leaves the screen
        // unchanged, and a null mAlartBean means the sound-light mode never loaded.
        super.onActivityResult(requestCode, resultCode, data);
        // 999 from the play-times screen means a new count. -1 or missing data leaves things
        // unchanged. mAlartBean is still null here when the sound/light mode failed to load.
        if (requestCode == 99 && resultCode == 999) {
            if(data != null) {
                int playCount = data.getIntExtra("playCount", -1);
                if (playCount == -1) return;
                arertTimes.setRightText(playCount + getString(R.string.dev_audio_times));
                if (mAlartBean != null) {
                    mAlartBean.getParams().setPlayCount(playCount);
                }
            }
        } else if (data != null && 10 == resultCode){
            startTime1 = data.getStringExtra("startTime1");
            endTime1 = data.getStringExtra("endTime1");
            startTime2 = data.getStringExtra("startTime2");
            endTime2 = data.getStringExtra("endTime2");
            setTimeModel();
        }
    }

    /**
     * Exact string match against three presets, checked in order: a slot 1 of 00:00:00 to 23:59:59
     * is all-day, and 08:00:00 to 19:59:59 is daytime, both ignoring slot 2. The day-night preset
     * needs 20:00:00 to 23:59:59 plus 00:00:00 to 07:59:59; with slot 2 empty the same slot 1
     * falls to custom.
     */
    public void setTimeModel(){
        LogUtil.i(TAG,"startTime1 ：" + startTime1 + " , endTime1 : " + endTime1
                + " , startTime2 : " + startTime2 + " , endTime2 : " + endTime2);
        // The literal is the receiver of each equals call, so a null time from onActivityResult
        // gives false instead of throwing.
        if ("00:00:00".equals(startTime1) && "23:59:59".equals(endTime1)) {
            tvTimeModel.setText(getString(R.string.dev_time_day24));
        } else if ("08:00:00".equals(startTime1) && "19:59:59".equals(endTime1)){
            tvTimeModel.setText(getString(R.string.dev_time_day));
        } else if ("20:00:00".equals(startTime1) && "23:59:59".equals(endTime1)
                && "00:00:00".equals(startTime2) && "07:59:59".equals(endTime2)){
            tvTimeModel.setText(getString(R.string.dev_time_daynight));
        } else{
            tvTimeModel.setText(getString(R.string.dev_time_custom));
        }
    }
}

/*
 * Full-screen incoming doorbell call screen. onCreate wakes the device and shows over the lock
 * screen, reads the alarm id and device serial from the launching intent or from stored push data,
 * then starts a looping ringtone and a one-minute timer. The call ends by timeout, reject or
 * accept. Each of these stops the sound and calls modifyAlarmType with alarmId, 10 and its own
 * last argument (1, 3 and 2 respectively). Accept then opens live view for devSn. ringEnd stops
 * the timer from also reporting once a button has ended the call.
 */
package com.dortavio.camera.modules.ring;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.google.gson.Gson;
import com.prilalix.player.bean.AblitityDeviceBean;
import com.prilalix.player.tools.AbilitySetListener;
import com.prilalix.player.tools.AbilitySetManager;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.MainActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.base.AppStatusManager;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.PushInfoBean;
import com.dortavio.camera.presenter.ModifyRingAlarmTypeHelper;
import com.dortavio.camera.presenter.viewinface.ModifyRingAlarmTypeView;
import com.dortavio.camera.push.HuaWeiPushClickManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.widget.MTimerTask;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//来电弹框
public class RingActivity extends AppCompatActivity implements ModifyRingAlarmTypeView {

    /**
     * A static flag; this class only ever sets it to false, in onDestroy.
     */
    public static boolean isRinging;
    private String TAG = RingActivity.class.getSimpleName();
    @BindView(R.id.btn_accept)
    ImageView btnAccept;
    @BindView(R.id.btn_repulse)
    ImageView btnRepulse;
    @BindView(R.id.prilalix_logo)
    TextView prilalixLogo;
    @BindView(R.id.call_head_image)
    CircleImageView callHeadImage;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.call_tip_text)
    TextView callTipText;
    @BindView(R.id.title_lay)
    RelativeLayout titleLay;
    private MediaPlayer mp;
    /**
     * Built in onCreate; its timeout callback ends an unanswered call.
     */
    MTimerTask timerTask;
    private String title,description;
    PushInfoBean mPushBean;
    private String customContent;
    /**
     * Created with this activity as its ModifyRingAlarmTypeView, so report results come back to
     * the two On... methods at the end.
     */
    private ModifyRingAlarmTypeHelper modifyTypeHelper;
    /**
     * alarmId and devSn stay empty when no push data can be read, and that empty value then goes
     * to modifyAlarmType and gotoLivePlay.
     */
    private String devSn = "";
    private String alarmId = "";
    /**
     * Set to true by accept or reject; the timer checks it so an answered or rejected call isn't
     * also reported as timed out.
     */
    private boolean ringEnd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppStatusManager.getInstance().setAppStatus(2); //设置程序状态

        // These flags turn the screen on, keep it on and show the window over the keyguard, so the
        // call appears on a locked phone.
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                |WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                |WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                |WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_ring);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, titleLay);
        modifyTypeHelper = new ModifyRingAlarmTypeHelper(this);
        // Runs before the timer and sound start, so alarmId and devSn are ready for every report
        // that follows.
        readData();//读取推送信息

        //注册一个定时器事件
        timerTask = new MTimerTask(new MTimerTask.OnTimerListener() {
            @Override
            public void OnTimerRun() {
                // Timeout path: stops the sound and closes the screen; the report still goes out
                // because finish() doesn't stop the rest of this method.
                if (!ringEnd){
                    LogUtil.i("RingActivity","振铃超时");
                    stopMySound();
                    finish();
                    modifyTypeHelper.modifyAlarmType(alarmId,10,1);
                }
            }

            @Override
            public void OnTimerFinished() {

            }
        });

        playMySound(this);

        // 60 * 1000L is 60000 ms, the one-minute ring limit.
        timerTask.postDelayed(60*1000L,1L);
        ringEnd = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The sound stops whenever the screen leaves the foreground, for example when accept opens
        // live view; the timer is not cancelled here, so it can still fire later if no button
        // ended the call.
        stopMySound();
    }

    /**
     * 华为推送点击事件
     */
    private void readData() {

        // alarmId and devSn can come from three sources: push-click extras read one by one, a JSON
        // string in customContentString parsed into PushInfoBean, or, when there are no extras, a
        // JSON array stored under huawei_push/pushmsg.
        Bundle intent = getIntent().getExtras(); //取到前一个页面传过来的值
        if (intent != null){
            // When HuaWeiPushClickManager reports a notification click, each field arrives as its
            // own extra, and a missing alarmTime defaults to 0.
            if (HuaWeiPushClickManager.getInstance().isHuaWeiClickNotification(this)) {//点击通知栏启动
                mPushBean = new PushInfoBean();
                mPushBean.setDeviceSn(getIntent().getStringExtra("deviceSn"));
                mPushBean.setDeviceType(getIntent().getStringExtra("deviceType"));
                mPushBean.setAlarmId(getIntent().getStringExtra("alarmId"));
                mPushBean.setAlarmType(getIntent().getStringExtra("alarmType"));
                mPushBean.setSubAlarmType(getIntent().getStringExtra("subAlarmType"));
                mPushBean.setAlarmTime(getIntent().getLongExtra("alarmTime",0));

                LogUtil.i(TAG, "HuaWei 华为点击推送通知进入" + new Gson().toJson(mPushBean));

                alarmId = mPushBean.getAlarmId();
                devSn = mPushBean.getDeviceSn();
            } else {
                customContent = getIntent().getStringExtra("customContentString");
                long alarmTime = getIntent().getLongExtra("alarmTime",0);
                LogUtil.i("RingActivity",new Date(alarmTime)+"");

                // Missing or empty JSON returns early, leaving mPushBean null and alarmId and
                // devSn unchanged.
                if (customContent == null || "".equals(customContent)) return;
                mPushBean  = new Gson().fromJson(customContent,PushInfoBean.class);
                alarmId = mPushBean.getAlarmId();
                devSn = mPushBean.getDeviceSn();
            }
        }else {
            //收到华为推送通知后，bundle=null的情况下，通过SharedPreferUtils读取信息
            String json = SharedPreferUtils.read("huawei_push", "pushmsg","");
            String alarmId = "";
            String deviceSn = "";
            String deviceType = "";
            JSONObject object;
            try {
                // The stored value is an array of objects. Each object is matched by whether its
                // text contains a key name, checked in the order alarmId, deviceSn, alarmTime,
                // deviceType. The first match wins for an object that holds several keys. For
                // example, [{"alarmId":"a"},{"deviceSn":"s"}] gives alarmId "a" and devSn "s".
                JSONArray array = new JSONArray(json);
                long alarmTime = 0;
                for (int i = 0; i < array.length(); i++) {
                    object = array.getJSONObject(i);
                    LogUtil.i(TAG, "onResumehuaweiPush child = " + object.toString());
                    if (object.toString().contains("alarmId")) {
                        alarmId = object.getString("alarmId");
                    } else  if (object.toString().contains("deviceSn")) {
                        deviceSn = object.getString("deviceSn");

                    } else if (object.toString().contains("alarmTime")) {
                        alarmTime = object.getLong("alarmTime");
                    }else if (object.toString().contains("deviceType")) {
                        deviceType = object.getString("deviceType");
                    }
                }

                mPushBean = new PushInfoBean();
                mPushBean.setAlarmId(alarmId);
                mPushBean.setAlarmTime(alarmTime);
                mPushBean.setDeviceSn(deviceSn);
                mPushBean.setDeviceType(deviceType);
                mPushBean.setContent("");
                mPushBean.setTitle("");

                // this. is needed because a local alarmId shadows the field in this branch.
                this.alarmId = mPushBean.getAlarmId();
                devSn = mPushBean.getDeviceSn();

            } catch (JSONException e) {
                // On JSON that can't be parsed, including when nothing was stored, the fields read
                // so far are discarded, mPushBean stays null, and alarmId and devSn keep their
                // earlier values.
                e.printStackTrace();
            }
            LogUtil.i(TAG,"readData devSn : " + devSn);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopMySound checks for null, so calling it again after onStop does nothing once the
        // player has been released.
        stopMySound();
        isRinging = false;
    }

    private void playMySound(Context cont) {

        if (mp != null){
            mp.stop();
        }

        mp = MediaPlayer.create(cont, R.raw.bell_ringring);
        mp.start();
        // Looping is switched on after start, so the ring repeats until stopMySound runs or an
        // error occurs.
        mp.setLooping(true);
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.release();//只要错误，马上关闭释放资源
                // Returning false makes MediaPlayer also call the completion listener, which is
                // empty.
                return false;
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so it can't dismiss the call; the call ends only through the buttons,
        // the timeout or the screen leaving.
        if (KeyEvent.KEYCODE_BACK == keyCode ) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void stopMySound() {
        if (mp != null) {
            // If isPlaying or stop throws IllegalStateException, release and the null reset are
            // skipped and mp is kept.
            try {
                if(mp.isPlaying()){
                    mp.stop();
                }
                //释放资源
                mp.release();
                mp = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both buttons show a pressed image on DOWN, restore it on UP and act only on UP; returning
     * true consumes every event so the UP still arrives.
     */
    @OnTouch({R.id.btn_repulse, R.id.btn_accept})
    public boolean onTouchLinstener(View v, MotionEvent event){
        int i = v.getId();
        // For reject, the pushclick entry is cleared on every touch event before the action is
        // checked, not only on release.
        if (i == R.id.btn_repulse) {
            //清空华为推送通知栏存储的数据
            SharedPreferUtils.write("huawei", "pushclick", "");
            // Reject is reported once, on release.

            if (event.getAction() == MotionEvent.ACTION_DOWN ){
                btnRepulse.setImageResource(R.mipmap.btn_repulse_pre);
            }else if (event.getAction() == MotionEvent.ACTION_UP ){
                btnRepulse.setImageResource(R.mipmap.btn_repulse);
                //拒绝接通
                modifyTypeHelper.modifyAlarmType(alarmId,10,3);
                // Reject reports with last argument 3, sets ringEnd so the pending timeout does
                // nothing, and restarts MainActivity as a launcher entry, bringing the app's
                // existing task forward if there is one.
                stopMySound();
                ringEnd = true;
                Intent intent = new Intent(this, MainActivity.class);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setAction(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
                finish();
            }

        } else if (i==R.id.btn_accept) {
            LogUtil.i(TAG, "-- 接听电话 -- ");
            if (event.getAction() == MotionEvent.ACTION_DOWN ){
                btnAccept.setImageResource(R.mipmap.btn_accept_pre);
            }else if (event.getAction() == MotionEvent.ACTION_UP ){
                btnAccept.setImageResource(R.mipmap.btn_accept);
                //接听电话
                acceptAnswer();
            }
        }

        return true;
    }

    //接听电话
    private void acceptAnswer() {
        // The sound stops and the push-click data is cleared before reporting with last argument
        // 2; ringEnd is set before gotoLivePlay so a slow hand-off can't trigger the timeout
        // report.
        stopMySound();
        //清空华为推送通知栏存储的数据
        SharedPreferUtils.write("huawei", "pushclick", "");
        modifyTypeHelper.modifyAlarmType(alarmId,10,2);
        ringEnd = true;
        gotoLivePlay();
    }

    /**
     * 进入预览页面
     */
    public void gotoLivePlay()
    {

        // The device passed on carries only the serial from the push and the door_calls string as
        // its name.
        DevicesBean device_info = new DevicesBean();
        device_info.setSn(devSn);
        device_info.setDev_name(getString(R.string.door_calls));//门铃来电

        // With no HomeActivity instance, the app starts fresh through MainActivity, carrying the
        // FromRingActivity and device_info extras; otherwise the device's abilities are looked up
        // by serial first.
        if (HomeActivity.getInstance() == null) {
            LogUtil.i(TAG,"-- gotoLivePlay  HomeActivity.Instance == null -- ");
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.putExtra("FromRingActivity", "yes");
            intent.putExtra("device_info",device_info);
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            getApplicationContext().startActivity(intent);
            finish();
        } else {
            LogUtil.i(TAG,"-- gotoLivePlay  HomeActivity.Instance ！= null -- ");

            // On success, any open LivePlayActivity is finished so only one live view remains,
            // then a new one opens with the device info the lookup returned; on failure the user
            // lands on HomeActivity. Either way, this screen finishes only when the callback runs.
            new AbilitySetManager(this, new AbilitySetListener() {
                @Override
                public void onAbilitySetFinished(boolean isSupportAbility, DevicesBean deviceInfo) {
                    if (LivePlayActivity.Instance != null){
                        LivePlayActivity.Instance.finish();
                    }
                    Intent intent = new Intent(RingActivity.this, LivePlayActivity.class);
                    intent.putExtra("device_info", deviceInfo);
                    intent.putExtra("FromRingActivity", "yes");
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAbilitySetFailed(AblitityDeviceBean liveDeviceBean) {
                    Intent intent = new Intent(RingActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }).abilitySetBySn(device_info.getSn());
        }
    }







    /**
     * Report results are only logged; nothing in this screen reacts to them.
     */
    @Override
    public void OnModifyRingAlarmTypeFailed(String errMsg) {
        LogUtil.i(TAG," --- OnModifyRingAlarmTypeFailed  ---");
    }

    @Override
    public void OnModifyRingAlarmTypeSuc(BaseBean baseBean) {
        LogUtil.i(TAG," --- OnModifyRingAlarmTypeSuc  ---");
    }

}

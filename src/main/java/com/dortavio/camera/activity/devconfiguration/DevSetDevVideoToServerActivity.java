/*
 * Screen with one switch that turns cloud upload on or off for the device passed in the intent. On
 * create it registers as a tunnel listener, shows a loading dialog and reads the current setting.
 * Devices on the new protocol go through ARConfigManager, and their results come back in
 * ACRecordCallBack. Other devices get raw JSON sent over MNJni on a single-thread executor, and
 * OnEtsTunnel matches the replies by id. A click reads the switch's tag, sends the opposite value
 * by the same path and redraws the switch once the reply arrives.
 */
package com.dortavio.camera.activity.devconfiguration;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNEtsTunnelFace;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.ARConfigManager;
import com.dev.config.DevSetInterface;
import com.dev.config.bean.AlarmCloudRecordBean;
import com.dev.config.bean.AlarmCloudRecordNvrBean;
import com.dev.config.bean.AlarmCloudRecordNvrSetBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DevSetDevVideoToServerActivity  extends BaseActivity implements IMNEtsTunnelFace {


    @BindView(R.id.cloud_ig)
    ImageView cloudIg;
    /**
     * Get request for the old protocol; its id 188 is what OnEtsTunnel matches the reply against.
     */
    private final String getMNAlarmCloudRecord = "{\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"MNAlarmCloudRecord\"},\"id\":188}";
    /**
     * The single worker runs the blocking JNI sends off the main thread, one at a time and in
     * submit order.
     */
    ExecutorService threadPool = Executors.newSingleThreadExecutor();


    private DevicesBean newdevice;
    private LoadingDialog loadingDialog;
    private ARConfigManager recordConfigManager;
    private ACRecordCallBack acRecordCallBack= new ACRecordCallBack();
    /**
     * Enable state on the old protocol: set from a 188 reply, or set to the requested value by
     * clickCloud before it sends.
     */
    private boolean cloudStoreTg=false;
    /**
     * Record time sent with every new-protocol set. A single-device read raises it to at least 10;
     * the NVR read copies it as received.
     */
    private int mRecordTime=10;

    /**
     * Enable state on the new protocol: the requested value on click, or the value from the last
     * read; the success callbacks draw it.
     */
    boolean enableUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setView(R.layout.activity_dev_set_dev_video_to_server);
        this.setTvTitle(getString(R.string.video_server));

        // Needed so that OnEtsTunnel receives tunnel replies; onDestroy undoes it.
        MNEtsTtunelProcessor.getInstance().register(this);

        // If this extra is missing, getCloudInfo sends nothing and the dialog stays up.
        newdevice = (DevicesBean) this.getIntent().getSerializableExtra("deviceData");

        loadingDialog = new LoadingDialog(this);
        // The dialog stays up until a reply or a callback dismisses it. A failed first read on the
        // new protocol (onAlarmCloudRecordBackErr) also dismisses it.
        loadingDialog.show();

        getCloudInfo();

    }


    private void getCloudInfo(){
        if (newdevice != null ) {
            if (AbilityTools.isNewProtocol(newdevice,true)) {
                recordConfigManager = new ARConfigManager(acRecordCallBack);
                recordConfigManager.getAlarmCloudRecordConfig(newdevice.getSn());
            }else {
                // Only the send is queued; the reply arrives asynchronously through OnEtsTunnel.
                threadPool.submit(() -> {
                    MNJni.RequestWithMsgTunnel(newdevice.getSn(), getMNAlarmCloudRecord);
                });
            }
        }
    }


    /**
     * Every new-protocol callback ends the wait through here, whether or not the request
     * succeeded.
     */
    private void checkReqFinish(){
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MNEtsTtunelProcessor.getInstance().unregister(this);
    }

    @Override
    public void OnEtsTunnel(String src, final String msg, int msgLen) {

        try {
            // The reply is handled on the main thread because it touches the dialog and the switch
            // view.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {


                        // The dialog closes before parsing, so a reply with any id, or one that
                        // fails to parse, still ends the wait.
                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                        }

                        LogUtil.i("DevSetCloudActivity", "OnEtsTunnel:" + msg);
                        JSONObject jsonObject = new JSONObject(msg);
                        int id = jsonObject.getInt("id");

                        // 188: reply to the get request, 152: reply to the set request
                        if (id == 188) {

                            // Expects params to hold a table array; only its first entry is read.
                            // A missing key throws to the catch below, and the switch stays as it
                            // was.
                            String params = jsonObject.getString("params");
                            LogUtil.i("DevSetCloudActivity", "AAA 获取云存储能力 = " + params);
                            JSONObject paramsObject = new JSONObject(params);
                            String table = paramsObject.getString("table");
                            JSONArray ja = new JSONArray(table);
                            JSONObject jaChildObject = ja.getJSONObject(0);


                            // "Enable" may arrive as a boolean or as 0/1
                            try {
                                // For example, Enable 1 makes getBoolean throw; getInt then
                                // returns 1, so cloudStoreTg becomes true.
                                cloudStoreTg = jaChildObject.getBoolean("Enable");
                            }catch (JSONException e){
                                int cloudStore = jaChildObject.getInt("Enable");
                                cloudStoreTg = (cloudStore == 1);

                            }

                            LogUtil.i("DevSetCloudActivity", "AAA 获取云存储能力 cloudStoreTg = " + cloudStoreTg);

                            showCloudSwitch(cloudStoreTg);
                        } else if (id == 152) {

                            // The set reply's content is not read; the switch shows the value that
                            // clickCloud stored before sending.
                            showCloudSwitch(cloudStoreTg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @OnClick(R.id.cloud_ig)
    public void onClick(View v) {
        // When online is 0, only a toast is shown and no request is sent.
        if (newdevice.getOnline() == 0) {
            ToastUtils.MyToastCenter(getString(R.string.dev_offline));
        } else {

            if (AbilityTools.isNewProtocol(newdevice,true)){
                clickCloudNewSdk();
            }else {
                clickCloud();
            }
        }
    }



    /**
     * A tag of "on" requests off. A tag of "off", or no tag before the first read, requests on.
     * The switch is redrawn only in a success callback.
     */
    public void clickCloudNewSdk(){
        if (loadingDialog != null){
            loadingDialog.show();
        }

        if ("on".equals((String) cloudIg.getTag())) {
            enableUpload = false;
        } else {
            enableUpload = true;
        }

        // Type 4 sends one entry for each of channels 0 to 3; any other type sends only channel 0.
        if (newdevice.getType() == 4){
            recordConfigManager.setNvrAlarmCloudRecordConfig(newdevice.getSn(),getAlarmCloudRecordNvrSetBeans());
        }else {
            recordConfigManager.setAlarmCloudRecordConfig(newdevice.getSn(),getAlarmCloudRecordNvrSetBean());
        }
    }
    private AlarmCloudRecordNvrSetBean getAlarmCloudRecordNvrSetBean(){
        AlarmCloudRecordNvrSetBean alarmCloudRecordNvrSetBean = new AlarmCloudRecordNvrSetBean();
        alarmCloudRecordNvrSetBean.setChannel(0);
        alarmCloudRecordNvrSetBean.setRecordTime(mRecordTime);
        alarmCloudRecordNvrSetBean.setMNAlarmCloudRecord(enableUpload);
        return  alarmCloudRecordNvrSetBean;
    }


    private ArrayList<AlarmCloudRecordNvrSetBean> getAlarmCloudRecordNvrSetBeans(){
        ArrayList<AlarmCloudRecordNvrSetBean> ls = new ArrayList<>();
        for (int i = 0 ; i < 4 ; i++){
            AlarmCloudRecordNvrSetBean alarmCloudRecordNvrSetBean = new AlarmCloudRecordNvrSetBean();
            alarmCloudRecordNvrSetBean.setChannel(i);
            alarmCloudRecordNvrSetBean.setRecordTime(mRecordTime);
            alarmCloudRecordNvrSetBean.setMNAlarmCloudRecord(enableUpload);
            ls.add(alarmCloudRecordNvrSetBean);
        }
        return ls;
    }
    /**
     * Old-protocol set: flips cloudStoreTg from the tag and sends it with id 152, which
     * OnEtsTunnel matches.
     */
    public void clickCloud() {

        if (loadingDialog != null){
            loadingDialog.show();
        }


        if ("on".equals((String) cloudIg.getTag())) {
            cloudStoreTg = false;
        } else {
            cloudStoreTg = true;
        }

        // Concatenating the boolean puts a bare true or false literal into the table field.
        String setMNAlarmCloudRecord = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"MNAlarmCloudRecord[0].Enable\",\"table\":" + cloudStoreTg + ",\"options\":\"\"},\"id\":152}";

        LogUtil.i("SEVer", "云存储send : " + setMNAlarmCloudRecord);

        // With no device, nothing is sent and the dialog just shown stays up.
        if (newdevice != null) {
            threadPool.submit(new Runnable() {
                @Override
                public void run() {
                    MNJni.RequestWithMsgTunnel(newdevice.getSn(), setMNAlarmCloudRecord);
                }
            });
        }

    }


    // 开关显示: tag 与图片一起更新
    private void showCloudSwitch(boolean on) {
        // Both click handlers read this tag as the current state, so the tag must always change
        // together with the image.
        cloudIg.setTag(on ? "on" : "off");
        cloudIg.setImageResource(on ? R.mipmap.st_switch_on : R.mipmap.st_switch_off);
    }

    /**
     * Receives ARConfigManager results for both single-device and NVR requests. Every method
     * dismisses the loading dialog.
     */
    private class ACRecordCallBack  implements DevSetInterface.AlarmCloudRecordCallBack {


        @Override
        public void onAlarmCloudRecordBack(AlarmCloudRecordBean alarmCloudRecordBean) {
            enableUpload = alarmCloudRecordBean.getParams().isMNAlarmCloudRecord();
            // For example, a reported 5 becomes 10, while 30 stays 30.
            mRecordTime = alarmCloudRecordBean.getParams().getRecordTime() >= 10 ? alarmCloudRecordBean.getParams().getRecordTime() : 10;

            showCloudSwitch(enableUpload);

            checkReqFinish();
        }

        @Override
        public void onAlarmCloudRecordBackErr() {
            checkReqFinish();
        }

        @Override
        public void onSetAlarmCloudRecordBack(DevSetBaseBean baseBean) {
            checkReqFinish();
            LogUtil.i("DevSetCloudActivity", "set set set new Sdk succ");
            showCloudSwitch(enableUpload);
        }

        @Override
        public void onSetAlarmCloudRecordBackErr() {
            checkReqFinish();
            // The switch is not redrawn, so it still shows the old state. The next click works
            // from the tag, not from enableUpload.
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }

        @Override
        public void onNvrAlarmCloudRecordBack(AlarmCloudRecordNvrBean alarmCloudRecordNvrBean) {
            checkReqFinish();
            // Takes the first channel that has a successful result and non-null params; the
            // remaining channels are ignored. The dialog is already dismissed before these early
            // returns.
            if (!alarmCloudRecordNvrBean.isResult()) {return;}
            if (alarmCloudRecordNvrBean.getParams() == null || alarmCloudRecordNvrBean.getParams().size() == 0) { return;}
            for (AlarmCloudRecordBean bean : alarmCloudRecordNvrBean.getParams()){
                if (bean.isResult() && bean.getParams() !=null){
                    enableUpload = bean.getParams().isMNAlarmCloudRecord();
                    mRecordTime = bean.getParams().getRecordTime();

                    showCloudSwitch(enableUpload);
                    break;
                }
            }
        }

        @Override
        public void onNvrAlarmCloudRecordBackErr() {
            checkReqFinish();
        }

        @Override
        public void onSetNvrAlarmCloudRecordBack(DevSetMoreBaseBean baseBean) {
            checkReqFinish();
            showCloudSwitch(enableUpload);
        }

        @Override
        public void onSetNvrAlarmCloudRecordBackErr() {
            checkReqFinish();
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }
}

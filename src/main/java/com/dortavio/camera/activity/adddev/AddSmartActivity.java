/*
 * Runs the first step of the smart-alarm setup. It shows a loading dialog, asks QrSnPresenter for
 * product data for the serial in Constants.sn, and keeps the returned device ability both here and
 * in AddDeviceTypeManager. The user then either goes on to AddSetSmartActivity or cancels.
 * Cancelling runs setNpush, which writes default motion detection and push settings to the device,
 * may open AddEncryptedDevActivity, and closes the page.
 */
package com.dortavio.camera.activity.adddev;

import RENVERA.MNJni;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.dev.config.MotionDetectManager;
import com.google.gson.Gson;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.DataBean;
import com.dortavio.camera.activity.adddev.mvp.qrsn.QrSnPresenter;
import com.dortavio.camera.activity.adddev.mvp.qrsn.QrSnPresenterImpl;
import com.dortavio.camera.activity.adddev.mvp.qrsn.QrSnView;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.MnKitAlarmType;
import com.dortavio.camera.bean.DevpushConfigBean;
import com.dortavio.camera.bean.devices.SupportAbilityBean;
import com.dortavio.camera.presenter.DevPushconfigHelper;
import com.dortavio.camera.presenter.viewinface.DevPushconfigView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;

/**
 * 智能报警页面
 */

public class AddSmartActivity extends BaseActivity implements DevPushconfigView, QrSnView {
    private QrSnPresenter mQrSnPresenter;
    private LoadingDialog loadingDialog;

    private DevPushconfigHelper devPushCfgHelper;
    private MotionDetectManager motionDetectManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_addsmart);
        setTvTitle(getString(R.string.name_smart));
        devPushCfgHelper = new DevPushconfigHelper(this);
        motionDetectManager = new MotionDetectManager(null);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        mQrSnPresenter = new QrSnPresenterImpl(this);
        mQrSnPresenter.getSnToProductAction(Constants.sn);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Re-arms the shared go-button gate once this page is hidden, so the button works again
        // when the user comes back.
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (devPushCfgHelper != null) {
            devPushCfgHelper.onDestory();
        }
        if(mQrSnPresenter != null){
            mQrSnPresenter.unAttachView();
        }
    }

    @OnClick({R.id.smart_cancel, R.id.smart_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.smart_cancel://取消
                setNpush();
                break;
            case R.id.smart_go://设置
                // Constants.ISCLICK lets only one AddSetSmartActivity launch through until onStop
                // sets the flag back to true.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent = new Intent(this, AddSetSmartActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Filled by onQrSnSuccess, and stays null until the product query succeeds.
     */
    private SupportAbilityBean device_ability;

    private void setNpush() {
        try {
            // If the query has not returned yet or has failed, nothing is sent to the device and
            // the page just finishes.
            if (device_ability != null) {
                //判断是否是加密设备
                SupportAbilityBean.OtherAbilityBean otherAbility = device_ability.getOtherAbility();
                if (otherAbility != null) {
                    LogUtil.d("AddSmartActivity",new Gson().toJson(otherAbility) + "....otherAbility.getVideoEncryption()==>" + otherAbility.getVideoEncryption());
                    // A newProtocol value of 1 passes false to SetDeviceVersionType, and any other
                    // value passes true.
                    if (otherAbility.getNewProtocol() == 1){//新协议
                        MNJni.SetDeviceVersionType(Constants.sn,false);
                    }else {
                        MNJni.SetDeviceVersionType(Constants.sn,true);
                    }
                }
                motionDetectManager.setMotionDetectConfig(Constants.sn,2, true);//移动侦测
                if (devPushCfgHelper != null) {
                    // Starts from all alarm types and clears the bit with value 2 before writing
                    // the V3 push config.
                    int alertType = MnKitAlarmType.AllAlarm_Detection & ~2;
                    devPushCfgHelper.setDevPushV3Config(Constants.sn,0,alertType,1,0,new ArrayList<>());
                }

                if (otherAbility != null && otherAbility.getVideoEncryption() == 1) {//是加密设备
                    startActivity(new Intent(this, AddEncryptedDevActivity.class));
                }
            }
        } catch (Exception e) {
            // Errors are only printed, and finish below runs either way.
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Finishes on back, then still passes the key to the base class.
                this.finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * These push-config callbacks are required by DevPushconfigView, but their results are not
     * acted on here.
     */
    @Override
    public void onGetDevCfgFailed(String errMsg) {

    }

    @Override
    public void onGetDevCfgV3Suc(DevpushConfigBean.PushconfigBean push_config) {

    }

    @Override
    public void onSetDevCfgFailed(String errMsg) {

    }

    @Override
    public void onSetDevCfgSuc() {

    }

    @Override
    public void onQrSnSuccess(DataBean dataBean) {
        // The dialog opened in onCreate is closed on both success and failure.
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        if (dataBean != null) {
            device_ability = dataBean.getDevice_ability();
            AddDeviceTypeManager.getInstance().copyObject(dataBean);
        }
    }

    @Override
    public void onQrFail(String errMsg) {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

}

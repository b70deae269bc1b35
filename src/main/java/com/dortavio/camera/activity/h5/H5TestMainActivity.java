/*
 * Each public method here takes a View, which is the signature Android expects for onClick
 * handlers named in layout XML. Each one opens a ShopH5Activity page through one of its static
 * goto methods, usually with the device id in deviceId. The handlers share only that field, do not
 * call one another, and can run in any order.
 */
package com.dortavio.camera.activity.h5;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dortavio.camera.R;

public class H5TestMainActivity extends AppCompatActivity {
    /**
     * This device id is passed by most handlers. Several handlers pass their own literal id
     * instead.
     */
    String deviceId="1334406531201022976";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handlers wired through android:onClick are looked up by name at runtime. Renaming one of
        // the methods below compiles fine but breaks the click unless the layout XML changes to
        // match.
        setContentView(R.layout.activity_h5_test_main);
    }

    /**
     * 1购买云存储
     * @param view
     */
    public void buyCloudStorage_1(View view){
        ShopH5Activity.gotoBuyCloudStorage(this,deviceId);
    }
    /**
     * 2 购买4G流量服务
     * @param view
     */
    public void buy4GService_2(View view){
        ShopH5Activity.gotoBuy4GFlow(this,"1351359014888474112");
    }
    /**
     * 2 购买4G流量服务: 流量查询跳转h5url
     * @param view
     */
    public void buy4GServiceTrafficQuery(View view){
        // This is the only handler that passes a second string after the device id.
        ShopH5Activity.goto4GServiceTrafficQuery(this,"1304299771413008128","ddddd");
    }
    /**
     * 3（人脸识别）进入购买人脸数量H5页面
     * @param view
     */
    public void buyFaceCount_3(View view){
        // Buying face amount takes no device id. The same is true of the feedback, feedback
        // history, network inspect and mobile center handlers.
        ShopH5Activity.gotoBuyFaceAmount(this);
    }

    /**
     * 4（人脸识别）进入购买图片套餐H5页面
     * @param view
     */

    public void buyPicturePackage_4(View view){
        ShopH5Activity.gotoBuyPicturePackage(this,deviceId);
    }

    /**
     * 5（人脸识别）进入购买TVR套餐H5页面
     * @param view
     */
    public void buyTVRExpansion_5(View view){
        ShopH5Activity.gotoBuyTVRPackage(this,deviceId);
    }

    /**
     * 6（人脸识别）进入购买共享人数套餐H5页面
     * @param view
     */
    public void buyShareExpansion_6(View view){
        ShopH5Activity.gotoBuyDevShareAmount(this,deviceId);
    }

    /**
     * 进入设备包套餐移交页面
     * @param view
     */
    public void gotoPackageTransfer(View view){
        ShopH5Activity.gotoPackageTransfer(this,deviceId);
    }

    /**
     * 进入领取免费存储H5页面
     * @param view
     */
    public void receiveFreeCloudStorage(View view){
        // The boolean selects the 24-hour variant: false here, true in receive24HFreeCloudStorage.
        // The TVR pair below follows the same pattern.
        ShopH5Activity.gotoReceiveFreeCloudStorage(this,deviceId,false);
    }
    /**
     * 进入领取免费存储(TVR)H5页面
     * @param view
     */
    public void receiveTVRFreeCloudStorage(View view){
        ShopH5Activity.gotoReceiveTVRFreeCloudStorage(this,deviceId,false);
    }
    /**
     * 进入领取24小时免费存储H5页面
     * @param view
     */
    public void receive24HFreeCloudStorage(View view){
        ShopH5Activity.gotoReceiveFreeCloudStorage(this,deviceId,true);
    }
    /**
     * 进入领取24小时免费存储(TVR)H5页面
     * @param view
     */
    public void receiveTVR24HFreeCloudStorage(View view){
        ShopH5Activity.gotoReceiveTVRFreeCloudStorage(this,deviceId,true);
    }

    /**
     * 进入设备帮助中心首页
     * @param view
     */
    public void deviceHelp(View view){
        ShopH5Activity.gotoDeviceHelp(this,"1349237130747115264");
    }
    /**
     * 进入设备断线帮助H5页面
     * @param view
     */
    public void device4GHelp(View view){
        ShopH5Activity.gotoDeviceOfflineHelp(this,"1349237130747115264");
    }

    /**
     * 进入解绑设备帮助H5页面
     * @param view
     */
    public void unbindDevice(View view){
        // This passes an opaque identifier string instead of the numeric ids the other handlers
        // use.
        ShopH5Activity.gotoUnbindDeviceHelp(this,"MDAhAQEAbGUwNjFiMjRmODZjZAAAd");
    }


    /**
     * 进入历史反馈页面
     * @param view
     */
    public void feedbackHistory(View view){
        ShopH5Activity.gotoFeedbackHistory(this);
    }

    /**
     * 进入反馈页面
     * @param view
     */
    public void facebook(View view){
        ShopH5Activity.gotoFeedback(this);
    }
    /**
     * 进入网络检测页面
     * @param view
     */
    public void networkInspect(View view){
        ShopH5Activity.gotoNetworkInspect(this);
    }
    /**
     * 进入运营商服务页面，查询流量余额
     * @param view
     */
    public void mobileServiceCenter(View view){
        ShopH5Activity.gotoMobileServiceCenter(this);
    }




}

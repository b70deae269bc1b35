/*
 * Builds a device's service-subscription screen. It reads the device from the "deviceData" extra,
 * hides every service row and asks the services helper for the device's service list. That reply
 * decides which rows become visible and starts follow-up queries to the cloud-validity, 4G and
 * capacity helpers, whose callbacks fill in package names and expiry texts. Tapping a row opens a
 * package page for a result, and any result with request code 1000 or 8081 reruns the queries to
 * refresh the rows. A loading dialog shown at start is closed by the first callback that calls
 * dialogDismiss.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.CloudValityBean;
import com.dortavio.camera.bean.DevCapacityBean;
import com.dortavio.camera.bean.DevServicesBean;
import com.dortavio.camera.bean.FourGWeekUsedbean;
import com.dortavio.camera.bean.FourgBean;
import com.dortavio.camera.presenter.CloudValityHelper;
import com.dortavio.camera.presenter.DevCapacityHelper;
import com.dortavio.camera.presenter.DevServicesHelper;
import com.dortavio.camera.presenter.FourGHelper;
import com.dortavio.camera.presenter.viewinface.CloudValityView;
import com.dortavio.camera.presenter.viewinface.DevCapacityView;
import com.dortavio.camera.presenter.viewinface.DevServicesView;
import com.dortavio.camera.presenter.viewinface.FourGView;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.DurationsUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

import java.util.Locale;

/**
 * Each helper is built with this activity as its view, so its replies arrive through the callback
 * methods of the four implemented interfaces.
 */
public class DevServiceActivity extends BaseActivity implements DevServicesView, CloudValityView, FourGView, DevCapacityView {


    @BindView(R.id.service_cloud_timeend)
    TextView serviceCloudTimeend;

    @BindView(R.id.rl_4g_timing_cloud_lay)//4G 定时云视频
    RelativeLayout rl4gTimingCloudLay;

    @BindView(R.id.service_4g_timing_timeend)
    TextView service4gTimingTimeend;
    @BindView(R.id.service_4g_time_pac)
    TextView service4gTimePac;

    @BindView(R.id.dev_cloud_service_lay)
    RelativeLayout devCloudServiceLay;
    @BindView(R.id.dev_pic_service_lay)
    RelativeLayout devPicServiceLay;
    @BindView(R.id.dev_4g_service_lay)
    RelativeLayout dev4gServiceLay;
    @BindView(R.id.dev_tvr_service_lay)
    RelativeLayout devTvrServiceLay;
    @BindView(R.id.service_cloud_pac)
    TextView serviceCloudPac;
    @BindView(R.id.service_pic_pac)
    TextView servicePicPac;
    @BindView(R.id.service_pic_timeend)
    TextView servicePicTimeend;
    @BindView(R.id.service_4g_pac)
    TextView service4gPac;
    @BindView(R.id.service_4g_timeend)
    TextView service4gTimeend;
    @BindView(R.id.service_tvr_pac)
    TextView serviceTvrPac;
    @BindView(R.id.service_tvr_timeend)
    TextView serviceTvrTimeend;
    @BindView(R.id.dev_iv_pic_tip)
    ImageView devIvPicTip;
    @BindView(R.id.dev_iv_cloud_tip)
    ImageView devIvCloudTip;
    @BindView(R.id.dev_iv_4g_tip)
    ImageView devIv4gTip;
    /**
     * Shown once in onCreate and not shown again on refresh, so later queries run without a
     * visible loading state.
     */
    private LoadingDialog loadingDialog;
    /**
     * Stays null until the services list contains a TVR entry, which is why onActivityResult
     * checks it before re-querying capacity.
     */
    private DevCapacityHelper capacityHelper;
    /**
     * Read from the intent in onCreate and dereferenced in almost every method with no null check,
     * so the caller must supply "deviceData".
     */
    DevicesBean mDevice;
    private String TAG = DevServiceActivity.class.getSimpleName();
    DevServicesHelper devServicesHelper;
    private CloudValityHelper cloudValityHelper;
    /**
     * Holds whichever successful validity reply came last, for either cloud type, and is forwarded
     * to the cloud and picture package pages.
     */
    private CloudValityBean mCloudValityBean = null;
    /**
     * Created lazily the first time a 4G entry reports a card, then reused for later refreshes.
     */
    private FourGHelper fourGHelper;
    /**
     * Captured once at creation; the cloud, picture and TVR expiry checks compare against this
     * snapshot rather than the live clock.
     */
    private long mCurrentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_devservice);
        setTvTitle(getString(R.string.dev_service));
        setIvBgTitleVisibility(View.VISIBLE);
        setLineGone();
        // The rest of the class depends on this cast succeeding, since getId is called right after
        // setup.
        mDevice = (DevicesBean) getIntent().getSerializableExtra("deviceData");
        loadingDialog = new LoadingDialog(this);
        devServicesHelper = new DevServicesHelper(this);
        cloudValityHelper = new CloudValityHelper(this);
        mCurrentTime = System.currentTimeMillis();
        loadingDialog.show();
        // Rows are hidden before the services request is sent, so only rows the reply names are
        // shown.
        initView();
        devServicesHelper.getDevServices(mDevice.getId());
    }

    private void initView() {
        rl4gTimingCloudLay.setVisibility(View.GONE);
        dev4gServiceLay.setVisibility(View.GONE);
        devCloudServiceLay.setVisibility(View.GONE);
        devPicServiceLay.setVisibility(View.GONE);
        devTvrServiceLay.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is used by the launches in this class; either code triggers the
        // full refresh.
        if (requestCode == 1000 || requestCode == 8081) {
            //刷新
            if (cloudValityHelper != null) {
                // Both cloud types are re-queried whatever services the device has, and each reply
                // updates its own row through the cloudType it carries.
                cloudValityHelper.getCloudValityData(mDevice.getId(), 1);
                cloudValityHelper.getCloudValityData(mDevice.getId(), 2);
            }
            if (capacityHelper != null) {
                capacityHelper.getDevCapacity(mDevice.getId());
            }
            if (devServicesHelper != null) {
                devServicesHelper.getDevServices(mDevice.getId());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fourGHelper != null) {
            fourGHelper.onDestory();
        }
        if (cloudValityHelper != null) {
            cloudValityHelper.onDestory();
        }
    }

    /**
     * Every branch runs only while the shared static Constants.ISCLICK is true and clears it
     * before navigating, so a rapid second tap does nothing; this class never sets it back to
     * true.
     */
    @OnClick({R.id.rl_4g_timing_cloud_lay, R.id.dev_cloud_service_lay, R.id.dev_pic_service_lay, R.id.dev_4g_service_lay, R.id.dev_tvr_service_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_4g_timing_cloud_lay://4G 定时云存套餐
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent = new Intent(this, DevSetCloudActivity.class);
                    // The page type tells DevSetCloudActivity which package to show: 8 for timed
                    // 4G cloud, 1 for cloud video, 2 for pictures and 5 for TVR.
                    intent.putExtra("pageType", 8);
                    intent.putExtra("deviceData", mDevice);
                    intent.putExtra("isTiming", true);
                    startActivityForResult(intent, 1000);
                }
                break;
            case R.id.dev_cloud_service_lay://云视频存套餐
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent = new Intent(this, DevSetCloudActivity.class);
                    intent.putExtra("deviceData", mDevice);
                    intent.putExtra("pageType", 1);
                    // May still be null if no validity reply has succeeded yet.
                    intent.putExtra("cloudValityBean", mCloudValityBean);
                    startActivityForResult(intent, 1000);
                }
                break;
            case R.id.dev_pic_service_lay://图片存套餐
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent = new Intent(this, DevSetCloudActivity.class);
                    intent.putExtra("deviceData", mDevice);
                    intent.putExtra("pageType", 2);
                    intent.putExtra("cloudValityBean", mCloudValityBean);
                    startActivityForResult(intent, 1000);
                }
                break;
            case R.id.dev_4g_service_lay://4G流量
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    // The 4G row goes to a web page instead of DevSetCloudActivity, so it starts
                    // no activity for a result and triggers no refresh on return.
                    ShopH5Activity.goto4GServiceTrafficQuery(this, mDevice.getId(), mDevice.getDev_name());//跳转4G套餐流量情况入口
                }
                break;
            case R.id.dev_tvr_service_lay://TVR
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent = new Intent(this, DevSetCloudActivity.class);
                    intent.putExtra("deviceData", mDevice);
                    intent.putExtra("pageType", 5);
                    startActivityForResult(intent, 1000);
                }
                break;
        }
    }

    @Override
    public void onGetDevServicesSuc(DevServicesBean bean) {
        LogUtil.i(TAG, "onGetDevServicesSuc() :" + new Gson().toJson(bean));
        // A null reply, a null list or an empty list all take the else branch and show the network
        // error toast.
        if (bean != null && bean.getServices() != null && bean.getServices().size() != 0) {
            // Dismissed before the loop, so the dialog closes even though the follow-up queries
            // fired below are still pending.
            dialogDismiss();
            boolean isHave4g = false;
            for (DevServicesBean.ServicesBean service : bean.getServices()) {
                int serviceType = service.getService_type();
                if (serviceType == 1) {//云视频
                    // The validity reply fills the package text and expiry for this row; the
                    // free-to-receive text set below may be replaced by it.
                    cloudValityHelper.getCloudValityData(mDevice.getId(), 1);
                    devCloudServiceLay.setVisibility(View.VISIBLE);
                    if (service.getService_state() == 0) {//免费领取
                        serviceCloudTimeend.setText(getString(R.string.pay_free_cloud_to_receive));
                    }
                } else if (serviceType == 2) {//图片存套餐
                    cloudValityHelper.getCloudValityData(mDevice.getId(), 2);
                    devPicServiceLay.setVisibility(View.VISIBLE);
                    if (service.getService_state() == 0) {//免费领取
                        servicePicTimeend.setText(getString(R.string.no_available_packages));
                    }
                } else if (serviceType == 3) {//4G流量
                    // Marks that a 4G entry exists so the check after the loop does not overwrite
                    // this row's text.
                    isHave4g = true;
                    dev4gServiceLay.setVisibility(View.VISIBLE);
                    if (service.getService_state() == 0) {//免费领取
                        service4gTimeend.setText(getString(R.string.pay_free_cloud_to_receive));
                    } else if (service.getService_state() == 2) {//未插卡，提醒用户插卡
                        service4gTimeend.setText(getString(R.string.tv_tf_not_inserted));
                    } else {//已插卡，请求接口查询流量情况
                        if (fourGHelper == null) {
                            fourGHelper = new FourGHelper(this);
                        }
                        fourGHelper.getFourG(mDevice.getId());
                    }
                } else if (serviceType == 5) {//TVR
                    // A fresh helper replaces the previous one for each TVR entry, and the field
                    // keeps the last one for later refreshes.
                    capacityHelper = new DevCapacityHelper(this);
                    capacityHelper.getDevCapacity(mDevice.getId());
                    devTvrServiceLay.setVisibility(View.VISIBLE);
                    if (service.getService_state() == 0) {//免费领取
                        serviceTvrTimeend.setText(getString(R.string.pay_free_ing));
                    }
                } else if (serviceType == 8) {//4G 定时云存套餐
                    //权限为0或有设备配置权限时才显示入口
                    if (mDevice.getAuthority() == 0 || AuthorityManager.hadDeviceConfigAuthority(mDevice.getAuthority())) {
                        rl4gTimingCloudLay.setVisibility(View.VISIBLE);
                    }
                    if (service.getService_state() == 0) {//免费领取
                        service4gTimePac.setVisibility(View.VISIBLE);
                        service4gTimePac.setText(getString(R.string.fre_get_duractionStorage));
                    } else {//套餐名称，剩余时长，套餐已用完
                        if (!TextUtils.isEmpty(service.getPack_name())) {
                            service4gTimePac.setVisibility(View.VISIBLE);
                            service4gTimePac.setText(service.getPack_name().trim());
                        }
                        // Trial type 1 shows only whether free time is left; other types show the
                        // remaining time itself.
                        int trialType = service.getTrial_type();
                        double remainTime = service.getRemain_time();
                        if (trialType == 1) {//赠送时长
                            if (remainTime > 0) {
                                service4gTimingTimeend.setText(getString(R.string.mobile_free));
                            } else {
                                service4gTimingTimeend.setText(getString(R.string.tv_duration_free_package_used_up));
                            }
                        } else {
                            LogUtil.i(TAG, "currentTime expiration_time :" + service.getExpiration_time());
                            // The remaining time is truncated to whole seconds before formatting,
                            // so a remain_time of 3600.9 is passed as 3600.
                            if (remainTime > 0) {
                                //套餐剩余时长
                                service4gTimingTimeend.setText(getString(R.string.durations_times) + DurationsUtils.secondToString(((Double) remainTime).longValue()));
                            } else {
                                service4gTimingTimeend.setText(getString(R.string.tv_duration_package_used_up));
                            }
                        }
                    }
                }
            }
            //开了4G 但没查到4G 服务，改静态 “未插卡”
            if (AbilityTools.isFourGEnable(mDevice)) {
                // Runs after the whole list is scanned, so it only applies when no type-3 entry
                // appeared; it changes the text only, not the row's visibility.
                if (!isHave4g) {
                    service4gTimeend.setText(getString(R.string.tv_tf_not_inserted));
                }
            }
        } else {
            dialogDismiss();
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }

    @Override
    public void onGetDevServicesFailed(String msg) {
        dialogDismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public void onSuccCloudVality(CloudValityBean cloudValityBean, int cloudType) {
        LogUtil.i(TAG, "onSuccCloudVality() :" + new Gson().toJson(cloudValityBean));
        // The dialog closes on every reply, including a null reply or one whose code is not 2000,
        // and those leave all rows unchanged.
        dialogDismiss();
        if (cloudValityBean != null && cloudValityBean.getCode() == 2000) {//查询成功
            mCloudValityBean = cloudValityBean;
            if (cloudValityBean.getStorage_received() == 0) {//免费领取
                // For cloudType 2 the picture row keeps whatever text onGetDevServicesSuc already
                // set.
                if (cloudType == 1) {
                    serviceCloudTimeend.setText(getString(R.string.pay_free_cloud_to_receive));
                }
            } else {//已领取
                String desc = cloudValityBean.getPackage_desc();
                int days = cloudValityBean.getAlarm_storage_days();
                // The row is chosen from the reply's storage_package_type, not from the cloudType
                // argument.
                if (cloudValityBean.getStorage_package_type() == 2) {//查询图片存套餐
                    String picEndTime = DateUtil.getStringDateByLong(cloudValityBean.getEnd_time(), DateUtil.DEFAULT_DATE_FORMAT);//图片存
                    LogUtil.i(TAG, "图片套餐 strDate :" + picEndTime);
                    // End times are compared with the millisecond clock; an end time equal to
                    // mCurrentTime still counts as valid and shows the date.
                    if (mCurrentTime > cloudValityBean.getEnd_time()) {
                        servicePicTimeend.setText(getString(R.string.image_service_expired));
                    } else {
                        servicePicTimeend.setText(getString(R.string.valid_until) + picEndTime);
                    }
                } else {//云视频存
                    if (!TextUtils.isEmpty(desc)) {//1、拿到后台返回的 package_desc  展示文案
                        serviceCloudPac.setVisibility(View.VISIBLE);
                        serviceCloudPac.setText(desc);
                    } else {//2、为空 展示  “N天循环存储” 文字
                        // With no description and zero or negative days the package label stays
                        // hidden; with days = 7 and storage_type 1 the event format is filled with
                        // 7, otherwise the 24-hour format is used.
                        if (days > 0) {
                            String type = "";
                            if (cloudValityBean.getStorage_type() == 1) {//只事件
                                type = String.format(Locale.CHINA, getString(R.string.nday_cloud_event_cloud), days);
                            } else {
                                type = String.format(Locale.CHINA, getString(R.string.nday_cloud_24_cloud), days);
                            }
                            serviceCloudPac.setText(type);
                            serviceCloudPac.setVisibility(View.VISIBLE);
                        }
                    }
                    String timeEnd = DateUtil.getStringDateByLong(cloudValityBean.getEnd_time(), DateUtil.DEFAULT_DATE_FORMAT);//是查询到云视频存套餐的套餐到期时间
                    LogUtil.i(TAG, "云视频存套餐  :" + cloudValityBean.getEnd_time() + " - " + timeEnd + " - " + (serviceCloudTimeend.getVisibility() == View.VISIBLE));
                    // When the reply reports neither a record nor trial support, the no-package
                    // text is shown whatever the end time says.
                    if (cloudValityBean.getHave_record() == 0 && cloudValityBean.getTrial_receive_support() == 0) {
                        serviceCloudTimeend.setText(getString(R.string.cloud_no_package));
                    } else {
                        if (mCurrentTime > cloudValityBean.getEnd_time()) {
                            serviceCloudTimeend.setText(getString(R.string.cloud_service_has_expired));
                        } else {
                            serviceCloudTimeend.setText(getString(R.string.valid_until) + timeEnd);
                        }
                    }
                }
            }


        }
    }

    @Override
    public void onErrorCloudVality(String msg, int cloudType) {
        // Gives no indication which of the two cloud types failed; the affected row keeps its
        // previous text.
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        dialogDismiss();
    }

    /**
     * Every callback can call this, and repeated calls after the first just dismiss an already
     * closed dialog.
     */
    private void dialogDismiss() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onErrorFourG(String msg) {

    }

    @Override
    public void onSuccFourG(FourgBean fourgBean) {
        // Any exception thrown while filling the row, for example from a null data object, is
        // printed and the row keeps its earlier text.
        try {
            LogUtil.i(TAG, "onSuccFourG() :" + new Gson().toJson(fourgBean));
            // Unlike the cloud and TVR checks, this expiry test uses the live clock, so it
            // reflects the time the reply arrives.
            if (fourgBean != null && fourgBean.getCode() == 2000) {
                FourgBean.DataBean dataBean = fourgBean.getData();
                service4gPac.setText(dataBean.getPackage_name());//套餐名称
                service4gPac.setVisibility(View.VISIBLE);
                if (dataBean.getEnd_time() > System.currentTimeMillis()) {
                    String time = DateUtil.getStringDateByLong(dataBean.getEnd_time(), DateUtil.DEFAULT_DATE_FORMAT);
                    service4gTimeend.setText(getString(R.string.valid_until) + time);
                } else {
                    //服务已到期
                    service4gTimeend.setText(getString(R.string.four_dev_normal));
                }
            } else if (fourgBean != null && fourgBean.getCode() == 5002) {//设备没有4G卡
                // Only the package label changes here; the expiry text keeps what
                // onGetDevServicesSuc set.
                service4gPac.setText(getString(R.string.the_device_not_4G_card));
                service4gPac.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //TVR
    @Override
    public void OnGetDevCapacityFailed(DevCapacityBean bean) {
        dialogDismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public void OnGetDevCapacitySuc(DevCapacityBean capacityBean) {
        // This reply also dismisses the dialog, which matters when a refresh or services reply has
        // not already closed it.
        dialogDismiss();
        DevCapacityBean.DataBean dataBean = capacityBean.getData();
        String endTime = DateUtil.getStringDateByLong(dataBean.getEnd_time(), DateUtil.DEFAULT_DATE_FORMAT);//TVR 套餐到期时间
        LogUtil.i(TAG, "TVR 视频存套餐  :" + dataBean.getEnd_time() + " - " + endTime + " - " + (serviceTvrTimeend.getVisibility() == View.VISIBLE));
        // A value of 1 shows the package name and its expiry; any other value shows the free text
        // in the package label.
        if (dataBean.getStorage_received() == 1) {//已领取
            serviceTvrPac.setText(dataBean.getPackage_name());
            serviceTvrPac.setVisibility(View.VISIBLE);
            // Uses the mCurrentTime snapshot, so a package ending while the screen is open still
            // shows its date until the activity is created again.
            if (mCurrentTime > dataBean.getEnd_time()) {
                serviceTvrTimeend.setText(getString(R.string.cloud_service_has_expired));
            } else {
                serviceTvrTimeend.setText(getString(R.string.valid_until) + endTime);
            }
        } else {//免费领取
            serviceTvrPac.setText(getString(R.string.pay_free_ing));
        }
    }

    @Override
    public void onGetWeekUsedSuc(FourGWeekUsedbean fourGWeekUsedbean) {

    }

    @Override
    public void onGetWeekUsedFailed(String msg) {

    }
}

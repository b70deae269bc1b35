/*
 * Shows a device's cloud storage service and lets the user switch alarm cloud recording on or off.
 * On create, the activity reads the device, page type and timing flag from the intent, registers
 * for tunnel messages and asks the device for its recording switch. It asks either through
 * ARConfigManager, whose replies arrive in ACRecordCallBack, or by sending a raw JSON-RPC string
 * through MNJni on a single-thread executor, whose replies arrive in OnEtsTunnel. On every resume
 * it also asks the server for the package state through one of three helpers, and their callbacks
 * choose between the package card, the receive/buy card and the timing card. The switch image and
 * its "on"/"off" tag are repainted by the device replies, and the next toggle click reads the tag
 * to pick the opposite value. Most navigation clicks clear the shared Constants.ISCLICK flag,
 * which onStop sets back, so only one screen is launched per stop.
 */
package com.dortavio.camera.activity.devconfiguration;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNEtsTunnelFace;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.ARConfigManager;
import com.dev.config.DevSetInterface;
import com.dev.config.bean.AlarmCloudRecordBean;
import com.dev.config.bean.AlarmCloudRecordNvrBean;
import com.dev.config.bean.AlarmCloudRecordNvrSetBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.google.gson.Gson;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.paypackage.DevTimingPackageActivity;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.CloudValityBean;
import com.dortavio.camera.bean.DevCapacityBean;
import com.dortavio.camera.bean.DevServicesBean;
import com.dortavio.camera.presenter.CloudValityHelper;
import com.dortavio.camera.presenter.DevCapacityHelper;
import com.dortavio.camera.presenter.DevServicesHelper;
import com.dortavio.camera.presenter.viewinface.CloudValityView;
import com.dortavio.camera.presenter.viewinface.DevCapacityView;
import com.dortavio.camera.presenter.viewinface.DevServicesView;
import com.dortavio.camera.presenter.viewinface.DoorWakeUpView;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.DurationsUtils;
import com.dortavio.camera.utils.FileSizeUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云存储功能设置和使用详情
 */

public class DevSetCloudActivity extends BaseActivity implements IMNEtsTunnelFace, CloudValityView, DoorWakeUpView, DevCapacityView, DevServicesView {

    /**
     * Used as the log tag when the services response is dumped.
     */
    private String TAG = getClass().getSimpleName();

    @BindView(R.id.cloud_set)
    ImageView cloudSet;
    @BindView(R.id.cloud_toget)
    RelativeLayout cloudToget;
    @BindView(R.id.cloud_ig)
    ImageView cloudIg;
    @BindView(R.id.cloud_v)
    RelativeLayout cloudV;
    @BindView(R.id.cloud_title_tip)
    TextView cloudTitleTip;
    @BindView(R.id.cloud_title_tip1)
    TextView cloudTitleTip1;
    @BindView(R.id.cloud_btn_toget)
    Button cloudBtnToget;
    @BindView(R.id.cloud_set_out)
    ImageView cloudSetOut;
    @BindView(R.id.c_pay_par)
    RelativeLayout cPayPar;
    @BindView(R.id.c_pay_menu)
    TextView cPayMenu;
    @BindView(R.id.c_pay_end_day)
    TextView cPayEndDay;
    @BindView(R.id.c_pay_endtime)
    TextView cPayEndtime;
    @BindView(R.id.pay_btngo)
    Button payBtngo;
    @BindView(R.id.c_pay_next_menu)
    TextView cPayNextMenu;
    @BindView(R.id.iv_auto_renewal)
    ImageView ivAutoRenewal;


    /**
     * JSON-RPC request for the device's MNAlarmCloudRecord config; its id 188 is how OnEtsTunnel
     * recognises the reply. It is sent by getCloudInfo on the old protocol and again by
     * onDooorWakeSuc.
     */
    private final String getMNAlarmCloudRecord = "{\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"MNAlarmCloudRecord\"},\"id\":188}";
    private CloudValityHelper cloudValityHelper;
    /**
     * Old-protocol switch state. clickCloud writes the requested value here before sending, and
     * the id 152 reply repaints the switch from it, so after a set it holds what was asked rather
     * than a value read back from the device.
     */
    private boolean cloudStoreTg = false;

    /**
     * One worker keeps tunnel requests off the UI thread and runs them in submission order;
     * onDestroy shuts it down.
     */
    ExecutorService threadPool = Executors.newSingleThreadExecutor();
    private ACRecordCallBack acRecordCallBack = new ACRecordCallBack();
    /**
     * Taken from the "pageType" extra, default 1: 2 selects photo storage, 5 selects the capacity
     * query, 8 selects the timing purchase and receive routes, and any other value is treated as
     * video storage.
     */
    private int mPageType = 1;
    private LoadingDialog loadingDialog;
    /**
     * Set to true once the server side (x) or the device side (y) has answered; OnEtsTunnel
     * dismisses the loading dialog only when both are true. This class only ever sets them to
     * true.
     */
    boolean xHttpQuest;
    boolean yEtsQuest;
    /**
     * Set to 1 when onSuccCloudVality finds no usable package (none, unreceived or expired). A
     * later response that finds a valid package passes it to setOnDevVideoandPicData, which then
     * sends the enable commands once and resets it to 0. Example: the first response is expired,
     * so the flag is 1; after a purchase and resume the package is valid, the commands go out and
     * the flag becomes 0.
     */
    private int isOpenDevReponseTip = 0;
    /**
     * New-protocol switch state: read from device replies, inverted by clickCloudNewSdk just
     * before a set, and copied into every set bean.
     */
    private boolean enableUpload = false;        //是否开启云服务
    /**
     * Record length sent back unchanged in set beans. The single-channel read raises any value
     * below 10 to 10.
     */
    private int mRecordTime = 10;

    /**
     * Written by both server callbacks. In the receive-button handler, 0 routes to the
     * free-receive page and any other value, including the initial -1, routes to the purchase
     * page.
     */
    int storage_received = -1;//1 已领取 0 未领取

    @BindView(R.id.tip1)
    TextView tip1;
    @BindView(R.id.tip2)
    TextView tip2;
    @BindView(R.id.tip3)
    TextView tip3;
    @BindView(R.id.iv_tip1)
    ImageView ivTip1;
    @BindView(R.id.iv_tip2)
    ImageView ivTip2;
    @BindView(R.id.iv_tip3)
    ImageView ivTip3;
    @BindView(R.id.tv_tip1_info)
    TextView tvTip1Info;
    @BindView(R.id.tv_tip2_info)
    TextView tvTip2Info;
    @BindView(R.id.tv_tip3_info)
    TextView tvTip3Info;
    @BindView(R.id.c_pay_timing)
    RelativeLayout cPayTiming;
    @BindView(R.id.c_pay_menu_timing)
    TextView cPayMenuTiming;
    @BindView(R.id.c_pay_end_day_timing)
    TextView cPayEndDayTiming;
    @BindView(R.id.c_pay_endtime_timing)
    TextView cPayEndtimeTiming;
    /**
     * When true, onCreate builds the timing-package layout and onResume queries services instead
     * of validity or capacity.
     */
    private boolean isTiming;
    /**
     * Source of the sn for device requests and of the id for server requests and shop pages.
     */
    DevicesBean newdevice;
    DevServicesHelper devServicesHelper;
    @BindView(R.id.rl_capacoty_lay)
    RelativeLayout rlCapacotyLay;
    @BindView(R.id.skb_storage)
    SeekBar skbStorage;
    @BindView(R.id.tv_used_storage)
    TextView tvUsedStorage;
    @BindView(R.id.tv_all_storage)
    TextView tvAllStorage;
    /**
     * Created lazily in onResume the first time the capacity query is needed, then reused on later
     * resumes.
     */
    private DevCapacityHelper capacityHelper;
    /**
     * Created by getCloudInfo on the new protocol, or lazily by clickCloudNewSdk if the toggle
     * comes first.
     */
    private ARConfigManager recordConfigManager;
    /**
     * Holds the two comma-joined setConfig commands last embedded in the multicall by
     * setOnDevVideoandPicData.
     */
    String sdkCmds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_devset_cloud);
        setLineGone();
        setIvBgTitleVisibility(View.VISIBLE);
        // Both cards start hidden until a server response decides which one applies.
        cloudToget.setVisibility(View.GONE);
        cPayPar.setVisibility(View.GONE);
        mPageType = getIntent().getIntExtra("pageType", 1);
        newdevice = (DevicesBean) getIntent().getSerializableExtra("deviceData");
        isTiming = getIntent().getBooleanExtra("isTiming", false);//是否是计时包
        // Registers before getCloudInfo sends its request, so the id 188 reply can reach
        // OnEtsTunnel; onDestroy undoes this.
        MNEtsTtunelProcessor.getInstance().register(this);
        // The device switch query runs in every mode, timing included.
        getCloudInfo();
        // Timing mode swaps the tips, icons and title and shows the timing card; the package data
        // itself arrives from DevServicesHelper in onResume.
        if (isTiming) {
            tip1.setText(getString(R.string.tv_duration_tip1));
            tip2.setText(getString(R.string.tv_duration_tip2));
            tip3.setText(getString(R.string.tv_duration_tip3));

            ivTip1.setImageResource(R.mipmap.cloud_img_safety);
            ivTip2.setImageResource(R.mipmap.cloud_img_plan);
            ivTip3.setImageResource(R.mipmap.cloud_img_download);

            tvTip1Info.setText(getString(R.string.tv_duration_tip1_info));
            tvTip2Info.setText(getString(R.string.tv_duration_tip2_info));
            tvTip3Info.setText(getString(R.string.tv_duration_tip3_info));

            setTvTitle(getString(R.string.tv_record_duration));
            cPayTiming.setVisibility(View.VISIBLE);
            cPayMenuTiming.setText(getString(R.string.timing_pack));
            devServicesHelper = new DevServicesHelper(this);
        } else {
            if (mPageType == 2) {
                setTvTitle(getString(R.string.photo_storage_service));
            } else if (mPageType == 5) {
                setTvTitle(getString(R.string.tv_tvr_capacity));
            } else {
                setTvTitle(getString(R.string.video_storage_service));
            }
            // A validity bean passed by the caller lets the card render at once, before the fresh
            // query in onResume replaces it. Page type 5 skips it because that page is filled by
            // the capacity query.
            CloudValityBean cloudValityBean = (CloudValityBean) getIntent().getSerializableExtra("cloudValityBean");
            if (cloudValityBean != null){
                if(mPageType != 5){
                    onSuccCloudVality(cloudValityBean, mPageType);
                }
            }

            // The listener returns true for every touch and so consumes it; the bar only shows
            // usage and cannot be dragged.
            skbStorage.setOnTouchListener((view, motionEvent) -> true);
        }
    }


    @Override
    public void onSuccCloudVality(CloudValityBean cloudValityBean, int requestType) {
        // Marks the server side done and dismisses the dialog before any check, so a null bean or
        // a code other than 2000 ends the load while leaving the cards untouched.
        xHttpQuest = true;
        checkReqFinish();
        if (cloudValityBean != null && cloudValityBean.getCode() == 2000) {
            // No record and no trial support: shows the "no package" card with the receive button
            // hidden, and flags the enable commands for a later valid response.
            if (cloudValityBean.getHave_record() == 0 && cloudValityBean.getTrial_receive_support() == 0) {
                //没有套餐
                cloudToget.setVisibility(View.VISIBLE);
                cloudSetOut.setVisibility(View.VISIBLE);
                cloudBtnToget.setVisibility(View.GONE);
                cloudTitleTip1.setVisibility(View.GONE);
                cloudTitleTip.setVisibility(View.VISIBLE);
                cloudTitleTip.setText(getString(R.string.cloud_no_package));
                isOpenDevReponseTip = 1;
                return;
            }
            int storage_package_type = cloudValityBean.getStorage_package_type();
            int alarm_storage_days = cloudValityBean.getAlarm_storage_days();
            // Now, compared directly with end_time below, so end_time is read as epoch
            // milliseconds like System.currentTimeMillis().
            long beginTime = System.currentTimeMillis();
            long endtime = cloudValityBean.getEnd_time();
            int storage_type = cloudValityBean.getStorage_type();//1事件云存储 2连续录像云存储
            String package_desc = cloudValityBean.getPackage_desc();
            String next_package = cloudValityBean.getNext_package();
            int charge_type = cloudValityBean.getCharge_type();  // 2：免费试用
            //签约状态 1 已开通自动续费
            int contract_status = cloudValityBean.getContract_status();
            storage_received = cloudValityBean.getStorage_received();
            // An unreceived package offers the free receive button when it comes from the capacity
            // port or has package type 1; otherwise it shows "no available packages" with the
            // button hidden. Returning here means an unreceived package is never reported as
            // expired.
            if (cloudValityBean.getStorage_received() == 0) {//未领取
                if (cloudValityBean.isCapacityPort()) {
                    cloudTitleTip.setText(getString(R.string.pay_free_cloud_to_receive));
                    cPayPar.setVisibility(View.GONE);
                    cloudToget.setVisibility(View.VISIBLE);
                    isOpenDevReponseTip = 1;
                } else {
                    if (storage_package_type == 1) {
                        cloudTitleTip.setText(getString(R.string.pay_free_cloud_to_receive));
                        cPayPar.setVisibility(View.GONE);
                        cloudToget.setVisibility(View.VISIBLE);
                        isOpenDevReponseTip = 1;
                    } else {
                        cloudTitleTip.setText(getString(R.string.no_available_packages));
                        cPayPar.setVisibility(View.GONE);
                        cloudToget.setVisibility(View.VISIBLE);
                        cloudBtnToget.setVisibility(View.GONE);
                        isOpenDevReponseTip = 1;
                    }

                }
                return;
            }

            // Now is past end_time: shows the overdue background and the expired text, hides the
            // package card and flags the enable commands.
            if (beginTime > endtime) {//已经过期显示出已过期texit
                cloudTitleTip1.setVisibility(View.VISIBLE);
                cloudBtnToget.setVisibility(View.GONE);
                cloudTitleTip.setText(getString(R.string.cloud_outtime));
                cloudToget.setBackgroundResource(R.mipmap.cloud_img_overdue_bg);
                cPayPar.setVisibility(View.GONE);
                cloudToget.setVisibility(View.VISIBLE);
                cloudSetOut.setVisibility(View.VISIBLE);
                isOpenDevReponseTip = 1;
                return;
            }
            // The background picks free (charge_type 2) or paid, and 24-hour (storage_type 2) or
            // event. Example: charge_type 2 with storage_type 1 gives the event free background.
            if (charge_type == 2) {//免费试用
                if(storage_type == 2){
                    cPayPar.setBackgroundResource(R.mipmap.cloud_24_img_free_bg);
                }else{
                    cPayPar.setBackgroundResource(R.mipmap.cloud_event_img_free_bg);
                }
            } else {
                if (storage_type == 2) { //24小时连续录像
                    cPayPar.setBackgroundResource(R.mipmap.cloud_24_img_normal_bg);
                } else { // 事件录像
                    cPayPar.setBackgroundResource(R.mipmap.cloud_event_img_normal_bg);
                }
            }

            cPayPar.setVisibility(View.VISIBLE);
            cloudToget.setVisibility(View.GONE);
            // A valid package sends the enable commands only if an earlier response set the flag
            // to 1.
            setOnDevVideoandPicData(isOpenDevReponseTip);//打开图片和视频云存储
            // The capacity port uses the package name it delivered. Otherwise package type 1 uses
            // package_desc, or when that is empty a days label; example: 7 storage days with an
            // empty desc formats the 24h or event string with 7. Any other package type shows the
            // photo storage title.
            if (cloudValityBean.isCapacityPort()) {//容量接口
                cPayMenu.setText(cloudValityBean.getCapacity_PackageName());
            } else {//老接口
                if (storage_type == 2) {
                    //24小时连续
                    if(storage_package_type == 1){
                        if (TextUtils.isEmpty(package_desc)) {
                            String daysLabel = String.format(Locale.CHINA, getString(R.string.nday_cloud_24_cloud), alarm_storage_days);
                            cPayMenu.setText(daysLabel);
                        } else {
                            cPayMenu.setText(package_desc);
                        }
                    }else{
                        cPayMenu.setText(getString(R.string.photo_storage_service));
                    }
                } else {
                    if(storage_package_type == 1){
                        if (TextUtils.isEmpty(package_desc)) {
                            String daysLabel = String.format(Locale.CHINA, getString(R.string.nday_cloud_event_cloud), alarm_storage_days);
                            cPayMenu.setText(daysLabel);
                        } else {
                            cPayMenu.setText(package_desc);
                        }
                    }else{
                        cPayMenu.setText(getString(R.string.photo_storage_service));
                    }
                }
            }


            // The next-package line is only written when one exists; otherwise the view keeps its
            // previous text.
            if (next_package != null && !"".equals(next_package)) {
                cPayNextMenu.setText(getString(R.string.cloud_next_package) + next_package);
            }
            cPayEndtime.setText(getString(R.string.cloud_vali) + DateUtil.getStringDateByLong(endtime, DateUtil.DEFAULT_DATE_FORMAT));

            // Hidden first so that only the contract_status 1 branches below show the auto-renew
            // icon.
            ivAutoRenewal.setVisibility(View.GONE);
            // Adds one to the helper's day count; example: the helper returns 6, countDay becomes
            // 7 and the screen still takes the seven-day warning branch.
            int countDay = DateUtil.DistanceEndOfTime(endtime);
            countDay = countDay + 1;
            // Within seven days, a free trial shows the remaining days with the number coloured
            // through Html.fromHtml, a signed paid plan shows auto-renew, and an unsigned paid
            // plan shows plain remaining days.
            if (countDay <= 7) {
                if (charge_type == 2) {
                    Spanned spanned = Html.fromHtml(getString(R.string.cloud_residue) + " " + "<font color=\"#ffba57\">" + String.valueOf(countDay) + "</font>" + " " + getString(R.string.cloud_day));
                    cPayEndDay.setText(spanned);
                } else {
                    if (contract_status == 1) {//已签约
                        Spanned spanned = Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.tv_auto_renewal_activated) + "</font>");
                        cPayEndDay.setText(spanned);
                        ivAutoRenewal.setVisibility(View.VISIBLE);
                    } else {
                        cPayEndDay.setText(getString(R.string.cloud_residue) + countDay + getString(R.string.cloud_day));
                    }
                }
            } else {
                // Beyond seven days, a free trial shows "free using". A paid plan shows normal or
                // auto-renew, and only this paid branch restyles the buy button.
                if (charge_type == 2) {
                    cPayEndDay.setText(getString(R.string.cloud_free_using));
                } else {
                    if (contract_status == 1) {//已签约
                        Spanned spanned = Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.tv_auto_renewal_activated) + "</font>");
                        cPayEndDay.setText(spanned);
                        ivAutoRenewal.setVisibility(View.VISIBLE);
                    } else {
                        cPayEndDay.setText(getString(R.string.cloud_nomal));
                    }
                    payBtngo.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                    payBtngo.setBackground(ContextCompat.getDrawable(this,R.drawable.button_selectors_no));
                }
            }

        }
    }

    @Override
    public void onErrorCloudVality(String errorCode, int requestType) {
        // Marks the server side done, but dismisses the dialog only if the device side has already
        // answered; the network error toast is shown in every case.
        xHttpQuest = true;
        if (loadingDialog != null) {
            if (yEtsQuest) {
                loadingDialog.dismiss();
            }
        }
        ToastUtils.MyToastCenter(getString(R.string.net_err));

    }

    @Override
    public void onDoorWakeFailed(String errorMsg) {

    }

    @Override
    public void onDooorWakeSuc() {
        // Resends the id 188 query once the device has woken; the reply lands in OnEtsTunnel.
        xHttpQuest = true;
        if (newdevice != null) {
            threadPool.submit(() -> MNJni.RequestWithMsgTunnel(newdevice.getSn(), getMNAlarmCloudRecord));
        }
    }

    /**
     * 获取当前容量服务失败
     *
     * @param devCapacityBean
     */
    @Override
    public void OnGetDevCapacityFailed(DevCapacityBean devCapacityBean) {
        // Hides the usage bar. Code 5002 gets the "no package" toast and any other code gets the
        // retry toast.
        rlCapacotyLay.setVisibility(View.GONE);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (devCapacityBean.getCode() == 5002) {
            ToastUtils.MyToastCenter(getString(R.string.tv_no_packaged));
        } else {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }

    }

    /**
     * 获取当前容量服务成功
     *
     * @param devCapacityBean
     */
    @Override
    public void OnGetDevCapacitySuc(DevCapacityBean devCapacityBean) {
        // A response without data changes nothing.
        if (devCapacityBean.getData() != null) {
            DevCapacityBean.DataBean data = devCapacityBean.getData();
            storage_received = data.getStorage_received();
            // Received packages show the usage bar, its percentage and the used and total sizes.
            if (data.getStorage_received() == 1) {//已领取
                rlCapacotyLay.setVisibility(View.VISIBLE);
                long used_capacity = data.getUsed_capacity();
                long capacity = data.getCapacity();
                // The float cast keeps the ratio from being truncated by long division; example:
                // 2560 used of 10240 gives 0.25, so 25.
                int progress = (int) ((used_capacity / (float) capacity) * 100);
                skbStorage.setProgress(progress);
                String ussed = getString(R.string.tv_used_storage_capacity) + FileSizeUtil.convertKBSize(used_capacity);
                tvUsedStorage.setText(ussed);
                String all = getString(R.string.tv_all_storage_capacity) + FileSizeUtil.convertKBSize(capacity);
                tvAllStorage.setText(all);

                // Converts the capacity data into a code-2000 validity bean marked as coming from
                // the capacity port, so the card logic in onSuccCloudVality is shared; requestType
                // -1 is not read there.
                CloudValityBean cloudValityBean = new CloudValityBean();
                cloudValityBean.setCode(2000);
                cloudValityBean.setStorage_received(data.getStorage_received());
                cloudValityBean.setStorage_type(data.getStorage_type());
                cloudValityBean.setCharge_type(data.getCharge_type());
                cloudValityBean.setEnd_time(data.getEnd_time());
                cloudValityBean.setCapacityPort(true);
                cloudValityBean.setCapacity_PackageName(data.getPackage_name());
                onSuccCloudVality(cloudValityBean, -1);

            } else {
                // Builds the same bean as the received case; only the hidden usage bar differs.
                rlCapacotyLay.setVisibility(View.GONE);
                CloudValityBean cloudValityBean = new CloudValityBean();
                cloudValityBean.setCode(2000);
                cloudValityBean.setStorage_received(data.getStorage_received());
                cloudValityBean.setStorage_type(data.getStorage_type());
                cloudValityBean.setCharge_type(data.getCharge_type());
                cloudValityBean.setEnd_time(data.getEnd_time());
                cloudValityBean.setCapacityPort(true);
                cloudValityBean.setCapacity_PackageName(data.getPackage_name());
                onSuccCloudVality(cloudValityBean, -1);
            }
        }

    }

    @Override
    public void onGetDevServicesSuc(DevServicesBean devServicesBean) {
        if (devServicesBean != null) {
            try {
                LogUtil.i(TAG, "onGetDevServicesSuc() => " + new Gson().toJson(devServicesBean));
                if (devServicesBean.getServices() != null) {
                    // Only service_type 8 entries are used, and each one overwrites the timing
                    // card, so the last matching entry decides what is shown.
                    for (DevServicesBean.ServicesBean servicesBean : devServicesBean.getServices()) {
                        int service_type = servicesBean.getService_type();
                        if (service_type == 8) {
                            // State 0 with no package name offers the receive card instead of the
                            // timing card.
                            if (servicesBean.getService_state() == 0 && TextUtils.isEmpty(servicesBean.getPack_name())) {
                                cloudToget.setVisibility(View.VISIBLE);
                                cPayTiming.setVisibility(View.GONE);
                                cloudTitleTip.setText(getString(R.string.fre_get_duractionStorage));
                            }
                            else {
                                if (!TextUtils.isEmpty(servicesBean.getPack_name())) {
                                    cPayMenuTiming.setText(servicesBean.getPack_name());
                                }
                                cloudToget.setVisibility(View.GONE);
                                cPayTiming.setVisibility(View.VISIBLE);
                                // Trial type 1 uses the free background. In both branches,
                                // remaining seconds above zero mean in use and anything else means
                                // used up.
                                int trial_type = servicesBean.getTrial_type();
                                double remain_time = servicesBean.getRemain_time();
                                if (trial_type == 1) {
                                    if (remain_time > 0) {
                                        cPayEndDayTiming.setText(getString(R.string.mobile_free));
                                    } else {
                                        cPayEndDayTiming.setText(getString(R.string.tv_duration_free_package_used_up));
                                    }
                                    cPayTiming.setBackgroundResource(R.mipmap.cloud_img_free_bg);
                                    // remain_time is truncated to whole seconds before formatting;
                                    // example: 3600.9 becomes 3600.
                                    cPayEndtimeTiming.setText(getString(R.string.durations_times) + DurationsUtils.secondToString((long) remain_time));
                                } else {
                                    if (remain_time > 0) {
                                        cPayEndDayTiming.setText(getString(R.string.cloud_nomal));
                                    } else {
                                        cPayEndDayTiming.setText(getString(R.string.tv_duration_package_used_up));
                                    }
                                    cPayTiming.setBackgroundResource(R.mipmap.cloud_img_normal_bg);
                                    LogUtil.i("hjz", "currentTime expiration_time :" + servicesBean.getExpiration_time());
                                    cPayEndtimeTiming.setText(getString(R.string.durations_times) + DurationsUtils.secondToString((long) remain_time));
                                }
                            }
                        }
                    }

                }
            } catch (Exception e) {
                // Any failure is only printed, so the cards keep whatever had been set before it.
                e.printStackTrace();
            }

        }
    }

    private void getCloudInfo() {
        // New-protocol devices are read through ARConfigManager, and the reply reaches
        // ACRecordCallBack. Others get the raw id 188 request on the executor, and the reply
        // reaches OnEtsTunnel.
        if (AbilityTools.isNewProtocol(newdevice, true)) {
            recordConfigManager = new ARConfigManager(acRecordCallBack);
            recordConfigManager.getAlarmCloudRecordConfig(newdevice.getSn());
        } else {
            threadPool.submit(() -> MNJni.RequestWithMsgTunnel(newdevice.getSn(), getMNAlarmCloudRecord));
        }
    }


    @Override
    public void onGetDevServicesFailed(String errorMsg) {
    }

    @OnClick({R.id.cloud_title_tip, R.id.cloud_set_out, R.id.cloud_set, R.id.c_pay_menu,
            R.id.cloud_ig, R.id.cloud_set_yun, R.id.pay_btngo, R.id.cloud_btn_toget, R.id.cloud_timing_storage, R.id.c_pay_menu_timing})
    public void onClick(View view) {
        // Every branch that guards on Constants.ISCLICK clears it before starting a screen, so a
        // second tap does nothing until onStop resets it.
        switch (view.getId()) {
            // The tip text opens the timing package list in timing mode and the package list for
            // this page type otherwise.
            case R.id.cloud_title_tip:
                if (com.dortavio.camera.utils.Constants.ISCLICK) {
                    com.dortavio.camera.utils.Constants.ISCLICK = false;
                    if(isTiming){
                        Intent intent = new Intent(this, DevTimingPackageActivity.class);
                        intent.putExtra("deviceData", newdevice);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(this, MyPagesActivity.class);
                        intent.putExtra("deviceData", newdevice);
                        intent.putExtra("pageType", mPageType);
                        startActivity(intent);
                    }

                }
                break;
            // These two ids have no break and fall through, so all three open the same upload
            // settings screen.
            case R.id.cloud_set:
            case R.id.cloud_set_yun:

            case R.id.cloud_set_out:
                if (com.dortavio.camera.utils.Constants.ISCLICK) {
                    com.dortavio.camera.utils.Constants.ISCLICK = false;
                    Intent intent = new Intent(this, DevSetDevVideoToServerActivity.class);
                    intent.putExtra("deviceData", newdevice);
                    startActivity(intent);
                }
                break;
            case R.id.c_pay_menu:
                if (com.dortavio.camera.utils.Constants.ISCLICK) {
                    com.dortavio.camera.utils.Constants.ISCLICK = false;
                    Intent intent = new Intent(this, MyPagesActivity.class);
                    intent.putExtra("deviceData", newdevice);
                    intent.putExtra("pageType", mPageType);
                    startActivity(intent);
                }
                break;
            case R.id.c_pay_menu_timing:
                if (com.dortavio.camera.utils.Constants.ISCLICK) {
                    com.dortavio.camera.utils.Constants.ISCLICK = false;
                    Intent intent = new Intent(this, DevTimingPackageActivity.class);
                    intent.putExtra("deviceData", newdevice);
                    startActivity(intent);

                }
                break;
            // The toggle refuses offline devices, then takes the request path that matches the
            // device protocol.
            case R.id.cloud_ig:
                if (newdevice.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_offline));
                    return;
                }
                if (AbilityTools.isNewProtocol(newdevice, true)) {
                    clickCloudNewSdk();
                } else {
                    clickCloud();
                }
                break;
            // The buy page is chosen by page type: 2 photo, 5 capacity, 8 timing, anything else
            // cloud storage.
            case R.id.pay_btngo:
                if (com.dortavio.camera.utils.Constants.ISCLICK) {
                    com.dortavio.camera.utils.Constants.ISCLICK = false;
                    if (mPageType == 2) {
                        ShopH5Activity.gotoBuyPicturePackage(this, newdevice.getId());
                    } else if (mPageType == 5) {
                        ShopH5Activity.gotoBuyTVRPackage(this, newdevice.getId());
                    } else if (mPageType == 8) {//计时包
                        ShopH5Activity.gotoDurationCloud(this, newdevice.getId());
                    } else {
                        ShopH5Activity.gotoBuyCloudStorage(this, newdevice.getId());
                    }
                }
                break;
            // Page 8 goes to timing receive. Otherwise an unreceived package goes to free receive,
            // passing true only when the device reports 24-hour record ability 1, and anything
            // else goes to purchase.
            case R.id.cloud_btn_toget:
                if (com.dortavio.camera.utils.Constants.ISCLICK) {
                    com.dortavio.camera.utils.Constants.ISCLICK = false;
                    if (mPageType == 8) {// 计时包
                        ShopH5Activity.gotoReceiveDurationCloud(this, newdevice.getId());
                    } else {
                        if (storage_received == 0) {
                            if (newdevice != null && newdevice.getSupport_ability() != null && newdevice.getSupport_ability().getH24recordAbility() == 1) {
                                ShopH5Activity.gotoReceiveFreeCloudStorage(this, newdevice.getId(), true);
                            } else {
                                ShopH5Activity.gotoReceiveFreeCloudStorage(this, newdevice.getId(), false);
                            }
                        } else {
                            if (mPageType == 2) {
                                ShopH5Activity.gotoBuyPicturePackage(this, newdevice.getId());
                            } else {
                                ShopH5Activity.gotoBuyCloudStorage(this, newdevice.getId());
                            }
                        }
                    }
                }
                break;
            case R.id.cloud_timing_storage://计时包设置
                // The authority check runs before the click flag, so a refused tap does not use up
                // Constants.ISCLICK.
                if (AbilityTools.isReceivedDevices(newdevice) && !AuthorityManager.hadDeviceConfigAuthority(newdevice.getAuthority())) {
                    ToastUtils.MyToast(getString(R.string.tv_duration_storage_not_supported));
                    return;
                }
                if (com.dortavio.camera.utils.Constants.ISCLICK) {
                    com.dortavio.camera.utils.Constants.ISCLICK = false;
                    Intent intent = new Intent(this, DurationCloudStrageSettingActivity.class);
                    intent.putExtra("device", newdevice);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 8081 refreshes the home list through the HomeActivity instance, when there
        // is one.
        if (requestCode == 8081) {
            // 刷新首页数据
            if (newdevice != null) {
                HomeActivity homeActivity = HomeActivity.getInstance();
                if (homeActivity != null) {
                    homeActivity.refresh(0);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries the server again on every resume, so coming back from a purchase or receive page
        // shows the new package state.
        if (isTiming) {
            if (devServicesHelper != null) {
                devServicesHelper.getDevServices(newdevice.getId());
            }
        } else {
            // Device type 19 also uses the capacity query, whatever the page type.
            if (mPageType == 5 || newdevice.getType() == 19) {
                if (capacityHelper == null) {
                    capacityHelper = new DevCapacityHelper(this);
                }

                if (capacityHelper != null) {
                    capacityHelper.getDevCapacity(newdevice.getId());
                }
            } else {
                if (cloudValityHelper == null) {
                    cloudValityHelper = new CloudValityHelper(this);
                }
                cloudValityHelper.getCloudValityData(newdevice.getId(), mPageType);
            }
        }
    }

    /**
     * Dismisses the dialog without looking at the two request flags.
     */
    private void checkReqFinish() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    public void clickCloud() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // The new value is the opposite of the tag: "on" gives false, and any other tag, including
        // none, gives true.
        if ("on".equals((String) cloudIg.getTag())) {
            cloudStoreTg = false;
        } else {
            cloudStoreTg = true;
        }
        xHttpQuest = true;
        // The boolean is concatenated straight into the JSON, giving "table":true or
        // "table":false. The id 152 lets OnEtsTunnel repaint the switch when the reply arrives;
        // nothing is repainted here.
        final String setMNAlarmCloudRecord = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"MNAlarmCloudRecord[0].Enable\",\"table\":" +
                cloudStoreTg + ",\"options\":\"\"},\"id\":152}";
        LogUtil.i("SEVer", "云存储send : " + setMNAlarmCloudRecord);
        if (newdevice != null) {
            threadPool.submit(new Runnable() {
                @Override
                public void run() {
                    MNJni.RequestWithMsgTunnel(newdevice.getSn(), setMNAlarmCloudRecord);
                }
            });
        }
    }

    public void clickCloudNewSdk() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // Same inversion as clickCloud, but the value goes into enableUpload for ARConfigManager.
        if ("on".equals((String) cloudIg.getTag())) {
            enableUpload = false;
        } else {
            enableUpload = true;
        }
        xHttpQuest = true;
        if (recordConfigManager == null) {
            recordConfigManager = new ARConfigManager(acRecordCallBack);
        }

        // Type 4 devices get one bean per channel; every other type gets a single channel-0 bean.
        if (newdevice.getType() == 4) {//NVR
            recordConfigManager.setNvrAlarmCloudRecordConfig(newdevice.getSn(), getAlarmCloudRecordNvrSetBeans());
        } else {
            recordConfigManager.setAlarmCloudRecordConfig(newdevice.getSn(), getAlarmCloudRecordNvrSetBean());
        }

    }

    //单通道
    private AlarmCloudRecordNvrSetBean getAlarmCloudRecordNvrSetBean() {
        AlarmCloudRecordNvrSetBean bean = new AlarmCloudRecordNvrSetBean();
        bean.setChannel(0);
        bean.setRecordTime(mRecordTime);
        bean.setMNAlarmCloudRecord(enableUpload);
        return bean;
    }

    //NVR
    private ArrayList<AlarmCloudRecordNvrSetBean> getAlarmCloudRecordNvrSetBeans() {
        ArrayList<AlarmCloudRecordNvrSetBean> beans = new ArrayList<>();
        // Channels 0 to 3 all receive the same enable flag and record time.
        for (int i = 0; i < 4; i++) {
            AlarmCloudRecordNvrSetBean bean = new AlarmCloudRecordNvrSetBean();
            bean.setChannel(i);
            bean.setRecordTime(mRecordTime);
            bean.setMNAlarmCloudRecord(enableUpload);
            beans.add(bean);
        }
        return beans;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Resets the shared click flag so that the next screen, or this one again, accepts a tap.
        com.dortavio.camera.utils.Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters first so that no tunnel reply reaches views after destruction. The
        // executor's shutdown lets queued requests finish but accepts no new ones.
        MNEtsTtunelProcessor.getInstance().unregister(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (threadPool != null) {
            threadPool.shutdown();
        }
        if (devServicesHelper != null) {
            devServicesHelper.onDestory();
        }
    }

    @Override
    public void OnEtsTunnel(String sn, final String json, int type) {
        // The callback touches views and reads the same flags as the UI callbacks, so its body is
        // moved to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    yEtsQuest = true;
                    if (loadingDialog != null) {
                        // The loading dialog closes only after both the device and the server have
                        // answered.
                        if (yEtsQuest && xHttpQuest) {
                            loadingDialog.dismiss();
                        }
                    }
                    LogUtil.i("DevSetCloudActivity", "OnEtsTunnel:" + json);
                    JSONObject result = new JSONObject(json);
                    int id = result.getInt("id");
                    // Id 188 answers the get request; id 152 answers the set sent by clickCloud.
                    // Other ids leave the switch as it is.
                    if (id == 188) {
                        String params = result.getString("params");
                        LogUtil.i("DevSetCloudActivity", "AAA 获取云存储能力 = " + params);
                        // params is a JSON string whose "table" field is itself a JSON array
                        // string, and the first entry's Enable is the switch.
                        JSONObject jsonObject = new JSONObject(params);
                        String objTable = jsonObject.getString("table");
                        JSONArray configTable = new JSONArray(objTable);
                        JSONObject configOption = configTable.getJSONObject(0);
                        // Enable is tried as a boolean first; if that fails it is read as an int,
                        // and only 1 counts as on.
                        try {
                            cloudStoreTg = configOption.getBoolean("Enable");
                        } catch (JSONException e) {
                            int enable = configOption.getInt("Enable");
                            cloudStoreTg = enable == 1;
                        }

                        LogUtil.i("DevSetCloudActivity", "AAA 获取云存储能力 cloudStoreTg = " + cloudStoreTg);
                        if (cloudStoreTg) {
                            cloudIg.setTag("on");
                            cloudIg.setImageResource(R.mipmap.st_switch_on);
                        } else {
                            cloudIg.setTag("off");
                            cloudIg.setImageResource(R.mipmap.st_switch_off);
                        }

                    } else if (id == 152) {
                        // The set reply's body is not parsed; the switch is painted from the value
                        // clickCloud requested.
                        if (cloudStoreTg) {
                            cloudIg.setTag("on");
                            cloudIg.setImageResource(R.mipmap.st_switch_on);
                        } else {
                            cloudIg.setTag("off");
                            cloudIg.setImageResource(R.mipmap.st_switch_off);
                        }
                    }
                } catch (Exception e) {
                    // A reply that fails to parse is printed and swallowed, leaving the switch
                    // unchanged.
                    e.printStackTrace();
                }
            }
        });
    }



    private void setOnDevVideoandPicData(int type) {
        // Only type 1 acts. The flag is cleared first, so the commands go out once for each time
        // it was raised.
        if (type == 1) { //打开事件云存储录像和图片
            isOpenDevReponseTip = 0;
            // Two setConfig commands turn on alarm cloud recording (id 152) and alarm cloud
            // pictures (id 159). They are wrapped in one system.multicall sent on its own thread;
            // the local string shadows the field of the same name.
            sdkCmds = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"MNAlarmCloudRecord[0].Enable\",\"table\":true,\"options\":\"\"},\"id\":152}"
                    + "," + "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"MNAlarmCloudPic[0].Enable\",\"table\":true,\"options\":\"\"},\"id\":159}";
            final String getMNAlarmCloudRecord = "{\"id\":20000,\"method\":\"system.multicall\",\"params\":[ " + sdkCmds + "]}";
            if (newdevice != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        MNJni.RequestWithMsgTunnel(newdevice.getSn(), getMNAlarmCloudRecord);
                    }
                }).start();
            }
        }
    }


    /**
     * Receives ARConfigManager results for single-channel and NVR devices. Every method marks the
     * device side answered and dismisses the dialog.
     */
    private class ACRecordCallBack implements DevSetInterface.AlarmCloudRecordCallBack {

        @Override
        public void onAlarmCloudRecordBack(AlarmCloudRecordBean alarmCloudBean) {
            yEtsQuest = true;
            enableUpload = alarmCloudBean.getParams().isMNAlarmCloudRecord();
            // Raises short record times to at least 10; example: 5 becomes 10 and 30 stays 30.
            mRecordTime = alarmCloudBean.getParams().getRecordTime() < 10 ? 10 : alarmCloudBean.getParams().getRecordTime();
            if (enableUpload) {
                cloudIg.setTag("on");
                cloudIg.setImageResource(R.mipmap.st_switch_on);
            } else {
                cloudIg.setTag("off");
                cloudIg.setImageResource(R.mipmap.st_switch_off);
            }
            checkReqFinish();
        }

        @Override
        public void onAlarmCloudRecordBackErr() {
            yEtsQuest = true;
            checkReqFinish();
        }

        @Override
        public void onSetAlarmCloudRecordBack(DevSetBaseBean alarmCloudSetBean) {
            yEtsQuest = true;
            checkReqFinish();
            LogUtil.i("DevSetCloudActivity", "set set set new Sdk succ");
            // A successful set repaints from enableUpload, which holds the value just requested.
            if (enableUpload) {
                cloudIg.setTag("on");
                cloudIg.setImageResource(R.mipmap.st_switch_on);
            } else {
                cloudIg.setTag("off");
                cloudIg.setImageResource(R.mipmap.st_switch_off);
            }
        }

        @Override
        public void onSetAlarmCloudRecordBackErr() {
            yEtsQuest = true;
            checkReqFinish();
            // The switch image is not repainted here, so it keeps its previous state while
            // enableUpload holds the requested value.
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }


        @Override
        public void onNvrAlarmCloudRecordBack(AlarmCloudRecordNvrBean alarmCloudNvrBean) {
            yEtsQuest = true;
            checkReqFinish();
            // A failed or empty NVR read leaves the switch as it was.
            if (!alarmCloudNvrBean.isResult() || alarmCloudNvrBean.getParams() == null
                    || alarmCloudNvrBean.getParams().size() == 0) {
                return;
            }

            // The first channel with a result and params decides the switch and record time, and
            // the loop stops there. This record time is taken as it is, without the minimum of 10.
            for (AlarmCloudRecordBean alarmCloudRecordBean : alarmCloudNvrBean.getParams()) {
                if (!alarmCloudRecordBean.isResult() || alarmCloudRecordBean.getParams() == null) {
                    continue;
                }
                enableUpload = alarmCloudRecordBean.getParams().isMNAlarmCloudRecord();
                mRecordTime = alarmCloudRecordBean.getParams().getRecordTime();
                if (enableUpload) {
                    cloudIg.setTag("on");
                    cloudIg.setImageResource(R.mipmap.st_switch_on);
                } else {
                    cloudIg.setTag("off");
                    cloudIg.setImageResource(R.mipmap.st_switch_off);
                }
                break;
            }
        }

        @Override
        public void onNvrAlarmCloudRecordBackErr() {
            yEtsQuest = true;
            checkReqFinish();

        }

        @Override
        public void onSetNvrAlarmCloudRecordBack(DevSetMoreBaseBean baseBean) {
            // A successful NVR set only ends the load; the switch image is not repainted in this
            // callback.
            yEtsQuest = true;
            checkReqFinish();
        }

        @Override
        public void onSetNvrAlarmCloudRecordBackErr() {
            yEtsQuest = true;
            checkReqFinish();
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }

}

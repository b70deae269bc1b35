/*
 * Shows the devices of one selected group as a card list, a plain list or a two-column grid, and
 * turns taps on a device into navigation to live view, settings, cloud storage, sharing and
 * firmware screens. The device list comes straight from MnDeviceManager when the group id is
 * "ALL", and otherwise from an asynchronous group query that answers in OnGetDevsForGroupsSuc or
 * OnGetDevsForGroupsFailed. Either way it lands in cloudDevList, which the active adapter
 * displays. A long press starts an ItemTouchHelper drag that reorders cloudDevList in place; when
 * the drag ends, the new order is sent to the server, or the device is moved into the group named
 * by Constants.SORT_GROUP_ID. While a card is dragged, touch events relayed through
 * TouchEventManager shrink it, and most tap handlers share the static Constants.ISCLICK gate,
 * clearing it before they open a screen.
 */
package com.dortavio.camera.activity.homepage.devs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kotlin.presenter.labels.GetDevsForGroupsCallBack;
import com.kotlin.presenter.labels.GetDevsForGroupsViewModel;
import com.kotlin.presenter.labels.SetDevIntoGroupCallBack;
import com.kotlin.presenter.labels.SetDevIntoGroupViewModel;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.CustomDialog;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.home.AlarmRefreshManager;
import com.torvera.reactlib.ReactMainSettingsActivity;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfig_old.Old_DevUpFirmActivity;
import com.dortavio.camera.activity.devconfiguration.BatteryPowerActivity;
import com.dortavio.camera.activity.devconfiguration.DevNvrWifiInfoActivity;
import com.dortavio.camera.activity.devconfiguration.DevSetCloudActivity;
import com.dortavio.camera.activity.devconfiguration.DevSetCoverActivity;
import com.dortavio.camera.activity.devconfiguration.DevUpFirmActivity;
import com.dortavio.camera.activity.devconfiguration.DevWifiInfoActivity;
import com.dortavio.camera.activity.devconfiguration.VideoEncryptActivity;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.activity.homepage.LiveNvrPlayActivity;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.activity.homepage.SensorActivity;
import com.dortavio.camera.activity.personal.ShareMeToFriendsActivity;
import com.dortavio.camera.activity.personal.ShareOtherToMeActivity;
import com.dortavio.camera.adapter.CameraFrgAdapter;
import com.dortavio.camera.adapter.CameraFrgAlarmAdapter;
import com.dortavio.camera.adapter.CameraGridFrgAdapter;
import com.dortavio.camera.adapter.CameraListFrgAdapter;
import com.dortavio.camera.adapter.cameras.OnItemClickLinstener;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.FirmVersionBean;
import com.dortavio.camera.bean.WifiSignBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;
import com.dortavio.camera.bean.devgroup.DeviceForGroupBean;
import com.dortavio.camera.presenter.DevOrderUpdateHelper;
import com.dortavio.camera.presenter.DoorWakeUpHeper;
import com.dortavio.camera.presenter.SETMainHelper;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.presenter.viewinface.DevOrderUpdateView;
import com.dortavio.camera.presenter.viewinface.DoorWakeUpView;
import com.dortavio.camera.presenter.viewinface.SETMainView;
import com.dortavio.camera.tools.TipClickDevListMapTools;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.utils.VibratorUtil;
import com.dortavio.camera.widget.media.PlayCloudAlarmDlg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Acts as the click listener for all three device adapters, the alarm listener for the card
 * adapter, and the callback for the group query, the move-into-group request, the door wake-up
 * helper and the global touch relay.
 */
public class CamerasHomeView extends LinearLayout implements CameraFrgAdapter.OnItemClickLinstener,
        GetDevsForGroupsCallBack, CameraFrgAlarmAdapter.OnAlarmClickLinstener, DoorWakeUpView, OnItemClickLinstener, SetDevIntoGroupCallBack, TouchEventManager.TouchEventListener {

    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Views are injected by ButterKnife.bind in the constructor and are null until that call
     * returns.
     */
    @BindView(R.id.dev_recycler)
    RecyclerView devRecycler;
    @BindView(R.id.play_mian_lay)
    FrameLayout playMianLay;
    /**
     * devFrameLayout and llLoadingLay are always toggled as a pair: the list frame is shown when
     * there are devices, and the loading/empty panel when there are none or the load failed.
     */
    @BindView(R.id.dev_frameLayout)
    FrameLayout devFrameLayout;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Shows either the no-device text or the network-error text, depending on which path emptied
     * the list.
     */
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.ll_loading_lay)
    LinearLayout llLoadingLay;
    @BindView(R.id.bottom_line_view)
    View bottomLineView;


    /**
     * Its results come back through OnGetDevsForGroupsSuc or OnGetDevsForGroupsFailed on this
     * view.
     */
    GetDevsForGroupsViewModel groupsViewModel;
    /**
     * The three adapters are created once in initAdapter. Only one is attached to devRecycler at a
     * time, chosen by listModel, and the drag callback uses the same listModel test to pick which
     * adapter to notify.
     */
    private CameraFrgAdapter mAdapter;
    private CameraListFrgAdapter mListAdapter;
    private CameraGridFrgAdapter mGrildAdapter;

    //列表模式  0,默认  1：列表模式  2：九宫格模式
    private int listModel;
    /**
     * Recreated on every rename request in onSetDevName, so it always refers to the dialog for the
     * most recently tapped device.
     */
    private CustomDialog nameDialog;
    private PlayCloudAlarmDlg cloudAlarmDlg;
    /**
     * Shown while a sort or move-into-group request is running, and dismissed in that request's
     * success and failure callbacks.
     */
    private LoadingDialog loadingDialog;
    private DoorWakeUpHeper doorWakeUpHeper;
    private SETMainHelper setMainHelper;

    /**
     * Set to false when this view becomes visible and to true when it is hidden or a live screen
     * is opened from onLiveAction.
     */
    private boolean isGotoLivePlayActivity = false;

    /**
     * The group currently shown. A group id of "ALL" means every device known to MnDeviceManager.
     * The field is null until setData or refreshLables stores a group.
     */
    private DevGroupsBean.DataBean mCameraLable;
    private volatile boolean isDelayedPlaying = false;
    private static int READY_AUTO_PLAY_ID = 1200;
    /**
     * Reset to true in onDooorWakeSuc, which also runs on wake failure.
     */
    private boolean weakUpResult = true;
    private int weakwakeEventType = 0;//1.跳转直播页    2.跳转设置遮盖页  3 跳转设备设置
    /**
     * The device that wake-up cases 2 and 3 in onDooorWakeSuc open screens for.
     */
    private DevicesBean mLocalDev;
    /**
     * The working list behind whichever adapter is active. Because it is copy-on-write, a for-each
     * loop such as getDeviceBySn or setDevsSort iterates over a snapshot even if the list is
     * cleared or refilled meanwhile. Each Collections.swap in onMove copies the backing array.
     */
    private CopyOnWriteArrayList<DevicesBean> cloudDevList = new CopyOnWriteArrayList<>();

    private ItemTouchHelper itemTouchHelper;
    /**
     * Created lazily on the first setDevsSort call and reused afterwards.
     */
    private DevOrderUpdateHelper orderUpdateHelper;
    /**
     * Its results come back through SetDevIntoGroupSuc or SetDevIntoGroupFailed.
     */
    SetDevIntoGroupViewModel devIntoGroupViewModel;


    /**
     * Chains to the three-argument constructor with no attributes and default style 0.
     */
    public CamerasHomeView(Context context) {
        this(context, null);
    }

    public CamerasHomeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CamerasHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout's children directly to this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_cameras_home, this);

        // Must come after inflate, because the bound views exist only once the layout has been
        // inflated into this view.
        ButterKnife.bind(this);

        initAdapter();

        // Runs after ButterKnife.bind because it attaches the ItemTouchHelper to devRecycler,
        // which would still be null before binding.
        initListeners();

    }

    /**
     * Creates the helpers that call back into this view. No adapter is set on devRecycler here;
     * that happens only in setRecyclerStyle.
     */
    protected void initListeners() {

        loadingDialog = new LoadingDialog(getContext());

        doorWakeUpHeper = new DoorWakeUpHeper(this);

        groupsViewModel = new GetDevsForGroupsViewModel(this);

        devIntoGroupViewModel = new SetDevIntoGroupViewModel(this);

        // The callback field initializer has already run at this point, because Java runs instance
        // field initializers right after the super constructor and before the rest of the
        // constructor body, so callback is non-null here.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(devRecycler);

    }

    /**
     * Each time the view is attached, it reloads from MnDeviceManager if a group was already
     * chosen; otherwise it shows the empty panel.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.i(TAG, "============  onAttachedToWindow  ============" + new Gson().toJson(mCameraLable));

        if (mCameraLable != null) {
            // setData uses this list only when the group is "ALL"; for any other group it
            // re-queries the server through refreshLables.
            setData(MnDeviceManager.getInstance().getAllDeViceList(), mCameraLable);
        } else {
            //显示设备为空
            devFrameLayout.setVisibility(GONE);
            llLoadingLay.setVisibility(VISIBLE);
            tvLoading.setText(getString(R.string.tv_no_device));
        }
        // Paired with the unregister in onDetachedFromWindow, so drag scaling only receives touch
        // events while this view is on screen.
        TouchEventManager.getInstance().register(this);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.i(TAG, "============  onDetachedFromWindow  ============" + new Gson().toJson(mCameraLable));
        TouchEventManager.getInstance().unregister(this);

    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        LogUtil.i(TAG, "============  onVisibilityChanged(" + visibility + ")  ============" + new Gson().toJson(mCameraLable));
        if (visibility == VISIBLE) {
            //可见
            isGotoLivePlayActivity = false;
        } else {
            //不可见
            isGotoLivePlayActivity = true;
        }
    }

    /**
     * All three adapters start with null data and get their lists later in setRecyclerStyle,
     * setData or OnGetDevsForGroupsSuc. Only the card adapter gets the alarm-click listener.
     */
    private void initAdapter() {

        mAdapter = new CameraFrgAdapter(getContext(), null);
        mAdapter.openLoadAnimation(false);
        mAdapter.setOnItemClickLinstener(this);
        mAdapter.setOnAlarmClickLinstener(this);
        mAdapter.openLoadAnimation(false);

        mGrildAdapter = new CameraGridFrgAdapter(getContext(), null);
        mGrildAdapter.openLoadAnimation(false);
        mGrildAdapter.setOnItemClickLinstener(this);

        mListAdapter = new CameraListFrgAdapter(getContext(), null);
        mListAdapter.openLoadAnimation(false);
        mListAdapter.setOnItemClickLinstener(this);

    }

    /**
     * 设置列表模式
     *
     * @param listModel 0,默认  1：列表模式  2：九宫格模式
     */
    public synchronized void setRecyclerStyle(int listModel) {
        // Swaps both the layout manager and the adapter, then feeds the same cloudDevList to the
        // new adapter. Value 1 gives a vertical list, 2 gives a two-column grid, and any other
        // value falls back to the default card adapter, which also receives the current group.
        this.listModel = listModel;
        if (listModel == 1) {
            devRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            devRecycler.setAdapter(mListAdapter);
            mListAdapter.setData(cloudDevList);
        } else if (listModel == 2) {
            // The span count of 2 means grid positions fill row by row: for example, index 3 sits
            // in the second row, right column.
            devRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
            devRecycler.setAdapter(mGrildAdapter);
            mGrildAdapter.setData(cloudDevList);
        } else {
            devRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            devRecycler.setAdapter(mAdapter);
            mAdapter.setMData(cloudDevList, mCameraLable);
        }
    }

    /**
     * Reloads the current group. For "ALL" the reload is synchronous from MnDeviceManager; any
     * other group goes back to the server. It does nothing when no group has been set.
     */
    public synchronized void notifyDataSetChanged() {
        if (mCameraLable != null && "ALL".equals(mCameraLable.getGroupId())) {
            setData(MnDeviceManager.getInstance().getAllDeViceList(), mCameraLable);
        } else {
            if (mCameraLable != null) refreshLables(mCameraLable);
        }
    }

    /**
     * 局部刷新
     */
    public synchronized void notifySignalChanged() {
        // Redraws every row of whichever adapter is attached, without touching cloudDevList.
        // Before setRecyclerStyle has run, there is no adapter and nothing happens.
        RecyclerView.Adapter adapter = devRecycler.getAdapter();
        if (adapter != null) {
            LogUtil.d("hjzjhz", "MNJni convert  CamerasHomeView  notifySignalChanged  ======= ");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the group first, so that the asynchronous answer in OnGetDevsForGroupsSuc caches and
     * displays the result under this group. The view model is recreated if it is null.
     */
    public void refreshLables(DevGroupsBean.DataBean dataBean) {
        this.mCameraLable = dataBean;
        if (groupsViewModel == null) groupsViewModel = new GetDevsForGroupsViewModel(this);
        groupsViewModel.getDevsByGroups(dataBean.getGroupId());
    }


    /**
     * Replaces cloudDevList with the server's device list for the current group. A null bean or
     * null data leaves the list empty, which shows the no-device panel.
     */
    @Override
    public void OnGetDevsForGroupsSuc(DeviceForGroupBean deviceForGroupBean) {

        // Clearing before refilling means a reply that carries no data empties the list rather
        // than keeping the previous group's devices.
        cloudDevList.clear();
        if (deviceForGroupBean != null && deviceForGroupBean.getData() != null) {
            cloudDevList.addAll(deviceForGroupBean.getData());
        }
        if (mCameraLable != null) {
            // Caches this group's devices in MnDeviceManager under the group id.
            MnDeviceManager.getInstance().setGroupDevHashMap(mCameraLable.getGroupId(), cloudDevList);
        }
        if (cloudDevList != null && cloudDevList.size() != 0) {
            llLoadingLay.setVisibility(GONE);
            devFrameLayout.setVisibility(VISIBLE);
        } else {
            //显示设备为空
            devFrameLayout.setVisibility(GONE);
            llLoadingLay.setVisibility(VISIBLE);
            tvLoading.setText(getString(R.string.tv_no_device));
        }
        LogUtil.i(TAG, "listModel : " + listModel);
        // Feeds the adapter matching listModel. This has to match the branch in setRecyclerStyle,
        // or the visible adapter would keep stale data.
        if (listModel == 1 && mListAdapter != null) {
            mListAdapter.setData(cloudDevList);
        } else if (listModel == 2 && mGrildAdapter != null) {
            mGrildAdapter.setData(cloudDevList);
        } else {
            if (mAdapter != null) mAdapter.setMData(cloudDevList, mCameraLable);
        }

        HomeActivity.restoreBindData();

    }

    /**
     * Only the panels and the message change; cloudDevList and the adapters keep whatever they
     * held before.
     */
    @Override
    public void OnGetDevsForGroupsFailed() {
        //显示加载失败
        devFrameLayout.setVisibility(GONE);
        llLoadingLay.setVisibility(VISIBLE);
        tvLoading.setText(getString(R.string.net_err_and_try));
    }

    /**
     * cameraLables must not be null, since its toString and group id are read straight away. When
     * the group is "ALL", localDevList must not be null either, because addAll would throw on it.
     */
    public synchronized void setData(List<DevicesBean> localDevList, DevGroupsBean.DataBean cameraLables) {
        LogUtil.i(TAG, "setData() : " + cameraLables.toString());
        mCameraLable = cameraLables;
        cloudDevList.clear();
        // For any other group the list stays empty here and is filled later by refreshLables
        // through the asynchronous group query.
        if ("ALL".equals(mCameraLable.getGroupId())) {
            cloudDevList.addAll(localDevList);
        }

        if ("ALL".equals(cameraLables.getGroupId())) {
            // 判断设备列表
            if (cloudDevList != null && cloudDevList.size() != 0) {

                devFrameLayout.setVisibility(VISIBLE);
                llLoadingLay.setVisibility(GONE);
            } else {
                //显示设备为空
                devFrameLayout.setVisibility(GONE);
                llLoadingLay.setVisibility(VISIBLE);
                tvLoading.setText(getString(R.string.tv_no_device));
            }

            LogUtil.i(TAG, "listModel : " + listModel);
            if (listModel == 1 && mListAdapter != null) {
                mListAdapter.setData(cloudDevList);
            } else if (listModel == 2 && mGrildAdapter != null) {
                mGrildAdapter.setData(cloudDevList);
            } else {
                if (mAdapter != null) mAdapter.setMData(cloudDevList, mCameraLable);
                // The scroll to a newly bound or re-sorted device runs only in the default card
                // mode.
                if ("ALL".equals(cameraLables.getGroupId())) gotoNewDevPostion();
            }

            HomeActivity.restoreBindData();

            LogUtil.i(TAG, "" + new Gson().toJson(cameraLables));


        } else {
            // Non-"ALL" groups are always fetched from the server, so localDevList is ignored for
            // them.
            refreshLables(mCameraLable);
        }
    }

    /**
     * 移动到新绑定的设备或排序后的设备位置
     */
    private void gotoNewDevPostion() {

        LogUtil.i(TAG, "gotoNewDevPostion() IS_BIND_SUC : " + Constants.IS_BIND_SUC
                + " , IS_BIND_SHARE : " + Constants.IS_BIND_SHARE
                + " , IS_SORT_SUC : " + Constants.IS_SORT_SUC
                + " , IS_BIND_SN : " + Constants.IS_BIND_SN);

        // Scrolls only after a bind or a sort. A bind or a shared bind targets the last item,
        // while a sort targets Constants.sortToPosition when it is in range. For example, with 5
        // devices a new bind scrolls to index 4, and a sort to position 7 leaves scrollPosition at
        // -1.
        if (Constants.IS_BIND_SUC || Constants.IS_SORT_SUC) {//如果是新绑定的设备
            if (cloudDevList.size() > 0) {

                int scrollPosition = -1;
                try {
                    if (Constants.IS_BIND_SUC || Constants.IS_BIND_SHARE) {
                        scrollPosition = cloudDevList.size() - 1;
                    } else if (Constants.IS_SORT_SUC) {
                        if (Constants.sortToPosition < cloudDevList.size()) {
                            scrollPosition = Constants.sortToPosition;
                        }
                    }

                    LogUtil.i(TAG, "gotoNewDevPostion scrollPosition( " + scrollPosition + " ) ， 绑定新设备"
                            + Constants.IS_BIND_SUC + " | " + Constants.IS_SORT_SUC
                    );

                    // Exceptions thrown while scrolling are caught and printed, so
                    // HomeActivity.restoreBindData() still runs afterwards.
                    if (cloudDevList.size() > scrollPosition && (Constants.IS_BIND_SUC || Constants.IS_SORT_SUC)) {

                        LogUtil.i(TAG, "gotoNewDevPostion smoothScrollToPosition( " + scrollPosition + " ) ， 绑定新设备"
                                + (Constants.IS_BIND_SUC || Constants.IS_SORT_SUC)
                        );

                        devRecycler.smoothScrollToPosition(scrollPosition);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                HomeActivity.restoreBindData();
            }

        }
    }

    /**
     * Lets the handlers below call startActivity as an Activity would. It does nothing when the
     * view has no context.
     */
    private void startActivity(Intent intent) {
        if (getContext() != null) {
            getContext().startActivity(intent);
        }
    }

    /**
     * Returns an empty string when there is no context, so the toast calls never receive null.
     */
    private String getString(int resId) {
        if (getContext() != null) {
            return getContext().getString(resId);
        } else {
            return "";
        }
    }

    /**
     * Checks the fast-click guard before the shared ISCLICK gate. It sets the device's decryption
     * password from its name, serial and whether encryption equals 1, then routes by device kind:
     * low-power devices and the default case open LivePlayActivity, type 4 opens the NVR live
     * screen, type 11 opens the sensor screen, and types 3 and 14 only log.
     */
    @Override
    public void onLiveAction(DevicesBean devicesBean) {
        if (Utils.isFastClick()) return;
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;

            EncryptedDeviceManager.getInstance().initDeviceCryptorPassword(devicesBean.getDev_name(), devicesBean.getSn()
                    , devicesBean.getEncryption() == 1);

            // For a low-power device, the wake-up request is sent and the live screen is opened at
            // once, without waiting for the result; onDooorWakeSuc does nothing for event type 1.
            if (AbilityTools.isLowPowerDev(devicesBean)) {
                weakwakeEventType = 1;
                if (null != doorWakeUpHeper) {
                    doorWakeUpHeper.setDoorWakeUpData(devicesBean.getSn());
                }
                //低功耗设备直播
                isGotoLivePlayActivity = true;
                Intent intent = new Intent(getContext(), LivePlayActivity.class);
                intent.putExtra("device_info", devicesBean);
                // The cached snapshot is read from the "cutoPic" preferences keyed by serial, with
                // an empty string when no snapshot is stored.
                intent.putExtra("imgStr", SharedPreferUtils.read("cutoPic", devicesBean.getSn(), ""));
                startActivity(intent);
                UMenEventManager.setClickLive(getContext());
            } else if (devicesBean.getType() == 3 || devicesBean.getType() == 14) {
                //门禁设备不进入直播
                LogUtil.d(TAG, "=== 人脸门禁 === 智诺人脸门禁===");

            } else if (devicesBean.getType() == 4) {
                // NVR devices, type 4, use their own live screen but get the same extras as
                // LivePlayActivity.
                Intent intent = new Intent(getContext(), LiveNvrPlayActivity.class);
                intent.putExtra("device_info", devicesBean);
                intent.putExtra("imgStr", SharedPreferUtils.read("cutoPic", devicesBean.getSn(), ""));
                startActivity(intent);
                UMenEventManager.setClickLive(getContext());
            } else if (devicesBean.getType() == 11) {
                Intent intent = new Intent(getContext(), SensorActivity.class);
                // The sensor screen reads the device under the key "device", not "device_info" as
                // the live screens do.
                intent.putExtra("device", devicesBean);
                startActivity(intent);
            } else {
                //直播
                isGotoLivePlayActivity = true;
                Intent intent = new Intent(getContext(), LivePlayActivity.class);
                intent.putExtra("device_info", devicesBean);
                intent.putExtra("imgStr", SharedPreferUtils.read("cutoPic", devicesBean.getSn(), ""));
                startActivity(intent);
                UMenEventManager.setClickLive(getContext());
            }
        }
    }

    /**
     * Passes only the device id to the sharing screen.
     */
    @Override
    public void onShareAction(DevicesBean devicesBean) {
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            Intent intent = new Intent(getContext(), ShareMeToFriendsActivity.class);
            intent.putExtra("deviceId", devicesBean.getId());
            startActivity(intent);
        }

    }

    /**
     * Checks run in a fixed order: offline devices are refused first, then devices for which
     * AbilityTools.isReceivedDevices is true. Both checks happen before the ISCLICK gate, so a
     * refused tap leaves the gate open.
     */
    @Override
    public void onSetPwdAction(DevicesBean devicesBean) {
        if (devicesBean.getOnline() == 0) {
            ToastUtils.MyToastCenter(getString(R.string.task_offline));
            return;
        }
        if (AbilityTools.isReceivedDevices(devicesBean)) {
            ToastUtils.MyToastCenter(getString(R.string.cannot_set_device_password));
            return;
        }
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;

            Intent intent = new Intent(getContext(), VideoEncryptActivity.class);
            intent.putExtra("deviceBean", devicesBean);
            startActivity(intent);
        }
    }

    /**
     * When the message area of the last card opens, the list scrolls down by 74 dp (148 px at
     * density 2) so it is not cut off. Otherwise it issues a one-pixel scroll followed by a
     * one-pixel scroll back. The position is compared against the card adapter's size whatever
     * listModel is.
     */
    @Override
    public void onMsgVisibleChanged(DevicesBean bean, int position, boolean isVisible) {
        LogUtil.i(TAG, "onMsgVisibleChanged() position : " + position + " , visible : " + isVisible);
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            if (isVisible && position >= mAdapter.getData().size() - 1) {
                int height = DensityUtil.dip2px(getContext(), 74);
                devRecycler.smoothScrollBy(0, height, new AccelerateDecelerateInterpolator(), 70);
            } else {
                devRecycler.smoothScrollBy(0, 1);
                devRecycler.smoothScrollBy(0, -1, new AccelerateDecelerateInterpolator(), 70);
            }
        }
    }

    @Override
    public void onCloudStorageAction(DevicesBean bean) {

        // A serial present in TipClickDevListMapTools blocks the action with the ver_uping message
        // before the ISCLICK gate is checked.
        String localUping = TipClickDevListMapTools.getInstance().getSn(bean.getSn());
        if (localUping != null) {
            ToastUtils.MyToastCenter(getString(R.string.ver_uping));
            return;
        }

        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;

            // The intent is built against HomeActivity's instance but started through this view's
            // context.
            Intent intent = new Intent(HomeActivity.getInstance(), DevSetCloudActivity.class);
            intent.putExtra("deviceData", bean);
            // pageType picks the cloud-storage page: 1 here, 8 with isTiming for timed storage,
            // and 5 in onTVRCloudStorageAction.
            intent.putExtra("pageType", 1);
            startActivity(intent);
            UMenEventManager.setClickHomeYC(getContext());
        }
    }

    @Override
    public void onTimeCloudStorageAction(DevicesBean bean) {
        String localUping = TipClickDevListMapTools.getInstance().getSn(bean.getSn());
        if (localUping != null) {
            ToastUtils.MyToastCenter(getString(R.string.ver_uping));
            return;
        }

        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;

            Intent intent = new Intent(HomeActivity.getInstance(), DevSetCloudActivity.class);
            intent.putExtra("pageType", 8);//到计时云存储设置
            intent.putExtra("deviceData", bean);
            intent.putExtra("isTiming", true);//是否为计时云存储
            startActivity(intent);
            UMenEventManager.setClickHomeYC(getContext());
        }
    }

    @Override
    public void onTVRCloudStorageAction(DevicesBean bean) {
        String localUping = TipClickDevListMapTools.getInstance().getSn(bean.getSn());
        if (localUping != null) {
            ToastUtils.MyToastCenter(getString(R.string.ver_uping));
            return;
        }
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;

            Intent intent = new Intent(HomeActivity.getInstance(), DevSetCloudActivity.class);
            intent.putExtra("pageType", 5);
            intent.putExtra("deviceData", bean);
            startActivity(intent);
            UMenEventManager.setClickHomeYC(getContext());
        }
    }

    @Override
    public void on4GServiceTrafficQuery(DevicesBean devicesBean) {
        String localUping = TipClickDevListMapTools.getInstance().getSn(devicesBean.getSn());
        if (localUping != null) {
            ToastUtils.MyToastCenter(getString(R.string.ver_uping));
            return;
        }
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            // Opens the 4G traffic query page for the device id and name.
            ShopH5Activity.goto4GServiceTrafficQuery(HomeActivity.getInstance(), devicesBean.getId(), devicesBean.getDev_name());

            UMenEventManager.setClickHomeService(getContext());
        }
    }

    @Override
    public void onMoreSetAction(DevicesBean devicesBean) {
        // The device is serialized to JSON once, and that same string is both logged and passed as
        // "device_Info".
        String deviceInfo = new Gson().toJson(devicesBean);
        LogUtil.obj(TAG, deviceInfo, "onMoreSetAction : ");
        String localUping = TipClickDevListMapTools.getInstance().getSn(devicesBean.getSn());
        if (localUping != null) {
            ToastUtils.MyToastCenter(getString(R.string.ver_uping));
            return;
        }

        // Besides the ISCLICK gate, it requires a live HomeActivity instance, because that
        // instance is the intent's context.
        if (HomeActivity.getInstance() != null && Constants.ISCLICK) {
            Constants.ISCLICK = false;

            Intent intent = new Intent(HomeActivity.getInstance(), ReactMainSettingsActivity.class);
            intent.putExtra("device_Info", deviceInfo);
            startActivity(intent);

        }
    }

    @Override
    public void onDevWifiInfoAction(DevicesBean devicesBean, WifiSignBean wifiSignBean) {

        // Offline devices are refused first, then devices listed in TipClickDevListMapTools,
        // before the ISCLICK gate.
        if (devicesBean.getOnline() == 0) {
            ToastUtils.MyToastCenter(getString(R.string.task_offline));
            return;
        }

        String localUping = TipClickDevListMapTools.getInstance().getSn(devicesBean.getSn());
        if (localUping != null) {
            ToastUtils.MyToastCenter(getString(R.string.ver_uping));
            return;
        }

        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;

            // The NVR wifi screen, for type 4, gets only the device, while other devices also get
            // the wifi signal bean.
            if (devicesBean.getType() == 4) {
                Intent intent = new Intent(getContext(), DevNvrWifiInfoActivity.class);
                intent.putExtra("devicesBean", devicesBean);
                startActivity(intent);

            } else {
                Intent intent = new Intent(getContext(), DevWifiInfoActivity.class);
                intent.putExtra("devicesBean", devicesBean);
                intent.putExtra("wifiSignBean", wifiSignBean);
                startActivity(intent);
            }
        }

    }

    @Override
    public void onGotoOtherShareAction(DevicesBean devicesBean) {
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            // Passes id, serial and name as separate extras rather than the whole device bean.
            Intent intent = new Intent(getContext(), ShareOtherToMeActivity.class);
            intent.putExtra("device_id", devicesBean.getId());
            intent.putExtra("device_sn", devicesBean.getSn());
            intent.putExtra("device_name", devicesBean.getDev_name());
            startActivity(intent);
        }
    }

    @Override
    public void onSetDevName(DevicesBean devicesBean) {
        // The name-change helper is created once and reused. Its firmware callbacks are left empty
        // because this view uses it only to rename devices.
        if (setMainHelper == null) {
            setMainHelper = new SETMainHelper(new SETMainView() {
                @Override
                public void onErrorFirmVersion(String error) {
                }

                @Override
                public void onSuccFirmVersion(FirmVersionBean bean) {

                }

                @Override
                public void onReqSetMameError(BaseBean bean) {
                    // Code 5004 gets the unsupported-special-symbols message; any other failure,
                    // including a null bean, gets the generic network message.
                    if (bean != null && bean.getCode() == 5004) {
                        ToastUtils.MyToastCenter(getString(R.string.tv_special_symbols_not_currently_supported));

                    } else {
                        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                    }
                }

                @Override
                public void onReqSetNameSuccess(BaseBean bean) {
                    // After a successful rename, MnDeviceManager reloads the devices so the new
                    // name appears.
                    MnDeviceManager.getInstance().onRefresh();
                }

            });
        }

        nameDialog = new CustomDialog(getContext(), "", "devName", "", name -> {
            // An unchanged name just closes the dialog without sending a request. A new name sends
            // the request and drops the device's entry from Constants.devNameTipMap.
            if (name.equals(devicesBean.getDev_name())) {
                nameDialog.dismiss();
            } else {
                setMainHelper.setNewDevName(devicesBean.getSn(), name);
                Constants.devNameTipMap.remove(devicesBean.getSn());
            }
        });

        nameDialog.show();
        // The current name is placed in the dialog after show().
        nameDialog.setContent(devicesBean.getDev_name());
    }

    /**
     * This is the only way a drag starts, because isLongPressDragEnabled returns false.
     * Pull-to-refresh on HomeActivity is turned off here and turned back on in clearView. The
     * device then vibrates for 200 ms.
     */
    @Override
    public void onLongClickAction(RecyclerView.ViewHolder viewHolder) {
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().setRefreshActivated(false);
        }
        itemTouchHelper.startDrag(viewHolder);
        VibratorUtil.Vibrate(HomeActivity.getInstance(), 200);
    }

    @Override
    public void onToUpdateFirm(DevicesBean deviceBean, Bundle bd) {
        if (Utils.isFastClick()) return;

        // Picks the new or old firmware screen based on AbilityTools.isNewProtocol. Both get the
        // caller's bundle, a fixed label for the source screen and, when the serial is listed in
        // TipClickDevListMapTools, dev_uping set to true.
        if (AbilityTools.isNewProtocol(deviceBean, true)) {
            UMenEventManager.setClickSetDeviceFirm();
            Intent intent = new Intent(getContext(), DevUpFirmActivity.class);
            intent.putExtras(bd);
            intent.putExtra("Click_upgrade_position", "首页");

            String localUping = TipClickDevListMapTools.getInstance().getSn(deviceBean.getSn());
            if (localUping != null) {
                intent.putExtra("dev_uping", true);
            }
            startActivity(intent);
        } else {
            UMenEventManager.setClickSetDeviceFirm();
            Intent intent = new Intent(getContext(), Old_DevUpFirmActivity.class);
            intent.putExtras(bd);
            intent.putExtra("Click_upgrade_position", "首页");
            String localUping = TipClickDevListMapTools.getInstance().getSn(deviceBean.getSn());
            if (localUping != null) {
                intent.putExtra("dev_uping", true);
            }
            startActivity(intent);
        }

    }

    @Override
    public void onFourGPay(DevicesBean devicesBean) {
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            // Opens the 4G data purchase page for the device id.
            ShopH5Activity.gotoBuy4GFlow(HomeActivity.getInstance(), devicesBean.getId());
        }
    }

    @Override
    public void onDevHelp(DevicesBean devicesBean) {
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            // Opens the offline help page for the device id.
            ShopH5Activity.gotoDeviceOfflineHelp(HomeActivity.getInstance(), devicesBean.getId());
        }
    }

    @Override
    public void onBatteryPowerAction(DevicesBean bean) {
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            // Passes the whole device bean to the battery screen under "devicesBean".
            Intent intent = new Intent(HomeActivity.getInstance(), BatteryPowerActivity.class);
            intent.putExtra("devicesBean", bean);
            startActivity(intent);
        }
    }

    /**
     * 跳转套餐首页-手动续费
     */
    @Override
    public void onManualRenewal(DevicesBean devicesBean, String cloudPriceId) {
        // Opens the renewal page for the given cloud price id, which comes from the caller rather
        // than from the device.
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            ShopH5Activity.gotoAutoRenewal(HomeActivity.getInstance(), cloudPriceId);
        }
    }


    /**
     * An image URL equal to "/null" gets a no-picture message. Otherwise the alarm dialog plays
     * the alarm, and a successful decrypt or 4G image download tells AlarmRefreshManager to
     * refresh alarms.
     */
    @Override
    public void onAlarmClick(AlarmsBean alarmsBean) {
        if (getContext() == null) {
            return;
        }
        if ("/null".equals(alarmsBean.getImageUrl())) {
            ToastUtils.MyToastCenter(getString(R.string.no_alarm_picture));
        } else {
            cloudAlarmDlg = new PlayCloudAlarmDlg(getContext());
            cloudAlarmDlg.setOnDecryptListener(new PlayCloudAlarmDlg.OnDecryptListener() {
                @Override
                public void OnDecryptSuc() {
                    AlarmRefreshManager.getInstance().alarmRefreshed();
                }

                @Override
                public void On4GImageDownloadSuc() {
                    AlarmRefreshManager.getInstance().alarmRefreshed();
                }
            });
            // The dialog is owned by HomeActivity's instance rather than by this view's context.
            cloudAlarmDlg.setOwnerActivity(HomeActivity.getInstance());
            cloudAlarmDlg.showAlarmPlay(alarmsBean);
        }
    }


    /**
     * Acts on the pending weakwakeEventType. Type 1 needs nothing here, type 2 opens the
     * cover-area screen for mLocalDev, and type 3 opens device settings with mLocalDev serialized
     * to JSON.
     */
    @Override
    public void onDooorWakeSuc() {
        LogUtil.i(TAG, "onDooorWakeSuc");
        weakUpResult = true;
        if (weakwakeEventType == 1) {
            // 直播页已在 onLiveAction 中打开
        } else if (weakwakeEventType == 2) {
            //跳转设置遮盖页
            String sn = mLocalDev.getSn();
            Intent intent = new Intent(HomeActivity.getInstance(), DevSetCoverActivity.class);
            intent.putExtra("device_info", mLocalDev);
            intent.putExtra("sn", sn);
            intent.putExtra("url", mLocalDev.getLogo());
            startActivity(intent);
        } else if (weakwakeEventType == 3) {
            //跳转设备设置
            LogUtil.i(TAG, "onDooorWakeSuc低功耗设备。。。。。。");
            Intent intent = new Intent(HomeActivity.getInstance(), ReactMainSettingsActivity.class);
            intent.putExtra("device_Info", new Gson().toJson(mLocalDev));
            startActivity(intent);

        }
    }

    @Override
    public void onDoorWakeFailed(String msg) {
        // A failed wake is handled exactly like a successful one, so the pending screen still
        // opens.
        onDooorWakeSuc();
    }

    /**
     * Scans the current list from the start and returns the first device whose serial matches, or
     * null when none does.
     */
    public DevicesBean getDeviceBySn(String sn) {
        for (DevicesBean devicesBean : cloudDevList) {
            if (devicesBean.getSn().equals(sn)) {
                return devicesBean;
            }
        }
        return null;
    }

    /**
     * 处理拖拽排序设备
     */
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

        // Reset in getMovementFlags and set in onMove, so clearView saves the order only when the
        // drag actually moved something.
        private boolean itemPostionIsChanged = false;

        // The device picked up by the drag, read from the active adapter when the drag begins.
        // clearView uses it to remove the device from this group or to move it into another one.
        private DevicesBean currentDragDevice = null;

        int drageMarginBottom = DensityUtil.dip2px(getContext(), 8);
        int drageMarginLeft = DensityUtil.dip2px(getContext(), 40);
        int drageMarginRight = DensityUtil.dip2px(getContext(), 40);

        int marginBottom = DensityUtil.dip2px(getContext(), 8);
        int marginLeft = DensityUtil.dip2px(getContext(), 4);
        int marginRight = DensityUtil.dip2px(getContext(), 4);


        // Called when the drag starts. It sets the global Constants.ON_TOUCH_SORT flag, which
        // clearView clears, records the dragged device and allows dragging in all four directions,
        // with no swipe.
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

            Constants.ON_TOUCH_SORT = true;

            // The position is -1 when the holder is not bound, so the bounds check skips recording
            // a device in that case.
            int fromPosition = viewHolder.getBindingAdapterPosition();
            if (listModel == 1 && mListAdapter != null) {
                if (mListAdapter != null && mListAdapter.getItemCount() > fromPosition && fromPosition >= 0) {
                    currentDragDevice = mListAdapter.getItem(fromPosition);
                }
            } else if (listModel == 2 && mGrildAdapter != null) {
                if (mGrildAdapter != null && mGrildAdapter.getItemCount() > fromPosition && fromPosition >= 0) {
                    currentDragDevice = mGrildAdapter.getItem(fromPosition);
                }
            } else {
                if (mAdapter != null && mAdapter.getItemCount() > fromPosition && fromPosition >= 0) {
                    currentDragDevice = mAdapter.getItem(fromPosition);
                }
            }
            LogUtil.i("ItemTouchHelper", "getMovementFlags fromPosition : " + fromPosition);
            itemPostionIsChanged = false;
            //拖动
            int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            // 滑动
            int swipeFlags = 0;
            // 定义拖拽的方向。这里允许上下左右拖拽
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        // Moves the dragged entry one step at a time with adjacent swaps. Dragging from 1 to 4
        // swaps (1,2), (2,3) and (3,4), so the item ends at 4 and items 2 to 4 each shift up one.
        // Dragging from 4 to 1 swaps (4,3), (3,2) and (2,1).
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            LogUtil.i("ItemTouchHelper", "onMove()");

            int fromPosition = source.getBindingAdapterPosition();
            int toPosition = target.getBindingAdapterPosition();


            if (fromPosition < toPosition) {
                // 分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(cloudDevList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(cloudDevList, i, i - 1);
                }
            }
            // Only the adapter that is showing gets notifyItemMoved; the other adapters are
            // refreshed later in clearView.
            if (listModel == 1 && mListAdapter != null) {
                if (mListAdapter != null) {
                    mListAdapter.notifyItemMoved(fromPosition, toPosition);
                }
            } else if (listModel == 2 && mGrildAdapter != null) {
                if (mGrildAdapter != null) {
                    mGrildAdapter.notifyItemMoved(fromPosition, toPosition);
                }
            } else {
                if (mAdapter != null) {
                    mAdapter.notifyItemMoved(fromPosition, toPosition);
                }
            }

            itemPostionIsChanged = true;
            return true;
        }


        // Never expected to fire, because getMovementFlags returns zero swipe flags.
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            LogUtil.i("ItemTouchHelper", "onSwiped");
        }

        @Override
        public boolean isLongPressDragEnabled() {
            LogUtil.i("ItemTouchHelper", "isLongPressDragEnabled");
            return false;
        }

        // When a drag begins, it records the original size of the card's rl_gotolive_lay and the
        // dragged holder, which OnTouchEventBack needs to scale the card.
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                //选中状态发生变化时调用
                RelativeLayout rl_gotolive_lay = viewHolder.itemView.findViewById(R.id.rl_gotolive_lay);

                // The integer sizes are stored in float fields. A size of 0 (a view not yet laid
                // out) disables scaling, because OnTouchEventBack requires both to be above zero.
                defaultWidth = rl_gotolive_lay.getWidth();
                defaultHeight = rl_gotolive_lay.getHeight();


                moveViewHolder = viewHolder;

            }
            super.onSelectedChanged(viewHolder, actionState);
        }


        // Runs when the drag ends. It clears the touch-sort flag, removes the device from this
        // list if it was dropped into another group, restores refresh, and after 200 ms rebinds
        // every adapter and sends either a move-into-group request or the new order.
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            LogUtil.i("ItemTouchHelper", "clearView");
            Constants.ON_TOUCH_SORT = false;


            // Read once here, so the delayed runnable acts on the target group as it was when the
            // drag ended.
            String sortGroupId = Constants.SORT_GROUP_ID;

            // The device leaves this list only when viewing a specific group and the target group
            // differs. In "ALL" every device stays.
            if (mCameraLable != null && !"ALL".equals(mCameraLable.getGroupId())
                    && !TextUtils.isEmpty(sortGroupId) && !sortGroupId.equals(mCameraLable.getGroupId())
                    && currentDragDevice != null) {
                //如果不是所有设备分组， 并且拖动到了其他分组中，则在当前列表删除
                cloudDevList.remove(currentDragDevice);
            }

            if (HomeActivity.getInstance() != null && HomeActivity.getInstance().getAllFragment() != null) {
                HomeActivity.getInstance().getAllFragment().cancelPressed();
            }
            if (HomeActivity.getInstance() != null) HomeActivity.getInstance().setRefreshActivated(true);

            // The 200 ms delay runs the rebinding after the drop has finished, and all three
            // adapters are refreshed so switching modes later shows the new order.
            new Handler().postDelayed(() -> {
                LogUtil.i(TAG, "== clearView updateLables ==");
                if (mListAdapter != null) {
                    mListAdapter.setData(cloudDevList);
                }
                if (mGrildAdapter != null) {
                    mGrildAdapter.setData(cloudDevList);
                }
                if (mAdapter != null) {
                    mAdapter.setData(cloudDevList);
                }

                moveViewHolder = null;


                // Moving into a group takes priority over saving the order. A drag that changes
                // both group and position sends only the group request.
                if (!TextUtils.isEmpty(sortGroupId) && currentDragDevice != null) {
                    // 判断是否是 拖动到其他分组
                    ArrayList<String> devIds = new ArrayList<>();
                    if (currentDragDevice != null) devIds.add(currentDragDevice.getId());
                    if (loadingDialog != null) loadingDialog.show();
                    devIntoGroupViewModel.setDevIntoGroup(sortGroupId, devIds);
                } else if (itemPostionIsChanged) {
                    setDevsSort();
                }

            }, 200);

        }

    };

    /**
     * Sends the full current order of device ids. A specific group sends its id with the order,
     * while "ALL" or no group sends null.
     */
    private void setDevsSort() {
        LogUtil.i(TAG, " ============== ==start  ===  start == ================= ");

        ArrayList<String> devIds = new ArrayList<>();
        for (DevicesBean localdev : cloudDevList) {
            devIds.add(localdev.getId());
        }
        if (loadingDialog != null) loadingDialog.show();

        if (orderUpdateHelper == null) {
            orderUpdateHelper = new DevOrderUpdateHelper(new DevOrderUpdateView() {
                @Override
                public void onDevOrderUpdateSuc(BaseBean bean) {
                    if (loadingDialog != null) loadingDialog.dismiss();
                    // Only code 2000 counts as success and shows a toast; any other code is only
                    // logged, and the list is not reverted.
                    if (bean.getCode() == 2000) {
                        ToastUtils.MyToast(getString(R.string.tv_sorted_successfully));
                    } else {
                        LogUtil.i(TAG, "排序失败 ==》 " + bean.toString());
                    }
                }

                @Override
                public void onDevOrderUpdateErr(String errinfo) {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                    if (loadingDialog != null) loadingDialog.dismiss();
                }
            });
        }
        // The group id is taken from mCameraLable at call time.
        if (mCameraLable != null && !"ALL".equals(mCameraLable.getGroupId())) {
            orderUpdateHelper.orderDev(devIds, mCameraLable.getGroupId());
        } else {
            orderUpdateHelper.orderDev(devIds, null);
        }
        LogUtil.i(TAG, " =========== end end end ========= ");
    }


    /**
     * After a successful move into a group, HomeActivity refreshes with argument 0, which reloads
     * the lists so the moved device shows up in its new group.
     */
    @Override
    public void SetDevIntoGroupSuc() {
        if (loadingDialog != null) loadingDialog.dismiss();

        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().refresh(0);
        }
        ToastUtils.MyToast(getString(R.string.tv_group_successfully));
    }

    @Override
    public void SetDevIntoGroupFailed() {
        if (loadingDialog != null) loadingDialog.dismiss();
        // Only the loading dialog and a toast change; the device already removed from cloudDevList
        // in clearView is not put back.
        ToastUtils.MyToast(getString(R.string.tv_failed_group_devices));
    }


    /**
     * Set in onSelectedChanged and cleared on ACTION_UP, on ACTION_CANCEL and in clearView's
     * delayed runnable. While it is non-null, touch moves scale this holder's card.
     */
    RecyclerView.ViewHolder moveViewHolder;
    float defaultWidth = 0;
    float defaultHeight = 0;

    /**
     * The scale the previous animation ended at, which becomes the next animation's start. Both
     * values reset to 1 on ACTION_DOWN, ACTION_UP and ACTION_CANCEL.
     */
    float wScaleStart = 1.0f;
    float hScaleStart = 1.0f;


    /**
     * Scales the dragged card while the finger is inside a band that begins at
     * Constants.SORT_TOP_COORDY and reaches two thirds of the card's height below it. Outside that
     * band the card keeps its last scale. Any exception is caught and printed, so a bad event
     * cannot break touch dispatch.
     */
    @Override
    public void OnTouchEventBack(MotionEvent ev) {
        try {
            if (moveViewHolder != null && defaultWidth > 0 && defaultHeight > 0) {

                RelativeLayout rl_gotolive_lay = moveViewHolder.itemView.findViewById(R.id.rl_gotolive_lay);

                float newWith = 0f;
                float newHight = 0f;
                float v = defaultHeight * 1.0f / 3.0f;

                // With defaultHeight 300, v is 100 and the band ends 200 px below SORT_TOP_COORDY.
                float bottomDivCoordT = Constants.SORT_TOP_COORDY + v * 2.0F;

                if (ev.getAction() == MotionEvent.ACTION_DOWN) {

                    wScaleStart = 1;
                    hScaleStart = 1;

                } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    float y = ev.getY();


                    if (bottomDivCoordT > y) {
                        if (Constants.SORT_TOP_COORDY < y) {

                            // The scale equals (y − top) × 2.5 / defaultHeight for both axes. With
                            // height 300 and y at top+60, scaleY is 150 and both factors are 0.5;
                            // y at top+120 gives 1.0 and y at top+36 gives 0.3.
                            float scaleY = (y - Constants.SORT_TOP_COORDY) * 2.5f;
                            newWith = defaultWidth * scaleY / defaultHeight;
                            newHight = scaleY;

                            float wScaleNext = newWith / defaultWidth;
                            float hScaleNext = newHight / defaultHeight;

                            // Both the start and next factors must lie in [0.3, 1]. With height
                            // 300, that accepts only y between top+36 and top+120; points further
                            // down would give factors above 1 and are skipped.
                            if ((wScaleStart >= 0.3 && wScaleStart <= 1)
                                    && (wScaleNext >= 0.3 && wScaleNext <= 1)
                                    && (hScaleStart >= 0.3 && hScaleStart <= 1)
                                    && (hScaleNext >= 0.3 && hScaleNext <= 1)
                            ) {

                                setScaleView(rl_gotolive_lay, wScaleStart, wScaleNext, hScaleStart, hScaleNext, ev.getX());

                                wScaleStart = wScaleNext;
                                hScaleStart = hScaleNext;
                            }


                        } else {
                            LogUtil.i(TAG, "OnTouchEventBack()  11111");

                        }

                    } else {
                        LogUtil.i(TAG, "OnTouchEventBack() 222222");
                    }


                } else if (ev.getAction() == MotionEvent.ACTION_UP
                        || ev.getAction() == MotionEvent.ACTION_CANCEL) {

                    wScaleStart = 1;
                    hScaleStart = 1;

                    moveViewHolder = null;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Animates from the start factors to the next factors over 200 ms. The X pivot is the absolute
     * coordinate given, and the Y pivot is the view's top edge (relative 0), so the card shrinks
     * toward its top. setFillAfter(true) keeps the end scale, so consecutive calls continue
     * smoothly from one factor to the next.
     */
    public static void setScaleView(View sclaView, float scaleStartX, float scaleNextX, float scaleStartY, float scaleNextY, float pivotX) {

        AnimationSet animationSet = new AnimationSet(true);
        //动画A 控件宽高缩放值
        ScaleAnimation scaleAnimation = new ScaleAnimation(scaleStartX, scaleNextX, scaleStartY,
                scaleNextY, Animation.ABSOLUTE, pivotX, Animation.RELATIVE_TO_SELF, 0);
        //setDuration(long durationMillis) 设置动画持续时间，单位为ms。
        scaleAnimation.setDuration(200);
        //将动画A加入动画集合中
        animationSet.addAnimation(scaleAnimation);
        //为画布增加保留属性，默认为false
        animationSet.setFillAfter(true);
        //设置启动动画
        sclaView.startAnimation(animationSet);

    }

}

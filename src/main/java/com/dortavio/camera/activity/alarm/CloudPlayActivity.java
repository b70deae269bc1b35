/*
 * Shows a device's cloud-stored alarm events as a paged list with a calendar filter, plays the
 * selected event in the PrilaLixPlayControl player, and lets the user delete, download or share
 * it. The screen is entered either from intent extras or from a push payload. Both paths fill the
 * shared filter state (deviceSns, AlarmsTypes, personName, search window) and then call onRefresh
 * and refreshCloudVality. Presenter helpers built in initHelper report back through the view
 * callbacks here, which fill loclaAllAlarms, update the adapter and pick selectAlarm.
 * processExtraData must run initHelper and initView before initData, because initData shows the
 * loading dialog and sends requests at once.
 */
package com.dortavio.camera.activity.alarm;

import RENVERA.MNJni;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.decrypt.EncryptedManager;
import com.prilalix.player.MNControlAction;
import com.prilalix.player.MNPlayControlLinstener;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.DownCloudDialog;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.calendar.CustomMonthViewModel;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.activity.personal.AlbumActivity;
import com.dortavio.camera.activity.personal.QuickCallActivity;
import com.dortavio.camera.adapter.MultiAlarmAdapter;
import com.dortavio.camera.base.AppStatusManager;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmExistBean;
import com.dortavio.camera.bean.AlarmListAllBean;
import com.dortavio.camera.bean.AlarmTypeBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.bean.CloudValityBean;
import com.dortavio.camera.bean.DevListSortBean;
import com.dortavio.camera.bean.DevServicesListBean;
import com.dortavio.camera.bean.PtzBaseBean;
import com.dortavio.camera.bean.PushInfoBean;
import com.dortavio.camera.presenter.AlarmDelHelper;
import com.dortavio.camera.presenter.AlarmExistByTimeHelper;
import com.dortavio.camera.presenter.AlarmModifyStateHelper;
import com.dortavio.camera.presenter.CloudValityHelper;
import com.dortavio.camera.presenter.EventAlarmHelper;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.presenter.viewinface.AlarmDelView;
import com.dortavio.camera.presenter.viewinface.AlarmExistByTimeView;
import com.dortavio.camera.presenter.viewinface.AlarmModifyStateView;
import com.dortavio.camera.presenter.viewinface.CloudValityView;
import com.dortavio.camera.presenter.viewinface.DevServicesListsView;
import com.dortavio.camera.presenter.viewinface.EventAlarmView;
import com.dortavio.camera.push.HuaWeiPushClickManager;
import com.dortavio.camera.utils.AlarmsComparator;
import com.dortavio.camera.utils.CloudRecordManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalVariable;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ShareUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.SystemLocale;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimerTask;
import com.dortavio.camera.widget.PermissionUtil;
import com.dortavio.camera.widget.RuleAlertDialog;
import com.umeng.message.UmengNotifyClickActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements each presenter view interface, so every helper constructed with this activity
 * delivers its results to the matching success or failure method below. onRefresh serves both as
 * the refresh listener and as the way to reload page 0.
 */
public class CloudPlayActivity extends UmengNotifyClickActivity implements SwipeRefreshLayout.OnRefreshListener, AlarmModifyStateView, EventAlarmView, AlarmDelView,
        MultiAlarmAdapter.OnClickAlarmItemListener, DevServicesListsView, AlarmExistByTimeView, CloudValityView {
    private static final String TAG = "CloudPlayActivity";
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.ll_loadmore_tip_lay)
    LinearLayout llLoadmoreTipLay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.ll_bottom_lay)
    LinearLayout llBottomLay;
    @BindView(R.id.tv_packg_btn)
    TextView tvPackgBtn;
    @BindView(R.id.rl_no_packge_lay)
    RelativeLayout rlNoPackgeLay;
    @BindView(R.id.tv_packge_msg)
    TextView tvPackgeMsg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_storage_expired_lay)
    RelativeLayout rlStorageExpiredLay;
    @BindView(R.id.tv_storage_expired)
    TextView tvStorageExpired;
    @BindView(R.id.btn_goto_recharge)
    TextView btnGotoRecharge;
    @BindView(R.id.tv_one_touch_call)
    TextView tvOneTouchCall;
    // 分享、下载按钮
    @BindView(R.id.tv_share_it)
    TextView tvShareIt;
    @BindView(R.id.tv_download_it)
    TextView tvDownloadIt;
    /**
     * Static handle to the live screen. processExtraData sets it, and onDestroy and onGoBack clear
     * it. getInstance returns null when no such screen exists, so callers must check the result.
     */
    private static CloudPlayActivity instance;
    /**
     * Device list read lazily from DevListSortBean.readSerializableObject by getDeviceId or
     * getDeviceBySn and kept for later lookups. It is not reloaded once set.
     */
    private DevListSortBean devListBean;
    /**
     * Polling timer that checkIdmStatus creates on its first call and reuses afterwards. onDestroy
     * stops it and drops the reference.
     */
    private MTimerTask mIdmTask;
    private String localDeviceSn = "";
    private String localDeviceId = "";
    /**
     * Serial numbers sent with every alarm page request and with the calendar day query. shareDue
     * removes entries from it and closes the screen once it becomes empty.
     */
    private ArrayList<String> deviceSns = new ArrayList<>();
    /**
     * Alarm type filter passed to each page request. Its first element also sets the type for the
     * calendar query in initData. The push path rebuilds it with one entry, and the extras path
     * replaces it with the serialized list from the intent.
     */
    private ArrayList<AlarmTypeBean> AlarmsTypes = new ArrayList<>();
    private String personName = null;
    /**
     * Search window in epoch milliseconds. initData and the all-days calendar option set it to run
     * from 31 days before today to the end of today. Selecting one calendar day narrows it to that
     * day's start and night.
     */
    private long startSearchTime, endSearchTime;
    /**
     * Alarm id taken from a push. The first refresh afterwards looks for it in the list and plays
     * it if found. It is then set back to null either way, so later refreshes select the first row
     * instead.
     */
    private String mPushAlarmId = null;
    private EventAlarmHelper eventAlarmHelper;
    private AlarmDelHelper delAlarmHelper;
    private AlarmModifyStateHelper modifyStateHelper;
    private boolean isNoMore = false;
    private MultiAlarmAdapter mAdapter;
    private AlarmsBean selectAlarm;
    /**
     * Adapter index of the selected row. Delete and load-more use it to select a neighbouring row
     * after the list changes.
     */
    private int mPosition = 0;
    /**
     * Zero-based page requested from the server, 20 rows per page. onRefresh resets it to 0, and
     * onLoadMore increments it before asking.
     */
    private int pageIndex = 0;
    /**
     * 0:下拉刷新，
     * 1:上拉加载更多
     */
    private int load_data_type = 0;
    private boolean actionShare = false;
    private boolean isDelItemSuc = false;
    /**
     * Set once a delete succeeds. onGoBack then calls HomeActivity.refresh(1) so the home list
     * reflects the removal.
     */
    private boolean dataIsChanged = false;
    private boolean isDecrypt = false;
    private boolean isHuaWeiPush = false;
    private boolean isPermissionRequestComplete = true;
    private int mOri = 1;//1表示竖屏，2表示横屏
    private LinearLayoutManager recyclerLayoutManager;
    private CloudValityHelper cloudValityHelper;
    private PushInfoBean mPushInfo;
    /**
     * Last validity response. It is cached so setPortraitView can replay it through
     * onSuccCloudVality after rotating back, since setLandscapeView hides the banner.
     */
    CloudValityBean mStoragePackageInfo;
    CloudRecordManager.CloudState cloudState;
    /**
     * Notice dialog for a device whose sharing ended. The first shareDue call that finds a match
     * builds it, and later calls reuse it.
     */
    RuleAlertDialog shareDueDlg;
    private DownCloudDialog downCloudDialog;
    /**
     * Message codes handled by MainHandler: the first one dismisses the download dialog after a
     * failure report, and the second re-queries cloud validity after onActivityResult receives
     * request code 8081.
     */
    private static int DISMISS_DOWNLOAD_CLOUD_DIALOG = 2323;
    private static int REFRESH_CLOUD_PAGE_VALITY = 1212;
    /**
     * The calendar callbacks set this just before onRefresh. The next refreshed page then replaces
     * the list without auto-playing any row, and the flag is cleared there.
     */
    private boolean isSelectDayRefresh = false;
    private LoadingDialog loadingDialog;
    CustomMonthViewModel customMonthViewModel;
    private AlarmExistByTimeHelper existByTimeHelper;
    private DevServicesListBean mDevServiceList;
    /**
     * Scratch buffer reused by every page response. hadDates clears and refills it, and it is then
     * either handed to refreshData as the new content or appended with loadMoreData. A lone bean
     * with itemType 1 stands for an empty result, and one with itemType 2 stands for a failed
     * request.
     */
    ArrayList<AlarmsBean> loclaAllAlarms = new ArrayList<>();
    /**
     * Handler on the main thread, because the activity and this field are created there. It holds
     * the activity only weakly, so delayed messages do not keep a finished screen alive.
     */
    private MainHandler mainHandler = new MainHandler(this);
    boolean isClick = false;
    /**
     * Records app status 2 through AppStatusManager first. Views are bound before
     * processExtraData, because every setup step after it touches bound fields such as
     * mnPlayControl and rlTitleLay.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppStatusManager.getInstance().setAppStatus(2);
        LogUtil.i(TAG, "-- onCreate --");
        setContentView(R.layout.activity_cloud_play);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusBarUtil.setPaddingSmart(this, rlTitleLay);
        processExtraData();
    }

    /**
     * Replaces the stored intent first, so that initData, which reads getIntent, sees the new
     * extras. The whole setup then runs again and creates fresh helpers, adapter and dialogs for
     * the reused activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.i(TAG, "-- onNewIntent --");
        setIntent(intent);
        processExtraData();
    }

    /**
     * Registers the screen in the application's activity stack and publishes it as the static
     * instance. SystemLocale.setFilePath runs on a separate thread so it does not hold up the
     * layout. The remaining steps stay on the calling thread in this order: helpers, views, data,
     * player listener, calendar.
     */
    private void processExtraData() {
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        instance = this;
        new Thread(() -> {
            SystemLocale.setFilePath(this);
        }).start();

        // Picks the starting layout from the corrected screen size. For example, 2330 by 1080
        // pixels counts as landscape because the width is larger; equal sides count as portrait.
        int[] screenSize = getScreenSize();
        if (screenSize[0] > screenSize[1]) {
            setLandscapeView();
        }else{
            setPortraitView();
        }
        initHelper();
        initView();
        initData();
        setPlayControlListener();
        initCustomMonthViewModel();
    }


    /**
     * 消息推送的解析回调
     *
     * @param intent 消息
     */
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        try {
            if (intent == null) {
                LogUtil.i("UMConfigure", "cccupush onMessage::");
            } else {
                LogUtil.i("UMConfigure", "ccccupush onMessage::" + intent.getStringExtra("body"));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    /**
     * When a saved state exists, this re-initializes MNJni. On a worker thread it then logs out
     * and logs in again with the user id, token, server and code stored in SharedPreferUtils,
     * falling back to Constants defaults when a value is missing. Any exception is only printed.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
            if (savedInstanceState != null) {
                MNJni.Init();
                new Thread(()-> {
                    SystemLocale.setFilePath(this);
                    MNJni.Logout();
                    MNJni.Login(SharedPreferUtils.read("Info_Login", "USER_ID", ""),
                            SharedPreferUtils.read("Info_Login", "idm_token", ""),
                            SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty",Constants.SEVERDOMAIN),
                            SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
                }).start();

            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns {width, height} in pixels from the display metrics, with the navigation bar height
     * added to the longer side. Example: metrics of 1080 by 2200 and a 130 pixel bar give {1080,
     * 2330}.
     */
    private int[] getScreenSize() {
        //获取屏幕分辨率
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);

        int h = StatusBarUtil.getNavigationBarHeight(this);
        int width = metric.widthPixels;
        int height = metric.heightPixels;
        int wh[] = {0, 0};
        wh[0] = width;
        wh[1] = height;
        if (wh[0] > wh[1]) {
            wh[0] = wh[0] + h;
        } else {
            wh[1] = wh[1] + h;
        }
        return wh;
    }
    public static CloudPlayActivity getInstance() {
        return instance;
    }

    /**
     * Each helper receives this activity as its view and reports through the callbacks below. This
     * must run before initData, whose requests go through eventAlarmHelper, existByTimeHelper and
     * cloudValityHelper.
     */
    private void initHelper() {
        cloudValityHelper = new CloudValityHelper(this);
        modifyStateHelper = new AlarmModifyStateHelper(this);
        eventAlarmHelper = new EventAlarmHelper(this);
        delAlarmHelper = new AlarmDelHelper(this);
        existByTimeHelper = new AlarmExistByTimeHelper(this);
    }

    /**
     * Builds the dialogs, sets the player to the cloud progress video model, and wires the adapter
     * in read mode with this activity as item listener. The scroll listener implements load-more:
     * it calls onLoadMore when a downward drag ends with the last row fully visible.
     */
    private void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);
        downCloudDialog = new DownCloudDialog(this);
        mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS);
        mAdapter = new MultiAlarmAdapter(this);
        mAdapter.setOnClickAlarmItemListener(this);
        mAdapter.setReadModel(true);
        recyclerLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerLayoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the latest scroll step: true after a downward movement (dy > 0), false
            // otherwise. An idle state reached after scrolling up therefore never requests another
            // page.
            volatile boolean isSlidingToLast = false;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 加载更多
                int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                int itemCount = manager.getItemCount();
                // Example: with 20 rows, the check passes when
                // findLastCompletelyVisibleItemPosition returns 19 and the last step moved down.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastItemPosition == itemCount - 1 && isSlidingToLast) {
                    if (!isNoMore) {
                        // The visible tip layout marks a request in flight. It is shown when a
                        // page is requested and hidden by freshFinished, so stopping at the bottom
                        // again meanwhile only shows a toast instead of sending a duplicate
                        // request. Once an empty page sets isNoMore, only the no-data toast
                        // appears until onRefresh clears it.
                        if (llLoadmoreTipLay.getVisibility() == View.VISIBLE) {
                            ToastUtils.MyToastCenter(getString(R.string.tv_getting_cloud_alarm_data));
                        } else {
                            llLoadmoreTipLay.setVisibility(View.VISIBLE);
                            onLoadMore();
                        }
                    } else {
                        ToastUtils.MyToastCenter(getString(R.string.dy_no_data));
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });
    }

    //根据传入的index，将目标item滑入可见区域，考虑上下滑动
    public static void MoveToPosition(LinearLayoutManager mLinearLayoutManager, RecyclerView mRecyclerView, int position) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        // Positions above the first or below the last visible row use scrollToPosition. A position
        // already on screen is moved to the top by scrolling by its child's top offset. Example:
        // first visible 5, last 12 and target 8 read child 3 and scroll by its top.
        if (position <= firstItem) {
            mRecyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = mRecyclerView.getChildAt(position - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    /**
     * Resets the filters to the pushed device and to one alarm type built from the push, clears
     * personName, and then loads once the connection status allows. getDeviceId also prepares the
     * device's encryption info. A non-numeric alarm type makes Integer.valueOf throw, which is
     * caught and printed, so no load starts.
     */
    public void onPushClick(PushInfoBean pushinfo) {
        if (pushinfo == null)
            return;
        try {
            mPushInfo = pushinfo;
            mPushAlarmId = mPushInfo.getAlarmId();
            localDeviceSn = mPushInfo.getDeviceSn();
            localDeviceId = getDeviceId(mPushInfo.getDeviceSn());
            deviceSns.clear();
            deviceSns.add(localDeviceSn);
            personName = null;
            AlarmsTypes.clear();
            String alarmType = mPushInfo.getAlarmType();
            String subAlarmType = mPushInfo.getSubAlarmType();
            AlarmTypeBean bean = new AlarmTypeBean();
            bean.setAlarmType(Integer.valueOf(alarmType));
            bean.setSubAlarmType(subAlarmType);
            AlarmsTypes.add(bean);
            checkIdmStatus();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Loads at once when Constants.IDM_STATUS is 1. Otherwise it starts mIdmTask, whose OnTimerRun
     * loads as soon as the status turns 1. Its OnTimerFinished loads anyway if that never
     * happened. The listener is created only on the first call and reused afterwards.
     */
    private void checkIdmStatus() {
        if (mIdmTask == null) {
            mIdmTask = new MTimerTask(new MTimerTask.OnTimerListener() {
                // Set once OnTimerRun has loaded, so OnTimerFinished does not load a second time.
                volatile boolean isStopAction = false;
                int anInt = 0;

                @Override
                public void OnTimerRun() {
                    LogUtil.i(TAG, "----- ADM OnTimerRun " + (anInt++) + "------");
                    if (Constants.IDM_STATUS == 1) {
                        isStopAction = true;
                        mIdmTask.stopPostDelay();
                        LogUtil.WriteLog(TAG, "点击推送", "==== IDM 在线啦 ====");
                        onRefresh();
                        refreshCloudVality();
                    }
                }

                @Override
                public void OnTimerFinished() {
                    if (!isStopAction) {
                        LogUtil.WriteLog(TAG, "点击推送", "==== IDM 等待超时啦，都不在线 ====");
                        onRefresh();
                        refreshCloudVality();
                    }
                }
            });
        }
        if (Constants.IDM_STATUS == 1){
            LogUtil.WriteLog(TAG, "点击推送", "==== IDM 本来在线啦 ====");
            onRefresh();
            refreshCloudVality();
        } else{
            LogUtil.WriteLog(TAG, "点击推送", "==== 等待IDM上线 ====");
            mIdmTask.postDelayed(100, 10);
        }
    }

    /**
     * Requests cloud storage validity for localDeviceId, creating the helper when it is still
     * null. Nothing is sent without a device id. The answer arrives in onSuccCloudVality or
     * onErrorCloudVality.
     */
    public void refreshCloudVality() {
        if (cloudValityHelper == null)
            cloudValityHelper = new CloudValityHelper(this);
        if (!TextUtils.isEmpty(localDeviceId))
            cloudValityHelper.getCloudValityData(localDeviceId);
    }

    /**
     * Chooses one of three entry paths: a PushInfoBean in the intent, a notification click
     * recognised by HuaWeiPushClickManager, or plain extras describing device, alarm types, person
     * and list position. Both push paths go through onPushClick and may wait for the connection,
     * while the extras path loads immediately. Afterwards the calendar is asked which days in the
     * last 31 hold alarms of the first selected type.
     */
    private void initData() {
        LogUtil.i(TAG, "==== IDM : " + Constants.IDM_STATUS + " ====");
        isHuaWeiPush = false;
        startSearchTime = LocalVariable.getDateBefore(new Date(), 31).getTime();
        endSearchTime = LocalVariable.getDateBeforeNight(new Date(), 0).getTime();

        mPushInfo = (PushInfoBean) getIntent().getSerializableExtra("push_info");
        LogUtil.i(TAG, "HuaWeiPushClickManager initData() mPushInfo : " + mPushInfo);
        if (mPushInfo != null) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            onPushClick(mPushInfo);
        } else {
            if (HuaWeiPushClickManager.getInstance().isHuaWeiClickNotification(this)) {
                //华为推送点击通知进入
                mPushInfo = HuaWeiPushClickManager.getInstance().ConvertPushInfoBean(this, CloudPlayActivity.class, () -> {
                    isHuaWeiPush = true;
                    finish();
                });
                // A null conversion returns early, which also skips the calendar query below. The
                // callback given to the manager can instead set isHuaWeiPush and finish the
                // screen.
                if (mPushInfo == null) {
                    return;
                }
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                LogUtil.i(TAG, "HuaWei 华为点击推送通知进入" + new Gson().toJson(mPushInfo));
                onPushClick(mPushInfo);
            } else {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                personName = getIntent().getStringExtra("personName");
                AlarmsTypes = (ArrayList<AlarmTypeBean>) getIntent().getSerializableExtra("alarmTypes");
                localDeviceSn = getIntent().getStringExtra("deviceSn");
                localDeviceId = getIntent().getStringExtra("deviceId");
                // Appends rather than replaces, so the list keeps any serials it already held.
                deviceSns.add(localDeviceSn);
                mPosition = getIntent().getIntExtra("position", 0);
                LogUtil.i(TAG, "initData personName : " + personName + " ,AlarmsTypes : " + AlarmsTypes + " , deviceSns : " + deviceSns + " , localDeviceId : " + localDeviceId);
                onRefresh();
                refreshCloudVality();
            }
        }
        // Runs only with at least one serial and one alarm type. On the push path, AlarmsTypes
        // holds the pushed type when onPushClick parsed it.
        if (deviceSns != null && deviceSns.size() > 0 && existByTimeHelper != null && AlarmsTypes != null && AlarmsTypes.size() > 0) {
            long startTime = LocalVariable.getDateBefore(new Date(), 31).getTime();
            long endTime = LocalVariable.getDateBeforeNight(new Date(), 0).getTime();
            AlarmTypeBean bean = AlarmsTypes.get(0);
            existByTimeHelper.getAlarmDayTime(deviceSns, startTime, endTime, bean.getAlarmType(), bean.getSubAlarmType());
        }
    }

    /**
     * Reads the new orientation into mOri (Configuration uses 2 for landscape and 1 for portrait)
     * and switches layouts. Landscape also hides the title and bottom bars. setRender is called
     * after either switch.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mOri = getResources().getConfiguration().orientation;
        if (mOri == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            setLandscapeView();
            rlTitleLay.setVisibility(View.GONE);
            llBottomLay.setVisibility(View.GONE);
        } else if (mOri == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitView();
            rlTitleLay.setVisibility(View.VISIBLE);
            llBottomLay.setVisibility(View.VISIBLE);
        }
        mnPlayControl.setRender();
    }
    /**
     * In landscape, back only requests portrait and consumes the key. The first press therefore
     * shrinks the player, and a second press leaves through onGoBack.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 横屏时候
            if (mOri == 2) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            }
            onGoBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Releases what the screen started: the loading dialog, the state and alarm helpers, the
     * player, the calendar model and the polling timer. It also clears the static instance. A
     * validity request is still issued at the end when localDeviceId is set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
        instance = null;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (modifyStateHelper != null)
            modifyStateHelper.onDestory();
        if (eventAlarmHelper != null)
            eventAlarmHelper.onDestory();
        if (mnPlayControl != null)
            mnPlayControl.finishControl();
        if (customMonthViewModel != null)
            customMonthViewModel.onDestroy();
        if (mIdmTask != null) {
            mIdmTask.stopPostDelay();
            mIdmTask = null;
        }
        refreshCloudVality();
    }

    /**
     * Sets the shared Constants.ISCLICK flag each time the screen pauses.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Constants.ISCLICK = true;
    }

    /**
     * Switches to fullscreen and the player's landscape layout, and hides the storage-expired
     * banner. setPortraitView restores the banner from the cached validity.
     */
    public void setLandscapeView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mnPlayControl.setLandscapeLayout();
        rlStorageExpiredLay.setVisibility(View.GONE);
    }

    /**
     * Clears the fullscreen bit from the window attributes and the no-limits flag, then returns
     * the player to portrait. It replays the cached validity so the expired banner shows again
     * when it applies. With nothing cached, the banner stays hidden.
     */
    public void setPortraitView() {
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attr);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        mnPlayControl.setPortraitLayout();
        if (mStoragePackageInfo == null) {
            rlStorageExpiredLay.setVisibility(View.GONE);
        } else {
            onSuccCloudVality(mStoragePackageInfo, 0);
        }
    }
    // 设置播放器回调
    private void setPlayControlListener() {
        mnPlayControl.setPlayControlLinstener(new MNPlayControlLinstener() {
            @Override
            public void onSceenExpand() {
                // Refuses landscape while the no-package cover is visible, so the expand button
                // does nothing on an alarm that setRlNoPackgeLay judged unplayable.
                if (rlNoPackgeLay.getVisibility() == View.VISIBLE)
                    return;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onSceenShrink() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            // Stores the device password only after a status 1 report that carries both serial and
            // password. Status 1 also rebinds every list row. isDecrypt becomes true only for
            // status 0.
            @Override
            public void OnDecryptStatus(String csn, String cpwd, int decryptStatus) {

                if (!TextUtils.isEmpty(csn) && !TextUtils.isEmpty(cpwd) && decryptStatus == 1)
                    EncryptedDeviceManager.getInstance().setPassword(csn, cpwd);

                LogUtil.i(TAG, "视频解密 OnDecryptStatus(" + csn + " , " + decryptStatus + ") | " + mAdapter + " | " + isDecrypt);
                if (decryptStatus == 1) {
                    mAdapter.notifyDataSetChanged();
                }
                if (decryptStatus == 0)
                    isDecrypt = true;
                else
                    isDecrypt = false;
            }
            @Override
            public void runSpeed(int i, int i1, int i2, int i3, int i4, int i5, long l, long l1) {
            }

            @Override
            public void onAudioSwitchChanged(boolean b) {
            }

            @Override
            public void onHoldTalkSwitchChanged(boolean b) {
            }

            @Override
            public void onPhoneTalkSwitchChanged(boolean b) {
            }

            @Override
            public void onGotoSessionCtrl(String s, int i, String s1, boolean b) {
            }

            @Override
            public void onDelSessionCtrl(String s, int i, String s1, boolean b) {
            }

            @Override
            public void onSetSessionCtrl(String s, int i, String s1, boolean b, String s2, PtzBaseBean.PositionBean positionBean) {
            }

            @Override
            public void onStreamModeChanged(int i) {
            }

            @Override
            public void playFinished(int flag) {
            }

            // Runs its body on the UI thread because it shows dialogs and toasts. taskStat 0 opens
            // the progress dialog at 0, 1 updates the percentage, 2 reports failure, and 3 or 30
            // finish the task; 30 reports an existing file instead of success. A failed report,
            // like taskStat 2, shows its message for 500 ms before MainHandler dismisses the
            // dialog.
            @Override
            public void onDownloadTaskStatus(boolean success, int taskStat, float percent, String saveFilePath) {
                CloudPlayActivity.this.runOnUiThread(()->{
                    if (success) {
                        if (taskStat == 0) {
                            // A repeated start report leaves an already open dialog and its
                            // progress untouched.
                            if (downCloudDialog != null && !downCloudDialog.isShowing()) {
                                downCloudDialog.setLodingProgress(0);
                                downCloudDialog.setContextMsg(getString(R.string.has_tf_video_downloading));
                                downCloudDialog.show();
                            }
                        } else if (taskStat == 1) {
                            downCloudDialog.setLodingProgress(percent);
                            downCloudDialog.setContextMsg(getString(R.string.has_tf_video_downloading));
                        } else if (taskStat == 2) {
                            ToastUtils.MyToastCenter(getString(R.string.download_task_failed));
                            downCloudDialog.setContextMsg(getString(R.string.download_task_failed));
                            mainHandler.sendEmptyMessageDelayed(DISMISS_DOWNLOAD_CLOUD_DIALOG, 500);
                        } else if (taskStat == 3 || taskStat == 30) {
                            if (downCloudDialog.isShowing())
                                downCloudDialog.dismiss();
                            try {
                                // Files not ending in mp4 are passed to FileUtil.saveImage.
                                // Failures there are printed and do not stop the share or toast
                                // step.
                                if(saveFilePath.endsWith("mp4")!=true) {
                                    File appDir = new File(saveFilePath);
                                    FileUtil.saveImage(CloudPlayActivity.this, appDir);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            LogUtil.d("hjzhjz","downStatus downStatus downStatus  downStatus downStatus "+saveFilePath);
                            // actionShare, set by downloadAndShare, chooses between sharing and a
                            // toast. An mp4 goes to shareVideo and a bmp or jpg to shareImage;
                            // other endings are neither shared nor toasted.
                            if (actionShare && saveFilePath != null) {
                                // 分享
                                LogUtil.i(TAG, "share Path : " + saveFilePath);
                                File mFile = new File(saveFilePath);
                                if (saveFilePath.endsWith("mp4"))
                                    ShareUtil.shareVideo(CloudPlayActivity.this, mFile, getString(R.string.app_mn_name));
                                else if (saveFilePath.endsWith("bmp") || saveFilePath.endsWith("jpg")){
                                    // 图片分享
                                    LogUtil.d("hjzhjz","dadadsasad");
                                    ShareUtil.shareImage(CloudPlayActivity.this, mFile, getString(R.string.app_mn_name));
                                }
                            } else if (taskStat == 30) {
                                ToastUtils.MyToastCenter(getString(R.string.file_already_exists));
                            } else {
                                ToastUtils.MyToastCenter(getString(R.string.dy_succ));
                            }
                        }
                    } else {
                        ToastUtils.MyToastCenter(getString(R.string.download_task_failed));
                        downCloudDialog.setContextMsg(getString(R.string.download_task_failed));
                        mainHandler.sendEmptyMessageDelayed(DISMISS_DOWNLOAD_CLOUD_DIALOG, 500);
                    }
                });
            }
            // Opens AlbumActivity with the screenshot path in the "screenshot" extra.
            @Override
            public void onClickScreenshot(String path) {
                Intent intent = new Intent(CloudPlayActivity.this, AlbumActivity.class);
                intent.putExtra("screenshot", path);
                startActivity(intent);
            }
            @Override
            public void onRecordStat() {
            }

            @Override
            public void onSetFiveOnResume() {
            }

            @Override
            public void onHadTfCard(boolean b) {
            }

            @Override
            public void onCardAlarmTaskStart() {
            }

            @Override
            public void onCloudAlarmTaskStart() {
            }

            @Override
            public void onToborder() {
            }

            @Override
            public void onCaptureEnd(File file) {
            }

            @Override
            public void onRecordEnd(String s) {
            }

            @Override
            public void onSdCardVideos(String deviceSn, String videos) {
            }

        });
    }
    /**
     * Connects the calendar to the list. Picking a day narrows the search window to that day's
     * start through its night, and the all-days option restores the 31-day window. Both show the
     * loading dialog, set isSelectDayRefresh so the reload does not auto-play a row, and reload
     * page 0.
     */
    private void initCustomMonthViewModel() {
        customMonthViewModel = new CustomMonthViewModel(calendarLayout, calendarView, new CustomMonthViewModel.CalendarSelectChangedListener() {
            @Override
            public void onCalendarSelect(Calendar calendar) {
                LogUtil.i(TAG, "onCalendarSelect()" + calendar.getDay() + " , calendarView.getHeight() :" + calendarView.getHeight());
                if (loadingDialog != null)
                    loadingDialog.show();
                isSelectDayRefresh = true;
                startSearchTime = LocalVariable.getDateBefore(calendar.getTimeInMillis(), 0);
                endSearchTime = LocalVariable.getDateBeforeNight(calendar.getTimeInMillis(), 0);
                onRefresh();
            }
            @Override
            public void onCustomAllDay() {
                LogUtil.i(TAG, "onCustomAllDay()" + "  , calendarView.getHeight() :" + calendarView.getHeight());
                if (loadingDialog != null)
                    loadingDialog.show();
                isSelectDayRefresh = true;
                startSearchTime = LocalVariable.getDateBefore(new Date(), 31).getTime();
                endSearchTime = LocalVariable.getDateBeforeNight(new Date(), 0).getTime();
                onRefresh();
            }
        });
    }

    /**
     * Share and download are ignored until an alarm is selected. The recharge button looks the
     * device up through MnDeviceManager by localDeviceSn and passes its id to
     * ShopH5Activity.gotoBuyCloudStorage.
     */
    @OnClick({R.id.iv_back, R.id.iv_del, R.id.btn_goto_recharge,
            R.id.tv_one_touch_call, R.id.tv_share_it, R.id.tv_download_it})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onGoBack();
                break;
            case R.id.iv_del:
                delAlarms();
                break;
            case R.id.btn_goto_recharge:
                ShopH5Activity.gotoBuyCloudStorage(this, MnDeviceManager.getInstance().getDeviceBySnOrId(localDeviceSn).getId());
                break;
            case R.id.tv_one_touch_call:
                startActivity(new Intent(this, QuickCallActivity.class));
                break;
            case R.id.tv_share_it:
                if (selectAlarm == null)
                    return;
                downloadAndShare(true);
                break;
            case R.id.tv_download_it:
                if (selectAlarm == null)
                    return;
                downloadAndShare(false);
                break;
        }
    }

    /**
     * Asks for confirmation before deleting the selected alarm. The player task is released on a
     * worker thread first, and the request is then sent from the UI thread with the loading dialog
     * shown. onDelAlarmsSuc or onDelAlarmsFailed completes the flow.
     */
    private void delAlarms() {
        if (selectAlarm == null) {
            ToastUtils.MyToastCenter(getString(R.string.no_valid_alarm_message));
            return;
        }
        new RuleAlertDialog(this).builder().setCancelable(false).setTitle(getString(R.string.tv_delete_prompt)).setMsg(getString(R.string.tv_delete_prompt_ok)).setPositiveButton(getString(R.string.label_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(()->{
                    mnPlayControl.releaseTask();
                    CloudPlayActivity.this.runOnUiThread(()->{
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(selectAlarm.getAlarmId());
                        if (loadingDialog != null)
                            loadingDialog.show();
                        delAlarmHelper.delAlarm(arrayList);
                    });
                }).start();
            }
        }).setNegativeButton(getString(R.string.label_cancel), null).setNegativeBtnColor(getResources().getColor(R.color.style_gray_1_text_color)).show();
    }

    /**
     * Without write-storage permission, it only sets isPermissionRequestComplete to false and
     * opens the explanation dialog with request code 1000. The result handler does not restart the
     * download, so the user taps again after granting. With permission, alarms whose unencrypted
     * status is below -1 are refused, and actionShare records whether the finished file is shared.
     */
    public void downloadAndShare(boolean share) {
        if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            isPermissionRequestComplete = false;
            requestPremissions(1000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            isPermissionRequestComplete = true;
            if (EncryptedManager.getInstance().getUnEncryptedStatus(selectAlarm.getAlarmId()) < -1) {
                ToastUtils.MyToastCenter(getString(R.string.tv_video_encrypted));
                return;
            }
            this.actionShare = share;
            mnPlayControl.downCloudAlarmVideo();
        }
    }

    /**
     * 动态申请权限
     */
    private void requestPremissions(int requestCode, String... permissions) {
        // The system request starts only when the user taps the go-to-open button; the other
        // button just closes the dialog.
        new RuleAlertDialog(this).builder().setCancelable(false).setTitle(getString(R.string.tv_access_request))
                .setMsg(PermissionUtil.convertPermissionsMsg(this, permissions))
                .setPositiveButton(getString(R.string.go_to_open), view -> ActivityCompat.requestPermissions(this, permissions, requestCode))
                .setNegativeButton(getString(R.string.next_time_say), null).show();
    }

    /**
     * Looks only at the first result. On denial, a second dialog offers the app's permission
     * settings or dismissal, and both choices mark the request complete. A grant or an empty
     * result marks it complete at once.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new RuleAlertDialog(this).builder().setCancelable(false).setTitle(getString(R.string.tv_access_request))
                        .setMsg(PermissionUtil.convertPermissionsMsg(this, permissions)).setMsgAlignStyle(Gravity.CENTER)
                        .setPositiveButton(getString(R.string.go_to_settings), view -> {
                            LogUtil.i(TAG, "去此应用的应用信息界面");
                            isPermissionRequestComplete = true;
                            PermissionUtil.toPermissionSetting(this);
                        })
                        .setNegativeButton(getString(R.string.tv_neglect), view -> {
                            isPermissionRequestComplete = true;
                        }).show();
            } else {
                isPermissionRequestComplete = true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Starts over from page 0 with a page size of 20 and resets isNoMore. load_data_type 0 tells
     * onGetAlarmsSuc to replace the list rather than append to it.
     */
    @Override
    public void onRefresh() {
        pageIndex = 0;
        isNoMore = false;
        load_data_type = 0;
        if (eventAlarmHelper != null)
            eventAlarmHelper.getNewAlarmData(deviceSns, startSearchTime, endSearchTime, AlarmsTypes, personName, null, pageIndex, 20);
    }

    /**
     * pageIndex advances before the request, so the first load-more asks for page 1.
     */
    private void onLoadMore() {
        load_data_type = 1;
        pageIndex++;
        if (eventAlarmHelper != null)
            eventAlarmHelper.getNewAlarmData(deviceSns, startSearchTime, endSearchTime, AlarmsTypes, personName, null, pageIndex, 20);
    }

    /**
     * Both the success and failure callbacks call this. It hides the load-more tip, which
     * re-enables the scroll trigger, and hides the loading dialog.
     */
    private void freshFinished() {
        if (llLoadmoreTipLay.getVisibility() != View.GONE) {
            llLoadmoreTipLay.setVisibility(View.GONE);
        }
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }


    /**
     * Copies the response into loclaAllAlarms, sorted by AlarmsComparator. The buffer is cleared
     * first, so a null or empty alarm list leaves it empty, which onGetAlarmsSuc treats as no
     * data.
     */
    public void hadDates(AlarmListAllBean allBean){
        loclaAllAlarms.clear();
        if (allBean.getAlarms() == null)
            return;
        if (allBean.getAlarms().size() == 0)
            return;
        loclaAllAlarms.addAll(allBean.getAlarms());
        Collections.sort(loclaAllAlarms, new AlarmsComparator());
    }

    /**
     * Shows the network toast and replaces the whole list with one itemType 2 bean, for refresh
     * and load-more alike.
     */
    @Override
    public void onGetAlarmsFailed(String errMsg) {
        freshFinished();
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
        loclaAllAlarms.clear();
        AlarmsBean allBean=new AlarmsBean();
        allBean.itemType=2;
        loclaAllAlarms.add(allBean);
        if(mAdapter!=null){
            mAdapter.refreshData(loclaAllAlarms);
        }
    }

    /**
     * A refresh (load_data_type 0) replaces the adapter content, inserting an itemType 1 bean when
     * nothing came back, then selects a row. After a calendar reload it selects none; otherwise it
     * picks the pushed alarm if the page holds it, or else the first row if that row has an alarm
     * id. Load-more appends a non-empty page, while an empty one sets isNoMore and selects the
     * last row. Exceptions are printed and leave the list as far as it got.
     */
    @Override
    public void onGetAlarmsSuc(AlarmListAllBean allBean) {
        try {
            freshFinished();
            hadDates(allBean);
            // 刷新
            if (load_data_type == 0) {
                // After this the list has at least one entry, so the size check that follows
                // always passes.
                if (loclaAllAlarms.size() == 0) {
                    LogUtil.i(TAG, "onGetAlarmsSuc 没有数据 = ");
                    AlarmsBean allBeann=new AlarmsBean();
                    allBeann.itemType=1;
                    loclaAllAlarms.add(allBeann);
                }
                mAdapter.refreshData(loclaAllAlarms);
                if (loclaAllAlarms.size() > 0) {
                    if (isSelectDayRefresh) {
                        isSelectDayRefresh = false;
                        return;
                    }else{
                        // A pushed id found in the page is highlighted and played at its index; if
                        // it is absent, the first row is used. In both cases the id is cleared, so
                        // later refreshes do not search again.
                        if (mPushAlarmId != null) {
                            boolean isHas = false;
                            for (int i = 0; i < loclaAllAlarms.size(); i++) {
                                AlarmsBean bean = loclaAllAlarms.get(i);
                                if (mPushAlarmId.equals(bean.getAlarmId())) {
                                    LogUtil.i(TAG, "比较成功。。。。");
                                    isHas = true;
                                    selectAlarm = bean;
                                    mAdapter.setReadAlarmId(selectAlarm.getAlarmId());
                                    OnAlarmItemClick(selectAlarm, i);
                                    mPushAlarmId = null;
                                    break;
                                }
                            }
                            if (!isHas) {
                                selectAlarm = loclaAllAlarms.get(0);
                                if (!TextUtils.isEmpty(selectAlarm.getAlarmId())) {
                                    mAdapter.setReadAlarmId(selectAlarm.getAlarmId());
                                    OnAlarmItemClick(selectAlarm, 0);
                                }
                                mPushAlarmId = null;
                            }
                        } else {
                            selectAlarm = loclaAllAlarms.get(0);
                            if (!TextUtils.isEmpty(selectAlarm.getAlarmId())) {
                                mAdapter.setReadAlarmId(selectAlarm.getAlarmId());
                                OnAlarmItemClick(selectAlarm, 0);
                            }
                        }
                    }
                }
                // The push payload is used up by the first refresh that completes.
                mPushInfo = null;
                // 加载更多
            } else if (load_data_type == 1) {
                if (loclaAllAlarms.size() != 0) {
                    mAdapter.loadMoreData(loclaAllAlarms);
                    if (isDelItemSuc) {
                        isDelItemSuc = false;
                        // The saved position is kept when it lies before the final row; otherwise
                        // it is clamped to the last index.
                        if (mPosition < mAdapter.getItemCount() - 1) {
                            selectAlarm = mAdapter.getItem(mPosition);
                            mAdapter.setReadAlarmId(selectAlarm.getAlarmId());
                            OnAlarmItemClick(selectAlarm, mPosition);
                        } else {
                            mPosition = mAdapter.getItemCount() - 1;
                            selectAlarm = mAdapter.getItem(mPosition);
                            mAdapter.setReadAlarmId(selectAlarm.getAlarmId());
                            OnAlarmItemClick(selectAlarm, mPosition);
                        }

                    }
                } else {
                    // Example: with 40 rows shown, an empty page sets isNoMore and then selects
                    // and plays row 39.
                    LogUtil.i(TAG, "没有没有更多数据啦");
                    isNoMore = true;
                    ToastUtils.MyToastCenter(getString(R.string.dy_no_data));
                    mPosition = mAdapter.getItemCount() - 1;
                    selectAlarm = mAdapter.getItem(mPosition);
                    mAdapter.setReadAlarmId(selectAlarm.getAlarmId());
                    OnAlarmItemClick(selectAlarm, mPosition);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Null beans are ignored. Otherwise it records the position, reports state 1 for the alarm
     * through modifyStateHelper, highlights it and starts cloud playback. It then shows the device
     * name as title and decides whether the no-package cover hides the player.
     */
    @Override
    public void OnAlarmItemClick(AlarmsBean bean, int position) {
        LogUtil.i(TAG, "== OnAlarmItemClick AlarmsBean : ==" + new Gson().toJson(bean));
        if (bean == null)
            return;
        mPosition = position;
        selectAlarm = bean;
        modifyStateHelper.modifyState(selectAlarm.getAlarmId(), 1);
        mAdapter.setReadAlarmId(selectAlarm.getAlarmId());
        mnPlayControl.setCloudVideoUrlAndPlay(bean);
        isClick = true;
        tvTitle.setText(bean.getDevName());
        // 根据是否存在回看
        setRlNoPackgeLay(bean);
    }

    /**
     * True only when the cached service list has an entry for this device with service_type 2 and
     * an expiration time below System.currentTimeMillis(). It is false with no device id, no list,
     * or no such entry.
     */
    public boolean nullPackgCoverStore(String deviceId) {
        if (TextUtils.isEmpty(deviceId) || mDevServiceList == null || mDevServiceList.getDevice_service_list() == null || mDevServiceList.getDevice_service_list().size() == 0)
            return false;
        for (List<DevServicesListBean.ServiceListBean> serviceListBeans : mDevServiceList.getDevice_service_list()) {
            for (DevServicesListBean.ServiceListBean bean : serviceListBeans) {
                if (deviceId.equals(bean.getDevice_id())) {
                    if (bean.getService_type() == 2) {
                        if (bean.getExpiration_time() < System.currentTimeMillis())
                            return true;
                    }
                }
            }
        }
        return false;
    }
    public void setRefreshAlarmcuent() {
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }


    /**
     * Marks the data as changed for onGoBack and clears the player's alarm info before picking the
     * next row. Example: deleting the last of five rows (index 4) leaves four, so mPosition
     * becomes min(4, 3) = 3. A toast confirms the delete, and the loading dialog is dismissed even
     * if an exception occurs.
     */
    @Override
    public void onDelAlarmsSuc() {
        try {
            dataIsChanged = true;
            mnPlayControl.cleanAlarmInfo();
            if (selectAlarm != null) {
                // removeBySn returns a negative value when the list is now empty; the page then
                // reloads from page 0. Otherwise the row that slid into the deleted slot is
                // selected, or the new last row when the last one was deleted.
                if (mAdapter.removeBySn(selectAlarm.getAlarmId()) >= 0 && mAdapter.getItemCount() > 0) {
                    mPosition = Math.min(mPosition, mAdapter.getItemCount() - 1);
                    selectAlarm = mAdapter.getItem(mPosition);
                    mAdapter.setReadAlarmId(selectAlarm.getAlarmId());
                    OnAlarmItemClick(selectAlarm, mPosition);
                } else {
                    selectAlarm = null;
                    onRefresh();
                }
            } else {
                selectAlarm = null;
                onRefresh();
            }
            ToastUtils.MyToastCenter(getString(R.string.deleted_successfully));
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (loadingDialog != null)
                loadingDialog.dismiss();

        }
    }

    /**
     * Only reports failure and hides the loading dialog; the selection and the list stay
     * unchanged.
     */
    @Override
    public void onDelAlarmsFailed(String errMsg) {
        ToastUtils.MyToastCenter(getString(R.string.delete_dynamic_failed));
        if (loadingDialog != null)
            loadingDialog.dismiss();
        isDelItemSuc = false;
    }

    /**
     * Passes the per-day existence data to the calendar model; onAlarmExistFailed passes null
     * instead.
     */
    @Override
    public void onAlarmExistSuc(AlarmExistBean alarmExistBean) {
        customMonthViewModel.setAlarmExist(alarmExistBean);
    }

    @Override
    public void onAlarmExistFailed(String errMsg) {
        customMonthViewModel.setAlarmExist(null);
    }
    /**
     * Handles a device whose sharing ended. It does nothing when deviceSns is empty or lacks sn.
     * Otherwise it removes the serial, releases the player and shows a notice. Its confirm button
     * reloads the list when other devices remain, or finishes the screen when none remain.
     * Example: deviceSns [A] with sn A leaves an empty list, so confirming closes the screen.
     */
    public void shareDue(String sn) {
        if (deviceSns == null || deviceSns.size() == 0)
            return;

        int mflag = 0;
        for (String deviceSn : deviceSns) {
            if (deviceSn.equals(sn)) {
                deviceSns.remove(sn);
                mflag = 1;
                LogUtil.i(TAG, "移除 相同的SN");
                break;
            }
        }
        if (deviceSns.size() == 0) {
            mflag = 2;
        }
        if (mflag == 0)
            return;
        mnPlayControl.releaseTask();
        // A call while the dialog is showing does not open a second one.
        if (shareDueDlg == null) {
            final int finalMflag = mflag;
            shareDueDlg = new RuleAlertDialog(this).builder().setTitle(getString(R.string.notifyTitle))
                    .setMsg(getString(R.string.tv_share_expired_or_canneled)).setMsgAlignStyle(Gravity.CENTER).setCancelable(false)
                    .setCanceledOnTouchOutside(false).setPositiveButton(getString(R.string.modify_confirm), view -> {
                        if (finalMflag == 1) {
                            onRefresh();
                        } else if (finalMflag == 2)
                            finish();
                    });
        }
        if (!shareDueDlg.isShowing())
            shareDueDlg.show();
    }
    /**
     * Releases the player on a worker thread, then updates the home screen. After a push entry it
     * calls HomeActivity.refresh(0) and resets the push flag, so only one return does this. A
     * missing HomeActivity is started, and an existing one gets refresh(1) when alarms were
     * deleted.
     */
    private void onGoBack() {

        new Thread(()->{
            mnPlayControl.releaseTask();
        }).start();
        if (Constants.isPushClickComing) {
            Constants.isPushClickComing = false;
            if (HomeActivity.getInstance() != null) {
                LogUtil.i(TAG, "MNJni CloudPlay onGoBack ");
                HomeActivity.getInstance().refresh(0);
            }
        }
        if (HomeActivity.getInstance() == null) {
            startActivity(new Intent(this, HomeActivity.class));
        } else if (dataIsChanged) {
            if (HomeActivity.getInstance() != null) {
                LogUtil.i(TAG, "MNJni CloudPlay onGoBack ");
                HomeActivity.getInstance().refresh(1);
            }
        }
        instance = null;
        finish();
    }

    /**
     * Opens the cloud storage purchase page for the selected alarm's device, or with an empty id
     * when no alarm or serial is selected.
     */
    @OnClick(R.id.tv_packg_btn)
    public void onViewClicked() {
        ShopH5Activity.gotoBuyCloudStorage(this, selectAlarm != null && selectAlarm.getDeviceSn() != null ? getDeviceId(selectAlarm.getDeviceSn()) : "");
    }
    /**
     * Request code 8081 schedules a validity refresh 300 ms later through MainHandler.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 8081) {
            mainHandler.sendEmptyMessageDelayed(REFRESH_CLOUD_PAGE_VALITY, 300);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onGetDevServicesListFailed(String errMsg) {

    }

    /**
     * Caches the service list that nullPackgCoverStore reads, and re-evaluates the cover for the
     * current selection.
     */
    @Override
    public void onGetDevServicesListSuc(DevServicesListBean allBean) {
        mDevServiceList = allBean;
        if (selectAlarm != null) {
            setRlNoPackgeLay(selectAlarm);
        }
    }

    /**
     * Shows the no-package cover only when all of these hold: the alarm's device is in the cached
     * list and is not 4G-enabled; the alarm has no video or record URL; its image URL is the
     * literal "/null"; and nullPackgCoverStore finds an expired service. The purchase button
     * inside appears only when the device authority is 0. If any condition fails, the cover is
     * hidden.
     */
    private void setRlNoPackgeLay(AlarmsBean bean) {
        String deviceId = getDeviceId(bean.getDeviceSn());
        if (TextUtils.isEmpty(deviceId)) {
            rlNoPackgeLay.setVisibility(View.GONE);
            return;
        }

        DevicesBean deviceBySn = getDeviceBySn(bean.getDeviceSn());
        if (deviceBySn == null) {
            rlNoPackgeLay.setVisibility(View.GONE);
            return;
        }
        // 非4G设备才走占位图判断
        if (AbilityTools.isFourGEnable(deviceBySn)) {
            rlNoPackgeLay.setVisibility(View.GONE);
            return;
        }

        if (TextUtils.isEmpty(bean.getVideoUrl()) && TextUtils.isEmpty(bean.getRecordUrl()) && "/null".equals(bean.getImageUrl()) && nullPackgCoverStore(deviceId)) {
            rlNoPackgeLay.setVisibility(View.VISIBLE);
            if (deviceBySn.getAuthority() == 0) {
                tvPackgBtn.setVisibility(View.VISIBLE);
            } else {
                tvPackgBtn.setVisibility(View.GONE);
            }
        } else {
            rlNoPackgeLay.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the id of the device with this serial from the cached list, loading the list on
     * first use. It returns null for an empty serial or when nothing matches. A match also
     * initializes the device's encryption password entry from its name and serial, and from
     * whether its encryption field equals 1.
     */
    private String getDeviceId(String devSn) {
        if (TextUtils.isEmpty(devSn))
            return null;
        if (devListBean == null)
            devListBean = DevListSortBean.readSerializableObject();

        if (devListBean != null && devListBean.getDevices() != null && devListBean.getDevices().size() != 0) {
            for (DevicesBean bean : devListBean.getDevices()) {
                if (devSn.equals(bean.getSn())) {
                    // 初始化加密信息
                    EncryptedDeviceManager.getInstance().initDeviceCryptorPassword(bean.getDev_name(), bean.getSn(), bean.getEncryption() == 1);
                    return bean.getId();
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as getDeviceId, but it returns the whole bean and leaves encryption state
     * untouched.
     */
    private DevicesBean getDeviceBySn(String devSn) {
        if (TextUtils.isEmpty(devSn))
            return null;
        if (devListBean == null)
            devListBean = DevListSortBean.readSerializableObject();
        if (devListBean != null && devListBean.getDevices() != null && devListBean.getDevices().size() != 0)
            for (DevicesBean bean : devListBean.getDevices())
                if (devSn.equals(bean.getSn()))
                    return bean;
        return null;
    }

    @Override
    public void onModifyStateFailed(String str) {

    }

    @Override
    public void onModifyStateSuc() {

    }
    @Override
    public void OnAlarmItemSelectClick(AlarmsBean bean, int position) {

    }

    @Override
    public void OnNotAllowedClick() {

    }


    /**
     * Caches the data for setPortraitView. The expired banner shows only when code is 2000,
     * storage_receive_support is 1, storage_received is non-zero and alarm_storage_days is 0 or
     * less. Example: received 1 with 0 days shows the expired text and the pay label. Every other
     * case hides the banner, as onErrorCloudVality does.
     */
    @Override
    public void onSuccCloudVality(CloudValityBean data, int storage_days) {
        mStoragePackageInfo = data;
        LogUtil.i(TAG, "onSuccCloudVality() ==> " + new Gson().toJson(data));
        if (data == null || data.getCode() != 2000 || data.getStorage_receive_support() != 1) {
            rlStorageExpiredLay.setVisibility(View.GONE);
            return;
        }
        // 是否收取云存费
        if (data.getStorage_received() == 0) {
            rlStorageExpiredLay.setVisibility(View.GONE);
        } else if (data.getAlarm_storage_days() <= 0) {
            // 有效期是否大于 0
            rlStorageExpiredLay.setVisibility(View.VISIBLE);
            tvStorageExpired.setText(getString(R.string.tv_cloudstorage_expired));
            btnGotoRecharge.setText(getString(R.string.four_pay));
        } else {
            rlStorageExpiredLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorCloudVality(String msg, int forceClose) {
        rlStorageExpiredLay.setVisibility(View.GONE);
    }

    /**
     * Static, so it holds no implicit reference to the activity. The weak reference lets queued
     * messages for a destroyed screen be dropped.
     */
    private static class MainHandler extends Handler {
        WeakReference<CloudPlayActivity> weakReference;

        public MainHandler(CloudPlayActivity activitys) {
            weakReference = new WeakReference<>(activitys);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are ignored once the activity has been garbage collected.
            if (weakReference != null && weakReference.get() != null) {
                if (msg.what == REFRESH_CLOUD_PAGE_VALITY) {
                    weakReference.get().refreshCloudVality();
                } else if (msg.what == DISMISS_DOWNLOAD_CLOUD_DIALOG) {
                    if (weakReference.get().downCloudDialog != null) {
                        weakReference.get().downCloudDialog.dismiss();
                    }
                }
            }
            super.handleMessage(msg);
        }
    }
}

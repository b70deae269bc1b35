/*
 * Hosts the app's main screen: a bottom navigation bar drives a non-swipeable ViewPager of three
 * fragments (devices, messages, personal), and the activity acts as the hub that other screens and
 * SDK callbacks reach through the static Instance. On creation it routes any push-click extras in
 * the launching Intent to a detail screen, registers a push channel after the privacy agreement,
 * and schedules delayed work on MyHandler such as the update check and the pending-share query.
 * Server and ring events arrive through onServerMSG, OnDevOnline and OnRingCall. They update
 * MnDeviceManager and the fragments, show share or relogin dialogs, or start the ring screen. The
 * update flow runs callbackOnSucc, then the dialog's onUploadOk, a download to a .mapp file, a
 * rename to .apk and installApk. Much state is shared through static Constants flags, so callers
 * must respect the order in which those flags are set and cleared.
 */
package com.dortavio.camera;

import RENVERA.MNJni;
import RENVERA.MNRingProcessor;
import RENVERA.inface.IMNRingFace;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.fastjson.JSONObject;
import com.bottom.avigation.NavigationController;
import com.bottom.avigation.PageNavigationView;
import com.bottom.avigation.dragbubble.DragListener;
import com.bottom.avigation.item.NormalItemView;
import com.bottom.avigation.listener.OnTabItemSelectedListener;
import com.google.gson.Gson;
import com.vallavel.ruler.utils.DateUtils;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.prilalix.okhttp.callback.OnDownloadListener;
import com.prilalix.player.autoplayer.MNLablePlayerManager;
import com.prilalix.player.bean.AblitityDeviceBean;
import com.prilalix.player.tools.AbilitySetListener;
import com.prilalix.player.tools.AbilitySetManager;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.NoTouchViewPager;
import com.torvera.reactlib.utils.RNCacheViewManager;
import com.dortavio.camera.activity.adddev.DevHelpActivity;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotNameBean;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotPresenter;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotPresenterImpl;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotView;
import com.dortavio.camera.activity.alarm.CloudPlayActivity;
import com.dortavio.camera.activity.devconfiguration.BatteryPowerActivity;
import com.dortavio.camera.activity.devconfiguration.DevSetTFActivity;
import com.dortavio.camera.activity.devconfiguration.DurationCloudStrageSettingActivity;
import com.dortavio.camera.activity.enter.login.LoginByOverSeaActivity;
import com.dortavio.camera.activity.enter.login.LoginByPhoneActivity;
import com.dortavio.camera.activity.enter.login.LoginUMPhoneActivity;
import com.dortavio.camera.activity.enter.utils.LoginPageManager;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.activity.homepage.LabelHomeActivity;
import com.dortavio.camera.activity.homepage.LiveNvrPlayActivity;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.activity.homepage.RulerAcrdActivity;
import com.dortavio.camera.activity.homepage.devs.TouchEventManager;
import com.dortavio.camera.activity.msgs.SystemNoticeActivity;
import com.dortavio.camera.activity.personal.TimeVideoActivity;
import com.dortavio.camera.adapter.FragmentPageAdapter;
import com.dortavio.camera.base.AppStatusManager;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmExistStatusBean;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.CoverBean;
import com.dortavio.camera.bean.DevOnlineBean;
import com.dortavio.camera.bean.PresignedVedioBean;
import com.dortavio.camera.bean.PushInfoBean;
import com.dortavio.camera.bean.RingEtsResponse;
import com.dortavio.camera.bean.ServerMsgBean;
import com.dortavio.camera.bean.UpdateAppBean;
import com.dortavio.camera.bean.UserInfoBean;
import com.dortavio.camera.bean.WaitingShareDevBean;
import com.dortavio.camera.dialog.NotificationReminderDialog;
import com.dortavio.camera.dialog.TimeVideoTipsDialog;
import com.dortavio.camera.event.GetCoverPageEvent;
import com.dortavio.camera.event.TimeVideoEvent;
import com.dortavio.camera.fragment.AllCamerasFragment;
import com.dortavio.camera.fragment.IntelligentFragment;
import com.dortavio.camera.fragment.MessagesFragment;
import com.dortavio.camera.fragment.PersonalFragment;
import com.dortavio.camera.modules.ring.RingActivity;
import com.dortavio.camera.presenter.AuthorizeUrlsHelper;
import com.dortavio.camera.presenter.CheckUpdateHelper;
import com.dortavio.camera.presenter.CoverAutoHelper;
import com.dortavio.camera.presenter.FaceGetQuantityHelper;
import com.dortavio.camera.presenter.LoginHelper;
import com.dortavio.camera.presenter.ShareDevReceiveHelper;
import com.dortavio.camera.presenter.ShareWaitingDevHelper;
import com.dortavio.camera.presenter.SignoutHelper;
import com.dortavio.camera.presenter.UserInfoHelper;
import com.dortavio.camera.presenter.cancellogout.CancelLogoutPresenterImpl;
import com.dortavio.camera.presenter.cancellogout.ICancelLogoutView;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.presenter.viewinface.AuthorizeUrlsView;
import com.dortavio.camera.presenter.viewinface.CheckUpdateView;
import com.dortavio.camera.presenter.viewinface.ShareDevReceiveView;
import com.dortavio.camera.presenter.viewinface.ShareWaitingDevView;
import com.dortavio.camera.presenter.viewinface.SignoutView;
import com.dortavio.camera.presenter.viewinface.UserInfoView;
import com.dortavio.camera.push.HuaWeiPushClickManager;
import com.dortavio.camera.push.MyPreferences;
import com.dortavio.camera.tools.CoverPageTools;
import com.dortavio.camera.tools.NotificationTools;
import com.dortavio.camera.tools.SystemHelper;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DeviceBrandUtil;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.MMKVUtil;
import com.dortavio.camera.utils.NotificationUtils;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.SystemLocale;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.widget.PermissionUtil;
import com.dortavio.camera.widget.RuleAlertDialog;
import com.dortavio.camera.widget.UpDateTipDialog;
import com.dortavio.camera.yke.MainYkeActivity;
import com.umeng.message.PushAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeActivity extends AppCompatActivity
        implements CheckUpdateView, UpDateTipDialog.OnUpDateClickListener, IMNRingFace, OnTabItemSelectedListener, DragListener,
        UserInfoView, AuthorizeUrlsView, ShareWaitingDevView, ShareDevReceiveView, SignoutView, ICancelLogoutView, ApHostpotView {
    /**
     * Assigned in onCreate before any code that calls getInstance(), and cleared first thing in
     * onDestroy, so getInstance() returns null outside that window.
     */
    private static HomeActivity Instance;
    private String TAG = HomeActivity.class.getSimpleName();
    NavigationController navigationController;

    /**
     * Index of the tab currently shown. onSelected writes it and dispatchTouchEvent reads it, so
     * vertical-swipe handling applies only while the device tab (0) is visible.
     */
    public static int SHOW_HOME_INDEX = 0;
    private CheckUpdateHelper checkUpdateHelper;
    private UpDateTipDialog upDateTipDialog;
    private UpdateAppBean mUpdateAppBean;
    /**
     * Delayed work is posted here by message code: 10 runs the update check, 1000 opens feedback
     * history, 2000 re-queries pending shares, DELETE_DEVICE_MESSAGE_CODE shows the share-expired
     * dialog, and STOP_LIST_PLAYER releases list players.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Read from the launching Intent in initPushData and consumed once by handler message 1000,
     * which resets it before opening the feedback page.
     */
    private boolean feedback = false;
    NoTouchViewPager viewPager;
    NormalItemView mAlarmItemView;
    private CircleImageView circleImageView;
    /**
     * Two independent sources feed the dot on tab 1: alarm messages here and system messages
     * below. The dot stays visible while either flag is true.
     */
    boolean alarmMsgShow = false;
    boolean sysMsgShow = false;
    private UserInfoHelper userInfoHelper;
    LoadingDialog loadingDialog;
    /**
     * Starts true so that the first onResume initializes the RN cache view manager once; later
     * resumes skip it.
     */
    boolean initedRNCacheView = true;
    boolean isfist = true;
    boolean isFa = true;
    private CoverAutoHelper coverAutoHelper;
    private AuthorizeUrlsHelper authorizeUrlsHelper;
    /**
     * Handler code for the delayed share-expired dialog that onServerMSG posts when no player
     * screen is open to show it.
     */
    private static int DELETE_DEVICE_MESSAGE_CODE = 4000;
    private static int STOP_LIST_PLAYER = 3000;
    private SignoutHelper signoutHelper;
    private CancelLogoutPresenterImpl cancelLogoutPresenter;
    private RuleAlertDialog ruleAlertDialog;
    private ApHostpotPresenter apHostpotPresenter;
    private NotificationReminderDialog reminderDialog;
    private ShareWaitingDevHelper waitingDevHelper;
    private ShareDevReceiveHelper receiveHelper;
    RuleAlertDialog shareDevDlg;
    RuleAlertDialog shareDueDlg;
    /**
     * Set after a downloaded APK is handed to the installer. onResume uses it to offer the install
     * again if the user came back without installing.
     */
    private boolean isDownApkSucc;
    /**
     * True from onResume until onStop, so it tracks whether this screen is started.
     */
    private boolean CurrentActivityTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppStatusManager.getInstance().setAppStatus(2);
        setContentView(R.layout.new_home_activity);
        // Instance must be set before initPushData runs, because the 4G-flow push branch passes
        // HomeActivity.getInstance() to ShopH5Activity.
        Instance = this;
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);

        PageNavigationView tab = (PageNavigationView) findViewById(R.id.tab);
        circleImageView = (CircleImageView) findViewById(R.id.head_image);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        // random() returns 0..9, so values 6 to 9 set APP_BG. That makes it true on 4 of 10
        // launches on average.
        int random = random();
        if (random > 5) {
            Constants.APP_BG = true;
        } else {
            Constants.APP_BG = false;
        }
        // Kept as a field because it is tab index 1. setDragListener(1, …) attaches the drag
        // bubble to it, and onSelected calls restoreLocation on it after the user leaves that tab.
        mAlarmItemView = newItem(R.mipmap.tab_btn_news, R.mipmap.tab_btn_news_pre, getString(R.string.tab_2_context));
        navigationController = tab.custom()
                .addItem(newItem(R.mipmap.tab_btn_equip, R.mipmap.tab_btn_equip_pre, getString(R.string.tab_1_context)))
                .addItem(mAlarmItemView)
                .addItem(newItem(R.mipmap.tab_btn_me, R.mipmap.tab_btn_me_pre, getString(R.string.tab_4_context)))
                .build();
        viewPager = (NoTouchViewPager) findViewById(R.id.viewPager);
        // initFragment() is evaluated as the adapter argument, so the fragments list exists before
        // the next line reads its size.
        viewPager.setAdapter(new FragmentPageAdapter(getSupportFragmentManager(), initFragment()));
        // Keeps all three fragments alive while off screen. refresh(), onServerMSG and onSelected
        // can then call into hidden fragments without them having been destroyed.
        viewPager.setOffscreenPageLimit(fragments.size());
        navigationController.setupWithViewPager(viewPager);
        navigationController.addTabItemSelectedListener(this);
        navigationController.setDragListener(1, this);
        initLinstener();
        userInfoHelper = new UserInfoHelper(this);
        userInfoHelper.getUserInfo();
        waitingDevHelper = new ShareWaitingDevHelper(this);
        initPushType();
        Constants.isChangePassword = false;
        Constants.intExtraForAutoError = 0;
        HuaWeiPushClickManager.getInstance().loginSuccess("homeActivity");
        Constants.enable_autoplay = false;
        Constants.enable_mobile_network_autoplay = false;
        // With notifications enabled, any pending push click is forwarded to its target screen.
        // Otherwise the reminder dialog is shown at most once, because the MMKV flag is written
        // before show() and stays true even if the dialog is dismissed.
        boolean notificationEnabled = NotificationUtils.isNotificationEnabled(this);
        if (notificationEnabled) {
            HuaWeiPushClickManager.getInstance().gotoTargetClass(this);
        } else {
            if (!MMKVUtil.getBoolean("SHOW_NOTIFICATION_TIP", false)) {
                MMKVUtil.putBoolean("SHOW_NOTIFICATION_TIP", true);
                if (reminderDialog == null)
                    reminderDialog = new NotificationReminderDialog(this);

                reminderDialog.show();
            }
        }
        isLogout();
        initPushData();
        LogUtil.d(DevApi.HJZLOG, "到达 首页===》" + System.currentTimeMillis());

        // The extra chooses the first visible tab and defaults to 0. Values not matched below
        // leave the pager on its default page.
        int home_Current_Auto = getIntent().getIntExtra(Constants.Home_Current_Auto, 0);
        LogUtil.d(DevApi.HJZLOG, "到达 首页===home_current_auto::》" + home_Current_Auto);
        if (home_Current_Auto == 0) {
            viewPager.setCurrentItem(0);
            navigationController.setSelect(0);
        } else if (home_Current_Auto == 1) {
            viewPager.setCurrentItem(1);
            navigationController.setSelect(1);
        } else if (home_Current_Auto == 2) {
            viewPager.setCurrentItem(2);
            navigationController.setSelect(2);
        } else if (home_Current_Auto == 3) {
            viewPager.setCurrentItem(3);
            navigationController.setSelect(3);
        }

        // When the login flow reports that the lock was closed, both the gesture-lock and
        // fingerprint flags are turned off and the one-shot flag is reset, so this runs once per
        // such login.
        if (LoginPageManager.isSuccessCloseLock) {
            MMKVUtil.putGlobalBool("isgesturelock_key", false);
            MMKVUtil.putGlobalBool("phoneFingerprint", false);
            LoginPageManager.isSuccessCloseLock = false;
        }
    }

    /**
     * nextInt(10) yields 0 through 9 inclusive.
     */
    int random() {
        Random random = new Random();
        return random.nextInt(10);
    }

    /**
     * Opens the store page for the given package in the Play Store app. setPackage limits the
     * intent to that app, so if it is absent startActivity throws and the exception is only
     * logged.
     */
    public void launchAppDetail(String appPkg) {
        try {
            LogUtil.i(DevApi.HJZLOG, "google play launchAppDetail appPkg:::" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPkg));
            intent.setPackage("com.android.vending");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(DevApi.HJZLOG, "google play launchAppDetail:::" + e.getMessage());
        }
    }

    /**
     * Checks cases in priority order: a ring call first, then a TF-format push carrying a device,
     * then push_info by alarm type and sub-type. Only the first match starts a screen. For
     * example, alarmType "2" with subAlarmType "10" opens DevSetTFActivity, while "2" with a
     * non-zero alarm time and any other sub-type opens nothing.
     */
    private void initPushData() {
        feedback = getIntent().getBooleanExtra("feedback", false);
        PushInfoBean push_info = (PushInfoBean) getIntent().getSerializableExtra("push_info");
        DevicesBean device = (DevicesBean) getIntent().getSerializableExtra("device_info");
        String push_type = getIntent().getStringExtra("push_state");
        boolean playRing = getIntent().getBooleanExtra("play_ring", false);
        LogUtil.i(TAG, "MNJni push_state => " + push_type + " , push_info ==> " + new Gson().toJson(push_info));
        if (playRing) {
            // Loads the device's ability set by serial number, then opens live play marked as
            // coming from the ring screen. A failed lookup opens nothing.
            AbilitySetManager manager = new AbilitySetManager(HomeActivity.this, new AbilitySetListener() {
                @Override
                public void onAbilitySetFinished(boolean b, DevicesBean devicesBean) {
                    Intent intent = new Intent(HomeActivity.this, LivePlayActivity.class);
                    intent.putExtra("device_info", devicesBean);
                    intent.putExtra("FromRingActivity", "yes");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

                @Override
                public void onAbilitySetFailed(AblitityDeviceBean ablitityDeviceBean) {
                }
            });
            manager.abilitySetBySn(device.getSn());
        } else if ("tf_format_push".equals(push_type) && device != null) {
            LogUtil.i(TAG, "== push == DevSetTFActivity.class ==");
            Intent intent = new Intent(HomeActivity.this, DevSetTFActivity.class);
            intent.putExtra("device", device);
            intent.putExtra("push_click", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (push_info != null) {
            LogUtil.i(TAG, "==APP未启动时，点击推送消息 ==" + new Gson().toJson(push_info));
            if ("1000".equals(push_info.getAlarmType())
                    && "1".equals(push_info.getSubAlarmType())) {
                Intent intent = new Intent(HomeActivity.this, DevHelpActivity.class);
                intent.putExtra("push_info", push_info);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if ("1000".equals(push_info.getAlarmType())
                    && "2".equals(push_info.getSubAlarmType())) {
                // 不处理
            } else {
                // Within alarm type "2", sub-types "10" and "11" win first. The "12" battery
                // branch below is reached only when the alarm time is 0, because the preceding
                // branch takes every non-zero time.
                if ("2".equals(push_info.getAlarmType())
                        && ("10".equals(push_info.getSubAlarmType())
                        || "11".equals(push_info.getSubAlarmType()))) {
                    Intent intent = new Intent(HomeActivity.this, DevSetTFActivity.class);
                    intent.putExtra("device", device);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if ("2".equals(push_info.getAlarmType())
                        && push_info.getAlarmTime() != 0) {
                    // 不处理
                } else if ("2".equals(push_info.getAlarmType())
                        && "12".equals(push_info.getSubAlarmType())) {
                    Intent intent = new Intent(HomeActivity.this, BatteryPowerActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("push_info", push_info);
                    startActivity(intent);
                } else if ("1000".equals(push_info.getAlarmType())
                        && "6".equals(push_info.getSubAlarmType())) {
                    Intent intent = new Intent(HomeActivity.this, TimeVideoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if ("1000".equals(push_info.getAlarmType())
                        && "1001".equals(push_info.getSubAlarmType())) {
                    // Passes the static Instance, which onCreate assigned before calling
                    // initPushData.
                    ShopH5Activity.gotoBuy4GFlow(HomeActivity.getInstance(), push_info.getDeviceId());
                } else if ("1000".equals(push_info.getAlarmType())) {
                    // 系统公告
                    if (SystemNoticeActivity.Companion.getInstance() != null
                            && BaseApplication.getInstance().mCropActivityStack.isLastActivity(SystemNoticeActivity.class)) {
                        SystemNoticeActivity.Companion.getInstance().onPushClick(push_info);
                        boolean runningForeground = SystemHelper.isRunningForeground(this);
                        if (!runningForeground) {
                            SystemHelper.setTopApp(this);
                        }
                    } else {
                        Intent intent = new Intent(HomeActivity.this, SystemNoticeActivity.class);
                        intent.putExtra("push_info", push_info);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    // 云回放
                    LogUtil.i(TAG, "云回放推送 不在栈顶 startActivity");
                    Intent intent = new Intent(HomeActivity.this, CloudPlayActivity.class);
                    intent.putExtra("push_info", push_info);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Does nothing until the privacy agreement is accepted. Push type 4 uses the HMS token path.
     * Type 3 registers MiPush only when BaseApplication.shouldInit() allows it. Every other type
     * goes to pushNormal whatever the language, because both language branches call it.
     */
    private void initPushType() {
        boolean hasAgree = MyPreferences.getInstance(HomeActivity.this)
                .hasAgreePrivacyAgreement();

        if (hasAgree) {
            // 华为
            if (DeviceBrandUtil.getPushType(this) == 4) {
                HuaWeiInit();
            } else if (DeviceBrandUtil.getPushType(this) == 3) {
                if (BaseApplication.getInstance().shouldInit()) {
                    MiPushClient.registerPush(HomeActivity.this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
                }
            } else {
                if ("zh_CN".equals(Constants.system_language) || "zh_HK".equals(Constants.system_language)) {// 中文
                    pushNormal();
                } else {
                    pushNormal();
                }
            }
        }
    }

    /**
     * Chooses between starting the Umeng PushAgent and registering through LoginHelper, or
     * registering MiPush, which also depends on shouldInit().
     */
    private void pushNormal() {
        if (!TextUtils.isEmpty("YOUR_UMENG_APP_KEY") && !TextUtils.isEmpty("")) {
            if (MyPreferences.getInstance(HomeActivity.this).hasAgreePrivacyAgreement()) {

                final PushAgent mPushAgent = PushAgent.getInstance(HomeActivity.this);
                mPushAgent.onAppStart();
            }
            LoginHelper.rigisterPush();
        } else {
            if (BaseApplication.getInstance().shouldInit()) {
                MiPushClient.registerPush(HomeActivity.this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            }
        }
    }

    /**
     * The token request runs on the shared thread pool rather than the UI thread. A non-empty
     * token is saved with token_type 4 in push_token_file, where unregister() later reads it back.
     * The turn-on-push result arrives asynchronously and is only logged.
     */
    public void HuaWeiInit() {
        BaseApplication.threadPool.execute(() -> {
            try {
                String appId = "";
                String token = "";
                Log.i(TAG, " === 华为推送 HuaWeiInit === ");
                // getInstance() is read on the worker thread, so it returns null if the activity
                // has been destroyed before the task runs.
                appId = AGConnectServicesConfig.fromContext(HomeActivity.getInstance()).getString("client/app_id");
                Log.i(TAG, "华为推送 get appId:" + appId);
                token = HmsInstanceId.getInstance(HomeActivity.getInstance()).getToken(appId, "HCM");
                // The token value itself is never logged; the log shows a mask or an empty string.
                Log.i(TAG, "华为推送 get token:" + (TextUtils.isEmpty(token) ? "" : "******"));
                if (!TextUtils.isEmpty(token)) {
                    SharedPreferUtils.write("push_token_file", "token", token);
                    SharedPreferUtils.write_int("push_token_file", "token_type", 4);
                    LoginHelper.rigisterPush();
                }

            } catch (ApiException e) {
                Log.e(TAG, "get token failed, " + e);
            }
        });
        HmsMessaging.getInstance(this).turnOnPush().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Log.i(TAG, "HuaWei turnOnPush Complete");
            } else {
                Log.e(TAG, "HuaWei turnOnPush failed: ret=" + task.getException().getMessage());
            }
        });
    }

    public static HomeActivity getInstance() {
        return Instance;
    }

    /**
     * Creates the helper lazily because onResume, handler message 2000 and server action type 1
     * can all call this.
     */
    public void getShareWaitingDev() {
        if (waitingDevHelper == null)
            waitingDevHelper = new ShareWaitingDevHelper(this);
        waitingDevHelper.getShareWaitingDev();
    }

    /**
     * Because every fragment stays alive off screen, this method mirrors visibility by hand. The
     * device fragment is resumed on tab 0 and paused elsewhere. Leaving tab 0 releases all label
     * players, and any non-zero tab also releases video players and cancels a press that is
     * sorting the list.
     */
    @Override
    public void onSelected(int index, int old) {
        LogUtil.i(TAG, "aaaaaaaaa + index : " + index + " + old : " + old);
        SHOW_HOME_INDEX = index;
        // Entering the messages tab stops the device list's auto-scroll and reloads messages and
        // 4G images, so the tab shows fresh data on each visit.
        if (index == 1) {
            if (allFragment != null) {
                allFragment.setStopScoll();
            }
            if (messagesFragment != null) {
                messagesFragment.initLoadDate();
                messagesFragment.refresh4Gimage();
            }
        }

        if (SHOW_HOME_INDEX == 0) {
            if (allFragment != null) {
                allFragment.setRestartScoll();
                allFragment.onResume();
            }
        } else {
            if (allFragment != null) {
                allFragment.onPause();
            }
        }
        if (old == 0) {
            MNLablePlayerManager.getInstance().releaseAllPlayer();
        }

        if (index == 0) {
            MNLablePlayerManager.getInstance().setCameraIsRootView(true);
        } else {
            MNLablePlayerManager.getInstance().setCameraIsRootView(false);
            JZVideoPlayer.releaseAllVideos();
            if (allFragment != null) {
                if (Constants.ON_TOUCH_SORT) {
                    allFragment.cancelPressed();
                    allFragment.onListModelChanged(-1);
                }
            }
        }
        if (old == 1) {
            mAlarmItemView.restoreLocation();
        }

    }

    @Override
    public void onDragFinished() {
        LogUtil.i(TAG, "== = onDragFinished = ==");
    }

    /**
     * Index 1 is the messages tab, matching the order in which items were added in onCreate.
     */
    public void setTabMsgNum(int num) {
        navigationController.setMessageNumber(1, num);
    }

    public void setTabMsgPointShow(boolean show) {
        LogUtil.i(TAG, "显示小圆点。。。。");
        alarmMsgShow = show;
        // Posted to the UI thread because these setters may be called from network callbacks. The
        // dot reflects the OR of both flags, so clearing one source keeps the dot while the other
        // is still set.
        runOnUiThread(() -> navigationController.setHasMessage(1, alarmMsgShow || sysMsgShow));
    }

    public void setTabSysMsgPointShow(boolean show) {
        LogUtil.i(TAG, "显示小圆点。。。。");
        sysMsgShow = show;
        runOnUiThread(() -> navigationController.setHasMessage(1, alarmMsgShow || sysMsgShow));
    }

    /**
     * References are kept so that other screens can reach the fragments through refresh(),
     * getAllFragment() and onServerMSG. They are created in initFragment.
     */
    AllCamerasFragment allFragment;
    MessagesFragment messagesFragment;
    IntelligentFragment intelligentFragment;
    PersonalFragment personalFragment;
    List<Fragment> fragments;

    /**
     * The list order fixes the tab indexes used throughout: 0 devices, 1 messages, 2 personal. It
     * must match the order of the navigation items built in onCreate.
     */
    private List<Fragment> initFragment() {
        fragments = new ArrayList<>();
        allFragment = AllCamerasFragment.newInstance();
        messagesFragment = MessagesFragment.newInstance();
        personalFragment = PersonalFragment.newInstance();
        fragments.add(allFragment);
        fragments.add(messagesFragment);
        fragments.add(personalFragment);
        return fragments;
    }

    /***
     * 0----全部设备页面刷新
     * 1----消息页面刷新
     * 2----个人中心页面刷新
     * 3----个人中心页面刷新
     */
    public void refresh(int tab) {
        if (tab == 0) {
            if (allFragment != null) {
                LogUtil.i(TAG, "MNJni CloudPlay onGoBack  首页去刷新");
                allFragment.onRefresh();
            }
        } else if (tab == 1) {
            if (messagesFragment != null) {
                messagesFragment.onRefresh();
            }
        } else if (tab == 2) {
            if (personalFragment != null) {
                personalFragment.onRefresh();
            }
        } else if (tab == 3) {
            if (personalFragment != null) {
                personalFragment.onRefresh();
            }
        }
    }

    public void refreshDevImage() {
        if (messagesFragment != null) {
            messagesFragment.onDevImageCacheRefresh();
        }
    }

    public AllCamerasFragment getAllFragment() {
        return allFragment;
    }

    public void setRefreshActivated(boolean activated) {
        if (allFragment != null) {
            allFragment.setRefreshActivated(activated);
        }
    }

    /**
     * 生成 NormalItemView
     */
    private NormalItemView newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
        normalItemView.setTextCheckedColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
        return normalItemView;
    }

    /**
     * After a state restore, the native SDK is re-initialized and a Logout then Login runs on a
     * new thread. Login uses the stored user id and token, falling back to Constants.SEVERDOMAIN
     * and Constants.NC for the server and region. Any exception here is printed and swallowed.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);

            if (savedInstanceState != null) {
                MNJni.Init();
                new Thread(() -> {
                    SystemLocale.setFilePath(HomeActivity.this);
                    MNJni.Logout();
                    MNJni.Login(SharedPreferUtils.read("Info_Login", "USER_ID", ""), SharedPreferUtils.read("Info_Login", "idm_token", ""), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The language string is refreshed on every resume so that Constants and the stored copy
        // follow a locale change made while away.
        Constants.system_language = getString(R.string.app_language);
        SharedPreferUtils.write("Info_Login", "system_language", Constants.system_language);
        CurrentActivityTip = true;
        // Re-queried on each resume, so a share invitation received while the app was in the
        // background is offered on return.
        getShareWaitingDev();
        try {
            // After a download, if the server's force version matches the running version, the
            // update is treated as installed. Otherwise the install is offered again. Returning
            // early when the update bean is gone also skips the isfist reset and the RN cache step
            // below.
            if (isDownApkSucc) {
                LogUtil.d(TAG, "HomeActivity onResume isDownApkSucc 111");
                if (mUpdateAppBean == null || mUpdateAppBean.getApp() == null) {
                    return;
                }
                LogUtil.d(TAG, "HomeActivity onResume isDownApkSucc 222");
                String forceVersion = mUpdateAppBean.getApp().getForce_version();
                // The dot is regex-escaped so that "5.1.1" becomes "5-1-1", matching the dashed
                // force_version format. An unescaped "." would replace every character.
                String versionName = "5.1.1".replaceAll("\\.", "-");
                if (versionName.equals(forceVersion)) {
                    isDownApkSucc = false;
                    LogUtil.d(TAG, "HomeActivity onResume isDownApkSucc 3333");
                } else {
                    LogUtil.d(TAG, "HomeActivity onResume isDownApkSucc 4444");
                    isDownApkSucc = false;
                    isHaveApkNeedInstall();
                }
            }
            isfist = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (initedRNCacheView) {
            initedRNCacheView = false;
            RNCacheViewManager.getInstance().init(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        CurrentActivityTip = false;
    }

    @Override
    protected void onDestroy() {
        // Cleared before the rest of teardown so static callers see null rather than a finishing
        // activity.
        Instance = null;
        super.onDestroy();
        LogUtil.i(TAG, "HomeActivity onDestroy");
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
        // Balances the register call in initLinstener. Without it the bus would keep delivering
        // cover events to a dead activity.
        EventBus.getDefault().unregister(this);
        if (notificationTools != null) {
            notificationTools.cacelNotify();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.onDestory();
            loadingDialog = null;
        }

        if (userInfoHelper != null)
            userInfoHelper.onDestory();

        if (coverAutoHelper != null)
            coverAutoHelper.onDestory();

        if (authorizeUrlsHelper != null)
            authorizeUrlsHelper.onDestory();

        if (signoutHelper != null)
            signoutHelper.onDestory();
        // Drops any channel-id to serial-number mappings from cover uploads still in flight.
        CoverPageTools.getInstance().clear();
        BaseApplication.isDown = false;
        ToastUtils.onDestory();
    }

    /**
     * Created in initLinstener and used for the download progress notification, which is cancelled
     * on exit and in onDestroy.
     */
    private NotificationTools notificationTools;
    /**
     * 上次按返回键的时间
     */
    long _lLastBack = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is blocked while an update downloads. Otherwise the first press jumps to tab 0 and
        // starts a 1500 ms window, and a second press inside it exits the app. For example,
        // presses at 1000 and 2200 ms differ by 1200, so the app exits; presses at 1000 and 2600
        // differ by 1600, so the window restarts.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Constants.isUpdateApk) {
                ToastUtils.MyToastCenter(getString(R.string.tv_Downloading_updates));
                return true;
            } else {
                long _now = System.currentTimeMillis();
                if (_now - _lLastBack < 1500) {
                    if (notificationTools != null) {
                        notificationTools.cacelNotify();
                    }
                    BaseApplication.isDown = true;

                    LogUtil.WriteLog("BaseApplication", "", "onKeyDown....AppExit...");
                    BaseApplication.getInstance().mCropActivityStack.AppExitSet();
                } else {
                    navigationController.setSelect(0);
                    _lLastBack = _now;
                    ToastUtils.MyToastCenter(getResources().getString(R.string.quit));
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Order matters here. The EventBus and the ring processor are registered before any cover,
     * online or ring event can arrive, and upDateTipDialog is built before message 10 fires the
     * update check 2000 ms later. Storage support is reset to false and turned on only if
     * getApHostpotNameInfo later reports it.
     */
    private void initLinstener() {
        FaceGetQuantityHelper.getUsableFaceQuantity(null);
        //注册eventbus
        EventBus.getDefault().register(this);
        new Thread(() -> SystemLocale.setFilePath(HomeActivity.this)).start();
        MNRingProcessor.getInstance().register(this);
        checkUpdateHelper = new CheckUpdateHelper(this);
        notificationTools = new NotificationTools(this);
        authorizeUrlsHelper = new AuthorizeUrlsHelper(this);
        upDateTipDialog = new UpDateTipDialog(this).builder().setOnUpDateClickListener(this);
        myHandler.sendEmptyMessageDelayed(10, 2000);
        myHandler.sendEmptyMessageDelayed(1000, 200);
        Constants.ISSUPPORTSTORAGE = false;
        apHostpotPresenter = new ApHostpotPresenterImpl(HomeActivity.this);
        apHostpotPresenter.getApHostpotData("support4GCloudStorage", 1);
    }

    /**
     * Caches the avatar URL in Constants, loads it into the header image, and stores nickname,
     * email and phone under keys prefixed with USER_ID. An empty field leaves the previously
     * stored value in place.
     */
    @Override
    public void onSucc(UserInfoBean response) {
        if (response != null) {
            UserInfoBean.UserBean user = response.getUser();
            if (user != null) {
                Constants.infoImageUrl = user.getAvatar();
                GlideUtil.getInstance().loadHeadView(HomeActivity.this, circleImageView, Constants.infoImageUrl);
                if (!TextUtils.isEmpty(user.getNickname())) {
                    SharedPreferUtils.writeApply("Info_Login", Constants.USER_ID + "nickname", user.getNickname());
                }
                if (!TextUtils.isEmpty(user.getEmail())) {
                    SharedPreferUtils.writeApply("Info_Login", Constants.USER_ID + "email", user.getEmail());
                }
                if (!TextUtils.isEmpty(user.getPhone())) {
                    SharedPreferUtils.writeApply("Info_Login", Constants.USER_ID + "phone", user.getPhone());
                }
            }
        }
    }

    public void refreshUserPushEnable() {
        if (allFragment != null) {
            allFragment.onRefreshPushEnable();
        }
    }

    /**
     * Shows an invitation for the first pending share only, and only when no share dialog is
     * already showing, so repeated queries from onResume do not stack dialogs. The inviter is
     * shown by phone, or by email when the phone is empty. Accept sends 1 and refuse sends 0 to
     * shareReceive.
     */
    @Override
    public void onShareWaitingDevSuc(WaitingShareDevBean response) {
        LogUtil.i(TAG, "onShareWaitingDevSuc response : " + new Gson().toJson(response));
        if (response != null && response.getShare_devices() != null && response.getShare_devices().size() != 0) {
            if (shareDevDlg == null || !shareDevDlg.isShowing()) {
                WaitingShareDevBean.ShareDevicesBean shareDevicesBean = response.getShare_devices().get(0);
                String phone = shareDevicesBean.getDevice_user().getPhone();
                if (TextUtils.isEmpty(phone))
                    phone = shareDevicesBean.getDevice_user().getEmail();
                if (receiveHelper == null) receiveHelper = new ShareDevReceiveHelper(this);

                final String shareSn = shareDevicesBean.getSn();
                LogUtil.i(TAG, "onShareWaitingDevSuc shareSn : " + shareSn);
                String msg = String.format(getString(R.string.tv_sharing_invitation_description), phone);
                RuleAlertDialog ruleAlertDialog = new RuleAlertDialog(this).builder().setCancelable(false)
                        .setTitle(getString(R.string.tv_sharing_invitation)).setMsg(msg).setMsgAlignStyle(Gravity.LEFT)
                        .setPositiveButton(getString(R.string.tv_invitationed), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                receiveHelper.shareReceive(shareSn, 1);
                            }
                        })
                        .setNegativeButton(getString(R.string.tv_refuse), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                receiveHelper.shareReceive(shareSn, 0);
                            }
                        });
                // Kept in a field so the isShowing check above can detect the dialog on the next
                // query.
                shareDevDlg = ruleAlertDialog;
                if (shareDevDlg != null && !shareDevDlg.isShowing())
                    shareDevDlg.show();
            }
        }
    }

    @Override
    public void onShareWaitingDevFailed(String error) {

    }

    /**
     * After an accepted or refused share, the device list is reloaded and pending shares are
     * queried again 800 ms later, so a second invitation appears next.
     */
    @Override
    public void onShareReceiveSuc() {
        LogUtil.i(TAG, "allFragment.onRefresh() ::: onShareReceiveSuc() refresh( 0 )");
        MnDeviceManager.getInstance().onRefresh();
        myHandler.sendEmptyMessageDelayed(2000, 800);
    }

    @Override
    public void onShareReceiveFailed() {
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    /**
     * Handles server messages by action type on the UI thread. 1 queries new shares and 2 handles
     * a cancelled or expired share. 3 and 4 refresh the list. 5, 6 and 8 set the device state to
     * online, offline or sleeping. 7 and 11 force a relogin unless the password flag absorbs them.
     * 12 handles time video and 13 handles revoked third-party authorization.
     */
    public void onServerMSG(ServerMsgBean bean) {
        runOnUiThread(() -> {
            if (bean.getActionType() == 1) {
                LogUtil.WriteLog(TAG, bean.getDeviceSn(), "Someone shared the device for you");
                getShareWaitingDev();
            } else if (bean.getActionType() == 2) {
                LogUtil.WriteLog(TAG, bean.getDeviceSn(), "Master account cancels device sharing or device sharing expires");

                // Suppresses the refresh when this same device was changed within the last 3000
                // ms. For example, with del_dev_time at 10000 ms, a message at 12500 ms is 2500 ms
                // later and is ignored.
                if (bean.getDeviceSn().equals(Constants.changed_dev_sn)) { // 有设备解绑
                    long current_time = System.currentTimeMillis();
                    // 设备3s内收到更改设备信息，则不刷新设备列表。
                    if ((current_time - Constants.del_dev_time) < 3 * 1000) {
                        return;
                    }
                }
                LogUtil.i(TAG, "allFragment.onRefresh() ::: onServerMSG() refresh( 0 )  ActionType = " + bean.getActionType());
                refresh(0);
                // An open player screen for the device reports the expired share itself. Otherwise
                // the home screen shows the dialog after a 2000 ms delay through message 4000.
                if(RulerAcrdActivity.getInstace()!=null){
                    RulerAcrdActivity.getInstace().shareDue(bean.getDeviceSn());
                }else if(LiveNvrPlayActivity.Instance!=null){
                    LiveNvrPlayActivity.Instance.shareDue(bean.getDeviceSn());
                }else if(LivePlayActivity.Instance!=null){
                    LivePlayActivity.Instance.shareDue(bean.getDeviceSn());
                }else if(CloudPlayActivity.getInstance()!=null){
                    CloudPlayActivity.getInstance().shareDue(bean.getDeviceSn());
                } else {
                    myHandler.sendEmptyMessageDelayed(DELETE_DEVICE_MESSAGE_CODE, 2000);
                }
                if (LabelHomeActivity.getInstance() != null) LabelHomeActivity.getInstance().onRefresh();
            } else if (bean.getActionType() == 5) { // 设备上线
                LogUtil.WriteLog(TAG, bean.getDeviceSn(), "onSuccDevListSortData 设备上个线");
                // While a bind is in progress, online notices are ignored so the list is not
                // refreshed mid-bind.
                if (Constants.IS_BIND_SUC) {
                    return;
                }
                LogUtil.i(TAG, "allFragment.onRefresh() ::: MNJni onServerMSG() refresh( 0 )  ActionType = " + bean.getActionType());
                // The second argument follows the same scheme OnDevOnline maps from: 1 online
                // here, 0 offline and 2 sleeping below.
                MnDeviceManager.getInstance().setDeviceOnline(bean.getDeviceSn(), 1);
                if (DurationCloudStrageSettingActivity.Companion.getInstance() != null) {
                    DurationCloudStrageSettingActivity.Companion.getInstance().setDeviceState(bean);
                }

                if (allFragment != null) {// 设备状态改变，刷新首页
                    allFragment.deviceStateChanged();
                }
                // The messages tab refreshes its 4G image only when the device is known and its
                // abilities include 4G.
                if (messagesFragment != null) {
                    DevicesBean deviceBySnOrId = MnDeviceManager.getInstance().getDeviceBySnOrId(bean.getDeviceSn());
                    if (deviceBySnOrId != null) {
                        if (AbilityTools.isFourGEnable(deviceBySnOrId))
                            messagesFragment.refresh4Gimage();
                    }

                }
            } else if (bean.getActionType() == 6) { // 设备下线
                LogUtil.WriteLog(TAG, bean.getDeviceSn(), "MNJni onSuccDevListSortData 设备下个线");

                LogUtil.i(TAG, "allFragment.onRefresh() ::: onServerMSG() refresh( 0 )  ActionType = " + bean.getActionType());
                MnDeviceManager.getInstance().setDeviceOnline(bean.getDeviceSn(), 0);
                MnDeviceManager.getInstance().setOfflineTime(bean.getDeviceSn(), System.currentTimeMillis());

                if (DurationCloudStrageSettingActivity.Companion.getInstance() != null) {
                    DurationCloudStrageSettingActivity.Companion.getInstance().setDeviceState(bean);
                }
                if (allFragment != null) {// 设备状态改变，刷新首页
                    allFragment.deviceStateChanged();
                }
            } else if (bean.getActionType() == 3 || bean.getActionType() == 4) {
                if (Constants.IS_BIND_SUC) {
                    LogUtil.i(TAG, "allFragment.onRefresh() ::: onServerMSG() Constants.IS_BIND_SUC return  ActionType = " + bean.getActionType());
                    return;
                }
                refresh(0);
            } else if (bean.getActionType() == 7) {
                LogUtil.WriteLog(TAG, bean.getDeviceSn(), "Master account to change user password");

                // When the password-changed flag is set, one such message is absorbed and the flag
                // is cleared. Any later one forces relogin.
                if (Constants.isChangePassword) {
                    Constants.isChangePassword = false;
                    return;
                } else {
                    ReToLogin(1);
                }
            } else if (bean.getActionType() == 8) {
                LogUtil.WriteLog(TAG, bean.getDeviceSn(), "MNJni Device wake 设备休眠");

                if (DevApi.lowDevHashMap != null && DevApi.lowDevHashMap.contains(bean.getDeviceSn())) {
                    DevApi.lowDevHashMap.remove(bean.getDeviceSn());
                }
                MnDeviceManager.getInstance().setDeviceOnline(bean.getDeviceSn(), 2);
                if (DurationCloudStrageSettingActivity.Companion.getInstance() != null) {
                    DurationCloudStrageSettingActivity.Companion.getInstance().setDeviceState(bean);
                }
                if (allFragment != null) {// 设备状态改变，刷新首页
                    allFragment.deviceStateChanged();
                }
            } else if (bean.getActionType() == 11) {
                if (Constants.isChangePassword) {
                    Constants.isChangePassword = false;
                    return;
                } else {
                    ReToLogin(2);
                }
            } else if (bean.getActionType() == 12) {
                // State 1 shows the tips dialog over the top activity, or over this one when the
                // top is MainActivity or unknown. The event is posted for every state.
                if (bean.getData().getState() == 1) {
                    try {
                        try {
                            Activity lastActivity = BaseApplication.getInstance().mCropActivityStack.getLastActivity();
                            if (lastActivity != null && !lastActivity.getClass().getName().equals(MainActivity.class.getName()))
                                context = lastActivity;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The context field keeps its previous value when the top activity is
                            // MainActivity, and it falls back to this activity only when it is
                            // still null.
                            if (context == null) context = HomeActivity.this;
                        }
                        new TimeVideoTipsDialog(context).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                EventBus.getDefault().post(new TimeVideoEvent(bean));
            }else if (bean.getActionType() == 13) { //第三方账号打通，取消授权
                ServerMsgBean.DataBean data = bean.getData();
                if (data != null) {
                    List<String> access_token = data.getAccess_token();
                    if (access_token != null && access_token.size() > 0) {
                        // Forces relogin only when this client's own access token appears in the
                        // revoked list.
                        if (access_token.contains(Constants.access_token)) {
                            ReToLogin(13);
                        }
                    }
                }
            }
        });
    }

    /**
     * The dialog is hosted on the top activity unless that is MainActivity or missing, in which
     * case this activity hosts it. It is built on first use and then reused, so later calls show
     * the same instance. Any failure to show it is logged.
     */
    public void shareDue(String SN) {
        LogUtil.i(TAG, "onShareWaitingDevSuc() ：shareDueDlg.show（）");
        Activity lastActivity;
        try {
            lastActivity = BaseApplication.getInstance().mCropActivityStack.getLastActivity();
            if (lastActivity != null && lastActivity.getClass().getName().equals(MainActivity.class.getName()))
                lastActivity = null;
            if (lastActivity == null) lastActivity = HomeActivity.this;
        } catch (Exception e) {
            e.printStackTrace();
            lastActivity = HomeActivity.this;
        }
        try {
            LogUtil.i(TAG, "onShareWaitingDevSuc() ：shareDueDlg.show（）context 2: " + lastActivity);
            if (shareDueDlg == null) {
                shareDueDlg = new RuleAlertDialog(lastActivity).builder().setTitle(getString(R.string.notifyTitle)).setMsg(getString(R.string.tv_share_expired_or_canneled))
                        .setMsgAlignStyle(Gravity.CENTER).setCancelable(false).setCanceledOnTouchOutside(false)
                        .setPositiveButton(getString(R.string.modify_confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });

            }
            shareDueDlg.show();
        } catch (Exception e) {
            LogUtil.i(TAG, "onShareWaitingDevSuc() ：shareDueDlg.show（） " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Shows a relogin prompt that cannot be cancelled by an outside touch or by back, since the
     * key listener consumes KEYCODE_BACK. Tip 2 uses the account-cancelled text, 13 the
     * authorization-removed text, and any other value the password-changed text.
     */
    public void ReToLogin(int tip) {
        try {
            try {
                Activity lastActivity = BaseApplication.getInstance().mCropActivityStack.getLastActivity();
                if (lastActivity != null && !lastActivity.getClass().getName().equals(MainActivity.class.getName()))
                    context = lastActivity;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (context == null) context = HomeActivity.this;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(getString(R.string.tip_tips));
            if (tip == 2) { //账号注销
                builder.setMessage(getString(R.string.account_quit_tip));
            } else if (tip == 13) {
                builder.setMessage(getString(R.string.uuid_remove));
            } else {
                builder.setMessage(getString(R.string.app_pwd_tipchange));
            }
            builder.setNegativeButton(getString(R.string.app_pwd_exit), (dialog, which) -> {
                // The 8-unit timeout falls back to initGoLogin. The normal path is SDK logout,
                // then push unregistration, then signout, and finally the login page.
                loadingDialog = new LoadingDialog(context);
                loadingDialog.show();
                loadingDialog.setTimeOut(8);
                loadingDialog.setReqTimeOutLintener(() -> initGoLogin());
                new SdkLogin().SdkLogout(new SdkLogin.OnSdkLogoutListener() {
                    @Override
                    public void onSdklogoutSuc() {
                        runOnUiThread(() -> unregister());
                    }
                });
            });
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onGetVideoErr(String error) {

    }

    @Override
    public void onInfoError(String error) {

    }

    @Override
    public void onLongClick(int index) {

    }

    @Override
    public void onRepeat(int index) {

    }

    @Override
    public void onSuccessCancelLogout(BaseBean bean) {
        // Code 2000 means the pending account deletion was cancelled. Resetting LOGOUTTIME to 0
        // stops isLogout from prompting again.
        if (bean != null) {
            try {
                if (bean.getCode() == 2000) {
                    ToastUtils.MyToastCenter(getString(R.string.cancel_ok));
                    Constants.LOGOUTTIME = 0;
                } else {
                    LogUtil.d(TAG, "onSuccessCancelLogout" + bean.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onErrorCancelLogout(String error) {

    }

    @Override
    public void getApHostpotNameInfo(ApHostpotNameBean response) {
        try {
            if (response != null) {
                if (response.getCode() == 2000) {
                    ApHostpotNameBean.GeneralConfigBean generalConfig = response.getGeneral_config();
                    if (generalConfig != null) {
                        String confValue = generalConfig.getConf_value();
                        if ("1".equals(confValue)) {
                            Constants.ISSUPPORTSTORAGE = true;
                        }
                    }
                }
            }
            LogUtil.i(TAG, "getApHostpotNameInfo() => " + new Gson().toJson(response) + " ,  Constants.ISSUPPORTSTORAGE => " + Constants.ISSUPPORTSTORAGE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callbackOnSucc(UpdateAppBean updateAppBean) {
        if (updateAppBean == null || updateAppBean.getApp() == null) {
            return;
        }
        if (updateAppBean.getApp().getForce_upgrade() == 1) {
            LogUtil.i(TAG, "强制升级");
            this.mUpdateAppBean = updateAppBean;
            boolean isInstall = isHaveApkNeedInstall();
            if (isInstall) {
                return;
            }
            upDateTipDialog.setVersionName(updateAppBean.getApp().getForce_version());
            upDateTipDialog.setLogInfo(updateAppBean.getApp().getDesc());
            upDateTipDialog.show();
            upDateTipDialog.setCancelGone();
        } else if (updateAppBean.getApp().getForce_upgrade() == 0) {
            if (updateAppBean.getApp().getUpgrade_prompt() == 0) {
                LogUtil.i(TAG, "不主动提示");
            } else if (updateAppBean.getApp().getUpgrade_prompt() == 1) {
                LogUtil.d(TAG, "updateAppBean.getApp().getForce_version()==>" + updateAppBean.getApp().getForce_version());
                LogUtil.i(TAG, "每次提示");
                this.mUpdateAppBean = updateAppBean;
                boolean isInstall = isHaveApkNeedInstall();
                if (isInstall) {
                    return;
                }
                upDateTipDialog.setVersionName(updateAppBean.getApp().getForce_version());
                upDateTipDialog.setLogInfo(updateAppBean.getApp().getDesc());
                upDateTipDialog.show();
            } else if (updateAppBean.getApp().getUpgrade_prompt() == 2) {
                LogUtil.i(TAG, "主动提示一次");
                String appVersion = SharedPreferUtils.read("UpDateFileTip", "appVersion", "NO");
                LogUtil.i(TAG, appVersion);
                this.mUpdateAppBean = updateAppBean;
                boolean isInstall = isHaveApkNeedInstall();
                if (isInstall) {
                    return;
                }
                // "YES" is written by onCancel in prompt mode 2, so a user who dismissed the
                // prompt is not asked again.
                if ("YES".equals(appVersion)) {
                    LogUtil.i(TAG, "被忽略了，首页不提示");
                } else {
                    LogUtil.i(TAG, "没有取消忽略，提示");
                    upDateTipDialog.setVersionName(updateAppBean.getApp().getForce_version());
                    upDateTipDialog.setLogInfo(updateAppBean.getApp().getDesc());
                    upDateTipDialog.show();
                }

            }
        }
    }

    /**
     * The download writes to a .mapp file and renames it to .apk only on success, so a leftover
     * .mapp is a partial download and is deleted. An existing .apk is complete and is installed
     * directly. For example, force_version "5-2-0" maps to the update dir plus app name plus
     * "5-2-0.apk". Requires mUpdateAppBean to be set.
     */
    private boolean isHaveApkNeedInstall() {
        File mappFile = new File(LocalStorageUtils.getUpdateApkDir() + getString(R.string.app_mn_name) + mUpdateAppBean.getApp().getForce_version() + ".mapp");
        final File apkFile = new File(LocalStorageUtils.getUpdateApkDir() + getString(R.string.app_mn_name) + mUpdateAppBean.getApp().getForce_version() + ".apk");
        if (mappFile.exists()) {
            LogUtil.i(TAG, "mappFile.exists() 删除mapp");
            FileUtil.deleteFile(mappFile.getPath());
        }
        if (apkFile.exists()) {
            ToastUtils.MyToastCenter("新版本安装");
            LogUtil.i(TAG, "apkFile.exists() 直接升级APP");
            installApk(apkFile);
            Constants.isUpdateApk = false;
            return true;
        }
        return false;
    }

    @Override
    public void callbackError(String error) {
        // Clearing the bean makes onCancel, onUploadOk and the onResume install check do nothing.
        mUpdateAppBean = null;
    }


    @Override
    public void onCancel() {
        if (mUpdateAppBean != null && mUpdateAppBean.getApp() != null) {
            if (mUpdateAppBean.getApp().getUpgrade_prompt() == 2) {
                SharedPreferUtils.write("UpDateFileTip", "appVersion", "YES");
            }
        }
    }

    @Override
    public void onUploadOk() {

        // Sets isUpdateApk so the back key is blocked during the download, and reuses a complete
        // .apk if one exists. Otherwise it downloads to the .mapp file with a progress
        // notification. Success renames, installs and marks isDownApkSucc for onResume; failure
        // only clears the flag and the notification.
        if (mUpdateAppBean != null && mUpdateAppBean.getApp() != null) {
            ToastUtils.MyToastCenter(getString(R.string.downloading_background));
            Constants.isUpdateApk = true;
            final File mappFile = new File(LocalStorageUtils.getUpdateApkDir() + getString(R.string.app_mn_name) + mUpdateAppBean.getApp().getForce_version() + ".mapp");
            final File apkFile = new File(LocalStorageUtils.getUpdateApkDir() + getString(R.string.app_mn_name) + mUpdateAppBean.getApp().getForce_version() + ".apk");
            if (mappFile.exists()) {
                LogUtil.i(TAG, "mappFile.exists() 删除mapp");
                FileUtil.deleteFile(mappFile.getPath());
            }
            if (apkFile.exists()) {
                LogUtil.i(TAG, "apkFile.exists() 直接升级APP");
                installApk(apkFile);
                Constants.isUpdateApk = false;

                return;
            }
            notificationTools.showSysProgressNotify(getString(R.string.ready_to_download), 0);
            OkHttpUtils.getInstance().download(mUpdateAppBean.getApp().getUrl(), mappFile, new OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    notificationTools.cacelNotify();
                    file.renameTo(apkFile);
                    installApk(apkFile);
                    Constants.isUpdateApk = false;
                    isDownApkSucc = true;
                    LogUtil.i(TAG, "onDownloadSuccess");

                }

                @Override
                public void onDownloading(int progress) {
                    notificationTools.showSysProgressNotify(getString(R.string.st_download_data2), progress);
                    LogUtil.i(TAG, progress);

                }

                @Override
                public void onDownloadFailed(String mesage) {
                    notificationTools.cacelNotify();
                    Constants.isUpdateApk = false;
                    LogUtil.i(TAG, "onDownloadFailed");
                }
            });
        }
    }

    /**
     * Shared host for dialogs built in ReToLogin and for the type-12 tips dialog; it is null until
     * one of them first runs.
     */
    Context context = null;

    /**
     * From Android N on, the installer needs a content URI from FileProvider with a read grant.
     * Earlier versions accept a file URI. The authority string must match the provider declared
     * for the app.
     */
    private void installApk(File apk) {
        if (!apk.exists()) {
            return;
        }
        //清理所有登录信息
        SharedPreferences isFist = BaseApplication.getInstance().getSharedPreferences("Info_Login", Context.MODE_PRIVATE);
        isFist.edit().clear();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//7.0以上添加一句话
            data = FileProvider.getUriForFile(getApplicationContext(), "com.dortavio.camera.fileprovider", apk);
        } else {
            data = Uri.fromFile(apk);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Converts an ETS online notice into a ServerMsgBean so it follows the same path as server
     * messages: online 1 becomes action 5, 2 becomes 8, and any other value becomes 6. For
     * example, online 2 marks the device as sleeping. Nothing happens before the device fragment
     * exists.
     */
    @Override
    public void OnDevOnline(String json, int type) {

        LogUtil.i(TAG, "=== OnDevOnline 唤醒上线 ETS ===" + json);
        runOnUiThread(() -> {
            try {
                Gson gson = new Gson();
                DevOnlineBean response = gson.fromJson(json, DevOnlineBean.class);
                if (response != null) {
                    if (allFragment != null) {
                        ServerMsgBean bean = new ServerMsgBean();
                        bean.setDeviceSn(response.getDeviceSn());
                        if (response.getOnline() == 1) { // 上线
                            bean.setActionType(5);
                        } else if (response.getOnline() == 2) { // 唤醒
                            bean.setActionType(8);
                        } else {
                            bean.setActionType(6);
                        }
                        onServerMSG(bean);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    @Override
    public void OnRingCall(String json, int type) {
        LogUtil.i(TAG, "=== 门铃呼叫 ETS ===" + json);
        // A substring check for the three keys runs before the JSON is parsed, so other ring
        // payloads are skipped without parsing.
        if (json.contains("alarmId") && json.contains("alarmTime") && json.contains("deviceSn")) {
            Gson gson = new Gson();
            RingEtsResponse ringEtsResponse = gson.fromJson(json, RingEtsResponse.class);
            if (ringEtsResponse.getType() == 1) {
                PushInfoBean bean = new PushInfoBean();
                bean.setTitle("");
                bean.setContent("");
                bean.setDeviceType("2");
                bean.setDeviceSn(ringEtsResponse.getDeviceSn());
                bean.setAlarmId(ringEtsResponse.getAlarmId());
                bean.setAlarmTime(ringEtsResponse.getAlarmTime());
                // Started from the application context, which requires FLAG_ACTIVITY_NEW_TASK.
                // Excluding it from recents keeps the ring screen out of the task switcher.
                Intent intent = new Intent(getApplicationContext(), RingActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("description", "");
                intent.putExtra("customContentString", new Gson().toJson(bean));
                intent.putExtra("alarmTime", ringEtsResponse.getAlarmTime());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                getApplicationContext().startActivity(intent);
            }
        }

    }

    public void onAlarmExistByStatusSuc(AlarmExistStatusBean bean) {
        LogUtil.i(TAG, "===== 获取是否有未读信息返回信息 ===== Unread : " + bean.getUnreadAlarmExist());
        // A value of 1 turns on the alarm part of the messages dot, and any other value turns it
        // off. The system-notice part is left as it is.
        if (bean.getUnreadAlarmExist() == 1) {
            setTabMsgPointShow(true);
        } else {
            setTabMsgPointShow(false);
        }
    }

    /***
     * 抓取设备封面，并为封面地址获取上传授权
     * @param message 封面事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCoverPageEventBus(GetCoverPageEvent message) {
        // The native capture runs on its own thread because it blocks. The main image and each
        // channel image get a fresh id from CoverPageTools, mapped to the device channel (0 for
        // the main image) and serial number, before authorization is requested. onGetVideoSuc
        // later resolves the id through that mapping. Missing URLs or "null" URLs are skipped, and
        // parse failures are only logged.
        LogUtil.i(TAG, "==== 设置设备封页  MNJni.SdkCapturePicture===");
        new Thread(() -> {
            String response = MNJni.SdkCapturePicture(message.getSn());
            LogUtil.i(TAG, "设置设备封页 封页信息 :" + response);
            if (TextUtils.isEmpty(response)) return;
            try {
                Gson gson = new Gson();
                CoverBean bean = gson.fromJson(response, CoverBean.class);
                if (bean == null) return;
                String authorizeSn = bean.getDeviceSn();
                int channelId = CoverPageTools.getId();
                String imgUrl = bean.getImgUrl();
                if (!TextUtils.isEmpty(imgUrl) && !"null".equals(imgUrl) && !imgUrl.contains("null")) {
                    LogUtil.i(TAG, "设置设备封页 获取授权 authorizeSn :" + authorizeSn + " , mChannelId :" + 0);
                    CoverPageTools.getInstance().add(channelId, 0, authorizeSn);
                    authorizeUrlsHelper.getAuthorize(imgUrl, channelId);
                }
                List<CoverBean.ImgUrlsBean> list = bean.getImgUrls();
                if (list == null || list.size() == 0) return;
                for (CoverBean.ImgUrlsBean item : list) {
                    if (!TextUtils.isEmpty(item.getUrl()) && !"null".equals(item.getUrl())) {
                        channelId = CoverPageTools.getId();
                        LogUtil.i(TAG, "设置设备封页 获取授权 authorizeSn :" + authorizeSn + " , mChannelId :" + item.getChannel());
                        CoverPageTools.getInstance().add(channelId, item.getChannel(), authorizeSn);
                        authorizeUrlsHelper.getAuthorize(item.getUrl(), channelId);
                    }
                }
            } catch (Exception e) {
                LogUtil.i(TAG,"null:"+ Constants.sn+":333333:"+response);
            }

        }).start();
    }

    @Override
    public void onGetVideoSuc(PresignedVedioBean response, int channelId) {
        // Only the first presigned URL is used. An empty list or URL means no upload.
        if (response.getUrls() == null || response.getUrls().size() == 0) return;
        PresignedVedioBean.UrlsBean urlsBean = response.getUrls().get(0);
        String presignedurl = urlsBean.getPresignedurl();
        if (TextUtils.isEmpty(presignedurl)) return;
        if (coverAutoHelper == null)
            coverAutoHelper = new CoverAutoHelper();
        // The request id is turned back into the device channel and serial number registered in
        // onGetCoverPageEventBus.
        int mChannelId = CoverPageTools.getInstance().getChannelId(channelId);
        String authorizeSn = CoverPageTools.getInstance().getSn(channelId);
        LogUtil.i(TAG, "设置设备封页 上传封页 :" + authorizeSn + " , mChannelId :" + mChannelId);
        coverAutoHelper.sentPictoSever(authorizeSn, presignedurl, mChannelId);

    }

    /**
     * Sends the push token, access token and unique device id to the unregister endpoint, then
     * signs out whether the call succeeds or fails, so logout is never held up by the network. The
     * signout callbacks both lead to initGoLogin.
     */
    public void unregister() {
        signoutHelper = new SignoutHelper(this);
        String push_token = SharedPreferUtils.read("push_token_file", "token", "");
        JSONObject data = new JSONObject();
        data.put("app_key", "YOUR_APP_KEY");
        data.put("app_secret", "YOUR_APP_SECRET");
        data.put("access_token", Constants.access_token);
        data.put("push_token", push_token);
        data.put("unique_id", Utils.getUniqueDeviceID());

        OkHttpUtils
                .postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.HOST + "/api/v1/push/unregister")
                .content(data.toJSONString())
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (signoutHelper != null)
                            signoutHelper.sinout();
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (signoutHelper != null)
                            signoutHelper.sinout();
                    }
                });
    }

    @Override
    public void onSignSucc(BaseBean baseBean) {
        initGoLogin();
    }

    @Override
    public void onSignError(String error) {
        initGoLogin();
    }

    /**
     * Closes every activity in the stack and opens the login page for the stored region code, with
     * the "relogin" marker, before finishing this activity.
     */
    private void initGoLogin() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        BaseApplication.getInstance().mCropActivityStack.finishAllActivity();
        Intent intent = LoginPageManager.goLoinPage(SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC), HomeActivity.this, 3);
        intent.putExtra("netispoor", "relogin");
        startActivity(intent);
        BaseApplication.isDown = true;
        finish();
    }


    /**
     * When an account deletion is pending (LOGOUTTIME above 0), a dialog with its date is shown.
     * One button asks the presenter to cancel the deletion, answered by onSuccessCancelLogout. The
     * other logs out, clears the saved credentials and goes to login. isFastClick drops repeated
     * taps.
     */
    private void isLogout() {
        if (Constants.LOGOUTTIME > 0L) {
            cancelLogoutPresenter = new CancelLogoutPresenterImpl(this);
            ruleAlertDialog = new RuleAlertDialog(this).builder()
                    .setCanceledOnTouchOutside(false)
                    .setTitle(getString(R.string.notifyTitle))
                    .setMsg(getString(R.string.cancel_j) + DateUtils.getDateTime(Constants.LOGOUTTIME) + getString(R.string.cancel_unbinded) + getString(R.string.cancel_u))
                    .setMsgAlignStyle(Gravity.CENTER_HORIZONTAL).setNegativeButton(getString(R.string.cancel_go), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClick()) {
                                return;
                            }
                            if (cancelLogoutPresenter != null) {
                                cancelLogoutPresenter.getCancelStateAction();
                            }

                        }
                    }).setPositiveButton(getString(R.string.cancel_c), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClick()) {
                                return;
                            }
                            ToastUtils.MyToastCenter(getString(R.string.cancel_out));
                            // Only shows a spinner if one was created earlier, for example by
                            // ReToLogin; none is created here.
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            new SdkLogin().SdkLogout(new SdkLogin.OnSdkLogoutListener() {
                                @Override
                                public void onSdklogoutSuc() {
                                    // The logout callback may arrive after the activity is gone;
                                    // it then does no UI work. commit() writes the cleared
                                    // credentials synchronously before the login page opens.
                                    if (isDestroyed()) return;
                                    runOnUiThread(() -> {
                                        SharedPreferences.Editor editor = SharedPreferUtils.getEditor("Info_Login");
                                        editor.putString("user0", "");
                                        editor.putString("pwd0", "");
                                        editor.putString("refresh_code", "");
                                        editor.putString("refresh_id", "");
                                        editor.commit();
                                        initGoLogin();
                                    });

                                }
                            });

                        }
                    });
            ruleAlertDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Only the first result is checked. A denial opens a dialog offering the app's
            // permission settings, and an empty result array shows nothing.
            if (grantResults.length != 0 && grantResults[0] != (PackageManager.PERMISSION_GRANTED)) {
                new RuleAlertDialog(this).builder().setCancelable(false)
                        .setTitle(getString(com.dortavio.camera.R.string.tv_access_request)).setMsg(PermissionUtil.convertPermissionsMsg(this, permissions))
                        .setMsgAlignStyle(Gravity.LEFT)
                        .setPositiveButton(getString(R.string.go_to_settings), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogUtil.i(TAG, "去此应用的应用信息界面");
                                PermissionUtil.toPermissionSetting(HomeActivity.this);
                            }
                        }).setNegativeButton(getString(R.string.next_time_say), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Finishes any login screens left in the stack beneath the home screen, so back cannot
        // return to them.
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginByPhoneActivity.class.getName());
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginByOverSeaActivity.class.getName());
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginUMPhoneActivity.class.getName());
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(MainYkeActivity.class.getName());
        if (allFragment != null) {
            allFragment.onPause();
        }
    }

    /**
     * Resets all bind-progress flags. IS_BIND_SUC is what makes onServerMSG ignore online and
     * list-change notices during a bind.
     */
    public static void restoreBindData() {
        Constants.IS_BIND_SUC = false;
        Constants.IS_BIND_SHARE = false;
        Constants.IS_SORT_SUC = false;
        Constants.IS_BIND_SN = null;
    }

    //记录触摸起点，竖向滑动时禁止首页 ViewPager 横向滑动
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (allFragment != null) {
            allFragment.mousePressed(ev);
        }
        TouchEventManager.getInstance().setTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();//触摸起点X坐标
            startY = ev.getY();//触摸起点Y坐标
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float x = ev.getX();
            float y = ev.getY();
            if (Math.abs(x - startX) < Math.abs(y - startY)) {
                if (SHOW_HOME_INDEX == 0) {
                    if (allFragment != null) {
                        allFragment.setViewPagerInputEnabled(false);
                    }
                }

            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startX = 0;
            startY = 0;

            if (SHOW_HOME_INDEX == 0 ) {
                if (allFragment != null) {
                    allFragment.setViewPagerInputEnabled(true);
                }
            }
            if(Constants.ON_TOUCH_SORT){
                Constants.ON_TOUCH_SORT = false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    float startX = 0;//触摸事件的开始X坐标
    float startY = 0;//触摸事件的开始Y坐标

    /**
     * Static and holding only a weak reference, so delayed messages do not keep a destroyed
     * activity alive. Each branch checks the reference again before use.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<HomeActivity> mActivity;

        public MyHandler(HomeActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() != null) {
                if (msg.what == 10) {
                    if (mActivity.get() != null && mActivity.get().checkUpdateHelper != null)
                        mActivity.get().checkUpdateHelper.checkUpdate("5.1.1");
                } else if (msg.what == 1000) {
                    if (mActivity.get().feedback) {
                        mActivity.get().feedback = false;
                        ShopH5Activity.gotoFeedbackHistory(mActivity.get());
                    }
                } else if (msg.what == 2000) {
                    if (mActivity.get() != null) mActivity.get().getShareWaitingDev();
                } else if (msg.what == DELETE_DEVICE_MESSAGE_CODE) {
                    // The dialog is skipped when the user unbound the device themselves. The flag
                    // is cleared after every such message, so each suppression covers one message.
                    if (mActivity.get() != null && !Constants.INITIATIVE_UNBOUND_DEVICE) {
                        mActivity.get().shareDue("");
                    }
                    Constants.INITIATIVE_UNBOUND_DEVICE = false;
                } else if (msg.what == STOP_LIST_PLAYER) {
                    if (mActivity.get() != null) {
                        MNLablePlayerManager.getInstance().releaseAllPlayer();
                    }
                }
            }

        }
    }

}

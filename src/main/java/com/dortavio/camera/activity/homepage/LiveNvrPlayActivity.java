/*
 * Shows live video from a multi-channel device as ViewPager pages of up to four channels each. It
 * routes the toolbar, PTZ rocker, preset, alarm and tab actions to the PrilaLixPlayControl of
 * whichever channel the current page last reported through onChannelChanned. onCreate reads the
 * device from the intent, starts a link on a background pool, builds the pages and then wires the
 * listeners. The inner LPlayControlLinstener turns play-control callbacks into "on"/"off" view
 * tags, which other handlers read as button state. Flags set around navigation and permission
 * requests decide whether onPause and onResume pause, resume or restart the stream.
 */
package com.dortavio.camera.activity.homepage;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNEtsTunnelFace;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.dev.config.DevSetInterface;
import com.dev.config.TFStorageManager;
import com.dev.config.bean.TFStateBean;
import com.dev.config.bean.TFStateConfigBean;
import com.google.gson.Gson;
import com.kongqw.rockerlibrary.view.RockerView;
import com.prilalix.player.MNPlayControlLinstener;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.NvrPlayView;
import com.prilalix.views.NvrViewPager;
import com.prilalix.views.PerLocalModifyWindow;
import com.prilalix.views.StreamCodeSwitchPopWindow;
import com.prilalix.views.Tab_AlarmControlView;
import com.prilalix.views.Tab_LocationView;
import com.prilalix.views.Tab_ZTPControlView;
import com.prilalix.views.WifiDialog;
import com.torvera.reactlib.ReactMainSettingsActivity;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.DevSetTFActivity;
import com.dortavio.camera.activity.personal.AlbumActivity;
import com.dortavio.camera.adapter.AlarmsFrgAdapter;
import com.dortavio.camera.adapter.NvrLivePlayFAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.bean.NvrIpcStateBean;
import com.dortavio.camera.bean.PrePositionBean;
import com.dortavio.camera.bean.PrePositionDelBean;
import com.dortavio.camera.bean.PrePositionGetBean;
import com.dortavio.camera.bean.PtzBaseBean;
import com.dortavio.camera.bean.WifiSignBean;
import com.dortavio.camera.event.GetCoverPageEvent;
import com.dortavio.camera.fragment.NvrLivePlayFragment;
import com.dortavio.camera.presenter.AlarmModifyStateHelper;
import com.dortavio.camera.presenter.ShakingPrePositionDelHelper;
import com.dortavio.camera.presenter.ShakingPrePositionListHelper;
import com.dortavio.camera.presenter.ShareWatchTimeHelper;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionDelView;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionListView;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.tools.ConfigManager;
import com.dortavio.camera.tools.GlobalSignalManager;
import com.dortavio.camera.utils.ClickEventFrequency;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.TFCardUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.VibratorUtil;
import com.dortavio.camera.widget.PermissionUtil;
import com.dortavio.camera.widget.RuleAlertDialog;
import com.dortavio.camera.widget.media.PlayCloudAlarmDlg;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveNvrPlayActivity extends AppCompatActivity implements ShakingPrePositionDelView,
        ShakingPrePositionListView, DevSetInterface.TFStorageCallBack, IMNEtsTunnelFace, NvrPlayView.OnChannelChangedListener {
    private String TAG = LiveNvrPlayActivity.class.getSimpleName();
    /**
     * Static, so it is shared by every instance. onCreate resets it to false, while goBack and
     * shareDueFinish set it to true just before finishing. onPause reads it so it does not pause a
     * page that is already being torn down.
     */
    public static boolean isDestory = false;

    @BindView(R.id.activity_fun_real_player)
    LinearLayout activityFunRealPlayer;
    @BindView(R.id.live_title_rl)
    RelativeLayout liveTitleRl;

    @BindView(R.id.btn_back_video)
    ImageView btnBackVideo;
    @BindView(R.id.tv_back_video_live)
    TextView tvBackVideoLive;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.live_set)
    ImageView liveSet;

    @BindView(R.id.btnCot)
    ImageView btnCot;
    @BindView(R.id.btn_phone)
    ImageView btnPhone;
    @BindView(R.id.btnVoice)
    ImageView btnVoice;
    @BindView(R.id.btnVideoTape)
    ImageView btnVideoTape;
    @BindView(R.id.iv_switch_stream)
    ImageView ivSwitchStream;
    @BindView(R.id.tv_hold_and_talk)
    ImageView tvHoldAndTalk;

    @BindView(R.id.tv_tab_ptz)
    TextView tvTabPtz;
    @BindView(R.id.tv_tab_location)
    TextView tvTabLocation;
    @BindView(R.id.tv_tab_live_news)
    TextView tvTabLiveNews;
    @BindView(R.id.tv_tab_live_callback)
    TextView tvTabLiveCallback;
    @BindView(R.id.tv_tab_live_smart)
    TextView tvTabLiveSmart;

    @BindView(R.id.ztp_control_view)
    Tab_ZTPControlView ztpControlView;
    @BindView(R.id.tab_LocationView)
    Tab_LocationView tabLocationView;
    @BindView(R.id.tab_AlarmControlView)
    Tab_AlarmControlView tabAlarmControlView;

    @BindView(R.id.iv_goto_full_screen)
    ImageView ivGotoFullScreen;
    @BindView(R.id.real_flow)
    LinearLayout realFlow;

    /**
     * Free preset slot ids, kept as strings "0" to "5", rebuilt on every successful list fetch. An
     * empty list after a fetch means all six slots are used. The first entry is the slot a new
     * preset is saved into.
     */
    private List<String> userPostion = new ArrayList<>();
    /**
     * Stays null until the first preset list arrives. onCollection uses null to decide whether it
     * must fetch the list before capturing a snapshot.
     */
    private PrePositionGetBean perPosTion = null;
    /**
     * Highest occupied slot id seen in any fetched list. It is never lowered, and it is passed on
     * to the naming screen.
     */
    private int maxPositionId = 0;

    /**
     * Set only before opening the playback screen. The next onResume reads it to restart the
     * stream and then clears it, and while it is true onPause skips pausing.
     */
    private boolean isGotoOtherActivity = false;
    /**
     * True only until the end of the first onResume, so the first resume never restarts a stream
     * that onCreate has just started.
     */
    private boolean isFristPlay = true;

    /**
     * True while a "save preset" chain is running: list fetch, snapshot, device set, naming
     * screen. While it is set, onCaptureEnd and onSetSessionCtrl treat results as part of that
     * chain rather than as a plain screenshot.
     */
    private boolean isCollection = false;
    private DevicesBean mDevice;
    /**
     * True when a single channel is maximised. The toolbar buttons and the icon updates in
     * LPlayControlLinstener only act in that mode.
     */
    private boolean mIsMaxScreen = false;

    /**
     * Control of the channel most recently reported by onChannelChanned. It is null until the
     * first report, which is why many handlers check it before use.
     */
    PrilaLixPlayControl mnPlayControl;
    private PerLocalModifyWindow localModifyWindow;//编辑弹框
    private StreamCodeSwitchPopWindow streamSwitchPopWindow;
    LoadingDialog zProgressHUD;

    private AlarmModifyStateHelper modifyStateHelper;
    private AudioManager audio;

    private ShakingPrePositionDelHelper shakingDelHelper;
    private ShakingPrePositionListHelper shakingListHelper;
    private ShareWatchTimeHelper watchTimeHelper;
    private TFStorageManager storageManager;

    /**
     * Reused output buffer for getLocationOnScreen when placing the stream popup.
     */
    private int[] location = new int[2];
    /**
     * Runs the native link check, the signal query and shareDueFinish off the main thread.
     */
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    private NvrLivePlayFragment mCurrentPlayView;
    private int mChannelId = 0;
    /**
     * One fragment per page, so the index in this list equals the ViewPager position and the index
     * of the matching dot in pintViews.
     */
    private List<NvrLivePlayFragment> mNvrFragments = new ArrayList<>();
    @BindView(R.id.main_viewPager)
    NvrViewPager mainViewPager;
    private List<View> pintViews = new ArrayList<>();

    private int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 3000;
    private int RECORD_AUDIO_REQUEST_CODE = 3001;
    private boolean hadAudioPermission = true;
    /**
     * Marks whether a permission or phone-talk flow is in progress. While it is true onPause
     * leaves the stream alone, and the next onResume restarts it. onResume sets it back to false
     * at its end.
     */
    private boolean isPermissionRequestComplete = true;

    /**
     * Delivers delayed starts (message 200 and posted runnables) on the main thread. See MyHandler
     * for why it holds the activity weakly.
     */
    private MyHandler myHandler = new MyHandler(this);
    @BindView(R.id.rl_paly_lay)
    FrameLayout rlPalyLay;
    /**
     * Page position currently shown. It changes only in initPlayViewPager and onPageSelected.
     */
    private int mCurrentCard = 0;
    @BindView(R.id.rl_bottom_lay)
    RelativeLayout rlBottomLay;
    @BindView(R.id.iv_goto_4_screen)
    ImageView ivGoto4Screen;
    @BindView(R.id.ll_bottom_lay)
    LinearLayout llBottomLay;
    @BindView(R.id.ll_point_lay)
    LinearLayout llPointLay;
    /**
     * Number of pages, that is, the channel count divided by four and rounded up.
     */
    private int mNvrPlayCount = 1;
    NvrLivePlayFAdapter mAdapter;

    private PlayCloudAlarmDlg cloudAlarmDlg;
    /**
     * One listener instance, attached to every channel control that onChannelChanned reports, so
     * callbacks always land here.
     */
    private LPlayControlLinstener lPlayControlLinstener = new LPlayControlLinstener();
    /**
     * Set by onPause and cleared when message 200 is handled. It tells the handler whether to
     * resume a paused task or to start live video again.
     */
    private boolean isOnPause = false;
    /**
     * Built on first use in shareDue and kept, so repeated expiry notices reuse one dialog.
     */
    RuleAlertDialog shareDueDlg;

    /**
     * Holds the activity weakly so that a queued message does not keep a finished activity alive.
     * A cleared reference makes the message a no-op.
     */
    private static class MyHandler extends Handler {
        //持有弱引用
        private final WeakReference<LiveNvrPlayActivity> mActivity;

        public MyHandler(LiveNvrPlayActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LiveNvrPlayActivity playActivity = mActivity.get();
            if (playActivity == null) {
                return;
            }
            switch (msg.what) {
                case 200:
                    LogUtil.i(playActivity.TAG, "handleMessage 200 .......");
                    // A page paused by onPause only needs resumeTask. Any other resume, for
                    // example after the playback screen released the task, needs a full
                    // reStartLive.
                    if (playActivity.isOnPause) {
                        LogUtil.i(playActivity.TAG, "handleMessage 200  activity.isOnPause  resumeTask() .......");
                        playActivity.mCurrentPlayView.resumeTask();
                    } else {
                        LogUtil.i(playActivity.TAG, "handleMessage 200  reStartLive() .......");
                        playActivity.mCurrentPlayView.reStartLive();
                    }
                    playActivity.isOnPause = false;
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // When the activity is rebuilt from saved state, the native layer is initialised again and
        // the session logged out and back in. The login uses the credentials stored in
        // preferences, with the server domain and code falling back to Constants. Login runs on
        // its own thread so the main thread is not held by the native calls.
        try {
            super.onRestoreInstanceState(savedInstanceState);
            if (null != savedInstanceState) {
                MNJni.Init();
                new Thread(() -> {
                    MNJni.Logout();
                    MNJni.Login(SharedPreferUtils.read("Info_Login", "USER_ID", ""), SharedPreferUtils.read("Info_Login", "access_token", ""), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nvrview_pager);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusBarUtil.setPaddingSmart(this, liveTitleRl);
        // Registers for remote tunnel replies such as the channel IPC table handled in
        // OnEtsTunnel. onDestroy unregisters it.
        MNEtsTtunelProcessor.getInstance().register(this);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);


        // Puts audio into call mode with the earpiece route and the voice-call stream at volume 0.
        // The volume keys later adjust only the music stream (see onKeyDown).
        audio = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
        if (audio != null) {
            audio.setSpeakerphoneOn(false);
            audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 0, 0);
            audio.setMode(AudioManager.MODE_IN_CALL);
        }
        // Static handle to the live instance, cleared in onDestroy.
        Instance = this;
        isDestory = false;
        // initData must run first because initPlayViewPager reads the device's channel count from
        // mDevice.
        initData();
        initPlayViewPager();
        // Chooses the starting layout from the real screen size: a width greater than the height
        // means landscape.
        int[] screnSize = DensityUtil.getScreenSize(this);
        if (screnSize[0] > screnSize[1]) {
            setLandscapeView();
        } else {
            setPortraitView();
        }
        // Creates storageManager and the helpers. The 500 ms delayed TF query posted in initData
        // relies on this having run by then, and its null check skips the query otherwise.
        initLinstener();
        getRemoteDevice();
        // Starts in grid mode, which disables the single-channel toolbar buttons until a channel
        // is maximised.
        onNvrScreenChanned(false);
    }

    private void initData() {
        getIntent().getStringExtra("imgStr");
        mDevice = (DevicesBean) getIntent().getSerializableExtra("device_info");
        if (mDevice == null) {
            return;
        }
        LogUtil.i(TAG, "" + new Gson().toJson(mDevice));

        AbilityTools.isNewProtocol(mDevice, true);

        // A non-zero authority marks a device shared with this user, so it is passed as the shared
        // flag when linking.
        linkToStartTask(mDevice.getSn(), mDevice.getAuthority() != 0);

        zProgressHUD = new LoadingDialog(this);
        zProgressHUD.setLoadingAVColor(R.color.style_blue_2_color);

        tabAlarmControlView.setDeviceInfo(mDevice);
        tvTabLocation.setVisibility(View.GONE);
        selectTab(1);

        tvTitle.setText(mDevice.getDev_name());
        // Shared users without config rights see the gray settings icon and get no TF-card query.
        // Everyone else gets the normal icon and a TF state request after 500 ms, whose answer
        // arrives in onGetTFStateConfigCallBack.
        if (mDevice.getAuthority() != 0 && !AuthorityManager.hadDeviceConfigAuthority(mDevice.getAuthority())) {
            liveSet.setImageResource(R.mipmap.home_list_btn_set_n);
        } else {
            liveSet.setImageResource(R.mipmap.nav_btn_set);
            myHandler.postDelayed(() -> {
                if (storageManager != null) {
                    storageManager.getTFStateConfig(mDevice.getSn());
                }
            }, 500);
        }
        // Only shared devices report watch time.
        if (mDevice.getAuthority() != 0) {
            watchTimeHelper = new ShareWatchTimeHelper(null);
            watchTimeHelper.watchTime(mDevice.getId());
        }
        // Per-device preference keyed by serial number, which defaults to "on". When it is on, a
        // one-shot signal check runs 8 s later through startWifiTimerTask.
        readDevWifi = SharedPreferUtils.read("devWifiSignal", mDevice.getSn(), "on");
        if ("on".equals(readDevWifi)) {
            startWifiTimerTask();
        }
    }

    private void getRemoteDevice() {
        ConfigManager.getRemoteDevice(mDevice.getSn());
    }


    private void initPlayViewPager() {
        // Rounds up to whole pages of four. With 9 channels: 9/4 = 2, 9%4 = 1, giving 3 pages.
        // With 8 channels: 2 + 0 = 2 pages.
        mNvrPlayCount = mDevice.getChannels() / 4 + (mDevice.getChannels() % 4 == 0 ? 0 : 1);
        for (int i = 0; i < mNvrPlayCount; i++) {
            List<Integer> cIds = new ArrayList<>();
            // Page i covers channels i*4 to i*4+3, with ids at or above the channel count dropped.
            // For 9 channels the third page gets only [8].
            for (int k = 0; k < 4; k++) {
                int cId = i * 4 + k;
                if (cId < mDevice.getChannels()) {
                    cIds.add(cId);
                }
            }
            NvrLivePlayFragment cardFrg = NvrLivePlayFragment.newInstance(mDevice, (ArrayList<Integer>) cIds);
            mNvrFragments.add(cardFrg);

            // One 20x20 px dot per page with 10 px side margins. The first dot starts highlighted
            // to match the page shown first.
            View point = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.leftMargin = 10;
            params.rightMargin = 10;
            point.setLayoutParams(params);
            if (i == 0) {
                point.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_point));
            } else {
                point.setBackground(ContextCompat.getDrawable(this, R.drawable.point_normal));
            }
            pintViews.add(point);
            llPointLay.addView(point);
        }

        // The dot row is hidden when there is only one page.
        if (pintViews.size() < 2) {
            llPointLay.setVisibility(View.GONE);
        } else {
            llPointLay.setVisibility(View.VISIBLE);
        }
        mAdapter = new NvrLivePlayFAdapter(getSupportFragmentManager(), mNvrFragments);
        mainViewPager.setAdapter(mAdapter);
        mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.i(TAG, "addOnPageChangeListener onPageSelected i = " + position);
                if (mCurrentPlayView != null) {
                    mCurrentPlayView.releaseTask();
                }
                mCurrentCard = position;
                mCurrentPlayView = mNvrFragments.get(mCurrentCard);
                mCurrentPlayView.setChannelChangedListener(LiveNvrPlayActivity.this);
                mCurrentPlayView.reStartLive();
                setSelectPoint(mCurrentCard);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The listener is attached before the delayed start so that the first channel report after
        // reStartLive reaches onChannelChanned.
        mCurrentPlayView = mNvrFragments.get(0);
        mCurrentPlayView.setChannelChangedListener(LiveNvrPlayActivity.this);
        myHandler.postDelayed(() -> mCurrentPlayView.reStartLive(), 200);
        mCurrentCard = 0;
        setSelectPoint(0);
    }

    /**
     * Highlights the dot at index and resets all the others. An index outside the list leaves
     * every dot plain.
     */
    private void setSelectPoint(int index) {
        for (int i = 0; i < pintViews.size(); i++) {
            if (i == index) {
                pintViews.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.circle_point));
            } else {
                pintViews.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.point_normal));
            }
        }
    }

    /**
     * Called by the current page when its active channel changes. From then on every toolbar, PTZ
     * and preset action goes to this control, and its callbacks come back through
     * lPlayControlLinstener.
     */
    @Override
    public void onChannelChanned(PrilaLixPlayControl mnPlayControl, int channelId) {
        LogUtil.i(TAG, "++===  onChannelChanned ===++" + channelId);
        this.mnPlayControl = mnPlayControl;
        mChannelId = channelId;
        mnPlayControl.setPlayControlLinstener(lPlayControlLinstener);
    }

    /**
     * screenMax true enables the sound, record, screenshot and stream buttons, shows their active
     * icons and hides the dots. false grays and disables them and restores the dots when there are
     * two or more pages. Paging is locked while maximised so a swipe cannot leave the channel.
     * Hold-to-talk and phone are disabled in both modes.
     */
    @Override
    public void onNvrScreenChanned(boolean screenMax) {
        LogUtil.i(TAG, "++===  onNvrScreenChanned ===++" + screenMax);
        mIsMaxScreen = screenMax;
        mainViewPager.setScrollEnable(!screenMax);
        if (screenMax) {
            btnVoice.setImageResource(R.mipmap.live_list_btn_sound);
            btnVideoTape.setImageResource(R.mipmap.live_list_btn_video);
            tvHoldAndTalk.setImageResource(R.mipmap.live_list_btn_voice_n);
            btnPhone.setImageResource(R.mipmap.live_list_btn_call_n);
            btnCot.setImageResource(R.mipmap.live_list_btn_screenshot);
            // The tag doubles as the current stream code. "0" is read back by onResume and by the
            // stream popup as code 0, and "1" as code 1.
            ivSwitchStream.setTag("0");
            ivSwitchStream.setImageResource(R.mipmap.live_list_btn_hd);

            btnVoice.setEnabled(true);
            btnVideoTape.setEnabled(true);
            btnCot.setEnabled(true);
            ivSwitchStream.setEnabled(true);
            llPointLay.setVisibility(View.GONE);
        } else {
            btnVoice.setImageResource(R.mipmap.live_list_btn_sound_no);
            btnVideoTape.setImageResource(R.mipmap.live_list_btn_video_n);
            tvHoldAndTalk.setImageResource(R.mipmap.live_list_btn_voice_n);
            btnPhone.setImageResource(R.mipmap.live_list_btn_call_n);
            btnCot.setImageResource(R.mipmap.live_list_btn_screenshot_n);
            ivSwitchStream.setTag("1");
            ivSwitchStream.setImageResource(R.mipmap.live_list_btn_flu_n);

            btnVoice.setEnabled(false);
            btnVideoTape.setEnabled(false);
            btnCot.setEnabled(false);
            ivSwitchStream.setEnabled(false);
            if (pintViews.size() < 2) {
                llPointLay.setVisibility(View.GONE);
            } else {
                llPointLay.setVisibility(View.VISIBLE);
            }
        }
        tvHoldAndTalk.setEnabled(false);
        btnPhone.setEnabled(false);


    }

    /**
     * Runs on the thread pool. With no session it links to the device. With a failed session it
     * destroys the link and links again. Any other status leaves the link as it is. In both
     * linking branches the serial number is added to Constants.DEVLIST if it is not already there.
     */
    public void linkToStartTask(final String uid, final boolean isShareDev) {
        LogUtil.i(TAG, "linkToStartTask : " + uid + " , " + isShareDev);
        cachedThreadPool.execute(() -> {
            LogUtil.WriteLog(TAG, uid, "==== 当前连接状态 ===" + MNJni.GetDeviceLinkStatus(uid));
            if (MNJni.GetDeviceLinkStatus(uid) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal()) {
                LogUtil.WriteLog(TAG, uid, "连接状态 == MNP2P_SESSION_STATUS_UNEXIST， isShareDev = ：" + isShareDev + ", 去连接设备...");
                MNJni.LinkToDevice(uid, isShareDev);
                if (!Constants.DEVLIST.contains(uid)) {
                    Constants.DEVLIST.add(uid);
                }
            } else if (MNJni.GetDeviceLinkStatus(uid) != MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal()
                    && MNJni.GetDeviceLinkStatus(uid) != MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()
                    && MNJni.GetDeviceLinkStatus(uid) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_FAILED.ordinal()) {
                LogUtil.WriteLog(TAG, uid, "连接状态 == MNP2P_SESSION_STATUS_FAILED， isShareDev = ：" + isShareDev + ", 去连接设备...");
                MNJni.DestroyLink(uid);
                MNJni.LinkToDevice(uid, isShareDev);
                if (!Constants.DEVLIST.contains(uid)) {
                    Constants.DEVLIST.add(uid);
                }
            }

        });
    }

    // 远程ETS传输
    @Override
    public void OnEtsTunnel(String uid, String json, int tunnelId) {
        runOnUiThread(() -> {
            try {
                LogUtil.i(TAG, "OnEtsTunnel == " + json);
                JSONObject jsonObject = new JSONObject(json);
                switch (jsonObject.getInt("id")) {
                    case 4004:
                        // The parsed per-channel IPC list goes to every page, and each page takes
                        // what it needs. A null result leaves the pages unchanged.
                        ArrayList<NvrIpcStateBean> ipcInfos = converRemoteJson(json);
                        if (ipcInfos != null) {
                            for (NvrLivePlayFragment playFragment : mNvrFragments) {
                                playFragment.setNvrIpcInfo(ipcInfos);
                            }
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Expects "result" true, a non-empty "params" string, and within it a "table" string holding
     * "Cam_0" to "Cam_(channels-1)". Each entry is parsed into a bean tagged with its channel
     * index. With 2 channels, Cam_0 and Cam_1 become beans with channel ids 0 and 1. It returns
     * null when result is false, params is empty or table is absent.
     */
    private ArrayList<NvrIpcStateBean> converRemoteJson (String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getBoolean("result")) {
                String params = jsonObject.getString("params");
                if (TextUtils.isEmpty(params)) {
                    LogUtil.i(TAG, "converRemoteJson 获取NVR通道是否有IPC信息失败");
                    return null;
                }
                LogUtil.i(TAG, "converRemoteJson params : " + params);
                JSONObject paramsJson = new JSONObject(params);
                if (paramsJson.has("table")) {
                    String table = paramsJson.getString("table");
                    JSONObject tableJson = new JSONObject(table);
                    ArrayList<NvrIpcStateBean> ipcInfos = new ArrayList<>();
                    for (int i = 0; i < mDevice.getChannels(); i++) {
                        // A missing Cam_ key throws JSONException, so the whole call returns null
                        // instead of a partial list.
                        String cameraValue = tableJson.getString("Cam_" + i);
                        LogUtil.i(TAG, "converRemoteJson cameraValue : " + cameraValue);
                        NvrIpcStateBean ipcStateBean = new Gson().fromJson(cameraValue, NvrIpcStateBean.class);
                        ipcStateBean.setChannelId(i);
                        ipcInfos.add(ipcStateBean);
                    }
                    return ipcInfos;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The layout follows the orientation in the new configuration. The current channel is then
     * asked to render again for its new view size.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtil.i(TAG, "windowManager ========onConfigurationChanged 横屏 ============");
            setLandscapeView();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            LogUtil.i(TAG, "windowManager ========onConfigurationChanged 竖屏 ============");
            setPortraitView();
        }
        if (mnPlayControl != null)
            mnPlayControl.setRender();
    }

    /**
     * Full-screen landscape shows only the video with the exit button. An open preset edit popup
     * is closed and its selection cleared, since the tab that owns it is hidden.
     */
    public void setLandscapeView() {
        LogUtil.i(TAG, "-- onConfigurationChanged 横屏 222 --");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,//这个是fullScreen 全屏显示
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        liveTitleRl.setVisibility(View.GONE);
        realFlow.setVisibility(View.GONE);
        rlBottomLay.setVisibility(View.GONE);
        ivGotoFullScreen.setVisibility(View.GONE);
        ivGoto4Screen.setVisibility(View.VISIBLE);
        if (localModifyWindow != null) {
            tabLocationView.cancelSeletState();
            localModifyWindow.dismiss();
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rlPalyLay.setLayoutParams(params);
    }

    /**
     * Clears full-screen and shows the controls again. The play area height is one third of the
     * larger screen side, so a 1080x2340 screen gives 780 px whichever way the reported size is
     * ordered.
     */
    public void setPortraitView() {
        LogUtil.i(TAG, "-- onConfigurationChanged 竖屏 222 --");
        WindowManager.LayoutParams param = this.getWindow().getAttributes();
        param.flags = param.flags & (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setAttributes(param);
        this.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        realFlow.setVisibility(View.VISIBLE);
        liveTitleRl.setVisibility(View.VISIBLE);
        rlBottomLay.setVisibility(View.VISIBLE);
        ivGotoFullScreen.setVisibility(View.VISIBLE);
        ivGoto4Screen.setVisibility(View.GONE);
        int[] screnSize = DensityUtil.getScreenSize(this);
        LinearLayout.LayoutParams params;
        if (screnSize[0] > screnSize[1]) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screnSize[0] / 3);
        } else {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screnSize[1] / 3);
        }
        rlPalyLay.setLayoutParams(params);
        // Lets the current page refresh its own tool overlay for portrait mode.
        if (mCurrentPlayView != null) {
            mCurrentPlayView.setToolVisibility();
        }

    }


    /**
     * Must run after initData because the listeners read mDevice. The stream popup starts on code
     * 0.
     */
    private void initLinstener() {
        storageManager = new TFStorageManager(this);
        modifyStateHelper = new AlarmModifyStateHelper(null);
        shakingDelHelper = new ShakingPrePositionDelHelper(this);
        shakingListHelper = new ShakingPrePositionListHelper(this);
        localModifyWindow = new PerLocalModifyWindow(this);
        streamSwitchPopWindow = new StreamCodeSwitchPopWindow(this);
        streamSwitchPopWindow.setStreamCode(0);

        ztpControlView.setOnZTPControlLinstener(new Tab_ZTPControlView.OnZTPControlLinstener() {
            @Override
            public void onZoom(float percentage) {

            }

            // Save-preset entry point. It needs a running task, LIVE_STATE 0 and a free slot once
            // the list is known. With no list yet it fetches one and getPrePositionSuc carries on
            // the chain. Otherwise it captures a snapshot straight away, and onCaptureEnd
            // continues from there. A false return from screenCapture ends the chain at once.
            @Override
            public void onCollection() {
                LogUtil.i(TAG, "-- 开始 isCollection --" + isCollection);
                if (!ClickEventFrequency.enableClick(3000) && isCollection) {
                    return;
                }
                if (mnPlayControl != null && mnPlayControl.getTaskStatus() != MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                if (mnPlayControl != null && mnPlayControl.LIVE_STATE != 0) {
                    ToastUtils.MyToastCenter(getString(R.string.local_video));
                    return;
                }
                // A loaded list with no free slot means all six preset slots are taken.
                if (perPosTion != null && userPostion.size() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.preset_point_full));
                    return;
                }
                // The progress dialog stays up across the whole chain and is dismissed by
                // whichever step ends it.
                if (zProgressHUD != null && !isFinishing()) {
                    zProgressHUD.show();
                }
                isCollection = true;
                if (perPosTion == null) {
                    LogUtil.i(TAG, "-- perPosTion == null  getShakingPrePositionList()--");
                    shakingListHelper.getShakingPrePositionList(mDevice.getId());
                } else {
                    LogUtil.i(TAG, "-- perPosTion != null  mnPlayControl.screenCapture(true)--");
                    if (mnPlayControl != null && !mnPlayControl.screenCapture(true)) {
                        isCollection = false;
                    }
                }
            }

            @Override
            public void onGoCollection() {
            }

            // Does nothing without a control. Otherwise it refuses with a toast unless the task is
            // running and LIVE_STATE is 0.
            @Override
            public void onResetAngle() {
                if (mnPlayControl != null) {
                    if (mnPlayControl.getTaskStatus() != MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                        ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                        return;
                    }
                    if (mnPlayControl.LIVE_STATE != 0) {
                        ToastUtils.MyToastCenter(getString(R.string.local_video));
                        return;
                    }
                    ToastUtils.MyToastCenter(getString(R.string.head_reset));
                    mnPlayControl.ptzResetAngle();
                }
            }

            // The direction is always forwarded. When the rocker returns to centre with sound on,
            // audio is restarted 600 ms later through startYTZTimerTask.
            @Override
            public void onZTPControl(RockerView.Direction direction) {
                if (direction == RockerView.Direction.DIRECTION_CENTER) {

                    if ("on".equals((String) btnVoice.getTag())) {
                        startYTZTimerTask();
                    }
                }
                if (mnPlayControl != null) {
                    mnPlayControl.ptzControl(direction);
                }
            }

            // At the start of a move with sound on, any pending audio restart is cancelled and PTZ
            // audio is stopped, so the sound is off during the move.
            @Override
            public void onZTPStart() {
                if ("on".equals((String) btnVoice.getTag())) {
                    cancelYTZTimerTask();
                    if (mnPlayControl != null) {
                        mnPlayControl.stopPTZAudio();
                    }
                }
            }
        });

        tabLocationView.setOnLocationListener(new Tab_LocationView.OnLocationListener() {
            // Clears isCollection first so the refreshed list only updates the view and does not
            // trigger a snapshot.
            @Override
            public void onLocalRefresh() {
                isCollection = false;
                shakingListHelper.getShakingPrePositionList(mDevice.getId());
            }

            @Override
            public void onLocalMobile(boolean isMobile) {

            }

            @Override
            public void onLocalModify() {
                localModifyWindow.showAtLocation(llBottomLay, Gravity.BOTTOM, 0, 0);
            }

            @Override
            public void onLocalModifyCancel() {
                localModifyWindow.dismiss();
            }

            @Override
            public void onGoPTZ() {

            }

            // Unlike the other PTZ actions, this one tests the global Constants.LIVE_STATE. It
            // vibrates for 200 ms before sending the stored coordinates for the preset's position
            // id.
            @Override
            public void onGotoCollection(PrePositionBean prePositionBean) {
                if (mnPlayControl == null) {
                    return;
                }
                if (mnPlayControl.getTaskStatus() != MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                if (Constants.LIVE_STATE != 0) {
                    ToastUtils.MyToastCenter(getString(R.string.local_video));
                    return;
                }

                VibratorUtil.Vibrate(LiveNvrPlayActivity.this, 200);
                ToastUtils.MyToastCenter(getString(R.string.goto_preset_point));
                mnPlayControl.gotoPrePosition(prePositionBean.getPostion_id(),
                        prePositionBean.getCoord_x(), prePositionBean.getCoord_y(), prePositionBean.getCoord_z());
            }
        });

        // Shared by every delete in this activity and cleared at the start of each one, so a
        // request only carries the current selection.
        final ArrayList posIds = new ArrayList();
        localModifyWindow.setOnPerPointDelLinstener(new PerLocalModifyWindow.OnPerPointDelLinstener() {

            @Override
            public void onDelPerPoint() {
                // With nothing selected, no dialog is shown.
                final ArrayList<PrePositionBean> selectPoint = tabLocationView.getSelectPoint();
                if (selectPoint.size() == 0) {
                    return;
                }
                posIds.clear();
                new RuleAlertDialog(LiveNvrPlayActivity.this).builder().setCancelable(false).setTitle(getString(R.string.delete_collection))
                    .setPositiveButton(getString(R.string.label_ok), view -> {
                        localModifyWindow.dismiss();
                        if (zProgressHUD != null) {
                            zProgressHUD.show();
                        }
                        // Each selected preset is removed on the device by its position id, and
                        // its server id is collected. One server request then deletes them all,
                        // and delPrePositionSuc reloads the list.
                        for (PrePositionBean bean : selectPoint) {
                            mnPlayControl.delPrePosition(bean.getPostion_id(), "0");
                            posIds.add(bean.getId());
                        }
                        shakingDelHelper.delShakingPrePosition(posIds);
                    }).setNegativeButton(getString(R.string.label_cancel), null).show();
            }

            @Override
            public void onPerPointPopDismiss() {
                tabLocationView.complete();
            }
        });
        // Only codes 0, 1 and 2 are forwarded as the stream setting. Any other code is ignored.
        streamSwitchPopWindow.setOnStreamCodeChangedListener(code -> {
            if (mnPlayControl == null) {
                return;
            }
            if (code == 0) {
                mnPlayControl.setStream(0);
            } else if (code == 2) {
                mnPlayControl.setStream(2);
            } else if (code == 1) {
                mnPlayControl.setStream(1);
            }
        });
        tabAlarmControlView.setOnClickAlarmItemListener(new AlarmsFrgAdapter.OnClickAlarmItemListener() {
            @Override
            public void OnAlarmItemClick(AlarmsBean alarmsBean, int position) {
                modifyStateHelper.modifyState(alarmsBean.getAlarmId(), 1);
                cloudAlarmDlg = new PlayCloudAlarmDlg(LiveNvrPlayActivity.this);
                cloudAlarmDlg.setOwnerActivity(LiveNvrPlayActivity.this);
                cloudAlarmDlg.setCloudPlayDlgDismissListener(() -> {
                    if (mnPlayControl == null || mCurrentPlayView == null) {
                        return;
                    }
                    LogUtil.i(TAG, "=== onResume  mnNvrView.reStartLive setCloudPlayDlgDismissListener ===");
                    if (mIsMaxScreen) {
                        mnPlayControl.mnts_Resume();
                    } else {
                        mCurrentPlayView.resumeTask();
                    }
                });
                if (mnPlayControl != null) {
                    mnPlayControl.stopRecord();
                    mnPlayControl.stopPhoneTalk();
                    mnPlayControl.stopAudio();
                    if (mIsMaxScreen) {
                        mnPlayControl.mnts_Paused();
                    } else {
                        mCurrentPlayView.pauseTask();
                    }
                }
                cloudAlarmDlg.showAlarmPlay(alarmsBean);
            }

            @Override
            public void OnAlarmItemSelectClick(AlarmsBean alarmsBean, int position) {

            }

            @Override
            public void OnNotAllowedClick() {

            }
        });
    }

    /**
     * Request 1000 is the preset naming screen, and result 200 reloads the list. Request 888 is
     * settings: the name and type it may have changed are read back from preferences keyed by the
     * serial number, with the current values as defaults.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 200) {
            isCollection = false;
            shakingListHelper.getShakingPrePositionList(mDevice.getId());
        } else if (requestCode == 888) {
            String devName = SharedPreferUtils.read("devName", mDevice.getSn(), mDevice.getDev_name());
            tvTitle.setText(devName);
            int devType = SharedPreferUtils.read_int("devType", mDevice.getSn(), 0);
            mDevice.setLogo_type(devType);
        }
    }

    /**
     * Skipped on the first resume. Later it restarts only after another screen or a permission or
     * phone flow, and only while no alarm clip dialog is showing. Maximised mode restarts the
     * channel with the stream code from the switch tag ("0" gives 0, anything else 1). Grid mode
     * sends message 200 after 200 ms.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i(TAG, "== onResume ......" + mnPlayControl + " , " + mCurrentPlayView);
        if (mnPlayControl != null && mCurrentPlayView != null) {
            LogUtil.i(TAG, "onResume mnPlayControl != null && mCurrentPlayView != null ......" + isFristPlay + " , " + isGotoOtherActivity + " , " + isPermissionRequestComplete + " , " + (cloudAlarmDlg == null || !cloudAlarmDlg.isShowing()));
            if (!isFristPlay && (isGotoOtherActivity || !isPermissionRequestComplete)) {
                if (cloudAlarmDlg == null || !cloudAlarmDlg.isShowing()) {
                    if (mIsMaxScreen) {
                        LogUtil.i(TAG, "onResume mnPlayControl.mnts_Resume() ......");
                        int stream = "0".equals(ivSwitchStream.getTag()) ? 0 : 1;
                        mnPlayControl.startLive(stream);
                    } else {
                        LogUtil.i(TAG, "onResume sendEmptyMessageDelayed(200, 200) ......");
                        myHandler.sendEmptyMessageDelayed(200, 200);
                    }
                }
            }
        }

        // Re-arms the flags for the next pause/resume cycle. onPause will pause the stream unless
        // something sets one of these flags first.
        isPermissionRequestComplete = false;
        isFristPlay = false;
        isGotoOtherActivity = false;
    }

    /**
     * Pauses the current page for ordinary backgrounding only, and records this in isOnPause so
     * message 200 resumes the page rather than restarting it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!isGotoOtherActivity && !isPermissionRequestComplete && !isDestory) {
            isOnPause = true;
            mCurrentPlayView.pauseTask();
        }
    }

    @Override
    protected void onStop() {
        // Re-arms the global ISCLICK gate that goBack, settings and playback clear to block
        // repeated navigation.
        Constants.ISCLICK = true;
        super.onStop();
    }

    /**
     * Releases the dialog, the TF manager, the tunnel registration, the activity-stack entry and
     * the signal timer. The static Instance is cleared last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (zProgressHUD != null) {
            zProgressHUD.dismiss();
            zProgressHUD = null;
        }
        if (storageManager != null) {
            storageManager.onRelease();
            storageManager = null;
        }
        MNEtsTtunelProcessor.getInstance().unregister(this);
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
        cancelWifiTimerTask();
        Instance = null;
    }

    /**
     * 界面跳转
     */
    public void gotoOtherActivity() {
        if (mnPlayControl == null)
            return;
        if ("on".equals(btnVideoTape.getTag())) {
            mnPlayControl.stopRecord();
        }

        if ("on".equals(btnPhone.getTag())) {
            isPermissionRequestComplete = true;
            mnPlayControl.stopPhoneTalk();
        } else {
            if ("on".equals(btnVoice.getTag())) {
                setVoiceOpen(false);
            }
            if ("on".equals(tvHoldAndTalk.getTag())) {
                mnPlayControl.talkPause();
            }
        }
    }

    Timer m_timeSr;
    TimerTask m_timeTasSk;

    /**
     * A cancelled Timer cannot schedule again, and a TimerTask runs only once. Both are cancelled
     * and nulled, then created fresh. After 600 ms audio is started on the main thread, provided
     * sound is still tagged on.
     */
    public void startYTZTimerTask() {
        try {
            cancelYTZTimerTask();
            if (m_timeSr == null)
                m_timeSr = new Timer();
            if (m_timeTasSk == null) {
                m_timeTasSk = new TimerTask() {

                    @Override
                    public void run() {
                        runOnUiThread(() -> {
                            if ("on".equals((String) btnVoice.getTag())) {
                                if (mnPlayControl != null) {
                                    mnPlayControl.startAudio();
                                }
                            }
                            //一定要写到ui线程
                        });
                    }
                };
            }
            m_timeSr.schedule(m_timeTasSk, 600);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels and drops the timer and its task. startYTZTimerTask calls it first, so only one
     * delayed audio restart is pending at a time.
     */
    public void cancelYTZTimerTask() {
        try {
            if (m_timeSr != null) {
                m_timeSr.cancel();
                m_timeSr = null;
            }
            if (m_timeTasSk != null) {
                m_timeTasSk.cancel();
                m_timeTasSk = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    WifiDialog wifiDialog;

    /**
     * Builds a new dialog, then queries base info on the pool thread and stores it globally by
     * serial number. Nothing more is done on link mode 2. A signal below 80 is appended to
     * listWifi and, when the preference is on and the type is not 5, shown in the dialog. The
     * dialog is shown from the handler, and only while the activity is not finishing or destroyed.
     */
    private void getDevSignal() {
        wifiDialog = new WifiDialog(this, mDevice.getSn());
        wifiDialog.setOwnerActivity(this);
        LogUtil.i("initgetWifiSingal", "start...");
        try {
            cachedThreadPool.execute(() -> {
                try {
                    final String DeviceBaseInfo = MNJni.GetDeviceBaseInfo(mDevice.getSn(), 10);
                    if (!TextUtils.isEmpty(DeviceBaseInfo)) {
                        String trim = DeviceBaseInfo.trim();
                        LogUtil.i("initgetWifiSingal", "DeviceBaseInfo..." + DeviceBaseInfo);
                        final WifiSignBean wifiSignBean = new Gson().fromJson(trim, WifiSignBean.class);
                        if (wifiSignBean != null && wifiSignBean.isResult() && wifiSignBean.getParams() != null) {
                            GlobalSignalManager.getInstance().setSignalInfoForSn(mDevice.getSn(), wifiSignBean);
                            wifiSignal = wifiSignBean.getParams().getWifiSignal();
                            linkMode = wifiSignBean.getParams().getLinkMode();
                            if (linkMode == 2) {
                                return;
                            }
                            if (wifiSignal < 80) {
                                listWifi.add(wifiSignBean);
                                if ("on".equals(readDevWifi) && mDevice.getType() != 5) {
                                    if (myHandler != null) {
                                        myHandler.post(() -> {
                                            if (wifiDialog != null && !isFinishing()) {
                                                Activity ownerActivity = wifiDialog.getOwnerActivity();
                                                if (ownerActivity != null && !ownerActivity.isDestroyed() && !ownerActivity.isFinishing()) {
                                                    try {
                                                        wifiDialog.show();
                                                        wifiDialog.setData(listWifi);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Timer m_timeWifi;
    TimerTask m_timeWifiTask;

    /**
     * One-shot check 8000 ms after start. The task posts to the handler so getDevSignal, which
     * creates a dialog, runs on the main thread.
     */
    public void startWifiTimerTask() {
        try {
            cancelWifiTimerTask();
            if (m_timeWifi == null)
                m_timeWifi = new Timer();
            if (m_timeWifiTask == null)
                m_timeWifiTask = new TimerTask() {

                    @Override
                    public void run() {
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                getDevSignal();
                            }
                        });

                    }
                };
            m_timeWifi.schedule(m_timeWifiTask, 8000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops a pending signal check. onDestroy calls it so the timer thread does not fire after the
     * activity is gone.
     */
    public void cancelWifiTimerTask() {
        try {
            if (m_timeWifi != null) {
                m_timeWifi.cancel();
                m_timeWifi = null;
            }
            if (m_timeWifiTask != null) {
                m_timeWifiTask.cancel();
                m_timeWifiTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The volume keys change the music stream with the system UI and a click sound. Back in
     * landscape only rotates to portrait. Back in portrait goes through goBack. These keys are
     * consumed, and every other key returns false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (audio != null) {
                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_RAISE,
                            AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (audio != null) {
                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER,
                            AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                return true;
            case KeyEvent.KEYCODE_BACK:
                Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
                int ori = mConfiguration.orientation; //获取屏幕方向
                if (ori == Configuration.ORIENTATION_LANDSCAPE) {   //横向
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    return true;
                }
                goBack();
                return true;
        }
        return false;
    }

    /**
     * Leaving is refused while recording. The global ISCLICK gate stops a second press from
     * posting twice. The cover-page event carries the serial number, and finish follows 250 ms
     * later.
     */
    private void goBack() {
        if ("on".equals(btnVideoTape.getTag())) {
            ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
            return;
        }
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            isDestory = true;
            try {
                GetCoverPageEvent getCoverPageEvent = new GetCoverPageEvent();
                getCoverPageEvent.setSn(mDevice.getSn());
                EventBus.getDefault().post(getCoverPageEvent);
                myHandler.postDelayed(() -> finish(), 250);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Clicks arriving within 150 ms of the last accepted one are dropped before any branch runs.
     */
    @OnClick({R.id.btn_back_video, R.id.tv_back_video_live, R.id.btnVideoTape, R.id.btnVoice, R.id.btn_phone,
            R.id.iv_goto_4_screen, R.id.iv_goto_full_screen,
            R.id.live_set, R.id.tv_tab_location, R.id.tv_tab_ptz, R.id.iv_switch_stream,
            R.id.tv_tab_live_callback, R.id.tv_tab_live_news, R.id.tv_tab_live_smart
    })
    public void onClick(View v) {
        if (!ClickEventFrequency.enableClick(150)) {
            LogUtil.i(TAG, "===========ClickEventFrequency.enableClick(150) = false ========");
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back_video:
            case R.id.tv_back_video_live:
                goBack();
                break;
            case R.id.btnVideoTape:
                // An "on" tag stops recording. Otherwise recording starts only on a running task,
                // and only when the tag is exactly "off". A tag that is still null passes false,
                // so no recording is started.
                if ("on".equals(btnVideoTape.getTag())) {
                    setRecordOpen(false);
                } else {
                    if (mnPlayControl.isRunning()) {
                        setRecordOpen("off".equals(btnVideoTape.getTag()));
                    } else {
                        ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    }
                }
                break;
            case R.id.btn_phone:
                // Type 4 devices ignore the phone button.
                if (mDevice.getType() == 4) {
                    return;
                }
                if (mnPlayControl.isRunning()) {
                    requestPhoneRecordAudio("off".equals(btnPhone.getTag()));
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                }
                break;
            case R.id.btnVoice:
                if (mnPlayControl.isRunning()) {
                    setVoiceOpen("off".equals(btnVoice.getTag()));
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                }
                break;
            case R.id.iv_goto_4_screen:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.iv_goto_full_screen:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.live_set:
                if (mDevice == null || !Constants.ISCLICK) {
                    return;
                }
                if (mDevice.getAuthority() != 0 && !AuthorityManager.hadDeviceConfigAuthority(mDevice.getAuthority())) {
                    ToastUtils.MyToastCenter(getString(R.string.Err_NoRight));
                    return;
                }
                // ISCLICK is cleared only after the recording check, so returning here during a
                // recording leaves it set.
                if ("on".equals(btnVideoTape.getTag())) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                    return;
                }
                Constants.ISCLICK = false;
                gotoOtherActivity();
                // Settings receive the device as JSON, and request 888 brings the updated name and
                // type back in onActivityResult.
                Intent settingIntent = new Intent(this, ReactMainSettingsActivity.class);
                settingIntent.putExtra("device_Info", new Gson().toJson(mDevice));
                startActivityForResult(settingIntent, 888);
                break;
            case R.id.iv_switch_stream:
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                if ("on".equals(btnVideoTape.getTag())) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                    return;
                }
                // The popup is centred above the button with a 10 px gap. For a button at x=100,
                // y=900 with width 60, and a popup 200 wide and 150 high, x = 100 + 30 - 100 = 30
                // and y = 900 - 150 - 10 = 740.
                String streamCode = (String) ivSwitchStream.getTag();
                streamSwitchPopWindow.setStreamCode(Integer.valueOf(streamCode));
                ivSwitchStream.getLocationOnScreen(location);
                int x = location[0] + (ivSwitchStream.getWidth() / 2) - (streamSwitchPopWindow.getPopupWidth() / 2);
                int y = location[1] - streamSwitchPopWindow.getPopupHeight() - 10;
                streamSwitchPopWindow.showAtLocation(ivSwitchStream, Gravity.NO_GRAVITY, x, y);
                break;
            // 遥控器
            case R.id.tv_tab_ptz:
                selectTab(1);
                break;
            // 预置点
            case R.id.tv_tab_location:
                selectTab(2);
                break;
            // 消息
            case R.id.tv_tab_live_news:
                selectTab(3);
                break;
            // 回看
            case R.id.tv_tab_live_callback:
                if ("on".equals(btnVideoTape.getTag())) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                    return;
                }
                // isGotoOtherActivity makes the next onResume restart live video. The current
                // page's task is released 150 ms before the playback screen opens, which receives
                // the device and the selected channel.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    gotoOtherActivity();
                    isGotoOtherActivity = true;
                    LogUtil.i(TAG, "=============== goto RulerAcrdActivity.class  ===============");
                    Intent intent = new Intent(this, RulerAcrdActivity.class);
                    intent.putExtra("device_info", mDevice);
                    intent.putExtra("channelId", mChannelId);
                    myHandler.postDelayed(() -> {
                        mCurrentPlayView.releaseTask();
                        startActivityForResult(intent, 2000);
                    }, 150);
                }
                break;
            // 智能
            case R.id.tv_tab_live_smart:
                selectTab(5);
                break;
        }
    }

    /**
     * Shows one panel and colours its tab blue while the others turn gray. The PTZ panel only
     * appears for device types 7, 10 and 13. The alarm tab fetches cloud alarms only when none are
     * loaded yet. Tabs 4 and 5 show no panel.
     */
    public void selectTab(int position) {
        switch (position) {
            case 1:
                // 遥控器
                if (mDevice.getType() == 7 || mDevice.getType() == 10 || mDevice.getType() == 13) {
                    ztpControlView.setVisibility(View.VISIBLE);
                } else {
                    ztpControlView.setVisibility(View.GONE);
                }
                tabLocationView.setVisibility(View.GONE);
                tabAlarmControlView.setVisibility(View.GONE);
                tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live_pre, 0, 0);
                tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));

                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
                tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
                break;
            case 2:
                // 预置点
                ztpControlView.setVisibility(View.GONE);
                tabLocationView.setVisibility(View.VISIBLE);
                tabAlarmControlView.setVisibility(View.GONE);
                tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position_pre, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));

                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
                tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
                break;
            case 3:
                //消息
                ztpControlView.setVisibility(View.GONE);
                tabLocationView.setVisibility(View.GONE);
                tabAlarmControlView.setVisibility(View.VISIBLE);
                if (!tabAlarmControlView.hadAlarms()) {
                    tabAlarmControlView.getCloudAlarm();
                }
                tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));

                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news_pre, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
                tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));

                break;
            case 4:
                //回看
                ztpControlView.setVisibility(View.GONE);
                tabLocationView.setVisibility(View.GONE);
                tabAlarmControlView.setVisibility(View.GONE);

                tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));

                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback_pre, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
                tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));

                break;
            case 5:
                // 智能
                ztpControlView.setVisibility(View.GONE);
                tabLocationView.setVisibility(View.GONE);
                tabAlarmControlView.setVisibility(View.GONE);

                tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));

                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy_pre, 0, 0);
                tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                break;
        }
    }

    /**
     * Acts only in maximised mode, and returns false in the other cases so the touch is not
     * consumed. Hold-to-talk starts on press and stops on release. The screenshot button shows a
     * pressed icon on press and captures on release. Returning true keeps the release event coming
     * to this view.
     */
    @OnTouch({R.id.tv_hold_and_talk, R.id.btnCot})
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchView(View v, MotionEvent event) {
        if (!mIsMaxScreen) {
            return false;
        }
        if (v.getId() == R.id.tv_hold_and_talk) {
            if (mDevice.getType() == 4) {
                return false;
            }
            if (!mnPlayControl.isRunning()) {
                ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                LogUtil.i(TAG, "== ACTION_DOWN ==");
                setRecordAudio(true);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                LogUtil.i(TAG, "== ACTION_UP ==");
                setRecordAudio(false);
            }
        } else if (v.getId() == R.id.btnCot) {
            if (!mnPlayControl.isRunning()) {
                ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                btnCot.setImageResource(R.mipmap.live_list_btn_screenshot_pre);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                requestScreenshotPremission();
                btnCot.setImageResource(R.mipmap.live_list_btn_screenshot);
            }
        }
        return true;
    }


    /**
     * Without storage permission it asks for it and clears isPermissionRequestComplete. The
     * capture is not retried after a grant. With permission it captures as a plain screenshot
     * (isCollection false), and the result arrives in onCaptureEnd.
     */
    public void requestScreenshotPremission() {
        int checkPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            // 没有报存权限，进行权限申请
            isPermissionRequestComplete = false;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            isPermissionRequestComplete = true;
            isCollection = false;
            mnPlayControl.screenCapture(false);
        }
    }

    /**
     * Without the microphone permission, only a press requests it, and a release does nothing.
     * With permission, true starts hold-to-talk and false stops it.
     */
    public void setRecordAudio(boolean startAble) {
        int checkPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            // 没有录音权限，进行权限申请
            isPermissionRequestComplete = false;
            if (startAble) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                        RECORD_AUDIO_REQUEST_CODE);
            }
        } else {
            isPermissionRequestComplete = true;
            if (startAble) {
                mnPlayControl.startTalk();
            } else {
                mnPlayControl.stopTalk();
            }
        }
    }

    /**
     * Same permission flow as setRecordAudio, but it starts or stops two-way phone talk.
     */
    public void requestPhoneRecordAudio(boolean startAble) {
        int checkPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            // 没有录音权限，进行权限申请
            isPermissionRequestComplete = false;
            if (startAble) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                        RECORD_AUDIO_REQUEST_CODE);
            }
        } else {
            isPermissionRequestComplete = true;
            if (startAble) {
                mnPlayControl.startPhoneTalk();
            } else {
                mnPlayControl.stopPhoneTalk();
            }
        }
    }


    /**
     * A grant or an empty result needs no action. A denial opens a dialog listing the permissions.
     * Either of its buttons sets isPermissionRequestComplete, so the next onResume restarts the
     * stream after settings or after closing the dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                new RuleAlertDialog(this).builder().setCancelable(false).setTitle(getString(R.string.tv_access_request))
                    .setMsg(getString(R.string.set_permission) + "\r\n" + PermissionUtil.transformText(this, Arrays.asList(permissions))).setMsgAlignStyle(Gravity.LEFT)
                    .setPositiveButton(getString(R.string.go_to_settings), view -> {
                        LogUtil.i(TAG, "去此应用的应用信息界面");
                        isPermissionRequestComplete = true;
                        PermissionUtil.toPermissionSetting(LiveNvrPlayActivity.this);
                    }).setNegativeButton(getString(R.string.next_time_say), view -> {
                    isPermissionRequestComplete = true;
                }).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 打开或关闭声音并设置声音按钮的状态
     *
     * @param isOpen
     */
    public void setVoiceOpen(boolean isOpen) {
        if (isOpen) {
            mnPlayControl.startAudio();
        } else {
            mnPlayControl.stopAudio();
        }
    }

    /**
     * 打开或关闭录像，并设置录像的按钮状态
     *
     * @param isOpen
     */
    public void setRecordOpen(boolean isOpen) {
        if (isOpen) {
            mnPlayControl.startRecord();
        } else {
            mnPlayControl.stopRecord();
        }
    }

    /**
     * Reloads the list so the view and the free slots reflect the deletion.
     */
    @Override
    public void delPrePositionSuc(PrePositionDelBean delBean) {
        if (zProgressHUD != null) zProgressHUD.dismiss();

        shakingListHelper.getShakingPrePositionList(mDevice.getId());
    }


    @Override
    public void delPrePositionFailed(Object object) {
        if (zProgressHUD != null) zProgressHUD.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }

    /**
     * The progress dialog stays open during a save chain. The free slots are rebuilt from the
     * fetched list: ids "0" and "2" present give ["1","3","4","5"] and raise maxPositionId to at
     * least 2. When saving, a full list ends the chain with a toast; otherwise a snapshot is
     * taken.
     */
    @Override
    public void getPrePositionSuc(PrePositionGetBean getBean) {
        if (!isCollection) {
            if (zProgressHUD != null) zProgressHUD.dismiss();
        }
        perPosTion = getBean;
        tabLocationView.setData(getBean.getList());
        userPostion.clear();
        int exist = 0;
        // Preset slots are numbered 0 to 5, and each is checked against every fetched position id.
        for (int i = 0; i < 6; i++) {
            exist = 0;
            for (PrePositionBean prePositionBean : getBean.getList()) {
                if (prePositionBean.getPostion_id().equals(i + "")) {
                    exist = 1;
                    if (maxPositionId < i) {
                        maxPositionId = i;
                    }
                }
            }
            if (exist == 0) {
                userPostion.add(i + "");
            }
        }
        if (isCollection) {
            LogUtil.i(TAG, " == getPrePositionSuc == + isCollection " + isCollection);
            if (userPostion.size() == 0) {
                isCollection = false;
                if (zProgressHUD != null) zProgressHUD.dismiss();
                ToastUtils.MyToastCenter(getString(R.string.preset_point_full));
            } else if (!mnPlayControl.screenCapture(true)) {
                isCollection = false;
            }
        }
    }

    /**
     * Clears the preset panel. The stored list and free slots keep their last values.
     */
    @Override
    public void getPrePositionFailed(String error) {
        tabLocationView.setData(null);
    }


    /**
     * SD卡回调
     *
     * @param bean
     */
    @Override
    public void onGetTFStateConfigCallBack(TFStateConfigBean bean) {

        String tfCardState = TFCardUtils.getTFCardState(bean);
        if ("NULL".equals(tfCardState) || "Reinsert".equals(tfCardState)) {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
        } else if ("Normal".equals(tfCardState) || "AutoFormat".equals(tfCardState)) {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
        } else if ("NeedFormat".equals(tfCardState)) {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "YES");
            formatTfCard();
        } else {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
        }
    }

    @Override
    public void onGetTFStateCallBack(TFStateBean bean) {
    }

    /**
     * "Go now" opens the TF settings screen unless recording. The streams are stopped first
     * through gotoOtherActivity.
     */
    private void formatTfCard() {
        try {
            new RuleAlertDialog(this).builder().setTitle(getString(R.string.notifyTitle))
                .setMsg(getString(R.string.goto_tf_card_format_information)).setMsgAlignStyle(Gravity.CENTER)
                .setPositiveButton(getString(R.string.go_now), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("on".equals(btnVideoTape.getTag())) {
                            ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                            return;
                        }
                        gotoOtherActivity();
                        Intent intent = new Intent(LiveNvrPlayActivity.this, DevSetTFActivity.class);
                        intent.putExtra("device", mDevice);
                        startActivity(intent);
                    }
                }).setNegativeButton(getString(R.string.temporarily_not_formatted), null)
                .setNegativeBtnColor(getResources().getColor(R.color.style_gray_1_text_color)).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Acts only when the expired share is the device on screen. It stops recording, releases the
     * page's task and shows the single non-cancelable dialog, whose confirm button finishes the
     * activity.
     */
    public void shareDue(String uid) {
        if (mDevice != null && mDevice.getSn().equals(uid)) {
            if ("on".equals(btnVideoTape.getTag())) {
                mnPlayControl.stopRecord();
            }
            mCurrentPlayView.releaseTask();
            if (shareDueDlg == null) {
                shareDueDlg = new RuleAlertDialog(this).builder().setTitle(getString(R.string.notifyTitle))
                    .setMsg(getString(R.string.tv_share_expired_or_canneled)).setMsgAlignStyle(Gravity.CENTER)
                    .setCancelable(false).setCanceledOnTouchOutside(false)
                    .setPositiveButton(getString(R.string.modify_confirm), view -> shareDueFinish());
            }
            if (!shareDueDlg.isShowing()) {
                shareDueDlg.show();
            }
        }
    }

    /**
     * Marks the activity as being destroyed so onPause skips pausing, then finishes from a pool
     * thread.
     */
    public void shareDueFinish() {
        try {
            cachedThreadPool.execute(() -> {
                isDestory = true;
                LiveNvrPlayActivity.this.finish();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addIpcForChannel(int chId) {
    }


    public static LiveNvrPlayActivity Instance;

    /**
     * Receives the current channel's events. Record callbacks always update the tag. The sound,
     * hold-to-talk, phone and stream callbacks return early outside maximised mode, so their tags
     * change only when a channel is maximised.
     */
    public class LPlayControlLinstener implements MNPlayControlLinstener {
        @Override
        public void onSceenExpand() {
            LiveNvrPlayActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onSceenShrink() {
            LiveNvrPlayActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        public void onRecordStat() {
            ToastUtils.MyToastCenter(getString(R.string.task_videoing));
            btnVideoTape.setTag("on");
            if (mIsMaxScreen) {
                btnVideoTape.setImageResource(R.mipmap.live_list_btn_video_pre);
            }
        }

        @Override
        public void onRecordEnd(String path) {
            if (path != null) {
                ToastUtils.MyToastCenter(getString(R.string.task_videosucc));
            } else {
                ToastUtils.MyToastCenter(getString(R.string.task_videofailed));
            }
            btnVideoTape.setTag("off");
            if (mIsMaxScreen) {
                btnVideoTape.setImageResource(R.mipmap.live_list_btn_video);
            }
        }

        /**
         * A null file reports failure, and during a save it also ends the chain and closes the
         * progress dialog. A real file during a save is stored on the device in the first free
         * slot, and the reply comes to onSetSessionCtrl. Otherwise it is a plain screenshot.
         */
        @Override
        public void onCaptureEnd(File file) {
            if (file == null) {
                if (isCollection) {
                    isCollection = false;
                    ToastUtils.MyToastCenter(getString(R.string.failed_set_presets));
                    if (zProgressHUD != null) zProgressHUD.dismiss();
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.cot_image_failed));
                }
            } else {
                LogUtil.i(TAG, isCollection + " , 截图路径：" + file.getPath());
                if (isCollection) {
                    if (mnPlayControl == null) return;
                    mnPlayControl.setPrePosition(userPostion.get(0), file.getPath());
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.screenshot_success));
                }
            }
        }

        /**
         * Ignored unless a save is running, and it always ends that save. A failure reports an
         * existing preset. Success with a snapshot path opens the naming screen (request 1000)
         * with the path, slot, max slot and device id. An empty path reports a network problem.
         */
        @Override
        public void onSetSessionCtrl(String uid, int devType, String positionid, boolean isCollectionSuc, String path, PtzBaseBean.PositionBean bean) {
            if (!isCollection) {
                return;
            }
            isCollection = false;
            if (zProgressHUD != null) zProgressHUD.dismiss();
            if (!isCollectionSuc) {
                ToastUtils.MyToastCenter(getString(R.string.has_been_collected));
            } else {
                if (path != null && !"".equals(path)) {
                    if ("on".equals(btnVideoTape.getTag())) {
                        ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                        return;
                    }
                    gotoOtherActivity();

                    Intent intent = new Intent(LiveNvrPlayActivity.this, SetPerPositionNameActivity.class);
                    intent.putExtra("fileName", path);
                    intent.putExtra("positionId", positionid);
                    intent.putExtra("maxPositionId", maxPositionId);
                    intent.putExtra("devId", mDevice.getId());
                    startActivityForResult(intent, 1000);
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
                }
            }
        }

        @Override
        public void onDelSessionCtrl(String uid, int devType, String positionid, boolean isCollectionSuc) {
        }

        @Override
        public void onGotoSessionCtrl(String s, int i, String s1, boolean b) {

        }

        @Override
        public void onSetFiveOnResume() {

        }

        @Override
        public void OnDecryptStatus(String path, String msg, int status) { // 解密状态

        }

        @Override
        public void onDownloadTaskStatus(boolean isDownLoding, int type, float progress, String errMsg) { // 下载状态

        }

        @Override
        public void onSdCardVideos(String s, String s1) {

        }

        @Override
        public void onCloudAlarmTaskStart() { // 告警播放

        }

        @Override
        public void onCardAlarmTaskStart() { // 卡图回调开始

        }


        @Override
        public void playFinished(int devType) {

        }

        /**
         * Keeps the switch tag in step with the actual stream: mode 0 becomes "0", and any other
         * mode becomes "1".
         */
        @Override
        public void onStreamModeChanged(int mode) {
            if (!mIsMaxScreen) {
                return;
            }
            if (mode == 0) {
                ivSwitchStream.setTag("0");
                ivSwitchStream.setImageResource(R.mipmap.live_list_btn_hd);
            } else {
                ivSwitchStream.setTag("1");
                ivSwitchStream.setImageResource(R.mipmap.live_list_btn_flu);
            }
        }

        @Override
        public void onAudioSwitchChanged(boolean isOpen) {
            if (!mIsMaxScreen) {
                return;
            }
            if (isOpen) {
                btnVoice.setImageResource(R.mipmap.live_list_btn_sound_pre);
                btnVoice.setTag("on");
            } else {
                btnVoice.setImageResource(R.mipmap.live_list_btn_sound);
                btnVoice.setTag("off");
            }
        }

        @Override
        public void onHoldTalkSwitchChanged(boolean isOpen) {
            if (!mIsMaxScreen) {
                return;
            }
            if (isOpen) {
                tvHoldAndTalk.setTag("on");
                tvHoldAndTalk.setImageResource(R.mipmap.live_list_btn_voice_pre);
            } else {
                tvHoldAndTalk.setTag("off");
                tvHoldAndTalk.setImageResource(R.mipmap.live_list_btn_voice);
            }
        }

        @Override
        public void onPhoneTalkSwitchChanged(boolean isOpen) {
            if (!mIsMaxScreen) {
                return;
            }
            if (isOpen) {
                btnPhone.setTag("on");
                btnPhone.setImageResource(R.mipmap.live_list_btn_call_pre);
            } else {
                btnPhone.setTag("off");
                btnPhone.setImageResource(R.mipmap.live_list_btn_call);
            }
        }


        // 巡航达到边界叫停
        @Override
        public void onToborder() {
            VibratorUtil.Vibrate(LiveNvrPlayActivity.this, 200);
        }

        @Override
        public void onHadTfCard(boolean hadCard) {

        }

        @Override
        public void runSpeed(int temperature, int humidity, int equipVoltage, int BatteryVoltage, int bPower, int nSignLevel, long fWAN_DROP_CNT, long fWAN_RPL_CNT) {

        }

        // 截图截屏分享
        @Override
        public void onClickScreenshot(String url) {
            if ("on".equals(btnVideoTape.getTag())) {
                ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                return;
            }
            gotoOtherActivity();
            Intent intent = new Intent(LiveNvrPlayActivity.this, AlbumActivity.class);
            intent.putExtra("screenshot", url);
            startActivity(intent);
        }
    }


    /**
     * Written by the pool thread in getDevSignal. Readings below 80 count as weak.
     */
    private int wifiSignal;  //wifi信号强弱
    private int linkMode;
    /**
     * Per-device "devWifiSignal" preference read in initData. Only "on" starts the check and
     * allows the dialog.
     */
    private String readDevWifi;
    /**
     * Weak readings collected across checks and handed whole to the dialog.
     */
    List<WifiSignBean> listWifi = new ArrayList<>();
    String tipsTipPre = "only_talk";

}

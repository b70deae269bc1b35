/*
 * Shows the user's cameras as swipeable pages, one page per device group plus a leading "ALL"
 * group, with a tab strip above them. After the activity is created, the fragment registers with
 * MnDeviceManager and asks it to refresh. RequestDevicesResult then rebuilds the group list and
 * the flat device list, redraws the tabs through uploadLableDatas, and queues per-device work on a
 * shared thread pool: link start-up, cryptor passwords, firmware checks, and language or
 * video-standard queries. Callbacks from those helpers and processors mostly call
 * deviceStateChanged, which merges bursts of updates into one adapter refresh through MyHandler. A
 * long-press drag for sorting devices into a group is tracked by mousePressed and cancelPressed,
 * using flags kept in Constants.
 */
package com.dortavio.camera.fragment;

import RENVERA.MNAPPIDMProcessor;
import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.MNlowPowerOnLineProcessor;
import RENVERA.inface.IMNAPPIDMFace;
import RENVERA.inface.IMNEtsTunnelFace;
import RENVERA.inface.IMNlowPowerDeviceFace;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.config.bean.LanguageBean;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.EncryptedManager;
import com.prilalix.player.autoplayer.MNLablePlayerManager;
import com.prilalix.player.list.MNLocalCoverPageListener;
import com.prilalix.player.list.MNLocalCoverPageManager;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.CamDropdownListPopWindow;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.StartdevLive;
import com.prilalix.views.UserPushEnableDlg;
import com.prilalix.views.VpSwipeRefreshLayout;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.AddQRcodeActivity;
import com.dortavio.camera.activity.devconfiguration.DevStandardBean;
import com.dortavio.camera.activity.homepage.LabelHomeActivity;
import com.dortavio.camera.activity.homepage.MultiScreenVActivity;
import com.dortavio.camera.activity.homepage.SearchDevActivity;
import com.dortavio.camera.activity.homepage.SortDevActivity;
import com.dortavio.camera.activity.homepage.devs.AdSubtitleView;
import com.dortavio.camera.activity.homepage.devs.InstallExoplayerView;
import com.dortavio.camera.adapter.CloudDateHolder;
import com.dortavio.camera.adapter.home.CameraHomePagerAdapter;
import com.dortavio.camera.base.AppStatusManager;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.base.WifiLowManager;
import com.dortavio.camera.bean.CoverStoreBean;
import com.dortavio.camera.bean.DevListSortBean;
import com.dortavio.camera.bean.FirmwareVerBean;
import com.dortavio.camera.bean.ServerMsgBean;
import com.dortavio.camera.bean.UpFirmCallbackBean;
import com.dortavio.camera.bean.UserPushconfigBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;
import com.dortavio.camera.bean.face.FaceGroupsBean;
import com.dortavio.camera.bean.face.GroupsBean;
import com.dortavio.camera.event.DelDevEvent;
import com.dortavio.camera.event.UpdateLables;
import com.dortavio.camera.presenter.CoverInfoHelper;
import com.dortavio.camera.presenter.DoorWakeUpHeper;
import com.dortavio.camera.presenter.FaceBindDeviceHelper;
import com.dortavio.camera.presenter.FaceGetGroupHelper;
import com.dortavio.camera.presenter.GetFirmwareVerHelper;
import com.dortavio.camera.presenter.UserPushconfigHelper;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.presenter.viewinface.CoverInfoView;
import com.dortavio.camera.presenter.viewinface.FaceGetGroupView;
import com.dortavio.camera.presenter.viewinface.GetFirmwareVerView;
import com.dortavio.camera.presenter.viewinface.UserPushconfigView;
import com.dortavio.camera.tools.DevListMapTimerTaskManager;
import com.dortavio.camera.tools.DevgetFirmTools;
import com.dortavio.camera.tools.FirmSnTipTools;
import com.dortavio.camera.tools.KeepActiveManager;
import com.dortavio.camera.tools.TipClickDevListMapTools;
import com.dortavio.camera.tools.TipDevListMapTools;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.MMKVUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.TranslateUtil;
import com.dortavio.camera.utils.VibratorUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements many listener interfaces. Each registration made in onActivityCreated and
 * initLinstener is undone in onDestroy, so adding a new listener here needs a matching pair of
 * calls in both places.
 */
public class AllCamerasFragment extends Fragment implements MnDeviceManager.RequestDevicesLinstener,
        UserPushEnableDlg.OnUserPushLinstener, UserPushconfigView, GetFirmwareVerView,
        IMNAPPIDMFace, IMNlowPowerDeviceFace, IMNEtsTunnelFace, EncryptedLinstener, CoverInfoView,
        MNLocalCoverPageListener, CamDropdownListPopWindow.OnListModelChangedListener,
        SwipeRefreshLayout.OnRefreshListener, ViewTreeObserver.OnGlobalLayoutListener {

    private String TAG = getClass().getSimpleName();
    View rootView;

    @BindView(R.id.vp_refresh_layout)
    VpSwipeRefreshLayout vpRefreshLayout;

    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;

    @BindView(R.id.iv_add_dev)
    ImageView ivAddDev;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_no_dev_lay)
    RelativeLayout rlNoDevLay;

    @BindView(R.id.ll_refresh_lay)
    LinearLayout llRefreshLay;

    @BindView(R.id.iv_search_dev)
    ImageView ivSearchDev;

    @BindView(R.id.iv_btn_multiScreen)
    ImageView ivBtnMultiScreen;

    @BindView(R.id.ll_dev_lay)
    LinearLayout llDevLay;

    @BindView(R.id.ad_subtitle_view)
    AdSubtitleView adSubtitleView;

    @BindView(R.id.iv_app_alert)
    ImageView ivAppAlert;

    @BindView(R.id.iv_more_action)
    ImageView ivMoreAction;

    @BindView(R.id.iv_center_icon)
    ImageView ivCenterIcon;

    @BindView(R.id.tv_center_msg)
    TextView tvCenterMsg;

    @BindView(R.id.tv_add_view)
    TextView tvAddView;

    @BindView(R.id.home_tablayout)
    TabLayout homeTablayout;

    @BindView(R.id.camera_view_pager)
    ViewPager2 cameraViewPager;

    @BindView(R.id.rl_install_video_view)
    InstallExoplayerView rlInstallVideoView;

    @BindView(R.id.rl_sort_select_lay)
    RelativeLayout rlSortSelectLay;

    @BindView(R.id.iv_camera_bg)
    ImageView ivCameraBg;

    /**
     * Holds the instance most recently made by newInstance; each call replaces it.
     */
    private static AllCamerasFragment fragment;
    /**
     * Flat device list from the last successful refresh. Pool tasks read it while
     * RequestDevicesResult clears and refills it. Being copy-on-write, a loop that is already
     * running keeps iterating its own snapshot.
     */
    private CopyOnWriteArrayList<DevicesBean> ALL_DEV_LIST = new CopyOnWriteArrayList<>();
    /**
     * Read by the face-group callback built in initFaceLibrary; each device in it is bound to the
     * face group that callback receives.
     */
    private CopyOnWriteArrayList<DevicesBean> mFaceLibDevs = new CopyOnWriteArrayList<>();
    /**
     * Fixed pool of 30 threads with a bounded queue of 1000 tasks, shared by every per-device job
     * in this class. With the default rejection policy, execute throws once all 30 threads are
     * busy and 1000 tasks are already waiting.
     */
    private ThreadPoolExecutor cachedThreadPool =
            new ThreadPoolExecutor(30, 30, 60L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(1000));
    /**
     * Snapshot of the labels last drawn into the tabs. uploadLableDatas compares it with lables as
     * Gson JSON to decide whether the tabs must be rebuilt.
     */
    private List<DevGroupsBean.DataBean> old_lables = new ArrayList<>();
    /**
     * Current group labels. Their index matches the tab index and the pager position, and after a
     * device refresh index 0 is the synthetic "ALL" entry.
     */
    private List<DevGroupsBean.DataBean> lables = new ArrayList<>();
    /**
     * Message code for the adapter state refresh handled by MyHandler; onStart, onLiveBack and
     * deviceStateChanged post it.
     */
    private static int NOTIFY_SIGNAL_CHANGED = 1000;
    UserPushEnableDlg pushEnableDlg;
    CamDropdownListPopWindow listPopWindow;
    LoadingDialog loadingDialog;
    /**
     * Created during field initialisation, so it is bound to the looper of the thread that
     * constructs the fragment; refreshUi2 also posts its UI work here.
     */
    MyHandler myHandler = new MyHandler(this);
    /* 标签管理 */
    TabLayoutMediator mediator;
    /* 摄像机列表适配器 */
    CameraHomePagerAdapter mAdapter;
    /**
     * Index into lables of the page the user is on; onSetDevicesSort, cancelPressed and
     * mousePressed use it to pick the active tab.
     */
    private int currentIndex = 0;
    /**
     * True from the start of a refresh until uploadLableDatas finishes. While it is true, page
     * changes caused by rebuilding the tabs do not overwrite currentIndex or the saved tab id.
     */
    private boolean isRefreshDevs = false;
    private DoorWakeUpHeper doorWakeUpHeper;
    private KeepActiveManager keepActiveManager;
    /**
     * isFirst skips the refresh on the very first onStart, and isLiveBack skips the one onStart
     * that follows onLiveBack, which has already posted its own refresh.
     */
    private boolean isFirst = true;
    private boolean isLiveBack = false;
    private boolean requestWifiSignalFinished = false;
    private GetFirmwareVerHelper getFirmwareVerHelper;
    private FaceGetGroupHelper faceHelper;
    private FaceBindDeviceHelper bindHelper;
    private CoverInfoHelper coverInfoHelper;
    private UserPushconfigHelper pushCfgHelper;

    public static AllCamerasFragment newInstance() {
        // Returns a new fragment each time, and also stores it in the static field.
        fragment = new AllCamerasFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.i(TAG, "== onCreateView ==" + System.currentTimeMillis());
        // Inflated without attaching to the container; the fragment machinery adds the returned
        // view itself.
        rootView = inflater.inflate(R.layout.fragment_all_cameras, container, false); // 加载布局
        // Binds the @BindView fields and the @OnClick handler; every view field is null until this
        // runs.
        ButterKnife.bind(this, rootView); // 使用ButterKnife
        ViewGroup parent = (ViewGroup) rootView.getParent();  // 如果rootView已经被添加到了其他父视图中
        if (parent != null) {
            parent.removeView(rootView);  // 将rootView从父视图中移除
        }
        StatusUtils.setPaddingSmart(getActivity(), rlTitleLay);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.i(TAG, "== onActivityCreated ==" + System.currentTimeMillis());
        MnDeviceManager.getInstance().register(this);
        initViewPagerAdapter();
        initLinstener();
        if (Constants.APP_BG)
            ivCameraBg.setImageResource(R.mipmap.bg_img_2_1);
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        MnDeviceManager.getInstance().onRefresh();
        MNLablePlayerManager.getInstance().setCameraIsRootView(true);
    }

    private void initLinstener() {
        // Every registration below has a matching unregister or unsubscribe in onDestroy.
        EventBus.getDefault().register(this);
        MNAPPIDMProcessor.getInstance().register(this);
        MNlowPowerOnLineProcessor.getInstance().register(this);
        MNEtsTtunelProcessor.getInstance().register(this);
        EncryptedManager.getInstance().subscribe(this);
        MNLocalCoverPageManager.getInstance().register(this);
        vpRefreshLayout.setColorSchemeResources(R.color.style_blue_2_color, R.color.style_blue_1_color);
        vpRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getContext(), R.color.style_dark_background_color_dark));
        vpRefreshLayout.setOnRefreshListener(this);
        // onGlobalLayout then runs after each layout pass to record where the pager sits on screen
        // for the sort drag.
        cameraViewPager.getViewTreeObserver().addOnGlobalLayoutListener(this);
        if (pushCfgHelper == null){
            pushCfgHelper = new UserPushconfigHelper(this);
        }
        // The answer arrives in onGetPushConfigSuc or onGetPushConfigFailed, which set the push
        // icon and its tag.
        pushCfgHelper.getPushConfig();
    }

    @Override
    public void onDestroy() {
        LogUtil.i(TAG, "onDestroy");
        EventBus.getDefault().unregister(this);
        MNAPPIDMProcessor.getInstance().unregister(this);
        MNlowPowerOnLineProcessor.getInstance().unregister(this);
        MNEtsTtunelProcessor.getInstance().unregister(this);
        EncryptedManager.getInstance().unsubscribe(this);
        MNLocalCoverPageManager.getInstance().unregister(this);
        MnDeviceManager.getInstance().unregister(this);
        if (homeTablayout != null)
           homeTablayout.removeAllTabs();
        if (cameraViewPager != null){
            cameraViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            cameraViewPager.unregisterOnPageChangeCallback(pageChangeCallback);
            cameraViewPager.removeAllViews();
        }
        if (mediator != null){
            mediator.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (myHandler != null && !isFirst && !isLiveBack) {
            LogUtil.d("hjzjhz","MNJni convert  onStart ======= ");
            myHandler.removeMessages(NOTIFY_SIGNAL_CHANGED);
            myHandler.sendEmptyMessage(NOTIFY_SIGNAL_CHANGED);
        }
        isFirst = false;
        isLiveBack = false;
    }

    /**
     * Posts the refresh at once and sets isLiveBack, so the onStart that follows does not post a
     * second one. For example, onLiveBack followed by onStart gives exactly one refresh, and
     * onStart clears the flag again.
     */
    public void onLiveBack() {
        isLiveBack = true;
        myHandler.removeMessages(NOTIFY_SIGNAL_CHANGED);
        myHandler.sendEmptyMessage(NOTIFY_SIGNAL_CHANGED);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume()");
        if (rlInstallVideoView != null && rlInstallVideoView.getVisibility() == View.VISIBLE) {
            rlInstallVideoView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i(TAG, "onPause()");
        if (rlInstallVideoView != null && rlInstallVideoView.getVisibility() == View.VISIBLE) {
            rlInstallVideoView.onPause();
        }
        if (vpRefreshLayout != null) {
            vpRefreshLayout.setRefreshing(false);
        }
        setStopScoll();
    }

    public void setRefreshActivated(boolean isActivated) {
        LogUtil.i(TAG, "setRefreshActivated( " + isActivated + " )");
        if (vpRefreshLayout != null) {
            vpRefreshLayout.setEnabled(isActivated);
        }
    }

    /**
     * Keeps currentIndex and the saved "home_last_lable_id" in step with the page the user chose.
     * Only the selection event has any logic; the other two overrides just call the base class.
     */
    ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Skipped during a refresh, because rebuilding the tabs fires selection events for
            // positions the user never picked.
            if (!isRefreshDevs)
                currentIndex = position;
            // The bounds check covers positions beyond the label list while pages and labels are
            // briefly out of step.
            if (lables.size() > currentIndex && !isRefreshDevs)
                MMKVUtil.putString("home_last_lable_id", lables.get(currentIndex).getGroupId());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    /**
     * Redraws the tabs only when the Gson JSON of the labels has changed; otherwise it only tells
     * the adapter that device info changed. Either way it moves the pager to currentIndex and then
     * clears isRefreshDevs, so page callbacks track the user again. Any exception is logged and
     * swallowed.
     */
    public void uploadLableDatas() {
        try {
            String oldJsons = new Gson().toJson(old_lables);
            String newJsons = new Gson().toJson(lables);
            // The saved id is used to restore the tab the user last chose; it defaults to an empty
            // string when nothing was stored.
            String last_lable_id = MMKVUtil.getString("home_last_lable_id", "");
            if (!oldJsons.equals(newJsons)) {
                LogUtil.i(TAG, "标签不同。。。");
                old_lables.clear();
                // The snapshot is taken before the tabs are rebuilt, so the next call compares
                // against this label set.
                old_lables.addAll(lables);
                // Starts from the first tab; the loop below moves it to the tab whose id matches
                // the saved one, if any.
                currentIndex = 0;
                // The adapter gets the new labels before the tabs are rebuilt, so its pages line
                // up with the tabs added below.
                if (mAdapter != null) mAdapter.setCameraLables(lables);
                if (homeTablayout.getTabCount() > 0) homeTablayout.removeAllTabs();
                for (int i = 0; i < lables.size(); i++) {
                    DevGroupsBean.DataBean bean = lables.get(i);
                    if (bean != null) {
                        String groupId = bean.getGroupId();
                        // Names longer than 10 characters are cut to their first 10 plus "...".
                        // For example, "Front garden cam" (16 characters) becomes "Front gard...".
                        String groupName = bean.getGroupName().length() <= 10 ? bean.getGroupName() : bean.getGroupName().substring(0, 10) + "...";
                        TabLayout.Tab tab = homeTablayout.newTab().setText(groupName).setTag(groupId);
                        View view = View.inflate(getContext(), R.layout.tab_item_layout, null);
                        TextView tabText = view.findViewById(R.id.tab_item_textview);
                        tabText.setTypeface(Typeface.DEFAULT);
                        tabText.setText(groupName);
                        tab.setCustomView(view);
                        // Selects the tab whose group id equals the saved id, and records its
                        // index. If no group matches, currentIndex stays 0.
                        if (last_lable_id.equals(groupId)) {
                            currentIndex = i;
                            homeTablayout.addTab(tab, true);
                        } else {
                            homeTablayout.addTab(tab, false);
                        }
                    }
                }
            } else {
                LogUtil.i(TAG, "相同。。。");
                if (mAdapter != null)
                    mAdapter.notifyDevicesInfoChanged();
            }

            // Clamps the index when labels shrank. For example, with currentIndex 3 and two labels
            // it becomes 1.
            if (lables.size() > currentIndex) {
                cameraViewPager.setCurrentItem(currentIndex, false);
            } else {
                currentIndex = lables.size() - 1;
                cameraViewPager.setCurrentItem(currentIndex, false);
            }

            isRefreshDevs = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the pager adapter, the page callback, the tab styling listener and the
     * TabLayoutMediator that ties tabs to pages. It must run before the first
     * RequestDevicesResult, which relies on mAdapter.
     */
    private void initViewPagerAdapter() {
        LogUtil.i(TAG, "initViewPagerAdapter() => ");
        mAdapter = new CameraHomePagerAdapter();
        cameraViewPager.setAdapter(mAdapter);
        cameraViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        cameraViewPager.registerOnPageChangeCallback(pageChangeCallback);
        homeTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Styles a tab at 15 text size: the selected tab is bold in the main text color, the
            // others are normal weight in gray. If a tab has no custom view yet, this inflates one
            // first.
            private void changeTabTextView(TabLayout.Tab tab, boolean isSelect) {
                View customView = tab.getCustomView();
                if (customView == null) {
                    customView = View.inflate(getContext(), R.layout.tab_item_layout, null);
                    tab.setCustomView(customView);
                }
                TextView textView = customView.findViewById(R.id.tab_item_textview);
                textView.setTextSize(15);
                textView.setText(tab.getText());
                if (isSelect) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.style_text_color_dark));
                } else {
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.style_gray_2_text_color_dark));
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The mediator names each tab from lables, using the same 10-character cut as
        // uploadLableDatas. Positions beyond the label list keep their default text.
        mediator = new TabLayoutMediator(homeTablayout, cameraViewPager, (tab, position) -> {
            if (lables.size() > position) {
                String tabTitle = lables.get(position).getGroupName();
                tabTitle = tabTitle.length() <= 10 ? tabTitle : tabTitle.substring(0, 10) + "...";
                tab.setText(tabTitle);
            }
        });
        mediator.attach();
    }

    @OnClick({R.id.iv_add_dev, R.id.iv_more_action, R.id.iv_search_dev, R.id.tv_add_view,
            R.id.iv_btn_multiScreen, R.id.rl_push_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_dev: {
                if (Constants.QRCODETIP) {
                    Constants.QRCODETIP = false;
                    Intent intent = new Intent(getActivity(), AddQRcodeActivity.class);
                    startActivity(intent);
                }
            }
            break;
            case R.id.iv_more_action: {
                showDropdowntPop();
            }
            break;
            case R.id.iv_search_dev: {
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    UMenEventManager.setClickHomeSearch();
                    ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.activity_from_bottom_open, R.anim.activity_from_immobility_gone);
                    ActivityCompat.startActivity(getContext(), new Intent(getContext(), SearchDevActivity.class), activityOptions.toBundle());
                }
            }
            break;
            case R.id.tv_add_view: {
                // This button has two roles. The network-error branch of RequestDevicesResult tags
                // it "onRefresh" to make it a retry button; any other tag makes it open the
                // add-device screen.
                if ("onRefresh".equals(tvAddView.getTag())) {
                    if (loadingDialog != null) loadingDialog.show();
                    onRefresh();
                } else {
                    if (Constants.QRCODETIP) {
                        Constants.QRCODETIP = false;
                        Intent intent = new Intent(getActivity(), AddQRcodeActivity.class);
                        startActivity(intent);
                    }
                }
            }
            break;
            case R.id.iv_btn_multiScreen: {
                //多屏展示
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    // The multi-screen screen gets the device list through CloudDateHolder under
                    // "DevLists", not through an intent extra.
                    CloudDateHolder.getInstance().setData("DevLists", ALL_DEV_LIST);
                    Intent intent = new Intent(getContext(), MultiScreenVActivity.class);
                    startActivity(intent);
                    UMenEventManager.setClickHomeMulti(getContext());
                }
            }
            break;
            case R.id.rl_push_lay: {
                if (pushEnableDlg == null) {
                    pushEnableDlg = new UserPushEnableDlg(getContext());
                    pushEnableDlg.setOnUserPushLinstener(this);
                }
                // The current push state is read from the alert icon's tag, and the dialog gets 1
                // for enabled or 0 for disabled.
                boolean push_enabled = "push_true".equals(ivAppAlert.getTag());
                pushEnableDlg.showDlg(push_enabled ? 1 : 0);
                UMenEventManager.setClickLHomeAlarmSwitch(getContext());
            }
        }
    }

    private void showDropdowntPop() {
        if (listPopWindow == null) {
            listPopWindow = new CamDropdownListPopWindow(getActivity());
            listPopWindow.setOnListModelChangedListener(this);
        }
        listPopWindow.showAsDropDown(ivMoreAction);
    }

    /**
     * Per-serial caches of the video standard and language reported by devices;
     * refreshLanguageStandardInfo fills them from pool threads.
     */
    private ConcurrentHashMap<String, String> devEtsMapPal = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, String> devEtsMapLan = new ConcurrentHashMap<>();

    /**
     * Looks up the in-memory value first. If it is missing, it falls back to the stored "PAL" +
     * serial entry, and returns an empty string if nothing was ever stored.
     */
    public String getDevicePal(String sn) {
        String pal = devEtsMapPal.get(sn);
        if (pal != null) {
            return pal;
        } else {
            return SharedPreferUtils.read("PAL", "PAL" + sn, "");
        }
    }

    /**
     * Works like getDevicePal, using the language cache and the stored "LANG" + serial entry.
     */
    public String getDeviceLang(String sn) {
        String lang = devEtsMapLan.get(sn);
        if (lang != null) {
            return lang;
        } else {
            return SharedPreferUtils.read("LANG", "LANG" + sn, "");
        }
    }

    @Override
    public void RequestDevicesResult(DevGroupsBean devGroups, DevListSortBean devListBean) {
        LogUtil.i(TAG, "RequestDevicesResult() : devGroups => " + devGroups + " , devListBean : " + devListBean);
        try {
            synchronized (ALL_DEV_LIST) {
                if (getContext() == null) {
                    return;
                }
                if (devGroups == null || devListBean == null) {
                    llDevLay.setVisibility(View.GONE);
                    rlNoDevLay.setVisibility(View.VISIBLE);
                    ivCenterIcon.setImageResource(R.mipmap.blank_img_network);
                    tvCenterMsg.setText(getString(R.string.net_err));
                    tvAddView.setText(getString(R.string.st_refresh));
                    tvAddView.setVisibility(View.VISIBLE);
                    tvAddView.setTag("onRefresh");
                    if (ivBtnMultiScreen != null){
                        ivBtnMultiScreen.setVisibility(View.GONE);
                    }
                    return;
                }
                // All three lists are cleared together so the labels, the devices and the wake
                // list come from the same result.
                lowPowersSn.clear();
                ALL_DEV_LIST.clear();
                lables.clear();
                // Inserts the synthetic "ALL" group at index 0. Its id "ALL" is what
                // onSetDevicesSort and mousePressed check for.
                DevGroupsBean.DataBean all_bean = new DevGroupsBean.DataBean();
                all_bean.setGroupId("ALL");
                all_bean.setGroupName(getContext().getString(R.string.alarm_tipall));
                lables.add(all_bean);
                if (devGroups != null && devGroups.getData() != null)
                    lables.addAll(devGroups.getData());
                if (devListBean != null && devListBean.getDevices() != null)
                    ALL_DEV_LIST.addAll(devListBean.getDevices());
                initShowView(lables, ALL_DEV_LIST);
                // The multi-screen button appears only with two or more devices. With 30 or more
                // devices and a stored model of 0, the model is switched to 2 and the adapter is
                // told. For example, 35 devices with nothing stored leads to model 2, and the next
                // refresh reads 2 and does not switch again.
                if (ALL_DEV_LIST.size() >= 2) {
                    if (ivBtnMultiScreen != null)
                        ivBtnMultiScreen.setVisibility(View.VISIBLE);
                    int homeModel = MMKVUtil.getInt("HOME_DEV_MODEL", 0);
                    if (ALL_DEV_LIST.size() >= 30 && homeModel == 0) {
                        MMKVUtil.putInt("HOME_DEV_MODEL", 2);
                        onListModelChanged(homeModel);
                    }
                }else{
                    if (ivBtnMultiScreen != null)
                        ivBtnMultiScreen.setVisibility(View.GONE);
                }
                // Starts per-device linking and the follow-up queries only after the tabs and
                // pages exist.
                refreshDeviceSignalInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (vpRefreshLayout != null)
                vpRefreshLayout.setRefreshing(false);
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }
    }

    @Override
    public void RequestBatterysResult() {
        deviceStateChanged();
    }

    /**
     * lowPowersSn lists the serials to wake and keep active, and RequestDevicesResult clears it on
     * each refresh. hadNewMsgSn lists the serials used for cover info and for encrypted-data
     * notifications.
     */
    private List<String> lowPowersSn = new ArrayList<>();
    private ArrayList<String> hadNewMsgSn = new ArrayList<>();

    /**
     * Walks the devices in list order with a counter that starts at 1. Only devices 1 to 15 can
     * join the wake list or have a link started; the 16th and later never do. Devices whose type
     * is not 3 are collected for cover info. Low-power devices without 4G are handed to
     * WifiLowManager.
     */
    private void refreshDeviceSignalInfo() {
        hadNewMsgSn.clear();
        int deviceIndx = 0;
        for (DevicesBean dev : ALL_DEV_LIST) {
            deviceIndx++;
            if ((dev.getType() == 17 || AbilityTools.isLowPowerDev(dev)) && deviceIndx < 16) {
                lowPowersSn.add(dev.getSn());
            }
            if (dev.getType() != 3)
                hadNewMsgSn.add(dev.getSn());
            if (AbilityTools.isLowPowerDev(dev)) {
                if (!AbilityTools.isFourGEnable(dev))
                    WifiLowManager.Companion.getInstance().addList(dev, dev.getSn());
            }
            // A final copy of the counter, needed so the anonymous Runnable can capture it.
            int finalLinkIdmCount = deviceIndx;
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    // Each task passes the device's support abilities to MNJni. When
                    // Constants.IDM_STATUS is 1, it starts a link for online devices within the
                    // first 15. After a push click, low-power devices without 4G are skipped.
                    // Every device then gets its cryptor password set up, encrypted when
                    // getEncryption() returns 1.
                    AbilityTools.isNewProtocol(dev, true);
                    MNJni.SetDeviceSupportAbility(dev.getSn(), new Gson().toJson(dev.getSupport_ability()));
                    if (Constants.IDM_STATUS == 1) {
                        boolean canLink = finalLinkIdmCount < 16;
                        if (canLink && dev.getOnline() != 0 && (!Constants.isPushClickComing || AbilityTools.isFourGEnable(dev) || !AbilityTools.isLowPowerDev(dev)))
                            StartdevLive.goLink(dev.getSn(), AbilityTools.isReceivedDevices(dev));
                    }
                    EncryptedDeviceManager.getInstance().initDeviceCryptorPassword(dev.getDev_name(), dev.getSn(), dev.getEncryption() == 1);
                }
            });
        }
        if (lowPowersSn != null && lowPowersSn.size() > 0) {
            if (doorWakeUpHeper == null)
                doorWakeUpHeper = new DoorWakeUpHeper(null);
            LogUtil.i("MNJni", "首页    Constants.isPushClickComing==>" + Constants.isPushClickComing);
            // After a push click, serials already in WifiLowManager's list are taken out of the
            // wake list before it is handed on.
            if (Constants.isPushClickComing) {//如果是推送的不进行新建连接
                CopyOnWriteArrayList<String> snList = WifiLowManager.Companion.getInstance().getSnList();
                if (snList != null && snList.size() > 0) {
                    for (int i = 0; i < snList.size(); i++) {
                        if (lowPowersSn.contains(snList.get(i))) {
                            LogUtil.i("MNJni", "推送 点击 包含 剔除 不让唤醒 isPushClickComing==>" + Constants.isPushClickComing + snList.get(i));
                            lowPowersSn.remove(snList.get(i));
                        }
                    }
                }
            }
            // The wake helper gets the final list, keep-active is started, and each remaining
            // serial is added. If the wake list is empty, any keep-active started earlier is
            // stopped.
            doorWakeUpHeper.setDoorWakeUpDataPre(lowPowersSn);
            //push ---低功耗保活
            keepActiveManager = KeepActiveManager.getInstance();
            keepActiveManager.startKeepActive();
            for (String sn : lowPowersSn) {
                keepActiveManager.addActiveSn(sn);
            }
        } else {
            //停止保活
            if (keepActiveManager != null) keepActiveManager.stop();
        }
        //最多30
        if (ALL_DEV_LIST.size() < 30) {
            getCoverPageInfo();
            refreshLanguageStandardInfo();
        }
    }

    /**
     * Queues one pool task per device. If a video standard and a language are already known, the
     * task asks for the firmware version at once. In the foreground, for low-power devices without
     * 4G, it also queries the device, caches both values and asks again. Such a device can
     * therefore get two firmware requests, each with its own id.
     */
    private void refreshLanguageStandardInfo() {
        LogUtil.i("GetFirmwareVerHelper", "制式 制式  制式  制式  制式ALL_DEV_LIST.size():: " + ALL_DEV_LIST.size());
        if (getFirmwareVerHelper == null) {
            getFirmwareVerHelper = new GetFirmwareVerHelper(this);
        }
        for (DevicesBean bean : ALL_DEV_LIST) {
            cachedThreadPool.execute(() -> {
                try {
                    String devicePal = getDevicePal(bean.getSn());
                    String deviceLang = getDeviceLang(bean.getSn());
                    if (!TextUtils.isEmpty(devicePal) && !TextUtils.isEmpty(deviceLang)) {
                        // Each request gets a new id mapped to the serial in DevgetFirmTools,
                        // because GetFirmwareVerSuc only gets the id back and looks up the serial
                        // from it.
                        int requestId = DevgetFirmTools.getId();
                        DevgetFirmTools.getInstance().add(requestId, bean.getSn());
                        getFirmwareVerHelper.getFirmwareVer(bean.getSn(), devicePal, deviceLang, 1, requestId);
                    }
                    try {
                        LogUtil.i("GetFirmwareVerHelper", "制式 制式  制式  制式  制式 " + bean.getDev_name());
                        if (AppStatusManager.getInstance().isForground && (AbilityTools.isLowPowerDev(bean) && !AbilityTools.isFourGEnable(bean))) {
                            String standard = MNJni.GetVideoStandard(bean.getSn(), 15);
                            LogUtil.i("GetFirmwareVerHelper", "制式====>" + bean.getDev_name() + bean.getSn() + "，" + bean.getSn() + " 制式： " + standard);
                            // Sends a getConfig request as a JSON body; the reply is parsed as a
                            // LanguageBean below.
                            String language = MNJni.RequestLanguageConfig(bean.getSn(), "{\"method\":\"getConfig\"}", 15);
                            LogUtil.i("GetFirmwareVerHelper", bean.getSn() + " 语言： " + language);
                            String videoStandard = null;
                            if (!TextUtils.isEmpty(standard)) {
                                // A reply is used only if it parses and contains a video standard;
                                // the value then goes into both the memory cache and the stored
                                // "PAL" entry.
                                DevStandardBean standardBean = new Gson().fromJson(standard.trim(), DevStandardBean.class);
                                if (standardBean != null && standardBean.getParams() != null && standardBean.getParams().getVideoStandard() != null) {
                                    videoStandard = standardBean.getParams().getVideoStandard();
                                    devEtsMapPal.put(bean.getSn(), videoStandard);
                                    SharedPreferUtils.writeApply("PAL", "PAL" + bean.getSn(), videoStandard);
                                }
                            }

                            String lang = null;
                            if (!TextUtils.isEmpty(language)) {
                                LanguageBean languageBean = new Gson().fromJson(language.trim(), LanguageBean.class);
                                if (languageBean != null && languageBean.getParams() != null) {
                                    lang = languageBean.getParams().getLanguage();
                                    devEtsMapLan.put(bean.getSn(), lang);
                                    SharedPreferUtils.writeApply("LANG", "LANG" + bean.getSn(), lang);
                                }
                            }
                            // The second firmware request goes out only when both values were
                            // freshly read in this task.
                            if (!TextUtils.isEmpty(videoStandard) && !TextUtils.isEmpty(lang)) {
                                int requestId = DevgetFirmTools.getId();
                                DevgetFirmTools.getInstance().add(requestId, bean.getSn());
                                getFirmwareVerHelper.getFirmwareVer(bean.getSn(), videoStandard, lang, 1, requestId);
                            }
                        }
                    } catch (Exception ex) {
                        LogUtil.i("GetFirmwareVerHelper", "制式 制式  制式  制式  制式Exception::::: " + bean.getDev_name());
                        ex.printStackTrace();
                    }

                } catch (Exception ex) {
                    LogUtil.i("GetFirmwareVerHelper", "制式 制式  制式  制式  制式Exception    制式Exception::::: " + bean.getDev_name());

                    ex.printStackTrace();
                }
            });
        }
    }

    /**
     * Does nothing when either list is null. With devices, it hides the empty and install views,
     * releases the install video player and redraws the tabs. With no devices, it shows the
     * install video and clears Constants.IS_BIND_SUC, which lets onRefresh run again.
     */
    public void initShowView(List<DevGroupsBean.DataBean> lables, CopyOnWriteArrayList<DevicesBean> devLists) {
        if (lables != null && devLists != null) {
            if (devLists.size() > 0) {
                rlNoDevLay.setVisibility(View.GONE);
                rlInstallVideoView.setVisibility(View.GONE);
                rlInstallVideoView.releasePlayer();
                llDevLay.setVisibility(View.VISIBLE);
                uploadLableDatas(); /* 显示摄像机 */
            } else {
                llDevLay.setVisibility(View.GONE);
                rlNoDevLay.setVisibility(View.GONE); /* 新安装 */
                rlInstallVideoView.setVisibility(View.VISIBLE);
                Constants.IS_BIND_SUC =false;
            }
        }
    }

    /**
     * Static, and holds the fragment only through a weak reference, so messages waiting in the
     * queue do not keep a destroyed fragment alive. A message that arrives after the fragment is
     * collected is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<AllCamerasFragment> mActivity;

        public MyHandler(AllCamerasFragment activity) {
            mActivity = new WeakReference<AllCamerasFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AllCamerasFragment activity = mActivity.get();
            if (activity != null) {
                if (msg.what == NOTIFY_SIGNAL_CHANGED) {
                    if (activity.mAdapter != null) {
                        LogUtil.d("hjzjhz","MNJni convert  handleMessage NOTIFY_SIGNAL_CHANGED 真正更新的地方======= ");

                        activity.mAdapter.notifyDeviceStateChanged();
                    }
                } else if (msg.what == 1) {
                    if (activity.loadingDialog != null)
                        activity.loadingDialog.dismiss();
                    ToastUtils.MyToastCenter(activity.getString(R.string.settings_failed));
                } else if (msg.what == 300) {
                    if (activity.loadingDialog != null)
                        activity.loadingDialog.show();
                } else if (msg.what == 2000) {
                    // Code 2000 copies the manager's device list and starts links when
                    // Constants.IDM_STATUS is 1. The counter starts at 1 and is raised before the
                    // check, so the 15th device hits 16 and the method returns. Links are
                    // therefore queued for at most the first 14 devices. Types 2 and 17 are
                    // skipped, and the authority flag chooses the link version.
                    if (activity.mAdapter == null) return;
                    if (Constants.IDM_STATUS == 1) {
                        ArrayList<DevicesBean> tempLists = new ArrayList<>();
                        tempLists.addAll(MnDeviceManager.getInstance().getAllDeViceList());
                        int linkIdmCount = 1;
                        for (DevicesBean dev : tempLists) {
                            linkIdmCount++;
                            if (linkIdmCount == 16)
                                return;
                            activity.cachedThreadPool.execute(() -> {
                                if (dev.getType() != 2 && dev.getType() != 17) {
                                    boolean isNewVersion = dev.getAuthority() != 0 ? true : false;
                                    if (!(Constants.isPushClickComing && !AbilityTools.isFourGEnable(dev) && AbilityTools.isLowPowerDev(dev)))
                                        StartdevLive.goLink(dev.getSn(), isNewVersion);
                                }
                            });
                        }
                    }
                } else {
                    if (activity.loadingDialog != null)
                        activity.loadingDialog.dismiss();
                }
            }
        }
    }

    /**
     * The helper is created once and reuses this fragment as its view; the result arrives in
     * onGetCoverInfoSuc.
     */
    private void getCoverPageInfo() {
        if (coverInfoHelper == null) {
            coverInfoHelper = new CoverInfoHelper(this);
        }
        coverInfoHelper.getCoverInfo(hadNewMsgSn);
    }

    /**
     * Only creates the two helpers and does not send a request itself. When a group lookup returns
     * exactly one face group, each device in mFaceLibDevs is bound to it; zero groups or several
     * groups bind nothing.
     */
    public void initFaceLibrary() {
        if (bindHelper == null) {
            bindHelper = new FaceBindDeviceHelper(null);
        }
        if (faceHelper == null) {
            faceHelper = new FaceGetGroupHelper(new FaceGetGroupView() {
                @Override
                public void onGetFaceGroupSuc(FaceGroupsBean group) {
                    if (group != null && group.getGroups() != null && group.getGroups().size() != 0) {
                        if (group.getGroups().size() == 1) {
                            GroupsBean bean = group.getGroups().get(0);
                            for (DevicesBean ele : mFaceLibDevs) {
                                if (bindHelper != null)
                                    bindHelper.faceBindDevice(bean.getGroup_id(), ele.getId(), 0);
                            }
                        }
                    }
                }

                @Override
                public void onGetFaceGroupFailed(String msg) {
                }
            });
        }
    }

    @Override
    public void onGetCoverInfoSuc(CoverStoreBean bean) {
        //封面下载之后缓存到本地
        MMKVUtil.putObject("DEV_COVER_INFO", bean);
        LogUtil.d("hjzjhz","MNJni convert  onGetCoverInfoSuc ");

        deviceStateChanged();
    }

    @Override
    public void onGetCoverInfoFailed(String message) {

    }

    @Override
    public void onLocalCoverPageChanged() {

    }

    //----PUSH
    @Override
    public void onUserPushEnable(boolean isEnable) {
        if (loadingDialog != null && getActivity() != null) {
            loadingDialog.show();
        }
        if (pushCfgHelper == null) {
            pushCfgHelper = new UserPushconfigHelper(this);
        }
        if (isEnable) {
            ivAppAlert.setTag("push_true");
            pushCfgHelper.setPushConfig(1, 0, null);
        } else {
            ivAppAlert.setTag("push_false");
            pushCfgHelper.setPushConfig(0, 0, null);
        }
    }

    @Override
    public void onSetPushConfigSuc() {
        if ("push_true".equals(ivAppAlert.getTag())) {
            ivAppAlert.setTag("push_true");
            ivAppAlert.setImageResource(R.mipmap.nav_btn_outside);
        } else {
            ivAppAlert.setTag("push_false");
            ivAppAlert.setImageResource(R.mipmap.nav_btn_house);
        }
        SharedPreferUtils.write("homepage", "user_push_model", (String) ivAppAlert.getTag());
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void onSetPushConfigFailed(String msg) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getContext().getString(R.string.net_err_and_try));
    }

    @Override
    public void onGetPushConfigSuc(UserPushconfigBean pushconfigBean) {
        if (pushconfigBean.getPushconfig().getPushenable() == 0) {
            ivAppAlert.setTag("push_false");
            ivAppAlert.setImageResource(R.mipmap.nav_btn_house);
        } else {
            ivAppAlert.setTag("push_true");
            ivAppAlert.setImageResource(R.mipmap.nav_btn_outside);
        }
        SharedPreferUtils.writeApply("homepage", "user_push_model", (String) ivAppAlert.getTag());
    }

    @Override
    public void onGetPushConfigFailed(String message) {
        String pushModel = SharedPreferUtils.read("homepage", "user_push_model", "push_true");
        if ("push_true".equals(pushModel)) {
            ivAppAlert.setTag("push_true");
            ivAppAlert.setImageResource(R.mipmap.nav_btn_outside);
        } else {
            ivAppAlert.setTag("push_false");
            ivAppAlert.setImageResource(R.mipmap.nav_btn_house);
        }
    }

    @Override
    public void GetFirmwareVerSuc(FirmwareVerBean bean, int requestId) {
        if (bean != null) {
            if (bean.getCode() == 2000) {
                List<FirmwareVerBean.FirmwaresBean> firmwares = bean.getFirmwares();
                if (firmwares != null && firmwares.size() > 0) {
                    FirmwareVerBean.FirmwaresBean firmware = firmwares.get(0);
                    int upgrade_prompt = firmware.getUpgrade_prompt();
                    int force_upgrade = firmware.getForce_upgrade();
                    String sn = DevgetFirmTools.getInstance().getSn(requestId);
                    String id = FirmSnTipTools.getId(sn);
                    FirmSnTipTools.getInstance().add(id, sn);
                    String version = firmware.getVersion();
                    SharedPreferUtils.write("devFirmUpContent", sn, new Gson().toJson(bean));
                    if (force_upgrade == 1) {
                        SharedPreferUtils.write_int("devFirmUp", sn, -1);
                    } else if (upgrade_prompt == 0) {
                        SharedPreferUtils.write_int("devFirmUp", sn, 0);
                    } else if (upgrade_prompt == 1) {
                        SharedPreferUtils.write_int("devFirmUp", sn, 1);
                        SharedPreferUtils.write("devFirmUpTipStr", sn, "");
                    } else if (upgrade_prompt == 2) {
                        // For prompt 2, the tip is cleared only when the version differs from the
                        // one last recorded. For example, recorded "1.2" and offered "1.3" clears
                        // the tip and records "1.3"; offered "1.3" again leaves it.
                        String recordedVersion = SharedPreferUtils.read("devFirmUpTipStrnoClick", sn, "");
                        if (!version.equals(recordedVersion)) {
                            SharedPreferUtils.write("devFirmUpTipStr", sn, "");
                            SharedPreferUtils.write("devFirmUpTipStrnoClick", sn, version);
                        }
                        SharedPreferUtils.write_int("devFirmUp", sn, 2);
                    }
                    // Only the branch with firmware entries schedules an adapter refresh; the
                    // failure branches just update the stored state.
                    deviceStateChanged();
                } else {
                    String sn = DevgetFirmTools.getInstance().getSn(requestId);
                    FirmSnTipTools.getInstance().RemoveSn(FirmSnTipTools.getId(sn));
                    SharedPreferUtils.write_int("devFirmUp", sn, 3);
                    SharedPreferUtils.write("devFirmUpContent", sn, "");
                }
            } else {
                String sn = DevgetFirmTools.getInstance().getSn(requestId);
                FirmSnTipTools.getInstance().RemoveSn(FirmSnTipTools.getId(sn));
                SharedPreferUtils.write_int("devFirmUp", sn, 3);
                SharedPreferUtils.write("devFirmUpContent", sn, "");
            }
        }
    }

    @Override
    public void GetFirmwareVerFailed(String msg) {

    }

    /**
     * Runs on MyHandler's thread and handles a firmware-upgrade progress report. A false result
     * drops the device's timer and click tip and refreshes info. "Succeeded", or "Upgrading" at
     * 100, shows a toast and refreshes. A failure state only refreshes, and other states such as
     * "Upgrading" at 50 do nothing.
     */
    private void refreshUi2(UpFirmCallbackBean bean, String sn) {
        myHandler.post(() -> {
            int progress = 0;
            String state = "";
            try {
                if (!bean.isResult()) {
                    DevListMapTimerTaskManager.getInstance().removeTask(sn);
                    TipClickDevListMapTools.getInstance().removeSn(sn);
                    String id = TipDevListMapTools.getId(sn);
                    TipDevListMapTools.getInstance().add(id, sn);
                    if (mAdapter != null) {
                        LogUtil.i(TAG, "CameraHomePagerAdapter 3 : notifyDataSetChanged()");
                        mAdapter.notifyDevicesInfoChanged();
                    }
                    return;
                }
                progress = bean.getParams().getProgress();
                state = bean.getParams().getState();
                if ("Succeeded".equals(state)) {
                    ToastUtils.MyToastCenter(getContext().getString(R.string.ver_succ_wait));
                    deviceStateChanged();
                    LogUtil.i("PointFirmHelper", "在列表位置 Succeeded ");
                } else {
                    if ("Upgrading".equals(state) && progress == 100) {
                        ToastUtils.MyToastCenter(getContext().getString(R.string.ver_succ_wait));
                        LogUtil.i(TAG, "CameraHomePagerAdapter 5 : notifyDataSetChanged()");
                        deviceStateChanged();
                    } else {
                        if (state == null) {
                            return;
                        }
                        if (failStatus(state)) {
                            LogUtil.i(TAG, "CameraHomePagerAdapter 6 : notifyDataSetChanged()");
                            deviceStateChanged();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Matches exactly, and case-sensitively, against the five failure names. The caller returns
     * before this when the state is null, because equals on null would throw.
     */
    private boolean failStatus(String status) {
        String[] arrFailed = {"Invalid", "Failed", "Cancelled", "NotEnoughMemory", "FileUnmatch"};
        for (int i = 0; i < 5; i++) {
            if (status.equals(arrFailed[i])) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void OnIDMServerLoginStatus(int iDMLoginStatus) {
        if (ALL_DEV_LIST != null && ALL_DEV_LIST.size() > 0) {
            cachedThreadPool.execute(() -> {
                LogUtil.WriteLog(DevApi.LogHjzConfig, "", "OnIDMServerLoginStatus... app idm上线了， 在首页页面，同同时是在列表拉取之后app idm才上线 进行设备链接===》" + iDMLoginStatus);
                int count = 0;
                for (DevicesBean dev : ALL_DEV_LIST) {
                    if (count >= 16) {
                        break;
                    }
                    if (dev.getOnline() != 0) {
                        count++;
                        if (Constants.isPushClickComing && !AbilityTools.isFourGEnable(dev) && AbilityTools.isLowPowerDev(dev)) {
                            continue;
                        }
                        StartdevLive.goLink(dev.getSn(), AbilityTools.isReceivedDevices(dev));
                    }
                }
            });
        }
    }

    @Override
    public void OnCallOut(String sn) {
        LogUtil.WriteLog(DevApi.LogHjzConfig, "", "OnCallOut... 低功耗设备 idm上线了，app目前在首页页面，进行设备链接》");
        try {
            if (DevApi.devOnlineIsLiveHashMap.get("keySn") != null && DevApi.devOnlineIsLiveHashMap.get("keySn").equals(sn)) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ALL_DEV_LIST != null && ALL_DEV_LIST.size() > 0) {
            for (int i = 0; i < ALL_DEV_LIST.size(); i++) {
                if (AbilityTools.isLowPowerDev(ALL_DEV_LIST.get(i)) && !AbilityTools.isFourGEnable(ALL_DEV_LIST.get(i)) && Constants.isPushClickComing)
                    continue;
                if (ALL_DEV_LIST.get(i).getSn().equals(sn)) {
                    boolean isNewVersion = ALL_DEV_LIST.get(i).getAuthority() != 0 ? true : false;
                    StartdevLive.setDestoryToLink(sn, isNewVersion);
                    return;
                }
            }
        } else {
            StartdevLive.setDestoryToLink(sn, false);
        }
    }

    @Override
    public void OnEtsTunnel(String uid, String content, int log_error_code) {
        try {
            JSONObject json = new JSONObject(content);
            if (json.getInt("id") == 192) {
                LogUtil.i("CameraFragment", "PointFirmHelper 固件升级OnEtsTunnel::" + uid + ",," + content);
                String sn = TipClickDevListMapTools.getInstance().getSn(uid);
                if (sn != null) {
                    if (uid.equals(sn)) {
                        UpFirmCallbackBean bean = new Gson().fromJson(content, UpFirmCallbackBean.class);
                        refreshUi2(bean, sn);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEncryptedDataNotify(String sn, String content, int type) {
        if (hadNewMsgSn.contains(sn)) {
            mAdapter.notifyDevicesInfoChanged();
        }
    }

    @Override
    public void onListModelChanged(int model) {
        if (mAdapter != null) {
            mAdapter.notifyListModelChanged();
        }
    }

    @Override
    public void onRefresh() {
        if (Constants.IS_BIND_SUC){
            return;
        }
        isRefreshDevs = true;
        requestWifiSignalFinished = false;
        LogUtil.i(TAG, "MNJni CloudPlay onGoBack  首页去刷新 来到了 碎片");
        MnDeviceManager.getInstance().onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 8081 reloads the device list, whatever the result code.
        if (requestCode == 8081) {
            onRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLables(DevGroupsBean group) {
        if (group != null && group.getData() != null && group.getData().size() > 0) {
            lables.clear();
            lables.addAll(group.getData());
            uploadLableDatas();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createLableComplete(UpdateLables updateLables) {
        LogUtil.i(TAG, "MnDeviceManager.getInstance().onRefresh() ===  createLableComplete  ===");
        isRefreshDevs = true;
        MnDeviceManager.getInstance().onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDelDevAction(DelDevEvent delDevEvent) {
        LogUtil.i(TAG, "MnDeviceManager.getInstance().onRefresh() === DevListsHelper OnDelDevAction ===" + new Gson().toJson(delDevEvent));
        isRefreshDevs = true;
        MnDeviceManager.getInstance().onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFrameEventBus(String frameStr) {
        LogUtil.i(TAG, "MnDeviceManager.getInstance().onRefresh() === onFrameEventBus( " + frameStr + " ) ===");
        if ("bindSucc".equals(frameStr) || "refresh".equals(frameStr)) {
            isRefreshDevs = true;
            MnDeviceManager.getInstance().onRefresh();
        }
    }

    @Override
    public void onSetLables() {
        Intent intent = new Intent(getActivity(), LabelHomeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSetDevicesSort() {
        ArrayList<DevicesBean> datas = null;
        DevGroupsBean.DataBean bean = null;
        if (currentIndex < lables.size()){
            bean = lables.get(currentIndex);
            if (bean != null && !"ALL".equals(bean.getGroupId())) {
                datas = MnDeviceManager.getInstance().getGroupDevices(bean.getGroupId());
            } else {
                datas = new ArrayList<>();
                datas.addAll(ALL_DEV_LIST);
            }
        }

        if (datas == null || datas.size() == 0) {
            ToastUtils.MyToastCenter(getString(R.string.tv_no_equipment_can_sorted));
            return;
        }
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            VibratorUtil.Vibrate(HomeActivity.getInstance(), 200);
            Intent intent = new Intent(getContext(), SortDevActivity.class);
            if (datas != null) {
                CloudDateHolder.getInstance().setData("cloudDevList", datas);
            }
            if (bean != null && !"ALL".equals(bean.getGroupId()))
                intent.putExtra("cameraLable", bean);
            startActivity(intent);
            HomeActivity.getInstance().overridePendingTransition(0, 0);
        }
    }

    public void setStopScoll() {
        if (adSubtitleView != null)
            adSubtitleView.setStopScoll();
    }

    public void setRestartScoll() {
        if (adSubtitleView != null)
            adSubtitleView.setRestartScoll();
    }

    /**
     * The wake message itself is not read; any wake only schedules the merged refresh.
     */
    public void deviceIsWake(ServerMsgBean serverMsgBean) {
        deviceStateChanged();
    }

    public void onRefreshPushEnable() {
        if (pushCfgHelper != null) {
            pushCfgHelper.getPushConfig();
        }
    }

    public void setAlarmRefreh() {
        if (mAdapter != null) {
            mAdapter.notifyDevicesInfoChanged();
        }
    }

    public void setViewPagerInputEnabled(boolean isEnable) {
        if (cameraViewPager != null) {
            cameraViewPager.setUserInputEnabled(isEnable);
        }
    }

    /**
     * Merges bursts of updates by dropping the pending message and posting a new one 500 ms later.
     * For example, calls at 0, 200 and 400 ms give a single adapter refresh at about 900 ms.
     */
    public void deviceStateChanged() {
        LogUtil.d("hjzjhz","MNJni convert  AllCameraFragment  deviceStateChanged() NOTIFY_SIGNAL_CHANGED ======= ");
        myHandler.removeMessages(NOTIFY_SIGNAL_CHANGED);
        myHandler.sendEmptyMessageDelayed(NOTIFY_SIGNAL_CHANGED, 500);
    }

    @Override
    public void onGlobalLayout() {
        int[] location = new int[2];
        cameraViewPager.getLocationOnScreen(location);
        Constants.SORT_TOP_COORDY = location[1] + 50;
    }

    /**
     * Ends a sort drag. It clears the target group and the touch flag, hides the highlight, and
     * resets the start X so the next highlight appears without sliding. Tab colors are then set
     * from currentIndex.
     */
    public void cancelPressed(){
        Constants.SORT_GROUP_ID = "";
        Constants.ON_TOUCH_SORT = false;
        rlSortSelectLay.setAnimation(null);
        rlSortSelectLay.setVisibility(View.INVISIBLE);
        currentStartX = 0F;
        try {
            for (int i = 0; i < homeTablayout.getTabCount(); i++) {
                TabLayout.Tab tabAt = homeTablayout.getTabAt(i);
                if (tabAt.getCustomView() != null) {
                    TextView textView = tabAt.getCustomView().findViewById(R.id.tab_item_textview);
                    if (currentIndex == i) {
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.style_text_color_dark));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.style_gray_2_text_color_dark));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * currentId is the group id currently under the finger. currentStartX is where the highlight
     * last settled, and 0 means it is not shown.
     */
    private String currentId = "";
    private float currentStartX = 0F;

    /**
     * Called with touch events while a device is dragged for sorting. When Constants.ON_TOUCH_SORT
     * is false, it resets everything and returns. Otherwise each tab gets a hit box: 10 px wider
     * than the tab on each side, and reaching 150 px below it. For example, a tab at x 100, 80
     * wide, gives minX 90 and maxX 190; at y 200 and 40 high it gives maxY 390.
     */
    public void mousePressed(MotionEvent event) {
        if (rlSortSelectLay == null) return;
        if (!Constants.ON_TOUCH_SORT){
            currentId = "";
            cancelPressed();
            return;
        }
        float x = event.getX();
        float y = event.getY();

        RelativeLayout.LayoutParams selectLayParams = (RelativeLayout.LayoutParams) rlSortSelectLay.getLayoutParams();
        for (int i = 0; i < homeTablayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = homeTablayout.getTabAt(i);
            if (tabAt.getCustomView() != null) {
                int[] location = new int[2];
                tabAt.getCustomView().getLocationOnScreen(location);
                float viewWidth = (float) (tabAt.getCustomView().getWidth() + 20);
                float viewHeight = (float) tabAt.getCustomView().getHeight();
                float maxX = location[0] + viewWidth - 10;
                float minX = location[0] - 10;

                float maxY = location[1] + viewHeight + 150;

                TextView textView = tabAt.getCustomView().findViewById(R.id.tab_item_textview);
                if (y <= maxY) {//高度范围内
                    String id = (String) tabAt.getTag();
                    if (x <= maxX && x >= minX) {
                        // Over a real group tab, the highlight takes the tab's margins and width
                        // plus 20, and the group id becomes the drop target. Over the "ALL" tab,
                        // the target is cleared and the highlight hidden.
                        if (!"ALL".equals(tabAt.getTag())) {
                            RelativeLayout itemRl = tabAt.getCustomView().findViewById(R.id.rl_item_lay);
                            LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) itemRl.getLayoutParams();
                            int start = itemParams.getMarginStart();
                            int end = itemParams.getMarginEnd();
                            selectLayParams.setMarginStart(start);
                            selectLayParams.setMarginEnd(end);
                            selectLayParams.width = (int) viewWidth;
                            rlSortSelectLay.setVisibility(View.VISIBLE);
                            // Animates only when the finger moves to a different tab. It slides
                            // for 300 from the previous X, or appears in place for 200 if no
                            // highlight was shown.
                            if (!id.equals(currentId)){
                                if (currentStartX != 0F){
                                    LogUtil.i(TAG, "setScrollX  visibility == View.VISIBLE == " + currentStartX + " , " + tabAt.getText().toString());
                                    TranslateUtil.setTranslateView(rlSortSelectLay,  currentStartX, minX, 1f, 1f, 300, true, null);
                                }else{
                                    LogUtil.i(TAG, "setScrollX  visibility == GONE == " + currentStartX + " , " + tabAt.getText().toString());
                                    TranslateUtil.setTranslateView(rlSortSelectLay,  minX, minX, 1f, 1f, 200, true,null);
                                }
                                // Remembers where the highlight now sits so the next tab change
                                // slides from here.
                                currentStartX = minX;
                            }
                            rlSortSelectLay.setLayoutParams(selectLayParams);
                            currentId = (String) tabAt.getTag();
                            Constants.SORT_GROUP_ID = (String) tabAt.getTag();
                        } else {
                            LogUtil.i(TAG, "setScrollX  == " + currentStartX + " , " +  tabAt.getText().toString());
                            Constants.SORT_GROUP_ID = "";
                            currentId = "";
                            rlSortSelectLay.setAnimation(null);
                            rlSortSelectLay.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (currentIndex == i) {
                            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.style_text_color_dark));
                        } else {
                            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.style_gray_2_text_color_dark));
                        }
                    }
                } else {
                    // Below the tab area, the drag target and highlight are cleared and each tab
                    // gets back the style that matches currentIndex.
                    currentStartX = 0F;
                    Constants.SORT_GROUP_ID = "";
                    currentId = "";
                    rlSortSelectLay.setAnimation(null);
                    rlSortSelectLay.setVisibility(View.INVISIBLE);

                    if (currentIndex == i) {
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.style_text_color_dark));
                    } else {
                        textView.setTypeface(Typeface.DEFAULT);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.style_gray_2_text_color_dark));
                    }
                }

            }
        }
    }

}

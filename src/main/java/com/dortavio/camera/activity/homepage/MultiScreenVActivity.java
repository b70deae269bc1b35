/*
 * Runs a four-pane live view of the user's cameras. initData flattens the device list into one
 * entry per camera channel and starts a link for each device. initView then fills the four
 * PrilaLixPlayControl panes from a saved order, topped up from that list, and a horizontal device
 * bar lets the user put a device into the selected pane. Pane taps arrive through
 * MNNvrControlLinstener to select a pane or toggle one full pane. Per-pane listeners handle audio,
 * recording, talk and screenshots. Shared state is mAreaId (selected pane 1–4), isFullScreen and
 * the bar and switch flags, and delayed myHandler messages save the order, reopen switching and
 * pause idle streams.
 */
package com.dortavio.camera.activity.homepage;

import RENVERA.MNJni;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.config.bean.NVRIPCInfoBean;
import com.google.gson.Gson;
import com.prilalix.player.MNControlAction;
import com.prilalix.player.MNNvrControlLinstener;
import com.prilalix.player.MNPlayControlLinstener;
import com.prilalix.player.MNPremissionLinstener;
import com.prilalix.player.MNgMoudleLinstener;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.tools.AbilityTools;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.MultiDevAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.MultiScreenSortDevBean;
import com.dortavio.camera.bean.PtzBaseBean;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.tools.NvrChannelsInfoManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.TranslateUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Receives pane taps as an MNNvrControlLinstener and device-bar taps as a
 * MultiDevAdapter.OnItemClickListener; both arrive through the pane and adapter objects that
 * initView wires up.
 */
public class MultiScreenVActivity extends AppCompatActivity implements MNNvrControlLinstener,
        MultiDevAdapter.OnItemClickListener {

    private String TAG = MultiScreenVActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.h_view_line)
    View hViewLine;
    @BindView(R.id.v_view_line)
    View vViewLine;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.mn_play_control_1)
    PrilaLixPlayControl mnPlayControl1;
    @BindView(R.id.mn_play_control_2)
    PrilaLixPlayControl mnPlayControl2;
    @BindView(R.id.mn_play_control_3)
    PrilaLixPlayControl mnPlayControl3;
    @BindView(R.id.mn_play_control_4)
    PrilaLixPlayControl mnPlayControl4;
    @BindView(R.id.rl_channel_1)
    RelativeLayout rlChannel1;
    @BindView(R.id.rl_channel_2)
    RelativeLayout rlChannel2;
    @BindView(R.id.rl_channel_3)
    RelativeLayout rlChannel3;
    @BindView(R.id.rl_channel_4)
    RelativeLayout rlChannel4;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.rl_more_dev_lay)
    RelativeLayout rlMoreDevLay;
    @BindView(R.id.parent_lay)
    RelativeLayout parentLay;
    @BindView(R.id.tv_dev_name_1)
    TextView tvDevName1;
    @BindView(R.id.tv_dev_name_2)
    TextView tvDevName2;
    @BindView(R.id.tv_dev_name_3)
    TextView tvDevName3;
    @BindView(R.id.tv_dev_name_4)
    TextView tvDevName4;
    /**
     * Bar adapter over cloudDevList; it is told which devices are on screen through setSelectedDev
     * and replaceDevice, and is refreshed by message 300 and by decrypt events.
     */
    private MultiDevAdapter devAdapter;
    /**
     * One entry per playable channel, built by initData; here getChannels() holds a channel index
     * (0, 1, …), not a channel count, and that index is what each pane is started with.
     */
    private ArrayList<DevicesBean> cloudDevList = new ArrayList<>();
    /**
     * The devices on screen in pane order: entry i is shown in pane i+1, at most four entries;
     * mAreaId cycling is bounded by its size.
     */
    private List<MultiScreenSortDevBean.SortlistBean> sortPlayDevlist = new ArrayList<>();
    /**
     * Runs device linking, NVR channel queries and pane release off the main thread; shut down in
     * onDestroy.
     */
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    /**
     * Main-thread handler for delayed messages: 100 saves the pane order, 300 refreshes the bar,
     * ON_SWITCH_DEV_FINISHED reopens switching, fourPouseMsgWhat pauses idle streams.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Filled in initView with the longer screen side (and screenHeight with the shorter), so the
     * values are the same whichever way the device is held.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Pixel width of the opened device bar: room for every device in cloudDevList, but never more
     * than screenWidth - 400 pixels.
     */
    private int defWidth = 0;
    /**
     * Pixel width the bar is given when collapsed (45 dp); defWidth - lastWidth is the distance
     * the expand and shrink animations travel.
     */
    private int lastWidth = 0;
    private int defHeight = 0;
    /**
     * Selected pane, 1 to 4; bar taps load into this pane and then move it on, and pane taps and
     * double taps set it directly.
     */
    private int mAreaId = 1;
    /**
     * True while one pane fills the screen; back presses and double taps then return to the grid
     * through gotoMultiScreen instead of leaving.
     */
    private boolean isFullScreen = false;
    private ViewTreeObserver mVto;
    /**
     * Taken with tryLock in onCickedDevItem so that a second switch while one is in progress is
     * dropped instead of waiting.
     */
    private Lock mSwitchTaskLock = new ReentrantLock();
    /**
     * False while the bar's expand or shrink animation runs; bar toggles and device taps are
     * ignored until an animation listener sets it back.
     */
    private boolean showDevBarFinished = true;
    /**
     * Set by LPlayControlLinstener from pane events; talkIsOpen and recordIsOpen block leaving in
     * backFinish while true.
     */
    private boolean audioIsOpen = false;
    private boolean talkIsOpen = false;
    private boolean recordIsOpen = false;
    /**
     * "expand" means the bar is collapsed and the next tap on iv_expand opens it; "shrink" means
     * it is open and the next tap closes it.
     */
    private String toolState = "expand";
    /**
     * Message code of the idle pause timer, kept distinct from the other codes handled in
     * MyHandler.
     */
    private int fourPouseMsgWhat = 9000;
    /**
     * Idle time in seconds; setDestoryTaskLooper multiplies it by 1000, so 300 gives 300000 ms,
     * five minutes.
     */
    private int deLayTime = 300;
    /**
     * Request code used only by the screenshot actions; record and talk permission requests use
     * 1111.
     */
    private int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 3000;
    /**
     * False from the start of a device switch until ON_SWITCH_DEV_FINISHED arrives 800 ms later or
     * a bar animation ends; taps in between only show a toast.
     */
    private boolean isSwitchFinished = true;
    private static final int ON_SWITCH_DEV_FINISHED = 2000;
    /**
     * Animation listeners passed to TranslateUtil; their onAnimationEnd sets the bar's final width
     * and reopens taps.
     */
    public ShrinkMainLay shrinkLay = new ShrinkMainLay();
    public ExpandMainLay expandkLay = new ExpandMainLay();
    /**
     * One listener instance is shared by all four panes, so the talk, record and audio flags hold
     * whichever pane reported last.
     */
    private LPlayControlLinstener lPlayControlLinstener = new LPlayControlLinstener();
    /**
     * Serials of the type 4 devices found by initData; getNVRIPCInfo takes a list of such serials.
     */
    private ArrayList<String> mNvrSns = new ArrayList<>();

    /**
     * Order matters: views are bound before initData and initView use them, and initData must fill
     * cloudDevList before initView sizes the bar and chooses the panes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_screen_new);
        ButterKnife.bind(this);
        // 全屏显示并且不能下拉
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Registers the activity in the application's mCropActivityStack, which other parts of the
        // app can use to reach or close it.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        initData();
        initView();
        // Starts the idle pause timer as soon as the screen opens.
        setDestoryTaskLooper();
        // Grid mode sets isIntercept on every pane; onDoubleClick clears it for full screen and
        // gotoMultiScreen sets it again.
        mnPlayControl1.isIntercept = true;
        mnPlayControl2.isIntercept = true;
        mnPlayControl3.isIntercept = true;
        mnPlayControl4.isIntercept = true;
    }

    /**
     * Queues a link attempt for one device serial; the second argument is passed straight to
     * MNJni.LinkToDevice, and initData derives it from the device's authority being non-zero.
     */
    public void linkToStartTask(final String sn, final boolean isNVROrDDNS) {
        LogUtil.i(TAG, "linkToStartTask : " + sn + " , " + isNVROrDDNS);
        try {
            // The link work runs on the pool, so the caller returns at once.
            cachedThreadPool.execute(() -> {
                synchronized (Constants.DEVLIST) {
                    // Links only when no session exists. A failed session is destroyed first and then
                    // relinked. A session that is linking or linked is left alone. The serial is
                    // recorded once in Constants.DEVLIST, under its lock like every link change: the panes'
                    // links run on pool threads at once.
                    if (MNJni.GetDeviceLinkStatus(sn) ==
                            MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal()) {
                        // 主动建立连接
                        MNJni.LinkToDevice(sn, isNVROrDDNS);
                        if (!Constants.DEVLIST.contains(sn)) {
                            Constants.DEVLIST.add(sn);
                        }
                    } else if (MNJni.GetDeviceLinkStatus(sn) ==
                            MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal() ||
                            MNJni.GetDeviceLinkStatus(sn) ==
                                    MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()) {
                        // 已经在连接中或者已经连接上
                    } else if (MNJni.GetDeviceLinkStatus(sn) ==
                            MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_FAILED.ordinal()) {
                        //主动销毁重连
                        MNJni.DestroyLink(sn);
                        // 主动建立连接
                        MNJni.LinkToDevice(sn, isNVROrDDNS);
                        if (!Constants.DEVLIST.contains(sn)) {
                            Constants.DEVLIST.add(sn);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // execute throws RejectedExecutionException once the pool has been shut down; it is
            // caught and printed, and the link is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Builds cloudDevList from MnDeviceManager's device list and starts a link per device; a null
     * list leaves cloudDevList empty.
     */
    private void initData() {
        // Only mNvrSns is cleared here; cloudDevList is appended to, so it relies on this running
        // once per activity.
        mNvrSns.clear();
        CopyOnWriteArrayList<DevicesBean> allDeViceList = MnDeviceManager.getInstance().getAllDeViceList();
        if (allDeViceList != null) {
            for (DevicesBean devicesBean : allDeViceList) {
                List<DevicesBean.ChannelImagesBean> channel_images = devicesBean.getChannel_images();
                // Type 4 devices are linked once and expanded into one entry per channel, all
                // sharing the device's serial.
                if (devicesBean.getType() == 4) {
                    mNvrSns.add(devicesBean.getSn());
                    // 设备发链接
                    linkToStartTask(devicesBean.getSn(), devicesBean.getAuthority() != 0);
                    // Example: a device named "Gate" with getChannels() 3 yields "Gate1", "Gate2",
                    // "Gate3" with channel indexes 0, 1, 2.
                    for (int i = 0; i < devicesBean.getChannels(); i++) {
                        DevicesBean ipcDevices = new DevicesBean();
                        ipcDevices.setType(devicesBean.getType());
                        // The displayed number is the channel index plus one, so channel 0 is
                        // shown as name + "1".
                        ipcDevices.setDev_name(devicesBean.getDev_name() + (i + 1));
                        ipcDevices.setAuthority(devicesBean.getAuthority());
                        ipcDevices.setSn(devicesBean.getSn());
                        // Stores the channel index in the channels field; panes and matching code
                        // compare this value together with the serial.
                        ipcDevices.setChannels(i);
                        ipcDevices.setLogo_type(devicesBean.getLogo_type());
                        String logoUrl = "";
                        // Picks the image whose channel number equals i; if several match, the
                        // last one wins, and no match leaves the logo as an empty string.
                        for (DevicesBean.ChannelImagesBean img : channel_images) {
                            if (img.getChannel_no() == i) {
                                logoUrl = img.getImage_url();
                            }
                        }
                        ipcDevices.setLogo(logoUrl);
                        cloudDevList.add(ipcDevices);
                    }
                } else if (devicesBean.getType() == 3 ||
                        devicesBean.getType() == 11) {
                } else {
                    // Types 3 and 11 fall into the empty branch above and are neither listed nor
                    // linked; every other type is one entry with channel 0. setChannels(0) changes
                    // the manager's own bean, not a copy, since the same object is added to
                    // cloudDevList.
                    devicesBean.setChannels(0);
                    cloudDevList.add(devicesBean);
                    // 设备发链接
                    linkToStartTask(devicesBean.getSn(), devicesBean.getAuthority() != 0);
                }
            }
        }
    }

    /**
     * Sizes the device bar, wires the four panes, chooses the first devices for the panes and
     * starts them, then installs the per-pane pause and action listeners.
     */
    private void initView() {
        // getScreenSize includes the navigation bar on the longer side; taking max and min gives
        // landscape width and height whatever the current orientation.
        int[] screenSize = getScreenSize();
        screenWidth = screenSize[0] > screenSize[1] ?
                screenSize[0] : screenSize[1];
        screenHeight = screenSize[0] < screenSize[1] ?
                screenSize[0] : screenSize[1];
        // 90 dp per device plus 50 dp of padding; for 6 devices that is 590 dp, converted to
        // pixels by DensityUtil.dip2px before the cap below.
        int defWidthDp = DensityUtil.dip2px(this, 90 * cloudDevList.size() + 40 + 10);
        // Caps the opened bar at screenWidth - 400 pixels; example, a 2340-pixel screen caps it at
        // 1940, and with more devices the bar's list scrolls inside that width.
        if (defWidthDp < screenWidth - 400) {
            defWidth = defWidthDp;
        } else {
            defWidth = screenWidth - 400;
        }
        // The bar is always 90 dp tall, whether opened or collapsed.
        defHeight = DensityUtil.dip2px(this, 90);
        lastWidth = DensityUtil.dip2px(this, 45);
        // The bar lists devices in one horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler.setLayoutManager(layoutManager);
        devAdapter = new MultiDevAdapter(this, cloudDevList);
        devAdapter.setOnItemClickListener(this);
        devAdapter.openLoadAnimation(false);
        mRecycler.setAdapter(devAdapter);
        // All panes start in the NVR video model used for the grid; onDoubleClick switches one
        // pane to the full model.
        mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
        mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
        mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
        mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
        // The second argument tags each pane with its number 1–4, which is the id later passed to
        // onSingleClick and onDoubleClick.
        mnPlayControl1.setMNNvrControlLinstener(this, 1);
        mnPlayControl2.setMNNvrControlLinstener(this, 2);
        mnPlayControl3.setMNNvrControlLinstener(this, 3);
        mnPlayControl4.setMNNvrControlLinstener(this, 4);

        // All four panes report record, talk, audio and decrypt events to the same listener.
        mnPlayControl1.setPlayControlLinstener(lPlayControlLinstener);
        mnPlayControl2.setPlayControlLinstener(lPlayControlLinstener);
        mnPlayControl3.setPlayControlLinstener(lPlayControlLinstener);
        mnPlayControl4.setPlayControlLinstener(lPlayControlLinstener);

        // At most four devices fit, so count is the smaller of 4 and the list size.
        int count = cloudDevList.size() > 4 ? 4 : cloudDevList.size();
        MultiScreenSortDevBean sortDevBean = MultiScreenSortDevBean.getSortDevBean();
        LogUtil.i(TAG, "initView : " + new Gson().toJson(sortDevBean));
        // With no saved order, the first count entries of cloudDevList fill the panes in list
        // order.
        if (sortDevBean == null ||
                sortDevBean.getSortlist() == null || sortDevBean.getSortlist().size() == 0) {
            for (int i = 0; i < count; i++) {
                // Each device is wrapped in a fresh SortlistBean; the device itself stays in
                // cloudDevList as well.
                DevicesBean remove = cloudDevList.get(i);
                MultiScreenSortDevBean.SortlistBean sortlistBean =
                        new MultiScreenSortDevBean.SortlistBean();
                sortlistBean.setDeviceBean(remove);
                sortPlayDevlist.add(sortlistBean);
            }
        } else {
            // A saved order is used first, then cleaned of devices that are no longer in
            // cloudDevList.
            sortPlayDevlist.addAll(sortDevBean.getSortlist());
            // isHadDev also refreshes the kept entry's name and authority, so it needs i to be the
            // entry's current index.
            for (int i = 0; i < sortPlayDevlist.size(); i++) {
                boolean hadDev = isHadDev(sortPlayDevlist.get(i), i);
                if (!hadDev) {
                    // Removing shifts the next entry into slot i, so i is stepped back to test
                    // that slot again; without it every entry after a removal would be skipped.
                    sortPlayDevlist.remove(i);
                    i--;
                }
            }
            // Tops the saved order up to four with devices not already placed, taken in
            // cloudDevList order.
            if (sortPlayDevlist.size() < 4) {
                if (cloudDevList.size() > sortPlayDevlist.size()) {
                    for (DevicesBean devicesBean : cloudDevList) {
                        boolean hadDev = false;
                        for (MultiScreenSortDevBean.SortlistBean sortlistBean : sortPlayDevlist) {
                            DevicesBean placedDevice = sortlistBean.getDeviceBean();
                            // A device counts as placed only when both serial and channel index
                            // match, so two channels of one device are separate entries.
                            if (devicesBean.getSn().equals(placedDevice.getSn()) &&
                                    devicesBean.getChannels() == placedDevice.getChannels()) {
                                hadDev = true;
                            }
                        }
                        if (!hadDev) {
                            MultiScreenSortDevBean.SortlistBean sortlistBean =
                                    new MultiScreenSortDevBean.SortlistBean();
                            sortlistBean.setDeviceBean(devicesBean);
                            sortPlayDevlist.add(sortlistBean);
                            // Stops as soon as four panes are filled.
                            if (sortPlayDevlist.size() == 4) {
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Marks the on-screen devices in the bar's adapter.
        devAdapter.setSelectedDev(sortPlayDevlist);
        // Entry i goes to pane i+1; panes beyond the list size get no device and stay empty.
        for (int i = 0; i < sortPlayDevlist.size(); i++) {
            final DevicesBean deviceBean = sortPlayDevlist.get(i).getDeviceBean();
            // count is reused here as the 1-based pane number of entry i.
            count = i + 1;
            int channelId = deviceBean.getChannels();
            LogUtil.i(TAG, "deviceName : " + deviceBean.getDev_name() + " , channelId : " + channelId);
            if (count == 1) {
                mnPlayControl1.setDeviceInfo(deviceBean, channelId);
                mnPlayControl1.showPerPic(deviceBean);
                mnPlayControl1.setSufferViewState(true, true);
                // Each filled pane shows its preview picture first and then starts live with
                // stream 1; gotoMultiScreen also uses stream 1 for the grid.
                mnPlayControl1.startLive(1);
                tvDevName1.setText(deviceBean.getDev_name());
            } else if (count == 2) {
                mnPlayControl2.setDeviceInfo(deviceBean, channelId);
                mnPlayControl2.showPerPic(deviceBean);
                mnPlayControl2.setSufferViewState(true, true);
                mnPlayControl2.startLive(1);
                tvDevName2.setText(deviceBean.getDev_name());
            } else if (count == 3) {
                mnPlayControl3.setDeviceInfo(deviceBean, channelId);
                mnPlayControl3.showPerPic(deviceBean);
                mnPlayControl3.setSufferViewState(true, true);
                mnPlayControl3.startLive(1);
                tvDevName3.setText(deviceBean.getDev_name());
            } else if (count == 4) {
                mnPlayControl4.setDeviceInfo(deviceBean, channelId);
                mnPlayControl4.showPerPic(deviceBean);
                mnPlayControl4.setSufferViewState(true, true);
                mnPlayControl4.startLive(1);
                tvDevName4.setText(deviceBean.getDev_name());
            }
        }
        // After 100 ms the four panes' current devices are handed to
        // MultiScreenSortDevBean.setSortDevList, the class whose getSortDevBean gave the starting
        // order above.
        myHandler.sendEmptyMessageDelayed(100, 100);
        // For each pane, the three pause callbacks restart the idle timer, but only when the pane
        // has a device that AbilityTools.isFourGEnableSupportFivePouse accepts.
        mnPlayControl1.setMNgMoudleLinstener(new MNgMoudleLinstener() {
            @Override
            public void onSetPouseTask() {
                if (mnPlayControl1.getCurrentDevice() != null &&
                        AbilityTools.isFourGEnableSupportFivePouse(mnPlayControl1.getCurrentDevice())) {
                    LogUtil.i("4gdev", "mnPlayControl1 onSetPouseTask");
                    setDestoryTaskLooper();
                }
            }

            @Override
            public void onRemovePouseTask() {
                if (mnPlayControl1.getCurrentDevice() != null &&
                        AbilityTools.isFourGEnableSupportFivePouse(mnPlayControl1.getCurrentDevice())) {
                    LogUtil.i("4gdev", "onRemovePouseTask");
                    setDestoryTaskLooper();
                }
            }

            @Override
            public void onGoPouseTask() {
                if (mnPlayControl1.getCurrentDevice() != null &&
                        AbilityTools.isFourGEnableSupportFivePouse(mnPlayControl1.getCurrentDevice())) {
                    LogUtil.i("4gdev", "onGoPouseTask");
                    setDestoryTaskLooper();
                }
            }
        });
        mnPlayControl2.setMNgMoudleLinstener(new MNgMoudleLinstener() {
            @Override
            public void onSetPouseTask() {
                if (mnPlayControl2.getCurrentDevice() != null &&
                        AbilityTools.isFourGEnableSupportFivePouse(mnPlayControl2.getCurrentDevice())) {
                    LogUtil.i("4gdev", "mnPlayControl2 onSetPouseTask");
                    setDestoryTaskLooper();
                }
            }

            @Override
            public void onRemovePouseTask() {
                if (mnPlayControl2.getCurrentDevice() != null &&
                        AbilityTools.isFourGEnableSupportFivePouse(mnPlayControl2.getCurrentDevice())) {
                    LogUtil.i("4gdev", "mnPlayControl2 onRemovePouseTask");
                    setDestoryTaskLooper();
                }
            }

            @Override
            public void onGoPouseTask() {
                if (mnPlayControl2.getCurrentDevice() != null &&
                        AbilityTools.isFourGEnableSupportFivePouse(mnPlayControl2.getCurrentDevice())) {
                    LogUtil.i("4gdev", "mnPlayControl2 onGoPouseTask");
                    setDestoryTaskLooper();
                }
            }
        });
        mnPlayControl3.setMNgMoudleLinstener(new MNgMoudleLinstener() {
            @Override
            public void onSetPouseTask() {
                if (mnPlayControl3.getCurrentDevice() != null &&
                        AbilityTools.isFourGEnableSupportFivePouse(mnPlayControl3.getCurrentDevice())) {
                    LogUtil.i("4gdev", "mnPlayControl3 onSetPouseTask");
                    setDestoryTaskLooper();
                }
            }

            @Override
            public void onRemovePouseTask() {
                if (mnPlayControl3.getCurrentDevice() != null &&
                        AbilityTools.isFourGEnableSupportFivePouse(mnPlayControl3.getCurrentDevice())) {
                    LogUtil.i("4gdev", "onRemovePouseTask");
                    setDestoryTaskLooper();
                }
            }

            @Override
            public void onGoPouseTask() {
                if (mnPlayControl3.getCurrentDevice() != null &&
                        AbilityTools.isFourGEnableSupportFivePouse(mnPlayControl3.getCurrentDevice())) {
                    LogUtil.i("4gdev", "onGoPouseTask");
                    setDestoryTaskLooper();
                }
            }
        });
        mnPlayControl4.setMNgMoudleLinstener(new MNgMoudleLinstener() {
            @Override
            public void onSetPouseTask() {
                if (mnPlayControl4.getCurrentDevice() != null &&
                        AbilityTools.isFourGEnableSupportFivePouse(mnPlayControl4.getCurrentDevice())) {
                    LogUtil.i("4gdev", "mnPlayControl4 onSetPouseTask");
                    setDestoryTaskLooper();
                }
            }

            @Override
            public void onRemovePouseTask() {
                if (mnPlayControl4.getCurrentDevice() != null &&
                        AbilityTools.isFourGEnableSupportFivePouse(mnPlayControl4.getCurrentDevice())) {
                    LogUtil.i("4gdev", "onRemovePouseTask");
                    setDestoryTaskLooper();
                }
            }

            @Override
            public void onGoPouseTask() {
                if (mnPlayControl4.getCurrentDevice() != null &&
                        AbilityTools.isFourGEnableSupportFivePouse(mnPlayControl4.getCurrentDevice())) {
                    LogUtil.i("4gdev", "onGoPouseTask");
                    setDestoryTaskLooper();
                }
            }
        });
        // Each pane gets its own listener object with its own toggle fields, so pane 1's audio or
        // record state does not affect the others.
        mnPlayControl1.setMnPremissionLinstener(new MNPremissionLinstener() {

            // Local on/off state for this pane's actions, separate from the activity-wide
            // audioIsOpen, recordIsOpen and talkIsOpen fields.
            boolean audioSwitch = false;
            boolean recordSwitch = false;
            boolean phoneTalkSwitch = false;

            @Override
            public void onPlaySoundAction() {
                // Every action first needs the pane to be running live; otherwise a toast is shown
                // and nothing changes.
                if (!mnPlayControl1.isRunning()) {
                    ToastUtils.MyToastCenter(getString(com.dortavio.camera.R.string.task_prelive));
                    return;
                }
                // Each tap flips audio: the first starts it, the next stops it.
                if (!audioSwitch) {
                    mnPlayControl1.startAudio();
                    audioSwitch = true;
                } else {
                    mnPlayControl1.stopAudio();
                    audioSwitch = false;
                }
            }

            @Override
            public void onRecordVideoAction() {
                if (!mnPlayControl1.isRunning()) {
                    ToastUtils.MyToastCenter(getString(com.dortavio.camera.R.string.task_prelive));
                    return;
                }
                // Recording needs external storage permission; without it nothing is recorded and
                // recordSwitch stays false, so the next tap checks again.
                if (ContextCompat.checkSelfPermission(MultiScreenVActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Permission is asked for only when recording would start; a stop tap never
                    // prompts.
                    if (!recordSwitch) {
                        ActivityCompat.requestPermissions(MultiScreenVActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1111);
                    }
                } else {
                    // 有该权限 就 去开启录屏
                    if (!recordSwitch) {
                        // The switch is set before startRecord, so a second tap always calls
                        // stopRecord.
                        recordSwitch = true;
                        mnPlayControl1.startRecord();
                    } else {
                        recordSwitch = false;
                        mnPlayControl1.stopRecord();
                    }
                }
            }

            // Intercom follows the isStart value from the pane, so start and stop come as separate
            // calls, not as a toggle.
            @Override
            public void onIntercomAction(boolean isStart) {
                if (!mnPlayControl1.isRunning()) {
                    ToastUtils.MyToastCenter(getString(com.dortavio.camera.R.string.task_prelive));
                    return;
                }
                if (ContextCompat.checkSelfPermission(MultiScreenVActivity.this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // Microphone permission is requested only on a start call; a stop call without
                    // permission does nothing.
                    if (isStart) {
                        ActivityCompat.requestPermissions(MultiScreenVActivity.this,
                                new String[]{Manifest.permission.RECORD_AUDIO}, 1111);
                    }
                } else {
                    if (isStart) {
                        mnPlayControl1.startTalk();
                    } else {
                        mnPlayControl1.stopTalk();
                    }
                }
            }

            // Phone talk is a toggle like recording but needs microphone permission; without it
            // the switch stays off.
            @Override
            public void onPhoneTalkAction() {
                if (!mnPlayControl1.isRunning()) {
                    ToastUtils.MyToastCenter(getString(com.dortavio.camera.R.string.task_prelive));
                    return;
                }
                if (ContextCompat.checkSelfPermission(MultiScreenVActivity.this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    if (!phoneTalkSwitch) {
                        ActivityCompat.requestPermissions(MultiScreenVActivity.this,
                                new String[]{Manifest.permission.RECORD_AUDIO}, 1111);
                    }
                } else {
                    if (!phoneTalkSwitch) {
                        phoneTalkSwitch = true;
                        mnPlayControl1.startPhoneTalk();
                    } else {
                        phoneTalkSwitch = false;
                        mnPlayControl1.stopPhoneTalk();
                    }
                }
            }

            // Screenshots need storage permission; without it only the request is made, with
            // WRITE_EXTERNAL_STORAGE_REQUEST_CODE, and no capture is taken.
            @Override
            public void onScreenshotAction() {
                if (!mnPlayControl1.isRunning()) {
                    ToastUtils.MyToastCenter(getString(com.dortavio.camera.R.string.task_prelive));
                    return;
                }
                if (ContextCompat.checkSelfPermission(MultiScreenVActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 没有配置外存权限，先请求外部存储权限
                    ActivityCompat.requestPermissions(MultiScreenVActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    // 有该权限 就 去开启截屏
                    mnPlayControl1.showScreenshotAnimation(true);
                    mnPlayControl1.screenCapture(false);
                }
            }
        });
        // Pane 2's listener repeats pane 1's logic against mnPlayControl2, with its own toggle
        // fields.
        mnPlayControl2.setMnPremissionLinstener(new MNPremissionLinstener() {

            boolean audioSwitch = false;
            boolean recordSwitch = false;
            boolean phoneTalkSwitch = false;

            @Override
            public void onPlaySoundAction() {
                if (!mnPlayControl2.isRunning()) {
                    ToastUtils.MyToastCenter(getString(com.dortavio.camera.R.string.task_prelive));
                    return;
                }
                if (!audioSwitch) {
                    mnPlayControl2.startAudio();
                    audioSwitch = true;
                } else {
                    mnPlayControl2.stopAudio();
                    audioSwitch = false;
                }
            }

            @Override
            public void onRecordVideoAction() {
                if (!mnPlayControl2.isRunning()) {
                    ToastUtils.MyToastCenter(getString(com.dortavio.camera.R.string.task_prelive));
                    return;
                }
                if (ContextCompat.checkSelfPermission(MultiScreenVActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (!recordSwitch) {
                        ActivityCompat.requestPermissions(MultiScreenVActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1111);
                    }
                } else {
                    // 有该权限 就 去开启录屏
                    if (!recordSwitch) {
                        recordSwitch = true;
                        mnPlayControl2.startRecord();
                    } else {
                        recordSwitch = false;
                        mnPlayControl2.stopRecord();
                    }
                }
            }

            @Override
            public void onIntercomAction(boolean isStart) {
                if (!mnPlayControl2.isRunning()) {
                    ToastUtils.MyToastCenter(getString(com.dortavio.camera.R.string.task_prelive));
                    return;
                }
                if (ContextCompat.checkSelfPermission(MultiScreenVActivity.this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    if (isStart) {
                        ActivityCompat.requestPermissions(MultiScreenVActivity.this,
                                new String[]{Manifest.permission.RECORD_AUDIO}, 1111);
                    }
                } else {
                    if (isStart) {
                        mnPlayControl2.startTalk();
                    } else {
                        mnPlayControl2.stopTalk();
                    }
                }
            }

            @Override
            public void onPhoneTalkAction() {
                if (!mnPlayControl2.isRunning()) {
                    ToastUtils.MyToastCenter(getString(com.dortavio.camera.R.string.task_prelive));
                    return;
                }
                if (ContextCompat.checkSelfPermission(MultiScreenVActivity.this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    if (!phoneTalkSwitch) {
                        ActivityCompat.requestPermissions(MultiScreenVActivity.this,
                                new String[]{Manifest.permission.RECORD_AUDIO}, 1111);
                    }
                } else {
                    if (!phoneTalkSwitch) {
                        phoneTalkSwitch = true;
                        mnPlayControl2.startPhoneTalk();
                    } else {
                        phoneTalkSwitch = false;
                        mnPlayControl2.stopPhoneTalk();
                    }
                }
            }

            @Override
            public void onScreenshotAction() {
                if (!mnPlayControl2.isRunning()) {
                    ToastUtils.MyToastCenter(getString(com.dortavio.camera.R.string.task_prelive));
                    return;
                }
                if (ContextCompat.checkSelfPermission(MultiScreenVActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 没有配置外存权限，先请求外部存储权限
                    ActivityCompat.requestPermissions(MultiScreenVActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    // 有该权限 就 去开启截屏
                    mnPlayControl2.showScreenshotAnimation(true);
                    mnPlayControl2.screenCapture(false);
                }
            }
        });
        // Pane 3's listener repeats the same logic against mnPlayControl3.
        mnPlayControl3.setMnPremissionLinstener(new MNPremissionLinstener() {

            boolean audioSwitch = false;
            boolean recordSwitch = false;
            boolean phoneTalkSwitch = false;

            @Override
            public void onPlaySoundAction() {
                if (!mnPlayControl3.isRunning()) {
                    ToastUtils.MyToastCenter(getString(com.dortavio.camera.R.string.task_prelive));
                    return;
                }
                if (!audioSwitch) {
                    mnPlayControl3.startAudio();
                    audioSwitch = true;
                } else {
                    mnPlayControl3.stopAudio();
                    audioSwitch = false;
                }
            }

            @Override
            public void onRecordVideoAction() {
                if (!mnPlayControl3.isRunning()) {
                    ToastUtils.MyToastCenter(getString(com.dortavio.camera.R.string.task_prelive));
                    return;
                }
                if (ContextCompat.checkSelfPermission(MultiScreenVActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (!recordSwitch) {
                        ActivityCompat.requestPermissions(MultiScreenVActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1111);
                    }
                } else {
                    // 有该权限 就 去开启录屏
                    if (!recordSwitch) {
                        recordSwitch = true;
                        mnPlayControl3.startRecord();
                    } else {
                        recordSwitch = false;
                        mnPlayControl3.stopRecord();
                    }
                }
            }

            @Override
            public void onIntercomAction(boolean isStart) {
                if (!mnPlayControl3.isRunning()) {
                    ToastUtils.MyToastCenter(getString(com.dortavio.camera.R.string.task_prelive));
                    return;
                }
                if (ContextCompat.checkSelfPermission(MultiScreenVActivity.this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    if (isStart) {
                        ActivityCompat.requestPermissions(MultiScreenVActivity.this,
                                new String[]{Manifest.permission.RECORD_AUDIO}, 1111);
                    }
                } else {
                    if (isStart) {
                        mnPlayControl3.startTalk();
                    } else {
                        mnPlayControl3.stopTalk();
                    }
                }
            }

            @Override
            public void onPhoneTalkAction() {
                if (!mnPlayControl3.isRunning()) {
                    ToastUtils.MyToastCenter(getString(com.dortavio.camera.R.string.task_prelive));
                    return;
                }
                if (ContextCompat.checkSelfPermission(MultiScreenVActivity.this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    if (!phoneTalkSwitch) {
                        ActivityCompat.requestPermissions(MultiScreenVActivity.this,
                                new String[]{Manifest.permission.RECORD_AUDIO}, 1111);
                    }
                } else {
                    if (!phoneTalkSwitch) {
                        phoneTalkSwitch = true;
                        mnPlayControl3.startPhoneTalk();
                    } else {
                        phoneTalkSwitch = false;
                        mnPlayControl3.stopPhoneTalk();
                    }
                }
            }

            @Override
            public void onScreenshotAction() {
                if (!mnPlayControl3.isRunning()) {
                    ToastUtils.MyToastCenter(getString(com.dortavio.camera.R.string.task_prelive));
                    return;
                }
                if (ContextCompat.checkSelfPermission(MultiScreenVActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 没有配置外存权限，先请求外部存储权限
                    ActivityCompat.requestPermissions(MultiScreenVActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    // 有该权限 就 去开启截屏
                    mnPlayControl3.showScreenshotAnimation(true);
                    mnPlayControl3.screenCapture(false);
                }
            }
        });
        // Pane 4's listener repeats the same logic against mnPlayControl4.
        mnPlayControl4.setMnPremissionLinstener(new MNPremissionLinstener() {

            boolean audioSwitch = false;
            boolean recordSwitch = false;
            boolean phoneTalkSwitch = false;

            @Override
            public void onPlaySoundAction() {
                if (!mnPlayControl4.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                if (!audioSwitch) {
                    mnPlayControl4.startAudio();
                    audioSwitch = true;
                } else {
                    mnPlayControl4.stopAudio();
                    audioSwitch = false;
                }
            }

            @Override
            public void onRecordVideoAction() {
                if (!mnPlayControl4.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                if (ContextCompat.checkSelfPermission(MultiScreenVActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (!recordSwitch) {
                        ActivityCompat.requestPermissions(MultiScreenVActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1111);
                    }
                } else {
                    // 有该权限 就 去开启录屏
                    if (!recordSwitch) {
                        recordSwitch = true;
                        mnPlayControl4.startRecord();
                    } else {
                        recordSwitch = false;
                        mnPlayControl4.stopRecord();
                    }
                }
            }

            @Override
            public void onIntercomAction(boolean isStart) {
                if (!mnPlayControl4.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                if (ContextCompat.checkSelfPermission(MultiScreenVActivity.this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    if (isStart) {
                        ActivityCompat.requestPermissions(MultiScreenVActivity.this,
                                new String[]{Manifest.permission.RECORD_AUDIO}, 1111);
                    }
                } else {
                    if (isStart) {
                        mnPlayControl4.startTalk();
                    } else {
                        mnPlayControl4.stopTalk();
                    }
                }
            }

            @Override
            public void onPhoneTalkAction() {
                if (!mnPlayControl4.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                if (ContextCompat.checkSelfPermission(MultiScreenVActivity.this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    if (!phoneTalkSwitch) {
                        ActivityCompat.requestPermissions(MultiScreenVActivity.this,
                                new String[]{Manifest.permission.RECORD_AUDIO}, 1111);
                    }
                } else {
                    if (!phoneTalkSwitch) {
                        phoneTalkSwitch = true;
                        mnPlayControl4.startPhoneTalk();
                    } else {
                        phoneTalkSwitch = false;
                        mnPlayControl4.stopPhoneTalk();
                    }
                }
            }

            @Override
            public void onScreenshotAction() {
                if (!mnPlayControl4.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                if (ContextCompat.checkSelfPermission(MultiScreenVActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 没有配置外存权限，先请求外部存储权限
                    ActivityCompat.requestPermissions(MultiScreenVActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    // 有该权限 就 去开启截屏
                    mnPlayControl4.showScreenshotAnimation(true);
                    mnPlayControl4.screenCapture(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Static class with a weak reference, so pending delayed messages do not keep a finished
     * activity in memory; messages that arrive after it is collected are dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<MultiScreenVActivity> mActivity;

        public MyHandler(MultiScreenVActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MultiScreenVActivity activity = mActivity.get();
            // Once the activity has been collected, every message is ignored.
            if (activity == null) {
                return;
            }
            // Ends the 800 ms switch guard started in onCickedDevItem.
            if (msg.what == ON_SWITCH_DEV_FINISHED) {
                activity.isSwitchFinished = true;
            } else if (msg.what == 100) {
                if (activity != null) {
                    // Hands the devices now in panes 1–4 (null for an empty pane) to
                    // setSortDevList.
                    MultiScreenSortDevBean.setSortDevList(activity.mnPlayControl1.getCurrentDevice(),
                            activity.mnPlayControl2.getCurrentDevice(),
                            activity.mnPlayControl3.getCurrentDevice(),
                            activity.mnPlayControl4.getCurrentDevice());
                }
            } else if (msg.what == 300) {
                // Sent by getNVRIPCInfo after it updates the channel map, so the bar redraws on
                // the main thread.
                if (activity != null && activity.devAdapter != null) {
                    activity.devAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == activity.fourPouseMsgWhat) {// 4G设备超过最大时间没有进行业务操作，就暂停播放
                // Idle timeout: index i checks pane i+1; i runs up to cloudDevList.size(), so only
                // indexes 0–3 act and a list shorter than four leaves the higher panes unchecked.
                for (int i = 0; i < mActivity.get().cloudDevList.size(); i++) {
                    // Each index handles only its own pane.
                    if (i == 0) {
                        if (mActivity.get().mnPlayControl1.getCurrentDevice() != null) {
                            // Only panes showing a device of type 5, 13 or 15 are paused; others
                            // keep playing.
                            if (mActivity.get().mnPlayControl1.getCurrentDevice().getType() == 5 ||
                                    mActivity.get().mnPlayControl1.getCurrentDevice().getType() == 13 ||
                                    mActivity.get().mnPlayControl1.getCurrentDevice().getType() == 15) {
                                if (mActivity.get().mnPlayControl1.getCurrentDevice() != null) {
                                    // Offline devices and devices with signal model 2 are left
                                    // alone.
                                    if (mActivity.get().mnPlayControl1.getCurrentDevice().getOnline() != 0) {
                                        if (mActivity.get().mnPlayControl1.getCurrentDevice().getSignalModel() != 2) {
                                            // A pane with phone talk on has talk stopped together
                                            // with the pause; one recording has the recording
                                            // stopped together with the pause; otherwise it is
                                            // only paused.
                                            if ("on".equals(mActivity.get().mnPlayControl1.getPhoneTagTip())) {
                                                // A pane whose tip already shows task_finished is
                                                // skipped, so it is not paused twice.
                                                if (mActivity.get().getString(R.string.task_finished).equals(mActivity.get().mnPlayControl1.getTipTagTip())) {
                                                    continue;
                                                }
                                                mActivity.get().mnPlayControl1.stopPhoneTalkAndPoused();
                                            } else if ("on".equals(mActivity.get().mnPlayControl1.getRecordTagTip())) {
                                                if (mActivity.get().getString(R.string.task_finished).equals(mActivity.get().mnPlayControl1.getTipTagTip())) {
                                                    continue;
                                                }
                                                mActivity.get().mnPlayControl1.stopRecordAndPouseTasked();
                                            } else {
                                                if (mActivity.get().getString(R.string.task_finished).equals(mActivity.get().mnPlayControl1.getTipTagTip())) {
                                                    continue;
                                                }
                                                mActivity.get().mnPlayControl1.mnts_FivePaused();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (i == 1) {
                        // Pane 2 runs the same checks as pane 1.
                        if (mActivity.get().mnPlayControl2.getCurrentDevice() != null) {
                            if (mActivity.get().mnPlayControl2.getCurrentDevice().getType() == 5 ||
                                    mActivity.get().mnPlayControl2.getCurrentDevice().getType() == 13 ||
                                    mActivity.get().mnPlayControl2.getCurrentDevice().getType() == 15) {
                                if (mActivity.get().mnPlayControl2.getCurrentDevice() != null) {
                                    if (mActivity.get().mnPlayControl2.getCurrentDevice().getOnline() != 0) {
                                        if (mActivity.get().mnPlayControl2.getCurrentDevice().getSignalModel() != 2) {
                                            if ("on".equals(mActivity.get().mnPlayControl2.getPhoneTagTip())) {
                                                if (mActivity.get().getString(R.string.task_finished).equals(mActivity.get().mnPlayControl2.getTipTagTip())) {
                                                    continue;
                                                }
                                                mActivity.get().mnPlayControl2.stopPhoneTalkAndPoused();
                                            } else if ("on".equals(mActivity.get().mnPlayControl2.getRecordTagTip())) {
                                                if (mActivity.get().getString(R.string.task_finished).equals(mActivity.get().mnPlayControl2.getTipTagTip())) {
                                                    continue;
                                                }
                                                mActivity.get().mnPlayControl2.stopRecordAndPouseTasked();
                                            } else {
                                                if (mActivity.get().getString(R.string.task_finished).equals(mActivity.get().mnPlayControl2.getTipTagTip())) {
                                                    continue;
                                                }
                                                mActivity.get().mnPlayControl2.mnts_FivePaused();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (i == 2) {
                        // Pane 3 runs the same checks as pane 1.
                        if (mActivity.get().mnPlayControl3.getCurrentDevice() != null) {
                            if (mActivity.get().mnPlayControl3.getCurrentDevice().getType() == 5 ||
                                    mActivity.get().mnPlayControl3.getCurrentDevice().getType() == 13 ||
                                    mActivity.get().mnPlayControl3.getCurrentDevice().getType() == 15) {
                                if (mActivity.get().mnPlayControl3.getCurrentDevice() != null) {
                                    if (mActivity.get().mnPlayControl3.getCurrentDevice().getOnline() != 0) {
                                        if (mActivity.get().mnPlayControl3.getCurrentDevice().getSignalModel() != 2) {
                                            if ("on".equals(mActivity.get().mnPlayControl3.getPhoneTagTip())) {
                                                if (mActivity.get().getString(R.string.task_finished).equals(mActivity.get().mnPlayControl3.getTipTagTip())) {
                                                    continue;
                                                }
                                                mActivity.get().mnPlayControl3.stopPhoneTalkAndPoused();
                                            } else if ("on".equals(mActivity.get().mnPlayControl3.getRecordTagTip())) {
                                                if (mActivity.get().getString(R.string.task_finished).equals(mActivity.get().mnPlayControl3.getTipTagTip())) {
                                                    continue;
                                                }
                                                mActivity.get().mnPlayControl3.stopRecordAndPouseTasked();
                                            } else {
                                                if (mActivity.get().getString(R.string.task_finished).equals(mActivity.get().mnPlayControl3.getTipTagTip())) {
                                                    continue;
                                                }
                                                mActivity.get().mnPlayControl3.mnts_FivePaused();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (i == 3) {
                        // Pane 4 runs the same checks as pane 1.
                        if (mActivity.get().mnPlayControl4.getCurrentDevice() != null) {
                            if (mActivity.get().mnPlayControl4.getCurrentDevice().getType() == 5 ||
                                    mActivity.get().mnPlayControl4.getCurrentDevice().getType() == 13 ||
                                    mActivity.get().mnPlayControl4.getCurrentDevice().getType() == 15) {
                                if (mActivity.get().mnPlayControl4.getCurrentDevice() != null) {
                                    if (mActivity.get().mnPlayControl4.getCurrentDevice().getOnline() != 0) {
                                        if (mActivity.get().mnPlayControl4.getCurrentDevice().getSignalModel() != 2) {
                                            if ("on".equals(mActivity.get().mnPlayControl4.getPhoneTagTip())) {
                                                if (mActivity.get().getString(R.string.task_finished).equals(mActivity.get().mnPlayControl4.getTipTagTip())) {
                                                    continue;
                                                }
                                                mActivity.get().mnPlayControl4.stopPhoneTalkAndPoused();
                                            } else if ("on".equals(mActivity.get().mnPlayControl4.getRecordTagTip())) {
                                                if (mActivity.get().getString(R.string.task_finished).equals(mActivity.get().mnPlayControl4.getTipTagTip())) {
                                                    continue;
                                                }
                                                mActivity.get().mnPlayControl4.stopRecordAndPouseTasked();
                                            } else {
                                                if (mActivity.get().getString(R.string.task_finished).equals(mActivity.get().mnPlayControl4.getTipTagTip())) {
                                                    continue;
                                                }
                                                mActivity.get().mnPlayControl4.mnts_FivePaused();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tells whether a saved pane entry still exists in cloudDevList, matched by serial and channel
     * index; on a match it also copies the live entry's authority and name into the entry at index
     * x of sortPlayDevlist.
     */
    public boolean isHadDev(MultiScreenSortDevBean.SortlistBean sortlistBean, int x) {
        String sn = sortlistBean.getDeviceBean().getSn();
        int cnId = sortlistBean.getDeviceBean().getChannels();
        for (DevicesBean item : cloudDevList) {
            if (sn.equals(item.getSn()) && cnId == item.getChannels()) {
                // The copy happens only when index x exists and holds a device; a match still
                // returns true otherwise.
                if (sortPlayDevlist.size() > x) {
                    if (sortPlayDevlist.get(x).getDeviceBean() != null) {
                        LogUtil.i(TAG, "isHadDev : " + sortPlayDevlist.get(x).getDeviceBean().getDev_name() +
                                " , " + item.getDev_name());
                        // Refreshes the saved device with the current name and authority, which
                        // initView later shows and uses when starting the pane.
                        sortPlayDevlist.get(x).getDeviceBean().setAuthority(item.getAuthority());
                        sortPlayDevlist.get(x).getDeviceBean().setDev_name(item.getDev_name());
                    }
                }
                return true;
            }
        }
        // No live entry has this serial and channel, so initView drops the saved entry.
        return false;
    }

    /**
     * Leaving the foreground reopens the exit gate that backFinish closes, so a later back press
     * can exit again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    /**
     * Stops accepting pool work and cancels the pending idle pause; the other delayed messages are
     * left queued and the handler's weak reference covers them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cachedThreadPool != null) {
            // shutdown lets tasks already queued, such as pane releases, finish, but rejects new
            // ones.
            cachedThreadPool.shutdown();
        }
        if (myHandler != null) {
            myHandler.removeMessages(fourPouseMsgWhat);
        }
    }

    /**
     * Returns {width, height} in pixels with the navigation bar height added to the longer side;
     * example, 2160x1080 with a 130-pixel bar gives {2290, 1080}.
     */
    public int[] getScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int navigationHeight = StatusBarUtil.getNavigationBarHeight(this);
        int[] screenSize = new int[]{dm.widthPixels, dm.heightPixels};
        // The longer side is the one the navigation bar is assumed to shorten, so the bar's height
        // is added there.
        if (screenSize[0] > screenSize[1]) {
            screenSize[0] = screenSize[0] + navigationHeight;
        } else {
            screenSize[1] = screenSize[1] + navigationHeight;
        }
        return screenSize;
    }

    /**
     * iv_expand toggles the device bar, following toolState; iv_back goes through the same exit
     * path as the hardware back key.
     */
    @OnClick({R.id.iv_back, R.id.iv_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_expand:
                // Opening: the bar gets its full width first, then slides; showDevBarFinished
                // blocks further toggles until ExpandMainLay ends.
                if ("expand".equals(toolState)) {
                    // 展开
                    if (!showDevBarFinished) {
                        return;
                    }
                    showDevBarFinished = false;
                    ivExpand.setImageResource(R.mipmap.multi_btn_close);
                    toolState = "shrink";
                    // Width must be set before the animation starts, otherwise the slide would run
                    // on the narrow collapsed bar.
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rlMoreDevLay.getLayoutParams();
                    lp.width = defWidth;
                    lp.height = defHeight;
                    rlMoreDevLay.setLayoutParams(lp);
                    // TranslateUtil gets defWidth - lastWidth then 0 as the first offset pair,
                    // runs for 800, and calls expandkLay at the end.
                    TranslateUtil.setTranslateView(rlMoreDevLay, defWidth - lastWidth, 0, 0, 0, 800, true, expandkLay);
                } else {
                    // 收缩
                    if (!showDevBarFinished) {
                        return;
                    }
                    // Closing: the bar keeps its full width while it slides and is narrowed to
                    // lastWidth only when ShrinkMainLay ends.
                    showDevBarFinished = false;
                    toolState = "expand";
                    ivExpand.setImageResource(R.mipmap.multi_btn_unfold);
                    // The offsets are the reverse of the opening animation, and shrinkLay is
                    // called at the end.
                    TranslateUtil.setTranslateView(rlMoreDevLay, 0, defWidth - lastWidth, 0, 0, 800, true, shrinkLay);
                }
                break;
            case R.id.iv_back:
                backFinish();
                break;
        }
    }

    /**
     * The back key is always consumed here, so leaving or returning to the grid is decided only by
     * backFinish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back handling: refuses to leave while talk or recording is on, returns to the grid from full
     * screen, and otherwise releases the panes and finishes.
     */
    private void backFinish() {
        // These flags come from LPlayControlLinstener, shared by all panes, so they reflect the
        // last pane that reported.
        if (talkIsOpen) {
            ToastUtils.MyToastCenter(getString(R.string.task_tolking));
            return;
        }
        if (recordIsOpen) {
            ToastUtils.MyToastCenter(getString(R.string.task_revideoing));
            return;
        }
        if (isFullScreen) {
            gotoMultiScreen();
        } else {
            // Constants.ISCLICK is a shared gate: the first press clears it so repeated presses do
            // nothing, and onStop sets it back.
            if (Constants.ISCLICK) {// 多次点击 退出无效
                Constants.ISCLICK = false;
                try {
                    if (mnPlayControl1.getCurrentDevice() != null) {
                        // Each pane that has a device releases its task on the pool, keeping the
                        // main thread free.
                        cachedThreadPool.execute(() -> mnPlayControl1.releaseTask());
                    }
                    if (mnPlayControl2.getCurrentDevice() != null) {
                        cachedThreadPool.execute(() -> mnPlayControl2.releaseTask());
                    }
                    if (mnPlayControl3.getCurrentDevice() != null) {
                        cachedThreadPool.execute(() -> mnPlayControl3.releaseTask());
                    }
                    if (mnPlayControl4.getCurrentDevice() != null) {
                        cachedThreadPool.execute(() -> mnPlayControl4.releaseTask());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Finishes 200 ms later, giving the release tasks a head start before the activity
                // goes.
                myHandler.postDelayed(() -> finish(), 200);
            }
        }
    }

    /**
     * Puts the tapped bar device into the selected pane. If it is already in another pane, the two
     * panes swap devices; afterwards the selection moves to the next pane.
     */
    @Override
    public void onCickedDevItem(DevicesBean devicesBean) {
        // Taps during a bar animation are ignored without a message.
        if (!showDevBarFinished) {
            return;
        }
        // Taps within the switch guard only show a toast; the guard is cleared 800 ms after the
        // last switch or at the end of a bar animation.
        if (!isSwitchFinished) {
            ToastUtils.MyToastCenter(getString(R.string.tv_switching_task));
            LogUtil.i(TAG, "onCickedDevItem() 点的太快了，慢点点吧 :" + isSwitchFinished);
            return;
        }
        // If another switch holds the lock, the tap is dropped silently.
        if (mSwitchTaskLock.tryLock()) {
            try {
                // Closes the guard before any pane changes; the finally block schedules its
                // reopening.
                isSwitchFinished = false;
                int channelId = devicesBean.getChannels();

                // Snapshots the four panes' devices before any pane is changed, so the matching
                // below sees the layout as it was.
                DevicesBean device1 = mnPlayControl1.getCurrentDevice();
                DevicesBean device2 = mnPlayControl2.getCurrentDevice();
                DevicesBean device3 = mnPlayControl3.getCurrentDevice();
                DevicesBean device4 = mnPlayControl4.getCurrentDevice();
                // A switch counts as activity and restarts the idle timer, unless
                // Constants.isVideoing is set.
                if (!Constants.isVideoing) {
                    setDestoryTaskLooper();
                }

                // The selected pane, chosen by mAreaId; any value other than 1, 2 or 3 means pane
                // 4.
                PrilaLixPlayControl oldMNPC = null;
                TextView oldTvDevName = null;
                int mareaId = mAreaId;
                if (mareaId == 1) {
                    oldMNPC = mnPlayControl1;
                    oldTvDevName = tvDevName1;
                } else if (mareaId == 2) {
                    oldMNPC = mnPlayControl2;
                    oldTvDevName = tvDevName2;
                } else if (mareaId == 3) {
                    oldMNPC = mnPlayControl3;
                    oldTvDevName = tvDevName3;
                } else {
                    oldMNPC = mnPlayControl4;
                    oldTvDevName = tvDevName4;
                }

                // The pane already showing the tapped device, matched by channel index and serial;
                // if several match, the highest pane number wins.
                PrilaLixPlayControl newMNPC = null;
                TextView newTvDevName = null;
                if (devicesBean != null &&
                        device1 != null &&
                        devicesBean.getChannels() == device1.getChannels() &&
                        devicesBean.getSn().equals(device1.getSn())) {
                    newMNPC = mnPlayControl1;
                    newTvDevName = tvDevName1;
                }
                if (devicesBean != null &&
                        device2 != null &&
                        devicesBean.getChannels() == device2.getChannels() &&
                        devicesBean.getSn().equals(device2.getSn())) {
                    newMNPC = mnPlayControl2;
                    newTvDevName = tvDevName2;
                }
                if (devicesBean != null &&
                        device3 != null &&
                        devicesBean.getChannels() == device3.getChannels() &&
                        devicesBean.getSn().equals(device3.getSn())) {
                    newMNPC = mnPlayControl3;
                    newTvDevName = tvDevName3;
                }
                if (devicesBean != null &&
                        device4 != null &&
                        devicesBean.getChannels() == device4.getChannels() &&
                        devicesBean.getSn().equals(device4.getSn())) {
                    newMNPC = mnPlayControl4;
                    newTvDevName = tvDevName4;
                }

                // Not on screen: load it into the selected pane, start it with stream 1, and tell
                // the adapter which device it replaced.
                if (newMNPC == null) {
                    mareaId = mAreaId;
                    if (mareaId == 1) {
                        mnPlayControl1.setDeviceInfo(devicesBean, channelId);
                        mnPlayControl1.showPerPic(devicesBean);
                        mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
                        mnPlayControl1.setSufferViewState(true, true);
                        mnPlayControl1.startLive(1);
                        tvDevName1.setText(devicesBean.getDev_name());
                        myHandler.sendEmptyMessageDelayed(100, 100);
                        // replaceDevice swaps the selected pane's old device for the new one in
                        // the adapter's on-screen set.
                        devAdapter.replaceDevice(device1, devicesBean);
                    } else if (mareaId == 2) {
                        mnPlayControl2.setDeviceInfo(devicesBean, channelId);
                        mnPlayControl2.showPerPic(devicesBean);
                        mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
                        mnPlayControl2.setSufferViewState(true, true);
                        mnPlayControl2.startLive(1);
                        tvDevName2.setText(devicesBean.getDev_name());
                        myHandler.sendEmptyMessageDelayed(100, 100);
                        devAdapter.replaceDevice(device2, devicesBean);
                    } else if (mareaId == 3) {
                        mnPlayControl3.setDeviceInfo(devicesBean, channelId);
                        mnPlayControl3.showPerPic(devicesBean);
                        mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
                        mnPlayControl3.setSufferViewState(true, true);
                        mnPlayControl3.startLive(1);
                        tvDevName3.setText(devicesBean.getDev_name());
                        myHandler.sendEmptyMessageDelayed(100, 100);
                        devAdapter.replaceDevice(device3, devicesBean);
                    } else {
                        mnPlayControl4.setDeviceInfo(devicesBean, channelId);
                        mnPlayControl4.showPerPic(devicesBean);
                        mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
                        mnPlayControl4.setSufferViewState(true, true);
                        mnPlayControl4.startLive(1);
                        tvDevName4.setText(devicesBean.getDev_name());
                        myHandler.sendEmptyMessageDelayed(100, 100);
                        devAdapter.replaceDevice(device4, devicesBean);
                    }
                } else {
                    // Tapping the device already in the selected pane changes nothing but saving
                    // the order.
                    if (oldMNPC == newMNPC) {
                        myHandler.sendEmptyMessageDelayed(100, 100);
                    } else {
                        // Swap: the other pane takes the selected pane's device, and the selected
                        // pane takes the tapped one.
                        DevicesBean oldDev = oldMNPC.getCurrentDevice();
                        if (oldDev == null) {
                            myHandler.sendEmptyMessageDelayed(100, 100);
                            // An empty selected pane ends the switch here; the finally block still
                            // unlocks and schedules ON_SWITCH_DEV_FINISHED.
                            return;
                        }
                        // Unlike a fresh load, the swap does not reset the video model or surface
                        // state, so both panes keep their current settings.
                        newMNPC.setDeviceInfo(oldDev, oldDev.getChannels());
                        newMNPC.showPerPic(oldDev);
                        newMNPC.startLive(1);
                        newTvDevName.setText(oldDev.getDev_name());

                        oldMNPC.setDeviceInfo(devicesBean, channelId);
                        oldMNPC.showPerPic(devicesBean);
                        oldMNPC.startLive(1);
                        oldTvDevName.setText(devicesBean.getDev_name());
                        myHandler.sendEmptyMessageDelayed(100, 100);
                    }
                }

                // Moves the selection on, wrapping to 1 past the last filled pane; with three
                // devices, pane 2 goes to 3 and pane 3 goes back to 1.
                if (mAreaId < 4) {
                    if (mAreaId < sortPlayDevlist.size()) {
                        mAreaId++;
                    } else {
                        mAreaId = 1;
                    }
                } else {
                    mAreaId = 1;
                }
                // Updates the highlight for the new selection and restarts the idle timer.
                onSingleClick(mAreaId);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every path once the lock is held, including the early return and
                // exceptions.
                mSwitchTaskLock.unlock();
                // Reopens switching 800 ms later through MyHandler.
                myHandler.sendEmptyMessageDelayed(ON_SWITCH_DEV_FINISHED, 800);
            }
        }
    }

    /**
     * Selects a pane: id becomes mAreaId and the selected pane's frame is drawn blue, the rest
     * dark; an id outside 1–4 changes mAreaId but no background.
     */
    @Override
    public void onSingleClick(int id) {
        mAreaId = id;
        if (id == 1) {
            rlChannel1.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_blue_normal));
            rlChannel2.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            rlChannel3.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            rlChannel4.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
        } else if (id == 2) {
            rlChannel1.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            rlChannel2.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_blue_normal));
            rlChannel3.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            rlChannel4.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
        } else if (id == 3) {
            rlChannel1.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            rlChannel2.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            rlChannel3.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_blue_normal));
            rlChannel4.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
        } else if (id == 4) {
            rlChannel1.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            rlChannel2.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            rlChannel3.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            rlChannel4.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_blue_normal));
        }
        // Selecting a pane restarts the idle timer unless Constants.isVideoing is set.
        if (!Constants.isVideoing) {
            setDestoryTaskLooper();
        }
    }

    /**
     * Returns from one full pane to the grid: every pane goes back to the grid model, and each
     * pane with a device resumes on stream 1 with all surfaces and frames visible again.
     */
    private void gotoMultiScreen() {
        LogUtil.i(TAG, "onDoubleClick gotoMultiScreen");
        isFullScreen = false;
        mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
        mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
        mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
        mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);

        // Resets each pane's tool actions for the grid.
        mnPlayControl1.setToolActions();
        mnPlayControl2.setToolActions();
        mnPlayControl3.setToolActions();
        mnPlayControl4.setToolActions();

        mnPlayControl1.isIntercept = true;
        mnPlayControl2.isIntercept = true;
        mnPlayControl3.isIntercept = true;
        mnPlayControl4.isIntercept = true;
        // Only panes with a device are resumed; empty panes just get their surface shown.
        if (mnPlayControl1.getCurrentDevice() != null) {
            mnPlayControl1.setSufferViewState(true, true);
            mnPlayControl1.setStream(1);
            mnPlayControl1.mnts_Resume();
        }
        if (mnPlayControl2.getCurrentDevice() != null) {
            mnPlayControl2.setSufferViewState(true, true);
            mnPlayControl2.setStream(1);
            mnPlayControl2.mnts_Resume();
        }
        if (mnPlayControl3.getCurrentDevice() != null) {
            mnPlayControl3.setSufferViewState(true, true);
            mnPlayControl3.setStream(1);
            mnPlayControl3.mnts_Resume();
        }
        if (mnPlayControl4.getCurrentDevice() != null) {
            mnPlayControl4.setSufferViewState(true, true);
            mnPlayControl4.setStream(1);
            mnPlayControl4.mnts_Resume();
        }
        mnPlayControl1.setVisibleGlsfView(View.VISIBLE);
        mnPlayControl2.setVisibleGlsfView(View.VISIBLE);
        mnPlayControl3.setVisibleGlsfView(View.VISIBLE);
        mnPlayControl4.setVisibleGlsfView(View.VISIBLE);

        // Re-applies the highlight for mAreaId, which onDoubleClick had replaced with the dark
        // frame.
        if (mAreaId == 1) {
            rlChannel1.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_blue_normal));
            rlChannel2.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            rlChannel3.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            rlChannel4.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
        } else if (mAreaId == 2) {
            rlChannel1.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            rlChannel2.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_blue_normal));
            rlChannel3.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            rlChannel4.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
        } else if (mAreaId == 3) {
            rlChannel1.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            rlChannel2.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            rlChannel3.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_blue_normal));
            rlChannel4.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
        } else if (mAreaId == 4) {
            rlChannel1.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            rlChannel2.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            rlChannel3.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            rlChannel4.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_blue_normal));
        }
        // Restores the divider lines, all four frames and the device bar that full screen hid.
        hViewLine.setVisibility(View.VISIBLE);
        vViewLine.setVisibility(View.VISIBLE);
        rlChannel1.setVisibility(View.VISIBLE);
        rlChannel2.setVisibility(View.VISIBLE);
        rlChannel3.setVisibility(View.VISIBLE);
        rlChannel4.setVisibility(View.VISIBLE);
        rlMoreDevLay.setVisibility(View.VISIBLE);
        parentLay.invalidate();

    }

    /**
     * Long presses on a pane do nothing here.
     */
    @Override
    public void onLongClick(int id) {
    }

    /**
     * Toggles full screen for pane id: from full screen it goes back to the grid; from the grid it
     * pauses the other three panes, gives pane id the full model and hides the rest of the layout.
     */
    @Override
    public void onDoubleClick(int id) {
        LogUtil.i(TAG, "onDoubleClick id :" + id);
        mAreaId = id;
        if (isFullScreen) {
            // Leaving full screen is refused with a toast while Constants.isVideo is set, a
            // separate flag from the isVideoing checked by the idle timer.
            if (Constants.isVideo) {
                ToastUtils.MyToastCenter(getString(R.string.task_revideoing));
            } else {
                gotoMultiScreen();
            }
            return;
        }
        // Set before the size check, so a pane number beyond the device count still leaves
        // isFullScreen true and the next back press or double tap runs gotoMultiScreen.
        isFullScreen = true;
        final int cloudSize = cloudDevList.size();
        // Stops before touching any pane when the pane number is larger than cloudDevList's size.
        if (mAreaId > cloudSize) {
            return;
        }
        // Full screen clears isIntercept on every pane; gotoMultiScreen sets it again.
        mnPlayControl1.isIntercept = false;
        mnPlayControl2.isIntercept = false;
        mnPlayControl3.isIntercept = false;
        mnPlayControl4.isIntercept = false;
        if (mAreaId == 1) {
            // The other panes are paused, not released, so gotoMultiScreen can resume them.
            mnPlayControl2.mnts_Paused();
            mnPlayControl3.mnts_Paused();
            mnPlayControl4.mnts_Paused();

            // Only the chosen pane gets the full model; the others stay in the grid model.
            mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL);
            mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
            mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
            mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);

            // The chosen pane gets (false, true) and the others (false, false); gotoMultiScreen
            // puts every pane back to (true, true).
            mnPlayControl1.setSufferViewState(false, true);
            mnPlayControl2.setSufferViewState(false, false);
            mnPlayControl3.setSufferViewState(false, false);
            mnPlayControl4.setSufferViewState(false, false);

            // Only the chosen pane's video surface stays visible.
            mnPlayControl1.setVisibleGlsfView(View.VISIBLE);
            mnPlayControl2.setVisibleGlsfView(View.GONE);
            mnPlayControl3.setVisibleGlsfView(View.GONE);
            mnPlayControl4.setVisibleGlsfView(View.GONE);

            mnPlayControl1.showScreenshotAnimation(false);

            // The cloudDevList entry at the pane's index is given to AbilityTools; unless it
            // qualifies, the full pane switches to stream 0, and gotoMultiScreen later puts it
            // back on stream 1.
            if (cloudDevList.get(0) != null) {
                if (!AbilityTools.isFourGEnableSupportFivePouse(cloudDevList.get(0))) {// 非支持设备
                    mnPlayControl1.setStream(0);
                }
            }

            // The full pane loses the blue selection frame, and the other frames and divider lines
            // are hidden.
            rlChannel1.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            hViewLine.setVisibility(View.GONE);
            vViewLine.setVisibility(View.GONE);
            rlChannel1.setVisibility(View.VISIBLE);
            rlChannel2.setVisibility(View.GONE);
            rlChannel3.setVisibility(View.GONE);
            rlChannel4.setVisibility(View.GONE);
        } else if (mAreaId == 2) {
            // Pane 2 follows the same steps as pane 1, using cloudDevList entry 1.
            mnPlayControl1.mnts_Paused();
            mnPlayControl3.mnts_Paused();
            mnPlayControl4.mnts_Paused();

            mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
            mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL);
            mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
            mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);

            mnPlayControl1.setSufferViewState(false, false);
            mnPlayControl2.setSufferViewState(false, true);
            mnPlayControl3.setSufferViewState(false, false);
            mnPlayControl4.setSufferViewState(false, false);

            mnPlayControl1.setVisibleGlsfView(View.GONE);
            mnPlayControl2.setVisibleGlsfView(View.VISIBLE);
            mnPlayControl3.setVisibleGlsfView(View.GONE);
            mnPlayControl4.setVisibleGlsfView(View.GONE);
            mnPlayControl2.showScreenshotAnimation(false);

            if (cloudDevList.get(1) != null) {
                if (!AbilityTools.isFourGEnableSupportFivePouse(cloudDevList.get(1))) {// 非支持设备
                    mnPlayControl2.setStream(0);
                }
            }

            rlChannel2.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            hViewLine.setVisibility(View.GONE);
            vViewLine.setVisibility(View.GONE);
            rlChannel1.setVisibility(View.GONE);
            rlChannel3.setVisibility(View.GONE);
            rlChannel4.setVisibility(View.GONE);
            rlChannel2.setVisibility(View.VISIBLE);
        } else if (mAreaId == 3) {
            // Pane 3 follows the same steps, using cloudDevList entry 2.
            mnPlayControl1.mnts_Paused();
            mnPlayControl2.mnts_Paused();
            mnPlayControl4.mnts_Paused();

            mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
            mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
            mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL);
            mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);

            mnPlayControl1.setSufferViewState(false, false);
            mnPlayControl2.setSufferViewState(false, false);
            mnPlayControl3.setSufferViewState(false, true);
            mnPlayControl4.setSufferViewState(false, false);

            mnPlayControl1.setVisibleGlsfView(View.GONE);
            mnPlayControl2.setVisibleGlsfView(View.GONE);
            mnPlayControl3.setVisibleGlsfView(View.VISIBLE);
            mnPlayControl4.setVisibleGlsfView(View.GONE);

            mnPlayControl3.showScreenshotAnimation(false);

            if (cloudDevList.get(2) != null) {
                if (!AbilityTools.isFourGEnableSupportFivePouse(cloudDevList.get(2))) {// 非支持设备
                    mnPlayControl3.setStream(0);
                }
            }

            rlChannel3.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            hViewLine.setVisibility(View.GONE);
            vViewLine.setVisibility(View.GONE);
            rlChannel1.setVisibility(View.GONE);
            rlChannel2.setVisibility(View.GONE);
            rlChannel4.setVisibility(View.GONE);
            rlChannel3.setVisibility(View.VISIBLE);
        } else if (mAreaId == 4) {
            // Pane 4 follows the same steps, using cloudDevList entry 3.
            mnPlayControl1.mnts_Paused();
            mnPlayControl2.mnts_Paused();
            mnPlayControl3.mnts_Paused();

            mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
            mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
            mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR);
            mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL);

            mnPlayControl1.setSufferViewState(false, false);
            mnPlayControl2.setSufferViewState(false, false);
            mnPlayControl3.setSufferViewState(false, false);
            mnPlayControl4.setSufferViewState(false, true);

            mnPlayControl1.setVisibleGlsfView(View.GONE);
            mnPlayControl2.setVisibleGlsfView(View.GONE);
            mnPlayControl3.setVisibleGlsfView(View.GONE);
            mnPlayControl4.setVisibleGlsfView(View.VISIBLE);

            mnPlayControl4.showScreenshotAnimation(false);

            if (cloudDevList.get(3) != null) {
                if (!AbilityTools.isFourGEnableSupportFivePouse(cloudDevList.get(3))) {// 非支持设备
                    mnPlayControl4.setStream(0);
                }
            }

            rlChannel4.setBackground(ContextCompat.getDrawable(this, R.drawable.bd_dark_normal));
            hViewLine.setVisibility(View.GONE);
            vViewLine.setVisibility(View.GONE);
            rlChannel1.setVisibility(View.GONE);
            rlChannel2.setVisibility(View.GONE);
            rlChannel3.setVisibility(View.GONE);
            rlChannel4.setVisibility(View.VISIBLE);
        }

        // The device bar is hidden in full screen, so bar taps cannot switch devices there.
        rlMoreDevLay.setVisibility(View.GONE);
        rlChannel1.invalidate();
        rlChannel2.invalidate();
        rlChannel3.invalidate();
        rlChannel4.invalidate();
        parentLay.invalidate();
        // Entering full screen restarts the idle timer unless Constants.isVideoing is set.
        if (!Constants.isVideoing) {
            setDestoryTaskLooper();
        }
    }

    /**
     * Adding an IPC to a channel is not handled on this screen.
     */
    @Override
    public void addIpcForChannel(int id) {

    }

    /**
     * On the pool, asks each given NVR serial for its channel states and records them in
     * NvrChannelsInfoManager.mNvrChannelsInfo, then posts message 300 so the bar redraws.
     */
    private void getNVRIPCInfo(final ArrayList<String> toGetNVRsns) {
        cachedThreadPool.execute(() -> {
            try {
                for (String nvrSn : toGetNVRsns) {
                    NVRIPCInfoBean nVRIPCInfoBean = null;
                    // An empty or null reply leaves the bean null, and that serial is skipped.
                    String nVRIPCInfo = MNJni.GetNVRIPCInfo(nvrSn, 10);
                    if (!TextUtils.isEmpty(nVRIPCInfo)) {
                        LogUtil.i(TAG, "获取NVR前端设备名字和在线状态 : " + nvrSn + " | " + nVRIPCInfo.trim());
                        // The reply is trimmed before parsing; malformed JSON throws, and the
                        // catch below skips the remaining serials and the redraw message.
                        nVRIPCInfoBean = new Gson().fromJson(nVRIPCInfo.trim(), NVRIPCInfoBean.class);
                    }
                    if (nVRIPCInfoBean != null) {
                        if (nVRIPCInfoBean.isResult()) {
                            // Each channel's own result becomes its map value.
                            for (NVRIPCInfoBean.ChannelBean channelBean : nVRIPCInfoBean.getParams()) {
                                if (channelBean.isResult()) {
                                    // The key is the serial followed by the channel number, so
                                    // serial "AB" with channel 2 is stored as "AB2".
                                    NvrChannelsInfoManager.mNvrChannelsInfo.put(nvrSn + channelBean.getChannel(), true);
                                } else {
                                    NvrChannelsInfoManager.mNvrChannelsInfo.put(nvrSn + channelBean.getChannel(), false);
                                }
                            }
                        } else {
                            // A failed reply with code 415 marks channels 0–3 of that serial
                            // false; any other failure code leaves the map unchanged.
                            if (nVRIPCInfoBean.getCode() == 415) {
                                for (int i = 0; i < 4; i++) {
                                    NvrChannelsInfoManager.mNvrChannelsInfo.put(nvrSn + i, false);
                                }
                            }
                        }
                    }
                }
                // Sent once after all serials are done, not once per serial.
                if (myHandler != null) {
                    myHandler.sendEmptyMessage(300);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Restarts the idle countdown: removes any pending pause message and posts a new one deLayTime
     * seconds away, so only the latest call counts.
     */
    private void setDestoryTaskLooper() {
        if (myHandler != null) {
            // Without the removal, each call would add another timer and the pause would fire on
            // the earliest one.
            myHandler.removeMessages(fourPouseMsgWhat);
            myHandler.sendEmptyMessageDelayed(fourPouseMsgWhat, deLayTime * 1000);
        }
    }

    /**
     * Finishes closing the bar: once the slide ends, the bar is narrowed to lastWidth and taps are
     * allowed again.
     */
    public class ShrinkMainLay implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            LogUtil.i(TAG, "ShrinkMainLay onAnimationEnd | lastWidth: " + lastWidth +
                    " , defWidth : " + defWidth);
            // Clears the finished animation so later layout changes are not drawn through it.
            rlMoreDevLay.setAnimation(null);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rlMoreDevLay.getLayoutParams();
            lp.width = lastWidth;
            lp.height = defHeight;
            rlMoreDevLay.setLayoutParams(lp);
            // Also clears the switch guard, so a switch started during the animation is not left
            // blocked.
            showDevBarFinished = true;
            isSwitchFinished = true;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Finishes opening the bar: the width stays defWidth and taps are allowed again.
     */
    public class ExpandMainLay implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }
        @Override
        public void onAnimationEnd(Animation animation) {
            LogUtil.i(TAG, "ExpandMainLay onAnimationEnd | lastWidth: " + lastWidth +
                    " , defWidth : " + defWidth);
            rlMoreDevLay.setAnimation(null);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rlMoreDevLay.getLayoutParams();
            // Re-applies defWidth, already set before the slide, so the final layout matches the
            // opened state.
            lp.width = defWidth;
            lp.height = defHeight;
            rlMoreDevLay.setLayoutParams(lp);
            showDevBarFinished = true;
            isSwitchFinished = true;
        }
        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Shared event listener for all four panes; it keeps the activity-wide talk, record and audio
     * flags that backFinish reads, and refreshes the bar on decrypt events.
     */
    public class LPlayControlLinstener implements MNPlayControlLinstener {
        @Override
        public void onRecordStat() {
            // Recording starting on any pane blocks leaving until onRecordEnd.
            recordIsOpen = true;
        }

        @Override
        public void onRecordEnd(String s) {
            recordIsOpen = false;
        }

        @Override
        public void onHoldTalkSwitchChanged(boolean isOpen) {
            // Hold-to-talk and phone talk both write talkIsOpen, so whichever reported last
            // decides whether backFinish lets the user leave.
            talkIsOpen = isOpen;
        }

        @Override
        public void onAudioSwitchChanged(boolean isOpen) {
            audioIsOpen = isOpen;
        }

        @Override
        public void onPhoneTalkSwitchChanged(boolean isOpen) {
            talkIsOpen = isOpen;
        }

        @Override
        public void OnDecryptStatus(String sn, String devName, int decryptFlag) {
            // Only decryptFlag 1 redraws the bar; other values are ignored.
            if (decryptFlag == 1) {
                devAdapter.notifyDataSetChanged();
            }
        }

        /**
         * These callbacks, from SD card videos through TF card state, have empty bodies here.
         */
        public void onSdCardVideos(String sn, String vids) {
        }

        @Override
        public void onClickScreenshot(String sn) {

        }

        @Override
        public void onCaptureEnd(File screenshotFile) {
        }

        public void onDelSessionCtrl(String number, int ctrl, String from, boolean isNVROrDDNS) {
        }

        public void onGotoSessionCtrl(String number, int ctrl, String from, boolean isNVROrDDNS) {
        }

        public void onSetSessionCtrl(String number, int ctrl, String from, boolean b, String andNum, PtzBaseBean.PositionBean fristPosition) {
        }

        public void runSpeed(int up2, int down2, int left2, int right2, int hasSpeed2, int ptzStatus2, long downloadSize, long Speed) {
        }

        public void onStreamModeChanged(int i) {

        }

        public void onSetFiveOnResume() {

        }

        public void onToborder() {

        }

        public void onSceenExpand() {

        }

        public void onSceenShrink() {

        }

        public void playFinished(int i) {

        }

        public void onCloudAlarmTaskStart() {

        }

        public void onCardAlarmTaskStart() {

        }

        public void onDownloadTaskStatus(boolean isDownLoadSdCard, int duration, float pro, String filePath) {

        }

        public void onHadTfCard(boolean hadTf) {

        }
    }
}

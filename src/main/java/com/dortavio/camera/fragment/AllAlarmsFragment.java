/*
 * Shows a device's cloud alarms as cards grouped by alarm type, with device and alarm-type filter
 * popups, a strip of family members, pull-to-refresh and paged load-more. onActivityCreated builds
 * the views and popups, then subscribes to ViewModel LiveData in initProvider. onRefresh resets
 * paging and calls getCloudData, which sends the popups' current selection to the ViewModel, and
 * getAlarmByDayTime, which asks for seven-day alarm status that is passed on to HomeActivity. The
 * card response comes back through an observer to refreshAlarmsSuc or refreshAlarmsFailed. Those
 * methods use load_data_type to decide whether to replace or append cards. The shared fields
 * indexPage, load_data_type, noMoreLoad and the visibility of loadTip carry the paging state
 * between these calls.
 */
package com.dortavio.camera.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.vallavel.ruler.utils.DateUtils;
import com.kotlin.presenter.alarms.AllAlarmsViewModel;
import com.prilalix.views.AlarmTypeWindow;
import com.prilalix.views.AlarmsDevFilterPopWindow;
import com.prilalix.views.AlarmsFilterPopWindow;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.ScrollViewPager;
import com.prilalix.views.SlideRecyclerView;
import com.prilalix.views.VpSwipeRefreshLayout;
import com.prilalix.views.linear.MLinearLayoutManager;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.alarm.CloudPlayActivity;
import com.dortavio.camera.adapter.AlarmFamilayAdapter;
import com.dortavio.camera.adapter.alarms.AlarmsByTypeAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmExistStatusBean;
import com.dortavio.camera.bean.AlarmTypeBean;
import com.dortavio.camera.bean.AlarmTypeClassifyAllBean;
import com.dortavio.camera.bean.DynamicTypeBean;
import com.dortavio.camera.bean.RequestDeviceBean;
import com.dortavio.camera.bean.face.FaceGroupsBean;
import com.dortavio.camera.bean.face.PersonsBean;
import com.dortavio.camera.event.FaceUploadEvent;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.tools.MN4GJpegDownManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for both filter popups, the family adapter, the swipe-refresh layout, the
 * card adapter and the long-press card window, so every user action comes back into this one
 * instance.
 */
public class AllAlarmsFragment extends Fragment implements View.OnClickListener, AlarmsDevFilterPopWindow.OnDevFilterClickListener, AlarmsFilterPopWindow.OnAlarmFilterClickListener, AlarmFamilayAdapter.OnPersonSelectLinstener, SwipeRefreshLayout.OnRefreshListener, AlarmsByTypeAdapter.AlarmTypeItemListener, AlarmTypeWindow.OnTouchAlarmTypeListener {
    private static final String TAG = "AllAlarmsFragment";

    /**
     * Single cached instance returned by newInstance; onDestroy clears it, so the next newInstance
     * call creates a new fragment.
     */
    private static AllAlarmsFragment Mfragment;
    AllAlarmsViewModel mAlarmsViewModel;
    /**
     * Scratch list that isDevicesChanged refills on each call, only to compare it with deviceList.
     */
    private ArrayList<DevicesBean> newDeviceList = new ArrayList<>();
    /**
     * Devices offered in the device filter: only those whose type is neither 3 nor 11 and whose
     * authority is 0 or passes AuthorityManager.hadCloudAlarmAuthority.
     */
    private ArrayList<DevicesBean> deviceList = new ArrayList<>();
    private AlarmsDevFilterPopWindow filterDevPopWindow;
    private AlarmsFilterPopWindow alarmsFilterPop;
    private LoadingDialog loadingDialog;
    private AlarmTypeWindow alarmByTypeWindow;
    /**
     * Alarm types offered in the type filter, rebuilt from all of deviceList or from the single
     * device chosen in the device filter.
     */
    private List<DynamicTypeBean.DynamicType> dynamicTypes = new ArrayList<>();
    private AlarmFamilayAdapter mFamilyAdapter;
    private List<PersonsBean> mFamilyData = new ArrayList<>();

    private AlarmsByTypeAdapter mAlarmTypeAdapter;
    /**
     * Holds only the most recent page from the server: it is cleared at the start of each
     * successful response, so after a load-more it holds just the appended page, not the whole
     * list.
     */
    List<AlarmTypeClassifyAllBean.AlarmTypeClassifyBean> loclaAllAlarms = new ArrayList<>();
    private boolean showTimeMark = false;
    /**
     * Selects what the reload button and the empty state do: "devList" makes reload refresh the
     * device manager, "unreadcloudAlarm" picks the no-unread text, and getCloudData sets
     * "cloudAlarm" before each request.
     */
    private String btReloadTag = "";
    /**
     * onLoadMore increments it before the request and refreshAlarmsFailed decrements it when a
     * load-more fails, so a retry asks for the same page.
     */
    private int indexPage = 0; // 请求的页码,每次加载更多递增，刷新时置零
    /**
     * 0 means the response replaces the card list (refresh) and 1 means it is appended
     * (load-more); the response handlers branch on it.
     */
    private int load_data_type = 0;
    /**
     * While true, tapping either filter label only shows a toast; it becomes false only when the
     * device observer keeps at least one eligible device.
     */
    private boolean noDevice = true;
    /**
     * 告警消息过滤的标志
     */
    private int selectState = -1;
    /**
     * Set when a load-more returns an empty page; it stops further load-more until onRefresh
     * resets it.
     */
    private boolean noMoreLoad = false;
    /**
     * Set by the first successful initLoadDate; the device observer does a full refresh only while
     * it is false and HomeActivity.SHOW_HOME_INDEX is 1.
     */
    private boolean loadDateAlreadyAllowed = false;// 是否已经请求数据
    /**
     * Rebuilt on every getCloudData call, with one entry per selected serial and 0 as the second
     * argument.
     */
    private ArrayList<RequestDeviceBean> requestDevs = new ArrayList<>();
    /**
     * Filled by getAlarmByDayTime; getCloudData declares a local list with the same name that
     * hides this field.
     */
    ArrayList<String> sns = new ArrayList<>();
    /**
     * Captured once in initDefaultView; both animation listeners change its size and top margin
     * and set it on rlAlarmLay again.
     */
    private FrameLayout.LayoutParams rlAlarmLayParams;
    private MLinearLayoutManager mlinearManager;

    /**
     * When true, the empty and no-permission states leave the family layout's visibility as it is
     * instead of hiding it.
     */
    private boolean familyIsShow = false; // 成员是否显示过

    /**
     * Row holding the two filter labels; both popups drop down below it.
     */
    @BindView(R.id.filter_lay)
    LinearLayout filterLay;
    /* 设备过滤 */
    @BindView(R.id.tv_devs)
    TextView tvDevs;
    /* 告警类型过滤 */
    @BindView(R.id.tv_msgTyps)
    TextView tvMsgTyps;
    /* 家人信息布局 */
    @BindView(R.id.ll_familay_lay)
    RelativeLayout llFamilayLay;
    @BindView(R.id.recycler_familay)
    RecyclerView recyclerFamilay;
    /* 数据加载异常 */
    @BindView(R.id.tv_err_msg)
    TextView tvErrMsg;
    /* 刷新按钮 */
    @BindView(R.id.bt_reload)
    Button btReload;
    /* 报警消息布局 */
    @BindView(R.id.rl_alarm_lay)
    RelativeLayout rlAlarmLay;
    @BindView(R.id.alarmTypeRecycler)
    SlideRecyclerView alarmTypeRecycler; // 报警分类卡片列表
    @BindView(R.id.null_alarms_lay)
    RelativeLayout nullAlarmsLay;

    @BindView(R.id.tv_taskState)
    TextView tvTaskState;
    @BindView(R.id.progress_image)
    ProgressBar progressImage;
    @BindView(R.id.progress_lay)
    LinearLayout progressLay;
    @BindView(R.id.load_progressbar)
    ProgressBar loadProgressbar;
    /**
     * Its visibility marks a load-more in flight: the scroll listener shows it before onLoadMore,
     * dissProgress hides it, and onRefresh refuses to run while it is shown.
     */
    @BindView(R.id.load_tip)
    LinearLayout loadTip;
    @BindView(R.id.iv_null_alarm)
    ImageView ivNullAlarm;
    @BindView(R.id.refreshLay)
    VpSwipeRefreshLayout refreshLay;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;

    View rootView;

    /**
     * Returns true when the eligible devices differ from deviceList. It applies the same type and
     * authority filter as the observer, then compares the Gson JSON of both lists. Because JSON is
     * compared, the same devices in a different order, or any changed field such as a name, count
     * as a change.
     */
    public boolean isDevicesChanged(List<DevicesBean> newDevices) {
        newDeviceList.clear();
        for (DevicesBean bean : newDevices) {
            if (bean.getType() != 3 && bean.getType() !=11 &&(bean.getAuthority() == 0 || AuthorityManager.hadCloudAlarmAuthority(bean.getAuthority()))) {
                newDeviceList.add(bean);
            }
        }
        String oldDevices = new Gson().toJson(deviceList);
        String newDevice = new Gson().toJson(newDeviceList);
        if (oldDevices == null || newDevice == null || !oldDevices.equals(newDevice)) {
            return true;
        }

        return false;
    }


    /**
     * 获取实例
     */
    public static AllAlarmsFragment newInstance() {
        if (Mfragment == null) {
            Mfragment = new AllAlarmsFragment();
        }
        return Mfragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.i(TAG, "== onCreateView ==" + System.currentTimeMillis());
        // Inflates without attaching to the container, then binds the annotated fields to views in
        // this layout.
        rootView = inflater.inflate(R.layout.fragment_new_alarms_main, container, false);
        ButterKnife.bind(this, rootView);
        // Detaches the root view if it already has a parent, so the host can add it without a
        // second-parent error.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.i(TAG, "== onActivityCreated ==" + System.currentTimeMillis());
        // Order matters: the popups must exist before initProvider, because the device observer
        // calls setData on both popups as soon as it receives a value.
        initRecyclerView();//recyclerView
        initPopWindow();//popWindow
        initDefaultView();//初始化布局，与显示状态，界面数据
        initListeners();//初始化监听器

        initProvider();

        LogUtil.i(TAG, "== onActivityCreated ==" + System.currentTimeMillis());

    }

    private void initProvider() {
        // The ViewModel is scoped to this fragment, while every observer is tied to the view
        // lifecycle and stops delivering after onDestroyView.
        mAlarmsViewModel = new ViewModelProvider(this).get(AllAlarmsViewModel.class);
        /* 设备列表发生变化 */
        mAlarmsViewModel.devSortList.observe(getViewLifecycleOwner(), bean -> {
            LogUtil.i(TAG, "initProvider() : " + bean.toString());
            // Only code 2000 updates the device list; any other code keeps the current filter
            // selection and still loads alarms with it.
            if (bean.getCode() == 2000) {
                // An empty list clears the devices, gives both popups empty data, and switches to
                // the empty state without sending any alarm request.
                if (bean.getDevices() == null || bean.getDevices().size() <= 0) {

                    noDevice = true;
                    deviceList.clear();
                    filterDevPopWindow.setData(deviceList);
                    dynamicTypes.clear();
                    dynamicTypes.addAll(DynamicTypeBean.getDynamicTypeByDev(deviceList));
                    alarmsFilterPop.setData(dynamicTypes);
                    selfDeviceIsEmpty();
                } else {

                    // Returns early when the eligible devices have not changed, so repeated
                    // emissions do not reload the alarms.
                    if (!isDevicesChanged(bean.getDevices())) {
                        LogUtil.i(TAG, "isDevicesChanged（） ： 设备没有发生变化");
                        return;
                    }
                    LogUtil.i(TAG, "isDevicesChanged（） ： 设备发生变化");
                    deviceList.clear();
                    // Uses the same filter as isDevicesChanged: types 3 and 11 are skipped, and
                    // only authority 0 or cloud-alarm authority is kept.
                    for (DevicesBean device : bean.getDevices()) {

                        if (device.getType() == 3 || device.getType() == 11) {
                            continue;
                        }

                        if (device.getAuthority() == 0 || AuthorityManager.hadCloudAlarmAuthority(device.getAuthority())) {
                            deviceList.add(device);
                        }
                    }

                    // tvDevs' tag holds the serial picked in onDevFilterClick, so a renamed device
                    // updates the label text.
                    for (DevicesBean device : deviceList) {
                        if (device.getSn().equals(tvDevs.getTag())) {
                            tvDevs.setText(device.getDev_name());
                        }
                    }

                    if (deviceList.size() > 0) {
                        noDevice = false;
                        dynamicTypes.clear();
                        dynamicTypes.addAll(DynamicTypeBean.getDynamicTypeByDev(deviceList));
                        alarmsFilterPop.setData(dynamicTypes);
                        filterDevPopWindow.setData(deviceList);
                        // Re-applies the last confirmed alarm type after setData, so rebuilding
                        // the list keeps the user's choice.
                        alarmsFilterPop.setCurremtType(currentType);
                        // On the first load, while the alarms tab is index 1, it does a full
                        // refresh; otherwise it only fetches the seven-day status and leaves the
                        // cards as they are.
                        if (HomeActivity.SHOW_HOME_INDEX == 1 && !loadDateAlreadyAllowed) {
                            onRefresh();
                        } else {
                            getAlarmByDayTime();
                        }
                    } else {

                        noDevice = true;
                        filterDevPopWindow.setData(deviceList);
                        selfDeviceIsEmpty();
                    }

                }
            } else {
                // Same choice between a full refresh and a status-only fetch as the success path,
                // using the previous device list.
                if (HomeActivity.SHOW_HOME_INDEX == 1 && !loadDateAlreadyAllowed) {
                    onRefresh();
                } else {
                    getAlarmByDayTime();
                }
            }
        });


        /* 家人信息发生变化 */
        mAlarmsViewModel.faceGroups.observe(getViewLifecycleOwner(), bean -> {
            // Face-group results: code 2000 refills the family strip, and any other code shows the
            // network message in its place.
            LogUtil.i(TAG, "人脸库信息变更 : " + new Gson().toJson(bean));
            if (bean.getCode() == 2000) {
                refreshFacesGroupSuc(bean);
            } else {
                refreshFacesGroupFailed();
            }
        });

        /* 警信息发生变化 */
        mAlarmsViewModel.alarmExists.observe(getViewLifecycleOwner(), bean -> {
            // The seven-day existence status is not shown here; it is passed straight to
            // HomeActivity.
            refreshAlarmExistSuc(bean);
        });

        /* 警信息发生变化 */
        mAlarmsViewModel.alarmTypeClassifys.observe(getViewLifecycleOwner(), bean -> {
            // Card results: code 2000 goes to refreshAlarmsSuc and any other code goes to
            // refreshAlarmsFailed, and both read load_data_type.
            LogUtil.i(TAG, "3.12 获取报警类型归类的设备报警消息 : " + new Gson().toJson(bean));
            if (bean.getCode() == 2000) {
                refreshAlarmsSuc(bean);
            } else {
                refreshAlarmsFailed();
            }
        });

        // A successful pin or unpin reloads from page 0 so the new order appears; on failure only
        // this branch dismisses the dialog, because no card response follows.
        mAlarmsViewModel.setTopResult.observe(getViewLifecycleOwner(), bean -> {
            if (bean.getCode() == 2000) {
                onRefresh();
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            }
        });

        /* 更新报警分类状态 */
        mAlarmsViewModel.updateClassifyStatus.observe(getViewLifecycleOwner(), bean -> {
            // A status update is followed by a reload only on success; a failure is ignored
            // without a message.
            if (bean.getCode() == 2000) {
                onRefresh();
            }
        });


        /* 删除报警分类卡片 */
        mAlarmsViewModel.deleteClassifyCard.observe(getViewLifecycleOwner(), bean -> {
            // Deleting a card reloads from page 0 on success; on failure it dismisses the dialog
            // and shows the network toast.
            if (bean.getCode() == 2000) {
                onRefresh();
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            }
        });


    }


    private void initRecyclerView() {
        refreshLay.setColorSchemeResources(R.color.style_blue_2_color, R.color.style_blue_1_color);
        refreshLay.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getContext(), R.color.style_dark_background_color_dark));
        refreshLay.setOnRefreshListener(this);

        // The family members scroll horizontally in their own list, separate from the vertical
        // card list.
        LinearLayoutManager layoutManagerW = new LinearLayoutManager(getContext());
        layoutManagerW.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerFamilay.setLayoutManager(layoutManagerW);
        mFamilyAdapter = new AlarmFamilayAdapter(getActivity(), mFamilyData, R.layout.pop_familay_search_item);
        mFamilyAdapter.openLoadAnimation(false);
        mFamilyAdapter.setOnPersonSelectLinstener(this);
        recyclerFamilay.setAdapter(mFamilyAdapter);

        //告警卡片
        mAlarmTypeAdapter = new AlarmsByTypeAdapter(new ArrayList<>());
        // The card adapter starts empty; refreshAlarmsSuc fills it with setList or addData.
        mAlarmTypeAdapter.setAlarmTypeItemListener(this);
        mlinearManager = new MLinearLayoutManager(getActivity());
        alarmTypeRecycler.setLayoutManager(mlinearManager);
        alarmTypeRecycler.setAdapter(mAlarmTypeAdapter);

        // Clears the global Constants.ViewPager_ScrollEnable flag while a card's slide menu is
        // moving and sets it again once the menu opens or closes.
        alarmTypeRecycler.setOnSlideListener(new SlideRecyclerView.OnSlideListener() {
            @Override
            public void OnMenuOpened() {
                Constants.ViewPager_ScrollEnable = true;
                LogUtil.i(TAG, "开");

            }

            @Override
            public void OnMenuClosed() {
                Constants.ViewPager_ScrollEnable = true;
                LogUtil.i(TAG, "关");
            }

            @Override
            public void OnMenuMoving() {
                LogUtil.i(TAG, "左右滑动");
                Constants.ViewPager_ScrollEnable = false;
            }
        });

        alarmTypeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the latest onScrolled step moved downward (dy > 0); load-more fires
            // only after a downward scroll.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 获取最后一个完全显示的ItemPosition
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // 停止滚动时判断是否滚动到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastCompletelyVisibleItemPosition() == (layoutManager.getItemCount() - 1)
                        && isSlidingToLast) {

                    // Skips load-more while pull-to-refresh is running, so a page increment cannot
                    // race with the reset to page 0.
                    if (refreshLay.isRefreshing()) {
                        return;
                    }

                    //加载更多功能的代码
                    if (!noMoreLoad && loadTip.getVisibility() != View.VISIBLE) {
                        // Example: with 10 cards, scrolling down until position 9 (10 - 1) is
                        // fully visible and then stopping shows loadTip and asks for the next
                        // page. The tip blocks a second trigger until dissProgress hides it.
                        loadTip.setVisibility(View.VISIBLE);
                        onLoadMore();
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 判断滑动方向，向下才加载
                if (dy > 0) {
                    // Any zero or upward step clears the flag, so stopping at the bottom after
                    // scrolling up does not load more.
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }

                // 获取布局管理器
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    linearLayoutManager.getItemCount();
                }


            }
        });

    }

    private void initPopWindow() {
        /*设备*/
        filterDevPopWindow = new AlarmsDevFilterPopWindow(getContext());
        // Both popups report back to this fragment through onDevFilterClick/onDevFilterDismiss and
        // onAlarmFilterClick/onAlarmFilterDismiss.
        filterDevPopWindow.setDevFilterClickListener(this);
        /*告警类型*/
        alarmsFilterPop = new AlarmsFilterPopWindow(getContext());
        alarmsFilterPop.setDevFilterClickListener(this);
    }


    /**
     * 初始化默认布局
     */
    protected void initDefaultView() {
        LogUtil.i(TAG, "== initView AlarmsFragment ==");

        // Created only here; the other handlers null-check it because they may run before this
        // point.
        loadingDialog = new LoadingDialog(getContext());
        btReload.setVisibility(View.GONE);
        // The cached params are edited in place by the animation listeners.
        rlAlarmLayParams = (FrameLayout.LayoutParams) rlAlarmLay.getLayoutParams();
        // 初始化加载数据没有数据
        nullAlarmsLay.setVisibility(View.VISIBLE);
        // Until the first response arrives, the placeholder stays visible with the loading text.
        tvErrMsg.setText(R.string.loadding); // 数据加载中...
    }

    /**
     * 初始化监听器
     */
    protected void initListeners() {
        LogUtil.i(TAG, "== initListeners ==");
        // The registration check is needed because onActivityCreated runs each time the view is
        // rebuilt, while unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 初始化加载数据
     */
    public void initLoadDate() {

        // Runs once: if the view is not bound yet (refreshLay is null), the flag stays false so a
        // later call can still start the first load.
        if (!loadDateAlreadyAllowed && refreshLay != null) {
            LogUtil.i(TAG, "== initLoadDate  请求数据  ==");
            // Hides the pull spinner; onRefresh then runs its own guard on loadTip.
            refreshLay.setRefreshing(false); // 隐藏 刷新布局,请求刷新方法

            onRefresh();
            loadDateAlreadyAllowed = true;
        } else {
            LogUtil.i(TAG, "== initLoadDate  已经加载过，或者还没有加载到设备 ==");
        }
    }

    /**
     * The reload button shows the dialog and either refreshes the device manager (tag "devList")
     * or reloads alarms. Each filter label opens its popup below filterLay and turns its arrow
     * down; the dismiss callbacks turn it back up.
     */
    @OnClick({R.id.bt_reload, R.id.tv_devs, R.id.tv_msgTyps})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_reload:
                loadingDialog.show(); // 刷新的时候显示加载框
                if ("devList".equals(btReloadTag)) {
                    LogUtil.i("HJZrefreshList", "AlarmFragment bt_reload");
                    MnDeviceManager.getInstance().onRefresh();

                } else {
                    onRefresh();
                }
                break;
            case R.id.tv_devs:
                if (noDevice) {
                    ToastUtils.MyToastCenter(getString(R.string.dy_no_data));
                    return;
                }
                //设备列表
                filterDevPopWindow.showAsDropDown(filterLay);
                tvDevs.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.news_label_icon_down, 0);
                break;
            case R.id.tv_msgTyps:
                if (noDevice) {
                    ToastUtils.MyToastCenter(getString(R.string.dy_no_data));
                    return;
                }
                //告警类型
                alarmsFilterPop.showAsDropDown(filterLay);
                tvMsgTyps.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.news_label_icon_down, 0);
                break;
        }
    }

    /**
     * Runs on the main thread; of the string events, only "refreshAlarm" causes a reload, and it
     * shows the dialog first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AlarmsEventBusAction(String action) {
        if ("refreshAlarm".equals(action)) {
            loadingDialog.show();
            onRefresh();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceGroupChanged(FaceUploadEvent event) {
        // The null check covers events that arrive before initProvider has created the ViewModel.
        if (mAlarmsViewModel != null) {
            mAlarmsViewModel.refreshFaceList(null, 3);
        }
    }


    @Override
    public void onDestroyView() {
        // Hides the dialog, the pull spinner and loadTip, so no indicator stays shown after the
        // view is gone.
        super.onDestroyView();
        dissProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i(TAG, "== onDestroy ==");
        // Clears the static instance so newInstance creates a fresh fragment, and stops EventBus
        // delivery to this one.
        Mfragment = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新图片
     */
    public void onDevImageCacheRefresh() {

        // Redraws every card so they pick up images that have just been cached.
        if (mAlarmTypeAdapter != null) {
            mAlarmTypeAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRefresh() {
        // Refuses to start while loadTip shows a load-more in flight: it stops the spinner and
        // shows a toast. Otherwise it switches to replace mode on page 0, clears noMoreLoad, and
        // requests both the cards and the seven-day status. If loadTip is null, the view is not
        // bound and nothing happens.
        LogUtil.i(TAG, "-- 下拉刷新 --");
        if (loadTip == null) return;
        if (loadTip.getVisibility() != View.GONE) {
            refreshLay.setRefreshing(false);
            ToastUtils.MyToastCenter(getString(R.string.tv_getting_cloud_alarm_data)); // 正在获取云端告警...
            return;
        }
        load_data_type = 0;
        indexPage = 0;
        noMoreLoad = false;
        getCloudData();
        getAlarmByDayTime(); // 报警状态
    }

    /**
     * Switches to append mode so the response is added after the existing cards. Example: after
     * the first refresh indexPage is 0, so load-more asks for page 1; a failure sets it back to 0.
     */
    public void onLoadMore() {
        LogUtil.i(TAG, "-- 上拉加载 --");
        load_data_type = 1;
        // The page advances before the request. A failed load-more steps it back, so the next
        // attempt asks for the same page.
        indexPage++;
        getCloudData();
    }

    /**
     * 获取云端报警数据
     */
    private void getCloudData() {

        // With no selected serial it shows the empty state and sends no request; otherwise it
        // sends the selected devices, the type filter from alarmsFilterPop and indexPage.
        LogUtil.i(TAG, "获取报警数据 indexPage : " + indexPage);
        //获取当前已选择的设备
        requestDevs.clear();
        ArrayList<String> sns = filterDevPopWindow.getSelectSnNotNull();
        for (String sn : sns) {
            requestDevs.add(new RequestDeviceBean(sn, 0));
        }

        // The tag is set before the request, so the reload button on the error screen retries
        // alarms rather than the device list.
        btReloadTag = "cloudAlarm";
        if (requestDevs.size() == 0) {
            selfDeviceIsEmpty();
            return;
        }

        if (alarmsFilterPop == null) {
            mAlarmsViewModel.refreshAlarmsClassify(this, requestDevs, null, indexPage);
        } else {
            ArrayList<AlarmTypeBean> alarms = alarmsFilterPop.getAlarms();
            mAlarmsViewModel.refreshAlarmsClassify(this, requestDevs, alarms, indexPage);
        }
    }


    /**
     * Copies the selected serials into sns and asks for alarm status from
     * DateUtils.getDateBeforeStart(7) up to the current time. If no serial is selected, no request
     * is sent and HomeActivity gets no update.
     */
    private void getAlarmByDayTime() {
        sns.clear();
        ArrayList<String> selectSnNotNull = filterDevPopWindow.getSelectSnNotNull();
        for (String sn :
                selectSnNotNull) {
            sns.add(sn);
        }
        long mills = System.currentTimeMillis();
        long sevenDayAgo = DateUtils.getDateBeforeStart(7);

        if (sns.size() > 0) {
            mAlarmsViewModel.getAlarmsExistStatus(this, sns, sevenDayAgo, mills, 2);
        }

    }

    /**
     * 设备列表为空，只是选项没有勾选设备
     */
    public void selfDeviceIsEmpty() {
        // noDevice is set even before the view is bound, so the filter labels stay blocked; the
        // view changes are skipped while rlAlarmLay is null.
        noDevice = true;
        if (rlAlarmLay == null) return;

        rlAlarmLay.setAnimation(null);
        rlAlarmLay.setVisibility(View.GONE);
        nullAlarmsLay.setVisibility(View.VISIBLE);
        // The reload button stays hidden, because reloading cannot help when no device is
        // selected.
        btReload.setVisibility(View.GONE);
        btReloadTag = "devEmpty";// 获取消息，设备都没有勾选
        //当前设备列表内无设备
        ivNullAlarm.setImageResource(R.mipmap.blank_img_new);
        tvErrMsg.setText(R.string.no_recent_news_records); //与数据为空-- 最近无新消息记录
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Stops the pull spinner here because this path sends no request and so gets no response
        // to stop it.
        refreshLay.setRefreshing(false);
    }

    /* 刷新家人成功 */
    public void refreshFacesGroupSuc(FaceGroupsBean bean) {
        // Only the persons of the first group are used. Example: a first group with 2 persons
        // gives the adapter 3 entries, with the "all family" entry added at position 0 under a
        // fixed id.
        mFamilyData.clear();
        if (bean != null && bean.getGroups() != null && bean.getGroups().size() != 0) {
            mFamilyData.addAll(bean.getGroups().get(0).getPersons());
        }

        if (mFamilyData.size() == 0) {
            // With no members, progressLay shows a message in place of the strip, and the progress
            // image inside it is hidden.
            progressLay.setVisibility(View.VISIBLE);
            progressImage.setVisibility(View.GONE);
            tvTaskState.setText(getString(R.string.no_family_members_added));
            //无家人信息
        } else {
            progressLay.setVisibility(View.GONE);
            recyclerFamilay.setVisibility(View.VISIBLE);

            /* 插入全部成员 */
            PersonsBean allMembers = new PersonsBean();
            allMembers.setPerson_name(getString(R.string.all_family));
            allMembers.setPerson_id("00000000");
            mFamilyData.add(0, allMembers);

            mFamilyAdapter.upData(mFamilyData);
        }
    }

    /* 刷新家人失败 */
    public void refreshFacesGroupFailed() {
        // Hides the member list and reuses the progress row to show the network message.
        recyclerFamilay.setVisibility(View.GONE);
        progressLay.setVisibility(View.VISIBLE);
        progressImage.setVisibility(View.GONE);
        tvTaskState.setText(getString(R.string.net_noperfect));
    }


    /**
     * Passes the status on only while HomeActivity.getInstance() returns an activity; otherwise
     * the result is dropped.
     */
    public void refreshAlarmExistSuc(AlarmExistStatusBean bean) {
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().onAlarmExistByStatusSuc(bean);
        }
    }

    /* 刷新报警消息失败 */
    public void refreshAlarmsFailed() {
        // In replace mode it shows the full network-error placeholder with the reload button. In
        // append mode it only hides the indicators and steps indexPage back, so the cards already
        // loaded stay on screen.
        LogUtil.i(TAG, "= onGetAlarmsFailed load_data_type : " + load_data_type);
        if (load_data_type == 0) {
            dissProgress();
            //获取数据失败
            //显示报警界面失败
            rlAlarmLay.setAnimation(null);
            rlAlarmLay.setVisibility(View.GONE);
            nullAlarmsLay.setVisibility(View.VISIBLE);
            btReload.setVisibility(View.VISIBLE);
            ivNullAlarm.setImageResource(R.mipmap.blank_img_network);
            tvErrMsg.setText(R.string.net_err_and_try); // "网络错误 请重试"
        } else if (load_data_type == 1) {
            dissProgress();
            //加载失败
            indexPage--;
        }

    }


    /* 刷新报警消息成功 */
    public void refreshAlarmsSuc(AlarmTypeClassifyAllBean bean) {
        // Code 5005 empties the cards and shows the no-permission image and text with a reload
        // button. Otherwise the page replaces the list in mode 0 and is appended in mode 1, and
        // dissProgress at the end hides loadTip so paging can continue.
        loclaAllAlarms.clear();

        if (bean.getCode() == 5005) {
            //"该用户现在没有查看权限"
            //显示报警界面失败
            mAlarmTypeAdapter.setList(loclaAllAlarms);
            rlAlarmLay.setAnimation(null);
            rlAlarmLay.setVisibility(View.GONE);

            llFamilayLay.setAnimation(null);
            if (!familyIsShow) {
                llFamilayLay.setVisibility(View.GONE);
            }

            nullAlarmsLay.setVisibility(View.VISIBLE);
            btReload.setVisibility(View.VISIBLE);
            ivNullAlarm.setImageResource(R.mipmap.blank_img_jurisdiction);
            tvErrMsg.setText(R.string.no_viewing_permission_for_alarm_messages); // 无查看权限

            dissProgress();

            return;
        }
        loclaAllAlarms.addAll(bean.getAlarm_type_classify());

        if (load_data_type == 0) {

            LogUtil.i(TAG, "下拉刷新 onGetAlarmsSuc Alarms().size = " + loclaAllAlarms.size() + " , familyIsShow = " + familyIsShow);

            //获取数据成功
            //显示报警界面成功
            mAlarmTypeAdapter.setList(loclaAllAlarms);

            // A non-empty first page hides the placeholder and shows the card list.
            if (loclaAllAlarms.size() > 0) {
                //该用户有报警信息，展示

                rlAlarmLay.setAnimation(null);
                nullAlarmsLay.setVisibility(View.GONE);
                rlAlarmLay.setVisibility(View.VISIBLE);
            } else {
                //无数据
                LogUtil.i(TAG, "onGetAlarmsSuc 没有数据 = ");
                rlAlarmLay.setAnimation(null);
                llFamilayLay.setAnimation(null);
                rlAlarmLay.setVisibility(View.GONE);

                if (!familyIsShow) {
                    llFamilayLay.setVisibility(View.GONE);
                }

                nullAlarmsLay.setVisibility(View.VISIBLE);
                btReload.setVisibility(View.VISIBLE);
                // The empty text depends on the reload tag: "unreadcloudAlarm" shows the no-unread
                // message, and any other tag shows the no-alarm message.
                if ("unreadcloudAlarm".equals(btReloadTag)) {
                    tvErrMsg.setText(R.string.no_unread_messages_message); //暂无未读信息
                } else {
                    tvErrMsg.setText(R.string.no_alarm_message);// 暂无告警消息
                }
                ivNullAlarm.setImageResource(R.mipmap.blank_img_new);
            }

        } else if (load_data_type == 1) {

            //加载成功
            LogUtil.i(TAG, "上拉加载 loclaAllAlarms.size = " + loclaAllAlarms.size());
            // A non-empty page is appended and makes sure the list is shown. An empty page sets
            // noMoreLoad, so the scroll listener stops asking for more until the next refresh.
            if (loclaAllAlarms.size() > 0) {//有更多数据

                if (nullAlarmsLay.getVisibility() != View.GONE) {
                    nullAlarmsLay.setVisibility(View.GONE);
                }
                rlAlarmLay.setAnimation(null);
                if (rlAlarmLay.getVisibility() != View.VISIBLE) {
                    rlAlarmLay.setVisibility(View.VISIBLE);
                }

                LogUtil.i(TAG, "上拉加载 mAlarms.size() = " + loclaAllAlarms.size());
                mAlarmTypeAdapter.addData(loclaAllAlarms);
            } else {
                // 没有更多数据
                noMoreLoad = true;
            }

        }

        // Hides all indicators; hiding loadTip lifts the load-more guard and the onRefresh guard.
        dissProgress();
    }

    /**
     * 重新下载4G设备的报警图片
     */
    public void refresh4Gimage() {
        // Works only on the last page received, skipping cards whose path is null or "/null", and
        // asks for each remaining card's picture by device serial, path and alarm id.
        LogUtil.i(TAG, "重新下载4G图片count ：" + loclaAllAlarms.size());
        for (AlarmTypeClassifyAllBean.AlarmTypeClassifyBean alarms : loclaAllAlarms) {

            if (alarms.getDevImage_path() == null || "/null".equals(alarms.getDevImage_path())) {
                continue;
            }
            MN4GJpegDownManager.getInstance().downloadAlarmPicData(alarms.getDevice_sn(), 0,
                    alarms.getDevImage_path(), alarms.getAlarm_id());
        }
    }


    /**
     * 告警设备过滤点击
     */
    @Override
    public void onDevFilterClick(DevicesBean bean, boolean isSure) {
        // A null bean or serial is ignored. Picking "COUNTERFEIT_SN" builds the type list from all
        // devices; any other pick builds it from that device alone. Only a confirmed pick (isSure)
        // clears the chosen type and reloads; an unconfirmed pick changes only the label and the
        // type list.
        if (bean == null || bean.getSn() == null) {
            return;
        }
        // The tag keeps the selected serial so the device observer can update the label when names
        // change.
        tvDevs.setTag(bean.getSn());
        tvDevs.setText(bean.getDev_name());

        if ("COUNTERFEIT_SN".equals(bean.getSn())) {
            dynamicTypes.clear();
            dynamicTypes.addAll(DynamicTypeBean.getDynamicTypeByDev(deviceList));
            alarmsFilterPop.setData(dynamicTypes);
        } else {
            dynamicTypes.clear();
            dynamicTypes.addAll(DynamicTypeBean.getDynamicListByDevice(bean));
            alarmsFilterPop.setData(dynamicTypes);
        }

        if (isSure) {
            currentType = null;
            if (loadingDialog != null) loadingDialog.show();
            onRefresh();
        }

    }

    /**
     * Turns the arrow back up whenever the device popup closes, whether or not a choice was made.
     */
    @Override
    public void onDevFilterDismiss() {
        tvDevs.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.news_label_icon_up, 0);
    }

    @Override
    public void onPersonClick(PersonsBean person) {
        // Any person tap reloads with the current filters and shows the dialog.
        if (loadingDialog != null) loadingDialog.show();
        onRefresh();
    }


    /**
     * The last confirmed alarm type; it is re-applied to the type popup after device reloads and
     * cleared by a confirmed device pick.
     */
    DynamicTypeBean.DynamicType currentType = null;

    @Override
    public void onAlarmFilterClick(DynamicTypeBean.DynamicType i, boolean isSure) {
        // A non-null type always updates the label, but only a confirmed one (isSure) is stored
        // and reloads. A null type skips both and goes straight to the reload.
        LogUtil.i(TAG, "onAlarmFilterClick(): " + new Gson().toJson(i) + " , " + isSure);
        if (i != null) {

            tvMsgTyps.setText(i.getName());
            if (!isSure) return;
            currentType = i;
        }
        if (loadingDialog != null) loadingDialog.show();
        onRefresh();
    }

    /**
     * Turns the type arrow back up when the type popup closes.
     */
    @Override
    public void onAlarmFilterDismiss() {
        tvMsgTyps.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.news_label_icon_up, 0);
    }


    /**
     * Each step is checked first, so it can be called from every response and from onDestroyView
     * whatever is currently shown.
     */
    private void dissProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (refreshLay.isRefreshing()) {
            refreshLay.setRefreshing(false);
        }

        if (loadTip.getVisibility() != View.GONE) {
            loadTip.setVisibility(View.GONE);
        }
    }




    /**
     * 播放回来，刷新界面
     *
     * @param requestCode 请求code
     * @param resultCode  返回code
     * @param data        Intent 数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3000 matches the request code used when a card opens playback; on return only the
        // seven-day status is fetched, not the cards.
        if (3000 == requestCode) {
            getAlarmByDayTime();// 云播放回来
        }

    }

    /**
     * The global Constants.ISCLICK flag is cleared before navigating, so further taps return early
     * while it stays false. It sets the card's status to 0, which reloads the list on success. It
     * then opens CloudPlayActivity with a one-item type filter built from the card's type and
     * subtype.
     */
    @Override
    public void onAlarmTypeItemClick(AlarmTypeClassifyAllBean.AlarmTypeClassifyBean bean) {
        //点击 进入该报警分类
        LogUtil.i(TAG, "点击消息，去看详情" + new Gson().toJson(bean));
        if (!Constants.ISCLICK) return;
        Constants.ISCLICK = false;

        mAlarmsViewModel.setClassifyStatus(this, bean.getId(), 0);

        ArrayList<AlarmTypeBean> alarmTypes = new ArrayList<>();
        AlarmTypeBean alarmsBean = new AlarmTypeBean();
        alarmsBean.setAlarmType(bean.getAlarm_type());
        alarmsBean.setSubAlarmType(bean.getSubAlarm_type());
        alarmTypes.add(alarmsBean);
        DevicesBean devBySnOrId = MnDeviceManager.getInstance().getDeviceBySnOrId(bean.getDevice_sn());
        Intent intent = new Intent(getContext(), CloudPlayActivity.class);
        intent.putExtra("alarmTypes", alarmTypes);
        intent.putExtra("deviceSn", bean.getDevice_sn());
        // The device id is added only when the device manager finds the serial; the serial itself
        // is always passed.
        if (devBySnOrId != null) {
            intent.putExtra("deviceId", devBySnOrId.getId());
        }
        startActivityForResult(intent, 3000);
    }

    /**
     * Creates the window on first use and locks scrolling on the list, its layout manager and
     * ScrollViewPager while the window is open. Each call sets a new dismiss listener, which
     * replaces the previous one and restores all three locks.
     */
    @Override
    public void onAlarmTypeItemLongClick(View convertView, int[] location, int position) {
        LogUtil.i(TAG, "长按事件");
        if (alarmByTypeWindow == null) {
            alarmByTypeWindow = new AlarmTypeWindow(getActivity());
            alarmByTypeWindow.setOnTouchAlarmTypeListener(this);
        }


        alarmTypeRecycler.setScrollEnable(false);
        mlinearManager.setScrollEnabled(false);
        ScrollViewPager.enableScroll = false;
        // Tells the adapter which card the menu belongs to, by alarm id; the dismiss listener then
        // calls dismissed on it.
        mAlarmTypeAdapter.showSetPop(mAlarmTypeAdapter.getItem(position).getAlarm_id());
        alarmByTypeWindow.setOnDismissListener(() -> {
            mAlarmTypeAdapter.dismissed();
            alarmTypeRecycler.setScrollEnable(true);
            mlinearManager.setScrollEnabled(true);
            ScrollViewPager.enableScroll = true;
        });
        alarmByTypeWindow.setAlarmsBean(mAlarmTypeAdapter.getItem(position));
        // location comes from the adapter and is used as absolute x and y, because NO_GRAVITY
        // applies no alignment.
        alarmByTypeWindow.showAtLocation(convertView, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    /**
     * Pins the card with value 1; the result arrives through the setTopResult observer.
     */
    @Override
    public void onSetTopItem(AlarmTypeClassifyAllBean.AlarmTypeClassifyBean bean) {
        LogUtil.i(TAG, "消息置顶");
        if (loadingDialog != null) loadingDialog.show();
        mAlarmsViewModel.setTopAlarmsClassify(this, bean.getId(), 1);
    }

    /**
     * Unpins with value 0 through the same ViewModel call and observer as pinning.
     */
    @Override
    public void onSetCancelTopItem(AlarmTypeClassifyAllBean.AlarmTypeClassifyBean bean) {
        LogUtil.i(TAG, "取消消息置顶");
        if (loadingDialog != null) loadingDialog.show();
        mAlarmsViewModel.setTopAlarmsClassify(this, bean.getId(), 0);
    }

    /**
     * The dialog cannot be cancelled by tapping outside it; only the delete button sends the
     * request, with the card id and device serial, and the outcome arrives through the
     * deleteClassifyCard observer.
     */
    @Override
    public void onDelAlarmByType(AlarmTypeClassifyAllBean.AlarmTypeClassifyBean bean) {
        LogUtil.i(TAG, "删除消息");
        new RuleAlertDialog(getContext()).builder().setCancelable(false).setTitle(getString(R.string.delete_reminder)).setMsg(getString(R.string.confirm_delete_message_record)).setPositiveButton(getString(R.string.delete), v -> {
            if (loadingDialog != null) loadingDialog.show();
            mAlarmsViewModel.deleteClassifyCard(this, bean.getId(), bean.getDevice_sn());
        }).setNegativeButton(getString(R.string.dia_cancel), null)
                .setNegativeBtnColor(ContextCompat.getColor(getContext(), R.color.style_gray_2_text_color)).show();
    }


    /***************************************************************************
     * 动画回调
     ***************************************************************************/
    public ExpandMainLay expandkLay = new ExpandMainLay();
    /**
     * Shared listener instances that HomeActivity or other callers can attach to their own
     * animations.
     */
    public ShrinkMainLay shrinkLay = new ShrinkMainLay();

    /**
     * 隐藏家人信息动画
     */
    public class ExpandMainLay implements Animation.AnimationListener {
        /**
         * When the hide animation ends, the family layout is hidden, the alarm layout fills the
         * frame with a top margin of 0, and the list reloads.
         */
        @Override
        public void onAnimationStart(Animation animation) {
            LogUtil.i(TAG, "=== 隐藏家人信息 onAnimationStart ===");
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            LogUtil.i(TAG, "=== 隐藏家人信息 onAnimationEnd === onRefresh");
            rlAlarmLay.setAnimation(null);
            llFamilayLay.setAnimation(null);
            rlAlarmLay.setVisibility(View.VISIBLE);
            llFamilayLay.setVisibility(View.GONE);
            rlAlarmLayParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            rlAlarmLayParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            rlAlarmLayParams.topMargin = 0;
            rlAlarmLay.setLayoutParams(rlAlarmLayParams);
            // 展开刷新
            onRefresh();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            LogUtil.i(TAG, "=== 隐藏家人信息 onAnimationRepeat ===");
        }
    }

    /**
     * 展示家人信息动画
     */
    public class ShrinkMainLay implements Animation.AnimationListener {
        /**
         * When the show animation ends, the alarm layout gets a top margin so the family layout
         * stays visible above it, and the list reloads.
         */
        @Override
        public void onAnimationStart(Animation animation) {
            LogUtil.i(TAG, "=== 展示家人信息 onAnimationStart ===");

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            LogUtil.i(TAG, "=== 展示家人信息 onAnimationEnd ===");
            rlAlarmLay.setAnimation(null);
            rlAlarmLay.setVisibility(View.VISIBLE);
            rlAlarmLayParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            rlAlarmLayParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            // The margin is DensityUtil.dip2px(context, 95f), the space left above the cards for
            // the family strip.
            rlAlarmLayParams.topMargin = DensityUtil.dip2px(getContext(), 95f);
            rlAlarmLay.setLayoutParams(rlAlarmLayParams);
            // 收起刷新
            onRefresh();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            LogUtil.i(TAG, "=== 展示家人信息 onAnimationRepeat ===");

        }
    }

}

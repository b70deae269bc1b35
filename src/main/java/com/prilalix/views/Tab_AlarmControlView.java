/*
 * Shows a device's cloud alarms from roughly the last 31 days in a swipe-to-refresh list, fetched
 * in pages of 20 through EventAlarmHelper. setDeviceInfo must run first: it decides whether the
 * device may read cloud alarms and fills devSns, and getCloudAlarm does nothing while devSns is
 * empty. onRefresh and onLoadMore set the page index and load mode, then request a page; the
 * EventAlarmView callbacks sort the returned page into loclaAllAlarms and either replace or extend
 * the adapter depending on load_data_type. When scrolling stops, the view hands the visible alarms
 * to EncryptedManager, and reaching the bottom while scrolling down requests the next page.
 */
package com.prilalix.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilalix.decrypt.AlarmDownloader;
import com.prilalix.decrypt.EncryptedManager;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.alarm.SeeMoreAlarmActivity;
import com.dortavio.camera.adapter.AlarmsFrgAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmListAllBean;
import com.dortavio.camera.bean.AlarmTypeBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.bean.DynamicTypeBean;
import com.dortavio.camera.presenter.EventAlarmHelper;
import com.dortavio.camera.presenter.viewinface.EventAlarmView;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.utils.AlarmsComparator;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LocalVariable;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Tab_AlarmControlView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, EventAlarmView {

    private String TAG = Tab_AlarmControlView.class.getSimpleName();
    private int indexPage = 0;//查询的页号 从0开始
    private int load_data_type = 0;//当前拉取数据的模式 0为刷新 1为加载更多
    private boolean noMoreLoad = false;//是否已没有更多数据可加载
    private DevicesBean mDevice;
    private long startSearchTime, endSearchTime;//获取云报警信息需要的时间范围
    private AVLoadingIndicatorView avLoadView;
    private AlarmsFrgAdapter mAlarmAdapter;
    private TextView tvSeeDate,tvSeeMore;
    private RelativeLayout rlTitleLay,tlNoPermissionLay;
    private SwipeRefreshLayout refreshLay;
    private RecyclerView recyclerAlarm;
    private RelativeLayout rlAlarmLay;
    private LinearLayout tlNoAlarmsLay;
    private ImageView ivNoAlarm;
    private TextView tvNoAlarmOrNeterr;
    private LinearLayout loadTip;
    ArrayList<String> devSns=new ArrayList<>();//传入sn查询
    ArrayList<AlarmTypeBean> localTypes=new ArrayList<>();//储存当前列表显示的报警类型
    List<AlarmsBean> loclaAllAlarms=new ArrayList<>();//储存本次获取到的云报警

    public Tab_AlarmControlView(Context context) {
        super(context);
        initView(context);
    }

    public Tab_AlarmControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private EventAlarmHelper eventAlarmHelper;

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_alarm_control, this);
        rlTitleLay = (RelativeLayout) findViewById(R.id.rl_title_lay);
        tlNoPermissionLay= (RelativeLayout) findViewById(R.id.tl_no_permission_lay);
        tvSeeDate = (TextView) findViewById(R.id.tv_see_date);
        tvSeeMore = (TextView) findViewById(R.id.tv_see_more);
        refreshLay = (SwipeRefreshLayout) findViewById(R.id.swipRefresh);
        recyclerAlarm = (RecyclerView) findViewById(R.id.recycler_Alarm);
        avLoadView = (AVLoadingIndicatorView) findViewById(R.id.av_load_view);
        avLoadView.setIndicator("BallBeatIndicator");
        avLoadView.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));
        rlAlarmLay = (RelativeLayout) findViewById(R.id.rl_alarm_lay);
        tlNoAlarmsLay = (LinearLayout) findViewById(R.id.tl_no_alarms_lay);
        ivNoAlarm = (ImageView) findViewById(R.id.iv_no_alarm);
        tvNoAlarmOrNeterr = (TextView) findViewById(R.id.tv_no_alarm_or_neterr);
        loadTip = (LinearLayout) findViewById(R.id.load_tip);
        tvSeeDate.setText(context.getString(R.string.today));
        tvSeeMore.setOnClickListener(this);

        recyclerAlarm.setLayoutManager(new LinearLayoutManager(getContext()));
        mAlarmAdapter = new AlarmsFrgAdapter(getContext(),loclaAllAlarms);
        recyclerAlarm.setAdapter(mAlarmAdapter);
        mAlarmAdapter.openLoadAnimation(false);
        refreshLay.setOnRefreshListener(this);
        refreshLay.setColorSchemeResources(R.color.style_blue_2_color, R.color.style_blue_1_color);
        refreshLay.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getContext(), R.color.style_dark_background_color_dark));

        eventAlarmHelper = new EventAlarmHelper(this);
        recyclerAlarm.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set from the sign of the latest dy in onScrolled; load-more fires only when the last
            // scroll moved the list downward.
            boolean isSlidingToLast = false;
            private int l_currentIndex = 0;

            List<AlarmsBean> alarmsBeanList = new ArrayList<>();
            List<AlarmDownloader.DownloadBean> currentEncrypteds = new ArrayList<>();


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    // Works on a snapshot of the adapter data, so the index lookups below do not
                    // read the adapter list directly.
                    synchronized (alarmsBeanList) {
                        alarmsBeanList.clear();
                        alarmsBeanList.addAll(mAlarmAdapter.getData());
                        // findLastCompletelyVisibleItemPosition returns -1 when no row is fully
                        // visible; the size check then passes, but the loop below runs zero times.
                        if (alarmsBeanList.size() > lastItemPosition) {
                            currentEncrypteds.clear();

                            // Covers firstItemPosition up to but not including lastItemPosition;
                            // for example, first 3 and last 7 yield beans for rows 3, 4, 5 and 6.
                            for (int i = firstItemPosition; i < lastItemPosition; i++) {
                                AlarmsBean item = alarmsBeanList.get(i);
                                if (item != null) {
                                    AlarmDownloader.DownloadBean encrypted = new AlarmDownloader.DownloadBean(item.getDeviceSn(),item.getAlarmId(),item.getImageUrl());
                                    currentEncrypteds.add(encrypted);
                                }
                            }
                            // Passes the device serial, alarm id and image URL of each covered row
                            // as the current set of on-screen alarms.
                            EncryptedManager.getInstance().insertCurrents(currentEncrypteds);
                        }
                    }
                    // Load-more triggers only when the last fully visible row is the final adapter
                    // row and the last scroll went down.
                    if (lastItemPosition == linearLayoutManager.getItemCount() - 1 && isSlidingToLast) {
                        if (!noMoreLoad) {
                            // loadTip's visibility doubles as an in-flight flag: it is shown here
                            // and hidden only by dissProgress, so a second bottom-reach during a
                            // pending request just shows a toast.
                            if (loadTip.getVisibility() != View.VISIBLE) {
                                loadTip.setVisibility(VISIBLE);
                                onLoadMore();
                            } else
                                ToastUtils.MyToastCenter(getContext().getString(R.string.task_getdatas));
                        } else {
                            // Once a load-more returns an empty page, noMoreLoad stays true until
                            // onRefresh resets it.
                            ToastUtils.MyToastCenter(getContext().getString(R.string.dy_no_data));
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

                    // 获取可视的第一个view
                    int topPosition = linearLayoutManager.findFirstVisibleItemPosition();

                    // findFirstVisibleItemPosition can return -1 on an empty list, so the bounds
                    // check keeps getItem from being called with an invalid position.
                    if (topPosition >= 0 && topPosition < mAlarmAdapter.getItemCount()) {
                        AlarmsBean alarmsBean = mAlarmAdapter.getItem(topPosition);
                        if (alarmsBean != null) {
                            String monthDay = DateUtil.getStringDateByLong(alarmsBean.getAlarmTime(), "MM-dd");
                            LogUtil.i(TAG, "MMdd = " + alarmsBean.getVStartTime() + " | = " + monthDay);
                            if (tvSeeDate.getVisibility() != VISIBLE) {
                                tvSeeDate.setVisibility(VISIBLE);
                            }
                            // The header date follows the top visible alarm, formatted from its
                            // alarm time as month-day.
                            tvSeeDate.setText(monthDay);
                        }
                    }
                }
            }
        });
    }

    public void setDeviceInfo(DevicesBean mDevice) {
        this.mDevice=mDevice;
        // Cleared on every call, so a device without permission leaves devSns empty and blocks
        // getCloudAlarm.
        if (devSns.size()!=0)
            devSns.clear();
        // An authority value of 0 is accepted as well as any value that AuthorityManager reports
        // as having cloud-alarm rights.
        if (mDevice.getAuthority() == 0 || AuthorityManager.hadCloudAlarmAuthority(mDevice.getAuthority())){
            refreshLay.setVisibility(View.VISIBLE);
            tlNoPermissionLay.setVisibility(View.GONE);
            devSns.add(mDevice.getSn());
        }else {
            LogUtil.i(TAG,"== 没有权限 ==");
            refreshLay.setVisibility(View.GONE);
            tlNoPermissionLay.setVisibility(View.VISIBLE);
        }
    }

    public void getCloudAlarm(){
        if (devSns.size()==0)
            return;
        avLoadView.show();
        // The query window runs from 31 days before now to the end point
        // LocalVariable.getDateBeforeNight gives for an offset of 0 days; both are recomputed on
        // every request, so paging uses a fresh window each time.
        startSearchTime = LocalVariable.getDateBefore(new Date(), 31).getTime();
        endSearchTime = LocalVariable.getDateBeforeNight(new Date(),0).getTime();
        // Requests page indexPage with 20 alarms per page, restricted to the alarm types built by
        // getAlarms; the result arrives through onGetAlarmsSuc or onGetAlarmsFailed.
        eventAlarmHelper.getNewAlarmData(devSns, startSearchTime, endSearchTime, getAlarms(),null,null,indexPage,20);
    }

    /**
     * 获取当前需要显示的报警类型
     * @return 当前需要显示的所有报警类型
     */
    public ArrayList<AlarmTypeBean> getAlarms() {
        // The same list instance is reused and rebuilt on each call, so a caller holding an
        // earlier result sees its contents replaced.
        localTypes.clear();
        if (mDevice==null)
            return localTypes;
        List<DynamicTypeBean.DynamicType> dynamicListByDevice = DynamicTypeBean.getDynamicListByDevice(mDevice);
        for (DynamicTypeBean.DynamicType dynamicType : dynamicListByDevice) {
            // Dynamic types whose id is 0 are skipped and never become part of the alarm-type
            // filter.
            if (dynamicType.getId()!=0){
                AlarmTypeBean alarmTypeBean = new AlarmTypeBean();
                alarmTypeBean.setAlarmType(dynamicType.getAlarmType());
                alarmTypeBean.setSubAlarmType(dynamicType.getSubAlarmType());
                localTypes.add(alarmTypeBean);
            }
        }
        return localTypes;
    }

    @Override
    public void onRefresh() {
        LogUtil.i(TAG, "-- 下拉刷新 --");
        // All paging state returns to its start before the fetch: page 0, refresh mode, and
        // further loading allowed again.
        loclaAllAlarms.clear();
        load_data_type=0;
        indexPage=0;
        noMoreLoad=false;
        getCloudAlarm();
    }


    public void onLoadMore(){
        LogUtil.i(TAG, "-- 上拉加载 --");
        load_data_type=1;
        // The page index is incremented before the request, and rolled back if the request
        // fails.
        indexPage++;
        // The page buffer is emptied before the request; onGetAlarmsSuc refills it through
        // hadDates.
        loclaAllAlarms.clear();
        getCloudAlarm();
    }

    @Override
    public void onClick(View v) {
        // tvSeeMore is the only view given this listener, so every click opens
        // SeeMoreAlarmActivity with the current device passed under "device_info".
        Intent intent = new Intent(getContext(), SeeMoreAlarmActivity.class);
        intent.putExtra("device_info",mDevice);
        getContext().startActivity(intent);
    }

    @Override
    public void onGetAlarmsFailed(String msg) {
        dissProgress();
        // The rollback applies only in load-more mode, since refresh mode always requests page 0.
        if (load_data_type == 1) {
            indexPage--;
        }
        // With nothing on screen yet, the empty-state layout is shown; if alarms are already
        // listed, they stay and a toast is shown instead.
        if (mAlarmAdapter.getData().size() == 0) {
            rlAlarmLay.setVisibility(GONE);
            tlNoAlarmsLay.setVisibility(VISIBLE);
            ivNoAlarm.setImageResource(R.mipmap.blank_img_new);
            tvNoAlarmOrNeterr.setText(R.string.no_recent_news_records);
        }else {
            ToastUtils.MyToastCenter(getContext().getString(R.string.net_noperfect));
        }
    }

    @Override
    public void onGetAlarmsSuc(AlarmListAllBean alarmlistAllBean) {
        // Result code 5005 switches to the no-permission layout and returns before any alarm data
        // is processed.
        if (alarmlistAllBean.getCode()==5005){
            LogUtil.i(TAG,"== 没有权限 ==");
            refreshLay.setVisibility(View.GONE);
            tlNoPermissionLay.setVisibility(View.VISIBLE);
            return;
        }
        hadDates(alarmlistAllBean);
        // Refresh mode replaces the adapter contents with the new page and picks the list or
        // empty-state layout from its size.
        if (load_data_type == 0) {
            if(loclaAllAlarms.size()!=0) {
                LogUtil.i(TAG,"onGetAlarmsSuc Alarms().size = " + alarmlistAllBean.getAlarms().size());
                tlNoAlarmsLay.setVisibility(GONE);
                rlAlarmLay.setVisibility(VISIBLE);
            }else {
                LogUtil.i(TAG,"onGetAlarmsSuc 没有数据 = ");
                rlAlarmLay.setVisibility(GONE);
                tlNoAlarmsLay.setVisibility(VISIBLE);
                ivNoAlarm.setImageResource(R.mipmap.blank_img_new);
                tvNoAlarmOrNeterr.setText(R.string.no_recent_news_records);
            }
            mAlarmAdapter.refreshData(loclaAllAlarms);
            dissProgress();
        } else if (load_data_type == 1) {
            // Load-more mode adds a non-empty page through loadMoreData; an empty page instead
            // sets noMoreLoad, which stops further scroll-triggered loads.
            if (loclaAllAlarms.size()!=0) {
                tlNoAlarmsLay.setVisibility(GONE);
                recyclerAlarm.setVisibility(VISIBLE);
                mAlarmAdapter.loadMoreData(loclaAllAlarms);
            } else {
                noMoreLoad = true;
                ToastUtils.MyToastCenter(getContext().getString(R.string.dy_no_data));
            }
            dissProgress();
        }
    }

    /**
     * 把获取到的报警数据排序后储存到本地列表
     * @param result 获取到的报警数据
     */
    public void hadDates(AlarmListAllBean result) {
        // The buffer always holds only the latest page; when the response carries a null alarm
        // list, it stays empty, and onGetAlarmsSuc treats that as an empty page.
        loclaAllAlarms.clear();
        if (result.getAlarms()==null)
            return;
        loclaAllAlarms.addAll(result.getAlarms());
        // Sorted with AlarmsComparator before it reaches the adapter, so each page is ordered on
        // its own; pages are not merged and re-sorted.
        Collections.sort(loclaAllAlarms, new AlarmsComparator());
    }

    /**
     * Reports whether the most recently fetched page had alarms, not whether the adapter currently
     * shows any.
     */
    public boolean hadAlarms(){
        if (loclaAllAlarms.size()!=0){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Clears all three loading indicators: the swipe spinner, the bottom load tip (which also
     * releases the load-more guard), and the centre loading animation.
     */
    private void dissProgress() {
        if (refreshLay.isRefreshing()) {
            refreshLay.setRefreshing(false);
        }
        if (loadTip.getVisibility() != View.GONE) {
            loadTip.setVisibility(View.GONE);
        }
        avLoadView.hide();
    }

    public void setOnClickAlarmItemListener(AlarmsFrgAdapter.OnClickAlarmItemListener listener){
        mAlarmAdapter.setOnClickAlarmItemListener(listener);
    }
    /**
     * Only rebinds the rows already held by the adapter; no new data is requested.
     */
    public void setRfresh(){
        if (mAlarmAdapter!=null)
            mAlarmAdapter.notifyDataSetChanged();
    }
}

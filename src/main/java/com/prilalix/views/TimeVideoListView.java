/*
 * Shows a device's playback video records for a time range as a paged list with pull-to-refresh
 * and load-more on scroll. Callers first set the device and time range with setRefreshData; a
 * swipe calls onRefresh, and reaching the bottom calls onLoadMore, each asking TimeMachineHelper
 * for a page of 20. The helper answers through onGetTimeMachineListSuc or
 * onGetTimeMachineListFailed, which swap between the list and the empty-state layout and hide the
 * loading indicators. The fields isRequesting, indexPage, load_data_type and noMoreLoad are shared
 * between these paths and keep at most one request in flight.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dortavio.camera.R;
import com.dortavio.camera.adapter.TimeVideoAdapter;
import com.dortavio.camera.bean.TimeMachineListBean;
import com.dortavio.camera.presenter.TimeMachineHelper;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Time view to playback video view.
 */
public class TimeVideoListView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener , TimeMachineHelper.TimeMachineListListener {
    private String TAG = TimeVideoListView.class.getSimpleName();
    /**
     * Set only by setRefreshData and passed unchanged to every request; it stays null until that
     * call.
     */
    private String mDeeviceId;
    /**
     * The Load tip.
     */
    private LinearLayout loadTip;
    /**
     * The Av load view.
     */
    private AVLoadingIndicatorView avLoadView;
    /**
     * The Refresh lay.
     */
    private SwipeRefreshLayout refreshLay;
    /**
     * The Recycler alarm.
     */
    private RecyclerView recyclerAlarm;
    /**
     * The Rl alarm lay.
     */
    private RelativeLayout rlAlarmLay;
    /**
     * The Tl no permission lay.
     */
    private RelativeLayout tlNoPermissionLay;
    /**
     * The Tl no alarms lay.
     */
    private RelativeLayout tlNoAlarmsLay;
    /**
     * The Iv no alarm.
     */
    private ImageView ivNoAlarm;
    /**
     * The Tv no alarm or neterr.
     */
    private TextView tvNoAlarmOrNeterr;

    /**
     * The Time machine helper.
     */
    private TimeMachineHelper timeMachineHelper;

    /**
     * The M alarm adapter.
     */
    private TimeVideoAdapter mAlarmAdapter;

    /**
     * Page number sent with each request; onRefresh resets it to 0, so the first load-more after a
     * refresh asks for page 1.
     */
    private int indexPage = 0;
    /**
     * 0 :首次加载或下拉刷新  1.上拉加载更多
     */
    private int load_data_type = 0;
    /**
     * The No more load.
     */
    private boolean noMoreLoad = false;

    /**
     * The Local all alarms.
     */
    List<TimeMachineListBean.RecordsBean> loclaAllAlarms = new ArrayList<>();

    /**
     * Set true just before each request and cleared in both callbacks; onRefresh and onLoadMore
     * return early while it is true.
     */
    private boolean isRequesting = false;
    /**
     * Together with endSearchTime, the time window sent unchanged with every page request until
     * setRefreshData changes it.
     */
    private long startSearchTime;
    private long endSearchTime;

    /**
     * Instantiates a new Time video list view.
     *
     * @param context the context
     */
    public TimeVideoListView(Context context) {
        super(context);
        // All views and the helper are assigned in initView, so every other method relies on one
        // of these constructors having run it.
        initView(context);
    }

    /**
     * Instantiates a new Time video list view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public TimeVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Init view.
     *
     * @param context the context
     */
//初始化
    private void initView(Context context) {
        // Passing this as the root attaches the layout's children to this view, which is what lets
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_time_video_control, this);
        tlNoPermissionLay = (RelativeLayout) findViewById(R.id.tl_no_permission_lay);
        refreshLay = (SwipeRefreshLayout) findViewById(R.id.swipRefresh);
        recyclerAlarm = (RecyclerView) findViewById(R.id.recycler_Alarm);
        avLoadView = (AVLoadingIndicatorView) findViewById(R.id.av_load_view);
        avLoadView.setIndicator("BallBeatIndicator");
        avLoadView.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));


        rlAlarmLay = (RelativeLayout) findViewById(R.id.rl_alarm_lay);
        tlNoAlarmsLay = (RelativeLayout) findViewById(R.id.tl_no_alarms_lay);
        ivNoAlarm = (ImageView) findViewById(R.id.iv_no_alarm);
        tvNoAlarmOrNeterr = (TextView) findViewById(R.id.tv_no_alarm_or_neterr);
        //加载更多
        loadTip = (LinearLayout) findViewById(R.id.load_tip);
        recyclerAlarm.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built over the same list object that the callbacks later clear and fill.
        mAlarmAdapter = new TimeVideoAdapter(getContext(), loclaAllAlarms);
        recyclerAlarm.setAdapter(mAlarmAdapter);
        mAlarmAdapter.openLoadAnimation(false);
        refreshLay.setOnRefreshListener(this);
        refreshLay.setColorSchemeResources(R.color.style_blue_2_color, R.color.style_blue_1_color);
        refreshLay.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getContext(), R.color.style_dark_background_color_dark));
        timeMachineHelper = new TimeMachineHelper();
        // Registers this view to receive the results of every getTimeMachineList call made below.
        timeMachineHelper.setMachineListListener(this);
        // 给Recycler 添加滚动监听类
        recyclerAlarm.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the most recent scroll step moved the content downward;
            // onScrollStateChanged reads it when scrolling stops.
            boolean isSlidingToLast = false;
            private int l_currentIndex = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动

                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    if (!noMoreLoad) {
                        // loadTip's visibility acts as the marker that a load-more is under way;
                        // dissProgress hides it again after either callback, which allows the next
                        // load-more.
                        if (loadTip.getVisibility() != VISIBLE) {
                            loadTip.setVisibility(View.VISIBLE);
                            onLoadMore();
                        } else {
                            ToastUtils.MyToastCenter(getContext().getString(R.string.task_getdatas));
                        }
                    } else {
                        ToastUtils.MyToastCenter(getContext().getString(R.string.dy_no_data));
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Only dy is used; any upward step or a step of zero clears the flag, so ending a
                // scroll with an upward move does not trigger loading.
                super.onScrolled(recyclerView, dx, dy);
                //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
                if (dy > 0) {
                    //大于0表示正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });

    }

    /**
     * Sets refresh data.
     *
     * @param deviceid        the deviceid
     * @param startSearchTime the start search time
     * @param endSearchTime   the end search time
     */
    public void setRefreshData(String deviceid, long startSearchTime, long endSearchTime) {
        // Only stores the values; no request is made until onRefresh or onLoadMore runs.
        mDeeviceId=deviceid;
        this.startSearchTime=startSearchTime;
        this.endSearchTime=endSearchTime;
    }

    @Override
    public void onRefresh() {
        LogUtil.i(TAG, "-- 下拉刷新 --");
        // A swipe during an in-flight request is ignored rather than queued.
        if (isRequesting) {
            return;
        }
        // Clears paging state so the response to this request replaces the list instead of
        // extending it, and re-enables load-more after an earlier empty page.
        loclaAllAlarms.clear();
        load_data_type = 0;
        indexPage = 0;
        noMoreLoad = false;
        avLoadView.show();
        isRequesting = true;
        // Always requests page 0 with a page size of 20.
        timeMachineHelper.getTimeMachineList(mDeeviceId,startSearchTime, endSearchTime, 0, 20);


    }

    /**
     * On load more.
     */
    public void onLoadMore() {
        LogUtil.i(TAG, "-- 上拉加载 --");
        if (isRequesting) {
            return;
        }
        load_data_type = 1;
        // The page index rises before the request; a failed load-more gives it back, so the next
        // try asks for that page again.
        indexPage++;
        // The shared list is emptied before the request, so afterwards it holds only what the next
        // response brings.
        loclaAllAlarms.clear();
        isRequesting = true;
        timeMachineHelper.getTimeMachineList(mDeeviceId,startSearchTime, endSearchTime, indexPage, 20);
    }

    /**
     * 首次加载第一页
     *
     * @param alarms the alarms
     */
    public void setData(List<TimeMachineListBean.RecordsBean> alarms) {
        // An empty or null list clears the rows but leaves the layouts and progress indicators as
        // they are.
        loclaAllAlarms.clear();
        //首次加载第一页没数据，不显示无数据
        if (alarms != null && alarms.size() != 0) {
            loclaAllAlarms.addAll(alarms);
            tlNoAlarmsLay.setVisibility(View.GONE);
            rlAlarmLay.setVisibility(View.VISIBLE);
            dissProgress();
        }
        // Called even when nothing was added, so the adapter is handed the emptied list in that
        // case.
        mAlarmAdapter.refreshData(loclaAllAlarms);


    }

    @Override
    public void onGetTimeMachineListSuc(TimeMachineListBean timeMachinList) {
        // Cleared first so that a refresh or load-more started from the UI updates below is not
        // blocked.
        isRequesting = false;
        // After this the shared list holds only the records from this response, not every page
        // loaded so far.
        loclaAllAlarms.clear();
        if (timeMachinList != null && timeMachinList.getRecords() != null && timeMachinList.getRecords().size() != 0) {
            loclaAllAlarms.addAll(timeMachinList.getRecords());
        }

        // A refresh response replaces the rows through refreshData, and an empty result shows the
        // no-records layout.
        if (load_data_type == 0) {

            if (loclaAllAlarms.size() != 0) {
                tlNoAlarmsLay.setVisibility(View.GONE);
                rlAlarmLay.setVisibility(View.VISIBLE);
            } else {
                rlAlarmLay.setVisibility(View.GONE);
                tlNoAlarmsLay.setVisibility(View.VISIBLE);
                ivNoAlarm.setImageResource(R.mipmap.blank_img_new);
                tvNoAlarmOrNeterr.setText(R.string.no_recent_news_records);
            }
            mAlarmAdapter.refreshData(loclaAllAlarms);
            dissProgress();
        } else if (load_data_type == 1) {
            if (loclaAllAlarms.size() != 0) {
                tlNoAlarmsLay.setVisibility(View.GONE);
                recyclerAlarm.setVisibility(View.VISIBLE);
                mAlarmAdapter.loadMoreData(loclaAllAlarms);

            } else {
                noMoreLoad = true;
                ToastUtils.MyToastCenter(getContext().getString(R.string.dy_no_data));
            }
            dissProgress();
        }

    }


    @Override
    public void onGetTimeMachineListFailed(String msg) {
        isRequesting = false;
        if (load_data_type == 1) {
            indexPage--;
        }
        // Uses the adapter's data rather than the shared list, which onRefresh and onLoadMore
        // clear before requesting. So a failure keeps rows already on screen and only shows a
        // toast.
        if (mAlarmAdapter.getData().size() == 0) {
            rlAlarmLay.setVisibility(View.GONE);
            tlNoAlarmsLay.setVisibility(View.VISIBLE);
            ivNoAlarm.setImageResource(R.mipmap.blank_img_new);
            tvNoAlarmOrNeterr.setText(R.string.no_recent_news_records);
        } else {
            ToastUtils.MyToastCenter(getContext().getString(R.string.net_noperfect));
        }

        dissProgress();
    }


    /**
     * Resets all three loading indicators. It is called from both callbacks and from setData,
     * whatever kind of load was running.
     */
    private void dissProgress() {
        if (refreshLay.isRefreshing()) {
            refreshLay.setRefreshing(false);
        }
        if (loadTip.getVisibility() != GONE) {
            loadTip.setVisibility(View.GONE);
        }
        avLoadView.hide();
    }

    /**
     * Redraws the rows from the adapter's current data without making a new request.
     */
    public  void setRfresh(){
        if (null!=mAlarmAdapter){
            mAlarmAdapter.notifyDataSetChanged();
        }
    }


}

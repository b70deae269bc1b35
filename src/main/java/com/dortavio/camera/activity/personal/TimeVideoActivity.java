/*
 * Lists time-lapse videos with device and date filters, paged loading, multi-select deletion and
 * playback. Queries go through TimeMachineHelper with the current device id, a start and end time
 * in seconds, a page index and PAGE_SIZE. isRequesting allows one list request at a time, and a
 * filter change during a request is parked in reloadPending and replayed when the answer arrives.
 * A refresh replaces mRecords, a load-more appends to it, and the adapter is told either way.
 * Turning a record into a local MP4 is done by the TimeMachineMannager singleton, whose progress
 * comes back through mDownloadListener.
 */
package com.dortavio.camera.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dortavio.camera.R;
import com.dortavio.camera.adapter.TimeVideoAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.TimeMachineListBean;
import com.dortavio.camera.presenter.TimeMachineHelper;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.tools.timemachine.DownloadListener;
import com.dortavio.camera.tools.timemachine.TimeMachineMannager;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.RuleAlertDialog;
import com.dortavio.camera.widget.calendar.OnDayClickLinstener;
import com.prilalix.views.AlarmsDevFilterPopWindow;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.TimeFilterPopWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 定时航海（时光机）视频列表：按设备、日期筛选，下拉刷新、上拉加载，编辑模式下多选删除，点击条目播放
 */
public class TimeVideoActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,
        TimeMachineHelper.TimeMachineListListener, TimeMachineHelper.DelteTimeMachineListener,
        TimeVideoAdapter.OnClickRecordsListener, AlarmsDevFilterPopWindow.OnDevFilterClickListener, OnDayClickLinstener {

    private String TAG = TimeVideoActivity.class.getSimpleName();
    /**
     * Records per request; a first page shorter than this means there is nothing more to load.
     */
    private static final int PAGE_SIZE = 20;
    private static final int REQUEST_PLAY = 100;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_select_current)
    TextView tvSelectCurrent;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.ll_select_lay)
    LinearLayout llSelectLay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel_view)
    TextView tvCancelView;
    @BindView(R.id.iv_edit_view)
    ImageView ivEditView;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_devs)
    TextView tvDevs;
    @BindView(R.id.rl_filter_dev_lay)
    RelativeLayout rlFilterDevLay;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.rl_filter_time_lay)
    RelativeLayout rlFilterTimeLay;
    @BindView(R.id.filter_lay)
    LinearLayout filterLay;
    @BindView(R.id.refreshLay)
    SwipeRefreshLayout refreshLay;
    @BindView(R.id.tv_null_dev)
    TextView tvNullDev;
    @BindView(R.id.bt_reload)
    Button btReload;
    @BindView(R.id.rl_null_dev_lay)
    RelativeLayout rlNullDevLay;
    @BindView(R.id.ll_loadmore_lay)
    LinearLayout llLoadmoreLay;
    @BindView(R.id.bt_reload_refresh)
    Button btReloadRefresh;
    @BindView(R.id.rl_net_err_lay)
    RelativeLayout rlNetErrLay;

    private TimeMachineHelper timeMachineHelper;
    private TimeVideoAdapter mAdapter;
    /**
     * Copy of what the adapter shows; it decides between the empty view, the network-error view
     * and a toast, and is handed to the adapter on refresh.
     */
    private List<TimeMachineListBean.RecordsBean> mRecords = new ArrayList<>();
    private AlarmsDevFilterPopWindow filterDevPopWindow;
    private TimeFilterPopWindow timeFilterPopWindow;
    private LoadingDialog loadingDialog;

    private String mDeviceId = null;// 为空时查询全部设备
    private long startSearchTime;// 秒
    private long endSearchTime;// 秒
    /**
     * Index of the last page loaded; load-more asks for indexPage + 1 and only advances on a
     * non-empty answer.
     */
    private int indexPage = 0;
    /**
     * Tells the list callback whether the answer belongs to a refresh or a load-more.
     */
    private boolean isLoadMore = false;
    /**
     * Set when a refresh returned fewer than PAGE_SIZE records or a load-more returned none;
     * cleared by every refresh.
     */
    private boolean noMoreLoad = false;
    /**
     * Guards against overlapping list requests; both list callbacks clear it first.
     */
    private boolean isRequesting = false;
    private boolean reloadPending = false;// 请求进行中筛选条件改变，待请求结束后重新加载
    private boolean isSelectModel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_video);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        timeMachineHelper = new TimeMachineHelper();
        timeMachineHelper.setMachineListListener(this);
        timeMachineHelper.setDelteTimeMachineListener(this);

        mAdapter = new TimeVideoAdapter(this, mRecords);
        mAdapter.setOnClickRecordsListener(this);
        // The listener is set on a singleton, so download progress for any task is routed to this
        // screen's adapter.
        TimeMachineMannager.getInstance().setDownloadListener(mDownloadListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                // Fires once scrolling stops with the last item fully visible. With no items both
                // sides are -1, so this also fires on an empty list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                    if (noMoreLoad) {
                        ToastUtils.MyToastCenter(getString(R.string.dy_no_data));
                    } else {
                        onLoadMore();
                    }
                }
            }
        });
        refreshLay.setOnRefreshListener(this);

        // 默认查看全部日期
        startSearchTime = 0;
        // Now, in seconds; a start of 0 makes the default range cover every record up to this
        // moment.
        endSearchTime = Calendar.getInstance().getTimeInMillis() / 1000;
        tvTimes.setText(getString(R.string.tv_all_dates));
        filterDevPopWindow = new AlarmsDevFilterPopWindow(this);
        filterDevPopWindow.setDevFilterClickListener(this);
        // 从直播页进入时只看该设备的视频
        DevicesBean devicesBean = (DevicesBean) getIntent().getSerializableExtra("devicesBean");
        if (devicesBean != null) {
            mDeviceId = devicesBean.getId();
            filterDevPopWindow.setMData(devicesBean);
            tvDevs.setText(devicesBean.getDev_name());
        } else {
            tvDevs.setText(getString(R.string.all_device));
        }
        filterDevPopWindow.setData(MnDeviceManager.getInstance().getAllDeViceList());
        timeFilterPopWindow = new TimeFilterPopWindow(this);
        timeFilterPopWindow.setTimeFilterChangedLinstener(this);
        // reload shows the loading dialog, then runs the same path as a pull-to-refresh.
        reload();
    }

    @Override
    public void onRefresh() {
        // A refresh asked for mid-request is deferred, not dropped, so the latest filters are
        // always fetched once the current answer arrives.
        if (isRequesting) {
            reloadPending = true;
            return;
        }
        isLoadMore = false;
        // Resetting to page 0 and clearing noMoreLoad starts paging over for the current filters.
        indexPage = 0;
        noMoreLoad = false;
        isRequesting = true;
        timeMachineHelper.getTimeMachineList(mDeviceId, startSearchTime, endSearchTime, indexPage, PAGE_SIZE);
    }

    private void onLoadMore() {
        // Load-more is refused outright while any request runs, unlike refresh, which is deferred.
        if (isRequesting) {
            ToastUtils.MyToastCenter(getString(R.string.task_getdatas));
            return;
        }
        isLoadMore = true;
        isRequesting = true;
        llLoadmoreLay.setVisibility(View.VISIBLE);
        // Example: after the first page and one successful load-more, indexPage is 1 and this asks
        // for page 2.
        timeMachineHelper.getTimeMachineList(mDeviceId, startSearchTime, endSearchTime, indexPage + 1, PAGE_SIZE);
    }

    private void reload() {
        loadingDialog.show();
        onRefresh();
    }

    @Override
    public void onGetTimeMachineListSuc(TimeMachineListBean bean) {
        isRequesting = false;
        // A pending reload discards this answer, fetched with outdated filters, and starts a new
        // refresh; the progress views stay up until that one ends.
        if (reloadIfPending()) {
            return;
        }
        dissProgress();
        rlNetErrLay.setVisibility(View.GONE);
        // A null record list is treated as empty.
        List<TimeMachineListBean.RecordsBean> records = bean.getRecords() == null ? new ArrayList<>() : bean.getRecords();
        LogUtil.i(TAG, "onGetTimeMachineListSuc : " + records.size() + " , loadMore : " + isLoadMore);
        if (isLoadMore) {
            // An empty load-more marks the end of the data; a non-empty one advances indexPage and
            // appends to both lists.
            if (records.size() == 0) {
                noMoreLoad = true;
                ToastUtils.MyToastCenter(getString(R.string.dy_no_data));
            } else {
                indexPage++;
                mRecords.addAll(records);
                mAdapter.loadMoreData(records);
            }
            return;
        }
        // Example: a refresh returning 15 records sets noMoreLoad, so reaching the bottom only
        // shows the no-data toast.
        noMoreLoad = records.size() < PAGE_SIZE;
        mRecords.clear();
        mRecords.addAll(records);
        mAdapter.refreshData(mRecords);
        if (mRecords.size() == 0) {
            tvNullDev.setText(getString(R.string.no_recent_news_records));
            rlNullDevLay.setVisibility(View.VISIBLE);
        } else {
            rlNullDevLay.setVisibility(View.GONE);
        }
    }

    /** Starts the reload that a filter change asked for while a request was running. */
    private boolean reloadIfPending() {
        if (!reloadPending) {
            return false;
        }
        reloadPending = false;
        // The caller has already cleared isRequesting, so this refresh runs at once instead of
        // being deferred again.
        onRefresh();
        return true;
    }

    @Override
    public void onGetTimeMachineListFailed(String error) {
        isRequesting = false;
        if (reloadIfPending()) {
            return;
        }
        dissProgress();
        // With nothing listed, the full network-error layout appears; with records already shown,
        // only a toast appears and the list stays usable.
        if (mRecords.size() == 0) {
            rlNetErrLay.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
        }
    }

    private void dissProgress() {
        // Hides all three progress indicators, whichever of them the request started with.
        if (refreshLay.isRefreshing()) {
            refreshLay.setRefreshing(false);
        }
        llLoadmoreLay.setVisibility(View.GONE);
        loadingDialog.dismiss();
    }

    @Override
    public void onDelTimeMachineSuc() {
        loadingDialog.dismiss();
        // The adapter drops the deleted rows, select mode ends, and the list is fetched again from
        // page 0 so the paging counters match the data.
        mAdapter.deleteSelectSuc();
        setSelectModel(false);
        reload();
    }

    @Override
    public void onDelTimeMachineFailed(String error) {
        loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public void OnRecordsItemClick(TimeMachineListBean.RecordsBean bean, int position) {
        Intent intent = new Intent(this, TimeVideoPlayActivity.class);
        intent.putExtra("recordsBean", bean);
        // 已合成到本地的视频直接播放
        String videoPath = TimeMachineMannager.getInstance().hadMp4File(bean.getId());
        if (!TextUtils.isEmpty(videoPath)) {
            intent.putExtra("time_video_url", videoPath);
        } else if (bean.getState() == 1) {
            // 已完成未合成的视频：下载图片并合成MP4，进度显示在条目上
            TimeMachineMannager.getInstance().startDownload(bean.getId());
            // Returns without opening the player.
            return;
        }
        // Reached for a local file or for a record whose state is not 1; in the latter case the
        // player gets only the record and no video path.
        startActivityForResult(intent, REQUEST_PLAY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TimeMachineMannager.getInstance().onRelease();
    }

    /**
     * 时光视频下载、合成的进度（可能来自子线程），在主线程更新条目
     */
    private final DownloadListener mDownloadListener = new DownloadListener() {
        @Override
        public void onAlreadyHadATask() {
            // Each callback below updates row state by task id on the main thread, then redraws
            // the whole list.
            runOnUiThread(() -> ToastUtils.MyToastCenter(getString(R.string.has_tf_video_downloading)));
        }

        @Override
        public void onWaiting(String taskId) {
            runOnUiThread(() -> { mAdapter.refreshDownloadWait(taskId); mAdapter.notifyDataSetChanged(); });
        }

        @Override
        public void onCancel(String taskId) {
            runOnUiThread(() -> { mAdapter.onCannel(taskId); mAdapter.notifyDataSetChanged(); });
        }

        @Override
        public void onFailed(String taskId) {
            runOnUiThread(() -> { mAdapter.refreshDownloadFailed(taskId); mAdapter.notifyDataSetChanged(); });
        }

        @Override
        public void onProgress(String taskId, float progress) {
            runOnUiThread(() -> { mAdapter.refreshDownloadProress(taskId, progress); mAdapter.notifyDataSetChanged(); });
        }

        @Override
        public void onEncryptedFailed(String sn, String taskId, String tempImageUrl) {
            // A decryption failure is shown on the row the same way as a download failure.
            runOnUiThread(() -> { mAdapter.refreshDownloadFailed(taskId); mAdapter.notifyDataSetChanged(); });
        }

        @Override
        public void onCreatingVideo(String taskId, float progress) {
            runOnUiThread(() -> { mAdapter.refreshCreating(taskId, progress); mAdapter.notifyDataSetChanged(); });
        }

        @Override
        public void onFinished(String taskId) {
            runOnUiThread(() -> { mAdapter.refreshDownloadFinished(taskId); mAdapter.notifyDataSetChanged(); });
        }
    };

    /**
     * Nothing to do per click; the selection is read from the adapter through getSelectData when
     * deleting.
     */
    @Override
    public void OnRecordsItemSelectClick(TimeMachineListBean.RecordsBean bean, int position) {
    }

    @Override
    public void OnNotAllowedClick() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 播放页删除了视频（200）时刷新列表
        if (requestCode == REQUEST_PLAY && resultCode == 200) {
            reload();
        }
    }

    @Override
    public void onDevFilterClick(DevicesBean bean, boolean fromClick) {
        if (bean == null || bean.getSn() == null) {
            return;
        }
        tvDevs.setText(bean.getDev_name());
        // The COUNTERFEIT_SN entry clears mDeviceId, which queries all devices; any other entry
        // filters by its id. Entries without a serial are ignored above.
        mDeviceId = AlarmsDevFilterPopWindow.COUNTERFEIT_SN.equals(bean.getSn()) ? null : bean.getId();
        // fromClick 为 false 时只是同步当前选择（列表数据更新），由调用方自己刷新
        if (fromClick) {
            reload();
        }
    }

    @Override
    public void onDevFilterDismiss() {
    }

    @Override
    public void onDayClick(int year, int month, int day) {
        // DateUtil.transTime results are divided by 1000 to match the seconds unit, so the range
        // covers the chosen day from 00:00:00 to 23:59:59.
        startSearchTime = DateUtil.transTime(year, month, day, 0, 0, 0) / 1000;
        endSearchTime = DateUtil.transTime(year, month, day, 23, 59, 59) / 1000;
        // Month and day are zero-padded, so month 3 and day 7 show as 03 and 07.
        tvTimes.setText(String.format("%4d-%02d-%02d", year, month, day));
        timeFilterPopWindow.dismiss();
        reload();
    }

    @Override
    public void onAllDayClick() {
        startSearchTime = 0;
        // The end is recomputed to now, so records made since the screen opened are included.
        endSearchTime = Calendar.getInstance().getTimeInMillis() / 1000;
        tvTimes.setText(getString(R.string.tv_all_dates));
        // The popup may not be showing when this is called, hence the check before dismissing.
        if (timeFilterPopWindow.isShowing()) {
            timeFilterPopWindow.dismiss();
        }
        reload();
    }

    @Override
    public void onDayViewDismiss() {
    }

    private void setSelectModel(boolean selectModel) {
        isSelectModel = selectModel;
        mAdapter.setSelectModel(selectModel);
        llSelectLay.setVisibility(selectModel ? View.VISIBLE : View.GONE);
        tvCancelView.setVisibility(selectModel ? View.VISIBLE : View.GONE);
        ivBack.setVisibility(selectModel ? View.GONE : View.VISIBLE);
        // Leaving select mode also clears the selection, so the next edit starts empty.
        if (!selectModel) {
            mAdapter.deselectAll();
        }
    }

    private void deleteSelected() {
        ArrayList<String> ids = mAdapter.getSelectData();
        if (ids == null || ids.size() == 0) {
            ToastUtils.MyToastCenter(getString(R.string.tv_select_time_video));
            return;
        }
        // The dialog cannot be cancelled by back or an outside touch; deletion only starts from
        // the positive button.
        new RuleAlertDialog(this).builder().setCancelable(false).setTitle(getString(R.string.delete_reminder))
                .setMsg(getString(R.string.tv_confirm_delete_time_video)).setPositiveButton(getString(R.string.delete), v -> {
                    loadingDialog.show();
                    // A copy of the id list is sent, so later changes to the adapter's selection
                    // do not alter the request.
                    timeMachineHelper.delteTimeMachineItems(new ArrayList<>(ids));
                }).setNegativeButton(getString(R.string.dia_cancel), null).show();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_edit_view:
                // 第一次点击进入编辑模式，编辑模式下点击删除所选
                if (isSelectModel) {
                    deleteSelected();
                } else {
                    setSelectModel(true);
                }
                break;
            case R.id.tv_cancel_view:
                setSelectModel(false);
                break;
            case R.id.tv_select_all:
                mAdapter.setSelectAll();
                break;
            case R.id.tv_select_current:
                mAdapter.setSelectCurrentPageAll();
                break;
            case R.id.rl_filter_dev_lay:
                filterDevPopWindow.showAsDropDown(filterLay);
                break;
            case R.id.rl_filter_time_lay:
                timeFilterPopWindow.showAsDropDown(filterLay);
                break;
            // Both the empty-list and the network-error retry buttons reload with the current
            // filters.
            case R.id.bt_reload:
            case R.id.bt_reload_refresh:
                reload();
                break;
        }
    }
}

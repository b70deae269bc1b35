/*
 * Pages through the notices of one alarm_type and sub_alarm_type pair taken from the launching
 * intent, ten per request, through SeverNoticeSubHelper. Results come back in onSuccSeverNoticeSub
 * or onErrorSeverNoticeSub. A scroll listener starts onLoadMore when a downward scroll comes to
 * rest with the last row fully visible. load_data_type tells the reply handler whether to replace
 * the list (0) or append to it (1). noMoreLoad ends paging after an empty append, and a visible
 * loadTip marks a request in flight; onRefresh resets both flags and the page index to start over.
 */
package com.dortavio.camera.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dortavio.camera.R;
import com.dortavio.camera.adapter.ServerNoticeSubAdapter;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.notices.SeverNoticeSubBean;
import com.dortavio.camera.presenter.SeverNoticeSubHelper;
import com.dortavio.camera.presenter.viewinface.SeverNoticeSubView;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class SeverNoticeSubTIpActiviy extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SeverNoticeSubView {
    private static final String TAG = SeverNoticeSubTIpActiviy.class.getSimpleName();
    @BindView(R.id.sever_XRecycer)
    RecyclerView severXRecycer;
    @BindView(R.id.load_tip)
    LinearLayout loadTip;
    ServerNoticeSubAdapter serverNoticeSubAdapter;
    LinearLayoutManager mLayoutManager;
    SeverNoticeSubHelper severNoticeSubHelper;

    String title;
    /**
     * Both default to 0 when the intent lacks the extra.
     */
    int alarm_type, sub_alarm_type;
    /**
     * Becomes true only when an append request returns an empty list, and is cleared again by
     * onRefresh.
     */
    private boolean noMoreLoad = false;
    /**
     * Zero-based page index sent with every request.
     */
    int indexPage = 0;
    /**
     * 0 means the next reply replaces the rows, 1 means it is appended.
     */
    private int load_data_type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_severnotice_suntip);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        alarm_type = intent.getIntExtra("alarm_type", 0);
        sub_alarm_type = intent.getIntExtra("sub_alarm_type", 0);
        // A missing or empty title keeps whatever title the base class shows.
        if (!TextUtils.isEmpty(title)) {
            setTvTitle(title);
        }
        serverNoticeSubAdapter = new ServerNoticeSubAdapter(this, new ArrayList<>(), R.layout.adapter_server_sub);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        severXRecycer.setLayoutManager(mLayoutManager);
        severXRecycer.setAdapter(serverNoticeSubAdapter);
        serverNoticeSubAdapter.openLoadAnimation(false);
        severNoticeSubHelper = new SeverNoticeSubHelper(this);
        // First request: page 0 with a page size of 10, in replace mode because load_data_type
        // starts at 0.
        severNoticeSubHelper.getNoticeSubData(alarm_type, sub_alarm_type, indexPage, 10);
        severXRecycer.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the most recent scroll event moved toward the end of the list.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 判断是否滚动到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                    // Requiring a downward last move keeps a scroll that ends at the bottom while
                    // moving upward from loading a page.
                    if (isSlidingToLast) {
                        if (!noMoreLoad) {
                            // A visible tip means a request is still pending, so a toast replaces
                            // a second request.
                            if (loadTip.getVisibility() == View.VISIBLE) {
                                ToastUtils.MyToastCenter(getString(R.string.tv_getting_cloud_alarm_data));
                                return;
                            }
                            // Shown before the request; both the success and the error callback
                            // hide it again.
                            loadTip.setVisibility(View.VISIBLE);
                            onLoadMore();
                        } else {
                            ToastUtils.MyToastCenter(getString(R.string.dy_no_data));
                        }

                    }
                }

            }

            /**
             * 改变在时判断
             * @param recyclerView 有滚动意思的recyclerView
             * @param dx   X轴的移动 东西向 注意左负右正
             * @param dy   Y轴的移动 南北向 注意上负下正
             */
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a positive dy sets the flag; a zero dy clears it just as an upward move
                // does.
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }

            }
        });

    }

    @Override
    public void onRefresh() {
        // Back to replace mode, page 0, and paging allowed again before the first page is fetched.
        load_data_type = 0;
        indexPage = 0;
        noMoreLoad = false;
        initgetSubNoticesData();
    }

    private void initgetSubNoticesData() {
        if (severNoticeSubHelper != null) {
            severNoticeSubHelper.getNoticeSubData(alarm_type, sub_alarm_type, indexPage, 10);
        }
    }

    /**
     * Switches to append mode before the request so the reply is added below the current rows;
     * after page 0 has loaded, this asks for page 1.
     */
    public void onLoadMore() {
        LogUtil.i(TAG, "-- 上拉加载 --");
        load_data_type = 1;
        // Page numbers step 0, 1, 2 and so on. A failed load-more gives its page number back.
        indexPage++;
        initgetSubNoticesData();
    }

    @Override
    public void onSuccSeverNoticeSub(SeverNoticeSubBean subBean) {
        // Hidden whatever the reply holds, which lets the scroll listener start the next load.
        loadTip.setVisibility(View.GONE);
        // A null reply or a code other than 2000 changes neither the rows nor indexPage.
        if (subBean != null && subBean.getCode() == 2000) {
            List<SeverNoticeSubBean.SystemNewsBean> system_news = subBean.getSystem_news();
            if (system_news != null) {
                if (system_news.size() > 0) {
                    if (load_data_type == 1) {
                        serverNoticeSubAdapter.addData(system_news);
                    } else {
                        serverNoticeSubAdapter.setData(system_news);
                    }
                } else {
                    // An empty append marks the end of the data, and indexPage keeps the empty
                    // page's number. An empty page in replace mode leaves the current rows as they
                    // are.
                    if (load_data_type == 1) {
                        noMoreLoad = true;
                        ToastUtils.MyToastCenter(getString(R.string.dy_no_data));
                    }
                }

            }

        }
    }

    @Override
    public void onErrorSeverNoticeSub(String errorMsg) {
        loadTip.setVisibility(View.GONE);
        // When loading page 2 fails, indexPage drops from 2 back to 1, so the next scroll to the
        // bottom asks for page 2 again.
        if (load_data_type == 1) {
            indexPage--;
        }
        // The toast appears only when the helper supplies a non-empty message.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.MyToastCenter(errorMsg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (severNoticeSubHelper != null) {
            // Lets the helper release its own resources when the screen closes.
            severNoticeSubHelper.onDestory();
        }
    }
}

/*
 * Loads the possible scene triggers from the server and shows them in a three-column grid that the
 * user taps to move on. onRefresh runs at start and on pull-to-refresh and sends the request.
 * showConditions turns the reply into a flat conditionList of header and cell entries, each tagged
 * with an item type, a content type and a span. A tap reads the entry's content type to choose the
 * next screen, and a device entry is passed along in the intent.
 */
package com.dortavio.camera.activity.iotlink;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.iotlink.adapter.MultipleItemLinkConditionAdapter;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkConditionBean;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * 选场景的触发条件 (/api/v3/scenes/conditions): 定时 (去 LinkTimeModelActivity) 或某台设备的点位 (去 LinkDevSetActivity)
 */
public class LinkConditionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.link_condition_rv)
    RecyclerView linkConditionRv;
    @BindView(R.id.link_condition_swipe)
    SwipeRefreshLayout linkConditionSwipe;

    /**
     * Shared by the adapter, the span lookup and the click handler, which all index it by
     * position; showConditions rebuilds it in place.
     */
    private final List<LinkConditionBean.ConditionInfosBean.DevicesBean> conditionList = new ArrayList<>();
    private MultipleItemLinkConditionAdapter adapter;
    /**
     * Holds the pending request so onDestroy can dispose it and its callbacks do not touch views
     * after the screen closes.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_linkcondition);
        setTvTitle(getString(R.string.link_add_condition));
        adapter = new MultipleItemLinkConditionAdapter(this, conditionList);
        linkConditionRv.setLayoutManager(new GridLayoutManager(this, 3));
        // Span of each entry out of 3 columns: a header spans 3 and fills a whole row, while each
        // condition cell spans 1.
        adapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> conditionList.get(position).getSpanSize());
        linkConditionRv.setAdapter(adapter);
        linkConditionSwipe.setColorSchemeColors(ContextCompat.getColor(this, R.color.style_blue_2_color),
                ContextCompat.getColor(this, R.color.style_blue_1_color));
        linkConditionSwipe.setOnRefreshListener(this);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Quick repeat taps are ignored so one tap does not open the next screen twice.
            if (Utils.isFastClick()) {
                return;
            }
            LinkConditionBean.ConditionInfosBean.DevicesBean item = conditionList.get(position);
            // Content type 1 marks the timer cell and 2 a device cell, as set in showConditions;
            // headers get no content type there, so tapping one does nothing.
            if (item.getContentType() == 1) {
                startActivity(new Intent(this, LinkTimeModelActivity.class));
            } else if (item.getContentType() == 2) {
                Intent intent = new Intent(this, LinkDevSetActivity.class);
                // The whole device entry travels in the intent, so its class must stay
                // serializable for putExtra.
                intent.putExtra("DevicesBean", item);
                startActivity(intent);
            }
        });
        // The spinner is started by hand because calling onRefresh directly does not start it.
        linkConditionSwipe.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        HttpUrl oldHttpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        // The shared Retrofit base URL is pointed at the current host only when it is unset or
        // differs from that host.
        if (oldHttpUrl == null || !oldHttpUrl.toString().equals(ServerApi.getBaseHOST()))
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        // The access token is read from Constants each time the request is built, so a refresh
        // after sign-in uses the new token.
        Map<String, String> map = new HashMap<>();
        map.put("app_key", "YOUR_APP_KEY");
        map.put("app_secret", "YOUR_APP_SECRET");
        map.put("access_token", Constants.access_token);
        mCompositeDisposable.add(NetWorkManager.getInstance().getRequestRetrofitService().getLinkScenesConditionList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showConditions, throwable -> {
                    // On failure the spinner stops and a network error toast appears;
                    // conditionList is not touched on this path.
                    linkConditionSwipe.setRefreshing(false);
                    ToastUtils.MyToastCenter(getString(R.string.net_err));
                }));
    }

    /**
     * 定时条件 (type 1) 占一格; 设备条件 (type 3) 先放一个 "设备" 标题, 再一台一格
     */
    private void showConditions(LinkConditionBean bean) {
        linkConditionSwipe.setRefreshing(false);
        conditionList.clear();
        // Code 2000 marks success; any other code shows the server's message, and a null reply
        // shows nothing.
        if (bean == null || bean.getCode() != 2000) {
            if (bean != null) {
                ToastUtils.MyToastCenter(bean.getMsg());
            }
            return;
        }
        if (bean.getCondition_infos() != null) {
            for (LinkConditionBean.ConditionInfosBean info : bean.getCondition_infos()) {
                // Types 0 and 1 both become a single timer cell; any devices in such an entry are
                // not used.
                if (info.getType() == 0 || info.getType() == 1) {
                    LinkConditionBean.ConditionInfosBean.DevicesBean time = new LinkConditionBean.ConditionInfosBean.DevicesBean();
                    time.setItemType(3);
                    time.setContentType(1);
                    time.setSpanSize(1);
                    conditionList.add(time);
                } else if (info.getType() == 3 && info.getDevices() != null && !info.getDevices().isEmpty()) {
                    // A device group with no devices adds nothing, not even its header.
                    LinkConditionBean.ConditionInfosBean.DevicesBean header = new LinkConditionBean.ConditionInfosBean.DevicesBean();
                    header.setItemType(1);
                    header.setTitle(getString(R.string.link_add_scenes_dev));
                    header.setSpanSize(3);
                    conditionList.add(header);
                    // The device objects from the reply are reused as cells after tagging; for
                    // example, two devices give one header of span 3 followed by two cells of span
                    // 1.
                    for (LinkConditionBean.ConditionInfosBean.DevicesBean device : info.getDevices()) {
                        device.setItemType(3);
                        device.setContentType(2);
                        device.setSpanSize(1);
                        conditionList.add(device);
                    }
                }
            }
        }
        // Cells keep the reply's order: timer cells and device groups appear as they arrived.
        adapter.setList(conditionList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes any pending request, so its callbacks no longer reach the closed
        // screen.
        mCompositeDisposable.clear();
    }
}

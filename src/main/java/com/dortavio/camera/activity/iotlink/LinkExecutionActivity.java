/*
 * Lists the devices that can take a scene action, fetched through LinkExecutionPresenterImpl and
 * shown in a three-column grid grouped under header rows. onCreate runs initView, initListener and
 * initData in that order: the adapter must exist before listeners are attached, and the first
 * request goes out last. Replies arrive in onExecutionSucc or onExecutionError. The success path
 * rebuilds actionList from the type-11 entries and hands it to the adapter, and tapping a device
 * opens LinkDoSmartActivity with that device.
 */
package com.dortavio.camera.activity.iotlink;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.adapter.MultipleItemLinkExecutionAdapter;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkExecutionBean;
import com.dortavio.camera.activity.iotlink.mvp.execution.LinkExecutionPresenter;
import com.dortavio.camera.activity.iotlink.mvp.execution.LinkExecutionPresenterImpl;
import com.dortavio.camera.activity.iotlink.mvp.execution.LinkExecutionView;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class LinkExecutionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LinkExecutionView {
    @BindView(R.id.link_execution_rv)
    RecyclerView linkExecutionRv;
    @BindView(R.id.link_execution_swipe)
    SwipeRefreshLayout linkExecutionSwipe;

    /**
     * Flat list behind the grid, holding header rows and device cells in display order; the span
     * lookup reads from it by position.
     */
    List<LinkExecutionBean.ActionInfosBean.DevicesBean> actionList = new ArrayList<>();

    private View notDataView;
    private LinkExecutionPresenter linkExecutionPresenter;
    TextView empty_content;
    MultipleItemLinkExecutionAdapter itemLinkExecutionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activitylink_execution);
        setTvTitle(getString(R.string.link_add_execute));
        initView();
        initListener();
        initData();
    }

    private void initView() {
        notDataView = this.getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) linkExecutionRv.getParent(), false);
        empty_content = notDataView.findViewById(R.id.empty_content);
        ImageView empty_image = notDataView.findViewById(R.id.empty_image);
        empty_image.setImageResource(R.mipmap.blank_img_no);
        empty_content.setText(getString(R.string.link_add_noresult));
        itemLinkExecutionAdapter = new MultipleItemLinkExecutionAdapter(actionList);
        // Three columns: headers use spanSize 3 to fill a row, and devices use spanSize 1 so three
        // fit per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        linkExecutionRv.setLayoutManager(gridLayoutManager);
        itemLinkExecutionAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(@NotNull GridLayoutManager gridLayoutManager, int viewType, int position) {
                // position indexes actionList, so it must match the adapter's items;
                // onExecutionSucc passes this same list to setList.
                return actionList.get(position).getSpanSize();
            }
        });
        // The spinner shows during the first load and is stopped in either callback.
        linkExecutionSwipe.setRefreshing(true);
        linkExecutionSwipe.setColorSchemeColors(ContextCompat.getColor(this, R.color.style_blue_2_color),
                ContextCompat.getColor(this, R.color.style_blue_1_color));
        linkExecutionRv.setAdapter(itemLinkExecutionAdapter);
    }

    private void initListener() {
        linkExecutionSwipe.setOnRefreshListener(this);
        linkExecutionSwipe.setColorSchemeResources(R.color.style_blue_2_color,
                R.color.style_blue_1_color);
        itemLinkExecutionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (Utils.isFastClick()) {
                return;
            }
            // The tapped item goes out under "actionBean", the key LinkDoSmartActivity reads, with
            // its grid position as "position".
            LinkExecutionBean.ActionInfosBean.DevicesBean devicesBean = (LinkExecutionBean.ActionInfosBean.DevicesBean) adapter.getItem(position);
            Intent intent = new Intent(this, LinkDoSmartActivity.class);
            intent.putExtra("actionBean", devicesBean);
            intent.putExtra("position", position);
            startActivity(intent);
        });
    }

    private void initData() {
        linkExecutionPresenter = new LinkExecutionPresenterImpl(this);
        linkExecutionPresenter.getExecutionAction();
    }

    @Override
    public void onRefresh() {
        // A pull to refresh repeats the same request, and the reply rebuilds the list from
        // scratch.
        linkExecutionPresenter.getExecutionAction();
    }

    @Override
    public void onExecutionSucc(LinkExecutionBean entity) {
        // Stopped first, so the spinner ends for every reply, including a null entity and other
        // codes.
        linkExecutionSwipe.setRefreshing(false);
        if (entity != null) {
            if (entity.getCode() == 2000) {
                // Cleared only for a 2000 reply, so a null entity or another code keeps the
                // items shown.
                actionList.clear();
                List<LinkExecutionBean.ActionInfosBean> action_infos = entity.getAction_infos();
                if (action_infos != null) {
                    for (int i = 0, j = action_infos.size(); i < j; i++) {
                        LinkExecutionBean.ActionInfosBean actionInfosBean = action_infos.get(i);
                        // Only type-11 entries with at least one device add rows. For example,
                        // type-11 entries with 2 and 0 devices plus one entry of another type give
                        // [header, dev, dev]: a full-width header row, then a row with two cells.
                        if (actionInfosBean != null && actionInfosBean.getType() == 11) {
                            List<LinkExecutionBean.ActionInfosBean.DevicesBean> deviceBeans = actionInfosBean.getDevices();
                            if (deviceBeans != null) {
                                if (deviceBeans.size() == 0) {
                                    continue;
                                }
                                // Each used entry gets its own header bean, so several type-11
                                // entries give several headed groups.
                                LinkExecutionBean.ActionInfosBean.DevicesBean headerVo = new LinkExecutionBean.ActionInfosBean.DevicesBean();
                                headerVo.setItemType(1);
                                headerVo.setTitle(getString(R.string.link_add_scenes_dev));
                                headerVo.setContentType(0);
                                headerVo.setSpanSize(3);
                                actionList.add(headerVo);
                                for (int k = 0; k < deviceBeans.size(); k++) {
                                    // Item type 3, span 1 and content type 2 are set on the
                                    // reply's own device beans before they are added.
                                    deviceBeans.get(k).setItemType(3);
                                    deviceBeans.get(k).setSpanSize(1);
                                    deviceBeans.get(k).setContentType(2);
                                    actionList.add(deviceBeans.get(k));
                                }
                            }
                        }
                    }
                    // When no entry qualifies, the adapter is emptied and shows the
                    // "link_add_noresult" empty view with the blank image.
                    if (actionList == null || actionList.size() == 0) {
                        itemLinkExecutionAdapter.setNewInstance(null);
                        itemLinkExecutionAdapter.setEmptyView(notDataView);
                    } else {
                        itemLinkExecutionAdapter.setList(actionList);
                    }
                } else {
                    // A 2000 reply without action_infos also ends on the empty view.
                    itemLinkExecutionAdapter.setNewInstance(null);
                    itemLinkExecutionAdapter.setEmptyView(notDataView);
                }
            } else {
                // Any other code shows the server's message and leaves the grid as it was.
                ToastUtils.MyToastCenter(entity.getMsg());
            }
        }
    }

    @Override
    public void onExecutionError(String errorMsg) {
        // The message is shown after a fixed "onExecutionError=>" prefix.
        ToastUtils.MyToastCenter("onExecutionError=>" + errorMsg);
        linkExecutionSwipe.setRefreshing(false);
    }

}

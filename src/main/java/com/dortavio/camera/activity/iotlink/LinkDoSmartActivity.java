/*
 * Shows the smart points of one device picked on the execution screen and turns a tapped point
 * into a new scene action. onCreate reads the device from the "actionBean" extra and fills the
 * list from its iot_points, or shows an empty view when it has none. Each tap builds an
 * ActionsBean from the device and the point and hands it to LinkDoPtzPointActivity under
 * "actionsBean". The list comes only from the intent, so a pull to refresh just stops the spinner.
 */
package com.dortavio.camera.activity.iotlink;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.adapter.LinkDoSmartAdapter;
import com.dortavio.camera.activity.iotlink.manager.AddScenesManager;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkExecutionBean;
import com.dortavio.camera.activity.iotlink.scenes.ActionsBean;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LinkDoSmartActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.link_doSmart_rv)
    RecyclerView linkDoSmartRv;
    @BindView(R.id.link_doSmart_swipe)
    SwipeRefreshLayout linkDoSmartSwipe;
    /**
     * Starts on an empty list; the device's points are swapped in with setNewData once the intent
     * has been read.
     */
    private LinkDoSmartAdapter linkDoSmartAdapter;
    List<LinkExecutionBean.ActionInfosBean.DevicesBean.IotPointsBean> iot_points = new ArrayList<>();
    TextView empty_content;
    private View notDataView;
    /**
     * Device passed in from the previous screen; it supplies the id, sn and name of every action
     * built on tap.
     */
    LinkExecutionBean.ActionInfosBean.DevicesBean devicesBean;
    ActionsBean actionsBean;
    List<ActionsBean> actionsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_link_dosmart);
        setTvTitle(getString(R.string.link_add_smart));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linkDoSmartRv.setLayoutManager(linearLayoutManager);
        linkDoSmartAdapter = new LinkDoSmartAdapter(new ArrayList<>());
        linkDoSmartRv.setAdapter(linkDoSmartAdapter);

        // "actionBean" is the key LinkExecutionActivity uses when it starts this screen. When the
        // extra is missing, devicesBean stays null, nothing is loaded and no empty view is set, so
        // the list stays blank.
        devicesBean = (LinkExecutionBean.ActionInfosBean.DevicesBean) getIntent().getSerializableExtra("actionBean");
        if (devicesBean != null) {
            iot_points = devicesBean.getIot_points();
            if (iot_points != null && iot_points.size() > 0) {
                linkDoSmartAdapter.setNewData(iot_points);
            } else {
                // Inflated against the list's parent so its layout params fit, but not attached;
                // it is built only for a device with no points.
                notDataView = this.getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) linkDoSmartRv.getParent(), false);
                empty_content = notDataView.findViewById(R.id.empty_content);
                empty_content.setText(getText(R.string.link_add_nodo));
                linkDoSmartAdapter.setNewData(null);
                linkDoSmartAdapter.setEmptyView(notDataView);
            }
        }
        linkDoSmartSwipe.setOnRefreshListener(this);
        linkDoSmartSwipe.setColorSchemeResources(R.color.style_blue_2_color, R.color.style_blue_1_color);

        linkDoSmartAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap is dropped when Utils.isFastClick returns true, so quick repeated taps do
                // not open the next screen twice.
                if (Utils.isFastClick()) {
                    return;
                }
                LinkExecutionBean.ActionInfosBean.DevicesBean.IotPointsBean iotPointsBean = (LinkExecutionBean.ActionInfosBean.DevicesBean.IotPointsBean) adapter.getItem(position);
                // actionsBean is rebuilt on every tap so it carries the point and product of the
                // tapped point.
                actionsBean = new ActionsBean();
                actionsBean.setDevice_id(devicesBean.getId());
                actionsBean.setDevice_sn(devicesBean.getSn());
                actionsBean.setProduct_id(iotPointsBean.getProduct_id());
                actionsBean.setPoint_id(iotPointsBean.getPoint_id());
                actionsBean.setPoint_type(9);
                // 11 is the same action type that LinkExecutionActivity keeps when it builds its
                // device list.
                actionsBean.setType(11);
                actionsBean.setDev_name(devicesBean.getDev_name());
                Intent intent = new Intent(LinkDoSmartActivity.this, LinkDoPtzPointActivity.class);
                intent.putExtra("actionsBean", actionsBean);
                startActivity(intent);
            }
        });
        // Reads the scene's current actions from the shared AddScenesManager under "KEY_CPNFIG",
        // and keeps them only when that request bean is not null.
        if (AddScenesManager.getInstance().getScenesRequestBean("KEY_CPNFIG") != null) {
            actionsList = AddScenesManager.getInstance().getScenesRequestBean("KEY_CPNFIG").getActions();
        }
    }

    @Override
    public void onRefresh() {
        // The points came with the intent, so there is nothing to reload.
        linkDoSmartSwipe.setRefreshing(false);
    }
}

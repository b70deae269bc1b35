/*
 * Lets the user change which smart point an existing scene action uses. onCreate reads the action
 * and its index from the intent, takes the scene's action list from AddScenesManager under
 * "KEY_CPNFIG", and asks EditActionPresenterImpl for the device's points by device id. The reply
 * comes back through onEditActionSuccess or onEditActionFailure. Tapping a point writes its point
 * and product ids into the action at that index and opens LinkDoPtzPointActivity with it.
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
import com.dortavio.camera.activity.iotlink.adapter.LinkEditDoSmartAdapter;
import com.dortavio.camera.activity.iotlink.manager.AddScenesManager;
import com.dortavio.camera.activity.iotlink.mvp.editaction.EditActionPresenter;
import com.dortavio.camera.activity.iotlink.mvp.editaction.EditActionPresenterImpl;
import com.dortavio.camera.activity.iotlink.mvp.editaction.EditActionView;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkDoDevPointBean;
import com.dortavio.camera.activity.iotlink.scenes.ActionsBean;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LinkEditDoSmartActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, EditActionView {
    @BindView(R.id.link_doSmart_rv)
    RecyclerView linkDoSmartRv;
    @BindView(R.id.link_doSmart_swipe)
    SwipeRefreshLayout linkDoSmartSwipe;
    private LinkEditDoSmartAdapter linkDoSmartAdapter;
    TextView empty_content;
    private View notDataView;
    /**
     * Action passed in by the caller; only its device id is used here, to ask for the device's
     * points.
     */
    ActionsBean actionsBean;
    int position;
    /**
     * Scene actions held by AddScenesManager; a tap changes the entry at position.
     */
    List<ActionsBean> actions;
    List<ActionsBean> actionsList;
    EditActionPresenter editActionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_link_dosmart);
        setTvTitle(getString(R.string.link_add_smart));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linkDoSmartRv.setLayoutManager(linearLayoutManager);
        linkDoSmartAdapter = new LinkEditDoSmartAdapter(new ArrayList<>());
        linkDoSmartRv.setAdapter(linkDoSmartAdapter);
        // Built up front, since any reply can end with no points.
        notDataView = this.getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) linkDoSmartRv.getParent(), false);
        empty_content = notDataView.findViewById(R.id.empty_content);
        empty_content.setText(getString(R.string.link_add_nodo));
        linkDoSmartSwipe.setOnRefreshListener(this);
        linkDoSmartSwipe.setColorSchemeResources(R.color.style_blue_2_color, R.color.style_blue_1_color);
        // The spinner shows from the start and is stopped only in the success or failure callback.
        linkDoSmartSwipe.setRefreshing(true);
        linkDoSmartAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (Utils.isFastClick()) {
                    return;
                }
                LinkDoDevPointBean.ActionInfoBean.DeviceBean.IotPointsBean iotPointsBean = (LinkDoDevPointBean.ActionInfoBean.DeviceBean.IotPointsBean) adapter.getItem(position);
                // The action position passed in by the caller selects the scene action to edit.
                ActionsBean actionsBean = actions.get(LinkEditDoSmartActivity.this.position);
                actionsBean.setPoint_id(iotPointsBean.getPoint_id());
                actionsBean.setProduct_id(iotPointsBean.getProduct_id());
                Intent intent = new Intent(LinkEditDoSmartActivity.this, LinkDoPtzPointActivity.class);
                intent.putExtra("actionsBean", actionsBean);
                intent.putExtra("position", LinkEditDoSmartActivity.this.position);
                startActivity(intent);
            }
        });
        // Runs after the listener is wired, which works because items, and so taps, appear only
        // after the presenter replies.
        actions = AddScenesManager.getInstance().getScenesRequestBean("KEY_CPNFIG").getActions();
        actionsBean = (ActionsBean) getIntent().getSerializableExtra("actionsBean");
        // Falls back to -1 when the caller passes no position; it selects the action edited on tap.
        position = getIntent().getIntExtra("position", -1);
        // Must exist before onRefresh on the next line, which calls it.
        editActionPresenter = new EditActionPresenterImpl(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // With no action in the intent, no request is made.
        if (actionsBean != null) {
            editActionPresenter.getDevAction(actionsBean.getDevice_id());
        }
    }

    @Override
    public void onEditActionSuccess(LinkDoDevPointBean entity) {
        // Stopped before the checks, so a reply with another code or missing parts still ends the
        // refresh.
        linkDoSmartSwipe.setRefreshing(false);
        if (entity != null) {
            // Only code 2000 changes the list; a null entity, another code, a null action_info or
            // a null device leaves the current items as they are.
            if (entity.getCode() == 2000) {
                LinkDoDevPointBean.ActionInfoBean actionInfoBean = entity.getAction_info();
                if (actionInfoBean != null) {
                    LinkDoDevPointBean.ActionInfoBean.DeviceBean deviceBean = actionInfoBean.getDevice();
                    if (deviceBean != null) {
                        List<LinkDoDevPointBean.ActionInfoBean.DeviceBean.IotPointsBean> iot_points = deviceBean.getIot_points();
                        if (iot_points != null && iot_points.size() > 0) {
                            linkDoSmartAdapter.setNewData(iot_points);
                        } else {
                            // A null or empty point list clears the items and shows the empty view
                            // with the "link_add_nodo" text.
                            linkDoSmartAdapter.setNewData(null);
                            linkDoSmartAdapter.setEmptyView(notDataView);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onEditActionFailure(String errorMsg) {
        // The message is shown in a centered toast unchanged.
        ToastUtils.MyToastCenter(errorMsg);
        linkDoSmartSwipe.setRefreshing(false);
    }
}

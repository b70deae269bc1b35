/*
 * Lists the preset positions of the camera named by the action passed in the intent, and records
 * the chosen one in a scene action of the shared scene request under "KEY_CPNFIG". The list is
 * loaded through ShakingPrePositionListHelper, which answers with getPrePositionSuc or
 * getPrePositionFailed; pull-to-refresh and a tap on the empty view reload it. With position -1
 * the screen adds the passed actionsBean when the right-title button is pressed; otherwise a row
 * tap edits the stored action at that index directly. Constants.ISCLICK blocks repeated button
 * presses until onStop.
 */
package com.dortavio.camera.activity.iotlink;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.adapter.LinkPtzPointAdapter;
import com.dortavio.camera.activity.iotlink.manager.AddScenesManager;
import com.dortavio.camera.activity.iotlink.scenes.ActionsBean;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.PrePositionBean;
import com.dortavio.camera.bean.PrePositionGetBean;
import com.dortavio.camera.presenter.ShakingPrePositionListHelper;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionListView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 执行-编辑动作--云台-任务设置
 */
public class
LinkDoPtzPointActivity extends BaseActivity implements BaseActivity.OnRightTitleItemClickListener ,
        SwipeRefreshLayout.OnRefreshListener,View.OnClickListener
        , ShakingPrePositionListView {

    @BindView(R.id.ptz_rv)
    RecyclerView ptzRv;
    @BindView(R.id.ptz_swipe)
    SwipeRefreshLayout ptzSwipe;

    private LinkPtzPointAdapter linkPtzPointAdapter;
    private View notDataView;
    private boolean mNoData = true;
    //传过来的对象
    ActionsBean actionsBean;
    /**
     * Set in add mode when the tapped preset is already the value of an action for the same
     * device.
     */
    boolean isExist;
    private ShakingPrePositionListHelper shakingListHelper;
    /**
     * Index of the edited action in the shared action list, or -1 when a new action is being
     * added.
     */
    int position=-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_link_ptz);
        setTvTitle(getString(R.string.link_add_scenes_ptz));
        setRight(getString(R.string.link_add_scenes_next));
        setRightClickListener(this);
        // The spinner runs until the success or failure callback stops it.
        ptzSwipe.setRefreshing(true);
        ptzSwipe.setOnRefreshListener(this);
        ptzSwipe.setColorSchemeResources(R.color.style_blue_2_color, R.color.style_blue_1_color);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ptzRv.setLayoutManager(mLayoutManager);
        linkPtzPointAdapter = new LinkPtzPointAdapter(this, new ArrayList<>());
        linkPtzPointAdapter.setAnimationEnable(true);
        ptzRv.setAdapter(linkPtzPointAdapter);
        ptzSwipe.setRefreshing(true);

        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) ptzRv.getParent(), false);
        // A tap on the empty view reloads the list through onClick.
        notDataView.setOnClickListener(this);
        TextView empty_content = notDataView.findViewById(R.id.empty_content);
        empty_content.setText(Html.fromHtml("<font color='#222222'>" + getString(R.string.iot_scence_point)
                + "</font>" + "<font color='#49a6f6'>" + getString(R.string.iot_scence_point2) +"</font>"
                + "<font color='#222222'>" + getString(R.string.iot_scence_point3)));
        // Both extras are read before onRefresh, which needs the device id of actionsBean; without
        // that extra no request is sent.
        actionsBean = (ActionsBean)getIntent().getSerializableExtra("actionsBean");
        position = getIntent().getIntExtra("position",-1);
        shakingListHelper = new ShakingPrePositionListHelper(this);
        onRefresh();

        linkPtzPointAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Highlights the tapped row before the selection is recorded.
                linkPtzPointAdapter.setRefreshItem(position);
                PrePositionBean prePPositionBean= (PrePositionBean) adapter.getItem(position);

                // Qualified with the activity name because the listener's own position parameter,
                // the row index, shadows the field.
                if (LinkDoPtzPointActivity.this.position==-1){
                    List<ActionsBean> actions = AddScenesManager.getInstance().getScenesRequestBean("KEY_CPNFIG").getActions();
                    // Stops at the first action with the same device whose value equals this
                    // preset's id, showing a toast; an empty action list leaves isExist as it was.
                    for (int i=0;i<actions.size();i++) {
                        ActionsBean actionsBean = actions.get(i);
                        if(actionsBean.getDevice_id().equals(prePPositionBean.getDevice_id())
                                && actionsBean.getValue().equals(prePPositionBean.getPostion_id())) {
                            //既存场景--新增场景--选择哪个云台点位
                            ToastUtils.MyToastCenter(getString(R.string.link_add_scenes_doed));
                            isExist = true;
                            break;
                        }
                        isExist=false;
                    }

                    // Only a new preset changes the passed action, so after a duplicate tap it
                    // keeps the value from any earlier tap.
                    if(!isExist){
                        actionsBean.setValue(prePPositionBean.getPosition_id());
                        actionsBean.setValue_name(getString(R.string.link_add_scenes_turn)+prePPositionBean.getName());
                        LogUtil.d("新增场景 ShakingPrePositionListHelper","item.getName()===>"+prePPositionBean.getName()+",,,,,,"+prePPositionBean.getPosition_id());
                    }
                }else {
                    // Edit mode writes straight into the stored action, so the change stays even
                    // if the screen is left without pressing the button.
                    List<ActionsBean> actions = AddScenesManager.getInstance().getScenesRequestBean("KEY_CPNFIG").getActions();
                    ActionsBean bean = actions.get(LinkDoPtzPointActivity.this.position);
                    bean.setValue(prePPositionBean.getPosition_id());
                    bean.setValue_name(getString(R.string.link_add_scenes_turn)+prePPositionBean.getName());

                    LogUtil.d("ShakingPrePositionListHelper","编辑场景中 item.getName()===>"+prePPositionBean.getName());
                }
            }
        });
    }

    @Override
    public void onRightTitleItemClock() {
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;

            List<ActionsBean> actions = AddScenesManager.getInstance().getScenesRequestBean("KEY_CPNFIG").getActions();
            // In add mode a non-duplicate action is appended; each mode passes the class names of
            // earlier screens in the flow to the application's activity stack before finishing.
            if(position==-1){
                if(!isExist){
                    actions.add(actionsBean);
                }
                BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LinkDoSmartActivity.class.getName());
                BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LinkExecutionActivity.class.getName());
            } else {
                BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LinkEditDoSmartActivity.class.getName());
            }
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    @Override
    public void onRefresh() {
        if(actionsBean!=null){
            shakingListHelper.getShakingPrePositionList(actionsBean.getDevice_id());
        }
    }

    @Override
    public void onClick(View v) {
        onRefresh();
    }

    @Override
    public void getPrePositionSuc(PrePositionGetBean prePositionGetBean) {
        try {
            ptzSwipe.setRefreshing(false);
            // A null response only stops the spinner and leaves the list unchanged.
            if(prePositionGetBean!=null){
                List<PrePositionBean> list = prePositionGetBean.getList();
                if (list != null && list.size() > 0) {

                    // When editing, every preset whose id equals the action's current value is
                    // flagged as chosen, so the list opens on the existing selection.
                    if(position!=-1){
                        for (int i = 0; i <list.size() ; i++) {
                            if (actionsBean.getValue().equals(list.get(i).getPostion_id())){
                                list.get(i).setChoose(true);
                            }
                        }
                    }
                    linkPtzPointAdapter.setNewData(list);
                    setRightVisibility(View.VISIBLE);
                } else {
                    // An empty list shows the clickable empty view and hides the right-title
                    // button, so nothing can be saved without a preset.
                    linkPtzPointAdapter.setNewData(null);
                    linkPtzPointAdapter.setEmptyView(notDataView);
                    setRightVisibility(View.GONE);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getPrePositionFailed(String msg) {
        try {
            if(ptzSwipe!=null){
                // Only the spinner is stopped; the list keeps its previous content and the message
                // is not shown.
                ptzSwipe.setRefreshing(false);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the helper release what it holds, then drops the reference.
        if(shakingListHelper!=null){
            shakingListHelper.onDestory();
        }
        shakingListHelper=null;
    }
}

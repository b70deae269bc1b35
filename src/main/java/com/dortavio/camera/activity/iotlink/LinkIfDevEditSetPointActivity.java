/*
 * Shows the data points of one device so the user can pick which point a scene condition should
 * trigger on. The condition comes in as a serialized ConditionsBean; its device id drives the
 * presenter's point request, and onSuccDevPoint or onRefresh fill the list from the result.
 * Tapping a point rewrites the condition at the passed position inside the condition list that
 * AddScenesManager holds under "KEY_CPNFIG". The right title button then ends this screen, and
 * onDestroy detaches the view from the presenter.
 */
package com.dortavio.camera.activity.iotlink;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.adapter.LinkIfDevPointAdapter;
import com.dortavio.camera.activity.iotlink.manager.AddScenesManager;
import com.dortavio.camera.activity.iotlink.mvp.editcondition.EditConditionPresenter;
import com.dortavio.camera.activity.iotlink.mvp.editcondition.EditConditionPresenterImpl;
import com.dortavio.camera.activity.iotlink.mvp.editcondition.EditConditionView;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkIfDevPointBean;
import com.dortavio.camera.activity.iotlink.scenes.ConditionsBean;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc：设备配置
 */
public class LinkIfDevEditSetPointActivity extends BaseActivity implements EditConditionView, BaseActivity.OnRightTitleItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created only when the intent carries a ConditionsBean, so it stays null otherwise and
     * onRefresh and onDestroy skip it.
     */
    EditConditionPresenter editConditionPresenter;
    private LinkIfDevPointAdapter linkIfDevSetAdapter;

    @BindView(R.id.link_devset_rv)
    RecyclerView linkDevsetRv;

    @BindView(R.id.link_devset_swipe)
    SwipeRefreshLayout linkDevsetSwipe;
    ConditionsBean conditionsBean;
    List<ConditionsBean> conditionsBeanList;

    /**
     * Label of the currently chosen point, in the form trigger prefix plus point name, used to
     * pre-select a row.
     */
    String value_name;
    private int position;
    String device_id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_devset);
        //标题
        setTvTitle(getString(R.string.link_add_scenes_camera));
        setRight(getString(R.string.link_add_scenes_next));
        setRightClickListener(this);
        linkIfDevSetAdapter=new LinkIfDevPointAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinkIfDevEditSetPointActivity.this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        linkDevsetRv.setLayoutManager(layoutManager);
        linkDevsetRv.setAdapter(linkIfDevSetAdapter);
        linkDevsetSwipe.setOnRefreshListener(this);
        linkDevsetSwipe.setColorSchemeColors(ContextCompat.getColor(this,
                R.color.style_blue_2_color), ContextCompat.getColor(LinkIfDevEditSetPointActivity.this, R.color.style_blue_1_color));

        // A missing extra leaves conditionsBean null: no request is sent and the refresh spinner
        // is not stopped by this method.
        conditionsBean = (ConditionsBean) getIntent()
                .getSerializableExtra("ConditionsBean");
        // -1 when the caller passes no position; the item click uses it to pick the condition to
        // modify.
        position=getIntent().getIntExtra("position",-1);
        if (conditionsBean!=null){
            value_name=conditionsBean.getValue_name();
            device_id=conditionsBean.getProduct_id();
        }
        linkDevsetSwipe.setRefreshing(true);
        if(conditionsBean!=null){
            LogUtil.d("HJZ-PRILALIX-IOT","Device_id====>"+conditionsBean.getDevice_id());
            editConditionPresenter=new EditConditionPresenterImpl(LinkIfDevEditSetPointActivity.this);
            editConditionPresenter.getDevPointAction(conditionsBean.getDevice_id());
        }
        // Fetched once here; item clicks modify elements of this list rather than a copy made by
        // this activity.
        conditionsBeanList = AddScenesManager.getInstance().getScenesRequestBean("KEY_CPNFIG").getConditions();

        linkIfDevSetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                LinkIfDevPointBean.ConditionInfoBean.DeviceBean.IotPointsBean itemBean =
                        (LinkIfDevPointBean.ConditionInfoBean.DeviceBean.IotPointsBean) baseQuickAdapter.getItem(position);
                        /*条件*/
                ConditionsBean bean = conditionsBeanList.get(LinkIfDevEditSetPointActivity.this.position);
                if(itemBean==null){
                    return;
                }
                /*获取value*/
                bean.setProduct_id(itemBean.getProduct_id());
                bean.setPoint_id(itemBean.getPoint_id());
                bean.setPoint_type(itemBean.getType());
                // Built the same way onSuccDevPoint rebuilds labels, so reopening this screen with
                // the edited condition marks the same point as chosen.
                bean.setValue_name(getString(R.string.link_add_scenes_trigger) + itemBean.getName());
                // Point conditions chosen here always use equality.
                bean.setComparison("=");
            }
        });
    }

    /**
     * brief：获取设备点位成功
     *
     * @param linkIfDevPointBean
     */
    @Override
    public void onSuccDevPoint(LinkIfDevPointBean linkIfDevPointBean) {
        // Only code 2000 counts as success; any other code or a null at any nesting level leaves
        // the list unchanged.
        if (linkIfDevPointBean != null && linkIfDevPointBean.getCode()==2000) {
            LinkIfDevPointBean.ConditionInfoBean conditionInfoBean = linkIfDevPointBean.getCondition_info();
            if(conditionInfoBean!=null){
                LinkIfDevPointBean.ConditionInfoBean.DeviceBean deviceBean = conditionInfoBean.getDevice();
                if(deviceBean!=null){
                    List<LinkIfDevPointBean.ConditionInfoBean.DeviceBean.IotPointsBean> toDoBeanList = deviceBean.getIot_points();
                    if(toDoBeanList!=null&&toDoBeanList.size()>0){
                        for (int i = 0; i < toDoBeanList.size(); i++){
                            LinkIfDevPointBean.ConditionInfoBean.DeviceBean.IotPointsBean iotPointsBean = toDoBeanList.get(i);
                            // For example, if the trigger prefix is "P" and a point is named
                            // "Temp", a value_name of "PTemp" marks that point as chosen.
                            if(value_name.equals(getString(R.string.link_add_scenes_trigger) + iotPointsBean.getName())){
                                iotPointsBean.setChoose(true);
                            }
                        }
                        linkIfDevSetAdapter.setNewData(toDoBeanList);
                    }
                }
            }
        }
        // Runs on every outcome of the success callback, so the spinner stops even when nothing
        // was shown.
        linkDevsetSwipe.setRefreshing(false);
    }

    /**
     * brief：获取设备点位失败
     *
     * @param msg
     */
    @Override
    public void onErrorDevPoint(String msg) {
        try {
            ToastUtils.MyToastCenter(getString(R.string.net_err));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRightTitleItemClock() {
        // Rapid repeated taps are ignored.
        if (Utils.isFastClick()){
            return;
        }
        // Passes LinkConditionActivity's class name to the application's activity stack before
        // closing this screen.
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LinkConditionActivity.class.getName());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //View销毁掉
        if(editConditionPresenter!=null){
            editConditionPresenter.unAttachView();
        }
    }

    @Override
    public void onRefresh() {
        if(editConditionPresenter!=null){
            // Repeats the initial load with the same device id taken from the intent's
            // ConditionsBean.
            editConditionPresenter.getDevPointAction(conditionsBean.getDevice_id());
        }
    }
}

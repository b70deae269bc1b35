/*
 * Lets the user pick one trigger point of a device received through the intent and turns it into a
 * scene condition in the shared scene request stored under "KEY_CPNFIG". Tapping a point fills a
 * single reused ConditionsBean unless that device and point already appear among the stored
 * conditions. The right-title button appends it and finishes. Constants.ISCLICK is a global guard
 * that blocks repeated button presses until onStop sets it back.
 */
package com.dortavio.camera.activity.iotlink;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.adapter.LinkIfDevSetAdapter;
import com.dortavio.camera.activity.iotlink.manager.AddScenesManager;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkConditionBean;
import com.dortavio.camera.activity.iotlink.scenes.ConditionsBean;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件-设备设置
 */
public class LinkDevSetActivity extends BaseActivity implements BaseActivity.OnRightTitleItemClickListener{

    /**
     * Starts as an empty list and is replaced by the device's points only when the intent carries
     * a device.
     */
    private List<LinkConditionBean.ConditionInfosBean.DevicesBean.IotPointsBean> iot_points=new ArrayList<>();

    @BindView(R.id.link_devset_rv)
    RecyclerView linkDevsetRv;
    @BindView(R.id.link_devset_swipe)
    SwipeRefreshLayout linkDevsetSwipe;
    private LinkIfDevSetAdapter linkIfDevSetAdapter;
    private View notDataView;

    List<ConditionsBean> conditionsBeanList;
    TextView empty_content;
    /**
     * isOld records whether the last tapped point duplicates a stored condition; isClick is only
     * read, in the right-title check.
     */
    boolean isClick,isOld;
    private LinkConditionBean.ConditionInfosBean.DevicesBean devicesBean;
    List<ConditionsBean> editList;
    int position=-1;
    /**
     * Created on the first accepted tap and overwritten on later ones, so only the last chosen
     * point becomes a condition.
     */
    ConditionsBean conditionsBean =null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_devset);
        setTvTitle(getString(R.string.link_add_scenes_camera));
        setRight(getString(R.string.link_add_scenes_next));
        setRightClickListener(this);

        devicesBean = (LinkConditionBean.ConditionInfosBean.DevicesBean) getIntent().getSerializableExtra("DevicesBean");

        if(devicesBean!=null){
            iot_points = devicesBean.getIot_points();
        }

        linkIfDevSetAdapter = new LinkIfDevSetAdapter(iot_points);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linkDevsetRv.setLayoutManager(mLayoutManager);
        linkDevsetRv.setAdapter(linkIfDevSetAdapter);

        linkIfDevSetAdapter.setOnItemClickListener(new LinkIfDevSetAdapter.ItemClickListener() {
            @Override
            public void itemClick(LinkConditionBean.ConditionInfosBean.DevicesBean.IotPointsBean bean, int position) {
                LogUtil.d("ABC-ACME-IOT","onItemClick  IotPointsBean "+bean.getName());
                // A stored condition with the same device id and point id marks the tap as a
                // duplicate and shows a toast. For example, with stored conditions for points 1
                // and 2 of this device, tapping point 2 stops at index 1 with isOld true. An empty
                // list skips the loop, and isOld keeps its previous value.
                for (int i=0;i<conditionsBeanList.size();i++) {
                    ConditionsBean b = conditionsBeanList.get(i);
                    if(b!=null&&b.getDevice_id()!=null
                            &&b.getDevice_id().equals(devicesBean.getId())&&b.getPoint_id()==bean.getPoint_id()){
                        isOld=true;
                        ToastUtils.MyToastCenter(getString(R.string.link_add_docreateed));
                        break;
                    }
                    isOld=false;
                }
                if(!isOld){
                    if(conditionsBean==null){
                        conditionsBean =new ConditionsBean();
                    }
                    conditionsBean.setType(3);
                    conditionsBean.setDevice_id(devicesBean.getId());
                    conditionsBean.setProduct_id(bean.getProduct_id());
                    conditionsBean.setPoint_id(bean.getPoint_id());
                    // The condition reads as the point being equal to "true", labelled with the
                    // trigger text before the point name.
                    conditionsBean.setValue("true");
                    conditionsBean.setPoint_type(bean.getType());
                    conditionsBean.setValue_name(getString(R.string.link_add_scenes_trigger)+bean.getName());
                    conditionsBean.setHour_offset(8);
                    conditionsBean.setDev_name(devicesBean.getDev_name());
                    conditionsBean.setComparison("=");
                }
            }
        });
        // Read before any tap can arrive, so the click handler always scans the shared list.
        conditionsBeanList = AddScenesManager.getInstance().getScenesRequestBean("KEY_CPNFIG").getConditions();

        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) linkDevsetRv.getParent(), false);
        empty_content = notDataView.findViewById(R.id.empty_content);
        empty_content.setText(getString(R.string.link_add_scenes_notask));
        // With no points the adapter is cleared and shows the empty view with the no-task message.
        if(iot_points==null||iot_points.size()==0){
            linkIfDevSetAdapter.setNewData(null);
            linkIfDevSetAdapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void onRightTitleItemClock() {
        // The guard is cleared first and restored at once when nothing was chosen, so the button
        // works again after the toast.
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            if(conditionsBean ==null&&!isClick){
                Constants.ISCLICK = true;
                ToastUtils.MyToastCenter(getString(R.string.link_add_scenes_chooseif));
                return;
            }
            // A duplicate tap leaves the stored list unchanged but still finishes the screen.
            if (!isOld) {
                conditionsBeanList.add(conditionsBean);
            }

            BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LinkConditionActivity.class.getName());
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Restores the global click guard whenever the screen stops, including after finish.
        Constants.ISCLICK = true;
    }
}

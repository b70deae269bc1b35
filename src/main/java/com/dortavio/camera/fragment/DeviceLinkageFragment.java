/*
 * Shows the user's linkage scenes in a pull-to-refresh list and lets them add a scene, open one
 * for editing, or toggle its on/off state. Loading goes through a scenes-list presenter whose
 * callbacks fill the adapter or show an empty view. Toggles go through a modify-state presenter
 * that only reports errors back. Both presenters are created in initData, so it must run before
 * initLoadDate, a refresh or any toggle. The static Constants.ISCLICK flag is cleared when an
 * activity is launched from here and set again in onStop.
 */
package com.dortavio.camera.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.LinkAddSceneActivity;
import com.dortavio.camera.activity.iotlink.adapter.LinkScenesAdapter;
import com.dortavio.camera.activity.iotlink.edit.LinkAddEditSceneActivity;
import com.dortavio.camera.activity.iotlink.mvp.modifystate.ModifyStatePresenter;
import com.dortavio.camera.activity.iotlink.mvp.modifystate.ModifyStatePresenterImpl;
import com.dortavio.camera.activity.iotlink.mvp.modifystate.ModifyStateView;
import com.dortavio.camera.activity.iotlink.scenes.IotGetLinkScenesListPresenter;
import com.dortavio.camera.activity.iotlink.scenes.LinkScenesListBean;
import com.dortavio.camera.activity.iotlink.scenes.LinkScenesView;
import com.dortavio.camera.base.BaseFragment;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeviceLinkageFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LinkScenesView, ModifyStateView {
    private String TAG = DeviceLinkageFragment.class.getSimpleName();
    private RecyclerView recyclerViewLink;
    private CardView cardViewEmpty;
    private ImageView ivAdd;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Handed to the adapter at construction; later loads replace the adapter's data through
     * setNewData.
     */
    private CopyOnWriteArrayList<LinkScenesListBean.ScenesBean> mList = new CopyOnWriteArrayList<>();
    private IotGetLinkScenesListPresenter iotGetLinkScenesListPresenter;
    private LinkScenesAdapter linkScenesAdapter;
    private View emptyView;
    private ModifyStatePresenter modifyStatePresenter;

    public DeviceLinkageFragment() {
        // Required empty public constructor
    }

    public static DeviceLinkageFragment newInstance() {
        return new DeviceLinkageFragment();
    }


    @Override
    protected void initView() {
        LogUtil.i(TAG, "== DeviceLinkageFragment initView ==");
        // Ids are looked up in thisView and must exist in the layout this fragment inflates.
        recyclerViewLink = thisView.findViewById(R.id.link_rv);
        ivAdd = thisView.findViewById(R.id.link_home_add);
        swipeRefreshLayout = thisView.findViewById(R.id.link_sr);
        swipeRefreshLayout.setColorSchemeResources(R.color.style_blue_2_color, R.color.style_blue_1_color);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getContext(), R.color.style_dark_background_color_dark));
        // Inflated against the list's parent only for layout parameters and not attached; it is
        // shown through the adapter when a load returns no scenes.
        emptyView = getLayoutInflater().inflate(R.layout.item_link_fragment_adapter, (ViewGroup) recyclerViewLink.getParent(), false);
        linkScenesAdapter = new LinkScenesAdapter(getActivity(), mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewLink.setLayoutManager(linearLayoutManager);
        recyclerViewLink.setAdapter(linkScenesAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "== DeviceLinkageFragment onResume ==");

    }

    @Override
    public void onStop() {
        super.onStop();
        // Reopens the click gate once this screen stops, which happens when a launched scene
        // activity covers it; without this every later add or edit tap would be ignored.
        Constants.ISCLICK = true;
    }

    @Override
    protected void initListeners() {
        LogUtil.i(TAG, "== DeviceLinkageFragment initListeners ==");
        swipeRefreshLayout.setOnRefreshListener(this);
        ivAdd.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        // The ISCLICK check lets only the first tap through until onStop, so a quick second tap
        // cannot open the edit screen twice. The scene goes to the editor as an extra under
        // "scenesBean".
        linkScenesAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (Constants.ISCLICK) {
                Constants.ISCLICK = false;
                LinkScenesListBean.ScenesBean scenesBean = (LinkScenesListBean.ScenesBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), LinkAddEditSceneActivity.class);
                intent.putExtra("scenesBean", scenesBean);
                startActivityForResult(intent, 100);
            }
        });
        linkScenesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.link_swith) {
                LinkScenesListBean.ScenesBean scenesBean = (LinkScenesListBean.ScenesBean) adapter.getItem(position);
                // Toggles the state before the request is sent: 1 becomes 0 and any other value
                // becomes 1, and the switch image follows.
                if (scenesBean.getState() == 1) {
                    scenesBean.setState(0);
                    ((ImageView) view).setImageResource(R.mipmap.st_switch_off);
                } else {
                    scenesBean.setState(1);
                    ((ImageView) view).setImageResource(R.mipmap.st_switch_on);
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", scenesBean.getId());
                jsonObject.put("state", scenesBean.getState());
                // For a scene with id 7 switched off, the body sent is the JSON of this map, e.g.
                // {"id":7,"state":0}.
                String paramsJson = new Gson().toJson(jsonObject);
                LogUtil.i("HJZ-PRILALIX-IOT", "setStateAction==》" + paramsJson);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsJson);
                modifyStatePresenter.setStateAction(requestBody);
            }
        });
    }

    @Override
    protected void initData() {
        LogUtil.i(TAG, "== DeviceLinkageFragment initData ==");
        iotGetLinkScenesListPresenter = new IotGetLinkScenesListPresenter(this);
        modifyStatePresenter = new ModifyStatePresenterImpl(this);
    }

    @Override
    protected void initLoadDate() {
        LogUtil.i(TAG, "== DeviceLinkageFragment initLoadDate ==");
        // Shows the spinner for the first load; linkScenesSuccess or linkScenesFail turns it off.
        swipeRefreshLayout.setRefreshing(true);
        iotGetLinkScenesListPresenter.GetLinkScenesList(this);
    }

    @Override
    protected void onViewResume() {
        LogUtil.i(TAG, "== DeviceLinkageFragment onViewResume ==");

    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.fragment_device_linkage;
    }


    @Override
    public void onRefresh() {
        LogUtil.i(TAG, "== DeviceLinkageFragment onRefresh ==");
        iotGetLinkScenesListPresenter.GetLinkScenesList(this);
    }

    /**
     * Handles both the add icon and the empty view, so tapping an empty list also opens the add
     * screen; guarded by ISCLICK like item taps.
     */
    @Override
    public void onClick(View v) {
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            Intent intent = new Intent(getActivity(), LinkAddSceneActivity.class);
            startActivityForResult(intent, 100);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when a screen started here with request code 100 returns result 2000; add
        // and edit both use that code.
        if (100 == requestCode && resultCode == 2000) {
            if (iotGetLinkScenesListPresenter != null) {
                LogUtil.i(TAG, "== DeviceLinkageFragment onActivityResult resultCode == 2000  ");
                iotGetLinkScenesListPresenter.GetLinkScenesList(this);
            }
        }
    }

    @Override
    public void linkScenesSuccess(LinkScenesListBean linkScenesListBeans) {
        try {
            swipeRefreshLayout.setRefreshing(false);
            if (linkScenesListBeans != null) {
                // Only code 2000 updates the list; any other code leaves the current rows as they
                // are, though the spinner still stops. Null or empty scenes clear the adapter and
                // show emptyView.
                if (linkScenesListBeans.getCode() == 2000) {
                    List<LinkScenesListBean.ScenesBean> scenes = linkScenesListBeans.getScenes();
                    if (scenes != null && scenes.size() != 0) {
                        recyclerViewLink.setVisibility(View.VISIBLE);
                        linkScenesAdapter.setNewData(scenes);
                    } else {
                        linkScenesAdapter.setNewData(null);
                        linkScenesAdapter.setEmptyView(emptyView);
                    }

                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void linkScenesFail(String errorMsg) {
        try {
            // Failure only stops the spinner; the list keeps its previous rows.
            swipeRefreshLayout.setRefreshing(false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onModifyStateSuccess(BaseBean modifyStateBean) {
        if (modifyStateBean != null) {
            // A reply with code 2000 is silent; other codes show the server's message.
            if (modifyStateBean.getCode() != 2000) {
                ToastUtils.MyToastCenter(modifyStateBean.getMsg());
            }
        }
    }

    @Override
    public void onModifyStateFail(String errMsg) {
        ToastUtils.MyToastCenter(errMsg);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks cover a destroy that happens before initData created the presenters.
        if (modifyStatePresenter != null) {
            modifyStatePresenter.unAttachView();
        }
        if (iotGetLinkScenesListPresenter != null) {
            iotGetLinkScenesListPresenter.onDestory();
        }
    }
}

/*
 * Lets the user edit one device group: rename it, delete it, add or remove devices, and drag its
 * devices into a new order. The group and the full group list arrive as intent extras, then the
 * group's devices are loaded and every other known device is listed beneath them. Edits only
 * change local lists and flags until the user saves. Saving runs as a chain: rename first, then
 * the delete and add requests, then the reorder. Each step's callback starts the next step, and
 * the screen finishes and posts UpdateLables once no flag is left set.
 */
package com.dortavio.camera.activity.homepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.presenter.alarms.AllAlarmsViewModel;
import com.kotlin.presenter.labels.DelDevForGroupViewModel;
import com.kotlin.presenter.labels.DelDevGroupCallBack;
import com.kotlin.presenter.labels.DelDevGroupViewModel;
import com.kotlin.presenter.labels.GetDevsForGroupsCallBack;
import com.kotlin.presenter.labels.GetDevsForGroupsViewModel;
import com.kotlin.presenter.labels.ModifyDevGroupNameCallBack;
import com.kotlin.presenter.labels.ModifyDevGroupNameViewModel;
import com.kotlin.presenter.labels.SetDevIntoGroupCallBack;
import com.kotlin.presenter.labels.SetDevIntoGroupViewModel;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.home.LableDevOfOtherAdapter;
import com.dortavio.camera.adapter.home.LableDevOfThisAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.devgroup.DelGroupsBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;
import com.dortavio.camera.bean.devgroup.DeviceForGroupBean;
import com.dortavio.camera.databinding.ActivityLableEditBinding;
import com.dortavio.camera.event.UpdateLables;
import com.dortavio.camera.presenter.DevOrderUpdateHelper;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.presenter.viewinface.DevOrderUpdateView;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.MMKVUtil;
import com.dortavio.camera.utils.PatternVerify;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.VibratorUtil;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the callback target for every group request, the click handler, both adapters' item
 * listeners and the order-update view. Because of this, the results of all the save steps come
 * back to this one object and drive the chain through the shared action flags.
 */
public class LabelDetailsActivity extends AppCompatActivity implements DelDevGroupCallBack, ModifyDevGroupNameCallBack, SetDevIntoGroupCallBack, GetDevsForGroupsCallBack, View.OnClickListener, LableDevOfThisAdapter.OnDeleteItemListener, LableDevOfOtherAdapter.OnAddItemClickListener, DevOrderUpdateView {
    private String TAG = getClass().getSimpleName();

    ActivityLableEditBinding mBinding;
    /**
     * Every group passed in by the caller. complete() uses it to reject a new name that another
     * group already has.
     */
    List<DevGroupsBean.DataBean> allLablesBean;

    /**
     * The group being edited. It is null until initDatas() runs and is set back to null after the
     * group is deleted.
     */
    DevGroupsBean.DataBean lablesBean;

    LableDevOfThisAdapter thisAdapter;
    LableDevOfOtherAdapter otherAdapter;

    DelDevGroupViewModel delViewModel;
    ModifyDevGroupNameViewModel modifyViewModel;
    SetDevIntoGroupViewModel devIntoGroupViewModel;
    GetDevsForGroupsViewModel devsForGroupsViewModel;

    DevOrderUpdateHelper orderUpdateHelper;

    LoadingDialog loadingDialog;

    /**
     * Devices currently shown as members of the group, in display order. Drags reorder this list
     * in place, and setSortLableDevs() sends that order when saving.
     */
    List<DevicesBean> thisDevs = new ArrayList<>();
    /**
     * Devices not in the group. OnGetDevsForGroupsSuc() rebuilds it, and the add and remove
     * handlers move devices between it and thisDevs.
     */
    List<DevicesBean> othersDevs = new ArrayList<>();

    DelDevForGroupViewModel delDevForGroupViewModel;

    private ItemTouchHelper itemTouchHelper;

    /**
     * 是否有排序动作
     */
    private boolean isSortAction = false;
    /**
     * 是否有删除动作
     */
    private boolean isDelAction = false;
    /**
     * 是否有添加动作
     */
    private boolean isAddAction = false;
    /**
     * 是否有修改分组名动作
     */
    private boolean isRenameAction = false;

    /**
     * Ids removed from the group since the last load. They are sent to deleteDevForGroups() on
     * save.
     */
    private ArrayList<String> delDevIds = new ArrayList<>();
    /**
     * Ids added to the group since the last load. They are sent to setDevIntoGroup() on save.
     */
    private ArrayList<String> addDevIds = new ArrayList<>();

    AllAlarmsViewModel mAlarmsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityLableEditBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusUtils.setPaddingSmart(this, mBinding.rlTitleLay);

        // Registers this screen on the application's activity stack. onDestroy() removes it again,
        // so the two calls must stay paired.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);

        loadingDialog = new LoadingDialog(this);

        // Each of these view models reports back through this activity's callback methods, not
        // through LiveData.
        delViewModel = new DelDevGroupViewModel(this);
        modifyViewModel = new ModifyDevGroupNameViewModel(this);
        devIntoGroupViewModel = new SetDevIntoGroupViewModel(this);

        initViews();

        initRecycler();

        // initDatas() must run before initProvider(), because the first load in getDevsByGroups()
        // needs lablesBean to be set, or it does nothing.
        initDatas();

        initProvider();
    }

    /**
     * Hides both section headers and both lists until updataListData() decides which ones have
     * content.
     */
    private void initViews() {
        mBinding.tvDevsOfThisView.setVisibility(View.GONE);
        mBinding.recyclerOfThis.setVisibility(View.GONE);
        mBinding.tvDevsOfOtherView.setVisibility(View.GONE);
        mBinding.recyclerAll.setVisibility(View.GONE);

        mBinding.llCompleteLay.setOnClickListener(this);
        mBinding.ivClear.setVisibility(View.VISIBLE);
        mBinding.ivClear.setOnClickListener(this);

        mBinding.ivBack.setOnClickListener(this);
    }

    /**
     * Builds the member list and the non-member list. Both have nested scrolling disabled, so they
     * scroll with the outer scroll layout instead of by themselves.
     */
    private void initRecycler() {
        thisAdapter = new LableDevOfThisAdapter(this, thisDevs);
        thisAdapter.openLoadAnimation(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mBinding.recyclerOfThis.setLayoutManager(linearLayoutManager);
        mBinding.recyclerOfThis.setAdapter(thisAdapter);
        mBinding.recyclerOfThis.setHasFixedSize(true);
        mBinding.recyclerOfThis.setNestedScrollingEnabled(false);
        thisAdapter.setOnDeleteItemListener(this);



        // The touch helper is attached only to the member list, so only group members can be
        // reordered.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerOfThis);

        otherAdapter = new LableDevOfOtherAdapter(this, lablesBean);
        otherAdapter.openLoadAnimation(false);
        mBinding.recyclerAll.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerAll.setAdapter(otherAdapter);
        mBinding.recyclerAll.setHasFixedSize(true);
        mBinding.recyclerAll.setNestedScrollingEnabled(false);
        otherAdapter.setOnAddItemClickListener(this);


        initLableChangedListener();

    }

    private void initDatas() {
        // Both extras are cast without a type check, so the caller must put these exact types
        // under these keys.
        lablesBean = (DevGroupsBean.DataBean) getIntent().getSerializableExtra("LablesBean");
        allLablesBean = (List<DevGroupsBean.DataBean>) getIntent().getSerializableExtra("AllLablesBean");
        if (lablesBean != null) {
            mBinding.edLableName.setText(lablesBean.getGroupName());
        }
    }

    private void initProvider() {
        devsForGroupsViewModel = new GetDevsForGroupsViewModel(this);

        // Delete results arrive through LiveData, not a callback. Each emission clears isDelAction
        // and lets the save chain move on if nothing else is pending.
        delDevForGroupViewModel = new ViewModelProvider(this).get(DelDevForGroupViewModel.class);
        delDevForGroupViewModel.isDelDevForGroup.observe(this, delDevForGroupRequest -> {
            isDelAction = false;
            onDelOrAddComplate();
        });

        mAlarmsViewModel = new ViewModelProvider(this).get(AllAlarmsViewModel.class);
        // Any emission of the sorted device list triggers a fresh load of the group's devices.
        mAlarmsViewModel.devSortList.observe(this, delDevForGroupRequest -> {
            getDevsByGroups();
        });

        // The first load happens here, after both observers are registered.
        getDevsByGroups();
    }

    /**
     * Long-press dragging is turned off, so a drag starts only when the adapter calls
     * startDragItem(). Swiping is disabled (swipe flags 0), so onSwiped never does anything.
     */
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // A grid allows drags in all four directions. The linear layout used here allows only
            // up and down.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            } else {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Moves the dragged item step by step with adjacent swaps. For example, dragging from
            // 1 to 3 swaps (1,2) and then (2,3), so the item ends at index 3 and the two items it
            // passed each shift up one place. The adapter is then told about a single move, so the
            // view and thisDevs stay in the same order.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(thisDevs, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(thisDevs, i, i - 1);
                }
            }
            LogUtil.i(TAG, "fromPosition : " + fromPosition + " , toPosition : " + toPosition);
            thisAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
        }

        // Marks the order as changed whenever a drag ends, without comparing the old and new
        // positions.
        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            isSortAction = true;
        }

    };


    /**
     * Called by the member adapter, usually from a drag handle, to start a manual drag and give
     * haptic feedback.
     */
    @Override
    public void startDragItem(RecyclerView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
        VibratorUtil.Vibrate(this, 200);
    }

    @Override
    public void onDevOrderUpdateSuc(BaseBean baseBean) {
        if (loadingDialog != null) loadingDialog.dismiss();
        if (baseBean == null || baseBean.getCode() != 2000) {
            ToastUtils.MyToastCenter(getString(R.string.settings_failed));
        } else {
            isSortAction = false;
            EventBus.getDefault().post(new UpdateLables());
            finish();
        }
    }

    @Override
    public void onDevOrderUpdateErr(String result) {
        ToastUtils.MyToastCenter(getString(R.string.settings_failed));
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (orderUpdateHelper != null) orderUpdateHelper.onDestory();

        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    /**
     * Does nothing when no group was passed in. Otherwise it shows the loading dialog, which
     * OnGetDevsForGroupsSuc() or OnGetDevsForGroupsFailed() dismisses.
     */
    public void getDevsByGroups() {
        if (lablesBean != null) {
            if (loadingDialog != null) loadingDialog.show();
            devsForGroupsViewModel.getDevsByGroups(lablesBean.getGroupId());
        }
    }

    /**
     * Shows or hides each section and sizes each list to its item count times 85dp. Because nested
     * scrolling is off, this fixed height is what lets the outer scroll view show every row, for
     * example 3 members give a 255dp list. If the group is empty but other devices exist, the top
     * header is reused to show the all-devices count, and the lower header is hidden.
     */
    public void updataListData(List<DevicesBean> lableDevs, List<DevicesBean> othersDevs) {
        LogUtil.i(TAG, "lableDevs.size() :" + lableDevs.size() + " , othersDevs.size() : " + othersDevs.size());
        int h = DensityUtil.dip2px(this, 85);
        if (lableDevs == null || lableDevs.size() == 0) {
            mBinding.tvDevsOfThisView.setVisibility(View.GONE);
            mBinding.recyclerOfThis.setVisibility(View.GONE);
        } else {
            mBinding.tvDevsOfThisView.setText(getString(R.string.tv_devs_of_lable) + "(" + lableDevs.size() + ")");
            mBinding.tvDevsOfThisView.setVisibility(View.VISIBLE);
            mBinding.recyclerOfThis.setVisibility(View.VISIBLE);
            thisAdapter.setData(lableDevs);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.recyclerOfThis.getLayoutParams();
            params.height = lableDevs.size() * h;
            mBinding.recyclerOfThis.setLayoutParams(params);
        }
        if (othersDevs == null || othersDevs.size() == 0) {
            mBinding.tvDevsOfOtherView.setVisibility(View.GONE);
            mBinding.recyclerAll.setVisibility(View.GONE);
        } else {
            if (lableDevs == null || lableDevs.size() == 0) {
                mBinding.tvDevsOfThisView.setText(getString(R.string.all_device) + "(" + othersDevs.size() + ")");
                mBinding.tvDevsOfThisView.setVisibility(View.VISIBLE);
                mBinding.tvDevsOfOtherView.setVisibility(View.GONE);
            } else {
                mBinding.tvDevsOfThisView.setText(getString(R.string.tv_devs_of_lable) + "(" + lableDevs.size() + ")");
                mBinding.tvDevsOfOtherView.setText(getString(R.string.all_device) + "(" + othersDevs.size() + ")");
                mBinding.tvDevsOfOtherView.setVisibility(View.VISIBLE);
            }
            mBinding.recyclerAll.setVisibility(View.VISIBLE);
            otherAdapter.setData(othersDevs);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.recyclerAll.getLayoutParams();
            params.height = othersDevs.size() * h;
            mBinding.recyclerAll.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear: {
                mBinding.edLableName.setText("");
                break;
            }
            case R.id.iv_back:{
                onback();
                break;
            }
            case R.id.btn_delete: {
                delGroup();
                break;
            }
            case R.id.ll_complete_lay: {
                complete();
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onback();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes at once when no flag is set. Otherwise it asks whether to save, where save runs
     * complete() and cancel discards the changes.
     */
    private void onback(){
        if (!isSortAction && !isDelAction && !isAddAction && !isRenameAction) {
            finish();
            return;
        }
        new RuleAlertDialog(LabelDetailsActivity.this).builder().setTitle(getString(R.string.tip_title))
                .setMsg(getString(R.string.tv_whether_save_modified))
                .setMsgAlignStyle(Gravity.CENTER)
                .setPositiveButton(getString(R.string.save), v -> complete())
                .setNegativeButton(getString(R.string.label_cancel), v -> finish())
                .setNegativeBtnColor(getResources().getColor(R.color.style_gray_1_text_color))
                .show();
    }

    /**
     * Asks for confirmation before deleting the group. On confirm, OnDelDevGroupSuc() or
     * OnDelDevGroupFailed() receives the result.
     */
    private void delGroup() {
        new RuleAlertDialog(LabelDetailsActivity.this).builder().setTitle(getString(R.string.tip_title))
                .setMsg(getString(R.string.tv_lable_del_tip))
                .setMsgAlignStyle(Gravity.CENTER)
                .setPositiveButton(getString(R.string.label_ok), v -> {
                    if (loadingDialog != null) loadingDialog.show();
                    delViewModel.deleteDevGroups(lablesBean.getGroupId());
                })
                .setNegativeButton(getString(R.string.label_cancel), null)
                .setNegativeBtnColor(getResources().getColor(R.color.style_gray_1_text_color))
                .show();
    }


    @Override
    public void onDelItemClick(DevicesBean devicesBean) {
        delDevIds.add(devicesBean.getId());
        isDelAction = true;

        //把已添加的队列删除，然后对比添加队列中是否清空，如果不为空，则添加动作也为true
        for (int i = 0; i < addDevIds.size(); i++) {
            String id = addDevIds.get(i);
            if (id.equals(devicesBean.getId())) {
                addDevIds.remove(id);
            }
        }
        if (addDevIds.size() > 0) {
            isAddAction = true;
        } else {
            isAddAction = false;
        }

        // Moves the same object from the member list to the end of the other list, then redraws
        // both sections with their new counts and heights.
        othersDevs.add(devicesBean);
        thisDevs.remove(devicesBean);

        updataListData(thisDevs, othersDevs);
    }

    @Override
    public void onAddToLableItemClick(DevicesBean devicesBean) {
        addDevIds.add(devicesBean.getId());
        isAddAction = true;

        //把已删除的队列删除，然后对比删除队列中是否清空，如果不为空，则删除动作也为true
        for (int i = 0; i < delDevIds.size(); i++) {
            String id = delDevIds.get(i);
            if (id.equals(devicesBean.getId())) {
                delDevIds.remove(id);
            }
        }
        if (delDevIds.size() > 0) {
            isDelAction = true;
        } else {
            isDelAction = false;
        }

        othersDevs.remove(devicesBean);
        // New members are inserted at the top of the member list, so they appear first and come
        // first in any order that is saved later.
        thisDevs.add(0, devicesBean);

        updataListData(thisDevs, othersDevs);
    }


    @Override
    public void OnDelDevGroupSuc(DelGroupsBean bean) {
        if (loadingDialog != null) loadingDialog.dismiss();

        //删除分组后清除首页上次选中的分组缓存
        MMKVUtil.putString("home_last_lable_id", "");
        lablesBean = null;

        EventBus.getDefault().post(new UpdateLables());
        finish();
    }

    @Override
    public void OnDelDevGroupFailed(DelGroupsBean bean) {
        if (loadingDialog != null) loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public void OnModifyDevGroupNameSuc() {
        isRenameAction = false;
        setDelOrAddActions();
    }

    @Override
    public void OnModifyDevGroupNameFailed(DevGroupsBean bean) {
        if (loadingDialog != null) loadingDialog.dismiss();
        // Response code 5004 gets the unsupported-characters message. Every other failure gets the
        // generic network error.
        if (bean != null && bean.getCode() == 5004) {
            ToastUtils.MyToast(getString(R.string.tv_special_symbols_not_currently_supported));
        } else {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }

    @Override
    public void SetDevIntoGroupSuc() {
        isAddAction = false;
        onDelOrAddComplate();
    }

    @Override
    public void SetDevIntoGroupFailed() {
        if (loadingDialog != null) loadingDialog.dismiss();
        EventBus.getDefault().post(new UpdateLables());
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public void OnGetDevsForGroupsSuc(DeviceForGroupBean bean) {
        if (loadingDialog != null) loadingDialog.dismiss();
        if (bean.getCode() == 2000) {
            othersDevs.clear();
            thisDevs.clear();

            if (bean.getData() != null) thisDevs.addAll(bean.getData());

            List<DevicesBean> devices = MnDeviceManager.getInstance().getAllDeViceList();
            for (DevicesBean device : devices) {
                boolean isAdd = true;
                for (DevicesBean groupDevice : thisDevs) {
                    if (groupDevice.getSn().equals(device.getSn())) {
                        isAdd = false;
                    }
                }
                if (isAdd) {
                    othersDevs.add(device);
                }
            }

            updataListData(thisDevs, othersDevs);
        } else {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }

    @Override
    public void OnGetDevsForGroupsFailed() {
        if (loadingDialog != null) loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }


    /**
     * Collects the ids of the given devices in list order (the list is named sns but holds getId
     * values) and sends them as the group's new order. The helper is created on first use and
     * released in onDestroy().
     */
    private void setSortLableDevs(List<DevicesBean> devices) {

        ArrayList<String> sns = new ArrayList<>();
        if (devices != null) {
            for (DevicesBean bean : devices) {
                sns.add(bean.getId());
            }
        }
        if (orderUpdateHelper == null) {
            orderUpdateHelper = new DevOrderUpdateHelper(this);
        }
        if (lablesBean != null) {
            orderUpdateHelper.orderDev(sns, lablesBean.getGroupId());
        }
    }

    /**
     * Checks the name in this order: not empty, allowed characters, and not used by another group
     * (a group whose id matches this one is skipped). Only then does it work out whether a rename
     * is needed. The rename flag comes from comparing the text to the original, so editing the
     * name and typing it back counts as no change.
     */
    private void complete() {
        String oldName = null;
        if (lablesBean != null) {
            oldName = lablesBean.getGroupName();
        }
        String newName = mBinding.edLableName.getText().toString();

        if (TextUtils.isEmpty(newName)) {
            ToastUtils.MyToastCenter(getString(R.string.tv_lable_not_empty));
            return;
        }
        if (!PatternVerify.isLegalString(newName)) {
            ToastUtils.MyToastCenter(getString(R.string.tv_special_symbols_not_currently_supported));
            return;
        }

        for (DevGroupsBean.DataBean bean : allLablesBean) {
            if (bean.getGroupName().equals(newName) && !bean.getGroupId().equals(lablesBean.getGroupId())) {
                ToastUtils.MyToastCenter(getString(R.string.tv_already_exists_same_name));
                return;
            }

        }

        if (oldName != null && oldName.equals(newName)) {
            isRenameAction = false;
        } else {
            isRenameAction = true;
        }

        // Nothing was changed, so the screen closes without any request.
        if (!isSortAction && !isDelAction && !isAddAction && !isRenameAction) {
            finish();
            return;
        }

        if (loadingDialog != null) loadingDialog.show();

        // A rename must finish first. OnModifyDevGroupNameSuc() then continues with the delete and
        // add step.
        if (isRenameAction) {
            //分步操作,1、先修改名称
            LogUtil.i(TAG, "1. 修改名称");
            modifyViewModel.modifyDevGroupName(lablesBean.getGroupId(), newName);
        } else {
            setDelOrAddActions();
        }

    }

    /**
     * Sends the delete and add requests together when both are pending. Each completion clears its
     * own flag and calls onDelOrAddComplate(), so sorting starts only after the last one returns.
     * With neither pending, it goes straight to sorting.
     */
    private void setDelOrAddActions() {
        LogUtil.i(TAG, "2. setDelOrAddActions（） ： isDelAction ： " + isDelAction + " , isAddAction : " + isAddAction);
        if (isDelAction || isAddAction) {
            //2、删除设备
            if (isDelAction) {
                if (delDevForGroupViewModel != null) {
                    delDevForGroupViewModel.deleteDevForGroups(lablesBean.getGroupId(), delDevIds);
                }
            }
            //3、添加设备
            if (isAddAction) {
                if (devIntoGroupViewModel != null) {
                    devIntoGroupViewModel.setDevIntoGroup(lablesBean.getGroupId(), addDevIds);
                }
            }
        } else {
            setSortActions();
        }

    }

    /**
     * Runs after each delete or add completes. For example, if both were sent and the delete
     * returns first, isAddAction is still true, so nothing happens yet. When the add returns, all
     * flags are clear and sorting begins.
     */
    private void onDelOrAddComplate() {
        if (!isDelAction && !isAddAction && !isRenameAction) {
            setSortActions();
        }
    }

    /**
     * Final step. It sends the order only if a drag happened, in which case onDevOrderUpdateSuc()
     * closes the screen. Otherwise it dismisses the loading dialog, notifies listeners and closes
     * now.
     */
    private void setSortActions() {
        //4、设备排序
        if (isSortAction) {
            LogUtil.i(TAG, "3. setSortActions()  去排序");
            setSortLableDevs(thisDevs);
        } else {
            if (loadingDialog != null) loadingDialog.dismiss();
            LogUtil.i(TAG, "3. setSortActions()  没有排序， finished()");
            EventBus.getDefault().post(new UpdateLables());
            finish();
        }
    }


    /**
     * While the outer view scrolls, it compares the bottom of the top header with the top of the
     * lower header on screen. Once they touch or overlap, the top header switches to the
     * all-devices count. Otherwise it shows the member count, or the all-devices count when the
     * group has no members.
     */
    private void initLableChangedListener() {
        mBinding.scrollLayout.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            int[] thisLocation = new int[2];
            mBinding.tvDevsOfThisView.getLocationOnScreen(thisLocation);
            int thisPoint = thisLocation[1] + mBinding.tvDevsOfThisView.getHeight();
            int[] location = new int[2];
            mBinding.tvDevsOfOtherView.getLocationOnScreen(location);
            int point = location[1];
            LogUtil.i(TAG, "thisPoint : " + thisPoint + " , point : " + point);
            if (thisPoint >= point) {
                mBinding.tvDevsOfThisView.setText(getString(R.string.all_device) + "(" + othersDevs.size() + ")");
            } else {
                if (thisDevs.size() > 0) {
                    mBinding.tvDevsOfThisView.setText(getString(R.string.tv_devs_of_lable) + "(" + thisDevs.size() + ")");
                } else {
                    mBinding.tvDevsOfThisView.setText(getString(R.string.all_device) + "(" + othersDevs.size() + ")");
                }
            }
        });
    }

}

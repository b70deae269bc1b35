/*
 * Shows the user's device groups as a list that can be reordered by dragging, with a swipe menu
 * for deleting, and opens the create and detail screens. onCreate builds the adapter over the
 * static lableList, then initProvider asks GetDevGroupsViewModel for the groups, and MObserver
 * refills lableList, switches between list and empty layout and sizes the list container.
 * Releasing a drag (clearView) sends the new ID order to the sort view model, whose success posts
 * UpdateLables, which this activity also receives and answers by reloading. Deletion goes through
 * the delete view model callbacks and also ends in a reload. The slideMenuOpened flag, set by the
 * swipe-menu listener, blocks drags and item clicks while a menu is open.
 */
package com.dortavio.camera.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseViewHolder;
import com.kotlin.presenter.labels.DelDevGroupCallBack;
import com.kotlin.presenter.labels.DelDevGroupViewModel;
import com.kotlin.presenter.labels.GetDevGroupsViewModel;
import com.kotlin.presenter.labels.SortDevGroupCallBack;
import com.kotlin.presenter.labels.SortDevGroupViewModel;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SlideRecyclerView;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.home.LableHomeAdapter;
import com.dortavio.camera.bean.devgroup.DelGroupsBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;
import com.dortavio.camera.databinding.ActivityLablesHomeBinding;
import com.dortavio.camera.event.UpdateLables;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.VibratorUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des : 标签列表，支持拖拽排序和侧滑删除
 */
public class LabelHomeActivity extends AppCompatActivity implements LableHomeAdapter.StartDragListener, SortDevGroupCallBack, DelDevGroupCallBack, View.OnClickListener {
    private String TAG = getClass().getSimpleName();
    ActivityLablesHomeBinding mBinding;
    LableHomeAdapter mAdapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * The adapter is built over this same list instance, so swaps made in onMove reorder what it
     * shows; being static, the list is shared by all instances and outlives any one of them.
     */
    public static ArrayList<DevGroupsBean.DataBean> lableList = new ArrayList<>();
    /**
     * Captured once in onCreate and then changed in place by uploadRecyclerLay.
     */
    RelativeLayout.LayoutParams recyclerLayLayoutParams;
    /**
     * True while a swipe menu is open or moving; checked by startDragItem and onItemClickListener.
     */
    private boolean slideMenuOpened = false;
    LoadingDialog loadingDialog;
    SortDevGroupViewModel sortViewModel;
    DelDevGroupViewModel delViewModel;
    GetDevGroupsViewModel viewModel;
    BaseViewHolder homeHolder;
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null outside that span.
     */
    private static LabelHomeActivity s_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLablesHomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        StatusUtils.setFullScreenStatur(this);//设置为全屏
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusUtils.setPaddingSmart(this, mBinding.rlTitleLay);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        EventBus.getDefault().register(this);
        recyclerLayLayoutParams = (RelativeLayout.LayoutParams) mBinding.llRecyclerLay.getLayoutParams();
        loadingDialog = new LoadingDialog(this);
        s_activity = this;
        // initRecycler must run first because the observer registered in initProvider calls
        // mAdapter.setData.
        initRecycler();
        initProvider();
    }

    private void initProvider() {
        mBinding.tvMoveTip.setVisibility(View.GONE);
        // Both view models get this activity as their callback, which is how OnSort… and
        // OnDelDevGroup… results arrive.
        sortViewModel = new SortDevGroupViewModel(this);
        delViewModel = new DelDevGroupViewModel(this);
        viewModel = new ViewModelProvider(this).get(GetDevGroupsViewModel.class);
        viewModel.devGroupsLiveData.observe(this, lablesObserver);
        // The dialog stays up until MObserver.onChanged dismisses it on the first result.
        loadingDialog.show();
        viewModel.getDevsByGroups();
    }

    private MObserver lablesObserver=new MObserver();
    public class MObserver implements Observer<DevGroupsBean> {

        @Override
        public void onChanged(DevGroupsBean devGroupsBean) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // The list is cleared before the code check, so any response other than 2000 leaves it
            // empty and the empty-state branch below shows the add layout.
            lableList.clear();
            if (devGroupsBean.getCode() == 2000) {
                lableList.addAll(devGroupsBean.getData());
                mAdapter.setData(lableList);
            }
            if (lableList.size() == 0) {
                mBinding.tvMoveTip.setVisibility(View.GONE);
                mBinding.rlAddGroupLableLay.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            } else {
                mBinding.tvMoveTip.setVisibility(View.VISIBLE);
                mBinding.rlAddGroupLableLay.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                // Only reached with at least one label, so the container is never sized to zero
                // here.
                uploadRecyclerLay();
            }
        }
    }

    private void initRecycler(){
        mAdapter = new LableHomeAdapter(this, lableList);
        mAdapter.openLoadAnimation(false);
        mAdapter.setDraglistener(this);
        // A LinearLayoutManager means getMovementFlags takes the vertical-only branch.
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.setOnSlideListener(new SlideRecyclerView.OnSlideListener() {
            @Override
            public void OnMenuOpened() {// Recycler菜单打开回调
                LabelHomeActivity.this.slideMenuOpened = true;
                LogUtil.i(TAG, "开");
            }

            @Override
            public void OnMenuClosed() {// Recycler菜单关闭回调
                LabelHomeActivity.this.slideMenuOpened = false;
                LogUtil.i(TAG, "关");
            }

            @Override
            public void OnMenuMoving() { // Recycler菜单移动回调
                // A menu that is still sliding counts as open, so a half-done swipe also blocks
                // drags and clicks.
                LabelHomeActivity.this.slideMenuOpened = true;
            }
        });

        mBinding.llAddLableLay.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);

        // Since isLongPressDragEnabled returns false, drags start only through startDrag in
        // startDragItem or setVibrate.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mBinding.recycler);
    }

    public void uploadRecyclerLay() {
        // The container height is one 55.5dp row per label; for example, with a 111 px row and 4
        // labels it is 444 px.
        int recyclerViewLayHeight = DensityUtil.dip2px(this, 55.5f) * lableList.size();
        // llMainLay.getHeight() is 0 before layout, so a call made that early waits until
        // llMainLay has been laid out.
        if (!ViewCompat.isLaidOut(mBinding.llMainLay)) {
            mBinding.llMainLay.post(this::uploadRecyclerLay);
            return;
        }
        // If all rows fit in llMainLay they get exactly their height; otherwise, e.g. 10 rows
        // (1110 px) against a 900 px llMainLay, the height becomes 900 − 111 = 789 px, leaving one
        // row's height of llMainLay free.
        if (recyclerViewLayHeight <= mBinding.llMainLay.getHeight()) {
            recyclerLayLayoutParams.height = recyclerViewLayHeight;
            mBinding.llRecyclerLay.setLayoutParams(recyclerLayLayoutParams);
        } else {
            recyclerLayLayoutParams.height = mBinding.llMainLay.getHeight() - DensityUtil.dip2px(this, 55.5f);
            mBinding.llRecyclerLay.setLayoutParams(recyclerLayLayoutParams);
        }
    }


    /**
     * Only drag is supported: swipe directions are 0, so ItemTouchHelper never calls onSwiped, and
     * deleting goes through the SlideRecyclerView menu.
     */
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            //封装成makeMovementFlags返回
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // The item is moved by adjacent swaps so the others keep their order; e.g. from 1 to 3
            // swaps (1,2) then (2,3), putting the item at 3 and shifting the old items 2 and 3 up
            // by one, which matches the single notifyItemMoved below.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            //数据交换
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(lableList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(lableList, i, i - 1);
                }
            }
            LogUtil.i(TAG, "fromPosition : " + fromPosition + " , toPosition : " + toPosition);
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            // Returning true tells ItemTouchHelper the move was accepted, so it keeps tracking the
            // item from its new position.
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            //此方法是在手指点击选中某个item时触发
            //拿到当前拖拽的item的viewHolder
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {//不是静止状态
                BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
                // The dragged row is greyed and shows the drag icon while it is held.
                baseViewHolder.getViewById(R.id.rl_action_lay).setBackgroundColor(ContextCompat.getColor(LabelHomeActivity.this, R.color.style_final_gray_text_color));
                baseViewHolder.setImageResource(R.id.iv_add_lable, R.mipmap.home_label_btn_drag);
            }
            //调用父类方法
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            //此方法是在手指松开的时候触发
            super.clearView(recyclerView, viewHolder);
            // Runs 100 ms after every release, even one without a move, and saves lableList's
            // current order by sending its group IDs in list order to the sort view model.
            new Handler().postDelayed(() -> {
                LogUtil.i(TAG, "== clearView updateLables ==");
                ArrayList<String> groupsIDList = new ArrayList<>();
                for (DevGroupsBean.DataBean group : lableList) {
                    groupsIDList.add(group.getGroupId());
                }
                //调用接口保存排序
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // Scrolling was disabled in startDragItem and is turned back on here.
                mBinding.recycler.setScrollEnable(true);//取消禁止滑动
                //调用排序接口
                sortViewModel.sortDevGroups(groupsIDList);
                mAdapter.setData(lableList);
            }, 100);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            //返回false，不支持长按拖拽，拖拽由startDragItem触发
            return false;
        }


    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.ll_add_lable_lay) {
            Intent it = new Intent(this, LabelCreateActivity.class);
            // The whole current list is passed along with the request to create a label.
            it.putExtra("AllLablesBean", lableList);
            startActivity(it);
        }
    }

    @Override
    public void startDragItem(RecyclerView.ViewHolder viewHolder) {
        // A drag is ignored while a swipe menu is open, so dragging and the delete menu never act
        // on the list at the same time.
        if (slideMenuOpened) {
            return;
        }
        // Stays disabled until clearView re-enables it after the finger is lifted.
        mBinding.recycler.setScrollEnable(false);//禁止滑动
        //通过ItemTouchHelper启动拖拽
        itemTouchHelper.startDrag(viewHolder);
        VibratorUtil.Vibrate(this, 200);
    }


    @Override
    public void onItemClickListener(DevGroupsBean.DataBean item) {
        // Clicks are ignored while a swipe menu is open, so tapping to close a menu does not open
        // the detail screen.
        if (slideMenuOpened) {
            return;
        }
        Intent it = new Intent(this, LabelDetailsActivity.class);
        it.putExtra("LablesBean", item);
        it.putExtra("AllLablesBean", lableList);
        startActivity(it);
    }

    @Override
    public void onItemDeleteListener(DevGroupsBean.DataBean item) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        if (delViewModel != null) {
            // The outcome arrives through OnDelDevGroupSuc or OnDelDevGroupFailed, which dismiss
            // the dialog shown above.
            delViewModel.deleteDevGroups(item.getGroupId());
        }
    }

    @Override
    public void OnDelDevGroupSuc(DelGroupsBean devsBen) {
        // This activity is subscribed to UpdateLables, so createLableComplete also calls
        // getDevsByGroups; together with the direct call below, the groups are requested twice
        // after a delete.
        EventBus.getDefault().post(new UpdateLables());
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if(viewModel!=null) {
            viewModel.getDevsByGroups();
        }
    }

    @Override
    public void OnDelDevGroupFailed(DelGroupsBean devGroupsBen) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The list is not reloaded, so it still shows the group that failed to delete.
        ToastUtils.MyToast(getString(R.string.net_err_and_try));
    }

    @Override
    protected void onDestroy() {
        // Unregisters the observer, the delete callback and the EventBus subscription so none of
        // them reach this instance after it is destroyed.
        super.onDestroy();
        s_activity=null;
        if(viewModel!=null){
            viewModel.devGroupsLiveData.removeObserver(lablesObserver);
        }
        if(delViewModel!=null) {
            delViewModel.setCallBack(null);
        }
        EventBus.getDefault().unregister(this);
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    /**
     * Runs on the main thread for every UpdateLables, including the ones this activity posts after
     * a sort or delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createLableComplete(UpdateLables event) {
        if (viewModel != null) {
            viewModel.getDevsByGroups();
        }
    }

    @Override
    public void OnSortDevGroupSuc() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        //成功修改后，通知更新数据
        EventBus.getDefault().post(new UpdateLables());
    }

    @Override
    public void OnSortDevGroupFailed() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // lableList is not reverted, so the list keeps the dragged order that failed to save.
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    /**
     * Reloads without showing the loading dialog, unlike initProvider.
     */
    public void onRefresh(){
        if (viewModel != null) {
            viewModel.getDevsByGroups();
        }
    }

    /**
     * 收到消息1000时，手动触发拖拽
     */
    private MainHandler mainHandler=new MainHandler(this);
    /**
     * Holds the activity only weakly, so queued messages do not keep a finished activity in
     * memory; message codes other than 1000 are ignored.
     */
    public class MainHandler extends Handler {
        WeakReference<LabelHomeActivity> weakReference;

        public MainHandler(LabelHomeActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    if (weakReference != null && weakReference.get() != null) {
                        weakReference.get().setVibrate();
                    }
                    break;
            }
        }
    }

    /**
     * Unlike startDragItem, this does not check slideMenuOpened and does not disable scrolling
     * before starting the drag.
     */
    public void setVibrate(){
        itemTouchHelper.startDrag(homeHolder);
        VibratorUtil.Vibrate(this, 200);
    }


    /**
     * Returns the live instance, or null before onCreate or after onDestroy.
     */
    public static LabelHomeActivity getInstance() {
        return s_activity;
    }
}

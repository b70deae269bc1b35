/*
 * Lets the user reorder a device list by dragging rows, then saves the new order to the server.
 * onCreate takes the list from CloudDateHolder under the key "cloudDevList" and an optional group
 * from the intent. initRecycler then wires the adapter and an ItemTouchHelper whose callback
 * reorders cloudDevList in place as rows move. Drags start only through startDragItem, which the
 * adapter calls. Tapping complete sends the ordered ids through DevOrderUpdateHelper; on success
 * the drop position goes into Constants, HomeActivity refreshes and the screen closes, while on
 * failure a toast shows and the screen stays open.
 */
package com.dortavio.camera.activity.homepage;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.CloudDateHolder;
import com.dortavio.camera.adapter.SortDevAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;
import com.dortavio.camera.presenter.DevOrderUpdateHelper;
import com.dortavio.camera.presenter.viewinface.DevOrderUpdateView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.VibratorUtil;

import java.util.ArrayList;
import java.util.Collections;

public class SortDevActivity extends AppCompatActivity  implements SortDevAdapter.StartDragListener, DevOrderUpdateView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.live_title_rl)
    RelativeLayout liveTitleRl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private String TAG = SortDevActivity.class.getSimpleName();
    SortDevAdapter mAdapter;
    /**
     * Replaced in onCreate by the list from CloudDateHolder; onMove reorders this list in place,
     * and sortResult reads its order as the one to save.
     */
    ArrayList<DevicesBean> cloudDevList = new ArrayList<>();
    /**
     * Filled by sortResult with the entries in the order being saved.
     */
    ArrayList<DevicesBean> lastDevList = new ArrayList<>();

    /**
     * Pixel margin put back on each side of a row when a drag ends; onCreate overwrites the
     * starting 10 with 5 dp converted to pixels.
     */
    private int mMargin = 10;
    private ItemTouchHelper itemTouchHelper;
    private LoadingDialog loadingDialog;
    /**
     * Target position of the latest onMove step, so after a drag it holds where the dragged row
     * landed; it stays 0 if nothing moved and is published as Constants.sortToPosition on a
     * successful save.
     */
    private int mToPosition = 0;
    /**
     * Group the list belongs to, read from the intent extra "cameraLable"; it may be null.
     */
    private DevGroupsBean.DataBean mCameraLable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_dev);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this,true);
        StatusBarUtil.setPaddingSmart(this, liveTitleRl);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        // The dialog shown while the order request is pending times out after 15 * 1000 ms, that
        // is 15 seconds.
        loadingDialog = new LoadingDialog(this).setTimeOut(15 * 1000);
        // The cast assumes the holder stored an ArrayList<DevicesBean> under this key, and it must
        // run before initRecycler, which passes the list to the adapter.
        cloudDevList = (ArrayList<DevicesBean>) CloudDateHolder.getInstance().getData("cloudDevList");
        mCameraLable = (DevGroupsBean.DataBean) getIntent().getSerializableExtra("cameraLable");
        initRecycler();

        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);

        mMargin = DensityUtil.dip2px(this, 5.0F);
    }

    /**
     * Created in initRecycler and released in onDestroy; sortResult needs it to be non-null.
     */
    private DevOrderUpdateHelper orderUpdateHelper;
    private void initRecycler() {
        orderUpdateHelper = new DevOrderUpdateHelper(this);
        // set recycler
        mAdapter = new SortDevAdapter(this, cloudDevList);
        mAdapter.setDraglistener(this);
        mAdapter.openLoadAnimation(false);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);

        // Long-press drag is disabled in callback, so a row moves only after startDragItem calls
        // startDrag on this helper.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recycler);
    }

    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {


        /**
         * 返回item允许的移动方向：上下左右均可拖动，不允许侧滑
         *
         * @param recyclerView
         * @param viewHolder
         * @return
         */
        @Override

        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            LogUtil.i("ItemTouchHelper", "getMovementFlags");
            // Drag is allowed in all four directions, and swipe flags of 0 turn swiping off.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }


        /**
         * 当你拖动item时会回调此方法，传入被拖动的item的ViewHolder和目标位置的ViewHolder，
         * 在列表中交换两者之间所有item的位置
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            LogUtil.i("ItemTouchHelper", "onMove");
            int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
            if (fromPosition < toPosition) {//分别把中间所有的item的位置重新交换
                // Adjacent swaps shift the rows in between by one: moving from 1 to 3 in [A,B,C,D]
                // swaps (1,2) then (2,3), giving [A,C,D,B].
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(cloudDevList, i, i + 1);
                }
            } else {
                // Moving up from 3 to 1 in [A,B,C,D] swaps (3,2) then (2,1), giving [A,D,B,C].
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(cloudDevList, i, i - 1);
                }
            }
            LogUtil.i(TAG, "fromPosition : " + fromPosition + " , toPosition : " + toPosition);
            mToPosition = toPosition;
            // The list is already reordered at this point, so this call only moves the row on
            // screen to match it.
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;//返回true表示处理了并可以换位置
        }

        /**
         * 当你侧滑item时会回调此方法，回传参数为侧滑的viewHolder
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            LogUtil.i("ItemTouchHelper", "onSwiped");
        }

        /**
         * 当选中一个item时（拖曳开始的时候），会回调此方法，回传参数为交互的viewHolder以及当前手指交互的操作状态，当前手指对item的操作状态主要有
         * 三种分别是
         * @see ItemTouchHelper#ACTION_STATE_IDLE    手指未接触
         * @see ItemTouchHelper#ACTION_STATE_SWIPE   侧滑状态
         * @see ItemTouchHelper#ACTION_STATE_DRAG    拖动状态
         * 非空闲状态时去掉item的外边距
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            LogUtil.i("ItemTouchHelper", "onSelectedChanged actionState = " + actionState);
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                //actionState[ACTION_STATE_IDLE]// 手指松开时为0
                ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
                // While a row is picked up its margins are set to zero; clearView puts mMargin
                // back when the drag ends.
                ViewGroup.MarginLayoutParams marginLayoutParams;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    // Wraps plain LayoutParams so that setMargins can be applied to them.
                    marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                }
                marginLayoutParams.setMargins(0, 0, 0, 0);
                viewHolder.itemView.setLayoutParams(marginLayoutParams);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        /**
         * 关闭长按拖拽，拖拽由startDragItem触发
         *
         * @return
         */
        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }


        /**
         * 当拖动结束时回调，恢复item的外边距并刷新列表
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            LogUtil.i("ItemTouchHelper", "clearView");
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            }
            // Puts mMargin back on all four sides once the row is dropped.
            marginLayoutParams.setMargins(mMargin, mMargin, mMargin, mMargin);
            viewHolder.itemView.setLayoutParams(layoutParams);
            // The Handler uses the looper of the thread running clearView, and 100 ms after the
            // drop it gives the adapter the whole reordered list to rebind.
            Handler handler = new Handler();
            handler.postDelayed(() -> mAdapter.setData(cloudDevList),100);
        }

    };

    @Override
    public void startDragItem(RecyclerView.ViewHolder viewHolder) {
        // Begins the drag that long-press cannot begin, for the row whose handle the adapter
        // reported.
        itemTouchHelper.startDrag(viewHolder);
        VibratorUtil.Vibrate(this, 200); //震动200ms
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shuts down the order helper and drops the reference, then takes this activity off the
        // application stack it joined in onCreate.
        if (orderUpdateHelper != null){
            orderUpdateHelper.onDestory();
            orderUpdateHelper = null;
        }
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    /**
     * Ids in display order; sortResult clears and refills it on every save.
     */
    private ArrayList<String> ids = new ArrayList<>();
    /**
     * Builds the id list from the current order and sends it; the outcome arrives in
     * onDevOrderUpdateSuc or onDevOrderUpdateErr.
     */
    private void sortResult(ArrayList<DevicesBean> cloudDevList) {
        LogUtil.i(TAG,"==================================================");
        LogUtil.i(TAG,"" +
                " ============== ==start  ===  start == ================= ");
        ids.clear();
        for (int i = 0; i < cloudDevList.size(); i++) {
            lastDevList.add(cloudDevList.get(i));
            LogUtil.i(TAG, (i+1) + " : " + cloudDevList.get(i).getDev_name() + " : " + cloudDevList.get(i).getSn());
            ids.add(cloudDevList.get(i).getId());
        }
        if (loadingDialog != null){
            loadingDialog.show();
        }
        // With no group, or a group id of "ALL", null is sent as the group; any other group sends
        // its own id.
        if (mCameraLable != null && !"ALL".equals(mCameraLable.getGroupId())) {
            orderUpdateHelper.orderDev(ids, mCameraLable.getGroupId());
        } else {
            orderUpdateHelper.orderDev(ids, null);
        }
        LogUtil.i(TAG," =========== end end end ========= ");
    }

    @Override
    public void onDevOrderUpdateSuc(BaseBean baseBean) {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        // Records success and the drop position in static Constants fields before HomeActivity, if
        // it exists, is asked to refresh with 0.
        Constants.IS_SORT_SUC = true;
        Constants.sortToPosition = mToPosition;
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().refresh(0);
        }
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDevOrderUpdateErr(String msg) {
        // The screen stays open with the order unchanged, so complete can be tapped again.
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_complete})
    public void onViewClicked(View view) {
        // The back arrow closes without saving but refreshes HomeActivity; the system back key in
        // onKeyDown closes without that refresh.
        if (view.getId() == R.id.iv_back) {
            if (HomeActivity.getInstance() != null) {
                HomeActivity.getInstance().refresh(0);
            }
            finish();
            overridePendingTransition(0, 0);
        }else if (view.getId() == R.id.tv_complete){
            sortResult(cloudDevList);
        }
    }

    @Override
    public void OnItemClick(DevicesBean devicesBean) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closes without saving or animating and consumes the key; every other key keeps its
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, 0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

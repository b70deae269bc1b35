/*
 * Shows a full-width popup listing live tabs that the user reorders by dragging. setData copies a
 * tab list into the popup's own list, which also backs the adapter. Each drag step from
 * ItemTouchHelper arrives in onMove, which swaps two entries and sets isMoving. When the popup is
 * dismissed after at least one move, entries of type 8 are removed and the reordered list goes to
 * the registered OnDevFilterMoveListener.
 */
package com.dortavio.camera.activity.homepage.livetab;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveTabPopWindow extends PopupWindow implements PopupWindow.OnDismissListener, IMoveAndSwipeCallbacks {

    private String TAG = LiveTabPopWindow.class.getSimpleName();
    Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;

    private ImageView ivClose;
    private RecyclerView mRecycler;
    private LiveTabSortAdapter myAdapter;
    private List<LiveTabData> mFilterList = new ArrayList<>();
    private OnDevFilterMoveListener devFilterClickListener = null;
    boolean isMoving;

    public LiveTabPopWindow(Context context) {
        super(context);
        mContext = context;

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.dlg_tablive_filter_pop, null);
        mRecycler = mContentView.findViewById(R.id.m_recycler);
        ivClose = mContentView.findViewById(R.id.iv_Close);
        initRecycler();
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.anim_pop_bottombar_noalpha);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Returning true consumes ACTION_OUTSIDE events in the interceptor; every other event goes
        // on to the popup's normal touch handling.
        setTouchInterceptor((v, event) -> {
            LogUtil.i("AlarmsDevFilterPopWindow", "setTouchInterceptor : " + (event.getAction() == MotionEvent.ACTION_OUTSIDE));
            return event.getAction() == MotionEvent.ACTION_OUTSIDE;
        });
        setOnDismissListener(this);
        ivClose.setOnClickListener(view -> dismiss());
    }

    /**
     * Expects a non-empty list, because the last entry is dropped after copying: a default list of
     * [2, 3, 6, 7, 8] is shown as [2, 3, 6, 7], and an empty list makes remove(-1) throw.
     */
    public void setData(List<LiveTabData> mFilterList) {
        LogUtil.i("LiveTabPopWindow", "-- setData  LiveTabPopWindow --");
        this.mFilterList.clear();
        this.mFilterList.addAll(mFilterList);
        this.mFilterList.remove(this.mFilterList.size() - 1);
        myAdapter.setList(this.mFilterList);
    }

    /**
     * Must run before setData, since it creates myAdapter. The adapter is built over mFilterList
     * itself, which is the list that onMove swaps.
     */
    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        ItemTouchHelperCallbacks simpleCallback = new ItemTouchHelperCallbacks();
        //初始化ItemTouchHelper
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        //绑定回调接口
        simpleCallback.setiMoveAndSwipeCallbacks(this);
        //添加ItemTouchHelper到Recycler
        itemTouchHelper.attachToRecyclerView(mRecycler);

        myAdapter = new LiveTabSortAdapter(mFilterList);

        mRecycler.setAdapter(myAdapter);
    }

    @Override
    public void onDismiss() {
        // Reports only when a listener is set and a drag happened while the popup was shown.
        // Because isMoving is reset below, the next showing needs a new drag before it reports
        // again.
        if (devFilterClickListener != null && isMoving) {
            if (mFilterList.size() > 0) {
                for (int i = 0; i < mFilterList.size(); i++) {
                    if (mFilterList.get(i).getType() == 8) {
                        mFilterList.remove(i);
                    }
                }
            }
            // The listener receives the popup's own list, which the next setData clears and
            // refills.
            devFilterClickListener.onDevFilterMoveSuccess(mFilterList);
        }
        isMoving = false;
    }

    @Override
    public void onSwiped(int position) {
    }

    @Override
    public void onMove(int srcPosition, int targetPosition) {
        // Each call swaps one pair, so onMove(0, 1) turns [2, 3, 6, 7] into [3, 2, 6, 7]. The flag
        // marks the order as changed for onDismiss.
        isMoving = true;
        //更换数据源中的数据Item的位置
        Collections.swap(mFilterList, srcPosition, targetPosition);
        //更新UI中的Item的位置，主要是给用户看到交互效果
        myAdapter.notifyItemMoved(srcPosition, targetPosition);
        LogUtil.i(TAG, "mFilterList===>" + new Gson().toJson(mFilterList));
    }

    public void setOnDevFilterMoveListener(OnDevFilterMoveListener devFilterClickListener) {
        this.devFilterClickListener = devFilterClickListener;
    }


    public interface OnDevFilterMoveListener {

        void onDevFilterDismiss();

        void onDevFilterMoveSuccess(List<LiveTabData> mFilterList);
    }
}

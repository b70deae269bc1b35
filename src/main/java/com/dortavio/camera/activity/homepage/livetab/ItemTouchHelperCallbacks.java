/*
 * Lets a list be reordered by dragging rows up or down, with swiping turned off, and forwards each
 * move to the listener set through setiMoveAndSwipeCallbacks. With no listener set, drags are
 * still accepted but nothing is reported.
 */
package com.dortavio.camera.activity.homepage.livetab;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * tab 排序列表的拖动：上下拖动换位置，不允许侧滑；换位交给 IMoveAndSwipeCallbacks
 */
public class ItemTouchHelperCallbacks extends ItemTouchHelper.Callback {
    private IMoveAndSwipeCallbacks iMoveAndSwipeCallbacks;

    public void setiMoveAndSwipeCallbacks(IMoveAndSwipeCallbacks iMoveAndSwipeCallbacks) {
        this.iMoveAndSwipeCallbacks = iMoveAndSwipeCallbacks;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The swipe flags are 0, so ItemTouchHelper does not start swipes and onSwiped is not
        // reached through normal gestures.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (iMoveAndSwipeCallbacks != null) {
            iMoveAndSwipeCallbacks.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        // Returning true tells ItemTouchHelper that the move happened; the data itself is changed
        // only by the listener.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (iMoveAndSwipeCallbacks != null) {
            iMoveAndSwipeCallbacks.onSwiped(viewHolder.getAdapterPosition());
        }
    }
}

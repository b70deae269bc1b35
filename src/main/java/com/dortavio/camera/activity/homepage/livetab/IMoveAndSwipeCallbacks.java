package com.dortavio.camera.activity.homepage.livetab;

/**
 * Callbacks fired from the item drag helper. Positions are adapter positions in the list as it is
 * currently shown.
 */
public interface IMoveAndSwipeCallbacks {
    /**
     * 当某个Item被滑动删除的时候
     * @param position item的位置
     */
    void onSwiped(int position);

    /**
     * 当两个Item位置互换的时候被回调
     * @param srcPosition 拖拽的item的起始位置
     * @param targetPosition 目标位置
     */
    void onMove(int srcPosition, int targetPosition);

}

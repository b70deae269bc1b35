/*
 * Keeps one app-wide set of auto-play players and shows them in one FrameLayout per device group.
 * startPlayPlayer registers a group's layout and swaps in a new player list: players not reused by
 * onlyId are stopped, and new ones are started if this is the root view. As the state listener,
 * onPlayerStateChanged stores each device's state by SN. On PLAYING it adds the player view to its
 * group's layout, and on any state other than PREPARING it removes it. The release methods post to
 * the main handler to stop players and clear the group views.
 */
package com.prilalix.player.autoplayer;

import android.view.View;
import android.widget.FrameLayout;

import com.prilalix.player.autoplayer.face.MNAutoPlayerStateListener;
import com.prilalix.player.list.MNListPlayerState;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MNLablePlayerManager implements MNAutoPlayerStateListener {


    private String TAG = getClass().getSimpleName();

    /**
     * Guards reads of mTaskContextMap in getTaskContext; tryLock with a timeout makes a caller
     * give up and get 0 instead of blocking.
     */
    private Lock mTaskLock = new ReentrantLock();
    //线程池
    private ExecutorService threadPool = Executors.newCachedThreadPool();
    /**
     * Defaults to true; when false, startPlayPlayer still stops stale players and swaps the list
     * but starts none.
     */
    private boolean isRootView = true;

    /**
     * 是否为根视图
     *
     * @param isRootView
     */
    public void setCameraIsRootView(boolean isRootView) {
        this.isRootView = isRootView;
    }

    /**
     * 存储所有标签下的回放播放器的集合
     */
    private volatile List<MNAutoPlayer> mAutoPlayerList = new ArrayList<>();

    /**
     * 分组ID与回放ViewGroup映射
     */
    private volatile ConcurrentHashMap<String, FrameLayout> mLableWithFrgMap = new ConcurrentHashMap<>();

    /**
     * Task context per device SN, read by getTaskContext.
     */
    private volatile ConcurrentHashMap<String, Long> mTaskContextMap = new ConcurrentHashMap<>();

    //列表所有设备播放器状态
    private volatile ConcurrentHashMap<String, MNListPlayerState> mTaskStateMap = new ConcurrentHashMap<>();

    /**
     * Holder class: the JVM initializes it on the first getInstance call, so the single instance
     * is created lazily and only once.
     */
    private static class Factory {
        public static MNLablePlayerManager INSTANCE = new MNLablePlayerManager();
    }

    public static MNLablePlayerManager getInstance() {
        return MNLablePlayerManager.Factory.INSTANCE;

    }

    /**
     * Private so that only Factory can create the instance.
     */
    private MNLablePlayerManager() {

    }

    /**
     * 开启视频播放
     * @param groupsBean
     * @param groupFranmeLayout
     * @param newPlayerList 采集了所有设备的播放器
     */
    public synchronized void startPlayPlayer(DevGroupsBean.DataBean groupsBean,FrameLayout groupFranmeLayout, List<MNAutoPlayer> newPlayerList) {
        try {
            // Only the first layout registered for a group ID is kept; a later call with another
            // FrameLayout for the same ID is ignored until releaseAllPlayer drops the entry.
            if (!mLableWithFrgMap.containsKey(groupsBean.getGroupId())) { //不包含本标签分组
                mLableWithFrgMap.put(groupsBean.getGroupId(), groupFranmeLayout);
            }
            //先关闭旧播放器链接
            for (MNAutoPlayer oldAutoPlayer : mAutoPlayerList) {
                // Stays true unless some new player has the same non-null onlyId. Example: old
                // list A,B and new list B,C stops A and leaves B running.
                boolean isDifferent = true;
                //判断是否有存在的播放器
                for (MNAutoPlayer newPlayer : newPlayerList) {
                    if (newPlayer.getOnlyId() != null && newPlayer.getOnlyId().equals(oldAutoPlayer.getOnlyId())) {
                        //设备SN相同，不用执行关闭动作
                        isDifferent = false;
                        LogUtil.i(TAG, "startPlayPlayer() , isDifferent : false | " + newPlayer.getOnlyId());
                    }
                }
                if (isDifferent) {
                    LogUtil.i(TAG, "startPlayPlayer(" + groupsBean.getGroupName() + ") , oldPlayer stopPlayer()");
                    oldAutoPlayer.stopPlayer();
                }
            }
            LogUtil.i(TAG, "isRootView : " + isRootView);
            // Starting is skipped entirely when the camera is not the root view.
            if (isRootView) {
                for (MNAutoPlayer newAutoPlayer : newPlayerList) {
                    // Reused players that are already PLAYING or PREPARING are not restarted, so B
                    // from the example keeps its stream.
                    if (newAutoPlayer.getPlayerState() != MNListPlayerState.PLAYING && newAutoPlayer.getPlayerState() != MNListPlayerState.PREPARING) {
                        LogUtil.i(TAG, "startPlayPlayer(" + groupsBean.getGroupName() + ") ,  startPlayer()");
                        newAutoPlayer.startPlayer();
                    }
                }
            }
            // Replaced only after both loops, so the stop loop compares against the previous list;
            // the same list object is cleared and refilled.
            mAutoPlayerList.clear();
            mAutoPlayerList.addAll(newPlayerList);
        } catch (Exception e) {
            // Any exception is only printed; if it happens before the swap, the old list stays in
            // place.
            e.printStackTrace();
        }
    }

    /**
     * 获取设备播放任务对应的Context
     *
     * @param deviceSn
     * @return 返回视频任务的 Context对象
     */
    public synchronized long getTaskContext(String deviceSn) {
        try {

            // Waits up to 200 ms; on timeout it returns 0, the same value as an unknown SN.
            if (!mTaskLock.tryLock(200, TimeUnit.MILLISECONDS)) {
                return 0;
            }

            try {
                // The finally block unlocks after the return value has been read.
                if (mTaskContextMap.containsKey(deviceSn)) {
                    return mTaskContextMap.get(deviceSn);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mTaskLock.unlock();
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取当前播放任务状态
     *
     * @param deviceSn
     * @return
     */
    public MNListPlayerState getPlayerState(String deviceSn) {
        // A device that has never reported a state reads as STOP.
        if (mTaskStateMap.containsKey(deviceSn)) {
            return mTaskStateMap.get(deviceSn);
        } else {
            return MNListPlayerState.STOP;
        }
    }


    /**
     * 通过分组ID 和 sn ，查找对应回放ViewGroup中的播放器
     * @param labelId
     * @param sn
     * @return
     */
    public MNAutoPlayer getPlayerByLableSn(String labelId, String sn) {
        try {
            // Searches the layout's child views rather than mAutoPlayerList, so only players
            // currently attached are found. These are added on PLAYING. The result is null if the
            // group is unknown or nothing matches.
            FrameLayout lableViewGroup = mLableWithFrgMap.get(labelId);
            if (lableViewGroup != null) {
                for (int i = 0; i < lableViewGroup.getChildCount(); i++) {
                    try {
                        View childView = lableViewGroup.getChildAt(i);
                        if (childView instanceof MNAutoPlayer) {
                            MNAutoPlayer mnAutoPlayer = (MNAutoPlayer) childView;
                            if (mnAutoPlayer.getOnlyId() != null && mnAutoPlayer.getOnlyId().equals(sn)) {
                                return mnAutoPlayer;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将当前所有播放器资源释放
     */
    public void releaseAllPlayer() {

        // Runs later on the main thread, where view changes must happen, not before this method
        // returns.
        BaseApplication.mainHandler.post(() -> {
            try {
                for (MNAutoPlayer oldAutoPlayer : mAutoPlayerList) {
                    oldAutoPlayer.stopPlayer();
                }
                mAutoPlayerList.clear();

                // ConcurrentHashMap's key iterator tolerates the removals made inside this loop.
                for (String lableKey : mLableWithFrgMap.keySet()) {
                    try {
                            FrameLayout lableViewGroup = mLableWithFrgMap.get(lableKey);
                            if (lableViewGroup != null) {
                                for (int i = 0; i < lableViewGroup.getChildCount(); i++) {
                                    View itemView = lableViewGroup.getChildAt(i);
                                    if (itemView instanceof MNAutoPlayer) {
                                        ((MNAutoPlayer) itemView).stopPlayer();
                                    }
                                }
                                // The group's views are cleared and its mapping is removed, so the
                                // next startPlayPlayer registers the group's layout again.
                                lableViewGroup.removeAllViews();
                            }
                        mLableWithFrgMap.remove(lableKey);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * 停止播放出除指定设备之外的其他设备
     * @param excludeDevicesBean 该设备不停止
     */
    public void releaseAllPlayerExcludeSn(DevicesBean excludeDevicesBean) {
        BaseApplication.mainHandler.post(() -> {
            try {
                // Drains the list from the front. The excluded device's player, and any player
                // whose onlyId is null, are taken off the list without being stopped.
                while (mAutoPlayerList.size() > 0) {
                    MNAutoPlayer oldAutoPlayer = mAutoPlayerList.get(0);
                    if (oldAutoPlayer.getOnlyId() != null && !oldAutoPlayer.getOnlyId().equals(excludeDevicesBean.getSn())) {
                        //释放播放器
                        oldAutoPlayer.stopPlayer();
                    }
                    mAutoPlayerList.remove(0);
                }
                //清空所有分组ViewGroup中的视图
                for (String lableKey : mLableWithFrgMap.keySet()) {
                    // Unlike releaseAllPlayer, the group mappings are kept and only their views
                    // are removed, so the excluded player is detached but keeps running.
                    FrameLayout lableViewGroup = mLableWithFrgMap.get(lableKey);
                    if (lableViewGroup != null) {
                        lableViewGroup.removeAllViews();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 播放器状态变化
     * @param groupsBean
     * @param devices
     * @param iPlayer
     * @param newState
     * @param executeTimeInMs
     */

    @Override
    public void onPlayerStateChanged(DevGroupsBean.DataBean groupsBean, DevicesBean devices, final MNAutoPlayer iPlayer, MNListPlayerState newState, long executeTimeInMs) {
        try {
            // 将设备播放状态存储起来
            mTaskStateMap.put(devices.getSn(), newState);
            // PLAYING attaches the view, PREPARING leaves it as it is, and every other state
            // detaches it.
            if (newState == MNListPlayerState.PLAYING) {//播放中
                // For a group that startPlayPlayer has not registered, nothing is attached; the
                // event is only logged.
                if (!mLableWithFrgMap.containsKey(groupsBean.getGroupId())) {//不包含本标签分组
                    LogUtil.i(TAG, "onPlayerStateChanged()  \u4e0d\u5305\u542b\u6b64FrameLayout");
                } else {
                    FrameLayout lableViewGroup = mLableWithFrgMap.get(groupsBean.getGroupId());
                    // True means no child view with this player's onlyId exists yet, so each
                    // onlyId gets at most one view in the group.
                    boolean hasChildOfPlayer = true;
                    int childCount = lableViewGroup.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childView = lableViewGroup.getChildAt(i);
                        if (childView instanceof MNAutoPlayer) {
                            MNAutoPlayer autoPlayer = (MNAutoPlayer) childView;
                            if (autoPlayer.getOnlyId().equals(iPlayer.getOnlyId())) {
                                hasChildOfPlayer = false;
                            }
                        }
                    }
                    if (hasChildOfPlayer) {
                        LogUtil.i(TAG, "onPlayerStateChanged()  FrameLayout.addView(autoPlayer)");
                        lableViewGroup.addView(iPlayer);
                    }
                }
            } else {
                // A player going back to PREPARING stays attached; other non-playing states remove
                // it.
                if (newState != MNListPlayerState.PREPARING) { //非 准备中状态
                    if (mLableWithFrgMap.containsKey(groupsBean.getGroupId())) { //包含本标签分组
                        FrameLayout lableViewGroup = mLableWithFrgMap.get(groupsBean.getGroupId());
                        // Matches this exact instance, not its onlyId, so another view with the
                        // same ID is left in place.
                        int indexChild = lableViewGroup.indexOfChild(iPlayer);
                        if (indexChild >= 0) {
                            lableViewGroup.removeView(iPlayer);
                            LogUtil.i(TAG, "onPlayerStateChanged()  FrameLayout.removeView(autoPlayer)");
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors such as a null device or group are printed and the event is dropped.
            e.printStackTrace();
        }
    }

}

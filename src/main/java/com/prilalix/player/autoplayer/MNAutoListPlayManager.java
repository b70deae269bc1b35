/*
 * Keeps process-wide registries keyed by group ID and device serial: auto-play views, their last
 * reported screen y, and one scroll listener per group, plus one shared list scroll offset. Views
 * report positions through setPosyBySn, which stores the value and at once notifies the listener
 * of that group.
 */
package com.prilalix.player.autoplayer;

import java.util.concurrent.ConcurrentHashMap;

public class MNAutoListPlayManager {

    private static ConcurrentHashMap<String, OnScrollChangedListener> sScrllChangedHashMap = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<String, MNAutoPlayView> sAutoPlayViewHashMap = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<String, Integer> mPosYHashMap = new ConcurrentHashMap<>();
    private static int mWidth = 0;
    private static int mHeight = 0;
    private static int mPosY = 0;

    /**
     * Entries use the composite key groupId + "_" + sn, so group "g1" with sn "A" maps to "g1_A";
     * a second view for the same pair replaces the first.
     */
    public static void addPlayView(String groudId, String sn, MNAutoPlayView view) {
        sAutoPlayViewHashMap.put(groudId + "_" + sn, view);
    }

    public static MNAutoPlayView getPlayViewBySn(String groudId, String sn) {
        return sAutoPlayViewHashMap.get(groudId + "_" + sn);
    }

    public static void setPosyBySn(String groudId, String sn, int posy) {
        mPosYHashMap.put(groudId + "_" + sn, posy);
        // The null check is needed because ConcurrentHashMap rejects null keys in get.
        if (groudId != null && sScrllChangedHashMap.get(groudId) != null) {
            sScrllChangedHashMap.get(groudId).OnScrollChanged(groudId, sn, posy);
        }
    }

    public static int getPosyBySn(String groudId, String sn) {
        return mPosYHashMap.get(groudId + "_" + sn);
    }

    public static void setRecyclerPos(int posy) {
        mPosY = posy;
    }

    public static int getRecyclerPosY() {
        return mPosY;
    }

    /**
     * One listener per group; registering again for the same group replaces the earlier one.
     */
    public static void setScrollChangedListener(String groudId, OnScrollChangedListener listener) {
        sScrllChangedHashMap.put(groudId, listener);
    }


    public interface OnScrollChangedListener {
        void OnScrollChanged(String groudId, String sn, int posy);
    }
}

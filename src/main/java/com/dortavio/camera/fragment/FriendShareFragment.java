/*
 * Reuses MyShareFragment with isReceived set to true, which switches its filter, row layout and
 * click target.
 */
package com.dortavio.camera.fragment;

/**
 * 别人分享给我的设备 (点开查看分享者并可退出分享)
 */
public class FriendShareFragment extends MyShareFragment {
    @Override
    protected boolean isReceived() {
        return true;
    }
}

/*
 * Single callback through which a player reports its new state with group, device and timing;
 * MNLablePlayerManager uses it to attach and detach player views.
 */
package com.prilalix.player.autoplayer.face;

import com.prilalix.player.autoplayer.MNAutoPlayer;
import com.prilalix.player.list.MNListPlayerState;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;

public interface MNAutoPlayerStateListener {
    void onPlayerStateChanged(DevGroupsBean.DataBean groups, DevicesBean devices, final MNAutoPlayer iPlayer, final MNListPlayerState newState,long executeTimeInMs);
}

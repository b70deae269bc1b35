/*
 * Declares what a player manager offers: the state and task context for a device SN, and feeding
 * in group and device lists. It also covers registering and looking up the player for a group and
 * device, and releasing all players or all but one device.
 */
package com.prilalix.player.autoplayer.face;

import com.prilalix.player.autoplayer.MNAutoPlayer;
import com.prilalix.player.list.MNListPlayerState;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;

import java.util.List;

public interface MNAutoPlayerManagerAction {

    public MNListPlayerState getPlayerState(String sn);

    public long getTaskContext(String sn);

    public void setLableAndDevices(DevGroupsBean.DataBean groupsBean, List<DevicesBean> devicesBeans);

    public void setAllDeviceList(List<DevicesBean> devicesBeans);

    public void addSnWithPlayer(DevGroupsBean.DataBean groupsBean, DevicesBean device, MNAutoPlayer autoPlayer);

    public MNAutoPlayer getPlayerByLableSn(DevGroupsBean.DataBean groupsBean, DevicesBean device);

    public void releaseAllPlayer();

    public void releaseAllPlayerExcludeSn(DevicesBean devicesBean);
}

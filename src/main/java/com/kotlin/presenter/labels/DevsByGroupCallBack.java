/*
 * Callback that receives a device group and its sorted device list when a lookup by group id
 * succeeds, or a plain signal when it fails.
 */
package com.kotlin.presenter.labels;

import com.dortavio.camera.bean.DevListSortBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;

/**
 * 通过groupId获取设备信息回调
 */
public interface DevsByGroupCallBack {
    void onGetDevsByGroupSuc(DevGroupsBean disDevGroupsBean, DevListSortBean devListSortBean);
    void onGetDevsByGroupFailed();
}

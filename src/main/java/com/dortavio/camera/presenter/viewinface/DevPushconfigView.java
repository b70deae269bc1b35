/*
 * Push configuration callbacks: getting returns the inner PushconfigBean, setting returns nothing
 * on success, and each has its own failure hook.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.DevpushConfigBean;

public interface DevPushconfigView {
   void onGetDevCfgV3Suc(DevpushConfigBean.PushconfigBean devpushConfigBean);
   void onSetDevCfgSuc();

   void onGetDevCfgFailed(String error);
   void onSetDevCfgFailed(String error);

}

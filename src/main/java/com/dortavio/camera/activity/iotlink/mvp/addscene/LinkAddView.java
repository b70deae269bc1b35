/*
 * Callbacks the screen implements to show the outcome of adding a scene.
 */
package com.dortavio.camera.activity.iotlink.mvp.addscene;

import com.dortavio.camera.bean.BaseBean;

public interface LinkAddView {
    void onLinkAddSuccess(BaseBean baseBean);
    void onLinkAddFail(String msg);
}

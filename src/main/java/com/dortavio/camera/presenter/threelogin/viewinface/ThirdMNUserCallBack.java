/*
 * ThreeMNuserIsRegistHelper passes its parsed registration-check reply to onSucc and request
 * failures to onError.
 */
package com.dortavio.camera.presenter.threelogin.viewinface;

import com.dortavio.camera.presenter.threelogin.bean.ThirdUserIsRistedBean;

/**
 * 返回user_id,判断平台账户存不存在
 */
public interface ThirdMNUserCallBack {
    void onSucc(ThirdUserIsRistedBean response);

    void onError(String msg);
}

package com.dortavio.camera.presenter.threelogin.viewinface;

import com.dortavio.camera.presenter.threelogin.bean.ThirdUserInfoBran;

public interface ThirdMNAccountCallBack {
    /**
     * Called after the open id has been saved, when no domain was recorded.
     */
    void onNewAccount();//新用户
    void onEqualDominAccount(ThirdUserInfoBran thirdUserInfoBran);//同一个域名
    void onDiffDominAccount(ThirdUserInfoBran thirdUserInfoBran);//不同的域名
    /**
     * Called when the account lookup request fails.
     */
    void onError(String msg);

}

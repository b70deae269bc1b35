/*
 * Invited-user list result: a ShareUserListBean on success, or a message string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.ShareUserListBean;

public interface ShareInviteUserListView {


    void onGetInviteUserListSuc(ShareUserListBean shareUserListBean);

    void onGetInviteUserListFailed(String msg);

}

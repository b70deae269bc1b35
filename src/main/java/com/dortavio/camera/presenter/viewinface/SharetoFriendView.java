/*
 * Sub-user listing returns a List of SubUserBean. Deleting a user reports failure with an int
 * title value rather than a message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.SubUserBean;

import java.util.List;

public interface SharetoFriendView {

    void onSucc(List<SubUserBean> subUsers);

    void onError(String error);

    void onDelUserSuc();

    void onDelUserErr(int title);
}

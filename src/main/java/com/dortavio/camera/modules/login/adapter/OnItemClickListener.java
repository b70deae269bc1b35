/*
 * Callbacks for the account list: a picked account, or a deleted row's index.
 */
package com.dortavio.camera.modules.login.adapter;

import com.dortavio.camera.modules.login.models.UserDatas;

/*自定义点击事件*/
public interface OnItemClickListener {
    void onItemClick(UserDatas.UserData userData);
    void onDeleteClick(int position);
}

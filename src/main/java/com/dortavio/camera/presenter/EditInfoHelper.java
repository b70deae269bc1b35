/*
 * Changes the user's nickname and reports the updated user info to an EditInfoView. setNickName
 * puts the credentials, the token and the new nickname all into the JSON body and posts it with
 * ServerApi.jsonType. The callback acts only while the view is attached: code 2000 reaches onSucc,
 * 3000 calls getReLoginData with no view callback, and other codes or network errors reach
 * onError.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.UserInfoBean;
import com.dortavio.camera.presenter.viewinface.EditInfoView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 修改用户昵称 (/api/v1/users/set)
 */
public class EditInfoHelper extends BaseHelper {
    /**
     * Set to null by onDestory and checked before each view callback.
     */
    private EditInfoView editInfoView;

    public EditInfoHelper(EditInfoView editInfoView) {
        this.editInfoView = editInfoView;
    }

    public void setNickName(String nickname) {
        // Every field, credentials included, goes in the body here, and no headers are added.
        JSONObject object = new JSONObject();
        object.put("app_key", "YOUR_APP_KEY");
        object.put("app_secret", "YOUR_APP_SECRET");
        object.put("access_token", Constants.access_token);
        object.put("nickname", nickname);
        OkHttpUtils.postString().mediaType(ServerApi.jsonType)
                .url(ServerApi.SET_USERINFO_URL)
                .content(object.toJSONString()).build()
                .execute(new GenericsCallback<UserInfoBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("EditInfoHelper", "err" + e.getMessage());
                        if (editInfoView != null) {
                            editInfoView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(UserInfoBean response, int id) {
                        if (editInfoView != null) {
                            if (response == null) {
                                // A null body is reported as an error with a null message.
                                editInfoView.onError(null);
                                return;
                            }
                            if (response.getCode() == 2000) {
                                editInfoView.onSucc(response);
                            } else if (response.getCode() == 3000) {
                                // For this code the view gets no callback at all.
                                getReLoginData();
                            } else {
                                editInfoView.onError(response.getMsg());
                            }
                        }
                    }
                });
    }

    public void onDestory() {
        editInfoView = null;
    }
}

/*
 * Fetches the list of users a device is shared with by posting its device id, and hands the
 * ShareUserListBean to a ShareInviteUserListView on code 2000. Every other outcome produces a
 * failure callback with a null message, so the view supplies its own text. That covers transport
 * errors, a null response and any code other than 2000. onDestory clears the view, and both
 * callbacks return early after that.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.ShareUserListBean;
import com.dortavio.camera.presenter.viewinface.ShareInviteUserListView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 获取设备的分享用户列表
 */
public class ShareInviteUserListHelper extends BaseHelper {

    private ShareInviteUserListView mView;

    public ShareInviteUserListHelper(ShareInviteUserListView view) {
        this.mView = view;
    }

    /**
     * The body carries only {"device_id":..}.
     */
    public void getShareInviteUserList(String deviceId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("device_id", deviceId);
        String strJson = jsonObject.toJSONString();

        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.DEVICE_SHARE_INVITE_USERS)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson)
                .build()
                .execute(new GenericsCallback<ShareUserListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error is logged before the view check, so it still appears after
                        // teardown.
                        LogUtil.i("ShareInviteUserListHelper", "err = " + e.getMessage());
                        if (mView == null) {
                            return;
                        }
                        mView.onGetInviteUserListFailed(null);
                    }

                    @Override
                    public void onResponse(ShareUserListBean response, int id) {
                        // Logged before the view check as well.
                        LogUtil.i("ShareInviteUserListHelper", "onResponse = " + new Gson().toJson(response));
                        if (mView == null) {
                            return;
                        }
                        // A null response is reported as a failure, not ignored.
                        if (response == null) {
                            mView.onGetInviteUserListFailed(null);
                            return;
                        }
                        if (response.getCode() == 2000) {
                            // The whole bean goes to the view, which reads the user list from it.
                            mView.onGetInviteUserListSuc(response);
                        } else {
                            mView.onGetInviteUserListFailed(null);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}

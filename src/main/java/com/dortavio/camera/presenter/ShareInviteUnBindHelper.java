/*
 * Removes a sharing relationship for a device through one unbind endpoint, with two entry points.
 * shareUnBind always sends a user id and, on success, refreshes MnDeviceManager before notifying
 * the view. cancelSharing chooses a single identifier by precedence. On success it notifies the
 * view first and then asks the HomeActivity instance, if one exists, to refresh. Both methods map
 * codes 5000 and 5001 to localized messages and every other failure to null, and both ignore
 * results once onDestory has cleared the view.
 */
package com.dortavio.camera.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.presenter.viewinface.ShareInviteUnBindView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 通过用户id解绑设备
 */
public class ShareInviteUnBindHelper extends BaseHelper {

    /**
     * Log tag used by cancelSharing; shareUnBind logs under a literal tag instead.
     */
    private String TAG = ShareInviteUnBindHelper.class.getSimpleName();
    private ShareInviteUnBindView mView;

    public ShareInviteUnBindHelper(ShareInviteUnBindView view) {
        this.mView = view;
    }

    /**
     * Posts {"device_id":..,"user_id":..} to the same endpoint that cancelSharing uses.
     */
    public void shareUnBind(String deviceId, String userId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("device_id", deviceId);
        jsonObject.put("user_id", userId);
        String strJson = jsonObject.toJSONString();

        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.DEVICE_SHARE_INVITE_UNBIND)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mView == null) {
                            return;
                        }
                        LogUtil.i("ShareInviteUnBindHelper", e.getMessage());
                        mView.onGetShareInviteUnBindFailed(null);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Returns before logging, so nothing is logged after teardown.
                        if (mView == null) {
                            return;
                        }
                        LogUtil.i("ShareInviteUnBindHelper", new Gson().toJson(response));
                        if (response == null) {
                            mView.onGetShareInviteUnBindFailed(null);
                            return;
                        }
                        if (response.getCode() == 2000) {
                            // The shared device manager is asked to refresh before the view is
                            // told the unbind succeeded.
                            MnDeviceManager.getInstance().onRefresh();
                            mView.onGetShareInviteUnBindSuc();
                        } else if (response.getCode() == 5000) {
                            //userID错误
                            mView.onGetShareInviteUnBindFailed(BaseApplication.getContext().getString(R.string.user_id_unvalid));
                        } else if (response.getCode() == 5001) {
                            //设备id不匹配
                            mView.onGetShareInviteUnBindFailed(BaseApplication.getContext().getString(R.string.device_id_unvalid));
                        } else {
                            mView.onGetShareInviteUnBindFailed(null);
                        }
                    }
                });
    }

    /**
     * Only the first non-empty identifier is sent: userId "", mobile "123" and email "a@b" send
     * phone alone. If all three are empty, only device_id is posted.
     */
    public void cancelSharing(String deviceId, String userId, String mobile, String email) {

        JSONObject jsonObject = new JSONObject();
        // device_id goes into the body whichever identifier is chosen.
        jsonObject.put("device_id", deviceId);
        //传参优先级：用户id > 手机号 > 邮箱
        if (!TextUtils.isEmpty(userId)) {
            jsonObject.put("user_id", userId);
        } else if (!TextUtils.isEmpty(mobile)) {
            jsonObject.put("phone", mobile);
        } else if (!TextUtils.isEmpty(email)) {
            jsonObject.put("email", email);
        }

        String strJson = jsonObject.toJSONString();
        // Logs the final body, including whichever identifier was chosen.
        LogUtil.i(TAG, "cancelSharing strJson : "+strJson);
        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.DEVICE_SHARE_INVITE_UNBIND)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mView == null) {
                            return;
                        }
                        LogUtil.i(TAG, e.getMessage());
                        mView.onGetShareInviteUnBindFailed(null);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Returns before logging once the view is gone.
                        if (mView == null) {
                            return;
                        }
                        LogUtil.i(TAG, new Gson().toJson(response));
                        if (response == null) {
                            mView.onGetShareInviteUnBindFailed(null);
                            return;
                        }
                        if (response.getCode() == 2000) {
                            // The view is notified before the home screen is refreshed; refresh is
                            // called with argument 0.
                            mView.onGetShareInviteUnBindSuc();
                            // The null check lets the success path complete even when no
                            // HomeActivity instance is registered.
                            if (HomeActivity.getInstance() != null) {
                                HomeActivity.getInstance().refresh(0);
                            }
                        } else if (response.getCode() == 5000) {
                            //userID错误
                            mView.onGetShareInviteUnBindFailed(BaseApplication.getContext().getString(R.string.user_id_unvalid));
                        } else if (response.getCode() == 5001) {
                            //设备id不匹配
                            mView.onGetShareInviteUnBindFailed(BaseApplication.getContext().getString(R.string.device_id_unvalid));
                        } else {
                            // Every code except 2000, 5000 and 5001 reports failure with a null
                            // message.
                            mView.onGetShareInviteUnBindFailed(null);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}

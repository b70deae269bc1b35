/*
 * Sends a request to change the authority a shared user holds on a device and reports the result
 * to a ShareUpdateAuthorityView. The constructor stores the view. updateAuthority posts a JSON
 * body with the device, user and authority values, adding key, secret and access-token headers,
 * and the asynchronous callback turns the reply into a success or failure call on the view.
 * onDestory clears the view, after which both callbacks return without doing anything, so it
 * should be called when the view goes away.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.ShareUpdateAuthorityView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class ShareUpdateAuthorityHelper extends BaseHelper {
    /**
     * Set in the constructor and nulled by onDestory; each callback checks it before use because
     * the reply can arrive after the view is gone.
     */
    private ShareUpdateAuthorityView mView;

    public ShareUpdateAuthorityHelper(ShareUpdateAuthorityView mView) {
        this.mView = mView;
    }

    public void updateAuthority(String deviceSn, String userId, int authority) {
        JSONObject jobject = new JSONObject();
        jobject.put("device_id", deviceSn); // 设备辨认
        jobject.put("user_id", userId); // 分享用户
        jobject.put("authority", authority); // 权限
        final String body = jobject.toJSONString();
        // Constants.access_token is read when updateAuthority runs, so the request carries
        // whatever token is stored at that moment, not the one present when the helper was built.
        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.DEVICE_SHARE_UPDATE_AUTHORITY)
                .addHeader ("app_key","YOUR_APP_KEY")
                .addHeader("app_secret","YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(body)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport or parse errors are only logged; the view receives null rather
                        // than the exception, so it cannot tell error kinds apart.
                        if (mView == null) {
                            return;
                        }
                        LogUtil.i("ShareUpdateAuthorityHelper", e.toString());
                        mView.setShareUpdateAuthorityFailed(null);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (mView == null) {
                            return;
                        }
                        LogUtil.i("ShareUpdateAuthorityHelper", new Gson().toJson(response));
                        if (response == null) {
                            mView.setShareUpdateAuthorityFailed(null);
                            return;
                        }
                        // Only code 2000 counts as success; any other code, such as 3000, gives
                        // the same null failure call with no re-login step, unlike the
                        // waiting-device helper.
                        if (response.getCode() == 2000) {
                            mView.setShareUpdateAuthoritySuc();
                        } else {
                            mView.setShareUpdateAuthorityFailed(null);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}

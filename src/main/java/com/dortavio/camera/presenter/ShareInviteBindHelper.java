/*
 * Sends a share-invite bind request (user id plus invite code, with sort fixed at 0) as a JSON
 * POST and turns the server's numeric result code into callbacks on a ShareInviteBindView. Code
 * 2000 does not report success directly. It passes the returned device id to setDevIntoGroupBySn,
 * inherited from SetDevIntoGroupHelper. Only when the parent calls back setDevIntoGroupSuc are the
 * global bind flags in Constants set and the view told of success. onDestory clears the view, and
 * each callback checks it first, so replies that arrive after teardown are dropped.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.InviteBindUserBean;
import com.dortavio.camera.presenter.viewinface.ShareInviteBindView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 通过用户id和邀请码绑定设备
 */
public class ShareInviteBindHelper extends SetDevIntoGroupHelper {

    /**
     * Receiver of all results; onDestory sets it to null, which turns any pending network callback
     * into a no-op.
     */
    private ShareInviteBindView mView;

    public ShareInviteBindHelper(ShareInviteBindView view) {
        this.mView = view;
    }

    /**
     * Builds the body with fastjson: userId "u1" and code "abc" give
     * {"user_id":"u1","invite_code":"abc","sort":0}. It then posts the body with the auth headers,
     * reading Constants.access_token at the moment of the call.
     */
    public void shareInviteBindUser(String userId, String invite_code) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("invite_code", invite_code);
        jsonObject.put("sort", 0);
        String strJson = jsonObject.toJSONString();
        LogUtil.i("ShareInviteBindHelper", "AddDevHelper shareInviteBindUser() : " + strJson);

        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.DEVICE_SHARE_INVITE_BIND)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson)
                .build()
                .execute(new GenericsCallback<InviteBindUserBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport error reports a null message, so the view has to supply its
                        // own generic text.
                        if (mView == null) {
                            return;
                        }
                        mView.onGetShareInviteBindFailed(null);
                    }

                    @Override
                    public void onResponse(InviteBindUserBean response, int id) {
                        LogUtil.i("ShareInviteBindHelper", "AddDevHelper onResponse => " + new Gson().toJson(response));
                        // A null response is silently ignored here and the view gets no callback.
                        if (mView == null || response == null) {
                            return;
                        }
                        // Success only starts the group assignment; the view hears of success
                        // later, through setDevIntoGroupSuc.
                        if (response.getCode() == 2000) {
                            setDevIntoGroupBySn(response.getDevice_id());
                        } else if (response.getCode() == 5000) {
                            // Each known failure code is turned into a localized string from the
                            // application context, so the view receives text it can show directly.
                            mView.onGetShareInviteBindFailed(BaseApplication.getContext().getString(R.string.user_id_unvalid));
                        } else if (response.getCode() == 5001) {
                            mView.onGetShareInviteBindFailed(BaseApplication.getContext().getString(R.string.device_id_unvalid));
                        } else if (response.getCode() == 5002) {
                            mView.onGetShareInviteBindFailed(BaseApplication.getContext().getString(R.string.share_code_expired));
                        } else if (response.getCode() == 5003) {
                            mView.onGetShareInviteBindFailed(BaseApplication.getContext().getString(R.string.dev_shared_for_the_user));
                        } else if (response.getCode() == 5004) {
                            mView.onGetShareInviteBindFailed(BaseApplication.getContext().getString(R.string.has_bound_the));
                        } else if (response.getCode() == 5006) {
                            mView.onGetShareInviteBindFailed(BaseApplication.getContext().getString(R.string.out_of_limit));
                        } else if (response.getCode() == 5005) {
                            mView.onGetShareInviteBindFailed(BaseApplication.getContext().getString(R.string.qr_firm));
                        } else if (response.getCode() == 5007) {
                            mView.onGetShareInviteBindFailed(BaseApplication.getContext().getString(R.string.qrcode_5007));
                        } else{
                            // An unrecognised code is passed through as its decimal text, so 5099
                            // becomes the message "5099".
                            mView.onGetShareInviteBindFailed(response.getCode() + "");
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }

    @Override
    public void setDevIntoGroupSuc() {
        if (mView != null) {
            Constants.IS_BIND_SUC = true;
            Constants.IS_BIND_SHARE = true;
            mView.onGetShareInviteBindSuc();
        }
    }
}

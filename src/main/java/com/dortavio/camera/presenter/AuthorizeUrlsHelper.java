/*
 * Asks the server for a presigned address for one cloud address and passes the result to an
 * AuthorizeUrlsView. getAuthorize wraps the address in a JSON body and posts it with the shared
 * JSON media type and the current access token. The anonymous callback then sorts the answer by
 * code: 2000 goes to onGetVideoSuc along with the caller's position. 3000 starts the shared
 * re-login flow and then reports an error, and any other code reports the server message. After
 * onDestory has nulled the view, late callbacks are dropped.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.PresignedVedioBean;
import com.dortavio.camera.presenter.viewinface.AuthorizeUrlsView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.Collections;

import okhttp3.Call;

/**
 * 为设备上传封面的地址获取上传授权 (presigned url)
 */
public class AuthorizeUrlsHelper extends BaseHelper {
    private static final String TAG = "AuthorizeUrlsHelper";
    /**
     * Set to null by onDestory, which is why every callback checks it for null before use.
     */
    private AuthorizeUrlsView mView;

    public AuthorizeUrlsHelper(AuthorizeUrlsView view) {
        this.mView = view;
    }

    /**
     * Signs one cloud address; position is handed back with the result so the caller can match it.
     */
    public void getAuthorize(String url, int position) {
        JSONObject data = new JSONObject();
        // The single address is sent as a JSON array with one element under "urls".
        data.put("urls", Collections.singletonList(url));
        String strJson = data.toJSONString();
        LogUtil.i(TAG, "getAuthorize = " + strJson);
        // Constants.access_token is read when the request is built, so a token that changes later
        // affects only requests made after that.
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.PRESIGNED_URL)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<PresignedVedioBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        // The network answer can arrive after the page is gone; in that case only
                        // the log line remains.
                        if (mView == null) return;
                        mView.onGetVideoErr(e.getMessage());
                    }

                    @Override
                    public void onResponse(PresignedVedioBean response, int id) {
                        // A null parsed body is dropped silently, so the page gets neither success
                        // nor error for that request.
                        if (mView == null || response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        if (response.getCode() == 2000) {
                            // position is captured from the method argument: getAuthorize(url, 3)
                            // answers onGetVideoSuc(bean, 3), so answers that arrive out of order
                            // still match their rows.
                            mView.onGetVideoSuc(response, position);
                        } else if (response.getCode() == 3000) {
                            // Re-login is only queued by getReLoginData, so the page still gets
                            // the error message right after it.
                            getReLoginData();
                            mView.onGetVideoErr(response.getMsg());
                        } else {
                            mView.onGetVideoErr(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}

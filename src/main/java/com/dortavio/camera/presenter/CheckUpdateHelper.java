/*
 * Checks for a newer app version and reports the result to a CheckUpdateView. checkUpdate builds a
 * JSON body with the OS, the version written with hyphens and a language tag, then posts it with
 * the current access token. The callback sorts the answer by code: 2000 goes to callbackOnSucc.
 * 3000 queues the shared re-login flow and then reports an error, and any other code reports the
 * server message. onDestory nulls the view so answers that arrive after the page closes are
 * ignored.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.UpdateAppBean;
import com.dortavio.camera.presenter.viewinface.CheckUpdateView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.Locale;

import okhttp3.Call;

/**
 * 检查 App 新版本
 */
public class CheckUpdateHelper extends BaseHelper {
    private static final String TAG = "CheckUpdateHelper";
    /**
     * Cleared by onDestory; both callbacks return early while it is null.
     */
    private CheckUpdateView mView;

    public CheckUpdateHelper(CheckUpdateView view) {
        this.mView = view;
    }

    /**
     * Posts the version (dots sent as hyphens, as UpdateClient does) and language to the upgrade endpoint.
     */
    public void checkUpdate(String version) {
        JSONObject data = new JSONObject();
        data.put("os", "Android");
        // replaceAll takes a regex, so the dot must be escaped: "2.1.5" becomes "2-1-5", while an
        // unescaped "." would replace every character.
        data.put("version", version.replaceAll("\\.", "-"));
        // Only a Chinese default locale gives "zh_CN"; any other language, for example "fr", falls
        // back to "en_US".
        data.put("lang", "zh".equals(Locale.getDefault().getLanguage()) ? "zh_CN" : "en_US");
        String strJson = data.toJSONString();
        LogUtil.i(TAG, "checkUpdate = " + strJson);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.APP_UPGRADE)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<UpdateAppBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        if (mView == null) return;
                        // The exception message goes to the same callbackError that server
                        // refusals use, so the view cannot tell a transport failure from a
                        // refusal.
                        mView.callbackError(e.getMessage());
                    }

                    @Override
                    public void onResponse(UpdateAppBean response, int id) {
                        // A null parsed answer is dropped without telling the view.
                        if (mView == null || response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        if (response.getCode() == 2000) {
                            mView.callbackOnSucc(response);
                        } else if (response.getCode() == 3000) {
                            // Re-login is queued first, and the view still gets the message right
                            // after it.
                            getReLoginData();
                            mView.callbackError(response.getMsg());
                        } else {
                            mView.callbackError(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}

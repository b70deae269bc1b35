/*
 * Sends a person's new name and tag to the server as a JSON POST and reports the outcome to a
 * FaceUpdataInfoView, which is held until onDestory clears it. The body carries only person_id,
 * tag and person_name, alongside the credentials and access token. Code 2000 is the only success.
 * Code 3000 first starts re-login through the inherited getReLoginData, and every outcome other
 * than 2000 ends in onUpdataInfoFailed(null).
 */
package com.dortavio.camera.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.FaceUpdataInfoView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class FaceUpdataInfoHelper extends BaseHelper {

    FaceUpdataInfoView mView;

    public FaceUpdataInfoHelper(FaceUpdataInfoView mView) {
        this.mView = mView;
    }

    public void upDataPerson(String person_id, String person_name, String tag, int type, String call_name, String nick_name, String relation) {
        JSONObject param = new JSONObject();
        param.put("app_key", "YOUR_APP_KEY");
        param.put("app_secret", "YOUR_APP_SECRET");
        param.put("access_token", Constants.access_token);
        param.put("person_id", person_id);
        param.put("tag", tag);
        param.put("person_name", person_name);
        String content = param.toJSONString();
        Log.i("FaceUpdataInfoHelper", content);
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.FACE_SET_INFO).content(content).build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (mView == null) return;
                        LogUtil.i("FaceUpdataInfoHelper : ", e.getMessage());
                        mView.onUpdataInfoFailed(null);
                    }

                    @Override
                    public void onResponse(BaseBean bean, int i) {
                        // The view check comes before the log, so after onDestory a late response
                        // is dropped without being logged.
                        if (mView == null) return;
                        LogUtil.i("FaceUpdataInfoHelper : ", new Gson().toJson(bean));
                        if (bean == null) {
                            mView.onUpdataInfoFailed(null);
                            return;
                        }
                        // Code 2000 returns directly, so the failure call after the switch is
                        // reached only by other codes.
                        switch (bean.getCode()) {
                            case 2000:
                                mView.onUpdataInfoSuc(bean);
                                return;
                            case 3000:
                                getReLoginData();
                                mView.onUpdataInfoFailed(null);
                                break;
                            default:

                        }
                        mView.onUpdataInfoFailed(null);
                    }
                });

    }

    @Override
    public void onDestory() {
        // Dropping the reference lets pending callbacks see that the screen is gone and stop.
        mView = null;
    }
}

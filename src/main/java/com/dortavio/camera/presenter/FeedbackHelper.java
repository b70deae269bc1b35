/*
 * Posts user feedback text with the credentials and access token and forwards the parsed reply to
 * a FeedbackView until onDestory clears it. Any non-null reply reaches onSucc whatever its code,
 * so the view must read the code itself. Only a transport error or a null body reaches onError.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.FeedbackView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class FeedbackHelper extends BaseHelper {

    FeedbackView feedbackView;

    public FeedbackHelper(FeedbackView feedbackView) {
        this.feedbackView = feedbackView;
    }

    public void feedBackData(String content) {
        JSONObject param = new JSONObject();
        param.put("app_key", "YOUR_APP_KEY");
        param.put("app_secret", "YOUR_APP_SECRET");
        param.put("access_token", Constants.access_token);
        param.put("content", content);

        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.SET_FEEDBACK_URL).content(param.toJSONString())
                .build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (feedbackView != null) {
                    feedbackView.onError(e.getMessage());
                }
            }

            @Override
            public void onResponse(BaseBean bean, int i) {
                LogUtil.i("FeedbackHelper", new Gson().toJson(bean));
                // Once the view has been cleared nothing else runs, including the re-login on code
                // 3000.
                if (feedbackView != null) {
                    if (bean == null) {
                        feedbackView.onError(null);
                        return;
                    }
                    feedbackView.onSucc(bean);

                    //登陆过期
                    if (bean.getCode() == 3000) {
                        getReLoginData();
                    }
                }
            }
        });
    }

    @Override
    public void onDestory() {
        feedbackView = null;
    }
}

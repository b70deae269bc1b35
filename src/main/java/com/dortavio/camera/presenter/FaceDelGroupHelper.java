/*
 * Deletes one face group by id and tells a FaceDelGroupView the result. The JSON body carries the
 * app key, the secret, the shared access token and the group id, and it is posted asynchronously.
 * The callback maps result codes to messages: 2000 is success, 4000 and 3001 give localized text,
 * 3000 refreshes login data, and every other code fails with no message. onDestory detaches the
 * view so that late replies are ignored.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.FaceDelGroupView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class FaceDelGroupHelper extends BaseHelper {

    /**
     * The target for results; it is null after onDestory, and both callbacks check for that.
     */
    FaceDelGroupView mView;
    public FaceDelGroupHelper(FaceDelGroupView mView) {
        this.mView = mView;
    }

    /**
     * 删除分组
     * @param group_id
     */
    public void delGroup(String group_id){
        JSONObject object = new JSONObject();
        object.put("app_key","YOUR_APP_KEY");
        object.put("app_secret","YOUR_APP_SECRET");
        object.put("access_token",Constants.access_token);
        object.put("group_id",group_id);

        String json = object.toJSONString();
        LogUtil.i("FaceDelGroupHelper","group_id : " + group_id);
        OkHttpUtils.postString().mediaType(ServerApi.jsonType)
                .url(ServerApi.FACE_GROUP_DEL)
                .content(json)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("FaceDelGroupHelper",e.getMessage());
                        // Unlike the response path, the error is logged whether or not a view is
                        // still attached.
                        if (mView != null){
                            mView.onDelGroupFailde(null);
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (mView == null) return;

                        // A failed parse yields a null response, reported as a failure.
                        if (response == null) {
                            mView.onDelGroupFailde(null);
                            return;
                        }
                        // The bean itself is handed to LogUtil here rather than its Gson JSON
                        // text.
                        LogUtil.i("FaceDelGroupHelper", response);
                        switch (response.getCode()) {
                            case 2000:
                                mView.onDelGroupSuc();
                                break;
                            // 4000 yields the incorrect-format string from the application
                            // context.
                            case 4000:
                                mView.onDelGroupFailde(BaseApplication.getContext().getString(R.string.incorrect_format));
                                break;
                            case 3001:
                                mView.onDelGroupFailde(BaseApplication.getContext().getString(R.string.Invalid_app_key_and_app_secret));
                                break;
                            // There is no break: after asking for new login data, control falls
                            // into default and reports failure with a null message.
                            case 3000:
                                BaseHelper.getReLoginData();
                            default:
                                mView.onDelGroupFailde(null);
                                break;
                        }
                    }

                });

    }


    @Override
    public void onDestory() {
        // Clears the view; a delete already in flight still runs on the server.
        mView = null;
    }
}

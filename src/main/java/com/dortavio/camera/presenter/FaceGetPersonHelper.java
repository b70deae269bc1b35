/*
 * Fetches the persons in a face group, filtered by type, and passes the result to a
 * FaceGetPersonView. The JSON body carries the app key, the secret, the shared access token,
 * group_id and type, and it is posted asynchronously. Code 2000 hands the parsed PersonsBeans to
 * the view. Code 3000 first asks BaseHelper for fresh login data, and every code other than 2000
 * ends in a failure call with no message. onDestory detaches the view so that late replies are
 * ignored.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.face.PersonsBeans;
import com.dortavio.camera.presenter.viewinface.FaceGetPersonView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class FaceGetPersonHelper extends BaseHelper {

    /**
     * The receiver of results; it is set to null by onDestory and checked in both callbacks.
     */
    FaceGetPersonView mView;

    public FaceGetPersonHelper(FaceGetPersonView mView) {
        this.mView = mView;
    }

    /**
     * type is sent as a JSON number next to group_id and the credentials.
     */
    public void getPersinList(String group_id, int type) {
        JSONObject json = new JSONObject();
        json.put("app_key", "YOUR_APP_KEY");
        json.put("app_secret", "YOUR_APP_SECRET");
        json.put("access_token", Constants.access_token);
        json.put("group_id", group_id);
        json.put("type",type);

        String strJson = json.toJSONString();

        OkHttpUtils.postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.FACE_GET_PERSONS)
                .content(strJson)
                .build()
                .execute(new GenericsCallback<PersonsBeans>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors arriving after onDestory are neither logged nor reported.
                        if (mView == null) return;

                        LogUtil.i("FaceGetPersonHelper", e.getMessage());
                        mView.onGetPersonFailed(null);
                    }

                    @Override
                    public void onResponse(PersonsBeans response, int id) {
                        // An empty or unparsable body gives a null response, which is reported
                        // to the view as a failure.
                        if (mView == null) return;
                        if (response == null) {
                            mView.onGetPersonFailed(null);
                            return;
                        }
                        LogUtil.i("FaceGetPersonHelper", new Gson().toJson(response));
                        switch (response.getCode()) {
                            case 2000:
                                mView.onGetPersonsSuc(response);
                                break;
                            // There is no break: after requesting new login data, control falls
                            // into default and reports failure with a null message.
                            case 3000:
                                BaseHelper.getReLoginData();
                            default:
                                mView.onGetPersonFailed(null);
                                break;
                        }
                    }
                });
    }


    @Override
    public void onDestory() {
        // Clears the view; a request in flight still completes, but its callbacks return early.
        mView = null;
    }
}

/*
 * Asks the server for the face groups matching a group id and a type, and hands the result to a
 * FaceGetGroupView. The JSON body carries the app key, the secret, the shared access token and
 * both filters. It is posted asynchronously. On code 2000 the response is first stored through
 * FaceGroupsBean.writeSerializableObject and only then passed to the view. Code 3000 refreshes
 * login data, and every code other than 2000 ends in a failure call with no message. onDestory
 * detaches the view so that late replies are ignored.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.face.FaceGroupsBean;
import com.dortavio.camera.presenter.viewinface.FaceGetGroupView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class FaceGetGroupHelper extends BaseHelper{

    /**
     * Null after onDestory; both callbacks check it.
     */
    FaceGetGroupView groupView;
    public FaceGetGroupHelper(FaceGetGroupView groupView) {
        this.groupView = groupView;
    }

    /**
     * type is sent as a JSON number alongside group_id.
     */
    public void getFaceGroupList(String group_id,int type){
        JSONObject json = new JSONObject();
        json.put("app_key", "YOUR_APP_KEY");
        json.put("app_secret", "YOUR_APP_SECRET");
        json.put("access_token", Constants.access_token);
        json.put("group_id", group_id);
        json.put("type", type);

        String strJson = json.toJSONString();

        OkHttpUtils.postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.FACE_GROUP_LIST)
                .content(strJson)
                .build()
                .execute(new GenericsCallback<FaceGroupsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("FaceGetGroupHelper", "error " + e.getMessage());
                        if (groupView != null) {
                            groupView.onGetFaceGroupFailed(null);
                        }
                    }

                    @Override
                    public void onResponse(FaceGroupsBean response, int id) {
                        if (groupView == null) return;

                        // A null response returns without calling the view, so neither the success
                        // callback nor the failure callback fires.
                        if (response == null) return;
                        LogUtil.i("FaceGetGroupHelper", "succ " + new Gson().toJson(response));

                        switch (response.getCode()) {
                            case 2000:
                                // The response is stored before the view sees it, so anything the
                                // view reads from that store already holds this result.
                                FaceGroupsBean.writeSerializableObject(response);
                                groupView.onGetFaceGroupSuc(response);
                                break;
                            // There is no break: after the re-login request, control falls into
                            // default and reports failure.
                            case 3000:
                                BaseHelper.getReLoginData();
                            default:
                                groupView.onGetFaceGroupFailed(null);
                                break;
                        }
                    }
                });

    }

    @Override
    public void onDestory() {
        // Only the view reference is cleared; the stored group list stays.
        groupView = null;
    }
}

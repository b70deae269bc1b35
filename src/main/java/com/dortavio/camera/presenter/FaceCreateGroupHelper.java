/*
 * Creates a face group from a name and tag and reports the server's answer to a
 * FaceCreateGroupView. The request carries the app credentials and current access token in its
 * JSON body. Its reply is parsed as a CreateFaceBean, which goes to onnCreateFaceSuc on code 2000.
 * Failures reach onCreateFaceGroupFailed, and for codes 3000 and 5002 the view is called twice,
 * first with "5002" and then with null.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.face.CreateFaceBean;
import com.dortavio.camera.presenter.viewinface.FaceCreateGroupView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class FaceCreateGroupHelper extends BaseHelper {
    /**
     * Cleared by onDestory; both callbacks return early when it is null.
     */
    FaceCreateGroupView groupView;

    public FaceCreateGroupHelper(FaceCreateGroupView groupView) {
        this.groupView = groupView;
    }

    /**
     * The server assigns the group's identity, so only the name and tag are sent, and the created
     * group comes back in the CreateFaceBean.
     */
    public void createFaceGroup(String groupName, String tag) {

        JSONObject object = new JSONObject();
        object.put("app_key", "YOUR_APP_KEY");
        object.put("app_secret", "YOUR_APP_SECRET");
        object.put("access_token", Constants.access_token);
        object.put("group_name", groupName);
        object.put("tag", tag);

        String jsonData = object.toJSONString();

        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.FACE_CREATE_GROUP).content(jsonData)
                .build()
                .execute(new GenericsCallback<CreateFaceBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (groupView == null) return;
                        LogUtil.i("FaceCreateGroupHelper : ", e.getMessage());
                        groupView.onCreateFaceGroupFailed(null);
                    }

                    @Override
                    public void onResponse(CreateFaceBean response, int id) {
                        // The view is checked before logging, so a destroyed view silences this
                        // callback entirely, including the re-login on code 3000.
                        if (groupView == null) return;
                        LogUtil.i("FaceCreateGroupHelper : ", new Gson().toJson(response));
                        if (response == null) {
                            groupView.onCreateFaceGroupFailed(null);
                            return;
                        }
                        int code = response.getCode();
                        switch (code) {
                            case 2000:
                                groupView.onnCreateFaceSuc(response);
                                break;
                            // For 3000 the order is getReLoginData, then
                            // onCreateFaceGroupFailed("5002"), then onCreateFaceGroupFailed(null),
                            // which is the same pair of view calls that code 5002 produces.
                            case 3000:
                                getReLoginData();
                                groupView.onCreateFaceGroupFailed("5002");
                                groupView.onCreateFaceGroupFailed(null);
                                break;
                            case 5002:
                                // A view handling this must expect the null failure call to follow
                                // immediately after this one.
                                groupView.onCreateFaceGroupFailed("5002");
                                // fall through: the generic failure is reported as well
                            default:
                                groupView.onCreateFaceGroupFailed(null);
                                break;
                        }
                    }
                });
    }

    /**
     * Drops the view so that replies arriving later do nothing.
     */
    @Override
    public void onDestory() {
        groupView = null;
    }
}

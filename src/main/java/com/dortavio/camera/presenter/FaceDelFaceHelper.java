/*
 * Deletes faces from one person, or whole persons from a group, on the server and reports each
 * result to a FaceDelFaceView. The single-item methods put their one id into a reused field list
 * and delegate to the list versions. Each list version builds a JSON body with the key, the
 * secret, the access token and the ids, then posts it asynchronously. delFaces attaches the
 * caller's id to the request, so the success callback can tell the view which deletion finished.
 * Code 2000 means success, 3000 starts a fresh login, and onDestory detaches the view so later
 * replies are ignored.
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
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.FaceDelFaceView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;

import okhttp3.Call;

public class FaceDelFaceHelper extends BaseHelper{

    /**
     * A reused buffer for delFace that holds only the latest face id. This is safe to reuse
     * because delFaces serializes it into the JSON string before the request is queued.
     */
    ArrayList<String> faceIds = new ArrayList<>();
    /**
     * A buffer that delPerson reuses in the same way; the delPersons parameter of the same name
     * shadows it inside that method.
     */
    ArrayList<String> person_ids = new ArrayList<>();
    FaceDelFaceView mView;

    public FaceDelFaceHelper(FaceDelFaceView mView) {
        this.mView = mView;
    }

    /**
     * id is a tag chosen by the caller and returned unchanged to onDelFaceSuc, for example a list
     * position to remove after success.
     */
    public void delFace(String group_id, String person_id, String face_id , final int id){
        faceIds.clear();
        faceIds.add(face_id);

        delFaces(group_id,person_id, faceIds,id);
    }

    /**
     * face_ids is sent as a JSON array, so several faces of the one person can be removed in a
     * single request.
     */
    public void delFaces(String group_id, String person_id, ArrayList<String> face_ids, final int id){
        JSONObject object = new JSONObject();
        object.put("app_key","YOUR_APP_KEY");
        object.put("app_secret","YOUR_APP_SECRET");
        object.put("access_token",Constants.access_token);
        object.put("group_id",group_id);
        object.put("person_id",person_id);
        object.put("face_ids",face_ids );

        String json = object.toJSONString();
        LogUtil.i("FaceDelFaceHelper", "group_id : " + group_id + " person_id : " + person_id);
        // .id(id) attaches the tag to the request; the callback's own id parameter receives it
        // back.
        OkHttpUtils.postString().mediaType(ServerApi.jsonType)
                .id(id)
                .url(ServerApi.FACE_P_DEL_FACE)
                .content(json)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mView == null) return;

                        LogUtil.i("FaceDelFaceHelper", e.getMessage());
                        mView.onDelFaceFailde(null);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // After onDestory the reply is discarded without logging.
                        if (mView == null) return;

                        if (response == null) {
                            mView.onDelFaceFailde(null);
                            return;
                        }
                        LogUtil.i("FaceDelFaceHelper", new Gson().toJson(response));
                        switch (response.getCode()) {
                            case 2000:
                                // Passes back the id given to delFace or delFaces, not a value
                                // taken from the server.
                                mView.onDelFaceSuc(id);
                                break;
                            case 3000:
                                BaseHelper.getReLoginData();
                                mView.onDelFaceFailde(null);
                            default:
                                mView.onDelFaceFailde(null);
                                break;
                        }
                    }

                });
    }

    /**
     * 删除成员
     * @param group_id
     * @param person_id
     */
    public void delPerson(String group_id, String person_id){
        person_ids.clear();
        person_ids.add(person_id);

        delPersons(group_id,person_ids);
    }

    /**
     * 删除成员
     * @param group_id
     * @param person_ids
     */
    public void delPersons(String group_id, ArrayList<String> person_ids){
        // The body carries person_ids instead of face ids, and the request carries no id tag.
        JSONObject object = new JSONObject();
        object.put("app_key","YOUR_APP_KEY");
        object.put("app_secret","YOUR_APP_SECRET");
        object.put("access_token",Constants.access_token);
        object.put("group_id",group_id);
        object.put("person_ids", person_ids);

        String json = object.toJSONString();
        LogUtil.i("FaceDelFaceHelper", "group_id : " + group_id);
        OkHttpUtils.postString().mediaType(ServerApi.jsonType)
                .url(ServerApi.FACE_PERSON_DEL)
                .content(json)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {

                    // Logs the error before checking the view, so failures are logged even after
                    // onDestory.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("FaceDelFaceHelper", e.getMessage());
                        if (mView == null) return;
                        mView.onDelPersonsFailde(null);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Logs before the null checks, so Gson serializes a null response as well.
                        LogUtil.i("FaceDelFaceHelper", new Gson().toJson(response));
                        if (mView == null) return;

                        if (response == null) {
                            mView.onDelPersonsFailde(null);
                            return;
                        }

                        switch (response.getCode()) {
                            case 2000:
                                mView.onDelPersonsSuc();
                                break;
                            case 3000:
                                BaseHelper.getReLoginData();
                                // For code 3000 this path reports the invalid key and secret text
                                // and stops without falling through.
                                mView.onDelPersonsFailde(BaseApplication.getContext().getString(R.string.Invalid_app_key_and_app_secret));
                                break;
                            default:
                                mView.onDelPersonsFailde(null);
                                break;
                        }
                    }

                });
    }

    @Override
    public void onDestory() {
        // Clears the view; the two id buffers are left as they are.
        mView = null;
    }
}

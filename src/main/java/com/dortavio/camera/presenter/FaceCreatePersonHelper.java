/*
 * Adds one or more persons to a face group on the server and reports the outcome to a
 * FaceCreatePersonView. createPerson wraps a single name in a one-element list and hands it to
 * createPersons. createPersons posts a JSON body holding the app key, the app secret, the shared
 * Constants.access_token, the group id and the person list. The asynchronous callback turns the
 * server's result code into success or failure calls on the view, and code 3000 also makes
 * BaseHelper fetch login data again. onDestory clears the view, so replies that arrive later are
 * dropped.
 */
package com.dortavio.camera.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.face.AddPersonsBean;
import com.dortavio.camera.bean.face.Person;
import com.dortavio.camera.presenter.viewinface.FaceCreatePersonView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 添加成员
 */
public class FaceCreatePersonHelper extends BaseHelper {

    /**
     * Receives every result; onDestory sets it to null, and each callback checks it before use.
     */
    FaceCreatePersonView mView;

    public FaceCreatePersonHelper(FaceCreatePersonView mView) {
        this.mView = mView;
    }

    /**
     * 创建member
     *
     * @param group_id
     * @param person_name
     */
    public void createPerson(String group_id, String person_name) {
        // Only person_name is set on the new Person; its other fields keep their defaults when
        // serialized.
        ArrayList<Person> persons = new ArrayList<Person>();
        Person mPerson = new Person();
        mPerson.person_name = person_name;
        persons.add(mPerson);

        createPersons(group_id, persons);
    }

    /**
     * 创建member
     *
     * @param group_id
     * @param persons
     */
    public void createPersons(final String group_id, ArrayList<Person> persons) {
        JSONObject object = new JSONObject();
        object.put("app_key", "YOUR_APP_KEY");
        object.put("app_secret", "YOUR_APP_SECRET");
        object.put("access_token", Constants.access_token);
        object.put("group_id", group_id);
        // fastjson writes the list as a JSON array of Person objects under "persons".
        object.put("persons", persons);

        // The body is turned into a string here, before the request starts, so later changes to
        // the list do not alter what is sent.
        String json = object.toJSONString();
        Log.i("FaceCreatePersonHelper", "group_id : " + group_id);

        OkHttpUtils.postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.FACE_CREATE_PERSONS)
                .content(json)
                .build()
                .execute(new GenericsCallback<AddPersonsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Guards against replies that arrive after onDestory has detached the
                        // view.
                        if (mView == null) return;

                        LogUtil.i("FaceCreateGroupHelper : ", e.getMessage());
                        // Transport errors give the view no message, only null.
                        mView.onCreatePersonFailed(null);
                    }

                    @Override
                    public void onResponse(AddPersonsBean response, int id) {
                        if (mView == null) return;

                        LogUtil.i("FaceCreateGroupHelper : ", new Gson().toJson(response));
                        // A null response is reported as a failure with no message, and the code
                        // checks below are skipped.
                        if (response == null) {
                            mView.onCreatePersonFailed(null);
                            return;
                        }
                        // Codes 2000 and 5004 go to the success callback, while 3000 refreshes
                        // login data and forwards the server's msg; any other code forwards msg
                        // too.
                        if (response.getCode() == 2000 || response.getCode() == 5004) {
                            mView.onCreatePersonsSuc(response);
                        } else if (response.getCode() == 3000) {
                            BaseHelper.getReLoginData();
                            mView.onCreatePersonFailed(response.getMsg());
                        } else {
                            mView.onCreatePersonFailed(response.getMsg());
                        }
                        // This switch dispatches on the same code again and picks a localized
                        // string resource for each known failure.
                        switch (response.getCode()) {
                            case 2000:
                                mView.onCreatePersonsSuc(response);
                                break;
                            case 4000:
                            case 6000:
                                mView.onCreatePersonFailed(BaseApplication.getContext().getString(R.string.incorrect_format));
                                break;
                            case 3001:
                                mView.onCreatePersonFailed(BaseApplication.getContext().getString(R.string.Invalid_app_key_and_app_secret));
                                break;
                            case 5004:
                                mView.onCreatePersonFailed(BaseApplication.getContext().getString(R.string.add_more_family_members));
                                break;
                            // There is no break, so after the re-login request control falls into
                            // default and reports failure with a null message.
                            case 3000:
                                BaseHelper.getReLoginData();
                            default:
                                mView.onCreatePersonFailed(null);
                                break;
                        }
                    }

                });
    }

    @Override
    public void onDestory() {
        // Only drops the view reference; requests already sent still complete, but their callbacks
        // return early.
        mView = null;
    }
}

/*
 * Lists, adds, updates and deletes quick-call contacts, and reports each result to a
 * ContactCallView. Each public method builds a JSON body and passes it to the private post with an
 * anonymous Result subclass. post attaches the token and sends the request. Result does the shared
 * work: it checks for a null view or answer, sorts the answer by code, queues re-login on 3000,
 * and routes to the subclass's onSucc or onFailed. After onDestory nulls the view, no Result calls
 * the view again.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.ContactAddBean;
import com.dortavio.camera.bean.ContactPersonsBean;
import com.dortavio.camera.presenter.viewinface.ContactCallView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 门禁快捷呼叫的联系人: 列表、添加、修改、删除
 */
public class ContactCallHelper extends BaseHelper {
    private static final String TAG = "ContactCallHelper";
    /**
     * Cleared by onDestory; the Result base class checks it so that the subclasses can call it
     * directly.
     */
    private ContactCallView mView;

    public ContactCallHelper(ContactCallView view) {
        this.mView = view;
    }

    /** 成功 (2000) 时回调 onSucc, 其它情况回调 onFailed(错误信息) */
    private abstract class Result<T extends BaseBean> extends GenericsCallback<T> {
        Result() {
            // Every Result parses its answer with the same JSON serializer into its own bean type
            // T.
            super(new JsonGenericsSerializator());
        }

        /**
         * Runs only when mView is non-null, so implementations call mView without their own check.
         */
        abstract void onSucc(T response);

        /** 除 3000 外的应答都交给 onSucc, 由页面按 code 判断 (如添加时 5001 已存在) */
        boolean passAll() {
            return false;
        }

        /**
         * Gets either the exception message or the server's msg.
         */
        abstract void onFailed(String msg);

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtil.i(TAG, "onError = " + e.getMessage());
            // Transport failures go to onFailed only while the view is still attached.
            if (mView != null) onFailed(e.getMessage());
        }

        @Override
        public void onResponse(T response, int id) {
            // A null parsed answer reaches neither onSucc nor onFailed.
            if (mView == null || response == null) return;
            LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
            // When passAll is false, only 2000 reaches onSucc. When it is true, a code such as
            // 5001 also reaches onSucc, while 3000 still goes to onFailed.
            if (response.getCode() == 2000 || (passAll() && response.getCode() != 3000)) {
                onSucc(response);
            } else {
                // Only 3000 queues re-login; other failure codes only pass their msg on.
                if (response.getCode() == 3000) getReLoginData();
                onFailed(response.getMsg());
            }
        }
    }

    /**
     * T ties the bean type the callback parses to the bean type its onSucc receives.
     */
    private <T extends BaseBean> void post(String url, JSONObject data, Result<T> callback) {
        LogUtil.i(TAG, url + " : " + data.toJSONString());
        OkHttpUtils.postString().mediaType(jsonType).url(url)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(data.toJSONString()).build()
                .execute(callback);
    }

    public void getContactList() {
        // The list request sends an empty JSON object; the only user value is the token header.
        post(ServerApi.Contact_LIST, new JSONObject(), new Result<ContactPersonsBean>() {
            @Override
            void onSucc(ContactPersonsBean response) {
                mView.onGetAllListSuc(response);
            }

            @Override
            void onFailed(String msg) {
                mView.onGetAllListErr(msg);
            }
        });
    }

    public void addCall(String linkman, String phone, String desc) {
        JSONObject data = new JSONObject();
        data.put("linkman", linkman);
        data.put("phone", phone);
        data.put("desc", desc);
        post(ServerApi.Contact_ADD, data, new Result<ContactAddBean>() {
            @Override
            boolean passAll() {
                return true;
            }

            @Override
            void onSucc(ContactAddBean response) {
                mView.onAddContactSuc(response);
            }

            @Override
            void onFailed(String msg) {
                mView.onAddContactFailed(msg);
            }
        });
    }

    public void contactUpdate(String id, String linkman, String phone, String desc) {
        JSONObject data = new JSONObject();
        // The contact id is sent as a string, just as the caller passes it.
        data.put("id", id);
        data.put("linkman", linkman);
        data.put("phone", phone);
        data.put("desc", desc);
        post(ServerApi.Contact_UPDATE, data, new Result<BaseBean>() {
            @Override
            void onSucc(BaseBean response) {
                mView.onUpdateContactSuc(response);
            }

            @Override
            void onFailed(String msg) {
                mView.onUpdateContactFailed(msg);
            }
        });
    }

    public void delContact(ArrayList<String> ids) {
        JSONObject data = new JSONObject();
        // fastjson writes the list as a JSON array of strings, so an empty list sends an empty
        // array.
        data.put("ids", ids);
        post(ServerApi.Contact_DEL, data, new Result<BaseBean>() {
            @Override
            void onSucc(BaseBean response) {
                mView.onDelContactSuc(response);
            }

            @Override
            void onFailed(String msg) {
                mView.onDelContactFailed(msg);
            }
        });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}

/*
 * Asks the server to sync a face group onto a device and reports success or failure to a
 * SyncGroupView. syncGroup sends device_sn and group_id in the JSON body with key, secret and
 * access-token headers, and the callback treats only code 2000 as success. onDestory clears the
 * view so late replies are ignored.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.SyncGroupView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class SyncGroupHelper extends BaseHelper{

    private SyncGroupView mView;

    public SyncGroupHelper(SyncGroupView mView) {
        this.mView = mView;
    }

    public void syncGroup(String deviceSn, String groupId){
        JSONObject jobject = new JSONObject();
        jobject.put("device_sn", deviceSn);
        jobject.put("group_id", groupId);
        final String content = jobject.toJSONString();
        // The access token is read from Constants at call time, so a token changed after the
        // helper was built is still used.
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.FACE_SYNC_GROUP)
                .addHeader ("app_key","YOUR_APP_KEY")
                .addHeader("app_secret","YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(content)
                .build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The error is logged before the view check, so it is recorded even after
                // onDestory.
                LogUtil.i("SyncGroupHelper", e.getMessage());
                if (mView == null) {
                    return;
                }
                mView.onSyncGroupViewFailed(null);
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if (mView == null) {
                    return;
                }
                // A null parsed reply counts as failure here, the same as the error path.
                if (response == null) {
                    mView.onSyncGroupViewFailed(null);
                    return;
                }
                if( response.getCode() == 2000){
                    mView.onSyncGroupViewSuc();
                }else {
                    // The server's message is logged, but the view still receives null, so any
                    // failure text stays in the log only.
                    LogUtil.i("SyncGroupHelper", response.getMsg());
                    mView.onSyncGroupViewFailed(null);
                }
            }
        });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}

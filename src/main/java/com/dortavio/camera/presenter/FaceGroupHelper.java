/*
 * Requests the faces of one group by posting a JSON body with the app credentials, the access
 * token, the group id and a type value, and hands the parsed FaceGroupsBean to the view given at
 * construction. Each callback returns early when that view is null. Success means a non-null bean
 * with code 2000. Transport errors, null beans and any other code all end in
 * onGetFaceGroupFailed(null).
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.face.FaceGroupsBean;
import com.dortavio.camera.presenter.viewinface.FaceGroupView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class FaceGroupHelper {
    FaceGroupView groupView;

    public FaceGroupHelper(FaceGroupView groupView) {
        this.groupView = groupView;
    }

    public void getFaceGroupList(String group_id, int type) {
        JSONObject param = new JSONObject();
        param.put("app_key", "YOUR_APP_KEY");
        param.put("app_secret", "YOUR_APP_SECRET");
        param.put("access_token", Constants.access_token);
        param.put("group_id", group_id);
        param.put("type", type);
        String content = param.toJSONString();
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.FACE_GROUP_LIST).content(content)
                .build().execute(new GenericsCallback<FaceGroupsBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtil.i("FaceGroupHelper", e.getMessage());
                // The log runs before this check, so errors are still logged when there is no
                // view.
                if (groupView == null) return;
                groupView.onGetFaceGroupFailed(null);
            }

            @Override
            public void onResponse(FaceGroupsBean faceGroupsBean, int i) {
                LogUtil.i("FaceGroupHelper", faceGroupsBean);
                if (groupView == null) return;
                if (faceGroupsBean == null) {
                    groupView.onGetFaceGroupFailed(null);
                    return;
                }
                if (faceGroupsBean.getCode() != 2000) {
                    groupView.onGetFaceGroupFailed(null);
                } else {
                    groupView.onGetFaceGroupSuc(faceGroupsBean);
                }
            }
        });
    }
}

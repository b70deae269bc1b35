/*
 * Deletes pan-tilt presets by id and reports the result to a ShakingPrePositionDelView.
 * delShakingPrePosition sends all ids in a single JSON request with credential headers, so
 * deleting several presets takes one call and yields one result. Code 2000 reaches
 * delPrePositionSuc. Code 3000 calls getReLoginData and then reports failure, and other codes or
 * network errors report failure with a message. onDestory clears the view so late replies are
 * dropped.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.PrePositionDelBean;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionDelView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 删除云台预置位
 */
public class ShakingPrePositionDelHelper extends BaseHelper {
    private static final String TAG = "ShakingPrePositionDelHelper";
    private ShakingPrePositionDelView mView;

    public ShakingPrePositionDelHelper(ShakingPrePositionDelView view) {
        this.mView = view;
    }

    /**
     * Deletes the presets with these ids.
     */
    public void delShakingPrePosition(ArrayList<String> ids) {
        JSONObject data = new JSONObject();
        // ["7","9"] becomes "ids":["7","9"], and an empty list is still sent as an empty array. A
        // null list is left out by fastjson's default null handling.
        data.put("ids", ids);
        String strJson = data.toJSONString();
        LogUtil.i(TAG, "delShakingPrePosition = " + strJson);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.DEL_PRE_POSITION)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<PrePositionDelBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        if (mView == null) return;
                        mView.delPrePositionFailed(e.getMessage());
                    }

                    @Override
                    public void onResponse(PrePositionDelBean response, int id) {
                        // For a null body the view receives neither callback.
                        if (mView == null || response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        if (response.getCode() == 2000) {
                            mView.delPrePositionSuc(response);
                        } else if (response.getCode() == 3000) {
                            getReLoginData();
                            mView.delPrePositionFailed(response.getMsg());
                        } else {
                            mView.delPrePositionFailed(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}

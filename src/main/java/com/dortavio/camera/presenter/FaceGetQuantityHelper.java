/*
 * Fetches how many faces the current user may register and publishes that number in three places:
 * shared preferences, the static Constants.MaxFamilaySize and the caller's view. The single static
 * method sends a GET with the app credentials and access token as headers and the user id as a
 * query parameter, and the anonymous callback handles the outcome. Only a non-null response with
 * code 2000 counts as success. Transport errors, null bodies and any other code all end in
 * onGetFaceQuantityFailed(null).
 */
package com.dortavio.camera.presenter;

import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.FaceQuantity;
import com.dortavio.camera.presenter.viewinface.FaceGetQuantityView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import okhttp3.Call;

public class FaceGetQuantityHelper {
    /**
     * mView may be null, and each callback checks it before use, so the preference and the
     * constant are still updated when no view is attached.
     */
    public static void getUsableFaceQuantity(final FaceGetQuantityView mView) {
        OkHttpUtils.get().url(ServerApi.FACE_UUBIND_QUANTITY).addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET").addHeader("access_token", Constants.access_token)
                .addParams("user_id",Constants.USER_ID)
                .build().execute(new GenericsCallback<FaceQuantity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtil.i("FaceGetQuantityHelper", e.getMessage());
                if (mView != null) {
                    mView.onGetFaceQuantityFailed(null);
                }
            }

            @Override
            public void onResponse(FaceQuantity faceQuantity, int i) {
                LogUtil.i("FaceGetQuantityHelper", "onResponse : " + new Gson().toJson(faceQuantity));
                if(faceQuantity != null && faceQuantity.getCode() == 2000){
                    int maxSize = faceQuantity.getData().getFace_quantity();
                    SharedPreferUtils.write_int("UsableFaceQuantity","UsableFaceQuantity",maxSize);
                    Constants.MaxFamilaySize = maxSize;

                    // Clears the one-shot buyPersonBack flag once a fresh quantity has arrived;
                    // nothing else happens on this branch.
                    if(Constants.buyPersonBack){
                        Constants.buyPersonBack = false;

                    }

                    if(mView != null){
                        mView.onGetFaceQuantitySuc(maxSize);
                    }
                }else {
                    if(mView != null){
                        mView.onGetFaceQuantityFailed(null);
                    }
                }

            }
        });
    }
}

/*
 * Retrofit interface that posts to the third-party user list path with caller-supplied headers and
 * emits the parsed ThirdUserTypeBean through an RxJava Observable.
 */
package com.dortavio.camera.presenter.threelogin.mebind;

import com.dortavio.camera.presenter.threelogin.bean.ThirdUserTypeBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface thirdUserTypeRequest {
    @POST("/api/v3/oauth2/list_thirdUser")
    Observable<ThirdUserTypeBean> getThirdUser(@HeaderMap Map<String, String> accessCode);
}

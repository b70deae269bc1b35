/*
 * Reads and writes the user's push notification settings on the server. getPushConfig sends a GET
 * with the credentials, the access token and the push token saved under "push_token_file".
 * setPushConfig posts a JSON body with the same credentials plus the push switch, the sleep switch
 * and the sleep time ranges. Each method reports back through the view's matching success and
 * failure callbacks. Both skip the view once onDestory has cleared it.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.UserPushconfigBean;
import com.dortavio.camera.presenter.viewinface.UserPushconfigView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class UserPushconfigHelper extends BaseHelper {
	UserPushconfigView mView;

	public UserPushconfigHelper(UserPushconfigView mView) {
		this.mView = mView;
	}

	public void getPushConfig() {
		// Falls back to an empty string when no push token has been saved, and the request is
		// still sent with that empty push_token.
		String token = SharedPreferUtils.read("push_token_file",
				"token", "");

		OkHttpUtils.get().url(ServerApi.PUSH_GETCONFIG_URL).addParams("app_key", "YOUR_APP_KEY")
				.addParams("app_secret","YOUR_APP_SECRET").addParams("access_token",Constants.access_token)
				.addParams("push_token",token).build().execute(new GenericsCallback<UserPushconfigBean>(new JsonGenericsSerializator()) {
			@Override
			public void onError(Call call, Exception e, int id) {
				if (mView == null) {
					return;
				}
				LogUtil.i("UserPushconfigHelper getPushConfig onError", e.getMessage());
				mView.onGetPushConfigFailed(null);
			}

			@Override
			public void onResponse(UserPushconfigBean response, int id) {
				if (mView == null) {
					return;
				}
				LogUtil.i("UserPushconfigHelper"," getPushConfig onResponse" + new Gson().toJson(response));
				if (response == null) {
					mView.onGetPushConfigFailed(null);
					return;
				}
				// Code 3000 runs getReLoginData and then drops into default. The view therefore
				// sees the same null-message failure as for any other non-2000 code.
				switch (response.getCode()){
					case 2000:
						mView.onGetPushConfigSuc(response);
						break;
					case 3000:
						getReLoginData();
						// falls through
					default:
						mView.onGetPushConfigFailed(null);
						break;
				}
			}
		});
	}

	/**
	 * The two flags are sent as the ints given, and timeRange is put into the JSONObject as a list
	 * that becomes the sleep_time_range value. Unlike getPushConfig, this method sends the
	 * credentials in the body rather than as query parameters.
	 */
	public void setPushConfig(int pushEnable, int sleepEnable, ArrayList<UserPushconfigBean.PushconfigBean.SleepTimeRangeBean> timeRange) {

		JSONObject params = new JSONObject();
		params.put("app_key", "YOUR_APP_KEY");
		params.put("app_secret", "YOUR_APP_SECRET");
		params.put("access_token", Constants.access_token);
		params.put("pushenable", pushEnable);
		params.put("sleepenable", sleepEnable);
		params.put("sleep_time_range", timeRange);

		String strJson = params.toJSONString();

		LogUtil.i("UserPushconfigHelper setPushConfig ", "pushenable=" + pushEnable + " sleepenable=" + sleepEnable);
		OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.PUSH_SETCONFIG_URL).content(strJson).build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
			@Override
			public void onError(Call call, Exception e, int id) {
				if (mView == null) {
					return;
				}
				LogUtil.i("UserPushconfigHelper setPushConfig onError", e.getMessage());
				// Transport errors pass the exception message to the view, while a missing body or
				// a non-2000 code passes null.
				mView.onSetPushConfigFailed(e.getMessage());
			}

			@Override
			public void onResponse(BaseBean response, int id) {
				if (mView == null) {
					return;
				}
				LogUtil.i("UserPushconfigHelper setPushConfig onResponse", new Gson().toJson(response));
				if (response == null) {
					mView.onSetPushConfigFailed(null);
					return;
				}
				if (response.getCode() == 2000) {
					mView.onSetPushConfigSuc();
				} else {
					mView.onSetPushConfigFailed(null);
				}
			}
		});
	}

	@Override
	public void onDestory() {
		mView = null;
	}

}

/*
 * Sends an account activation code to the server with a GET request and turns the server's result
 * code into a call on the attached view. The app credentials, the access token, the language and
 * the URL-encoded code all go into the query string. After them comes either the phone number or
 * the e-mail. Each response callback first checks the view reference, which onDestory clears, so
 * results that arrive after teardown are dropped.
 */
package com.dortavio.camera.presenter;

import android.net.Uri;

import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.UserInfoBean;
import com.dortavio.camera.presenter.viewinface.UserActiveView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class UserActiveHelper extends BaseHelper {
	private final String TAG = UserActiveHelper.class.getSimpleName();

	UserActiveView mView;


	public UserActiveHelper(UserActiveView mView) {
		this.mView = mView;
	}

	public void activiteUer(String email, String phone, String active_code) {
		String baseUrl =  ServerApi.userActive + "?app_key="
				+ "YOUR_APP_KEY" + "&app_secret=" + "YOUR_APP_SECRET" + "&access_token="
				+ Constants.access_token;
				baseUrl =baseUrl+ "&local=" + Constants.system_language + "&active_code="+Uri.encode(active_code);

		String url = baseUrl;

		// Without a phone number the account is activated by e-mail
		if(phone == null){
			url += "&email="+Uri.encode(email);
		}else{
			url += "&phone="+Uri.encode(phone);
		}
		// Logs only the endpoint constant, not the assembled query string.
		LogUtil.i(TAG,ServerApi.userActive);
		OkHttpUtils.get().url(url).build().execute(new GenericsCallback<UserInfoBean>(new JsonGenericsSerializator()) {
			@Override
			public void onError(Call call, Exception e, int id) {
				if (mView == null) {
					return;
				}
				LogUtil.i(TAG,"err"+e.getMessage());
				mView.onActiveUserFailde(null);
			}

			@Override
			public void onResponse(UserInfoBean response, int id) {
				if (mView == null) {
					return;
				}
				LogUtil.i(TAG, "onResponse : " + new Gson().toJson(response));
				if (response == null) {
					mView.onActiveUserFailde(null);
					return;
				}
				// Code 2000 is the only success. Codes 5000 and 6001 give the view a localized
				// message, while 3000 calls getReLoginData and then reports failure with a null
				// message, as any other code does.
				switch (response.getCode()){
					case 2000:
						mView.onActiveUserSuc(response);
						break;
					case 3000:
						getReLoginData();
						mView.onActiveUserFailde(null);
						break;
					case 5000:
						mView.onActiveUserFailde(BaseApplication.getContext().getString(R.string.verification_code_error));
						break;
					case 6001:
						mView.onActiveUserFailde(BaseApplication.getContext().getString(R.string.been_registered));
						break;
					default:
						mView.onActiveUserFailde(null);
						break;
				}
			}
		});
	}

	@Override
	public void onDestory() {
		mView = null;
	}
}

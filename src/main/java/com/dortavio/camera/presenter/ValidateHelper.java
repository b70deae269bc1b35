/*
 * Asks the server to register a user by posting an e-mail and/or a phone number together with a
 * code. The result code becomes either success or a failure message for the view. The request
 * carries Constants.session as a Cookie header and puts the app credentials in the JSON body.
 * Responses that arrive after onDestory has cleared the view are ignored.
 */
package com.dortavio.camera.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.ValidateView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class ValidateHelper extends BaseHelper {

	private ValidateView validateView;

	public ValidateHelper(ValidateView validateView) {
		this.validateView = validateView;
	}

	public void regiterUser(String email, String phone, String randomCode) {
		JSONObject params = new JSONObject();
		params.put("app_key", "YOUR_APP_KEY");
		params.put("app_secret", "YOUR_APP_SECRET");

		// Null or empty values are left out of the body, so both, one or neither of email and
		// phone may be sent. The code is put without any such check.
		if (!TextUtils.isEmpty(email)) {
			params.put("email", email);
		}
		if (!TextUtils.isEmpty(phone)) {
			params.put("phone", phone);
		}

		params.put("active_code", randomCode);

        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.validate)
                .addHeader("Cookie",Constants.session)
                .content(params.toJSONString()).build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(validateView == null){
                    return;
                }
                // Transport failures reach the view with a null message and are not logged.
                validateView.onValidateFailed(null);
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if(validateView == null){
                    return;
                }
                LogUtil.i("ValidateHelper", new Gson().toJson(response));


                if (response == null) {
                    validateView.onValidateFailed(null);
                    return;
                }
                // Although default sits in the middle, Java still sends 3001, 4000, 5000 and 5001
                // to their own labels, so only 3000 and unlisted codes reach default. Code 3000
                // runs getReLoginData and falls through. For example, 3000 reports "3000" and an
                // unlisted 4100 reports "4100" as the failure message.
                switch (response.getCode()){
                case 2000:
                validateView.onValidateSuc(response);
                break;
				case 3000:
					getReLoginData();
					// falls through
				default:
                    validateView.onValidateFailed(""+response.getCode());
                    break;
                case 3001:
                    validateView.onValidateFailed(
                            BaseApplication.getContext().getString(R.string.Invalid_app_key_and_app_secret));
                    break;
                case 4000:
                    validateView
                            .onValidateFailed(BaseApplication.getContext().getString(R.string.incorrect_format));
                    break;
                case 5000:
                    validateView
                            .onValidateFailed(BaseApplication.getContext().getString(R.string.phone_or_email_error));
                    break;
                case 5001:
                    validateView
                            .onValidateFailed(BaseApplication.getContext().getString(R.string.rister_error_result));
                    break;
                }
            }
        });
	}

	@Override
	public void onDestory() {
		validateView = null;
	}
}

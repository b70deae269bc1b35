/*
 * Fetches the face bank linked to a device channel and reports the outcome to a DeviceBankView.
 * The app credentials and access token travel inside the JSON body rather than as headers. The
 * reply code is then mapped either to a success callback, to a dedicated unbound callback, or to a
 * failure with an optional localized message. onDestory detaches the view so that later replies
 * are ignored.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.face.DeviceBank;
import com.dortavio.camera.presenter.viewinface.DeviceBankView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class DeviceBankHelper extends BaseHelper {
    /**
     * The simple class name serves as the log tag for both the request and the response.
     */
    private final String TAG = DeviceBankHelper.class.getSimpleName();
    DeviceBankView mView;

    public DeviceBankHelper(DeviceBankView view) {
        this.mView = view;
    }

    public void getDeviceBank(String strDevID, int channel) {
        JSONObject json = new JSONObject();
        // This endpoint takes app_key, app_secret and access_token as body fields alongside
        // device_id and channel, and the request adds no headers.
        json.put("app_key", "YOUR_APP_KEY");
        json.put("app_secret", "YOUR_APP_SECRET");
        json.put("access_token", Constants.access_token);
        json.put("device_id", strDevID);
        json.put("channel", channel);
        String strJson = json.toJSONString();
        // the body carries credentials, so only the request parameters are logged
        LogUtil.i(TAG, "device_id = " + strDevID + ", channel = " + channel);
        OkHttpUtils.postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.FACE_DEVICE_BANK)
                .content(strJson)
                .build()
                .execute(new GenericsCallback<DeviceBank>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The log line runs before the view check, so errors are logged even after
                        // the view is detached.
                        LogUtil.i(TAG, "onError : " + e.getMessage());
                        if (mView != null)
                            mView.onGetDeviceBankFailed(null);
                    }

                    @Override
                    public void onResponse(DeviceBank response, int i) {
                        // With a detached view the method returns before logging, so the response
                        // is not logged in that case.
                        if (mView == null)
                            return;
                        if (response == null) {
                            mView.onGetDeviceBankFailed(null);
                            return;
                        }
                        LogUtil.i(TAG, "onResponse : " + new Gson().toJson(response));
                        // Each code selects one callback; failure messages are looked up from
                        // string resources through the application context at the time the reply
                        // arrives.
                        switch (response.getCode()) {
                            case 2000:
                                mView.onGetDeviceBankSuc(response);
                                break;
                            case 3000:
                                // Re-login is requested first, then a failure with no message is
                                // reported.
                                getReLoginData();
                                mView.onGetDeviceBankFailed(null);
                                break;
                            // Codes 5000, 5001, 3001, 6000 and 4000 each pass their own localized
                            // string, so the view can show it directly.
                            case 5000://设备已绑定
                                mView.onGetDeviceBankFailed(BaseApplication.getContext().getString(R.string.dev_binded));
                                break;
                            case 5002:
                                // 5002 is not reported as a failure; it uses a separate callback
                                // that takes no message.
                                mView.onDeviceUnBind();
                                break;
                            case 5001://设备不存在
                                mView.onGetDeviceBankFailed(BaseApplication.getContext().getString(R.string.dev_not_exist));
                                break;
                            case 3001:
                                mView.onGetDeviceBankFailed(BaseApplication.getContext().getString(R.string.Invalid_app_key_and_app_secret));
                                break;
                            case 6000:
                                mView.onGetDeviceBankFailed(BaseApplication.getContext().getString(R.string.illegal_character));
                                break;
                            case 4000:
                                mView.onGetDeviceBankFailed(BaseApplication.getContext().getString(R.string.incorrect_format));
                                break;
                            default:
                                // Unlisted codes give a failure with a null message, the same as a
                                // transport error.
                                mView.onGetDeviceBankFailed(null);
                                break;
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        // Nulling the view makes every later callback return early.
        mView = null;
    }
}

/*
 * Removes the link between a face group and a device channel by posting the ids together with the
 * app credentials and access token in a JSON body. The reply code is mapped onto a
 * DeviceUnbindBankView as success, an unbound notice, a localized failure, or a combination of
 * these. As in the other helpers, the view is held in a field that onDestory clears.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.DeviceUnbindBankView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class DeviceUnbindBankHelper extends BaseHelper {
    /**
     * The simple class name serves as the tag for the request log line.
     */
    private final String TAG = DeviceUnbindBankHelper.class.getSimpleName();
    DeviceUnbindBankView mView;

    public DeviceUnbindBankHelper(DeviceUnbindBankView view) {
        this.mView = view;
    }

    public void unbindBank(String groupId, String deviceId, int channel) {
        JSONObject json = new JSONObject();
        // The credentials are sent as body fields next to group_id, device_id and channel, and the
        // request sets no headers.
        json.put("app_key", "YOUR_APP_KEY");
        json.put("app_secret", "YOUR_APP_SECRET");
        json.put("access_token", Constants.access_token);
        json.put("group_id", groupId);
        json.put("device_id", deviceId);
        json.put("channel", channel);
        String strJson = json.toJSONString();
        // the body carries credentials, so only the request parameters are logged
        LogUtil.i(TAG, "group_id = " + groupId + ", device_id = " + deviceId + ", channel = " + channel);
        OkHttpUtils.postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.FACE_UUBIND_BANK)
                .content(strJson)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A detached view returns before logging, so errors are not logged after
                        // onDestory.
                        if (mView == null)
                            return;
                        LogUtil.i("FaceBindDeviceHelper : ", e.getMessage());
                        mView.onUnbindBankFailed(null);
                    }

                    @Override
                    public void onResponse(BaseBean response, int i) {
                        if (mView == null)
                            return;
                        if (response == null) {
                            mView.onUnbindBankFailed(null);
                            return;
                        }
                        LogUtil.i("FaceBindDeviceHelper : ", response.getMsg());
                        // Code 2000 is the only one routed to onUnbindBankSuc; each other code
                        // selects a failure, a notice, or both.
                        switch (response.getCode()) {
                            case 2000:
                                mView.onUnbindBankSuc();
                                break;
                            case 3000:
                                // Re-login is requested first, then a failure with no message is
                                // reported.
                                getReLoginData();
                                mView.onUnbindBankFailed(null);
                                break;
                            case 5000://设备已绑定
                                mView.onUnbindBankFailed(BaseApplication.getContext().getString(R.string.dev_binded));
                                break;
                            case 5002:
                                // 5002 reports through onDeviceUnbindBank with the dev_no_bind
                                // text and does not signal failure.
                                mView.onDeviceUnbindBank(BaseApplication.getContext().getString(R.string.dev_no_bind));
                                break;
                            case 5001://设备不存在
                                // 5001 makes two calls in order: a failure with dev_not_exist,
                                // then onDeviceUnbindBank with dev_no_bind.
                                mView.onUnbindBankFailed(BaseApplication.getContext().getString(R.string.dev_not_exist));
                                mView.onDeviceUnbindBank(BaseApplication.getContext().getString(R.string.dev_no_bind));
                                break;
                            case 3001:
                                mView.onUnbindBankFailed(BaseApplication.getContext().getString(R.string.Invalid_app_key_and_app_secret));
                                break;
                            case 6000:
                                mView.onUnbindBankFailed(BaseApplication.getContext().getString(R.string.illegal_character));
                                break;
                            case 4000:
                                mView.onUnbindBankFailed(BaseApplication.getContext().getString(R.string.incorrect_format));
                                break;
                            default:
                                // Unlisted codes give a failure with a null message, the same as a
                                // transport error.
                                mView.onUnbindBankFailed(null);
                                break;
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        // Later replies find the view null and return.
        mView = null;
    }
}

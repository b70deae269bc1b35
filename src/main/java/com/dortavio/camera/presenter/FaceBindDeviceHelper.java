/*
 * Binds a face group to one channel of a device through the bind endpoint and maps the server's
 * reply codes onto FaceBindDeviceView callbacks. The credentials and current access token travel
 * in the JSON body with group_id, device_id and channel. Code 2000 reports success and 5000
 * reports that the binding already exists. Codes 6000 and 5001 fail with a message from the app's
 * string resources, and 3000 re-logs in before failing with no message. Clearing the view in
 * onDestory turns later replies into no-ops.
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
import com.dortavio.camera.presenter.viewinface.FaceBindDeviceView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class FaceBindDeviceHelper extends BaseHelper {
    private final String TAG = "FaceBindDeviceHelper";
    /**
     * Cleared by onDestory; each callback returns early when it is null.
     */
    FaceBindDeviceView mView;

    public FaceBindDeviceHelper(FaceBindDeviceView mView) {
        this.mView = mView;
    }

    /**
     * channel is written into the body as a JSON number, while both ids are sent as strings.
     */
    public void faceBindDevice(String group_id, String device_id, int channel) {

        JSONObject object = new JSONObject();
        object.put("app_key", "YOUR_APP_KEY");
        object.put("app_secret", "YOUR_APP_SECRET");
        object.put("access_token", Constants.access_token);
        object.put("group_id", group_id);
        object.put("device_id", device_id);
        object.put("channel", channel);

        String jsonData = object.toJSONString();

        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.FACE_BIND_DEVICE).content(jsonData)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mView == null) return;
                        LogUtil.i("FaceBindDeviceHelper : ", e.getMessage());
                        mView.onFaceBindDeviceFailed(null);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (mView == null) return;
                        // The message is logged only after this check, since calling getMsg on a
                        // null reply would throw.
                        if (response == null) {
                            mView.onFaceBindDeviceFailed(null);
                            return;
                        }
                        LogUtil.i("FaceBindDeviceHelper : ", response.getMsg());
                        int code = response.getCode();
                        switch (code) {
                            case 2000:
                                mView.onFaceBindDeviceSuc();
                                break;
                            // Here 3000 has its own break, so the view receives exactly one
                            // failure call after the re-login.
                            case 3000:
                                getReLoginData();
                                mView.onFaceBindDeviceFailed(null);
                                break;
                            // The text is looked up through BaseApplication's context when the
                            // reply arrives, so it uses that context's current resources.
                            case 6000:
                                mView.onFaceBindDeviceFailed(BaseApplication.getContext().getString(R.string
                                        .illegal_character));
                                break;
                            // An existing binding gets its own callback rather than being reported
                            // as a failure.
                            case 5000:
                                mView.onFaceBindDeviceAlready();
                                break;
                            case 5001:
                                mView.onFaceBindDeviceFailed(BaseApplication.getContext().getString(R.string
                                        .dev_not_exist));
                                break;
                            default:
                                mView.onFaceBindDeviceFailed(null);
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

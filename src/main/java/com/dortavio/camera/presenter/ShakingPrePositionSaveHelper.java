/*
 * Uploads a pan-tilt preset as a multipart form: a snapshot image plus name, preset number and
 * device id, and in the longer overloads coordinates and zoom. Each public overload asks form for
 * the shared fields, chains any extra parameters onto the same builder, and passes it to save,
 * which builds and runs the request. Credentials travel as form fields rather than headers. Code
 * 2000 reaches onSavePositionSuc. Any other code, after getReLoginData for 3000, or a network
 * error reaches onSavePositionFailed.
 */
package com.dortavio.camera.presenter;

import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.builder.PostFormBuilder;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.PrePositionSaveBean;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionSaveView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.io.File;

import okhttp3.Call;

/**
 * 保存云台预置位: 名称、预置位号、截图, 以及云台坐标 (有变焦能力的设备还有放大系数)
 */
public class ShakingPrePositionSaveHelper extends BaseHelper {
    private static final String TAG = "ShakingPrePositionSaveHelper";
    private ShakingPrePositionSaveView mView;

    public ShakingPrePositionSaveHelper(ShakingPrePositionSaveView view) {
        this.mView = view;
    }

    /**
     * Sends no coordinate fields at all.
     */
    public void saveShakingPrePosition(String name, String positionId, String deviceId, File file) {
        save(form(name, positionId, deviceId, file));
    }

    public void saveShakingPrePosition(String name, String positionId, String deviceId, File file, int x, int y) {
        // Coordinates are sent as decimal strings: x=120 and y=-45 send coord_x "120" and coord_y
        // "-45".
        save(form(name, positionId, deviceId, file)
                .addParams("coord_x", String.valueOf(x))
                .addParams("coord_y", String.valueOf(y)));
    }

    public void saveShakingPrePosition(String name, String positionId, String deviceId, File file, int x, int y, int zoom) {
        // Adds coord_z with the zoom factor, on top of the two coordinates.
        save(form(name, positionId, deviceId, file)
                .addParams("coord_x", String.valueOf(x))
                .addParams("coord_y", String.valueOf(y))
                .addParams("coord_z", String.valueOf(zoom)));
    }

    /**
     * Returns an unsent builder, so callers can append fields before save builds it.
     */
    private PostFormBuilder form(String name, String positionId, String deviceId, File file) {
        LogUtil.i(TAG, "save " + deviceId + " position " + positionId + " : " + name);
        // file must not be null, because file.getName() would throw before anything is sent. The
        // file's own name is used as the upload file name.
        return OkHttpUtils.post().url(ServerApi.SAVE_PRE_POSITION)
                .addFile("img", file.getName(), file)
                .addParams("app_key", "YOUR_APP_KEY")
                .addParams("app_secret", "YOUR_APP_SECRET")
                .addParams("access_token", Constants.access_token)
                .addParams("device_id", deviceId)
                .addParams("position_id", positionId)
                .addParams("name", name);
    }

    /**
     * Builds and starts the asynchronous request; all three overloads share this one reply
     * handler.
     */
    private void save(PostFormBuilder builder) {
        builder.build().execute(new GenericsCallback<PrePositionSaveBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.i(TAG, "onError = " + e.getMessage());
                if (mView == null) return;
                mView.onSavePositionFailed(e.getMessage());
            }

            @Override
            public void onResponse(PrePositionSaveBean response, int id) {
                if (mView == null || response == null) return;
                LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                if (response.getCode() == 2000) {
                    mView.onSavePositionSuc(response);
                } else {
                    if (response.getCode() == 3000) getReLoginData();
                    mView.onSavePositionFailed(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}

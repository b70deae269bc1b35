/*
 * Loads the current user's profile with a GET request. On success it downloads the avatar to local
 * storage and records the file path in shared preferences. getUserInfo hands a successful response
 * to the view first and then passes the user record to download. download does not depend on the
 * view and can be called on its own. After onDestory clears the view, the response callbacks no
 * longer reach it.
 */
package com.dortavio.camera.presenter;

import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.prilalix.okhttp.callback.OnDownloadListener;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.UserInfoBean;
import com.dortavio.camera.presenter.viewinface.UserInfoView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import java.io.File;

import okhttp3.Call;

public class UserInfoHelper extends BaseHelper {
UserInfoView userInfoView;

public UserInfoHelper(UserInfoView userInfoView) {
    this.userInfoView = userInfoView;
}

public void getUserInfo() {
    OkHttpUtils.get().url(ServerApi.GET_USERINFO_URL + "?app_key="
            + "YOUR_APP_KEY" + "&app_secret=" + "YOUR_APP_SECRET"
            + "&access_token=" + Constants.access_token).build().execute(new GenericsCallback<UserInfoBean>(new JsonGenericsSerializator()) {
        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtil.i("UserInfoHelper", "err" + e.getMessage());
            if(userInfoView != null){
                userInfoView.onInfoError(e.getMessage());
            }
        }

        @Override
        public void onResponse(UserInfoBean response, int id) {
            // This line runs before the view check, so responses are logged even after onDestory.
            LogUtil.i("UserInfoHelper", new Gson().toJson(response));
            if(userInfoView != null){
                if (response == null) {
                    userInfoView.onInfoError(null);
                    return;
                }
                if (response.getCode() == 2000) {
                    userInfoView.onSucc(response);
                    download(response.getUser());
                } else if (response.getCode() == 3000) {
                    getReLoginData();
                } else {
                    userInfoView.onInfoError(response.getMsg());
                }
            }


        }
    });
}

/**
 * Returns without a request when the user or its avatar URL is null. The local file name ignores
 * the URL and comes from Constants.userid, so every download for the same user targets the same
 * path.
 */
public void download(UserInfoBean.UserBean user) {

    if (user == null || user.getAvatar() == null) {
        return;
    }
    String photoUrl = user.getAvatar();
    LogUtil.i("NewInfoFragment", photoUrl);

    String filePath = LocalStorageUtils.getUsersAvatarDir() + getNameFromUrl();

    File file = new File(filePath);

    OkHttpUtils.getInstance().download(photoUrl,
            file, new OnDownloadListener() {

                @Override
                public void onDownloadSuccess(File file) {
                    // The key joins Constants.userName directly with "head_image", so user "user1"
                    // gives "user1head_image". On failure nothing is written, so any path stored
                    // earlier stays as it was.
                    SharedPreferUtils.write("Info_Login",
                            Constants.userName + "head_image",
                            file.getPath());
                }

                @Override
                public void onDownloadFailed(String error) {
                }

                @Override
                public void onDownloading(int progress) {

                }
            });
}

private String getNameFromUrl() {

    // For example, userid 42 gives "42.bmp", which is appended directly to the avatar directory
    // string.
    return Constants.userid + ".bmp";
}

    @Override
    public void onDestory() {
        userInfoView = null;
    }
}

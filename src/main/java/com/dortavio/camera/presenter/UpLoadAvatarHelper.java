/*
 * Uploads a photo file as an avatar and reports success or failure to an UpLoadAvatarView. The
 * file is sent as multipart field img with an empty file name. The app key, secret and access
 * token travel as form fields rather than headers. View calls are wrapped in try blocks, so an
 * exception thrown by the view is printed instead of escaping the callback. On a network error the
 * local photo file is deleted, while after any server reply it is kept.
 */
package com.dortavio.camera.presenter;

import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.UpLoadAvatarView;
import com.dortavio.camera.utils.Constants;

import java.io.File;

import okhttp3.Call;

public class UpLoadAvatarHelper   extends BaseHelper{
    UpLoadAvatarView mView ;

    public UpLoadAvatarHelper(UpLoadAvatarView mView) {
        this.mView = mView;
    }

    public void uploadAvatar(final File photofile)
    {
        OkHttpUtils.post()
                .url(ServerApi.AVATAR_UPLODA_URL)
                .addFile("img", "", photofile)
                .addParams("app_key", "YOUR_APP_KEY")
                .addParams("app_secret", "YOUR_APP_SECRET")
                .addParams("access_token", Constants.access_token)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // The view call has its own try block, so the file deletion below still
                        // runs even if the view throws.
                        try {
                            if(mView != null) {
                                mView.UpLoadAvatarFailed();
                            }
                        }catch (Exception exception){
                            exception.printStackTrace();
                        }
                        // Only this error path deletes the file, and only when it exists; a null
                        // file is skipped.
                        if(photofile != null) {
                            if (photofile.exists()) {
                                photofile.delete();
                            }
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // A null response (empty or unparsable body) is reported as a failure.
                        try {
                            if (mView!=null) {
                                if (response == null) {
                                    mView.UpLoadAvatarFailed();
                                } else if (response.getCode() == 2000) {
                                        mView.UpLoadAvatarSuc();
                                } else if (response.getCode() == 3000) {
                                    getReLoginData();
                                    mView.UpLoadAvatarFailed();
                                } else {
                                    mView.UpLoadAvatarFailed();
                                }
                            }
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        // Once the view is null, later replies skip every view call.
        mView = null;
    }
}

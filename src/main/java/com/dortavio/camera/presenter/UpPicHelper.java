/*
 * Uploads a device snapshot image for one channel to that device's logo upload path and reports
 * the result to an UpPicView. The image is sent as multipart field img with an empty file name.
 * channel_no and the app key, secret and access token are sent as form fields. Success passes the
 * parsed bean and the request id. Failures pass the server message, or null after a network error
 * or a null reply. onDestory drops the view so later replies are ignored.
 */
package com.dortavio.camera.presenter;

import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.UpPicBean;
import com.dortavio.camera.presenter.viewinface.UpPicView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.io.File;

import okhttp3.Call;

public class UpPicHelper  extends BaseHelper{
    private UpPicView mView;
    public UpPicHelper(UpPicView upPicView) {
        this.mView = upPicView;
    }


    public void upDataPic(File file,String sn,int channelId)
    {
        LogUtil.i("BitmapUtils","channelId:" + channelId+",,,sn:"+sn);
        // sn is placed in the path as given; for example, sn ABC gives
        // HOST/api/v1/devices/ABC/logo/upload.
        String url = ServerApi.HOST+"/api/v1/devices/"+sn+"/logo/upload";//上传设备快照
        OkHttpUtils.post().url(url).addFile("img", "", file)
                .addParams("channel_no", channelId + "")//当前通道
                .addParams("app_key", "YOUR_APP_KEY")
                .addParams("app_secret", "YOUR_APP_SECRET")
                .addParams("access_token", Constants.access_token)
                .build()
                .execute(new GenericsCallback<UpPicBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("BitmapUtils", "error" + e.getMessage());
                        if (null!=mView)
                        {
                            // A network error reaches the view as a null message plus the request
                            // id; the exception text is only logged.
                            mView.onUpDataFailed(null,id);
                        }
                    }

                    @Override
                    public void onResponse(UpPicBean response, int id) {
                        LogUtil.i("BitmapUtils", "succ" + new Gson().toJson(response));
                        if (null!=mView)
                        {
                            // An empty or unparsable body is reported as a failure without a server message.
                            if (null==response) {
                                mView.onUpDataFailed(null,id);
                            } else if (response.getCode() == 2000) {
                                mView.onUpDataSuc(response,id);
                            } else if(response.getCode() == 3000){
                                // Code 3000 calls getReLoginData first and then still reports the
                                // server message as a failure.
                                getReLoginData();
                                mView.onUpDataFailed(response.getMsg(), id);
                            }else {
                                mView.onUpDataFailed(response.getMsg(), id);
                            }
                        }

                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}

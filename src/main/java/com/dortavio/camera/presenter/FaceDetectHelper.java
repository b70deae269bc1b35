/*
 * Drives two steps of face enrollment and reports both to a FaceAngletView. detectFace uploads an
 * image file as a multipart form to the detection endpoint. uploadDetectFace and uploadDetectFaces
 * then post the chosen faces for a person in a group as JSON. Both requests carry the app key, the
 * secret and the access token as HTTP headers instead of body fields. Each passes the caller's id
 * through to the view, so replies can be matched to requests. Result code 3000 triggers
 * BaseHelper.getReLoginData, and onDestory clears the view. getFileToByte is a separate static
 * helper that reads a whole file into memory.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.face.FaceAngleBean;
import com.dortavio.camera.bean.face.UploadDetectFaceBean;
import com.dortavio.camera.bean.face.UploadFace;
import com.dortavio.camera.presenter.viewinface.FaceAngletView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 人脸检测
 */
public class FaceDetectHelper extends BaseHelper {

    /**
     * Set to null by onDestory; each callback tests it before calling the view.
     */
    FaceAngletView mViwe;

    public FaceDetectHelper(FaceAngletView mViwe) {
        this.mViwe = mViwe;
    }

    /**
     * The file goes in form field "image", and id comes back in every callback for this request.
     */
    public void detectFace(File file,final int id) {
        OkHttpUtils.post()
                .url(ServerApi.SFACE_DETECT)
                .id(id)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .addFile("image", "", file)
                .build()
                .execute(new GenericsCallback<FaceAngleBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("FaceDetectHelper", "error" + e.getMessage());
                        if (mViwe != null) {
                            // The id lets the view know which image failed, even though no message
                            // is given.
                            mViwe.onFaceAngletFailed(null,id);
                        }
                    }

                    @Override
                    public void onResponse(FaceAngleBean response, int id) {
                        // The whole handler is wrapped, so an exception thrown by the view's
                        // callback is printed rather than passed back to the HTTP library.
                        try {
                            if (mViwe == null) return;
                            LogUtil.i("FaceDetectHelper", "onResponse :" + response);
                            if (response == null) {
                                // Unlike the other paths, a null response gives the view a fixed
                                // text instead of null.
                                mViwe.onFaceAngletFailed("response is null。",id);
                                return;
                            }

                            LogUtil.i("FaceDetectHelper", "succ response :" + new Gson().toJson(response));
                            // Both 2000 and 5001 count as success and hand the full bean to the
                            // view. Other codes pass the server's msg.
                            if (response.getCode() == 2000 || response.getCode() == 5001) {
                                mViwe.onFaceAngletSuc(response,id);
                            } else if (response.getCode() == 3000) {
                                BaseHelper.getReLoginData();
                                mViwe.onFaceAngletFailed(response.getMsg(),id);
                            } else {
                                mViwe.onFaceAngletFailed(response.getMsg(),id);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * A reused one-element buffer for uploadDetectFace. This works because uploadDetectFaces
     * serializes it to a string before the request is queued.
     */
    private List<UploadFace> faces = new ArrayList<>();

    /**
     * 上传检测到的人脸
     *
     * @param group_id
     * @param person_id
     * @param face
     */
    public void uploadDetectFace(String group_id, String person_id, UploadFace face,final int id) {
        // The list is cleared first, so only the current face is sent, never faces from an earlier
        // call.
        faces.clear();
        faces.add(face);
        uploadDetectFaces(group_id, person_id, faces,id);
    }

    /**
     * 上传检测到的人脸
     *
     * @param group_id
     * @param person_id
     * @param faces
     */
    public void uploadDetectFaces(final String group_id, final String person_id, List<UploadFace> faces,final int id) {
        // The body has no credentials, which are sent as headers below.
        JSONObject object = new JSONObject();
        // The body holds only the group, the person and the faces list.
        object.put("group_id", group_id);
        object.put("person_id", person_id);
        object.put("faces", faces);

        String json = object.toJSONString();
        LogUtil.i("FaceDetectHelper", json);
        OkHttpUtils.postString().mediaType(ServerApi.jsonType)
                .id(id)
                .url(ServerApi.SFACE_DETECT_ADD)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(json)
                .build()
                .execute(new GenericsCallback<UploadDetectFaceBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mViwe == null) return;

                        LogUtil.i("FaceDetectHelper", e.getMessage());
                        mViwe.onUploadFaceFailed(null,id);
                    }

                    @Override
                    public void onResponse(UploadDetectFaceBean response, int id) {
                        if (mViwe == null) return;

                        LogUtil.i("FaceDetectHelper", "uploadDetectFace : " + new Gson().toJson(response));
                        if (response == null) {
                            mViwe.onUploadFaceFailed(null,id);
                            return;
                        }
                        // Only code 2000 is success here; 5001 is not treated as success on this
                        // path as it is in detectFace.
                        switch (response.getCode()) {
                            case 2000:
                                mViwe.onUploadFaceSuc(response,id);
                                break;
                            case 3000:
                                BaseHelper.getReLoginData();
                                mViwe.onUploadFaceFailed(response.getMsg(),id);
                            default:
                                mViwe.onUploadFaceFailed(null,id);
                                break;
                        }
                    }
                });

    }

    /**
     * Reads the file in 2048-byte chunks into a growing buffer; a 5000-byte file, for example,
     * arrives as reads of 2048, 2048 and 904. The result replaces by only after a complete read,
     * so if any exception occurs the method returns the zero-filled array sized to the file's
     * length.
     */
    public static byte[] getFileToByte(File file) {
        byte[] by = new byte[(int) file.length()];
        try {
            InputStream is = new FileInputStream(file);
            ByteArrayOutputStream bytestr = new ByteArrayOutputStream();
            byte[] buff = new byte[2048];
            int len = 0;
            while ((len = is.read(buff)) != -1) {
                bytestr.write(buff, 0, len);
            }

            by = bytestr.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return by;
    }

    @Override
    public void onDestory() {
        // Detaches the view; faces keeps its last entry.
        mViwe = null;
    }

}

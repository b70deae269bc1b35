/*
 * Wraps a list of upload results under the faces key. Each UploadBean holds an id, image URL,
 * repeat flag, face token and angle type. It has UploadFace's four fields plus an id, but the two
 * classes share no type, so converting between them means copying each field.
 */
package com.dortavio.camera.bean.face;

import com.dortavio.camera.bean.BaseBean;

import java.util.List;

/**
 * 封装了人脸检测的相关的人脸信息
 */
public class UploadDetectFaceBean extends BaseBean {

    private static final long serialVersionUID = -1552056200452333460L;


    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<UploadBean> faces;

    public List<UploadBean> getFaces() {
        return faces;
    }

    public void setFaces(List<UploadBean> faces) {
        this.faces = faces;
    }

    public static class UploadBean {

        private String id;
        private String url;
        private int isRepeat;
        private String face_token;
        private int angle_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIsRepeat() {
            return isRepeat;
        }

        public void setIsRepeat(int isRepeat) {
            this.isRepeat = isRepeat;
        }

        public String getFace_token() {
            return face_token;
        }

        public void setFace_token(String face_token) {
            this.face_token = face_token;
        }

        public int getAngle_type() {
            return angle_type;
        }

        public void setAngle_type(int angle_type) {
            this.angle_type = angle_type;
        }
    }
}

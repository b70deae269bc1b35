/*
 * Holds one photo upload: angle type, face token, image URL and repeat flag. It has only setters
 * and getters and the default constructor, so each field starts at 0 or null until set.
 */
package com.dortavio.camera.bean.face;

/**
 * 描述：照片存图使用的上传图片实体类
 */
public class UploadFace {

    private int angle_type;
    private String face_token;
    private String url;
    private int isRepeat;
    public void setAngle_type(int angle_type) {
        this.angle_type = angle_type;
    }

    public void setFace_token(String face_token) {
        this.face_token = face_token;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAngle_type() {
        return angle_type;
    }

    public String getFace_token() {
        return face_token;
    }

    public String getUrl() {
        return url;
    }

    public void setIsRepeat(int isRepeat) {
        this.isRepeat = isRepeat;
    }

    public int getIsRepeat() {
        return isRepeat;
    }
}

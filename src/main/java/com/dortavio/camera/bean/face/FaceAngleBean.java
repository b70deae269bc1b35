/*
 * Holds a face detection result: a threshold, a head pose, an image URL, a face token and a
 * quality score. The nested HeadposeBean keeps yaw, pitch and roll as separate doubles. Every
 * member is a plain getter or setter, with no check on score or angle ranges. A fixed
 * serialVersionUID is declared alongside the fields.
 */
package com.dortavio.camera.bean.face;

import com.dortavio.camera.bean.BaseBean;

/**
 * 封装了人脸检测的相关的人脸信息
 */
public class FaceAngleBean extends BaseBean {
    /**
     * 人脸检测（可封装成通用的检测类）临界值
     */
    private double threshold;
    /**
     * Null until set, so callers reading angles must check getHeadpose() before dereferencing it.
     */
    private HeadposeBean headpose;
    private String url;
    private String face_token;
    private double face_quality;


    private static final long serialVersionUID = 7350957974739861013L;

    public double getThreshold() {
        return threshold;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    public FaceAngleBean.HeadposeBean getHeadpose() {
        return headpose;
    }

    public void setHeadpose(FaceAngleBean.HeadposeBean headpose) {
        this.headpose = headpose;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFace_token() {
        return face_token;
    }

    public void setFace_token(String face_token) {
        this.face_token = face_token;
    }

    public double getFace_quality() {
        return face_quality;
    }

    public void setFace_quality(double face_quality) {
        this.face_quality = face_quality;
    }

    /**
     * A static nested value holder whose angles default to 0.0 when unset; no unit or range is
     * enforced.
     */
    public static class HeadposeBean {
        private double yaw_angle;
        private double pitch_angle;
        private double roll_angle;

        public double getYaw_angle() {
            return yaw_angle;
        }

        public void setYaw_angle(double yaw_angle) {
            this.yaw_angle = yaw_angle;
        }

        public double getPitch_angle() {
            return pitch_angle;
        }

        public void setPitch_angle(double pitch_angle) {
            this.pitch_angle = pitch_angle;
        }

        public double getRoll_angle() {
            return roll_angle;
        }

        public void setRoll_angle(double roll_angle) {
            this.roll_angle = roll_angle;
        }
    }

}

/*
 * Describes one detected face: id, image URL, bounding box as x, y, width and height ints, and an
 * angle type code. It also holds a related FaceAngleBean, an angle deviation state from
 * FaceDetectUtil, and an angle display name. Every member is a plain getter or setter. The angle
 * bean, deviation and name have no entry in the sample, and each stays null unless set.
 */
package com.dortavio.camera.bean.face;

import com.dortavio.camera.utils.FaceDetectUtil;

import java.io.Serializable;

/**
 * 封装了人脸检测的相关的人脸信息
 */
public class FacesBean implements Serializable {
    /**
     * face_id : 207536ee
     * image_url : null
     * position_x : 111
     * position_y : 240
     * position_w : 307
     * position_h : 271
     * angle_type : 0
     */

    private String face_id;
    private String image_url;
    /**
     * The box is stored as four separate ints. With the sample values 111, 240, 307 and 271, x
     * plus width is 418 and y plus height is 511. Nothing checks that width or height are
     * positive.
     */
    private int position_x;
    private int position_y;
    private int position_w;
    private int position_h;
    private int angle_type;
    private FaceAngleBean faceAngleBean;
    private static final long serialVersionUID = 2204323466291672052L;
    /**
     * The field name starts with a capital letter, but the accessors are setAngleDeviation and
     * getAngleDeviation, so bean-style tools see the property as angleDeviation.
     */
    private FaceDetectUtil.FaceState AngleDeviation;
    private String angleName;

    public String getFace_id() {
        return face_id;
    }

    public void setFace_id(String face_id) {
        this.face_id = face_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getPosition_x() {
        return position_x;
    }

    public void setPosition_x(int position_x) {
        this.position_x = position_x;
    }

    public int getPosition_y() {
        return position_y;
    }

    public void setPosition_y(int position_y) {
        this.position_y = position_y;
    }

    public int getPosition_w() {
        return position_w;
    }

    public void setPosition_w(int position_w) {
        this.position_w = position_w;
    }

    public int getPosition_h() {
        return position_h;
    }

    public void setPosition_h(int position_h) {
        this.position_h = position_h;
    }

    public void setAngle_type(int angle_type) {
        this.angle_type = angle_type;
    }

    public int getAngle_type() {
        return angle_type;
    }
    public FaceAngleBean getFaceAngleBean() {
        return faceAngleBean;
    }

    public void setFaceAngleBean(FaceAngleBean faceAngleBean) {
        this.faceAngleBean = faceAngleBean;
    }

    public void setAngleDeviation(FaceDetectUtil.FaceState angleDeviation) {
        AngleDeviation = angleDeviation;
    }

    public FaceDetectUtil.FaceState getAngleDeviation() {
        return AngleDeviation;
    }

    public void setAngleName(String angleName) {
        this.angleName = angleName;
    }

    public String getAngleName() {
        return angleName;
    }

}

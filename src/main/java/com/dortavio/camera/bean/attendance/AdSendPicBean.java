/*
 * Carries one picture to send: its image id, the picture data as a string and the id of the person
 * it belongs to. Every field is null until its setter runs.
 */
package com.dortavio.camera.bean.attendance;

public class AdSendPicBean {

    private String imageId;
    private String picData;//base64
    private String  personID;


    public String getPersonID() {
        return personID;
    }

    public void setPersonID(String personID) {
        this.personID = personID;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getPicData() {
        return picData;
    }

    public void setPicData(String picData) {
        this.picData = picData;
    }
}

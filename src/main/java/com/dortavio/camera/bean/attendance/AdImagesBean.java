/*
 * Describes one image by id, URL and base64 string, plus a flag for a failed send. It is
 * Serializable with a fixed serialVersionUID, so saved copies stay readable while the fields stay
 * the same.
 */
package com.dortavio.camera.bean.attendance;

import java.io.Serializable;

public class AdImagesBean implements Serializable {
    private static final long serialVersionUID = -7825120217118380640L;

    private String imageID;
    private String imageUrl;
    private String base64Url;
    /**
     * Starts false; only setSendFailed changes it, and isSendFailed reads it back.
     */
    private boolean isSendFailed;


    public String getImageID() {
        return imageID;
    }

    /**
     * The parameter is imageId but it fills the field imageID; both accessors use the getImageID
     * spelling.
     */
    public void setImageID(String imageId) {
        this.imageID = imageId;
    }

    public void setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
    }
    public String getImageUrl(){
        return imageUrl;
    }

    public void setBase64Url(String base64Url){
        this.base64Url = base64Url;
    }
    public String getBase64Url(){
        return base64Url;
    }

    public void setSendFailed(boolean isSendFailed){
        this.isSendFailed = isSendFailed;
    }
    public boolean isSendFailed(){
        return isSendFailed;
    }
}

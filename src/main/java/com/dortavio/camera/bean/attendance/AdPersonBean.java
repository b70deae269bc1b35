/*
 * One person with a name, group and person IDs, a letters string and a list of images. Only name
 * and letters have setters, so the IDs and images arrive by reflection or stay null.
 */
package com.dortavio.camera.bean.attendance;

import java.io.Serializable;
import java.util.List;

public class AdPersonBean implements Serializable {

    private String name;
    private String groupID;
    private String personID;
    private String letters;
    private List<AdImagesBean> images;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getPersonID() {
        return personID;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public List<AdImagesBean> getImages() {
        return images;
    }
}

/*
 * Mutable person record with an id, a name, a list of faces and the two boolean flags enableAdd
 * and enablebuy. Each has a plain getter and setter with no validation. setFaces keeps the exact
 * list it is given rather than a copy, and both booleans default to false until set.
 */
package com.dortavio.camera.bean.face;

import java.io.Serializable;
import java.util.List;

public class PersonsBean implements Serializable {

    private String person_id;
    private String person_name;
    private List<FacesBean> faces;
    private boolean enableAdd;
    private boolean enablebuy;

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public List<FacesBean> getFaces() {
        return faces;
    }

    public void setFaces(List<FacesBean> faces) {
        this.faces = faces;
    }

    public boolean isEnableAdd() {
        return enableAdd;
    }

    public void setEnableAdd(boolean enableAdd) {
        this.enableAdd = enableAdd;
    }

    public boolean isEnablebuy() {
        return enablebuy;
    }

    public void setEnablebuy(boolean enablebuy) {
        this.enablebuy = enablebuy;
    }
}

/*
 * Pairs an int code with a list of AdPersonBean; the list is null until setPerson runs, and the
 * getter hands back that same list object.
 */
package com.dortavio.camera.bean.attendance;

import java.io.Serializable;
import java.util.List;

public class AdPersonsBean implements Serializable {

    private static final long serialVersionUID = 2653626471449045219L;

    private int code;
    private List<AdPersonBean> person;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<AdPersonBean> getPerson() {
        return person;
    }

    public void setPerson(List<AdPersonBean> person) {
        this.person = person;
    }



}

/*
 * Pairs an int code with a single AdPersonBean, where AdPersonsBean pairs the same code with a
 * list.
 */
package com.dortavio.camera.bean.attendance;

public class AdCreatePerson {

    private int code;
    private AdPersonBean person;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public AdPersonBean getPerson() {
        return person;
    }

    public void setPerson(AdPersonBean person) {
        this.person = person;
    }

}

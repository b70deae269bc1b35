/*
 * Holds five String values, nc and four *_info entries, each read and written only through its own
 * getter and setter with no checks, so any field never set stays null.
 */
package com.dortavio.camera.bean;

public class ItemCodeBean {


    /**
     * reg_info : {"message":"成功","return":100}
     * web_info : {"message":"成功","return":100}
     * ets_info : {"message":"成功","return":100}
     * idm_info : {"message":"成功","return":100}
     */

    private String nc;
    /**
     * message : 成功
     * return : 100
     */

    private String reg_info;
    /**
     * The *_info fields are typed String, so whatever message and return values they carry stay as
     * raw text until a caller parses them.
     */
    private String idm_info;
    private String web_info;
    private String ets_info;

    public String getNc() {
        return nc;
    }

    public void setNc(String nc) {
        this.nc = nc;
    }

    public String getReg_info() {
        return reg_info;
    }

    public void setReg_info(String reg_info) {
        this.reg_info = reg_info;
    }

    public String getIdm_info() {
        return idm_info;
    }

    public void setIdm_info(String idm_info) {
        this.idm_info = idm_info;
    }

    public String getWeb_info() {
        return web_info;
    }

    public void setWeb_info(String web_info) {
        this.web_info = web_info;
    }

    public String getEts_info() {
        return ets_info;
    }

    public void setEts_info(String ets_info) {
        this.ets_info = ets_info;
    }
}

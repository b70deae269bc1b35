/*
 * Holds six String fields, SSID, KEY, ENC, USR, RC and DM, with plain accessors. Values the sample
 * shows as numbers, such as RC -16, or as JSON, as DM does, are kept as unparsed text.
 */
package com.dortavio.camera.bean;

public class QrCodeBean {


    /**
     * SSID : ExampleWifi
     * KEY :
     * ENC : 0
     * USR : <user-id>
     * RC : -16
     * DM : {"CMD":"SetChannelAttr","Name":"Home"}
     */

    private String SSID;
    private String KEY;
    private String ENC;
    private String USR;
    private String RC;
    private String DM;

    /**
     * Accessors keep the fields' upper-case spelling; Java bean introspection keeps a name whose
     * first two letters are capitals, so the property is SSID as written.
     */
    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getKEY() {
        return KEY;
    }

    public void setKEY(String KEY) {
        this.KEY = KEY;
    }

    public String getENC() {
        return ENC;
    }

    public void setENC(String ENC) {
        this.ENC = ENC;
    }

    public String getUSR() {
        return USR;
    }

    public void setUSR(String USR) {
        this.USR = USR;
    }

    public String getRC() {
        return RC;
    }

    public void setRC(String RC) {
        this.RC = RC;
    }

    public String getDM() {
        return DM;
    }

    public void setDM(String DM) {
        this.DM = DM;
    }


}

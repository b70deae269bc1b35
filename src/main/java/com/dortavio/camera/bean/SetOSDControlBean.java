/*
 * Holds an int channel, an int eno and a String OSD; the accessors are getOsd and setOsd, so bean
 * tools see a property osd while the field is OSD.
 */
package com.dortavio.camera.bean;

public class SetOSDControlBean {
    private int channel;
    private int eno;
    private String OSD;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getEno() {
        return eno;
    }

    public void setEno(int eno) {
        this.eno = eno;
    }

    public String getOsd() {
        return OSD;
    }

    public void setOsd(String osd) {
        OSD = osd;
    }

}

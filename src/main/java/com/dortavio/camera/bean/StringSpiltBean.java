package com.dortavio.camera.bean;

public class StringSpiltBean {
    private String vn;
    private String sn;
    private String mac;
    private String icc;

    /**
     * Each key is cut at its first "key:" and ends at the next ';', so "vn:1.2;sn:AB" gives vn
     * "1.2" and sn "AB". A key not in the string stays null, and a null argument throws a
     * NullPointerException.
     */
    public StringSpiltBean(String string) {
        String[] split;
        if(string.contains("vn:")){
            split = string.split("vn:", -1);
            // The -1 limit keeps trailing empty pieces, so a key with an empty value, even at
            // the end of the text, gives an empty string; the same holds for the other three
            // keys.
            this.vn = split[1].split(";", -1)[0];
        }
        if(string.contains("sn:")){
            split = string.split("sn:", -1);
            this.sn = split[1].split(";", -1)[0];
        }
        if(string.contains("mac:")){
            split = string.split("mac:", -1);
            this.mac = split[1].split(";", -1)[0];
        }
        if(string.contains("icc:")){
            split = string.split("icc:", -1);
            this.icc = split[1].split(";", -1)[0];
        }
    }

    public String getVn() {
        return vn;
    }

    public String getSn() {
        return sn;
    }

    public String getMac() {
        return mac;
    }

    public String getIcc() {
        return icc;
    }
}

/*
 * Holds three fixed paths for one picture: the source URL to download, the temporary file for
 * encrypted data and the final result file.
 */
package com.dortavio.camera.tools.quickalarm.bean;

public class PictureBean {
    private String tempUrl;
    private String downloadUrl;
    private String resultUrl;

    /**
     * The arguments come in the order download, temp, result, which differs from the order the
     * fields are declared in.
     */
    public PictureBean(String downloadUrl, String tempUrl, String resultUrl) {
        this.downloadUrl = downloadUrl;
        this.tempUrl = tempUrl;
        this.resultUrl = resultUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public String getTempUrl() {
        return tempUrl;
    }

}

/*
 * Holds an immutable pair, set once in the constructor: a boolean decryption outcome and the path
 * or URL of the resulting file.
 */
package com.dortavio.camera.tools.quickalarm.bean;

public class DecryptBean {
    private boolean result;
    private String resultUrl;

    public DecryptBean(boolean result, String resultUrl) {
        this.result = result;
        this.resultUrl = resultUrl;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public boolean getResult() {
        return result;
    }
}

/*
 * A serializable pair of an encryption on/off flag and an int for the current encryption, which
 * PswdManager saves and loads per device SN.
 */
package com.prilalix.decrypt.bean;

import java.io.Serializable;

public class EncrypteBean  implements Serializable {


    private boolean isOpenEncrypt;
    private int currentEncryption;

    public void setOpenEncrypt(boolean openEncrypt) {
        isOpenEncrypt = openEncrypt;
    }

    public boolean isOpenEncrypt() {
        return isOpenEncrypt;
    }

    public void setCurrentEncryption(int currentEncryption) {
        this.currentEncryption = currentEncryption;
    }

    public int getCurrentEncryption() {
        return currentEncryption;
    }
}

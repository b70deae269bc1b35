/*
 * Wraps a list of passwords so that PswdManager can store the whole list as one object per SN.
 */
package com.prilalix.decrypt.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PasswordBean implements Serializable {

    private ArrayList<Passwords> passwords;

    public void setPasswords(ArrayList<Passwords> passwords) {
        this.passwords = passwords;
    }

    public ArrayList<Passwords> getPasswords() {
        return passwords;
    }
}

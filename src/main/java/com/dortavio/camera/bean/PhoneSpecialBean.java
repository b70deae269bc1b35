/*
 * Adds a read-only list of strings, data, to BaseBean; getData may return null.
 */
package com.dortavio.camera.bean;

import java.util.List;

public class PhoneSpecialBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}

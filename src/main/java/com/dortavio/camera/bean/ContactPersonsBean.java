/*
 * Response whose list holds ContactPersonBean entries. It stays null until filled.
 */
package com.dortavio.camera.bean;

import java.util.List;

public class ContactPersonsBean extends BaseBean {

    private List<ContactPersonBean> list;

    public List<ContactPersonBean> getList() {
        return list;
    }
}

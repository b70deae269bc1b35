/*
 * Adds a read-only list of PersonsBean entries to BaseBean. The list is null rather than empty
 * when absent.
 */
package com.dortavio.camera.bean.face;

import com.dortavio.camera.bean.BaseBean;

import java.util.List;

public class AddPersonsBean extends BaseBean {
    /** 新建的成员 (带 person_id) */
    private List<PersonsBean> persons;

    public List<PersonsBean> getPersons() {
        return persons;
    }
}

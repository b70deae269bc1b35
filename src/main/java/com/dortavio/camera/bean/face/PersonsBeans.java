/*
 * Adds a read-only list of PersonsBean entries to BaseBean, which is null when never filled.
 */
package com.dortavio.camera.bean.face;

import com.dortavio.camera.bean.BaseBean;
import java.util.List;

public class PersonsBeans extends BaseBean {

    private List<PersonsBean> persons;

    public List<PersonsBean> getPersons() {
        return persons;
    }
}

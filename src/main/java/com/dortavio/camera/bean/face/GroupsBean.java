/*
 * Mutable group with an id, a name and a member list, plus a public isSelect flag that is read and
 * written directly. setPersons stores the caller's list itself, so later edits to that list show
 * through here.
 */
package com.dortavio.camera.bean.face;

import java.io.Serializable;
import java.util.List;

public class GroupsBean implements Serializable {

    public boolean isSelect;
    private String group_id;
    private String group_name;
    private List<PersonsBean> persons;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public List<PersonsBean> getPersons() {
        return persons;
    }

    public void setPersons(List<PersonsBean> persons) {
        this.persons = persons;
    }
}

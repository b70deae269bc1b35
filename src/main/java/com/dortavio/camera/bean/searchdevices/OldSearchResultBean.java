/*
 * Holds two separate string lists, records and problemIds, with no link kept between them; each is
 * stored by reference and is null until set.
 */
package com.dortavio.camera.bean.searchdevices;

import java.io.Serializable;
import java.util.ArrayList;

public class OldSearchResultBean implements Serializable {
    /**
     * Typed as ArrayList, which, unlike the List interface, is declared Serializable.
     */
    private ArrayList<String> records;
    private ArrayList<String> problemIds;

    public void setRecords(ArrayList<String> records) {
        this.records = records;
    }

    public ArrayList<String> getRecords() {
        return records;
    }

    public void setProblemIds(ArrayList<String> problemIds) {
        this.problemIds = problemIds;
    }

    public ArrayList<String> getProblemIds() {
        return problemIds;
    }
}

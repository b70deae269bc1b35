/*
 * Carries a list of id and name string pairs under data, read only through getters; getData
 * returns null when the list was never set.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class ProblemsResponse extends BaseBean {
    private List<ProblemsBean> data;

    public List<ProblemsBean> getData() {
        return data;
    }

    public static class ProblemsBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

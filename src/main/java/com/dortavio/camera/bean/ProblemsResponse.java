package com.dortavio.camera.bean;

import java.io.Serializable;

public class ProblemsResponse extends BaseBean {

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

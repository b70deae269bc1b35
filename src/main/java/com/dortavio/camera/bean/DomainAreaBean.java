package com.dortavio.camera.bean;

import java.io.Serializable;

public class DomainAreaBean extends BaseBean {

    private String last_domain_name;
    private AreaBean area;
    private String last_area_code;

    public String getLast_domain_name() {
        return last_domain_name;
    }

    public AreaBean getArea() {
        return area;
    }

    public String getLast_area_code() {
        return last_area_code;
    }

    public static class AreaBean implements Serializable {

        private String domain;
        private String ac;
        private String cn_name;
        private String en_name;
        private String nc;

        public String getDomain() {
            return domain;
        }

        public String getAc() {
            return ac;
        }

        public String getCn_name() {
            return cn_name;
        }

        public String getEn_name() {
            return en_name;
        }

        public String getNc() {
            return nc;
        }
    }
}

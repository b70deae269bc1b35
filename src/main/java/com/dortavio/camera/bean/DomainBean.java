/*
 * Wraps one AreaBean with read-only domain, ac, cn_name, en_name and nc strings. DomainAreaBean
 * reuses this AreaBean. CountryCodeBean.AreasBean holds the same fields plus more, but it is a
 * separate class, so a value of one cannot be passed as the other.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class DomainBean implements Serializable {

    private AreaBean area;

    public AreaBean getArea() {
        return area;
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

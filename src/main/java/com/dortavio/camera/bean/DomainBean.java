package com.dortavio.camera.bean;

import java.io.Serializable;

/**
 * 服务器给出的账号所在区域 (域名、国家码、区号、中英文名)
 */
public class DomainBean extends BaseBean {

    private AreaBean area;

    public AreaBean getArea() {
        return area;
    }

    public static class AreaBean implements Serializable {
        private String domain;
        private String ac;
        private String nc;
        private String cn_name;
        private String en_name;

        public String getDomain() {
            return domain;
        }

        public String getAc() {
            return ac;
        }

        public String getNc() {
            return nc;
        }

        public String getCn_name() {
            return cn_name;
        }

        public String getEn_name() {
            return en_name;
        }
    }
}

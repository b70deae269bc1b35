/*
 * Response that carries a list of AreasBean entries. Each entry describes one area by an int code,
 * a domain, cn_name and en_name, nc and ac strings, and sortLetters and pinyin strings. Unlike the
 * read-only beans nearby, every AreasBean field has a setter, so entries can be built or adjusted
 * in app code as well as filled from data.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class CountryCodeBean extends BaseBean {

    private List<AreasBean> areas;

    public List<AreasBean> getAreas() {
        return areas;
    }

    public static class AreasBean implements Serializable {

        /**
         * This code belongs to the area. It is separate from the response code that
         * CountryCodeBean inherits from BaseBean, because AreasBean is a nested class, not a
         * subclass.
         */
        private int code;
        private String domain;
        private String cn_name;
        private String en_name;
        private String nc;
        private String ac;
        private String sortLetters;
        private String pinyin;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getCn_name() {
            return cn_name;
        }

        public void setCn_name(String cn_name) {
            this.cn_name = cn_name;
        }

        public String getEn_name() {
            return en_name;
        }

        public void setEn_name(String en_name) {
            this.en_name = en_name;
        }

        public String getNc() {
            return nc;
        }

        public void setNc(String nc) {
            this.nc = nc;
        }

        public String getAc() {
            return ac;
        }

        public void setAc(String ac) {
            this.ac = ac;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}

/*
 * Holds the reply to a device's access-point hotspot name request: a status code, a message and
 * one nested configuration entry. ApHostpotNameModelImpl receives it from the request, and it then
 * passes unchanged through the presenter to the view.
 */
package com.dortavio.camera.activity.adddev.mvp.ap;

public class ApHostpotNameBean {
    private int code;
    private String msg;
    /**
     * A single nested entry, not a list. It is null until set, so callers should check it before
     * reading its fields.
     */
    private GeneralConfigBean general_config;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public GeneralConfigBean getGeneral_config() {
        return general_config;
    }

    public void setGeneral_config(GeneralConfigBean general_config) {
        this.general_config = general_config;
    }

    /**
     * One configuration entry, made of a field name, its value, a description and a read-only flag
     * stored as an int rather than a boolean.
     */
    public static class GeneralConfigBean {
        private String conf_field;
        private String conf_value;
        private String conf_description;
        private int is_readonly;

        public String getConf_field() {
            return conf_field;
        }

        public void setConf_field(String conf_field) {
            this.conf_field = conf_field;
        }

        public String getConf_value() {
            return conf_value;
        }

        public void setConf_value(String conf_value) {
            this.conf_value = conf_value;
        }

        public String getConf_description() {
            return conf_description;
        }

        public void setConf_description(String conf_description) {
            this.conf_description = conf_description;
        }

        public int getIs_readonly() {
            return is_readonly;
        }

        public void setIs_readonly(int is_readonly) {
            this.is_readonly = is_readonly;
        }
    }
}

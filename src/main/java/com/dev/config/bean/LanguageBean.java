/*
 * Device-language reply: the language is a string, null until it is filled, beside the shared
 * result and code.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 设备语言配置。
 */
public class LanguageBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private String Language;

        public String getLanguage() {
            return Language;
        }
    }
}

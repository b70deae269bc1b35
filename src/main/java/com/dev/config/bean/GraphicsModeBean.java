/*
 * Image-mode reply: the mode is the string Type, null until it is filled, beside the shared result
 * and code.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 图像模式配置。
 */
public class GraphicsModeBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private String Type;

        public String getType() {
            return Type;
        }
    }
}

/*
 * Human-shape box reply: params.HumenShapeBox is the on/off state, false until it is filled,
 * beside the shared result and code.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 人形框配置。
 */
public class HumenShapeBoxBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private boolean HumenShapeBox;

        public boolean isHumenShapeBox() {
            return HumenShapeBox;
        }
    }
}

/*
 * Reply to a multi-channel set: the overall result, plus one DevSetBaseBean per channel, each with
 * its own result and code.
 */
package com.dev.config.bean;

import java.util.List;

/**
 * NVR 多通道设置的应答：params 中每个通道一条应答。
 */
public class DevSetMoreBaseBean extends DevSetBaseBean {
    private List<DevSetBaseBean> params;

    public List<DevSetBaseBean> getParams() {
        return params;
    }
}

/*
 * Work-mode reply: the shared result and code, plus params of type SetWorkModeBean, which is null
 * until it is filled.
 */
package com.dev.config.bean;

/**
 * 工作模式配置：params 即设置时使用的 SetWorkModeBean。
 */
public class MHWorkModeBean extends DevSetBaseBean {
    private String response;
    private SetWorkModeBean params;

    public void setResponse(String response) {
        this.response = response;
    }

    public SetWorkModeBean getParams() {
        return params;
    }
}

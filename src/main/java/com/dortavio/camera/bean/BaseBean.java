/*
 * Base for the response types here, which extend it and add their payload fields. T appears in no
 * member, so raw and parameterised subclasses behave the same.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

/**
 * 接口返回的基本结构: code (2000 成功, 3000 登录失效, 其它为错误码) 和 msg; 具体内容 (data 等) 由各子类声明
 */
public class BaseBean<T> implements Serializable {

    private int code;
    private String msg;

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
}

/*
 * Keeps the proxy rather than the target so the invocation handler can be found from it again;
 * args is null for a method without parameters.
 */
package com.wang.takephoto.model;

import java.lang.reflect.Method;

/**
 * 一次被权限检查拦下的调用: 代理对象, 方法和参数, 授权后重新调用
 */
public class InvokeParam {
    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}

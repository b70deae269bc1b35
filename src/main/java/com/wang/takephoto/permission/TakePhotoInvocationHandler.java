/*
 * Proxies an object's interfaces so that any method whose name starts with onPick first asks
 * InvokeListener. bind must run before the proxy is used, since it sets the delegate every call
 * goes to.
 */
package com.wang.takephoto.permission;

import com.wang.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 给 TakePhoto 套一层代理: 取图 (onPick*) 之前先问 InvokeListener 要权限, 等待授权时先不调用
 */
public class TakePhotoInvocationHandler implements InvocationHandler {
    private final InvokeListener listener;
    private Object delegate;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    public Object bind(Object delegate) {
        this.delegate = delegate;
        // Only interfaces declared directly by the delegate's own class are proxied, as
        // Class.getInterfaces returns no inherited ones.
        return Proxy.newProxyInstance(delegate.getClass().getClassLoader(), delegate.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getName().startsWith("onPick")) {
            PermissionManager.TPermissionType type = listener.invoke(new InvokeParam(proxy, method, args));
            if (PermissionManager.TPermissionType.WAIT.equals(type)) {
                // The call is dropped and null returned; PermissionManager later replays it
                // through invokeDirect.
                return null;
            }
        }
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so callers see the delegate's own exception.
            throw e.getCause();
        }
    }

    /** 授权后直接调用被挂起的方法 */
    Object invokeDirect(Method method, Object[] args) throws Exception {
        // Skips the listener, so the held call runs without a second permission check.
        return method.invoke(delegate, args);
    }
}

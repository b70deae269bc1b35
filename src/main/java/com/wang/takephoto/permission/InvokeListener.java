/*
 * Called by TakePhotoInvocationHandler before each onPick method; returning WAIT suppresses that
 * call.
 */
package com.wang.takephoto.permission;

import com.wang.takephoto.model.InvokeParam;

/**
 * 取图前的权限检查: 返回 WAIT 时调用被挂起, 等授权结果
 */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}

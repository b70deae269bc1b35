/*
 * Reasons passed to takeFail; PermissionManager reports TYPE_NO_PERMISSION.
 */
package com.wang.takephoto.model;

/**
 * 取图失败的原因
 */
public enum TExceptionType {
    TYPE_NO_FIND,
    TYPE_NO_PERMISSION
}

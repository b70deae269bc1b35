// Stand-in for com.huawei.hms.common.ApiException (Huawei Mobile Services; not served).
package com.huawei.hms.common;

/** A failed Huawei Mobile Services call, with its status code in the message. */
public class ApiException extends Exception {

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}

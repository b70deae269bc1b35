// Stand-in for com.huawei.hms.aaid.HmsInstanceId (Huawei push token; not served).
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

/**
 * Push tokens come from the HMS Core service on the phone. There is none here, so getToken fails
 * the way it fails on a phone without HMS Core.
 */
public class HmsInstanceId {

    /** Status of a call that needs HMS Core when it is missing. */
    static final int HMS_CORE_NOT_AVAILABLE = 907135000;

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(HMS_CORE_NOT_AVAILABLE, "HMS Core not available");
    }
}

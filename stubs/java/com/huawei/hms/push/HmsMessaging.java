// Stand-in for com.huawei.hms.push.HmsMessaging (Huawei push switch; not served).
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

/**
 * Turning push on goes through the HMS Core service on the phone; with none here the task fails.
 */
public class HmsMessaging {

    static final int HMS_CORE_NOT_AVAILABLE = 907135000;

    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public Task<Void> turnOnPush() {
        return Task.failed(new ApiException(HMS_CORE_NOT_AVAILABLE, "HMS Core not available"));
    }
}

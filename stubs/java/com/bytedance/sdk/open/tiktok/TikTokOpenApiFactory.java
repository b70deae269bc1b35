// Stand-in for com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory (TikTok open SDK; not served).
package com.bytedance.sdk.open.tiktok;

import android.app.Activity;

import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi;

/**
 * Authorisation is done by the TikTok app, which is not installed here: requests cannot be sent,
 * so authorize answers false and no result ever comes back.
 */
public class TikTokOpenApiFactory {

    public static TikTokOpenApi create(Activity activity) {
        return request -> false;
    }
}

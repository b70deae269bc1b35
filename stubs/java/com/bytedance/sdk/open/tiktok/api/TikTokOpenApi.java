// Stand-in for com.bytedance.sdk.open.tiktok.api.TikTokOpenApi (TikTok open SDK; not served).
package com.bytedance.sdk.open.tiktok.api;

import com.bytedance.sdk.open.tiktok.authorize.model.Authorization;

/** Sends requests to the TikTok app. */
public interface TikTokOpenApi {

    /** @return whether the request could be sent to TikTok */
    boolean authorize(Authorization.Request request);
}

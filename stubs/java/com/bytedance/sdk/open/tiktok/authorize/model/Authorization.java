// Stand-in for com.bytedance.sdk.open.tiktok.authorize.model.Authorization (TikTok open SDK; not served).
package com.bytedance.sdk.open.tiktok.authorize.model;

/** The TikTok authorisation messages. */
public class Authorization {

    /** An authorisation request: the permissions asked for (scope) and a value echoed back (state). */
    public static class Request {
        public String scope;
        public String state;
    }
}

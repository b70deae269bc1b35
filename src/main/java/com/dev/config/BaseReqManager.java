/*
 * Shared contract for the request managers: onRelease drops the result listener.
 */
package com.dev.config;

public interface BaseReqManager {

    void onRelease();
}

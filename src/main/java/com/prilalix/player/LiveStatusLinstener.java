/*
 * Callback that reports a live stream status as an int code.
 */
package com.prilalix.player;

public interface LiveStatusLinstener {
    void onLiveStatus(int status);
}

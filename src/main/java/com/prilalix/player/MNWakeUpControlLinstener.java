/*
 * Single callback that signals the device is online.
 */
package com.prilalix.player;

public interface MNWakeUpControlLinstener {
    void onEtsIsOnline();
}

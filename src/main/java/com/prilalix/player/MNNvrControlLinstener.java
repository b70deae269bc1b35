/*
 * Callbacks for clicks on NVR channels and for adding an IPC to a channel.
 */
package com.prilalix.player;

public interface MNNvrControlLinstener {
    void onDoubleClick(int channel_num);

    void onLongClick(int position);

    void onSingleClick(int channel_num);

    void addIpcForChannel(int position);
}

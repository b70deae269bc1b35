/*
 * Callback with one event, fired when the local cover screenshots change.
 */
package com.prilalix.player.list;

/**
 * 设备列表本地封面（预览截图）更新监听
 */
public interface MNLocalCoverPageListener {

    void onLocalCoverPageChanged();
}

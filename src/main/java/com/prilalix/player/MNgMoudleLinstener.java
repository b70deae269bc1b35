/*
 * Three no-argument callbacks for the Pouse task: remove, set and go.
 */
package com.prilalix.player;

/**
 * Des:模块回调
 */
public interface MNgMoudleLinstener {
    void onRemovePouseTask();
    void onSetPouseTask();
    void onGoPouseTask();

}

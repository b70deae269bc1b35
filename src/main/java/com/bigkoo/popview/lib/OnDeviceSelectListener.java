/*
 * Callback receiving two list positions: the chosen device and the chosen option.
 */
package com.bigkoo.popview.lib;

/**返回选中设备的列表位置与选项列表位置*/
public interface OnDeviceSelectListener {
    void onDeviceSelect(int deviceBeanPos,int selectItemPos);
}

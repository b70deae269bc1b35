/*
 * Callback receiving three chosen option strings, one per wheel, in wheel order.
 */
package com.bigkoo.popview.lib;

/**回调方法*/
public interface OnAddrOptionsSelectListener {
    void onOptionsSelect(String options1,String options2,String options3);
}

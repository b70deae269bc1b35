/*
 * Callback receiving three chosen positions as ints, one per wheel, in wheel order.
 */
package com.bigkoo.popview.lib;

/**回调方法*/
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1,int options2,int options3);
}

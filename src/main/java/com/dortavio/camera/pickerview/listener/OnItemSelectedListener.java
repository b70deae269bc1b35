/*
 * Callback interface that receives the index of the newly selected picker item.
 */
package com.dortavio.camera.pickerview.listener;

public interface OnItemSelectedListener {

    public void onItemSelected(int index);
}

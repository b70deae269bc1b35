/*
 * Single callback that hands the new name string back to its listener.
 */
package com.dortavio.camera.presenter.viewinface;

public interface NewNameBackView {
    void newNameCallBack(String newName);
}

/*
 * Abstract base that declares only the onDestory teardown hook.
 */
package com.dortavio.camera.presenter;

/**
 * 基类Presenter
 */
public abstract class Presenter {

    public abstract void onDestory();
}

package com.dortavio.camera.base;

/**
 * MVP Presenter 基础接口: 页面销毁时调用 unAttachView 释放页面引用
 */
public interface IBasePresenter {
    void unAttachView();
}

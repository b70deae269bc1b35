/*
 * Presenter contract for requesting the list of products that can be added.
 */
package com.dortavio.camera.activity.adddev.mvp;

import com.dortavio.camera.base.IBasePresenter;

/**
 * 获取可添加的产品列表
 */
public interface AddProductPresenter extends IBasePresenter {

    void getProductListAction();
}

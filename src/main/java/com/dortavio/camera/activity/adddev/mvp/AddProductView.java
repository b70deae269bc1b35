/*
 * Callbacks for the product-list request, giving the parsed response on success or an error
 * message on failure.
 */
package com.dortavio.camera.activity.adddev.mvp;

/**
 * 可添加产品列表的结果回调
 */
public interface AddProductView {
    void onAddProductSuccess(AddDeviceBean productBean);

    void onAddProductFail(String error);
}

/*
 * Forwards serial lookups to QrSnModelImpl and relays its callbacks to the view while the view is
 * attached.
 */
package com.dortavio.camera.activity.adddev.mvp.qrsn;

import com.dortavio.camera.activity.adddev.mvp.DataBean;

public class QrSnPresenterImpl implements QrSnPresenter, QrSnPresenter.QrListener {

    private QrSnView mQrSnView;
    private QrSnModel mQrSnModel;

    public QrSnPresenterImpl(QrSnView qrSnView) {
        mQrSnModel = new QrSnModelImpl();
        mQrSnView = qrSnView;
    }

    @Override
    public void getSnToProductAction(String sn) {
        mQrSnModel.getSnToProduct(sn, this);
    }

    @Override
    public void unAttachView() {
        // Only the view is cleared and the model stays set. A later lookup therefore still runs,
        // but its result is dropped because the view is null.
        mQrSnModel.cancelRequest();
        mQrSnView = null;
    }

    @Override
    public void onQrSnSuccess(DataBean data) {
        if (mQrSnView != null) {
            mQrSnView.onQrSnSuccess(data);
        }
    }

    @Override
    public void onQrFail(String msg) {
        if (mQrSnView != null) {
            mQrSnView.onQrFail(msg);
        }
    }
}

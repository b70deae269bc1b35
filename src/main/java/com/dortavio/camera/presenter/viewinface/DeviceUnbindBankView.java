/*
 * Callbacks for unbinding a bank: success, failure with a message, and a separate message hook.
 */
package com.dortavio.camera.presenter.viewinface;

public interface DeviceUnbindBankView {
    public void onUnbindBankSuc();
    public void onUnbindBankFailed(String msg);
    public void onDeviceUnbindBank(String msg);

}

/*
 * Command callbacks keyed by serial: a call-out code, or a tunnel with its protocol.
 */
package com.dortavio.camera.presenter.viewinface;

public interface CmdCallbackView {
    public void OnCallOut(String sn,int code);
    public void OnEtsTunnel(String sn,String tunnel,int serverProtocol);
}

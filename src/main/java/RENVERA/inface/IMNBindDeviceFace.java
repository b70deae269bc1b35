/*
 * Callback with the binding user and status of a bind request.
 */
package RENVERA.inface;

public interface IMNBindDeviceFace {

    /** 绑定设备回调方法 */
    void OnRequestToBindDevice(String sBindUser, int cstatus);
}

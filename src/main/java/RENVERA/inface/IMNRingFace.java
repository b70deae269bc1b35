/*
 * Callbacks for a device ringing and for a device coming online.
 */
package RENVERA.inface;

public interface IMNRingFace {
    //设备振铃的回调接口
    void OnRingCall(String lpBody, int iType);

    //设备上线的回调接口
    void OnDevOnline(String lpBody, int iType);
}

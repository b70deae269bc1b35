/*
 * Callback passing a device name, a string body and a type over the tunnel.
 */
package RENVERA.inface;

public interface IMNEtsTunnelFace {
    /** Ets 隧道通道数据方法 */
    void OnEtsTunnel(String lpDeviceName, String lpBody, int iType);
}

package RENVERA.inface;

/**
 * Callback carrying the serial of a low-power device that a call-out reported online.
 */
public interface IMNlowPowerDeviceFace {
    //低功耗设备呼出回调
    void OnCallOut(String sn);
}

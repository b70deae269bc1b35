package RENVERA.inface;

/**
 * Callback carrying the call-out JSON from a low-power device.
 */
public interface IMNlowPowerDeviceFace {
    //低功耗设备呼出回调
    void OnCallOut(String sOutJson);
}

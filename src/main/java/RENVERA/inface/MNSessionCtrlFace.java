/*
 * Callback carrying session control answers by task, channel and type.
 */
package RENVERA.inface;

public interface MNSessionCtrlFace {
	/** MNSessionCtrl 流量传送控制回调方法 */
	void OnSessionCtrl(long uTaskID, int Channel, int Type, String lpBody, int iType);
}

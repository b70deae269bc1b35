/*
 * Reserved callbacks: tunnel data keyed by bound user, plus commands and status for a native
 * instance.
 */
package RENVERA.inface;

public interface IMNReservedFace {
	/** 保留的隧道数据格式回调方法 */
	void OnTunnel(String bindUser, String ctype, int lHandle);
	/** 保留的指令传送方法 */
	void OnCommand(long nInstance, int ctype, int subtype, int value, String content, int nLength);
	/** 保留的状态的信息提供方法 */
	void OnStatus(long nInstance, int ctype, int subtype, String value, long llength);
}

/*
 * Receives a single success-or-failure result through OnCallBack.
 */
package com.prilalix.player.tools;

public interface ProtocolCallBack {

	void OnCallBack(boolean isSuccess);

}

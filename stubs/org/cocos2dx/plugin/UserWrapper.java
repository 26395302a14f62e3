/*
 * STAND-IN for the plugin host of org.cocos2dx.plugin (outside code, not served by any registry):
 * only the members that this project calls, written from its callers.
 */
package org.cocos2dx.plugin;

import com.aonesoft.lib.AoneClient;

public class UserWrapper {
	/**
	 * A user plugin's result, handed to the aggregator.
	 */
	public static void onActionResult(InterfaceUser adapter, int code, String msg) {
		AoneClient.onUserResult(code, msg);
	}
}

/*
 * STAND-IN for the plugin host of org.cocos2dx.plugin (outside code, not served by any registry):
 * only the members that this project calls, written from its callers.
 */
package org.cocos2dx.plugin;

import com.aonesoft.lib.AoneClient;

public class IAPWrapper {
	/**
	 * A pay plugin's result, handed to the aggregator.
	 */
	public static void onPayResult(InterfaceIAP adapter, int code, String msg) {
		AoneClient.onPayResult(code, msg);
	}
}

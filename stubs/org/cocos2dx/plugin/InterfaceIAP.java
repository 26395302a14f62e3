/*
 * STAND-IN for the plugin host of org.cocos2dx.plugin (outside code, not served by any registry):
 * only the members that this project calls, written from its callers.
 */
package org.cocos2dx.plugin;

import java.util.Hashtable;

/**
 * A pay plugin, as the aggregator calls it.
 */
public interface InterfaceIAP {
	void payForProduct(Hashtable<String, String> productInfo);
}

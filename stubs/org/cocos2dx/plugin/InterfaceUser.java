/*
 * STAND-IN for the plugin host of org.cocos2dx.plugin (outside code, not served by any registry):
 * only the members that this project calls, written from its callers.
 */
package org.cocos2dx.plugin;

import java.util.Hashtable;

/**
 * A user (sign-in) plugin, as the aggregator calls it.
 */
public interface InterfaceUser {
	void configDeveloperInfo(Hashtable<String, String> cpInfo);

	String getPluginVersion();

	String getSDKVersion();

	String getSessionID();

	String getUId();

	boolean isLogined();

	void login();

	void logout();

	void setDebugMode(boolean debug);
}

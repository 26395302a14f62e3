/*
 * STAND-IN for the plugin host of org.cocos2dx.plugin (outside code, not served by any registry):
 * only the members that this project calls, written from its callers.
 */
package org.cocos2dx.plugin;

import android.os.Handler;
import android.os.Looper;

public class PluginWrapper {
	private static final ActivityEventListener sActivityEventListener = new ActivityEventListener();

	/**
	 * Posts the task to the main looper; it runs after the caller returns.
	 */
	public static void runOnMainThread(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}

	/**
	 * The root listener: the game's activity reports its events here, plugins add theirs to it.
	 */
	public static ActivityEventListener getActivityEventListener() {
		return sActivityEventListener;
	}
}

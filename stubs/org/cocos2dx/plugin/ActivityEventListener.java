/*
 * STAND-IN for the plugin host of org.cocos2dx.plugin (outside code, not served by any registry):
 * only the members that this project calls, written from its callers.
 */
package org.cocos2dx.plugin;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes each activity event on to the listeners added to it.
 */
public class ActivityEventListener {
	private final List<ActivityEventListener> listeners = new ArrayList<ActivityEventListener>();

	public void addListener(ActivityEventListener listener) {
		listeners.add(listener);
	}

	public void onActivityCreate(Bundle savedInstanceState) {
		for (ActivityEventListener listener : listeners) {
			listener.onActivityCreate(savedInstanceState);
		}
	}

	public void onActivityStart() {
		for (ActivityEventListener listener : listeners) {
			listener.onActivityStart();
		}
	}

	public void onActivityRestart() {
		for (ActivityEventListener listener : listeners) {
			listener.onActivityRestart();
		}
	}

	public void onActivityResume() {
		for (ActivityEventListener listener : listeners) {
			listener.onActivityResume();
		}
	}

	public void onActivityPause() {
		for (ActivityEventListener listener : listeners) {
			listener.onActivityPause();
		}
	}

	public void onActivityStop() {
		for (ActivityEventListener listener : listeners) {
			listener.onActivityStop();
		}
	}

	public void onActivityDestroy() {
		for (ActivityEventListener listener : listeners) {
			listener.onActivityDestroy();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (ActivityEventListener listener : listeners) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onNewIntent(Intent intent) {
		for (ActivityEventListener listener : listeners) {
			listener.onNewIntent(intent);
		}
	}
}

/*
 * Keeps one process-wide Application reference in a static field; SdkInitChecker reads it to tell
 * whether init happened.
 */
package com.veltevio.sdkf.util;

import android.app.Application;

/**
 * Holds the application that initSdk was given; null until then.
 */
public class AppContextHolder {
	private static Application sApplication;

	public static void set(Application application) {
		sApplication = application;
	}

	public static Application get() {
		return sApplication;
	}
}

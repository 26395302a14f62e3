/*
 * Guards SDK calls by treating a held application in AppContextHolder as proof that initSdk ran,
 * and throws IllegalStateException otherwise.
 */
package com.veltevio.sdkf.check;

import com.veltevio.sdkf.util.AppContextHolder;

public class SdkInitChecker {
	/**
	 * Throws when initSdk has not run, that is when no application is held yet.
	 */
	public static void check() {
		if (AppContextHolder.get() == null) {
			throw new IllegalStateException("initSdk must be called first");
		}
	}
}

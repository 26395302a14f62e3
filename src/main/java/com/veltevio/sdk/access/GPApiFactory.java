/*
 * Hands out one shared IGPApi, created on the first call and reused for the process.
 */
package com.veltevio.sdk.access;

import com.veltevio.sdkf.api.GPApiImpl;

public class GPApiFactory {
	private static IGPApi sApi;

	/**
	 * The one GPApiImpl of the process.
	 */
	public static synchronized IGPApi getGPApi() {
		if (sApi == null) {
			sApi = new GPApiImpl();
		}
		return sApi;
	}
}

/*
 * Carries the code an init observer receives once initialisation finishes.
 */
package com.veltevio.sdk.access;

public class GPSDKInitResult {
	public int mInitErrCode;
}

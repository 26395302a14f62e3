/*
 * Carries the code an exit observer receives when exit finishes.
 */
package com.veltevio.sdk.access;

public class GPExitResult {
	public int mResultCode;
}

/*
 * Carries the code an upload observer receives for a role report.
 */
package com.veltevio.sdk.access;

public class GPUploadPlayerInfoResult {
	public int mResultCode;
}

/*
 * Carries the error code a pay observer receives after a purchase.
 */
package com.veltevio.sdk.access;

public class GPPayResult {
	public int mErrCode;
}

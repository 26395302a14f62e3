/*
 * Carries the error code a user observer receives after sign-in calls.
 */
package com.veltevio.sdk.access;

public class GPUserResult {
	public int mErrCode;
}

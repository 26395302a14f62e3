/*
 * Carries one purchase as public fields for IGPApi.buy. Nothing checks the fields when they are
 * set; checkIsValid decides afterwards whether the request is complete. toString renders the
 * request for logs.
 */
package com.veltevio.sdk.access;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

/**
 * One purchase request, as GPWrapper.pay fills it.
 */
public class GPSDKGamePayment {
	public String mItemName;
	public String mPaymentDes;
	/**
	 * Must be above 0 to pass checkIsValid, so the 0f default alone makes a request invalid, as
	 * GPApiImplTest relies on.
	 */
	public float mItemPrice;
	public Activity mCurrentActivity;
	public String mSerialNumber;
	public String mItemId;
	public String mReserved;
	public String mPlayerId;
	public String mPlayerNickName;
	public String mServerId;
	public String mServerName;
	public float mRate;

	/**
	 * False when the item name, item id or serial number is empty, or the price is not above 0.
	 */
	public boolean checkIsValid(Context context) {
		return !TextUtils.isEmpty(mItemName) && !TextUtils.isEmpty(mItemId)
				&& !TextUtils.isEmpty(mSerialNumber) && mItemPrice > 0;
	}

	@Override
	public String toString() {
		// Lists every field except mCurrentActivity.
		return "GPSDKGamePayment{mItemName=" + mItemName + ", mPaymentDes=" + mPaymentDes
				+ ", mItemPrice=" + mItemPrice + ", mSerialNumber=" + mSerialNumber
				+ ", mItemId=" + mItemId + ", mReserved=" + mReserved + ", mPlayerId=" + mPlayerId
				+ ", mPlayerNickName=" + mPlayerNickName + ", mServerId=" + mServerId
				+ ", mServerName=" + mServerName + ", mRate=" + mRate + "}";
	}
}

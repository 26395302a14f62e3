/*
 * Checks the two guards of IGPApi.buy in order: before initSdk the call throws the init check's
 * IllegalStateException, and after init a payment with no price is answered -2 through the
 * observer.
 */
package com.veltevio.sdkf.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veltevio.sdk.access.GPApiFactory;
import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.IGPApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GPApiImplTest {

	@Test
	public void buyNeedsInitAndAValidPayment() {
		IGPApi api = GPApiFactory.getGPApi();
		List<Integer> answers = new ArrayList<Integer>();
		GPSDKGamePayment payment = new GPSDKGamePayment();
		payment.mItemName = "60 Gold";
		payment.mItemId = "gold60";
		// mItemPrice stays 0, so checkIsValid fails although name, id and serial number are set.
		payment.mSerialNumber = "order-1";

		IllegalStateException e = assertThrows(IllegalStateException.class,
				() -> api.buy(payment, result -> answers.add(result.mErrCode)));
		assertEquals("initSdk must be called first", e.getMessage());

		// Non-empty app id and key; the empty lambda ignores the init result.
		api.initSdk(RuntimeEnvironment.getApplication(), "100235", "key", result -> { });
		// Runs whatever init posted to the main looper before the purchase.
		shadowOf(Looper.getMainLooper()).idle();
		// price 0: the core, not signed in, would answer -1
		api.buy(payment, result -> answers.add(result.mErrCode));
		// Exactly one answer, delivered synchronously, so the invalid payment is answered without
		// the sign-in check being reached.
		assertEquals(List.of(-2), answers);
	}
}

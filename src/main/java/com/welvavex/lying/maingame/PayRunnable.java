/*
 * Starts a payment for the stored product ID and order, reporting to PayResultListener.
 */
package com.welvavex.lying.maingame;

import com.aonesoft.lib.AoneClient;

class PayRunnable implements Runnable {
	@Override
	public void run() {
		AoneClient.Pay(Wly_Uqee.changwei_productid, Wly_Uqee.changwei_order, new PayResultListener());
	}
}

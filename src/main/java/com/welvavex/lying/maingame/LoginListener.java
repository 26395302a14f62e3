/*
 * Handles the login result. Code 0 saves the user ID and token and starts the login check on a new
 * thread. Codes 4, 2 and every other non-zero code restart the SDK login.
 */
package com.welvavex.lying.maingame;

import com.aonesoft.lib.AoneClient;
import com.aonesoft.lib.AoneResultListener;

import java.util.Hashtable;

class LoginListener implements AoneResultListener {
	@Override
	public void onResult(final int result, Hashtable<String, String> retinfo) {
		System.out.println("aone login" + result);
		if (result == 0) {
			// Both fields must be set before the thread starts, since LoginCheckRunnable reads
			// them.
			Wly_Uqee.changwei_userid = AoneClient.UserID();
			Wly_Uqee.changwei_usertoken = AoneClient.GetToken();

			new Thread(new LoginCheckRunnable()).start();
		} else if (result == 4) {
			Wly_Uqee.loginSdk();
		} else if (result == 2) {
			Wly_Uqee.loginSdk();
		} else {
			Wly_Uqee.loginSdk();
		}
	}
}

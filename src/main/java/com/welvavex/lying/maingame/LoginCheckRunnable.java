/*
 * Passes the stored user ID and token to the login check.
 */
package com.welvavex.lying.maingame;

class LoginCheckRunnable implements Runnable {
	@Override
	public void run() {
		HttpApi.ChangweiCheckLogin(Wly_Uqee.changwei_userid, Wly_Uqee.changwei_usertoken);
	}
}

/*
 * Starts an AoneClient login that reports its result code to LoginListener.
 */
package com.welvavex.lying.maingame;

import com.aonesoft.lib.AoneClient;

class LoginRunnable implements Runnable {
	@Override
	public void run() {
		LoginListener listener = new LoginListener(); // 登录监听
		AoneClient.Login(listener);
	}
}

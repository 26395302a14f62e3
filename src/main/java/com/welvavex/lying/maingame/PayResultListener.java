/*
 * Receives the AoneClient payment result and only prints its code. The returned info table is
 * ignored.
 */
package com.welvavex.lying.maingame;

import com.aonesoft.lib.AoneResultListener;

import java.util.Hashtable;

class PayResultListener implements AoneResultListener {
	@Override
	public void onResult(int result, Hashtable<String, String> retinfo) {
		System.out.println("aone pay result=" + result);
	}
}

/*
 * STAND-IN for the aggregator client library com.aonesoft.lib (outside code, not served by any
 * registry): only the members that this project calls, written from its callers.
 */
package com.aonesoft.lib;

import java.util.Hashtable;

public interface AoneResultListener {
	void onResult(int result, Hashtable<String, String> retinfo);
}

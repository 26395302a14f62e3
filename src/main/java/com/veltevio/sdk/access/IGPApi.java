/*
 * Declares what the game side calls in the channel SDK: init, sign-in and session queries,
 * purchases, role reports, exit, configuration, and a forward for each Activity lifecycle event.
 * Calls that finish later answer through the observer passed in, not through a return value, so
 * callers keep their observer until it fires.
 */
package com.veltevio.sdk.access;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The channel SDK's API, as GPApiFactory hands it to the plugin.
 */
public interface IGPApi {
	String getVersion();

	void setLogOpen(boolean flag);

	void initSdk(Context ctx, String appId, String appKey, IGPSDKInitObsv initObsv);

	void login(Context ctx, IGPUserObsv userObsv);

	void login(Activity ctx, IGPUserObsv userObsv);

	/**
	 * Takes a user observer like login, so a sign-in after a switch reports through the same kind
	 * of result.
	 */
	void reLogin(Context context, IGPUserObsv userObsv);

	void buy(GPSDKGamePayment payInfo, IGPPayObsv payObsv);

	void createPlayerInfo(GPSDKPlayerInfo playerinfo, IGPUploadPlayerInfoObsv obsv);

	void uploadPlayerInfo(GPSDKPlayerInfo playerinfo, IGPUploadPlayerInfoObsv obsv);

	boolean isLogin();

	String getLoginToken();

	String getLoginUin();

	void logout();

	String getAccountName();

	void exit(IGPExitObsv exitObsv);

	void configure(int type);

	void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer);

	String getChannelName();

	/**
	 * Lifecycle forwards, each given the activity the event belongs to.
	 */
	void onNewIntent(Activity activity);

	void onActivityResult(Activity context, int requestCode, int resultCode, Intent data);

	void onStart(Activity activity);

	void onCreate(Activity activity);

	void onDestroy(Activity activity);

	void onPause(Activity activity);

	void onRestart(Activity activity);

	void onResume(Activity activity);

	void onStop(Activity activity);
}

/*
 * STAND-IN: the channel SDK's sign-in and billing core, which is outside code and is not rebuilt
 * here (no UI, no channel servers). It keeps a local session and answers each call through the
 * observer it is given, from its input and its own state. Purchases answer unpaid (4, cancelled)
 * unless a test's own call sets the next answer.
 */
package com.veltevio.sdkf.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.veltevio.sdk.access.GPExitResult;
import com.veltevio.sdk.access.GPPayResult;
import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKInitResult;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.GPUploadPlayerInfoResult;
import com.veltevio.sdk.access.GPUserResult;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPSDKInnerEventObserver;
import com.veltevio.sdk.access.IGPUploadPlayerInfoObsv;
import com.veltevio.sdk.access.IGPUserObsv;

import java.security.SecureRandom;
import java.util.UUID;

public class SdkDelegate {
	private static final String TAG = "SdkDelegate";
	private static final int PAY_CANCELLED = 4;
	private static final int EXIT_LEAVE = 1;
	private static SdkDelegate sInstance;

	private final SecureRandom random = new SecureRandom();
	private boolean inited;
	private String uin;
	private String token;
	private int nextBuyResult = PAY_CANCELLED;
	private int exitAnswer = EXIT_LEAVE;
	private int configType;
	private IGPSDKInnerEventObserver innerEventObserver;

	public static synchronized SdkDelegate getInstance() {
		if (sInstance == null) {
			sInstance = new SdkDelegate();
		}
		return sInstance;
	}

	public void initSdk(Context ctx, String appId, String appKey, IGPSDKInitObsv initObsv) {
		GPSDKInitResult result = new GPSDKInitResult();
		result.mInitErrCode = TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) ? 1 : 0;
		inited |= result.mInitErrCode == 0;
		Log.i(TAG, "initSdk appId=" + appId + " code=" + result.mInitErrCode);
		initObsv.onInitFinish(result);
	}

	public void login(Context ctx, IGPUserObsv userObsv) {
		answer(userObsv, inited ? signIn() : 1);
	}

	/**
	 * Account switch: the session ends and a new one is signed in.
	 */
	public void reLogin(Context ctx, IGPUserObsv userObsv) {
		if (inited) {
			logout();
		}
		answer(userObsv, inited ? signIn() : 1);
	}

	private int signIn() {
		uin = String.valueOf(100000 + random.nextInt(900000));
		token = UUID.randomUUID().toString();
		Log.i(TAG, "signed in uin=" + uin + " token=" + token);
		return 0;
	}

	private void answer(IGPUserObsv userObsv, int code) {
		GPUserResult result = new GPUserResult();
		result.mErrCode = code;
		userObsv.onFinish(result);
	}

	public boolean isLogin() {
		return uin != null;
	}

	public String getLoginUin() {
		return uin;
	}

	public String getLoginToken() {
		return token;
	}

	public String getAccountName() {
		return uin == null ? null : "player" + uin;
	}

	public void logout() {
		Log.i(TAG, "logout uin=" + uin);
		uin = null;
		token = null;
	}

	public void buy(GPSDKGamePayment payInfo, IGPPayObsv payObsv) {
		GPPayResult result = new GPPayResult();
		result.mErrCode = isLogin() ? nextBuyResult : -1;
		nextBuyResult = PAY_CANCELLED;
		Log.i(TAG, "buy " + payInfo.mItemId + " order=" + payInfo.mSerialNumber + " code=" + result.mErrCode);
		payObsv.onPayFinish(result);
	}

	/**
	 * For a test's own call only: the answer of the next purchase.
	 */
	public void setNextBuyResult(int code) {
		nextBuyResult = code;
	}

	public void uploadPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv obsv) {
		GPUploadPlayerInfoResult result = new GPUploadPlayerInfoResult();
		result.mResultCode = isLogin() && !TextUtils.isEmpty(playerInfo.mPlayerId) ? 0 : 1;
		Log.i(TAG, "uploadPlayerInfo " + playerInfo.mPlayerId + " code=" + result.mResultCode);
		obsv.onUploadFinish(result);
	}

	/**
	 * Answers with the player's choice in the exit dialog: 1 leaves.
	 */
	public void exit(IGPExitObsv exitObsv) {
		GPExitResult result = new GPExitResult();
		result.mResultCode = exitAnswer;
		Log.i(TAG, "exit answer=" + exitAnswer);
		exitObsv.onExitFinish(result);
	}

	/**
	 * For a test's own call only: the player's answer in the exit dialog.
	 */
	public void setExitAnswer(int answer) {
		exitAnswer = answer;
	}

	public void configure(int type) {
		configType = type;
	}

	public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
		innerEventObserver = observer;
	}

	public String getChannelName() {
		return "GP";
	}

	public void onCreate(Activity activity) {
		Log.i(TAG, "onCreate " + activity);
	}

	public void onStart(Activity activity) {
		Log.i(TAG, "onStart " + activity);
	}

	public void onRestart(Activity activity) {
		Log.i(TAG, "onRestart " + activity);
	}

	public void onResume(Activity activity) {
		Log.i(TAG, "onResume " + activity);
	}

	public void onPause(Activity activity) {
		Log.i(TAG, "onPause " + activity);
	}

	public void onStop(Activity activity) {
		Log.i(TAG, "onStop " + activity);
	}

	public void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy " + activity);
	}

	public void onNewIntent(Activity activity) {
		Log.i(TAG, "onNewIntent " + activity);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + activity + " " + requestCode + " " + resultCode);
	}
}

/*
 * Implements the IGPApi facade by forwarding each call to the singleton SdkDelegate. initSdk must
 * run first: it stores the application context in AppContextHolder, which runOnMainThread and buy
 * read later. The two login overloads and buy call SdkInitChecker.check() before they delegate.
 * Init and the Context-based login are posted to the main looper, so they return before the
 * delegate runs. All other calls reach the delegate on the caller's thread.
 */
package com.veltevio.sdkf.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.veltevio.sdk.access.GPPayResult;
import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.IGPApi;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPSDKInnerEventObserver;
import com.veltevio.sdk.access.IGPUploadPlayerInfoObsv;
import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdkf.check.SdkInitChecker;
import com.veltevio.sdkf.util.AppContextHolder;

public class GPApiImpl implements IGPApi {
	/**
	 * Builds a new Handler from the stored application context's main looper on each call, so
	 * AppContextHolder must already be set. The task runs later, never before this method returns.
	 */
	private void runOnMainThread(Runnable task) {
		Handler mainHandler = new Handler(AppContextHolder.get().getMainLooper());
		mainHandler.post(task);
	}
	@Override
	public String getVersion() {
		return "4.0.1";
	}

	@Override
	public void setLogOpen(boolean flag) {
	}

	@Override
	public void initSdk(Context ctx, String appId, String appKey,
			IGPSDKInitObsv initObsv) {
		Log.i("GPApi", "invoke guopan init");
		doInit(ctx,appId,appKey,initObsv,true);
	}
	
	private void doInit(final Context ctx,final String appId,final String appKey, final IGPSDKInitObsv initObsv, final boolean isLoadRes){
		// The context is stored synchronously, before posting, because runOnMainThread reads it at
		// once to find the main looper. The cast requires the application context to be an
		// Application.
		AppContextHolder.set((Application)ctx.getApplicationContext());
		runOnMainThread(new Runnable() {
			public void run() {
				SdkDelegate.getInstance().initSdk(ctx, appId, appKey, initObsv);				
			}
		});
	}


	@Override
	public void login(final Context ctx, final IGPUserObsv userObsv) {
		Log.i("GPApi", "invoke guopan login");
		// The init check runs on the caller's thread, before anything is posted.
		SdkInitChecker.check();
		runOnMainThread(new Runnable() {
			public void run() {
				SdkDelegate.getInstance().login(ctx, userObsv);				
			}
		});
	}
	

	@Override
	public void buy(GPSDKGamePayment payInfo, IGPPayObsv payObsv) {
		Log.i("GPApi", "invoke guopan buy");
		Log.i("GPApi", payInfo.toString());
		SdkInitChecker.check();
		// An invalid payment is reported to the observer synchronously with error code -2 and
		// never reaches the delegate. Validation uses the context stored at init.
		if(!payInfo.checkIsValid(AppContextHolder.get())){
			GPPayResult payRet = new GPPayResult();
			payRet.mErrCode = -2;
			payObsv.onPayFinish(payRet);
			return;
		}
		SdkDelegate.getInstance().buy(payInfo,payObsv);		
	}

	@Override
	public void createPlayerInfo(GPSDKPlayerInfo playerinfo,IGPUploadPlayerInfoObsv obsv) {
		Log.i("GPApi", "invoke guopan createPlayerInfo");
		// Creating a player goes through the same delegate upload call as uploadPlayerInfo, so
		// both take one path.
		SdkDelegate.getInstance().uploadPlayerInfo(playerinfo,obsv);
	}
	
	@Override
	public void uploadPlayerInfo(GPSDKPlayerInfo playerinfo,	IGPUploadPlayerInfoObsv obsv) {
		Log.i("GPApi", "invoke guopan uploadPlayerInfo");
		SdkDelegate.getInstance().uploadPlayerInfo(playerinfo,obsv);
	}

	@Override
	public boolean isLogin() {
		return SdkDelegate.getInstance().isLogin();
	}
	
	@Override
	public String getLoginToken() {
		return SdkDelegate.getInstance().getLoginToken();
	}

	@Override
	public String getLoginUin() {
		return SdkDelegate.getInstance().getLoginUin();
	}

	@Override
	public void logout() {
		SdkDelegate.getInstance().logout();		
	}

	@Override
	public String getAccountName() {
		return SdkDelegate.getInstance().getAccountName();
	}

	@Override
	public void exit(IGPExitObsv exitObsv) {
		SdkDelegate.getInstance().exit(exitObsv);
	}


	@Override
	public void configure(int type) {
		SdkDelegate.getInstance().configure(type);		
	}


	@Override
	public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
		SdkDelegate.getInstance().setSDKInnerEventObserver(observer);		
	}


	@Override
	public String getChannelName() {
		
		return SdkDelegate.getInstance().getChannelName();
	}


	@Override
	public void reLogin(Context context, IGPUserObsv userObsv) {
		// Unlike the login overloads, reLogin calls the delegate without the init check.
		SdkDelegate.getInstance().reLogin(context, userObsv);
		
	}
	
	@Override
	public void login(Activity ctx, IGPUserObsv userObsv) {
		// This Activity overload delegates directly on the caller's thread, while the Context
		// overload posts to the main looper.
		Log.i("GPApi", "invoke guopan login");
		SdkInitChecker.check();
		SdkDelegate.getInstance().login(ctx, userObsv);
	}

	@Override
	public void onNewIntent(Activity activity) {
		// Each lifecycle and intent callback from here down is forwarded to the delegate
		// unchanged, with its activity, on the caller's thread.
		SdkDelegate.getInstance().onNewIntent(activity);
	}

	@Override
	public void onActivityResult(Activity context, int requestCode,
			int resultCode, Intent data) {
		SdkDelegate.getInstance().onActivityResult(context, requestCode, resultCode, data);
	}

	@Override
	public void onStart(Activity activity) {
		SdkDelegate.getInstance().onStart(activity);
	}

	@Override
	public void onCreate(Activity activity) {
		SdkDelegate.getInstance().onCreate(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		SdkDelegate.getInstance().onDestroy(activity);
	}

	@Override
	public void onPause(Activity activity) {
		SdkDelegate.getInstance().onPause(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		SdkDelegate.getInstance().onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		SdkDelegate.getInstance().onResume(activity);
	}

	@Override
	public void onStop(Activity activity) {
		SdkDelegate.getInstance().onStop(activity);
	}
	
}

/*
 * Bridges the game's plugin layer to an account and payment SDK through static state. initSDK must
 * run first: it stores the activity, user adapter, credentials and rate, then starts SDK init on
 * the main thread, and initListener reports success or drives retryInit. uploadPlayerInfo or
 * createPlayerInfo stores the role data that pay reads into each purchase. SDK callbacks arrive
 * through the listener fields and become numeric results for UserWrapper or IAPWrapper, using the
 * adapters saved by initSDK and pay.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.veltevio.sdk.access.GPApiFactory;
import com.veltevio.sdk.access.GPExitResult;
import com.veltevio.sdk.access.GPPayResult;
import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKInitResult;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.GPUploadPlayerInfoResult;
import com.veltevio.sdk.access.GPUserResult;
import com.veltevio.sdk.access.IGPApi;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPUploadPlayerInfoObsv;
import com.veltevio.sdk.access.IGPUserObsv;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class GPWrapper {

	private static final String TAG = "GPWrapper";
	/**
	 * One SDK handle, obtained at class load and shared by every call.
	 */
	private static IGPApi iApi = GPApiFactory.getGPApi();
	private static Activity avt;
	private static InterfaceUser userAdpt;
	private static InterfaceIAP iapAdpt;

	/**
	 * Starts empty and is replaced whole by either player-info method.
	 */
	private static JSONObject roleInfo = new JSONObject();
	/**
	 * Rate parsed from cpInfo in initSDK and copied into every payment.
	 */
	private static float needRate;

	/* SDK 的 appId，clientKey */
	private static String appId = "";
	private static String clientKey = "";

	/**
	 * Set when init reports code 0 and never cleared.
	 */
	private static boolean isInited = false;
	/**
	 * Number of init retries made so far; it is never reset.
	 */
	private static int mInitCount = 0;

	/**
	 * SDK初始化
	 * 
	 * @param atvt
	 *            调用接口的Activity
	 * 
	 */

	public static void initSDK(Activity atvt, InterfaceUser adapter,
			Hashtable<String, String> cpInfo) {
		// The rate key must be present and numeric: Float.parseFloat throws on a missing or
		// malformed value, and then init is never started.
		avt = atvt;
		userAdpt = adapter;
		appId = cpInfo.get("AppId");
		clientKey = cpInfo.get("ClientKey");
		needRate = Float.parseFloat(cpInfo.get("guopanRate"));

		// The SDK init call is posted to the main thread, and its result arrives in initListener.
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				iApi.setLogOpen(false);
				iApi.initSdk(avt, appId, clientKey, initListener);
			}
		});

	}

	/**
	 * 登陆
	 */

	public static void login() {
		// Uses the activity stored by initSDK, and the result arrives in loginListener.
		iApi.login(avt, loginListener);

	}

	/**
	 * 切换账号
	 */

	public static void logout() {
		// Switches account through reLogin, and logoutListener handles the result.
		iApi.reLogin(avt, logoutListener);
	}

	/**
	 * 支付
	 * 
	 * @param adapter
	 *            接口调用对象
	 *
	 * @param productInfo
	 *            包含支付参数的Hashtable
	 * 
	 */
	public static void pay(InterfaceIAP adapter, Hashtable<String, String> productInfo) {
		// Saved so payListener can report this purchase's outcome to the caller's adapter.
		iapAdpt = adapter;
		Log.i(TAG, "productInfo=" + productInfo);
		String name = productInfo.get("name");
		String desc = productInfo.get("desc");
		String strPrice = productInfo.get("price");
		String order = productInfo.get("order");
		String id = productInfo.get("id");
		// price must parse as a float, such as "6.0"; otherwise parsing throws and nothing is
		// sent.
		float price = Float.parseFloat(strPrice);

		GPSDKGamePayment payParam = new GPSDKGamePayment();
		payParam.mItemName = name;
		payParam.mPaymentDes = desc;
		payParam.mItemPrice = price;
		payParam.mCurrentActivity = avt;
		// The order number fills both the serial number and the reserved field.
		payParam.mSerialNumber = order;
		payParam.mItemId = id;
		payParam.mReserved = order;
		try {

			// roleInfo is set only by uploadPlayerInfo or createPlayerInfo, so one of them must
			// run before pay. Until then, or when a key is missing, the purchase fails with 1 and
			// is not sent.
			payParam.mPlayerId = roleInfo.getString("aoneRoleId");
			payParam.mPlayerNickName = roleInfo.getString("aoneRoleName");
			payParam.mServerId = roleInfo.getString("aoneGroupId");
			payParam.mServerName = roleInfo.getString("aoneGroupName");
			payParam.mRate = needRate;

		} catch (JSONException e) {
			e.printStackTrace();
			IAPWrapper.onPayResult(iapAdpt, 1, "角色数据错误!");
			return;
		}

		iApi.buy(payParam, payListener);

	}

	/**
	 * 外部游戏上传游戏角色数据
	 * 
	 * */
	public static void uploadPlayerInfo(JSONObject json) {
		try {

			// roleInfo is replaced before any key is read. A JSON that lacks a key skips the
			// upload but still becomes the data pay uses.
			roleInfo = json;

			GPSDKPlayerInfo pInfo = new GPSDKPlayerInfo();
			pInfo.mGameLevel = json.getString("aoneRoleLevel");
			pInfo.mPlayerId = json.getString("aoneRoleId");
			pInfo.mPlayerNickName = json.getString("aoneRoleName");
			pInfo.mServerId = json.getString("aoneGroupId");
			pInfo.mServerName = json.getString("aoneGroupName");
			pInfo.mGameVipLevel = json.getString("aoneRoleVip");
			// Balance and party name are always sent as 0 and empty.
			pInfo.mBalance = 0;
			pInfo.mPartyName = "";
			Log.i(TAG, "----uploadPlayerInfo");
			iApi.uploadPlayerInfo(pInfo, uploadDataListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 外部游戏上报游戏角色数据接口，在角色创建时候调用
	 * 
	 * */
	public static void createPlayerInfo(JSONObject json) {

		try {

			// Same fields and rules as uploadPlayerInfo, but reported through the SDK's create
			// call.
			roleInfo = json;

			GPSDKPlayerInfo createpInfo = new GPSDKPlayerInfo();
			createpInfo.mGameLevel = json.getString("aoneRoleLevel");
			createpInfo.mPlayerId = json.getString("aoneRoleId");
			createpInfo.mPlayerNickName = json.getString("aoneRoleName");
			createpInfo.mServerId = json.getString("aoneGroupId");
			createpInfo.mServerName = json.getString("aoneGroupName");
			createpInfo.mGameVipLevel = json.getString("aoneRoleVip");
			createpInfo.mBalance = 0;
			createpInfo.mPartyName = "";
			Log.i(TAG, "----createPlayerInfo");
			iApi.createPlayerInfo(createpInfo, uploadDataListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	// 初始化监听结果
	private static IGPSDKInitObsv initListener = new IGPSDKInitObsv() {
		@Override
		public void onInitFinish(GPSDKInitResult initResult) {
			// Codes 1 and 2 both retry. Any other nonzero code is ignored, and the user adapter
			// gets no result.
			switch (initResult.mInitErrCode) {

			case 0:
				isInited = true;
				UserWrapper.onActionResult(userAdpt, 0, "Init Succssed !");
				break;
			case 1:
				retryInit();
				break;
			case 2:
				retryInit();
				break;
			default:

				break;
			}
		}
	};

	private static IGPUserObsv loginListener = new IGPUserObsv() {
		@Override
		public void onFinish(GPUserResult loginResult) {
			// Codes 0 and 1 reach the adapter unchanged, and all other codes are dropped.
			switch (loginResult.mErrCode) {

			case 0: // success
				UserWrapper.onActionResult(userAdpt, 0, "Login Successed !");
				break;
			case 1:
				UserWrapper.onActionResult(userAdpt,
						1, "Login Failed !");
				break;
			default:
				break;
			}
		}
	};

	private static IGPUserObsv logoutListener = new IGPUserObsv() {
		@Override
		public void onFinish(GPUserResult loginResult) {
			// Success is reported as action code 3, while a failure is only logged.
			switch (loginResult.mErrCode) {

			case 0: // success
				UserWrapper.onActionResult(userAdpt,
						3,
						"Logout Successed !");
				break;
			case 1: // failed
				Log.e(TAG, "switch account failed:" + loginResult.mErrCode);
				break;
			default:

				break;
			}
		}
	};

	private static IGPPayObsv payListener = new IGPPayObsv() {
		@Override
		public void onPayFinish(GPPayResult payResult) {
			// A null result sends no callback to the IAP adapter.
			if (payResult != null) {
				showPayResult(payResult);
			}
		}
	};

	private static IGPUploadPlayerInfoObsv uploadDataListener = new IGPUploadPlayerInfoObsv() {// 此处只是打印成功与否
		@Override
		public void onUploadFinish(
				final GPUploadPlayerInfoResult gpUploadPlayerInfoResult) {
			// Only logs the outcome on the main thread, and no adapter is told.
			PluginWrapper.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					if (gpUploadPlayerInfoResult.mResultCode == 0) {
						Log.i(TAG, "Upload Data Successed!");
					} else {
						Log.i(TAG, "Upload Data Failed!");
					}
				}
			});
		}
	};

	/**
	 * True once any init callback has reported code 0.
	 */
	public static boolean isInit() {
		return isInited;
	}

	/**
	 * 该用户是否已经登录
	 * 
	 * @return true 已登录 false 未登录
	 * 
	 */
	public static boolean isLogin() {
		boolean isLogined = iApi.isLogin();
		Log.i(TAG, "isLogined:" + isLogined);
		return isLogined;
	}

	/**
	 * 获取登录Token
	 * 
	 * @return session
	 * 
	 */
	public static String getSession() {
		return iApi.getLoginToken();
	}

	/**
	 * 获取用户UID
	 * 
	 * @return uid
	 * 
	 */
	public static String getUID() {
		return iApi.getLoginUin();
	}

	/**
	 * 退出
	 */

	public static void exit() {

		// Does nothing until initSDK has set the activity.
		if (avt != null) {
			iApi.exit(exitListener);
		}

	}

	private static IGPExitObsv exitListener = new IGPExitObsv() {
		@Override
		public void onExitFinish(GPExitResult exitResult) {
			// Code 1 finishes the activity and ends the process, and any other code leaves the
			// game running.
			switch (exitResult.mResultCode) {

			case 1:
				GPWrapper.avt.finish();
				System.exit(0);
				break;
			default:
				break;
			}
		}
	};

	public static void retryInit() {
		// Failures one to three each raise the counter, to 1, 2 and 3, and call init again. The
		// fourth failure sees 3 and reports code 1, so init is tried four times in all.
		if (mInitCount >= 3) {
			showToast("初始化失败，请检查网络");
			UserWrapper.onActionResult(userAdpt,
					1, "Init Failed !");
		} else {

			mInitCount++;

			showToast("初始化失败，进行第" + mInitCount + "次初始化重试");

			// Calls init directly instead of posting to the main thread as initSDK does.
			iApi.initSdk(avt, appId, clientKey, initListener);
		}
	}

	private static void showToast(String text) {
		// Needs the activity stored by initSDK.
		Toast.makeText(avt, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 获取平台sdk的版本号
	 * 
	 * @return 版本号
	 */
	public static String getSDKVersion() {
		String version = iApi.getVersion();
		Log.i(TAG, "SDKVersion:" + version);
		return version;
	}

	/**
	 * 获取插件的版本号
	 * 
	 * @return 版本号
	 */
	public static String getPluginVersion() {
		// Fixed version of this wrapper, independent of the SDK version.
		return "1.0.0";
	}

	/**
	 * Maps SDK pay codes to adapter results: 0 (success) for codes 0, 3 and 7, 2 for code 4
	 * (cancel), and 1 for every other code except 6. Each message ends with the SDK code after a
	 * line break.
	 */
	private static void showPayResult(GPPayResult result) {
		int errCode = result.mErrCode;

		switch (result.mErrCode) {
		case -2:
			IAPWrapper.onPayResult(iapAdpt, 1,
					"参数错误!" + "\nerrCode=" + errCode);
			break;
		case -1:
			IAPWrapper.onPayResult(iapAdpt, 1, "无登陆!"
					+ "\nerrCode=" + errCode);
			break;
		case 0:
			IAPWrapper.onPayResult(iapAdpt, 0,
					"Pay Successed !" + "\nerrCode=" + errCode);
			break;
		case 1:
			IAPWrapper.onPayResult(iapAdpt, 1,
					"用户被限制!" + "\nerrCode=" + errCode);
			break;
		case 2:
			IAPWrapper.onPayResult(iapAdpt, 1,
					"余额不足!" + "\nerrCode=" + errCode);
			break;
		case 3:
			IAPWrapper.onPayResult(iapAdpt, 0,
					"该订单已经完成 !" + "\nerrCode=" + errCode);
			break;
		case 4:
			IAPWrapper.onPayResult(iapAdpt, 2,
					"Pay Canceled !" + "\nerrCode=" + errCode);
			break;
		case 5:
			IAPWrapper.onPayResult(iapAdpt, 1,
					"服务器错误!" + "\nerrCode=" + errCode);
			break;
		case 6:
			// Code 6 only logs, so the adapter gets no result from this callback.
			Log.i(TAG, "后台正在轮循购买!" + "errCode=" + errCode);
			break;
		case 7:
			IAPWrapper.onPayResult(iapAdpt, 0,
					"后台购买成功 !" + "\nerrCode=" + errCode);
			break;
		case 8:
			IAPWrapper.onPayResult(iapAdpt, 1,
					"后台购买超时!" + "\nerrCode=" + errCode);
			break;
		case 9:
			IAPWrapper.onPayResult(iapAdpt, 1,
					"登录态失效!" + "\nerrCode=" + errCode);
			break;
		case 1000:
			IAPWrapper.onPayResult(iapAdpt, 1,
					"其他错误!" + "\nerrCode=" + errCode);
			break;
		default:
			IAPWrapper.onPayResult(iapAdpt, 1,
					"未知错误!" + "\nerrCode=" + errCode);
			break;
		}
	}

}

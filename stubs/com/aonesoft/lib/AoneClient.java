/*
 * STAND-IN for the aggregator client library com.aonesoft.lib (outside code, not served by any
 * registry): only the members that this project calls, written from its callers.
 */
package com.aonesoft.lib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.cocos2dx.plugin.InterfaceIAP;
import org.cocos2dx.plugin.InterfaceUser;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Creates the channel's plugins from the configuration shipped in the app's assets and routes
 * their results to the listener of the call under way.
 */
public class AoneClient {
	private static final String TAG = "AoneClient";
	private static final String CONFIG = "aone_config.properties";
	private static final String[] DEVELOPER_KEYS = { "AppId", "ClientKey", "guopanRate" };

	private static Activity sActivity;
	private static Properties sConfig;
	private static InterfaceUser sUserPlugin;
	private static InterfaceIAP sIapPlugin;
	private static AoneResultListener sLoginListener;
	private static AoneResultListener sPayListener;

	public static void Init(Activity activity) {
		sActivity = activity;
		sConfig = new Properties();
		try (InputStream in = activity.getAssets().open(CONFIG)) {
			sConfig.load(new InputStreamReader(in, "UTF-8"));
			sUserPlugin = (InterfaceUser) createPlugin(sConfig.getProperty("user.plugin"));
			sIapPlugin = (InterfaceIAP) createPlugin(sConfig.getProperty("iap.plugin"));
		} catch (Exception e) {
			throw new IllegalStateException("aggregator configuration " + CONFIG + " unusable", e);
		}
		Hashtable<String, String> developerInfo = new Hashtable<String, String>();
		for (String key : DEVELOPER_KEYS) {
			developerInfo.put(key, sConfig.getProperty("developer." + key, ""));
		}
		sUserPlugin.configDeveloperInfo(developerInfo);
	}

	private static Object createPlugin(String className) throws Exception {
		return Class.forName(className).getConstructor(Context.class).newInstance(sActivity);
	}

	/**
	 * The listener gets every user result from now on.
	 */
	public static void Login(AoneResultListener listener) {
		sLoginListener = listener;
		sUserPlugin.login();
	}

	public static String UserID() {
		return sUserPlugin.getUId();
	}

	public static String GetToken() {
		return sUserPlugin.getSessionID();
	}

	public static void Pay(String productId, String order, AoneResultListener listener) {
		sPayListener = listener;
		String prefix = "product." + productId + ".";
		String price = sConfig.getProperty(prefix + "price");
		if (price == null) {
			onPayResult(1, "unknown product " + productId);
			return;
		}
		Hashtable<String, String> productInfo = new Hashtable<String, String>();
		productInfo.put("id", productId);
		productInfo.put("order", order);
		productInfo.put("name", sConfig.getProperty(prefix + "name", productId));
		productInfo.put("desc", sConfig.getProperty(prefix + "desc", ""));
		productInfo.put("price", price);
		sIapPlugin.payForProduct(productInfo);
	}

	/**
	 * Calls a user plugin method outside InterfaceUser by its name, with no argument or one
	 * JSONObject, and returns what it returns.
	 */
	public static Object CallUserFunction(String name, JSONObject... args) throws Exception {
		Method method = args.length == 0 ? sUserPlugin.getClass().getMethod(name)
				: sUserPlugin.getClass().getMethod(name, JSONObject.class);
		return method.invoke(sUserPlugin, (Object[]) args);
	}

	public static void onUserResult(int code, String msg) {
		Log.i(TAG, "user result " + code + ": " + msg);
		deliver(sLoginListener, code, msg);
	}

	public static void onPayResult(int code, String msg) {
		Log.i(TAG, "pay result " + code + ": " + msg);
		deliver(sPayListener, code, msg);
	}

	private static void deliver(AoneResultListener listener, int code, String msg) {
		if (listener != null) {
			Hashtable<String, String> retinfo = new Hashtable<String, String>();
			retinfo.put("msg", msg);
			listener.onResult(code, retinfo);
		}
	}
}

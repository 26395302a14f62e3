/*
 * Launcher activity that wires the game to its sign-in and pay plugins. onCreate stores itself in
 * the static activity, initialises the aggregator, forwards creation to the plugin host and starts
 * PushService. Every later lifecycle callback and activity result goes on to the plugin host after
 * the framework's own call. The engine calls the static loginSdk and paySdk, which post work to
 * the UI thread and need the activity alive.
 */
package com.welvavex.lying.maingame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.aonesoft.lib.AoneClient;

import org.cocos2dx.plugin.PluginWrapper;

/**
 * The game's launcher activity. It sets up the aggregator, reports its lifecycle to the plugin
 * host and starts PushService. The game engine calls loginSdk and paySdk.
 */
public class Wly_Uqee extends Activity {
	
	// This activity while it lives; null again after onDestroy.
	public static Wly_Uqee activity = null;
	/**
	 * Filled after sign-in; the tests expect them to equal the SDK's login uin and token.
	 */
	public static String changwei_userid;
	public static String changwei_usertoken;
	/**
	 * paySdk stores the product and order here just before posting PayRunnable, which takes no
	 * arguments.
	 */
	public static String changwei_productid;
	public static String changwei_order;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set first, so code reached from AoneClient.Init and the plugin host can already use the
		// static activity.
		activity = this;
		AoneClient.Init(this);
		PluginWrapper.getActivityEventListener().onActivityCreate(savedInstanceState);
		startService(new Intent(this, PushService.class));
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		PluginWrapper.getActivityEventListener().onActivityStart();
	}
	
	@Override
	protected void onRestart()
	{
		super.onRestart();
		PluginWrapper.getActivityEventListener().onActivityRestart();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		PluginWrapper.getActivityEventListener().onActivityResume();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		PluginWrapper.getActivityEventListener().onActivityPause();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		PluginWrapper.getActivityEventListener().onActivityStop();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		PluginWrapper.getActivityEventListener().onActivityDestroy();
		// Cleared after the destroy forward; from here loginSdk and paySdk have no activity to
		// post to.
		activity = null;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		PluginWrapper.getActivityEventListener().onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		PluginWrapper.getActivityEventListener().onNewIntent(intent);
	}
	
	public static void loginSdk()
	{
		// runOnUiThread lets the engine call from its own thread; the work runs when the UI thread
		// gets to it.
		activity.runOnUiThread(new LoginRunnable());
	}
	
	public static void paySdk(String productId, String order)
	{
		changwei_productid = productId;
		changwei_order = order;
		activity.runOnUiThread(new PayRunnable());
	}
	
}

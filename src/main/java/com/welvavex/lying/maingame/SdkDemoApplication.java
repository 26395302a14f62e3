/*
 * Application subclass whose onCreate adds nothing to the base class.
 */
package com.welvavex.lying.maingame;

import android.app.Application;

public class SdkDemoApplication extends Application {
	@Override
	public void onCreate()
	{
		super.onCreate();
	}
}

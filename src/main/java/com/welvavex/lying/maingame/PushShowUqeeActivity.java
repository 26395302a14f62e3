/*
 * Serves as the notification tap target: it launches Wly_Uqee in a new task when the static
 * Wly_Uqee.activity field is null, then finishes itself at once.
 */
package com.welvavex.lying.maingame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public class PushShowUqeeActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		closeShowActivity();
	}
	
	public void closeShowActivity()
	{
		System.err.println("closeShowActivity");
		if (Wly_Uqee.activity == null)
		{
			Intent i = new Intent(this, Wly_Uqee.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
		}
		this.finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
			closeShowActivity();
		return super.onKeyDown(keyCode, event);
	}
	
}

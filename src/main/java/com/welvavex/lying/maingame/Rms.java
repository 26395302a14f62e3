/*
 * Wraps one named, app-private SharedPreferences file as a string store, reopening it by name
 * through the held activity on each call.
 */
package com.welvavex.lying.maingame;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * String key-value store on the SharedPreferences file named rsname, private to the app.
 */
public class Rms {
	private String rsname;
	private Activity aty;
	
	public Rms(Activity _aty, String _rsname)
	{
		aty = _aty;
		rsname = _rsname;
	}
	
	public void put(String k, String v)
	{
		SharedPreferences.Editor sharedata = aty.getSharedPreferences(rsname, Context.MODE_PRIVATE).edit();
		sharedata.putString(k, v);
		// commit writes synchronously, so the value is stored when put returns.
		sharedata.commit();
	}
	
	public String get(String k)
	{
		// Null for a key never stored or removed by clear.
		return aty.getSharedPreferences(rsname, Context.MODE_PRIVATE).getString(k, null);
	}
	
	public void clear()
	{
		SharedPreferences.Editor sharedata = aty.getSharedPreferences(rsname, Context.MODE_PRIVATE).edit();
		
		sharedata.clear();
		sharedata.commit();
	}
	
}

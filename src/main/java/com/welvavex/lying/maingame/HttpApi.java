/*
 * Sends one form-encoded POST with the user id and token to the login-check URL and turns the
 * reply into a log line: accepted on 200, refused with code and body otherwise, failed on an I/O
 * error. encode builds the body and read collects the reply.
 */
package com.welvavex.lying.maingame;

import android.util.Log;

import com.ld.wly.android.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Requests to the game's own servers. They block, so they run on a thread of their own.
 */
public class HttpApi {
	
	private static final String TAG = "HttpApi";
	
	/**
	 * Asks the login server, at the login_check_url setting, whether the user id and token are
	 * valid, and logs its verdict. A network failure is logged, not thrown.
	 */
	public static void ChangweiCheckLogin(String userid, String token)
	{
		HttpURLConnection conn = null;
		try
		{
			// Reads the URL through Wly_Uqee.activity, so the game activity must still be alive
			// when this runs.
			URL url = new URL(Wly_Uqee.activity.getString(R.string.login_check_url));
			// Null becomes an empty value, so ("222855", "") sends "userid=222855&token=".
			String body = "userid=" + encode(userid) + "&token=" + encode(token);
			conn = (HttpURLConnection) url.openConnection();
			// Five seconds for each of connect and read, so a silent server fails within about ten
			// seconds.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			
			int code = conn.getResponseCode();
			// Codes of 400 and above have their body on the error stream; getErrorStream may give
			// null, which read turns into "".
			InputStream in = code < HttpURLConnection.HTTP_BAD_REQUEST ? conn.getInputStream() : conn.getErrorStream();
			String reply = read(in);
			// Only 200 counts as accepted; any other code, 2xx or 3xx included, is logged as
			// refused with the body.
			if (code == HttpURLConnection.HTTP_OK)
				Log.i(TAG, "login check accepted: userid=" + userid);
			else
				Log.w(TAG, "login check refused: " + code + " " + reply);
		}
		catch (IOException e)
		{
			Log.e(TAG, "login check failed: " + e);
		}
		finally
		{
			if (conn != null)
				conn.disconnect();
		}
	}
	
	private static String encode(String value) throws IOException
	{
		return URLEncoder.encode(value == null ? "" : value, "UTF-8");
	}
	
	private static String read(InputStream in) throws IOException
	{
		if (in == null)
			return "";
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[1024];
		// Stops once read returns 0 or -1; the bytes are decoded only after the whole body is in,
		// so a UTF-8 character split across chunks stays intact.
		for (int n; (n = in.read(chunk)) > 0; )
			buffer.write(chunk, 0, n);
		in.close();
		return buffer.toString("UTF-8");
	}
	
}

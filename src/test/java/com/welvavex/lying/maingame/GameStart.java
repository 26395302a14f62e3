/*
 * Runs one full session in order: start the login-check server, launch the game activity, wait for
 * plugin init, sign in and wait for the server check, submit complete role data, then buy gold60.
 * It asserts nothing; the printed id, token and logs are its output, and the finally stops the
 * server even when a step throws.
 */
package com.welvavex.lying.maingame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aonesoft.lib.AoneClient;
import com.ld.wly.android.R;
import com.welvavex.lying.server.LoginCheckServer;

import org.cocos2dx.plugin.GPWrapper;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

/**
 * The start example (README): does what the host and the game engine would, and no more.
 * Run with: mvn -q test -Dtest=GameStart -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void run() throws Exception {
		String url = RuntimeEnvironment.getApplication().getString(R.string.login_check_url);
		LoginCheckServer server = LoginCheckServer.start(new URL(url).getPort());
		try {
			Robolectric.buildActivity(Wly_Uqee.class).setup();
			// Idles the main looper over and over until GPWrapper.isInit() is true, each pass
			// running whatever has been posted since.
			while (!GPWrapper.isInit()) {
				shadowOf(Looper.getMainLooper()).idle();
			}

			Wly_Uqee.loginSdk();
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("user id=" + Wly_Uqee.changwei_userid + " token=" + Wly_Uqee.changwei_usertoken);
			// Matches accepted and refused lines alike; here it only matters that the check ran.
			GameShellTest.awaitLog("HttpApi", "login check");

			JSONObject role = new JSONObject().put("aoneRoleId", "7001").put("aoneRoleName", "Guan")
					.put("aoneRoleLevel", "12").put("aoneGroupId", "3").put("aoneGroupName", "Luoyang")
					.put("aoneRoleVip", "1");
			AoneClient.CallUserFunction("submitRoleData", role);
			shadowOf(Looper.getMainLooper()).idle();

			Wly_Uqee.paySdk("gold60", "order-0001");
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			server.stop();
		}
	}
}

/*
 * Exercises the user plugin through AoneClient as the game would: sign-in results, account switch,
 * role uploads, version queries, exit and lifecycle forwarding. Each test begins with the game
 * activity up and a sign-in whose listener adds "code msg" to results; endSession ends the SDK
 * session because the IGPApi instance outlives the test. messages is shared with UserGPInitTest.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.aonesoft.lib.AoneClient;
import com.veltevio.sdk.access.GPApiFactory;
import com.veltevio.sdkf.api.SdkDelegate;
import com.welvavex.lying.maingame.Wly_Uqee;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class UserGPTest {

	/**
	 * Each user result as code, a space and the msg entry, such as "0 Login Successed !".
	 */
	private final List<String> results = new ArrayList<String>();
	private ActivityController<Wly_Uqee> game;

	@Before
	public void startAndSignIn() {
		game = Robolectric.buildActivity(Wly_Uqee.class).setup();
		idle();
		AoneClient.Login((code, info) -> results.add(code + " " + info.get("msg")));
		idle();
	}

	@After
	public void endSession() {
		GPApiFactory.getGPApi().logout();
	}

	@Test
	public void secondLoginAndAccountSwitch() throws Exception {
		String firstUid = AoneClient.UserID();
		// A second Login while signed in is answered 0 with another message, and no new session.
		AoneClient.Login((code, info) -> results.add(code + " " + info.get("msg")));
		idle();
		// Plugin logout switches account: results gets code 3 and UserID changes.
		AoneClient.CallUserFunction("logout");
		idle();
		assertEquals(List.of("0 Login Successed !", "0 SDK Already Logined", "3 Logout Successed !"), results);
		assertNotEquals(firstUid, AoneClient.UserID());

		// without a session, logout sends nothing and leaves a debug log only
		GPApiFactory.getGPApi().logout();
		new UserGP(Wly_Uqee.activity).setDebugMode(true);
		AoneClient.CallUserFunction("logout");
		idle();
		// Still three: the signed-out logout delivered no result.
		assertEquals(3, results.size());
		assertEquals("User not logined!", ShadowLog.getLogsForTag("UserGP").get(0).msg);
	}

	@Test
	public void roleDataUploadsOnlyCompleteRoles() throws Exception {
		AoneClient.CallUserFunction("submitRoleData", role());
		JSONObject partial = role();
		partial.remove("aoneRoleVip");
		// The role without aoneRoleVip must not reach the SDK, so only two requests appear below.
		AoneClient.CallUserFunction("submitRoleData", partial);
		AoneClient.CallUserFunction("createRole", role());
		idle();
		List<String> log = messages("GPWrapper");
		// Drops one "isLogined:false" line (remove takes the first match only) so it doesn't
		// affect the order compared next.
		log.remove("isLogined:false");
		// Both requests are logged before either result, so the SDK calls run only when idle()
		// drains the main looper.
		assertEquals(List.of("----uploadPlayerInfo", "----createPlayerInfo", "Upload Data Successed!",
				"Upload Data Successed!"), log);
	}

	@Test
	public void pluginQueriesAndExitWithStayAnswer() throws Exception {
		assertEquals("4.0.1", AoneClient.CallUserFunction("getSDKVersion"));
		assertEquals("1.0.0", AoneClient.CallUserFunction("getPluginVersion"));
		assertEquals(true, AoneClient.CallUserFunction("hasExitUI"));

		// the answer 1 would end the process and this test with it
		SdkDelegate.getInstance().setExitAnswer(0);
		// Answer 0 keeps the game; the SDK logs the answer it gave.
		AoneClient.CallUserFunction("exit");
		idle();
		assertTrue(messages("SdkDelegate").contains("exit answer=0"));
		assertFalse(game.get().isFinishing());
	}

	@Test
	public void lifecycleEventsReachTheSdk() {
		Activity activity = game.get();
		Intent request = new Intent("pick");
		activity.startActivityForResult(request, 7);
		// A started-for-result request and a faked reply drive onActivityResult with request code
		// 7 and RESULT_OK.
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
		// Pause and stop run twice; the Set below absorbs the duplicates.
		game.newIntent(new Intent()).pause().stop().restart().pause().stop().destroy();

		Set<String> events = new HashSet<String>();
		for (String msg : messages("SdkDelegate")) {
			// Lifecycle lines end with the activity's toString, while the onActivityResult line
			// has codes after it, so it is matched by its start; lines for other activities are
			// skipped.
			if (msg.endsWith(activity.toString()) || msg.startsWith("onActivityResult " + activity)) {
				// The event name is the first word of the line.
				events.add(msg.substring(0, msg.indexOf(' ')));
			}
		}
		assertEquals(Set.of("onCreate", "onStart", "onRestart", "onResume", "onPause", "onStop",
				"onDestroy", "onNewIntent", "onActivityResult"), events);
	}

	private static JSONObject role() throws Exception {
		return new JSONObject().put("aoneRoleId", "7001").put("aoneRoleName", "Guan")
				.put("aoneRoleLevel", "12").put("aoneGroupId", "3").put("aoneGroupName", "Luoyang")
				.put("aoneRoleVip", "1");
	}

	/**
	 * Package-private so UserGPInitTest can read log messages the same way.
	 */
	static List<String> messages(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}

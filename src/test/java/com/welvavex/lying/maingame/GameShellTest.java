/*
 * Drives the game activity under Robolectric against a local login-check server: sign-in and its
 * server check, purchases after role data, scheduled reminders from PushService, the notification
 * tap activity and Rms storage. start() runs the server on the port of the login_check_url
 * resource and builds the activity; stop() shuts the server, restores the default time zone and
 * ends any SDK session. awaitLog and awaitNotifications poll for results that may come from other
 * threads, while idle() runs what was posted to the main looper.
 */
package com.welvavex.lying.maingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.aonesoft.lib.AoneClient;
import com.ld.wly.android.R;
import com.veltevio.sdk.access.GPApiFactory;
import com.veltevio.sdkf.api.SdkDelegate;
import com.welvavex.lying.server.LoginCheckServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class GameShellTest {

	/**
	 * Saved before setClock can change the default zone, so stop() can put it back.
	 */
	private final TimeZone zone = TimeZone.getDefault();
	private LoginCheckServer server;
	private ActivityController<Wly_Uqee> game;

	@Before
	public void start() throws Exception {
		String url = RuntimeEnvironment.getApplication().getString(R.string.login_check_url);
		// Same port as the configured URL, so the app's requests reach this server.
		server = LoginCheckServer.start(new URL(url).getPort());
		// setup() runs create, start and resume, so PushService has been requested and the
		// aggregator initialised before each test body.
		game = Robolectric.buildActivity(Wly_Uqee.class).setup();
		idle();
	}

	@After
	public void stop() {
		server.stop();
		TimeZone.setDefault(zone);
		// GPApiFactory keeps one IGPApi in a static field, so without this a session would carry
		// into the next test.
		GPApiFactory.getGPApi().logout();
	}

	@Test
	public void startThenSignInKeepsTheSessionAndPassesTheLoginCheck() throws Exception {
		// Robolectric records startService rather than running it, so the service started in
		// onCreate is checked by class name.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(PushService.class.getName(), service.getComponent().getClassName());
		// loginSdk only posts to the UI thread; idle() then runs the sign-in.
		Wly_Uqee.loginSdk();
		idle();
		assertNotNull(Wly_Uqee.changwei_userid);
		assertEquals(GPApiFactory.getGPApi().getLoginUin(), Wly_Uqee.changwei_userid);
		assertEquals(GPApiFactory.getGPApi().getLoginToken(), Wly_Uqee.changwei_usertoken);
		// Waits instead of asserting at once, as this line may be logged after idle() returns.
		awaitLog("HttpApi", "login check accepted: userid=" + Wly_Uqee.changwei_userid);
	}

	@Test
	public void loginCheckIsRefusedForAnEmptyTokenAndSurvivesNoServer() throws Exception {
		// Called directly, so it blocks on the test thread and the line is there at awaitLog's
		// first look; the server refuses the empty token with 403.
		HttpApi.ChangweiCheckLogin("222855", "");
		awaitLog("HttpApi", "login check refused: 403");
		// With the server gone the connection throws, which ChangweiCheckLogin logs as failed
		// instead of passing on.
		server.stop();
		HttpApi.ChangweiCheckLogin("222855", "token");
		awaitLog("HttpApi", "login check failed");
	}

	@Test
	public void payAfterRoleDataPrintsEachResultGroup() throws Exception {
		Wly_Uqee.loginSdk();
		idle();
		JSONObject role = new JSONObject().put("aoneRoleId", "7001").put("aoneRoleName", "Guan")
				.put("aoneRoleLevel", "12").put("aoneGroupId", "3").put("aoneGroupName", "Luoyang");

		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Pay results are printed to System.out, so output goes to a buffer with autoflush; the
		// finally restores the console even if a call throws.
		System.setOut(new PrintStream(printed, true));
		try {
			AoneClient.CallUserFunction("submitRoleData", role); // no aoneRoleVip: not kept
			pay(null); // no role data: a failure, and the SDK is never asked
			AoneClient.CallUserFunction("submitRoleData", role.put("aoneRoleVip", "1"));
			idle();
			pay(null); // the billing stand-in's default: cancelled
			pay(0);
			pay(2); // not enough balance: a failure
			pay(6); // still polling: nothing is sent
			// Ends the session, so the last purchase is made signed out.
			GPApiFactory.getGPApi().logout();
			pay(null);
		} finally {
			System.setOut(console);
		}
		// Five lines for six purchases, in call order: no role data 1, default answer 2, SDK
		// answer 0 gives 0, 2 gives 1, the answer 6 prints nothing, and the signed-out call gives
		// 1. Carriage returns are stripped so the line separator doesn't matter.
		assertEquals("aone pay result=1\naone pay result=2\naone pay result=0\naone pay result=1\naone pay result=1\n",
				printed.toString().replace("\r", ""));
	}

	/**
	 * A null answer leaves the next buy result untouched, and SdkDelegate resets it to its default
	 * after every buy; the order number carries the answer, such as order-2 or order-null.
	 */
	private static void pay(Integer sdkAnswer) {
		if (sdkAnswer != null) {
			SdkDelegate.getInstance().setNextBuyResult(sdkAnswer);
		}
		Wly_Uqee.paySdk("gold60", "order-" + sdkAnswer);
		idle();
	}

	@Test
	public void remindersPostAtTheirSlotTimes() throws Exception {
		// Local time 09:30:30 when the morning service is created; one reminder is expected.
		setClock(9, 30);
		ServiceController<PushService> morning = Robolectric.buildService(PushService.class).create();
		assertEquals(Map.of("精英刷新", "免费军令准备就绪、副本军团已经刷新，点击即可征战天下！"), awaitNotifications(1));
		// Destroyed before the clock moves, so the evening run uses a fresh service.
		morning.destroy();

		// Local time 21:00:30; two distinct titles are expected in the map.
		setClock(21, 0);
		ServiceController<PushService> evening = Robolectric.buildService(PushService.class).create();
		assertEquals(Map.of("精英刷新", "免费军令准备就绪、副本军团已经刷新，点击即可征战天下！",
				"擂台赛", "谁是三国无双猛将，今日擂台见真章！点击前往！"), awaitNotifications(2));
		evening.destroy();
	}

	/** The local clock reads hh:mm:30 from now on. */
	private static void setClock(int hour, int minute) {
		long day = 24 * 3600 * 1000L;
		// Target time of day minus the current UTC time of day, in ms. For 9:30 the target is
		// 34,230,000; if now reads 10:00:00 UTC, 36,000,000, floorMod gives 84,630,000.
		long offset = Math.floorMod((hour * 60 + minute) * 60000L + 30000 - Instant.now().toEpochMilli(), day);
		// Offsets above half a day are moved back by a day, so 84,630,000 becomes -1,770,000,
		// local 09:30:30; this keeps the zone within ±12 h and the int cast exact.
		TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "slot"));
	}

	private static Map<String, String> awaitNotifications(int count) throws InterruptedException {
		ShadowNotificationManager manager = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE));
		// At most 100 sleeps of 100 ms, about ten seconds; a shortfall is not thrown here but
		// shows in the caller's map comparison.
		for (int i = 0; i < 100 && manager.size() < count; i++) {
			Thread.sleep(100);
		}
		Map<String, String> shown = new HashMap<String, String>();
		for (Notification n : manager.getAllNotifications()) {
			// Keyed by title, so two notifications with the same title count once in the map,
			// while manager.size() counts both.
			shown.put(n.extras.getString(Notification.EXTRA_TITLE), n.extras.getString(Notification.EXTRA_TEXT));
		}
		return shown;
	}

	@Test
	public void notificationTapStartsTheGameOnlyWhenItIsNotRunning() {
		// While the game activity lives, the tap activity finishes at once and starts nothing.
		assertTrue(Robolectric.buildActivity(PushShowUqeeActivity.class).setup().get().isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// onDestroy clears Wly_Uqee.activity; after that the tap activity is expected to start
		// Wly_Uqee.
		game.pause().stop().destroy();
		assertTrue(Robolectric.buildActivity(PushShowUqeeActivity.class).setup().get().isFinishing());
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Wly_Uqee.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void rmsPutGetAndClear() {
		// Two Rms objects of the same name share values, a different name sees none, and clear
		// empties the name.
		Rms rms = new Rms(Wly_Uqee.activity, "wly");
		rms.put("server", "3");
		assertEquals("3", new Rms(Wly_Uqee.activity, "wly").get("server"));
		assertNull(new Rms(Wly_Uqee.activity, "other").get("server"));
		rms.clear();
		assertNull(rms.get("server"));
	}

	/** Waits up to ten seconds for a log line of the tag that starts with the given text. */
	static void awaitLog(String tag, String prefix) throws InterruptedException {
		// 100 passes with 100 ms sleeps, about ten seconds; ShadowLog is read afresh each pass, so
		// lines logged meanwhile by other threads are found. Package-private, so GameStart uses it
		// too.
		for (int i = 0; i < 100; i++) {
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
				if (item.msg.startsWith(prefix)) {
					return;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no " + tag + " log starting with " + prefix);
	}

	private static void idle() {
		// Runs every task posted to the main looper, such as the runnables of loginSdk, paySdk and
		// IAPGP.
		shadowOf(Looper.getMainLooper()).idle();
	}
}

/*
 * Checks init failure and recovery in a process of its own: a plain activity configures UserGP
 * with an empty AppId, the test expects one reported failure after the retries, then a successful
 * init once Wly_Uqee starts with the app's own configuration.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.welvavex.lying.maingame.Wly_Uqee;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Hashtable;
import java.util.List;

/** Init runs once a process, so these cases have a test class, and so a process, of their own. */
@RunWith(RobolectricTestRunner.class)
public class UserGPInitTest {

	@Test
	public void failedInitRetriesThreeTimesThenTheConfiguredInitSucceeds() {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		Hashtable<String, String> info = new Hashtable<String, String>();
		info.put("AppId", "");
		info.put("ClientKey", "sample-client-key-0f3a");
		info.put("guopanRate", "10");
		// configDeveloperInfo starts init; idle() lets all its attempts run.
		new UserGP(game).configDeveloperInfo(info);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(List.of("user result 1: Init Failed !"), UserGPTest.messages("AoneClient"));
		// Four toasts for the first try and three retries, while only one user result reports the
		// failure.
		assertEquals(4, ShadowToast.shownToastCount());
		assertEquals("初始化失败，请检查网络", ShadowToast.getTextOfLatestToast());

		// Starting Wly_Uqee runs AoneClient.Init, which configures the user plugin again with the
		// app's developer keys.
		Robolectric.buildActivity(Wly_Uqee.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("user result 1: Init Failed !", "user result 0: Init Succssed !"), UserGPTest.messages("AoneClient"));
	}
}

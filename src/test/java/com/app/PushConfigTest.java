/*
 * Robolectric tests of PushConfig and the push receiver, each starting from a freshly set-up
 * UnityPlayerActivity. Unity messages are read back from ShadowLog under the "Unity" tag. Pushes
 * are sent as GCM receive broadcasts carrying a JSON data extra, and posted notifications are read
 * from the shadow NotificationManager.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

import testsupport.Hosts;

@RunWith(RobolectricTestRunner.class)
public class PushConfigTest {

	private Context context;

	@Before
	public void launchUnity() {
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		context = Hosts.context();
	}

	private List<String> unityMessages() {
		// Only entries that start with UnitySendMessage count; any other log under the Unity tag
		// is ignored.
		return ShadowLog.getLogsForTag("Unity").stream().map(l -> l.msg).filter(m -> m.startsWith("UnitySendMessage")).toList();
	}

	private void push(String payload) {
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
		intent.setPackage(context.getPackageName());
		intent.putExtra("data", payload);
		context.sendBroadcast(intent);
		// Each push gets its own millisecond, which the receiver uses as the notification id.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void initHandsUnityTheIdRegisteredForBuiltInAndManifestSenders() throws Exception {
		PushConfig.Init();

		// The expected id comes from registering the same two sender ids in the same order, so the
		// test never fixes the id's value.
		String expected = GoogleCloudMessaging.getInstance(context).register("1076345567071", "428174301552");
		assertEquals(List.of("UnitySendMessage ParseInitializeBehaviour.OnGcmRegistrationReceived(" + expected + ")"), unityMessages());
	}

	@Test
	public void senderIdWithoutPrefixIsLoggedAndLeftOutAndNoneIsNeeded() throws Exception {
		// A sender id without the id: prefix is logged and dropped, so registration uses only the
		// built-in sender.
		Hosts.metaData().putString("com.parse.push.gcm_sender_id", "428174301552");

		PushConfig.Init();

		String builtInOnly = GoogleCloudMessaging.getInstance(context).register("1076345567071");
		assertEquals(List.of("UnitySendMessage ParseInitializeBehaviour.OnGcmRegistrationReceived(" + builtInOnly + ")"), unityMessages());
		// The first ParsePushService log names the missing prefix.
		assertTrue(ShadowLog.getLogsForTag("ParsePushService").get(0).msg.contains("missing the expected \"id:\""));
		// the meta-data is optional
		ShadowLog.clear();
		Hosts.metaData().remove("com.parse.push.gcm_sender_id");
		PushConfig.Init();
		assertEquals(List.of("UnitySendMessage ParseInitializeBehaviour.OnGcmRegistrationReceived(" + builtInOnly + ")"), unityMessages());
	}

	@Test
	public void refusedRegistrationSendsNothing() throws Exception {
		// An id: value that isn't a number makes registration fail, and no message reaches Unity.
		Hosts.metaData().putString("com.parse.push.gcm_sender_id", "id:not-a-number");

		PushConfig.Init();

		assertEquals(List.of(), unityMessages());
	}

	@Test
	public void switchIsSavedAndLoadedAndDefaultsToOn() {
		// With nothing saved yet the switch reads true, and after each Save even Load(null)
		// returns the saved value.
		assertTrue(PushConfig.Load(context));

		PushConfig.Save(false);
		assertFalse(PushConfig.Load(context));
		assertFalse(PushConfig.Load(null));

		PushConfig.Save(true);
		assertTrue(PushConfig.Load(null));
	}

	@Test
	public void pushedPayloadPostsNotificationThatOpensTheLauncher() {
		push("{\"title\":\"Stage 5\",\"alert\":\"A new stage is open\"}");

		Notification notification = notifications().get(0);
		assertEquals("Stage 5", shadowOf(notification).getContentTitle());
		assertEquals("A new stage is open", shadowOf(notification).getContentText());
		assertEquals("Stage 5: A new stage is open", notification.tickerText);
		// The notification auto-cancels on tap, and its content intent opens the launcher
		// activity.
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(UnityPlayerActivity.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void missingTitleOrAlertFallsBackToLabelAndDefaultText() {
		push("{\"alert\":\"Hello\"}");
		// With no title in the payload, the app label is used.
		assertEquals("Gekimuzu Ikimasu", shadowOf(notifications().get(0)).getContentTitle());

		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		// The cancelAll call just before empties the list, so get(0) is this push's notification.
		push("{\"title\":\"News\"}");
		assertEquals("Notification received.", shadowOf(notifications().get(0)).getContentText());
	}

	@Test
	public void nothingIsPostedWhenSwitchedOffOrPayloadIsEmptyOrNotJson() {
		// This covers three cases that each post nothing: a payload with neither title nor alert,
		// text that isn't JSON, and a valid push sent after the switch is saved off.
		push("{\"badge\":1}");
		push("not json");
		PushConfig.Save(false);
		push("{\"title\":\"Stage 5\",\"alert\":\"A new stage is open\"}");

		assertEquals(0, notifications().size());
	}
}

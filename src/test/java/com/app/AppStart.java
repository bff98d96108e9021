/*
 * A Robolectric test that runs the host's whole flow in one method and prints each outcome with a
 * [start] prefix instead of asserting it. The flow covers launch, push registration, the
 * notification switch, a GCM push, lock screen activation, the lock service, screen off, reward
 * history and a custom log. Hosts supplies the context, the local ad server and polling, and
 * ShadowLog shows what the SDK and the Unity bridge logged.
 */
package com.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.igaworks.adpopcorn.pluslock.IgawPlusLockService;
import com.igaworks.adpopcorn.pluslock.a.PlusLockHelper;
import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;
import com.igaworks.adpopcorn.pluslock.model.ResultModel;
import com.igaworks.adpopcorn.pluslock.ui.ContentsCardUILayout;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import testsupport.Hosts;

/**
 * The start: Android's part is played by Robolectric, Unity's by this class. It launches the
 * app's launcher activity, calls the plug-in's and the SDK's public calls as the game's scripts
 * do, lets Android deliver a push and turn the screen off, and prints what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	private static void say(String line) {
		System.out.println("[start] " + line);
	}

	/**
	 * Reports only the newest message for the tag, or "(nothing)" if none was logged, so each line
	 * shows the effect of the call just made.
	 */
	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.isEmpty() ? "(nothing)" : logs.get(logs.size() - 1).msg;
	}

	@Test
	public void start() throws Exception {
		Context context = Hosts.context();
		Hosts.startAdServer();
		say("ad server stand-in started");

		// The launcher is found from the package manager's launch intent rather than named, and
		// setup() drives it through create, start and resume.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Robolectric.buildActivity(launcher, launch).setup();
		say("launched " + launcher.getName() + " of \"" + context.getPackageManager().getApplicationLabel(context.getApplicationInfo()) + "\"");

		PushConfig.Init();
		say("push registration -> Unity: " + lastLog("Unity"));

		PushConfig.Save(true);
		// Load is passed null here; PushConfigTest shows that it still returns the saved switch.
		say("notification switch saved on, loaded: " + PushConfig.Load(null));

		// This is the same receive action and data extra that PushConfigTest sends; idle() lets
		// the receiver run on the main looper before notifications are read.
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
		push.setPackage(context.getPackageName());
		push.putExtra("data", "{\"title\":\"Gekimuzu\",\"alert\":\"A new stage is open!\"}");
		context.sendBroadcast(push);
		shadowOf(Looper.getMainLooper()).idle();
		for (Notification n : shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
			say("notification posted: title \"" + shadowOf(n).getContentTitle() + "\", text \"" + shadowOf(n).getContentText() + "\", ticker \"" + n.tickerText + "\"");
		}

		PlusLockHelper.startApplication(context);
		say("analytics: " + lastLog("IgawCommon"));
		AtomicReference<ResultModel> activation = new AtomicReference<ResultModel>();
		// Activation answers through a callback, so the test polls with Hosts.await until the
		// reference is set.
		PlusLockHelper.setActivate(context, true, activation::set);
		Hosts.await(() -> activation.get() != null);
		say("lock screen activation: " + activation.get().isResult() + " (" + activation.get().getResultMessage() + "), isActivated " + PlusLockHelper.isActivated(context));

		PlusLockHelper.startLockScreenService(context);
		// Under Robolectric the start call only records the Intent, so the service is built from
		// it and given a start command by hand.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(IgawPlusLockService.class, service).create().startCommand(0, 1);
		say("started " + service.getComponent().getClassName());

		context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		// The screen-off receiver's result is read as the next started activity; null means
		// nothing was launched.
		Intent lockScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		say("screen off -> " + (lockScreen == null ? "nothing" : lockScreen.getComponent().getClassName()));
		if (lockScreen != null) {
			Robolectric.buildActivity(PlusLockActivity.class, lockScreen).setup();
			// The test waits until the card layout exists, then advances the looper by a second so
			// posted work such as image loads and progress ticks can run.
			Hosts.await(() -> ContentsCardUILayout.instance != null);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
			say("lock screen views (the current card, the cards stacked under it, the side panels):");
			describe(ContentsCardUILayout.instance);
		}

		// The user key is saved first, because the reward history request is made for that user.
		PlusLockHelper.saveData(context, "usn", "player_01");
		AtomicReference<JSONArray> history = new AtomicReference<JSONArray>();
		PlusLockHelper.requestRewardHistory(context, (result, rewardHistory) -> history.set(rewardHistory));
		Hosts.await(() -> history.get() != null);
		say("reward history of player_01: " + history.get());

		PlusLockHelper.sendCustomLog("unlock", "");
		say("analytics: " + lastLog("IgawCommon"));
	}

	/**
	 * Prints the texts and card images a person would see.
	 */
	private static void describe(View view) {
		// A hidden view is skipped along with its whole subtree.
		if (!view.isShown()) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			say("  text \"" + ((TextView) view).getText() + "\"");
		} else if (view instanceof ImageView && view.getTag() instanceof String && ((ImageView) view).getDrawable() != null) {
			say("  card image " + view.getTag());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i));
		}
	}
}

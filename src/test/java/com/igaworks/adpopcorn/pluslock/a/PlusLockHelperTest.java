/*
 * Robolectric tests of PlusLockHelper against the local ad server that Hosts starts before each
 * test. They cover activation and its stored flag and package, reward history, plain, long, custom
 * and list preferences, analytics calls seen through ShadowLog under IgawCommon, and the lock
 * screen broadcast. Request settings come from manifest meta-data, edited per test through
 * Hosts.metaData(). Asynchronous answers arrive through callbacks held in AtomicReferences and are
 * polled with Hosts.await.
 */
package com.igaworks.adpopcorn.pluslock.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.igaworks.adpopcorn.pluslock.model.ResultModel;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import testsupport.Hosts;

@RunWith(RobolectricTestRunner.class)
public class PlusLockHelperTest {

	private Context context;

	@Before
	public void startServer() throws Exception {
		Hosts.startAdServer();
		context = Hosts.context();
	}

	/**
	 * Blocks until the activation callback has delivered its result, and returns that result.
	 */
	private ResultModel activate(boolean isActive) throws Exception {
		AtomicReference<ResultModel> result = new AtomicReference<ResultModel>();
		PlusLockHelper.setActivate(context, isActive, result::set);
		Hosts.await(() -> result.get() != null);
		return result.get();
	}

	/**
	 * Returns the analytics calls in the order they were logged.
	 */
	private List<String> analytics() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IgawCommon")) calls.add(item.msg);
		return calls;
	}

	@Test
	public void acceptedActivationActivatesTheLockScreen() throws Exception {
		assertTrue(activate(true).isResult());

		assertTrue(PlusLockHelper.isActivated(context));
		// A successful activation also records this app's package name, which isActivated checks.
		assertEquals(context.getPackageName(), PlusLockHelper.loadData(context, "activate_package_name", ""));
	}

	@Test
	public void refusedActivationLeavesItInactive() throws Exception {
		// An app key the server doesn't accept gives a false result carrying the server's message,
		// and the lock screen stays inactive.
		Hosts.metaData().putString("igaworks_app_key", "999");

		ResultModel result = activate(true);

		assertFalse(result.isResult());
		assertEquals("unknown media key", result.getResultMessage());
		assertFalse(PlusLockHelper.isActivated(context));
	}

	@Test
	public void failedRequestLeavesItInactive() throws Exception {
		// Pointing the server URL at loopback port 1 makes the request fail, and the failure is
		// reported as a false result.
		Hosts.metaData().putString("pluslock_server_url", "http://127.0.0.1:1");

		assertFalse(activate(true).isResult());
		assertFalse(PlusLockHelper.isActivated(context));
	}

	@Test
	public void deactivationClearsTheFlagAndPackageWithoutRequest() throws Exception {
		activate(true);
		// The URL is broken after activating; because the assertions run straight after
		// setActivate with no await, deactivation's callback must run synchronously, without a
		// request.
		Hosts.metaData().putString("pluslock_server_url", "http://127.0.0.1:1");

		ResultModel result = new ResultModel();
		PlusLockHelper.setActivate(context, false, r -> result.setResult(r.isResult()));
		assertTrue(result.isResult());
		assertFalse(PlusLockHelper.isActivated(context));
		assertEquals("", PlusLockHelper.loadData(context, "activate_package_name", "x"));

		// With the URL meta-data removed, deactivate alone still clears the stored flag.
		Hosts.metaData().putString("pluslock_server_url", null);
		PlusLockHelper.saveBooleanData(context, "activate_lockcreen", true);
		PlusLockHelper.saveData(context, "activate_package_name", context.getPackageName());
		PlusLockHelper.deactivate(context);
		assertFalse(PlusLockHelper.isActivated(context));
	}

	@Test
	public void activationFromAnotherPackageDoesNotCount() {
		// A set flag is not enough: the stored package name must also match this app's.
		PlusLockHelper.saveBooleanData(context, "activate_lockcreen", true);
		PlusLockHelper.saveData(context, "activate_package_name", "com.other.app");

		assertFalse(PlusLockHelper.isActivated(context));
	}

	@Test
	public void rewardHistoryIsTheServersAnswerForTheUser() throws Exception {
		PlusLockHelper.saveData(context, "usn", "player_01");
		AtomicReference<JSONArray> history = new AtomicReference<JSONArray>();

		PlusLockHelper.requestRewardHistory(context, (result, rewardHistory) -> history.set(rewardHistory));
		Hosts.await(() -> history.get() != null);

		// The server answers with two entries for player_01, and the second entry's title is
		// checked.
		assertEquals(2, history.get().length());
		assertEquals("Sample video", history.get().getJSONObject(1).getString("title"));
	}

	@Test
	public void settingsAreSavedAndLoaded() {
		PlusLockHelper.saveData(context, "name", "value");
		PlusLockHelper.saveBooleanData(context, "flag", true);
		PlusLockHelper.saveLongData(context, "time", 1234567890123L);
		assertEquals("value", PlusLockHelper.loadData(context, "name", ""));
		assertTrue(PlusLockHelper.loadBooleanData(context, "flag", false));
		assertEquals(1234567890123L, PlusLockHelper.loadLong(context, "time", 0));
		// With a null context, loadLong returns the default it was given.
		assertEquals(7L, PlusLockHelper.loadLong(null, "time", 7));

		PlusLockHelper.saveCustomIntData(context, "custom", "position", 42);
		PlusLockHelper.saveCustomBooleanData(context, "custom", "done", true);
		assertEquals(42, PlusLockHelper.loadCustomInt(context, "custom", "position", -1));
		assertTrue(PlusLockHelper.loadCustomBooleanData(context, "custom", "done"));
		// Clearing the "custom" group drops only its keys; the plain value stored under "name"
		// survives.
		PlusLockHelper.clearCustomData(context, "custom");
		assertEquals(-1, PlusLockHelper.loadCustomInt(context, "custom", "position", -1));
		assertFalse(PlusLockHelper.loadCustomBooleanData(context, "custom", "done"));
		assertEquals("value", PlusLockHelper.loadData(context, "name", ""));
	}

	@Test
	public void listDataIsJoinedWithSlashesAndMatchedIgnoringCase() {
		// With the false flag each value is appended after a slash, and isExistData matches
		// entries without regard to case.
		PlusLockHelper.saveListData(context, false, "keys", "video_001");
		PlusLockHelper.saveListData(context, false, "keys", "Video_002");
		assertEquals("video_001/Video_002", PlusLockHelper.loadData(context, "keys", ""));
		assertTrue(PlusLockHelper.isExistData(context, "keys", "VIDEO_002"));
		assertFalse(PlusLockHelper.isExistData(context, "keys", "video_003"));

		// With the true flag the stored list is dropped, and the value passed with it is not
		// stored either.
		PlusLockHelper.saveListData(context, true, "keys", "ignored");
		assertFalse(PlusLockHelper.isExistData(context, "keys", "video_001"));
		assertFalse(PlusLockHelper.isExistData(context, "keys", "ignored"));
	}

	@Test
	public void customLogAndStartReachTheAnalyticsSdk() {
		PlusLockHelper.sendCustomLog("open", "3");
		PlusLockHelper.sendCustomLog("unlock", "");
		PlusLockHelper.startApplication(context);

		// Each custom log becomes "custom pluslock / name / version". A non-empty parameter is
		// joined with an underscore, so "open" and "3" give open_3, while "unlock" with "" stays
		// unlock.
		assertEquals(List.of("custom pluslock / open_3 / 1.0.1a", "custom pluslock / unlock / 1.0.1a",
				"startApplication " + context.getPackageName()), analytics());
	}

	@Test
	public void lockScreenBroadcastCarriesTheAction() {
		List<String> received = new ArrayList<String>();
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				received.add(intent.getAction());
			}
		}, new IntentFilter(LockScreenActions.broadcastAction));

		PlusLockHelper.sendLockScreenBroadcast(context);
		// idle() lets the registered receiver run before the received actions are checked.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(List.of(LockScreenActions.broadcastAction), received);
	}
}

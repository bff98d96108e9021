package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;

import java.io.File;
import java.net.BindException;
import java.util.function.BooleanSupplier;

/**
 * What the hosts do for the tests and the start: the ad server stand-in on the address the app's
 * manifest names, the app's meta-data, and waiting for answers that arrive on the main thread.
 */
public class Hosts {

	private static AdServer adServer;

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * The app's meta-data; changes to it are seen by every later read in this test.
	 */
	public static Bundle metaData() throws Exception {
		Context context = context();
		return shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData;
	}

	public static void startAdServer() throws Exception {
		if (adServer != null) return;
		try {
			Context context = context();
			String serverUrl = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("pluslock_server_url");
			adServer = AdServer.start(serverUrl, new File("stubs/adserver/data.json"));
		} catch (BindException e) {
			// already started by an earlier test of this run
		}
	}

	/**
	 * Runs the main thread's queue until done holds, for at most ten seconds.
	 */
	public static void await(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

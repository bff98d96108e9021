/*
 * The receiver is registered in onCreate and unregistered in onDestroy, so it listens exactly
 * while the service exists. START_STICKY asks the system to recreate the service after killing it,
 * and onStartCommand ignores its intent, which is null on such a restart. The activation check
 * runs at each broadcast, so switching the lock screen off needs no restart of the service.
 */
package com.igaworks.adpopcorn.pluslock;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.igaworks.adpopcorn.pluslock.a.LockScreenActions;
import com.igaworks.adpopcorn.pluslock.a.PlusLockHelper;
import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;

/**
 * Keeps the lock screen ready: while it runs, the screen turning off or the SDK's own lock-screen
 * broadcast brings up PlusLockActivity, but only while the lock screen is activated.
 */
public class IgawPlusLockService extends Service {

	private final BroadcastReceiver lockScreenReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (PlusLockHelper.isActivated(context)) {
				Intent lockScreen = new Intent(context, PlusLockActivity.class);
				// A receiver's context is not an Activity, so starting one from it needs a new
				// task.
				lockScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(lockScreen);
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(LockScreenActions.broadcastAction);
		registerReceiver(lockScreenReceiver, filter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(lockScreenReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

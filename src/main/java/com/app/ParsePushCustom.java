/*
 * Receives push broadcasts and, when the saved push setting allows it, turns the JSON "data" extra
 * into a system notification that opens the app. onReceive checks the flag through PushConfig.Load
 * and passes the payload to the static handleParsePushNotificationReceived, which builds and posts
 * the notification.
 */
package com.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.parse.ParsePushBroadcastReceiver;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class ParsePushCustom extends ParsePushBroadcastReceiver {


	@Override

	public void onReceive(Context context, Intent intent) {

		// Load returns true when no setting has been saved, so pushes are shown until the user
		// saves false.
		boolean notification = PushConfig.Load(context);
		
		if(notification)
		{
			String pushPayloadString = intent.getStringExtra("data");

			// super.onReceive is not called, so the base receiver's own handling does not run for
			// any intent reaching this method.
			handleParsePushNotificationReceived(context, pushPayloadString);
			
		}

	}

	/**

	 * Parses the push payload and displays the notification.

	 */

	public static void handleParsePushNotificationReceived(Context context, String pushPayloadString) {

		PackageManager pm = context.getPackageManager();

		ApplicationInfo ai = context.getApplicationInfo();

		try {

			// Parse the Parse push notification payload so you can extract the alert and the title, if present.

			JSONObject pushPayload = new JSONObject(pushPayloadString);

			if (pushPayload != null) {

				// A payload with neither key shows nothing. When only one key is present, the
				// other falls back: {"alert":"Hi"} gives the app label as title and "<label>: Hi"
				// as ticker.
				if (pushPayload.has("alert") || pushPayload.has("title")) {

					String title = pushPayload.optString("title", pm.getApplicationLabel(ai).toString());

					String alert = pushPayload.optString("alert", "Notification received.");

					String tickerText = title + ": " + alert;

	

					Random random = new Random();

					// A random request code gives each notification its own PendingIntent, so
					// FLAG_UPDATE_CURRENT does not reuse an earlier notification's one.
					int contentIntentRequestCode = random.nextInt();

					

					// Opening the notification starts the app's launch activity.

					String packageName = context.getPackageName();

					Intent launchIntent = pm.getLaunchIntentForPackage(packageName);

					PendingIntent contentIntent = PendingIntent.getActivity(context, contentIntentRequestCode, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

					

					Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), ai.icon);

					Notification notification = new NotificationCompat.Builder(context)

					.setContentTitle(title)

					.setContentText(alert)

					.setTicker(tickerText)

					.setSmallIcon(ai.icon)

					.setLargeIcon(largeIcon)

					.setContentIntent(contentIntent)

					.setAutoCancel(true)

					.setDefaults(Notification.DEFAULT_ALL)

					.build();

					NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

					// The cast keeps the low 32 bits of the clock, so each push gets a fresh id.
					// Two pushes posted in the same millisecond share an id, and the second
					// replaces the first.
					int notificationId = (int) System.currentTimeMillis();

					try {

						// DEFAULT_ALL includes vibration, which throws SecurityException when the
						// app lacks the vibrate permission.
						manager.notify(notificationId, notification);

					} catch (SecurityException e) {

						// Retry with sound and lights only.

						notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;

						manager.notify(notificationId, notification);

					}

				}

			}

		} catch (JSONException e) {

			// An invalid payload shows no notification.

		}

	}

}

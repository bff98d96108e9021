package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.security.MessageDigest;

/**
 * Stand-in for Google's push service client. register answers a registration id derived from
 * the sender ids and the app's package, and refuses, as the service does, a sender id that is
 * not a number.
 */
public class GoogleCloudMessaging {

	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context;
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context);
	}

	/**
	 * Each argument may hold several ids joined by commas.
	 */
	public String register(String... senderIds) throws IOException {
		StringBuilder senders = new StringBuilder();
		for (String ids : senderIds) {
			for (String id : ids.split(",")) {
				if (!id.trim().matches("[0-9]+")) throw new IOException("INVALID_SENDER");
				senders.append(id.trim()).append(',');
			}
		}
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest((context.getPackageName() + ":" + senders).getBytes("UTF-8"));
			StringBuilder regId = new StringBuilder("APA91b");
			for (byte b : digest) regId.append(String.format("%02x", b));
			return regId.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IOException(e);
		}
	}
}

/*
 * Builds one shared instance from the first context passed to getInstance and reads the media key
 * from the manifest only then. The usn and the advertising id are instead loaded from the stored
 * settings on every call, so changes to them show at once.
 */
package com.igaworks.adpopcorn.pluslock.e;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.igaworks.adpopcorn.pluslock.a.PlusLockHelper;

import java.util.UUID;

/**
 * The identifiers the SDK sends with its requests: the media key from the manifest meta-data
 * "igaworks_app_key", the user's usn as the app saved it under "usn", and an advertising id kept
 * in the SDK's settings.
 */
public class DeviceInfo {

	private static DeviceInfo instance;
	private String mediaKey;

	public DeviceInfo(Context context) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// A numeric value comes back as a number, so it is turned into text.
			Object key = metaData == null ? null : metaData.get("igaworks_app_key");
			mediaKey = key == null ? "" : String.valueOf(key);
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package, like a missing key, leaves the media key empty rather than null.
			mediaKey = "";
		}
	}

	public static DeviceInfo getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceInfo(context);
		}
		return instance;
	}

	public String getMediaKey(Context context) {
		return mediaKey;
	}

	public String getUsn(Context context) {
		return PlusLockHelper.loadData(context, "usn", "");
	}

	/**
	 * Made once and then kept, so every request of this install carries the same id.
	 */
	public String getGoogleAdId(Context context) {
		String adId = PlusLockHelper.loadData(context, "google_ad_id", "");
		if (adId.length() == 0) {
			// An empty stored value is replaced by a fresh random UUID, saved so later calls
			// return it.
			adId = UUID.randomUUID().toString();
			PlusLockHelper.saveData(context, "google_ad_id", adId);
		}
		return adId;
	}
}

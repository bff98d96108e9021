/*
 * Static helpers that keep the SDK's settings in a shared-preferences file named
 * "com.igaworks.adpopcorn.pluslock" (or a caller-named file for the Custom variants), send
 * activation and reward-history requests through NetworkClient, start the lock-screen service and
 * forward events to a lazily fetched common framework object. Activation is held in two keys, the
 * boolean "activate_lockcreen" and the string "activate_package_name", and isActivated needs both
 * to agree with the running package. setActivate(false) and deactivate clear both keys locally,
 * while setActivate(true) writes nothing here and hands the server reply to ResultCallbackAdapter.
 * Most writers swallow every exception, so a failed save is silent.
 */
package com.igaworks.adpopcorn.pluslock.a;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.igaworks.adpopcorn.pluslock.IgawPlusLockService;
import com.igaworks.adpopcorn.pluslock.e.DeviceInfo;
import com.igaworks.adpopcorn.pluslock.common.SdkLogger;
import com.igaworks.adpopcorn.pluslock.model.ResultModel;
import com.igaworks.adpopcorn.pluslock.net.IPlusLockResultCallback;
import com.igaworks.adpopcorn.pluslock.net.IPlusLockRewardHistoryCallback;
import com.igaworks.adpopcorn.pluslock.net.NetworkClient;
import com.igaworks.impl.CommonFrameworkFactory;
import com.igaworks.impl.CommonFrameworkImpl;

import java.util.HashMap;
import java.util.Map;

public class PlusLockHelper {



	/**
	 * Fetched from CommonFrameworkFactory on first use by either sendCustomLog or
	 * startApplication, then reused by both for the rest of the process.
	 */
	private static CommonFrameworkImpl commonFramework = null;


	/**
	 * Returns defaultValue untouched when context is null; otherwise reads the fixed file and logs
	 * the key and value at debug level.
	 */
	public static long loadLong(Context context, String key, long defaultValue)
	{
		long value = defaultValue;

		if(context != null)
		{
			SharedPreferences sp = null;
			// From API 11 the file is opened with MODE_MULTI_PROCESS so a read reloads changes
			// written by another process; older releases lack that flag and use MODE_PRIVATE.
			// Every method below makes the same choice.
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				sp = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock",	Context.MODE_MULTI_PROCESS);
			}
			else
			{
				sp = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock",	Context.MODE_PRIVATE);
			}

			value = sp.getLong(key, defaultValue);

			SdkLogger.log(context, "PlusLockSDK" , "loadLongData : key : " + key + ", value : " + value, Log.DEBUG);

		}

		return value;
	}


	/**
	 * String counterpart of loadLong, with the same null-context rule: a null context yields
	 * defaultValue.
	 */
	public static String loadData(Context context, String key, String defaultValue)
	{
		String value = defaultValue;

		if(context != null)
		{
			SharedPreferences sp = null;
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				sp = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock",	Context.MODE_MULTI_PROCESS);
			}
			else
			{
				sp = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock",	Context.MODE_PRIVATE);
			}

			value = sp.getString(key, defaultValue);

			SdkLogger.log(context, "PlusLockSDK" , "loadData : key : " + key + ", value : " + value, Log.DEBUG);

		}

		return value;
	}


	/**
	 * Context must not be null; the service is addressed explicitly through the application
	 * context, so the caller's own lifecycle does not matter.
	 */
	public static void startLockScreenService(Context context){

		SdkLogger.log(context, "PlusLockSDK", "startLockScreenService version_ " + SdkVersion.version + "_thirdParty", Log.VERBOSE);

		Intent i = new Intent(context.getApplicationContext(),
				IgawPlusLockService.class);

		context.startService(i);
	}

	/**
	 * Sends the media key, usn and Google ad id as request parameters; the caller's callback is
	 * reached only through RewardHistoryCallbackAdapter.
	 */
	public static void requestRewardHistory(Context rContext, IPlusLockRewardHistoryCallback resultCallback) {
		NetworkClient client = new NetworkClient(rContext);

		DeviceInfo deviceInfo = DeviceInfo.getInstance(rContext);
		Map<String, String> params = new HashMap<String, String>();
		params.put("media_key", deviceInfo.getMediaKey(rContext));
		params.put("usn", deviceInfo.getUsn(rContext));
		params.put("google_ad_id", deviceInfo.getGoogleAdId(rContext));

		client.sendRequest(NetworkClient.REQUEST_REWARD_HISTORY, params, true, new RewardHistoryCallbackAdapter(resultCallback));
	}

	/**
	 * Removes every key in the named file; any exception, including a null context, is swallowed.
	 */
	public static void clearCustomData(Context context, String spName) {
		try
		{
			SharedPreferences sp = null;
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				sp = context.getSharedPreferences(spName,	Context.MODE_MULTI_PROCESS);
			}
			else
			{
				sp = context.getSharedPreferences(spName,	Context.MODE_PRIVATE);
			}
			Editor editor = sp.edit();
			editor.clear();

			// commit writes synchronously; its boolean result is ignored, so a failed write goes
			// unnoticed.
			editor.commit();

			SdkLogger.log(context, "PlusLockSDK", "clearCustomData : spName : " + spName, Log.DEBUG);

		}
		catch (Exception e)
		{
		}

	}

	/**
	 * Writes to the caller-named file rather than the fixed one; failures are swallowed.
	 */
	public static void saveCustomBooleanData(Context context,String spName, String key, boolean value) {

		try
		{
			SharedPreferences sp = null;
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				sp = context.getSharedPreferences(spName,Context.MODE_MULTI_PROCESS);
			}
			else
			{
				sp = context.getSharedPreferences(spName,Context.MODE_PRIVATE);
			}

			Editor editor = sp.edit();

			editor.putBoolean(key, value);

			editor.commit();


			SdkLogger.log(context, "PlusLockSDK", "saveCustomBooleanData : key : " + key + ", value : " + value, Log.DEBUG);

		} catch (Exception e)
		{

		}

	}
	/**
	 * The parameter map is built in both branches but only sent when isActive is true;
	 * deactivating never contacts the server.
	 */
	public static void setActivate(final Context rContext, final boolean isActive, final IPlusLockResultCallback callback) {

		NetworkClient client = new NetworkClient(rContext);

		DeviceInfo deviceInfo = new DeviceInfo(rContext);
		Map<String, String> params = new HashMap<String, String>();
		params.put("media_key", deviceInfo.getMediaKey(rContext));
		params.put("google_ad_id", deviceInfo.getGoogleAdId(rContext));
		params.put("usn", deviceInfo.getUsn( rContext));
		params.put("is_activate", String.valueOf(isActive));

		if(isActive){
			// Server-side activation: is_activate goes as "true", and the context, flag and
			// callback are passed on to ResultCallbackAdapter.
			client.sendRequest(NetworkClient.REQUEST_ACTIVATE, params, true, new ResultCallbackAdapter(rContext, isActive, callback));
		}else{

			SharedPreferences sp = null;
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				sp = rContext.getSharedPreferences(
						"com.igaworks.adpopcorn.pluslock",Context.MODE_MULTI_PROCESS);
			}
			else
			{
				sp = rContext.getSharedPreferences(
						"com.igaworks.adpopcorn.pluslock",Context.MODE_PRIVATE);
			}

			Editor editor = sp.edit();
			// This key must match exactly the one read by isActivated and written by deactivate.
			editor.putBoolean("activate_lockcreen", isActive);
			editor.commit();
			// Clearing the package name alone is enough to make isActivated return false.
			saveData(rContext, "activate_package_name", "");


			ResultModel resultModel = new ResultModel();
			resultModel.setResult(true);

			// callback may be null; when given, it receives a ResultModel marked successful
			// straight away.
			if(callback != null)
				callback.onResult(resultModel);

		}

	}

	/**
	 * With clear true the key is set to "" and value is ignored; otherwise value is appended with
	 * a '/' separator, e.g. stored "a/b" plus "c" gives "a/b/c", and an empty store gives just
	 * "c". Duplicates are not checked, and a value containing '/' reads back as several entries in
	 * isExistData.
	 */
	public static void saveListData(Context context, boolean clear,
									String key, String value) {

		SharedPreferences sp = null;
		try
		{

			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
				sp = context.getSharedPreferences(
						"com.igaworks.adpopcorn.pluslock",Context.MODE_MULTI_PROCESS);
			}else{
				sp = context.getSharedPreferences(
						"com.igaworks.adpopcorn.pluslock", Context.MODE_PRIVATE);
			}

			// Read before editing so the append builds on the committed value.
			String savedListData = sp.getString(key,"");

			Editor editor = sp.edit();

			if(clear){
				editor.putString(key, "");
			}else{

				// the list is stored as one '/'-separated string
				if (savedListData != null && savedListData.length() > 0) {
					savedListData += "/" + value;
					editor.putString(key, savedListData);
				}else{
					editor.putString(key, value);
				}
			}


			editor.commit();

			SdkLogger.log(context, "PlusLockSDK", "saveListData : key : " + key + ", value : " + value, Log.DEBUG);

		} catch (Exception e)
		{

		}

	}


	/**
	 * A non-empty value is joined to the event name, e.g. "unlock" and "3" become "unlock_3", and
	 * is sent with the SDK version; a null framework drops the event and exceptions are swallowed.
	 */
	public static void sendCustomLog(String eventName, String value)
	{

		try
		{
			if(commonFramework == null)
				commonFramework = (CommonFrameworkImpl) CommonFrameworkFactory.getCommonFramework();

			String pluslockVersion = SdkVersion.version;

			if (value != null && value.length() > 0)
			{
				eventName += "_" + value;
			}

			if (commonFramework != null)
			{
				commonFramework.custom("pluslock", eventName, pluslockVersion);

			}
		} catch (Exception e)
		{
		}

	}



	/**
	 * Same null-context rule as loadLong: a null context returns defaultValue.
	 */
	public static boolean loadBooleanData(Context context,String key, boolean defaultValue) {

		boolean value = defaultValue;

		if(context != null)
		{
			SharedPreferences sp = null;
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				sp = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock",	Context.MODE_MULTI_PROCESS);
			}
			else
			{
				sp = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock",	Context.MODE_PRIVATE);
			}

			value = sp.getBoolean(key, defaultValue);

			SdkLogger.log(context, "PlusLockSDK", "loadBooleanData : key : " + key + ", value : " + value, Log.DEBUG);

		}

		return value;
	}
	/**
	 * Sends an implicit broadcast with no extras, so only receivers registered for
	 * LockScreenActions.broadcastAction get it.
	 */
	public static void sendLockScreenBroadcast(Context context){

		String action = LockScreenActions.broadcastAction;

		Intent i = new Intent(action);


		context.sendBroadcast(i);
	}



	/**
	 * Writes a long to the fixed file; a null context or any other failure is swallowed.
	 */
	public static void saveLongData(Context context, String key, long value) {

		try
		{
			SharedPreferences sp = null;
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				sp = context.getSharedPreferences(
						"com.igaworks.adpopcorn.pluslock",Context.MODE_MULTI_PROCESS);
			}
			else
			{
				sp = context.getSharedPreferences(
						"com.igaworks.adpopcorn.pluslock",Context.MODE_PRIVATE);
			}

			Editor editor = sp.edit();

			editor.putLong(key, value);

			editor.commit();

			SdkLogger.log(context, "PlusLockSDK", "saveLongData : key : " + key + ", value : " + value, Log.DEBUG);

		} catch (Exception e)
		{

		}

	}

	/**
	 * Plain string write to the fixed file; saveListData is the appending variant.
	 */
	public static void saveData(Context context,String key, String value) {


		try
		{
			SharedPreferences sp = null;
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				sp = context.getSharedPreferences(
						"com.igaworks.adpopcorn.pluslock",Context.MODE_MULTI_PROCESS);
			}
			else
			{
				sp = context.getSharedPreferences(
						"com.igaworks.adpopcorn.pluslock",Context.MODE_PRIVATE);
			}

			Editor editor = sp.edit();

			editor.putString(key, value);

			editor.commit();


			SdkLogger.log(context, "PlusLockSDK", "saveData : key : " + key + ", value : " + value, Log.DEBUG);

		} catch (Exception e)
		{

		}
	}

	/**
	 * Writes an int to the caller-named file; read it back with loadCustomInt.
	 */
	public static void saveCustomIntData(Context context, String spName, String key, int value) {

		try
		{
			SharedPreferences sp = null;
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				sp = context.getSharedPreferences(spName,Context.MODE_MULTI_PROCESS);
			}
			else
			{
				sp = context.getSharedPreferences(spName,Context.MODE_PRIVATE);
			}

			Editor editor = sp.edit();

			editor.putInt(key, value);

			editor.commit();


			SdkLogger.log(context, "PlusLockSDK", "saveCustomIntData : key : " + key + ", value : " + value, Log.DEBUG);

		} catch (Exception e)
		{

		}
	}


	/**
	 * Writes a boolean to the fixed file; read it back with loadBooleanData.
	 */
	public static void saveBooleanData(Context context, String key,	boolean value) {

		try
		{
			SharedPreferences sp = null;
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				sp = context.getSharedPreferences(
						"com.igaworks.adpopcorn.pluslock",Context.MODE_MULTI_PROCESS);
			}
			else
			{
				sp = context.getSharedPreferences(
						"com.igaworks.adpopcorn.pluslock",Context.MODE_PRIVATE);
			}

			Editor editor = sp.edit();

			editor.putBoolean(key, value);

			editor.commit();


			SdkLogger.log(context, "PlusLockSDK", "saveBooleanData : key : " + key + ", value : " + value, Log.DEBUG);

		} catch (Exception e)
		{

		}

	}

	/**
	 * True only when the flag is true and the stored package name equals the running one, e.g.
	 * flag true, stored "com.a", running "com.b" gives false. Context is used without a null
	 * check, and logging goes through Log.d directly rather than SdkLogger.
	 */
	public static boolean isActivated(Context context) {
		SharedPreferences sp = null;
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			sp = context.getSharedPreferences(
					"com.igaworks.adpopcorn.pluslock", Context.MODE_MULTI_PROCESS);
		}
		else
		{
			sp = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock",
					Context.MODE_PRIVATE);
		}
		boolean isActivate = sp.getBoolean("activate_lockcreen", false);

		Log.d("PlusLockSDK", "is_activate : " + isActivate);

		if (isActivate) {
			String activatedPackageName = PlusLockHelper.loadData(context,
					"activate_package_name", "");

			Log.d("PlusLockSDK",
					"servicePackageName : " + activatedPackageName);
			Log.d("PlusLockSDK",
					"context.getPackageName() : " + context.getPackageName());

			if (activatedPackageName.equals(context.getPackageName()))
				return true;
			else
				return false;
		} else
			return false;

	}


	/**
	 * Unlike loadBooleanData the default is fixed at false, which is also returned for a null
	 * context.
	 */
	public static boolean loadCustomBooleanData(Context context, String spName, String key) {

		boolean value = false;


		if(context != null)
		{
			SharedPreferences sp = null;
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				sp = context.getSharedPreferences(spName,	Context.MODE_MULTI_PROCESS);
			}
			else
			{
				sp = context.getSharedPreferences(spName,	Context.MODE_PRIVATE);
			}


			value = sp.getBoolean(key, false);

			SdkLogger.log(context, "PlusLockSDK", "loadCustomBooleanData : key : " + key + ", value : " + value, Log.DEBUG);

		}
		return value;
	}
	/**
	 * Same local clearing as setActivate(false), without a network call or a callback.
	 */
	public static void deactivate(Context context){

		SharedPreferences sp = null;
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			sp = context.getSharedPreferences(
					"com.igaworks.adpopcorn.pluslock",Context.MODE_MULTI_PROCESS);
		}
		else
		{
			sp = context.getSharedPreferences(
					"com.igaworks.adpopcorn.pluslock",Context.MODE_PRIVATE);
		}

		Editor editor = sp.edit();

		editor.putBoolean("activate_lockcreen", false);

		editor.commit();

		saveData(context, "activate_package_name", "");
	}

	/**
	 * Splits the stored '/' list and matches case-insensitively, e.g. stored "Foo/bar" with value
	 * "foo" returns true; an empty list, no match, a null value or any exception gives false.
	 */
	public static boolean isExistData(Context context, String key, String value) {

		boolean isExist = false;

		try
		{
			SharedPreferences sp = null;
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				sp = context.getSharedPreferences(
						"com.igaworks.adpopcorn.pluslock",Context.MODE_MULTI_PROCESS);
			}
			else
			{
				sp = context.getSharedPreferences(
						"com.igaworks.adpopcorn.pluslock",Context.MODE_PRIVATE);
			}

			String savedListData = sp.getString(key,"");

			SdkLogger.log(context, "PlusLockSDK", "isExistData : key : " + key, Log.DEBUG);

			SdkLogger.log(context, "PlusLockSDK", "isExistData : savedListData : " + savedListData, Log.DEBUG);

			if(savedListData != null && savedListData.length() > 0)
			{
				String[] keyList = savedListData.split("/");

				for (int i = 0; i < keyList.length; i++)
				{

					SdkLogger.log(context, "PlusLockSDK", "isExistData keyList[i] : keyList[i] : " + keyList[i], Log.DEBUG);

					if (keyList[i].equalsIgnoreCase(value))
					{
						return true;
					}
				}
			}
		} catch (Exception e)
		{
		}

		// Reached only when no entry matched or an exception was caught, since a match returns
		// from inside the loop.
		return isExist;
	}



	/**
	 * Returns defaultValue for a null context or an absent key in the caller-named file.
	 */
	public static int loadCustomInt(Context context, String spName, String key, int defaultValue)
	{
		int value = defaultValue;
		if(context != null)
		{
			SharedPreferences sp = null;
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				sp = context.getSharedPreferences(spName,	Context.MODE_MULTI_PROCESS);
			}
			else
			{
				sp = context.getSharedPreferences(spName,	Context.MODE_PRIVATE);
			}


			value = sp.getInt(key, defaultValue);

			SdkLogger.log(context, "PlusLockSDK", "loadCustomIntData : key : " + key + ", value : " + value, Log.DEBUG);

		}
		return value;
	}


	/**
	 * A null framework from the factory or any failure in startApplication is swallowed, so the
	 * call then does nothing.
	 */
	public static void startApplication(Context context)
	{
		try
		{
			if(commonFramework == null){

				commonFramework = (CommonFrameworkImpl) CommonFrameworkFactory.getCommonFramework();
			}

			commonFramework.startApplication(context);

		} catch (Exception e)
		{
		}

	}
}

/*
 * Each sendRequest reads the server address on the calling thread and then runs request on a new
 * thread. request maps the type to a path, encodes the parameters and reads the whole body; the
 * callback is then posted to the main thread. Every failure, from an unknown type or a missing
 * address to an error status or an exception, ends as a null response, so the callback runs once
 * either way.
 */
package com.igaworks.adpopcorn.pluslock.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.igaworks.adpopcorn.pluslock.common.SdkLogger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends the SDK's requests to the ad server over HTTP on a background thread and hands the
 * answer to the callback on the main thread. The server's address is the manifest meta-data
 * "pluslock_server_url".
 */
public class NetworkClient {

	public static final int REQUEST_ACTIVATE = 0;
	public static final int REQUEST_CARD_LIST = 1;
	public static final int REQUEST_REWARD_HISTORY = 6;

	/**
	 * response is the body of a 2xx answer, or null when the request could not be made or the
	 * server answered with an error status.
	 */
	public interface ResponseCallback {
		void onResponse(int requestType, String response);
	}

	private final Context context;

	public NetworkClient(Context context) {
		// Keeping the application context means the client does not keep the caller's Activity
		// alive.
		this.context = context.getApplicationContext();
	}

	/**
	 * usePost sends the parameters as a form body; otherwise they go in the query string.
	 */
	public void sendRequest(final int requestType, final Map<String, String> params, final boolean usePost, final ResponseCallback callback) {
		final String serverUrl = getServerUrl();
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				final String response = request(serverUrl, requestType, params, usePost);
				mainHandler.post(new Runnable() {
					public void run() {
						// A null response is delivered as well, so callers handle failure here.
						if (callback != null) callback.onResponse(requestType, response);
					}
				});
			}
		}, "PlusLockNetwork").start();
	}

	private String request(String serverUrl, int requestType, Map<String, String> params, boolean usePost) {
		String path = getPath(requestType);
		if (serverUrl == null || path == null) {
			SdkLogger.log(context, "PlusLockSDK", "no server url or unknown request type " + requestType, Log.ERROR);
			return null;
		}
		HttpURLConnection connection = null;
		try {
			StringBuilder query = new StringBuilder();
			if (params != null) {
				for (Map.Entry<String, String> param : params.entrySet()) {
					// Pairs are joined with & in the map's iteration order; URLEncoder writes a
					// space as +, so {"a": "x y"} becomes a=x+y.
					if (query.length() > 0) query.append('&');
					query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
				}
			}
			// Trailing slashes are stripped before the path, so an address ending in "/api//"
			// becomes ".../api/cards" for the card list. GET puts the query after ?, while POST
			// leaves the address bare and sends the query as the body.
			String url = serverUrl.replaceAll("/+$", "") + path + (usePost || query.length() == 0 ? "" : "?" + query);
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			// Both timeouts are 10 seconds, so a stalled request ends in the catch below with a
			// null response.
			connection.setReadTimeout(10000);
			if (usePost) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(query.toString().getBytes("UTF-8"));
				out.close();
			}
			int status = connection.getResponseCode();
			// Integer division keeps only 200 to 299; 302, for example, gives 3 and is treated as
			// a failure.
			if (status / 100 != 2) {
				SdkLogger.log(context, "PlusLockSDK", "request " + requestType + " answered " + status, Log.ERROR);
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
			in.close();
			// The body is decoded as UTF-8 whatever charset the server declares.
			return body.toString("UTF-8");
		} catch (Exception e) {
			SdkLogger.log(context, "PlusLockSDK", "request " + requestType + " failed : " + e, Log.ERROR);
			return null;
		} finally {
			if (connection != null) connection.disconnect();
		}
	}

	private static String getPath(int requestType) {
		switch (requestType) {
			// Types other than these three make request return null without opening a connection.
			case REQUEST_ACTIVATE: return "/activate";
			case REQUEST_CARD_LIST: return "/cards";
			case REQUEST_REWARD_HISTORY: return "/reward_history";
			default: return null;
		}
	}

	private String getServerUrl() {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return metaData == null ? null : metaData.getString("pluslock_server_url");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}

/*
 * Filters by comparing android.util.Log priorities. With the level at DEBUG, VERBOSE messages are
 * dropped, while DEBUG, INFO, WARN and ERROR reach Log.println. The context is unused.
 */
package com.igaworks.adpopcorn.pluslock.common;

import android.content.Context;
import android.util.Log;

/**
 * The SDK's logger. A message is written only when its android.util.Log level is at or above
 * the SDK's own log level, so verbose tracing stays out of the log unless that level is lowered.
 */
public class SdkLogger {

	/**
	 * The SDK's log level: messages below it are dropped.
	 */
	private static final int logLevel = Log.DEBUG;

	public static void log(Context context, String tag, String message, int level) {
		if (level >= logLevel) {
			Log.println(level, tag, message);
		}
	}
}

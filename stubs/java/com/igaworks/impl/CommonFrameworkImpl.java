package com.igaworks.impl;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK, which is not part of this project: each call is written to
 * the log under the tag "IgawCommon" instead of being sent.
 */
public class CommonFrameworkImpl {

	public void custom(String group, String activity, String param) {
		Log.i("IgawCommon", "custom " + group + " / " + activity + " / " + param);
	}

	public void startApplication(Context context) {
		Log.i("IgawCommon", "startApplication " + context.getPackageName());
	}
}

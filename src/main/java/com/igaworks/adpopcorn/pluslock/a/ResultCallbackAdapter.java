/*
 * Parses the JSON body into a ResultModel. Only for an activation request the server accepted does
 * it save the activation state, and it always calls the app's callback afterwards.
 */
package com.igaworks.adpopcorn.pluslock.a;

import android.content.Context;

import com.igaworks.adpopcorn.pluslock.model.ResultModel;
import com.igaworks.adpopcorn.pluslock.net.IPlusLockResultCallback;
import com.igaworks.adpopcorn.pluslock.net.NetworkClient;

import org.json.JSONObject;

/**
 * Turns the server's answer to an activation request into a ResultModel. An accepted activation
 * stores the flag and this app's package name, which isActivated compares.
 */
class ResultCallbackAdapter implements NetworkClient.ResponseCallback {

	private final Context context;
	private final boolean isActive;
	private final IPlusLockResultCallback callback;

	ResultCallbackAdapter(Context context, boolean isActive, IPlusLockResultCallback callback) {
		this.context = context;
		this.isActive = isActive;
		this.callback = callback;
	}

	public void onResponse(int requestType, String response) {
		ResultModel resultModel = new ResultModel();
		try {
			JSONObject json = new JSONObject(response);
			resultModel.setResult(json.optBoolean("result", false));
			resultModel.setResultMessage(json.optString("message", ""));
		} catch (Exception e) {
			resultModel.setResult(false);
		}
		// With isActive false, an accepted answer stores nothing and leaves any earlier activation
		// in place.
		if (resultModel.isResult() && isActive) {
			PlusLockHelper.saveBooleanData(context, "activate_lockcreen", true);
			PlusLockHelper.saveData(context, "activate_package_name", context.getPackageName());
		}
		if (callback != null)
			callback.onResult(resultModel);
	}
}

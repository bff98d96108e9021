/*
 * Parses the answer into a ResultModel plus the "history" array and always calls the app's
 * callback once; the request type is ignored.
 */
package com.igaworks.adpopcorn.pluslock.a;

import com.igaworks.adpopcorn.pluslock.model.ResultModel;
import com.igaworks.adpopcorn.pluslock.net.IPlusLockRewardHistoryCallback;
import com.igaworks.adpopcorn.pluslock.net.NetworkClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hands the reward history the server answers to the app's callback.
 */
class RewardHistoryCallbackAdapter implements NetworkClient.ResponseCallback {

	private final IPlusLockRewardHistoryCallback callback;

	RewardHistoryCallbackAdapter(IPlusLockRewardHistoryCallback callback) {
		this.callback = callback;
	}

	public void onResponse(int requestType, String response) {
		ResultModel resultModel = new ResultModel();
		// Starts empty so the callback never gets null: a failed parse, or a missing or non-array
		// "history", leaves it empty.
		JSONArray history = new JSONArray();
		try {
			JSONObject json = new JSONObject(response);
			resultModel.setResult(json.optBoolean("result", false));
			resultModel.setResultMessage(json.optString("message", ""));
			JSONArray list = json.optJSONArray("history");
			if (list != null) history = list;
		} catch (Exception e) {
			resultModel.setResult(false);
		}
		// A null callback is allowed; the answer is then dropped.
		if (callback != null)
			callback.onResult(resultModel, history);
	}
}

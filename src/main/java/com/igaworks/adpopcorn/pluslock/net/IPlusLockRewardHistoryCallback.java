/*
 * RewardHistoryCallbackAdapter calls onResult once per answer, always with a non-null JSON array.
 */
package com.igaworks.adpopcorn.pluslock.net;

import com.igaworks.adpopcorn.pluslock.model.ResultModel;

import org.json.JSONArray;

public interface IPlusLockRewardHistoryCallback {
	/**
	 * rewardHistory holds the server's entries, newest first as the server sends them; it is
	 * empty when the request failed.
	 */
	void onResult(ResultModel resultModel, JSONArray rewardHistory);
}

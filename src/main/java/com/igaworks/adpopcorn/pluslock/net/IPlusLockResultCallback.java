/*
 * ResultCallbackAdapter calls onResult once per answer, after any activation state is saved.
 */
package com.igaworks.adpopcorn.pluslock.net;

import com.igaworks.adpopcorn.pluslock.model.ResultModel;

public interface IPlusLockResultCallback {
	void onResult(ResultModel resultModel);
}

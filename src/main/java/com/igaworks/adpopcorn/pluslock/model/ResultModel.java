/*
 * Plain holder whose defaults, false and an empty message, are what callers get when parsing fails
 * before a field is set.
 */
package com.igaworks.adpopcorn.pluslock.model;

/**
 * Outcome of an SDK call, handed to the app's callbacks.
 */
public class ResultModel {

	private boolean result = false;
	private String resultMessage = "";

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}
}

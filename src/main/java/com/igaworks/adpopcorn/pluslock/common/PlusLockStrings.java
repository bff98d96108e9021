/*
 * Keeps one lazily made instance whose public texts are shared and can be changed by any caller;
 * the context argument is not used.
 */
package com.igaworks.adpopcorn.pluslock.common;

import android.content.Context;

/**
 * Texts shown on the lock screen cards.
 */
public class PlusLockStrings {

	private static PlusLockStrings instance;

	public String watchVideoText = "Watch the video and earn a reward";
	public String videoWatchedText = "You have watched this video";

	public static PlusLockStrings getInstance(Context context) {
		if (instance == null) {
			instance = new PlusLockStrings();
		}
		return instance;
	}
}

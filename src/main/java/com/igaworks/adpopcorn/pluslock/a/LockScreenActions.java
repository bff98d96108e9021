/*
 * The service reads this mutable static when it registers, so later changes miss running
 * receivers.
 */
package com.igaworks.adpopcorn.pluslock.a;

/**
 * Broadcast actions of the lock screen. IgawPlusLockService listens for broadcastAction.
 */
public class LockScreenActions {
	public static String broadcastAction = "com.igaworks.adpopcorn.pluslock.SHOW_LOCK_SCREEN";
}

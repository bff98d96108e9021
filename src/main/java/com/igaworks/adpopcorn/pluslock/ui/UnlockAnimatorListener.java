/*
 * Runs after the main container's slide-right animation ends. It detaches itself from that
 * animator and then calls unlockScreen on the static PlusLockActivity instance, but only when one
 * is set.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;

/**
 * Once the cards have slid out to the right, the lock screen is unlocked.
 */
class UnlockAnimatorListener extends AnimatorListenerAdapter {

	private final ContentsCardUILayout layout;

	UnlockAnimatorListener(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		layout.mainContainer.animate().setListener(null);
		try {
			if(PlusLockActivity.plusLockActivity != null) PlusLockActivity.plusLockActivity.unlockScreen();
		} catch(Exception e) {
		}
	}
}

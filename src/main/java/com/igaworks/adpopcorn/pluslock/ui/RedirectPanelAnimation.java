/*
 * Reuses UnlockPanelAnimation's margin interpolation but overrides panel(), so the layout's
 * rightPanel moves instead of leftPanel.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.view.View;

/**
 * Slides the redirect panel from the right into the middle of the screen.
 */
class RedirectPanelAnimation extends UnlockPanelAnimation {

	RedirectPanelAnimation(ContentsCardUILayout layout, int fromMargin) {
		super(layout, fromMargin);
	}

	@Override
	View panel() {
		return layout.rightPanel;
	}
}

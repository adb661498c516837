/*
 * An InterstitialPlugin that is never ready, and whose show does nothing and returns false.
 */
package com.mivorio.dev2392.app231134;

import android.app.Activity;

public final class NullInterstitial extends InterstitialPlugin {
	@Override
	protected boolean isReady() {
		return false;
	}

	@Override
	protected boolean show(Activity activity) {
		return false;
	}
}

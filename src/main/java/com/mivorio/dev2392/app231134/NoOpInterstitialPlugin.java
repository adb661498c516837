/*
 * An InterstitialPlugin that is never ready and whose show returns false without displaying
 * anything.
 */
package com.mivorio.dev2392.app231134;

import android.app.Activity;

public final class NoOpInterstitialPlugin extends InterstitialPlugin {

	@Override
	protected final boolean isReady() {
		return false;
	}

	@Override
	protected final boolean show(Activity activity) {
		return false;
	}
}

/*
 * A BannerPlugin that does nothing. It inflates no view, reports a view id of zero, is never
 * ready, and returns false from both setup and attach.
 */
package com.mivorio.dev2392.app231134;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpBannerPlugin extends BannerPlugin {

	@Override
	public final View inflateView(LayoutInflater inflater) {
		// Returns null, so callers get no view to place.
		return null;
	}

	@Override
	protected final int getViewId() {
		return 0;
	}

	@Override
	protected final boolean isReady() {
		return false;
	}

	@Override
	public final boolean setup(Activity activity, ViewGroup containerView, PluginSettings settings) {
		return false;
	}

	@Override
	protected final boolean attach(View view) {
		return false;
	}

}

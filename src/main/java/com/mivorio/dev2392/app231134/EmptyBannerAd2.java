/*
 * A BannerPlugin whose every override returns null, false or 0. It therefore inflates no view,
 * never reports ready, and fails both setup and attach.
 */
package com.mivorio.dev2392.app231134;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyBannerAd2 extends BannerPlugin {

	@Override
	public View inflateView(LayoutInflater inflater) {
		return null;
	}

	@Override
	protected boolean isReady() {
		return false;
	}

	@Override
	public boolean setup(Activity activity, ViewGroup containerView, PluginSettings settings) {
		return false;
	}

	@Override
	protected boolean attach(View view) {
		return false;
	}

	@Override
	protected int getViewId() {
		// Zero stands in for a view id here, so no real view is ever identified.
		return 0;
	}
}

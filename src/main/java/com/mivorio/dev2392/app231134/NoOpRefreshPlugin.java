package com.mivorio.dev2392.app231134;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Do-nothing plugin: never available or ready, attaches nothing and has no view. Callers must
 * accept a null view.
 */
public final class NoOpRefreshPlugin extends PullToRefreshPlugin {

	@Override
	public final View createView(LayoutInflater inflater) {
		return null;
	}

	@Override
	protected final int getOffset() {
		return 0;
	}

	@Override
	protected final boolean isAvailable() {
		return false;
	}

	@Override
	public final boolean attach(Activity activity, ViewGroup headerContainer, SwipeDirection swipeDirection) {
		return false;
	}

	@Override
	protected final boolean isReady(View view) {
		return false;
	}

}

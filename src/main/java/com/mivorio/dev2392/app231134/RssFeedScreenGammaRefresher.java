/*
 * Forwards each refresh callback to the feed screen's refresh method with the flag true.
 */
package com.mivorio.dev2392.app231134;

final class RssFeedScreenGammaRefresher implements RefreshCallback {
	final RssFeed screen;

	RssFeedScreenGammaRefresher(RssFeed gamma) {
		screen = gamma;
	}

	@Override
	public final void onRefresh() {
		screen.refresh(true);
	}
}

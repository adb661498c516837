/*
 * Forwards each refresh callback to the feed screen's refresh method with the flag true.
 */
package com.mivorio.dev2392.app231134;

final class RssFeedScreenKappaRefresher implements RefreshCallback {
	final RssFeed screen;

	RssFeedScreenKappaRefresher(RssFeed kappa) {
		screen = kappa;
	}

	@Override
	public final void onRefresh() {
		screen.refresh(true);
	}
}

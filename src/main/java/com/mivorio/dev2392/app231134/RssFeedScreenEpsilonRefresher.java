/*
 * Forwards each refresh callback to the feed screen's refresh method with the flag true.
 */
package com.mivorio.dev2392.app231134;

final class RssFeedScreenEpsilonRefresher implements RefreshCallback {
	final RssFeed screen;

	RssFeedScreenEpsilonRefresher(RssFeed epsilon) {
		screen = epsilon;
	}

	@Override
	public final void onRefresh() {
		screen.refresh(true);
	}
}

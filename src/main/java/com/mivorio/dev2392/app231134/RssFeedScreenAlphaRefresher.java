/*
 * Forwards each refresh callback to the feed screen's refresh method with the flag true.
 */
package com.mivorio.dev2392.app231134;

final class RssFeedScreenAlphaRefresher implements RefreshCallback {
	final RssFeed screen;

	RssFeedScreenAlphaRefresher(RssFeed alpha) {
		screen = alpha;
	}

	@Override
	public final void onRefresh() {
		screen.refresh(true);
	}
}

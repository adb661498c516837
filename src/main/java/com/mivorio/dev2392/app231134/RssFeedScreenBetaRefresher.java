/*
 * Forwards each refresh callback to the feed screen's refresh method with the flag true.
 */
package com.mivorio.dev2392.app231134;

final class RssFeedScreenBetaRefresher implements RefreshCallback {
	final RssFeed screen;

	RssFeedScreenBetaRefresher(RssFeed beta) {
		screen = beta;
	}

	@Override
	public final void onRefresh() {
		screen.refresh(true);
	}
}

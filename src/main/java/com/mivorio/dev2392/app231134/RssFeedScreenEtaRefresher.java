/*
 * Forwards each refresh callback to the feed screen's refresh method with the flag true.
 */
package com.mivorio.dev2392.app231134;

final class RssFeedScreenEtaRefresher implements RefreshCallback {
	final RssFeed screen;

	RssFeedScreenEtaRefresher(RssFeed eta) {
		screen = eta;
	}

	@Override
	public final void onRefresh() {
		screen.refresh(true);
	}
}

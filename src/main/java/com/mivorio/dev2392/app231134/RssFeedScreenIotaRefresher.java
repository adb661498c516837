/*
 * Forwards each refresh callback to the feed screen's refresh method with the flag true.
 */
package com.mivorio.dev2392.app231134;

final class RssFeedScreenIotaRefresher implements RefreshCallback {
	final RssFeed screen;

	RssFeedScreenIotaRefresher(RssFeed iota) {
		screen = iota;
	}

	@Override
	public final void onRefresh() {
		screen.refresh(true);
	}
}

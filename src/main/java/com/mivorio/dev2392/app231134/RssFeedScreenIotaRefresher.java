package com.mivorio.dev2392.app231134;

/**
 * Adapts the RefreshCallback to the iota screen.
 */
final class RssFeedScreenIotaRefresher implements RefreshCallback {
	final RssFeedScreenIota screen;

	RssFeedScreenIotaRefresher(RssFeedScreenIota iota) {
		screen = iota;
	}

	@Override
	public final void onRefresh() {
		// Always passes true, whatever triggered the refresh.
		screen.refresh(true);
	}
}
